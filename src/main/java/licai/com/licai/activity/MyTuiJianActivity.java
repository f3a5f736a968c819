/*
 * Shows the user's recommendation summary. initView requests API.recommend, and onCompleteData
 * writes the predeposit, yesterday and cumulative values from the Recommend result into three text
 * views. Clicks lead back through onBackKey, to MyTeamActivity, or to IncomeDetailsActivity. The
 * summary is fetched once per initView, with no refresh or paging.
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
import licai.com.licai.model.Recommend;
import licai.com.licai.net.API;

public class MyTuiJianActivity extends BaseActivity {

    @BindView(R.id.tv_zichang_MyTuiJianActivity)
    TextView tvZichang;
    @BindView(R.id.tv_zuorishouyi_MyTuiJianActivity)
    TextView tvZuorishouyi;
    @BindView(R.id.tv_leijishouyi_MyTuiJianActivity)
    TextView tvLeijishouyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_tui_jian;
    }

    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus( this, true,true);
        // The result comes back in onCompleteData under whichAPI.recommend. The three text views
        // show their layout text until then.
        new API(this, Recommend.getClassType()).recommend();
    }



    @OnClick({R.id.img_bank_MyTuiJianActivity, R.id.tv_tuandui_MyTuiJianActivity, R.id.tv_mingxi_MyTuiJianActivity})
    public void onViewClicked(View view) {
        // One handler serves the three bound ids and switches on the clicked view's id. Any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.img_bank_MyTuiJianActivity:
                onBackKey();
                break;
            case R.id.tv_tuandui_MyTuiJianActivity:
                goActivity(MyTeamActivity.class);
                break;
            case R.id.tv_mingxi_MyTuiJianActivity:
                goActivity(IncomeDetailsActivity.class);
                break;
        }
    }
    @Override
    public void onCompleteData(Base baseResult, int requsetCode) {
        // The base class handles every response before this screen's switch runs.
        super.onCompleteData(baseResult, requsetCode);
        switch (requsetCode) {

            // Only request code whichAPI.recommend is handled; a non-200 code shows the server message and
            // leaves the fields as they were.
            case API.whichAPI.recommend:
                if (baseResult.getCode().equals("200")) {
                    Recommend recommend = (Recommend) baseResult.getResult();
                    // predeposit goes to tvZichang, yesterday to tvZuorishouyi and cumulative to
                    // tvLeijishouyi. Each value is passed straight to setText.
                    tvZichang.setText(recommend.getPredeposit());
                    tvZuorishouyi.setText(recommend.getYesterday());
                    tvLeijishouyi.setText(recommend.getCumulative());
                } else {
                    initReturnBack(baseResult.getMessage());
                }
                break;
        }
    }
}
