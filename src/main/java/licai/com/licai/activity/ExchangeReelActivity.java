/*
 * Lets the user pick a reel tier and then either opens the contract screen or pays for the reel
 * through a bottom popup of payment methods. The radio group keeps reelType in step with the
 * checked button. Tapping go either routes on reelType or builds the popup once and reuses it.
 * Tapping a payment row records payment_code and buyType, and the popup's pay action sends buyReel
 * with both. The reply lands in onCompleteData, which branches on the stored payment_code to start
 * WeChat or Alipay payment or show the server message, so payment_code must still hold the chosen
 * method when the reply arrives.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.IntentUtil;
import licai.com.licai.Utils.PayUtils;
import licai.com.licai.Utils.PopWindowsUtil;
import licai.com.licai.model.PayList;
import licai.com.licai.model.PayResult;
import licai.com.licai.model.WxPayBean;
import licai.com.licai.net.API;

/**
 * 兑换卷轴
 */
public class ExchangeReelActivity extends BaseActivity {

    @BindView(R.id.radio_high)
    RadioButton checkHigh;
    @BindView(R.id.radio_middle)
    RadioButton checkMiddle;
    @BindView(R.id.radio_min)
    RadioButton checkMin;
    @BindView(R.id.rg_reel)
    RadioGroup rgReel;
    @BindView(R.id.tv_go)
    TextView tvGo;
    /**
     * Built on the first showPayDialog call and reused afterwards; dismissing it through onDismiss
     * keeps the chosen method, while close() clears it.
     */
    private PopupWindow payListPop;
    /**
     * Window attributes captured in initView; onDismiss writes alpha 1 back through them so the
     * activity window returns to full opacity when the popup closes.
     */
    private WindowManager.LayoutParams params;
    private String payUrl;
    /**
     * Code of the last tapped payment row; null or empty means none was chosen, and pay() then
     * refuses to send.
     */
    private String payment_code;
    private static final String PAY_CODE_WX = "wxpay";
    private static final String PAY_CODE_ZFB = "alipay";
    private static final String PAY_CODE_ESP = "esp";
    /**
     * Sent as the second argument of buyReel; close() resets it to 0.
     */
    private int buyType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_reel;
    }

    /**
     * Tier sent to buyReel: 1, 2 and 3 follow radio_min, radio_middle and radio_high, while 4
     * (radio_contract) leads to the contract screen instead. It starts at 1, so a purchase can go
     * ahead before any button is changed.
     */
    int reelType = 1;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        params = getWindow().getAttributes();
        // Only the four ids listed change reelType; any other checked id leaves the previous value
        // in place.
        rgReel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_min:
                        reelType = 1;
                        break;
                    case R.id.radio_middle:
                        reelType = 2;
                        break;
                    case R.id.radio_high:
                        reelType = 3;
                        break;
                    case R.id.radio_contract:
                        reelType = 4;
                        break;
                }
            }
        });
    }


    @OnClick({R.id.tv_go, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishAnim();
                break;
            case R.id.tv_go://购买
                if (reelType == 0) {
                    showToast("请选择卷轴");
                    return;
                }
                // Tier 4 never opens the payment popup.
                if (reelType == 4) {
                    goActivity(ContractActivity.class);
                } else {
                    showPayDialog();
                }
                break;
        }
    }

    private void showPayDialog() {
        // The popup and its list are created only once; later calls just show the existing popup
        // again at the bottom.
        if (payListPop == null) {

            View payRcView = PopWindowsUtil.getPayRcViewVertical(this, new PopWindowsUtil.PaycontentListener() {
                @Override
                public void close() {
                    // Clears the chosen method and id, so after reopening the user must tap a row
                    // again before pay() will send.
                    if (payListPop != null) {
                        payListPop.dismiss();
                        payUrl = "";
                        payment_code = "";
                        buyType = 0;
                    }
                }

                @Override
                public void pay() {
                    // The reply is handled by payment_code, so no request goes out without one.
                    if (TextUtils.isEmpty(payment_code)) {
                        showToast("请选择支付方式");
                        return;
                    }
                    PayUtils.saveOrderInfo(ExchangeReelActivity.this, "2", "");
                    loadingDialog.show();
                    // buyType is the payment_id of the tapped item (1 alipay, 2 wxpay, 3 esp).
                    new API(ExchangeReelActivity.this, Base.getClassType()).buyReel(reelType, buyType);
                }

                @Override
                public void onPayItemClick(View view, Object item) {
                    // The cast holds because the list built below contains only PayList rows.
                    payment_code = ((PayList) item).getPayment_code();
                    buyType = ((PayList) item).getPayment_id();
                }
            });
            NestedRecyclerView nestedRecycleView = payRcView.findViewById(R.id.list_pay);
            // The codes given to these rows are the constants that onCompleteData switches on, so
            // a new row needs a matching case there.
            List<Object> payList = new ArrayList<>();

            PayList alipay = new PayList();//支付宝支付
            alipay.setPayment_code(ExchangeReelActivity.PAY_CODE_ZFB);
            alipay.setPayment_id(1);
            alipay.setPayment_name("支付宝支付");
            payList.add(alipay);

            PayList wxpay = new PayList();//微信支付
            wxpay.setPayment_code(ExchangeReelActivity.PAY_CODE_WX);
            wxpay.setPayment_id(2);
            wxpay.setPayment_name("微信支付");
            payList.add(wxpay);

            PayList espPay = new PayList();//ESP优惠卷兑换
            espPay.setPayment_code(ExchangeReelActivity.PAY_CODE_ESP);
            espPay.setPayment_id(3);
            espPay.setPayment_name("ESP优惠卷兑换");
            payList.add(espPay);

            nestedRecycleView.setData(payList);
            // onDismiss runs however the popup closes and puts the window alpha back to 1.
            payListPop = PopWindowsUtil.showPayWindow(this, payRcView, new PopWindowsUtil.PaywindowListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    ExchangeReelActivity.this.getWindow().setAttributes(params);
                }
            });
        }
        // Anchored to the decor view at the bottom edge with no offset.
        payListPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onCompleteData(Base data, int whichAPI) {
        super.onCompleteData(data, whichAPI);
        // The loading dialog shown by pay() is dismissed for every reply before any branching.
        loadingDialog.dismiss();
        switch (whichAPI) {
            case API.whichAPI.BUY_REEL://购买卷轴
                payListPop.dismiss();
                //去支付
                switch (payment_code) {
                    case PAY_CODE_WX:
                        // The WeChat branch acts only when code is "200" and the result is a
                        // JSONObject, which is converted to WxPayBean and handed to
                        // PayUtils.wxpay; any other result type does nothing.
                        if (data.getCode().equals("200")) {
                            Object result = data.getResult();
                            if (result instanceof JSONObject) {
                                WxPayBean wxPayBean = ((JSONObject) result).toJavaObject(WxPayBean.getClassType());
                                PayUtils.wxpay(wxPayBean);
                            }
                        } else {
                            initReturnBack(data.getMessage());
                        }
                        break;
                    case PAY_CODE_ZFB:
                        if (data.getCode().equals("200")) {
                            //------------------支付宝支付回调 v--------------------------
                            PayUtils.alipay(ExchangeReelActivity.this, (String) data.getResult(), new PayUtils.PayListener() {
                                @Override
                                public void onReceiveAlipayRes(PayResult payResult) {
                                    // Status "9000" counts as success and opens the pay-success
                                    // screen; any other status shows the memo from the result.
                                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                        showToast("支付成功");
                                        IntentUtil.goPaySuccess(ExchangeReelActivity.this);
                                    } else {
                                        showToast(payResult.getMemo());
                                    }
                                }
                            });
                            //------------------支付宝支付回调 ^--------------------------
                        } else {
                            initReturnBack(data.getMessage());
                        }
                        break;
                    case PAY_CODE_ESP:
                        // The esp branch shows the server message whatever the code is.
                        initReturnBack(data.getMessage());
                        break;
                }
                payListPop.dismiss();
                break;
        }

    }
}
