/*
 * Shows the user's points. initView requests API.integral, and onCompleteData fills the today,
 * count and available text views from the MyIntegral result. The back image calls onBackKey, and
 * scores_detail opens IntegralDetailsActivity. The request is made once per initView, and the
 * screen has no refresh.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.model.MyIntegral;
import licai.com.licai.net.API;

public class MyScoresActivity extends BaseActivity {

    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.available)
    TextView available;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_scores;
    }

    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus( this, true,true);
        // The result arrives later in onCompleteData under whichAPI.integral. Until then the three
        // text views keep whatever text the layout gives them.
        new API(MyScoresActivity.this, MyIntegral.getClassType()).integral();
    }

    @OnClick({R.id.img_bank, R.id.scores_detail})
    public void onViewClicked(View view) {
        // Both clickable ids go through this one handler, which switches on the clicked view's id.
        // Any other id does nothing.
        switch (view.getId()) {
            case R.id.img_bank:
                onBackKey();
                break;
            case R.id.scores_detail:
                goActivity(IntegralDetailsActivity.class);
                break;
        }
    }


    @Override
    public void onCompleteData(Base baseResult, int requsetCode) {
        // The base class handles every response before this screen's switch runs.
        super.onCompleteData(baseResult, requsetCode);
        switch (requsetCode) {
            // Only request code whichAPI.integral is handled; a non-200 code shows the server message and
            // leaves the fields as they were.
            case API.whichAPI.integral:
                if (baseResult.getCode().equals("200")) {
                    MyIntegral myIntegral = (MyIntegral) baseResult.getResult();
                    today.setText(myIntegral.getDay());
                    count.setText(myIntegral.getCumulative());
                    available.setText(myIntegral.getPredeposit());
                } else {
                    initReturnBack(baseResult.getMessage());
                }
                break;
        }
    }
}
