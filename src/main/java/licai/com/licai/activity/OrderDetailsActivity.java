/*
 * Shows one order, fetched by the "id" intent extra, and lets the user pay for it, cancel, delete
 * or refund it, send it to a friend, copy its code or review it. initView builds the
 * payment-method popup first and then calls initData. initData sends two requests, and
 * onCompleteData matches their answers by request code. onCompleteData fills the screen from
 * order_state and lock_state and relabels the two bottom buttons; onViewClicked later chooses its
 * action by reading those labels back, so the strings set there and the strings compared on click
 * must stay identical. Payment goes from the popup's pay() callback to a server request, then to
 * PayUtils for the chosen method.
 */
package licai.com.licai.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.Utils.Constant;
import licai.com.licai.Utils.IntentUtil;
import licai.com.licai.Utils.LogUtils;
import licai.com.licai.Utils.PayUtils;
import licai.com.licai.Utils.PopWindowsUtil;
import licai.com.licai.model.OrderDetails;
import licai.com.licai.model.PayList;
import licai.com.licai.model.PayResult;
import licai.com.licai.model.Payh5;
import licai.com.licai.model.WxPayBean;
import licai.com.licai.net.API;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.view_OrderDetailsActivity)
    View view;
    @BindView(R.id.tv_orderstate_OrderDetailsActivity)
    TextView tvOrderstate;
    @BindView(R.id.tv_money_OrderDetailsActivity)
    TextView tvMoney;
    @BindView(R.id.img_erweima_OrderDetailsActivity)
    ImageView imgErweima;
    @BindView(R.id.tv_xiaofeima_OrderDetailsActivity)
    TextView tvXiaofeima;
    @BindView(R.id.tv_shopName_OrderDetailsActivity)
    TextView tvShopName;
    @BindView(R.id.img_shangping_OrderDetailsActivity)
    ImageView imgShangping;
    @BindView(R.id.tv_shangping_OrderDetailsActivity)
    TextView tvShangping;
    @BindView(R.id.tv_pirce_OrderDetailsActivity)
    TextView tvPirce;
    @BindView(R.id.tv_ordertime_OrderDetailsActivity)
    TextView tvOrdertime;
    @BindView(R.id.tv_dingdanhao_OrderDetailsActivity)
    TextView tvDingdanhao;
    @BindView(R.id.tv_ordertype_OrderDetailsActivity)
    TextView tvOrdertype;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_quxiao_OrderDetailsActivity)
    TextView tvQuxiao;
    @BindView(R.id.tv_zhifu_OrderDetailsActivity)
    TextView tvZhifu;
    /**
     * Order id from the launching intent; each order request and order action sends it.
     */
    private String id;
    /**
     * Method code chosen in the pay popup; empty means nothing is chosen, and close() resets it.
     */
    private String payment_code;
    /**
     * Null until the orderdetails response succeeds; the click handlers check it before reading
     * the order.
     */
    OrderDetails orderDetails;
    private AlertDialog cancelDialog;
    /**
     * Window attributes captured once in initView. Alpha is lowered to dim the screen while the
     * pay popup shows and is restored by the popup's dismiss listener.
     */
    private WindowManager.LayoutParams params;
    private PopupWindow payListPop;
    private NestedRecyclerView payListRec;
    /**
     * Built only when the "alipay" item is picked; close() clears it.
     */
    private String payUrl;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        params = getWindow().getAttributes();
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // getStringExtra returns null when the extra is absent, and id is then passed on as null.
        id = getIntent().getStringExtra("id");
        LogUtils.e(id);
        // The popup content is built before initData, so payListRec exists when the PayList
        // response arrives.
        View payRcView = PopWindowsUtil.getPayRcView(this, new PopWindowsUtil.PaycontentListener() {
            @Override
            public void close() {
                // Clearing both values means a reopened popup needs a fresh method selection
                // before pay() does anything.
                if (payListPop != null) {
                    payListPop.dismiss();
                    payUrl = "";
                    payment_code = "";
                }
            }

            @Override
            public void pay() {
                // pay() does nothing until a method is picked and a loaded order has a non-empty
                // pay_sn.
                if (!TextUtils.isEmpty(payment_code)) {
                    if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getOrder_info().getPay_sn())) {
                        // The loading dialog stays up until onCompleteData closes it when the pay
                        // response arrives.
                        loadingDialog.show();
                        PayUtils.saveOrderInfo(OrderDetailsActivity.this, "1", orderDetails.getOrder_info().getPay_sn());
                        // Only the "alipay" and "wxpay" codes send a request; any other code sends
                        // nothing.
                        if (payment_code.equals("alipay")) {
                            //支付宝支付
                            new API(OrderDetailsActivity.this, Base.getClassType()).zfbPay(orderDetails.getOrder_info().getPay_sn());
                        } else if (payment_code.equals("wxpay")) {
                            //微信支付
                            new API(OrderDetailsActivity.this, WxPayBean.getBaseClassType()).wxpay(orderDetails.getOrder_info().getPay_sn());
                        }
                    }
                }
            }

            @Override
            public void onPayItemClick(View v, Object item) {
                // The cast holds because the popup list is filled from PayList objects in
                // onCompleteData.
                PayList payList = (PayList) item;
                payment_code = payList.getPayment_code();
                // For example, pay_sn 123 and key abc give H5_URL_ZFB_PAY followed by
                // ?pay_sn=123&key=abc.
                if (payment_code.equals("alipay")) {
                    String key = LCApplication.getUserInfo().getKey();
                    payUrl = Constant.H5_URL_ZFB_PAY + "?pay_sn=" + orderDetails.getOrder_info().getPay_sn() + "&key=" + key;

                }
            }

        });

        payListRec = payRcView.findViewById(R.id.list_pay);
        // The dismiss listener resets alpha to 1 however the popup closes, undoing the 0.5 set
        // when it is shown.
        payListPop = PopWindowsUtil.showPayWindow(this, payRcView, new PopWindowsUtil.PaywindowListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        initData();

    }

    private void initData() {
        // Both requests run at once; their responses can arrive in either order and are matched by
        // request code.
        new API(this, PayList.getClassType()).paymentMethod();//微信或者是支付宝
        new API(OrderDetailsActivity.this, OrderDetails.getClassType()).orderdetails(id);
    }

    @OnClick({R.id.img_bank_OrderDetailsActivity, R.id.tv_fuzhi_OrderDetailsActivity, R.id.tv_quxiao_OrderDetailsActivity, R.id.tv_zhifu_OrderDetailsActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_OrderDetailsActivity:
                onBackKey();
                break;
            case R.id.tv_fuzhi_OrderDetailsActivity:
                // Nothing is copied until the order has loaded.
                if (orderDetails != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The consumption code (pay_sn) is what the row shows.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("消费码", orderDetails.getOrder_info().getPay_sn()));
                    showToast("复制成功。");
                }
                break;
            case R.id.tv_quxiao_OrderDetailsActivity:
                // The request sent depends on the label onCompleteData put on this button; a label
                // that matches none of the three branches does nothing.
                String quxiaoText = Tool.getTextViewContent(tvQuxiao);
                if (quxiaoText.equals("取消订单")) {
                    View cancelView = LayoutInflater.from(this).inflate(R.layout.cancel_layout, null);
                    // A new dialog is built on each tap, replacing the one held in cancelDialog.
                    cancelDialog = new AlertDialog.Builder(this).create();
                    TextView confirmBt = cancelView.findViewById(R.id.confirm);
                    TextView cancelBt = cancelView.findViewById(R.id.cancel_bt);
                    //设置确认按钮事件
                    confirmBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is not dismissed here; a successful orderCancel response
                            // finishes the activity.
                            new API(OrderDetailsActivity.this, Base.getClassType()).orderCancel(id);
                        }
                    });

                    //设置取消按钮事件
                    cancelBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cancelDialog != null) {
                                cancelDialog.dismiss();
                            }
                        }
                    });
                    // show() comes before setDialogView because an AlertDialog installs its own
                    // layout when it is first shown, which would replace any content set earlier.
                    cancelDialog.show();
                    setDialogView(cancelDialog, cancelView);
                } else if (quxiaoText.equals("删除订单")) {
                    new API(this, Base.getClassType()).delorder(id);
                } else if (quxiaoText.equals("申请退单")) {
                    new API(this, Base.getClassType()).refund(id);
                }
                break;
            case R.id.tv_zhifu_OrderDetailsActivity:
                // The label 友邻捎送 is set only for order_state 20; states 10 and 30 are told apart
                // by the loaded order instead of by the label.
                String zhifuText = Tool.getTextViewContent(tvZhifu);
                if (zhifuText.equals("友邻捎送")) {
                    dialog = new Dialog(OrderDetailsActivity.this, R.style.dialog03);
                    dialog.setContentView(R.layout.dialog_youling);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    EditText etName = dialog.findViewById(R.id.et_name_dialog);
                    TextView tvQueren = dialog.findViewById(R.id.tv_queren_dialog);
                    TextView tvQuxiaoDialog = dialog.findViewById(R.id.tv_quxiao_dialog);
                    // The dialog window is stretched to the configured screen width; the back key
                    // dismisses it, but a tap outside does not.
                    WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
                    dialogParams.width = BPConfig.screenWidth;
                    dialog.getWindow().setAttributes(dialogParams);
                    tvQuxiaoDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tvQueren.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String friendName = Tool.getTextViewContent(etName);
                            // The dialog closes at once without waiting for the reply; a
                            // successful friendsong response finishes the activity.
                            new API(OrderDetailsActivity.this, Base.getClassType()).friendsong(id, friendName);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else if (orderDetails != null && orderDetails.getOrder_info().getOrder_state() == 10) {
                    //待支付
                    payListPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                } else if (orderDetails != null && orderDetails.getOrder_info().getOrder_state() == 30) {
                    //立即评价
                    OrderDetails.OrderInfoBean.GoodsListBean goodsListBean = orderDetails.getOrder_info().getGoods_list().get(0);
                    Intent intent = new Intent(this, ProductReviewActivity.class);
                    intent.putExtra("list", goodsListBean);
                    goActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        // The base class sees each response first. The loading dialog is then closed for every
        // request code, including the pay requests that opened it.
        super.onCompleteData(data, requestCode);
        closeLoadingDialog();
        switch (requestCode) {
            case API.whichAPI.orderdetails:
                // Every case treats code "200" as success and passes any other message to
                // initReturnBack.
                if (data.getCode().equals("200")) {
                    orderDetails = (OrderDetails) data.getResult();
                    // State 0 shows cancelled with only delete offered, 10 awaiting payment with
                    // the button labels untouched, 20 paid with the friend-delivery action, and 30
                    // consumed with review plus refund or delete.
                    if (orderDetails.getOrder_info().getOrder_state() == 0) {
                        tvOrderstate.setText("已取消");
                        tvMoney.setText("待付款:￥" + orderDetails.getOrder_info().getGoods_list().get(0).getGoods_price());
                        tvZhifu.setVisibility(View.GONE);
                        tvQuxiao.setText("删除订单");

                    } else if (orderDetails.getOrder_info().getOrder_state() == 10) {
                        //待支付
                        tvOrderstate.setText("待付款");
                        tvMoney.setText("待付款:￥" + orderDetails.getOrder_info().getGoods_list().get(0).getGoods_price());
                    } else if (orderDetails.getOrder_info().getOrder_state() == 20) {
                        //已支付，待消费
                        tvOrderstate.setText("待消费");
                        tvMoney.setText("已付款:￥" + orderDetails.getOrder_info().getGoods_list().get(0).getGoods_price());
                        tvZhifu.setText("友邻捎送");
                    } else if (orderDetails.getOrder_info().getOrder_state() == 30) {
                        //已消费
                        if (1 == orderDetails.getOrder_info().getLock_state()) {
                            tvOrderstate.setText("已消费");
                            tvMoney.setText("已付款:￥" + orderDetails.getOrder_info().getGoods_list().get(0).getGoods_price());
                            tvZhifu.setText("立即评价");
                            tvZhifu.setVisibility(View.VISIBLE);
                            tvQuxiao.setText("申请退单");
                        } else {
                            tvOrderstate.setText("已消费");
                            tvMoney.setText("已付款:￥" + orderDetails.getOrder_info().getGoods_list().get(0).getGoods_price());
                            tvZhifu.setText("立即评价");
                            tvZhifu.setVisibility(View.VISIBLE);
                            tvQuxiao.setText("删除订单");
                        }
                    }
                    // These fields are filled for every state, and several come from the first
                    // goods entry, so the response needs at least one goods item.
                    Glide.with(this).load(orderDetails.getOrder_info().getQecode()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgErweima);
                    tvXiaofeima.setText("消费码:" + orderDetails.getOrder_info().getPay_sn());
                    tvShopName.setText(orderDetails.getOrder_info().getStore_name());
                    Glide.with(this).load(orderDetails.getOrder_info().getGoods_list().get(0).getImage_url()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgShangping);
                    tvShangping.setText(orderDetails.getOrder_info().getGoods_list().get(0).getGoods_name());
                    tvPirce.setText("￥" + orderDetails.getOrder_info().getGoods_list().get(0).getGoods_price());
                    tvDingdanhao.setText("订单编号：" + orderDetails.getOrder_info().getOrder_sn());
                    tvOrdertime.setText("下单时间：" + orderDetails.getOrder_info().getAdd_time());
                    tvOrdertype.setText("支付方式：" + orderDetails.getOrder_info().getPayment_name());
                    tvRemark.setText("备注：" + orderDetails.getOrder_info().getBeizhu());
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.orderCancel:
                if (data.getCode().equals("200")) {
                    showToast("取消成功");
                    // Cancel, delete and friend delivery each finish the screen on success.
                    finishAnim();
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.delorder:
                if (data.getCode().equals("200")) {
                    showToast("删除成功");
                    finishAnim();
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.friendsong:
                if (data.getCode().equals("200")) {
                    showToast("捎送成功");
                    finishAnim();
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.PayList:
                if (data.getCode().equals("200")) {
                    // The typed list is copied into a List<Object> for setData, and nothing is set
                    // if the popup list view is missing.
                    List<PayList> list = data.getListData();
                    List<Object> datas = new ArrayList<>();
                    datas.addAll(list);
                    if (payListRec != null) {
                        payListRec.setData(datas);
                    }
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.API_ZFB_PAY:
                if (data.getCode().equals("200")) {
                    PayUtils.alipay(this, (String) data.getResult(), new PayUtils.PayListener() {
                        @Override
                        public void onReceiveAlipayRes(PayResult payResult) {
                            // Only result status "9000" counts as paid; any other status closes
                            // the popup and shows the returned memo.
                            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                showToast("支付成功");
                                IntentUtil.goPaySuccess(OrderDetailsActivity.this);
                                finishAnim();
                            } else {
                                payListPop.dismiss();
                                showToast(payResult.getMemo());
                            }
                        }
                    });
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.API_WXPAY:
                if (data.getCode().equals("200")) {
                    // The result goes to PayUtils only if it is a WxPayBean; either way the popup
                    // is dismissed right after the hand-off, without waiting for the payment
                    // outcome.
                    Object objData = data.getResult();
                    if (objData instanceof WxPayBean) {
                        PayUtils.wxpay((WxPayBean) objData);
                    }
                    payListPop.dismiss();
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.paymentH5:
                if (data.getCode().equals("200")) {
                    Payh5 payh5 = (Payh5) data.getResult();
                    String h5Url = payh5.getH5_url();
                    if (!TextUtils.isEmpty(h5Url)) {
                        // Remote WebView debugging follows the app's debuggable flag, so it is on
                        // only in debuggable builds.
                        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                        Intent intent = new Intent(this, CommenWebActivity.class);
                        intent.putExtra("url", h5Url);
                        goActivity(intent);
                    }
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.refund:
                // A successful refund shows a fixed message through initReturnBack instead of
                // finishing the screen.
                if (data.getCode().equals("200")) {
                    initReturnBack("已申请退单，请您耐心等待");

                } else {
                    initReturnBack(data.getMessage());
                }
                break;
        }
    }

    /**
     * Used for the cancel dialog, and only after show() has been called.
     */
    private void setDialogView(AlertDialog dialog, View contentView) {
        dialog.setContentView(contentView);
    }
}
