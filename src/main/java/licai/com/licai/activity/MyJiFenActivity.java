/*
 * Shows three points figures from the integralindexs request and links to the withdrawal and
 * points detail screens. initView sends the request. onCompleteData writes the day, cumulative and
 * predeposit values into the three text views, or shows the server's message when the code is not
 * "200". onCreate sets a white status bar with dark text through ImmersionBar.
 */
package licai.com.licai.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.gyf.barlibrary.ImmersionBar;

import licai.com.licai.R;
import licai.com.licai.model.Integralindexs;
import licai.com.licai.net.API;

/**
 * 我的积分
 */

public class MyJiFenActivity extends BaseActivity {
    @BindView(R.id.tv_JRshouyi_MyJiFenActivity)
    TextView tvJRshouyi;
    @BindView(R.id.tv_Zshouyi_MyJiFenActivity)
    TextView tvZshouyi;
    @BindView(R.id.tv_JFyue_MyJiFenActivity)
    TextView tvJFyue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ji_fen;
    }

    @Override
    protected void initView() {
        // Requested once per view setup, not on resume, so the figures are not refreshed when
        // returning from TiXianActivity.
        new API(MyJiFenActivity.this, Integralindexs.getClassType()).integralindexs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFragment is set only on Lollipop and newer; older versions keep its inherited value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isFragment = true;
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//改变字体颜色为黑色
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();
    }

    @OnClick({R.id.img_bank_MyOrderActivity, R.id.tv_TiXian_MyJiFenActivity, R.id.tv_JFmingxi_MyJiFenActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_MyOrderActivity:
                onBackKey();
                break;
            case R.id.tv_TiXian_MyJiFenActivity:
                goActivity(TiXianActivity.class);
                break;
            case R.id.tv_JFmingxi_MyJiFenActivity:
                goActivity(JiFenDetailsActivity.class);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        switch (requestCode) {
            case API.whichAPI.integralindexs:
                // Only the string "200" counts as success.
                if (base.getCode().equals("200")) {
                    Integralindexs indexs = (Integralindexs) base.getResult();
                    // The day, cumulative and predeposit values go to the first, second and third
                    // bound text views, in that order.
                    tvJRshouyi.setText(indexs.getDay());
                    tvZshouyi.setText(indexs.getCumulative());
                    tvJFyue.setText(indexs.getPredeposit());
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
