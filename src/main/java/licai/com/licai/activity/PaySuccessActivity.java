/*
 * Shows the payment result screen. On start it reads the stored order type and payment number and,
 * if a type is stored, asks the server for the order amount. When the reply for that request
 * arrives with code "200", it reveals the amount row and fills it in. The back arrow closes this
 * screen, while the back button opens the main screen and then closes this one.
 */
package licai.com.licai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;

import licai.com.licai.R;
import licai.com.licai.Utils.IntentUtil;
import licai.com.licai.Utils.SPUtils;
import licai.com.licai.net.API;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_webview_title)
    TextView tvTitle;
    @BindView(R.id.ll_pay_count)
    LinearLayout ll_pay_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {

        // Both values are read from saved preferences under the keys "order_type" and "pay_sn",
        // and default to an empty string when absent.
        String type = SPUtils.getStringData(this,"order_type","");
        String payNumber = SPUtils.getStringData(this,"pay_sn","");

        // With no stored type no request is sent, so onCompleteData never gets the amount reply
        // and the amount row stays as the layout defines it.
        if(!TextUtils.isEmpty(type)){
            new API(this, Base.getClassType()).getOrderAmount(type,payNumber);
        }

        tvTitle.setText("支付结果");
    }

    @OnClick({R.id.iv_goback, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finishAnim();
                break;
            case R.id.tv_back:
                IntentUtil.goMain(this);
                finish();
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        closeLoadingDialog();
        // Only the reply tagged whichAPI.API_ORDER_AMOUNT is handled here. Other tags get just the base class
        // handling and the dialog close.
        if (what == API.whichAPI.API_ORDER_AMOUNT){
            if(base.getCode().equals("200")){
                ll_pay_count.setVisibility(View.VISIBLE);
                 // The result is cast to String and prefixed with the yuan sign, so a result of
                 // "12.50" shows as "￥12.50".
                 tvAmount.setText("￥"+(String) base.getResult());
            }else{
                initReturnBack(base.getMessage());
            }
        }
    }
}
