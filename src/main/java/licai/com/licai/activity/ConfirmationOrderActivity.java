/*
 * Shows an order confirmation screen for a single product and takes the buyer through submitting
 * it and paying for it. initView sends requests for product details, vouchers, balance and payment
 * methods. Each reply comes back through onCompleteData, keyed by request code, and fills the
 * views and the shared fields money, num, voucherAll and integralindexs. The buyer sets the
 * quantity, delivery mode, voucher and an optional offset amount, which mTextWatcher checks
 * against the balance and the total. Submitting stores the returned paySn and opens the payment
 * popup, whose pay action sends the Alipay or WeChat request that hands off to PayUtils.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.Utils.AndroidBug54971Workaround;
import licai.com.licai.Utils.Constant;
import licai.com.licai.Utils.IntentUtil;
import licai.com.licai.Utils.PayUtils;
import licai.com.licai.Utils.PopWindowsUtil;
import licai.com.licai.Utils.TextUtil;
import licai.com.licai.model.BuyStep2;
import licai.com.licai.model.Integralindexs;
import licai.com.licai.model.MemberBuy;
import licai.com.licai.model.PayList;
import licai.com.licai.model.PayResult;
import licai.com.licai.model.Payh5;
import licai.com.licai.model.VoucherAll;
import licai.com.licai.model.WxPayBean;
import licai.com.licai.net.API;
import licai.com.licai.view.ToggleButton;

//确认订单
public class ConfirmationOrderActivity extends BaseActivity {

    /**
     * Switches esp between "1" and "0" and shows or hides espLayout; the listener is attached in
     * setToggleButton.
     */
    @BindView(R.id.esp_button)
    ToggleButton espUseButton;
    /**
     * Tapping opens the delivery dialog, and the chosen mode's label is written back here.
     */
    @BindView(R.id.ems_statu)
    TextView ems_statu;
    @BindView(R.id.img_shangping_ConfirmationOrderActivity)
    ImageView imgShangping;//商品图
    @BindView(R.id.tv_title_ConfirmationOrderActivity)
    TextView tvTitle;//店铺名
    @BindView(R.id.tv_cotent_ConfirmationOrderActivity)
    TextView tvCotent;//商品文案
    /**
     * Holds the amount to offset, not the product quantity; it is read as espNum on submit and
     * checked by mTextWatcher while the toggle is on.
     */
    @BindView(R.id.et_num)
    EditText et_num;
    /**
     * Set to the unit price when details load, and to unit price times num after each stepper tap.
     */
    @BindView(R.id.tv_price_ConfirmationOrderActivity)
    TextView tvPrice;//商品价格
    @BindView(R.id.tv_num_ConfirmationOrderActivity)
    TextView tvNum;//商品数量
    @BindView(R.id.tv_price1_ConfirmationOrderActivity)
    TextView tvPrice1;//商品价格
    @BindView(R.id.tv_number_ConfirmationOrderActivity)
    TextView tvNumber;//商品总数量
    @BindView(R.id.tv_number1_ConfirmationOrderActivity)
    TextView tvNumber1;//商品总数量
    /**
     * Also overwritten by mTextWatcher with the total minus the offset amount, rounded to two
     * places.
     */
    @BindView(R.id.tv_money_ConfirmationOrderActivity)
    TextView tvMoney;//总价
    /**
     * Tapping opens the voucher popup when vouchers exist; after a pick it shows that voucher's
     * description.
     */
    @BindView(R.id.voucher_canuse)
    TextView voucherCanuse;
    /**
     * Shows the predeposit value from the integralindexs reply.
     */
    @BindView(R.id.esp_di)
    TextView esp_di;


    /**
     * Read into remarkOrder only at submit time.
     */
    @BindView(R.id.remark_order)
    EditText remark;
    /**
     * Unit price string from the memberbuy reply, parsed with Double.parseDouble wherever it is
     * used; while it is null, the stepper and the watcher do nothing.
     */
    private String money;
    private String goodsid;
    private String remarkOrder;
    private PopupWindow payListPop;
    private NestedRecyclerView payListRec;
    /**
     * Window attributes shared by both popups: alpha is set to 0.5 when one opens and back to 1
     * when it is dismissed.
     */
    private WindowManager.LayoutParams params;
    /**
     * "1" while the toggle is on and "0" after it is switched off; it stays null until the first
     * toggle and is sent to memberbuy1 as it is.
     */
    private String esp;
    /**
     * Quantity: starts at 1, is replaced by goods_num from the details reply, and moves by one per
     * stepper tap.
     */
    private int num = 1;
    /**
     * Delivery mode set by the dialog to "2" or "1"; it stays empty if never chosen and is sent as
     * it is at submit.
     */
    private String is_ti = "";
    /**
     * Pay serial from the memberbuy1 reply; pay() does nothing while it is empty.
     */
    private String paySn;

    /**
     * Payment code of the row picked in the pay list; cleared when the pay popup is closed.
     */
    private String payment_code;
    /**
     * Built from Constant.H5_URL_ZFB_PAY, paySn and the user key when the Alipay row is picked;
     * cleared on close.
     */
    private String payUrl;
    /**
     * Null until the voucher reply arrives, and the voucher label ignores taps until then.
     */
    private VoucherAll voucherAll;
    private NestedRecyclerView voucherList;
    private PopupWindow voucherPop;
    /**
     * Balance reply; the watcher parses its predeposit string as the upper limit for the offset
     * amount.
     */
    private Integralindexs integralindexs;
    private AlertDialog emsDialog;

    boolean remind = false;

    /**
     * Empty until a voucher row is picked; sent with the order at submit.
     */
    private String voucher_id = "";
    /**
     * Set at submit from the trimmed offset field, falling back to "0" when the field is blank.
     */
    private String espNum = "0";
    private float etInputEsp;//用户输入的esp
    private float canUserEsp;//社区币可用余额

    @BindView(R.id.esp_use_num)
    TextView tvEspNum;//积分抵消数额
    @BindView(R.id.voucher_sum)
    TextView voucherSum;//优惠券个数

    @BindView(R.id.esp_layout)
    View espLayout;

    /**
     * Typed amount rounded half up to two places, for example 3.456 becomes 3.46; it keeps its
     * last value if a parse fails.
     */
    private float inputCompare;
    /**
     * Balance rounded half up to two places; used both as the cap and in the over-limit toast.
     */
    private float canUseCompare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmation_order;
    }

    @Override
    protected void initView() {
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.parent), this);
        // Captured once so that both popups' show and dismiss paths change the same attributes
        // object.
        params = getWindow().getAttributes();

        goodsid = getIntent().getStringExtra("goodsid");
        // The replies to these three requests arrive in onCompleteData under whichAPI.memberbuy, whichAPI.voucher and
        // whichAPI.integralindexs.
        new API(this, MemberBuy.getClassType()).memberbuy(goodsid, "1");
        new API(this, VoucherAll.getClassType()).voucher("1");
        new API(this, Integralindexs.getClassType()).integralindexs();
        // Callbacks for the pay popup: close resets the chosen method, pay sends the payment
        // request, and a row tap records the method.
        View payRcView = PopWindowsUtil.getPayRcView(this, new PopWindowsUtil.PaycontentListener() {
            @Override
            public void close() {
                if (null != payListPop) {
                    payListPop.dismiss();
                    payUrl = "";
                    payment_code = "";

                }
            }


            @Override
            public void pay() {
                // Needs both a chosen method and a submitted order. The loading dialog shown here
                // is closed at the start of the next onCompleteData call.
                if (!TextUtils.isEmpty(payment_code) && !TextUtils.isEmpty(paySn)) {
                    loadingDialog.show();
                    // The pay serial is saved through PayUtils before the payment request is sent.
                    PayUtils.saveOrderInfo(ConfirmationOrderActivity.this, "1", paySn);
                    if (payment_code.equals("alipay")) {
                        // The reply is handled under whichAPI.API_ZFB_PAY, and the WeChat one
                        // below under whichAPI.API_WXPAY.
                        new API(ConfirmationOrderActivity.this, Base.getClassType()).zfbPay(paySn);
                    } else if (payment_code.equals("wxpay")) {
                        new API(ConfirmationOrderActivity.this, WxPayBean.getBaseClassType()).wxpay(paySn);
                    }
                }
            }

            @Override
            public void onPayItemClick(View view, Object item) {
                PayList payList = (PayList) item;
                // A later pick replaces the earlier code.
                payment_code = payList.getPayment_code();
                if (payment_code.equals("alipay")) {
                    String key = LCApplication.getUserInfo().getKey();
                    // Uses the paySn current at the moment of the tap, which is set once the order
                    // has been submitted.
                    payUrl = Constant.H5_URL_ZFB_PAY + "?pay_sn=" + paySn + "&key=" + key;
                }
            }
        });

        payListRec = payRcView.findViewById(R.id.list_pay);
        // Dismissing the pay popup brings the window back to full opacity.
        payListPop = PopWindowsUtil.showPayWindow(this, payRcView, new PopWindowsUtil.PaywindowListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        // The voucher list must exist before the whichAPI.voucher reply arrives, because that reply fills
        // the list without a null check.
        initVoucherPop();
        setToggleButton();
        initData();
    }

    /**
     * Requests payment methods; the reply fills payListRec under whichAPI.PayList.
     */
    private void initData() {
        new API(ConfirmationOrderActivity.this, PayList.getClassType()).paymentMethod();
    }

    @OnClick({R.id.img_jia_ConfirmationOrderActivity, R.id.img_jian_ConfirmationOrderActivity, R.id.img_bank_ConfirmationOrderActivity
            , R.id.tv_tijiao_ConfirmationOrderActivity, R.id.voucher_canuse, R.id.ems_statu})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_bank_ConfirmationOrderActivity://取消
                onBackKey();
                break;
            case R.id.img_jia_ConfirmationOrderActivity://加
                // The stepper is inactive until the unit price has arrived.
                if (null != money) {
                    num += 1;
                    if (num > 0) {
                        // Total is price times quantity as a double, for example "12.5" with num 3
                        // shows ￥37.5.
                        tvPrice.setText("￥" + Double.parseDouble(money) * num);
                        tvPrice1.setText("￥" + Double.parseDouble(money) * num);
                        tvMoney.setText("￥" + Double.parseDouble(money) * num);
                        tvNum.setText(num + "");
                        tvNumber.setText("共" + num + "件");
                        tvNumber1.setText("共" + num + "件，");
                        // An amount already typed for the toggle is weighed against the new total.
                        if ("1".equals(esp)) {
                            mTextWatcher.afterTextChanged(et_num.getText());
                        }
                    }
                }
                break;
            case R.id.img_jian_ConfirmationOrderActivity://减
                if (null != money) {
                    // When num is 1, this drops it to 0, which fails the check below, so the else
                    // branch restores 1 and leaves every view unchanged.
                    num -= 1;
                    if (num > 0) {
                        tvPrice.setText("￥" + Double.parseDouble(money) * num);
                        tvPrice1.setText("￥" + Double.parseDouble(money) * num);
                        tvMoney.setText("￥" + Double.parseDouble(money) * num);
                        tvNum.setText(num + "");
                        tvNumber.setText("共" + num + "件");
                        tvNumber1.setText("共" + num + "件，");
                        if ("1".equals(esp)) {
                            mTextWatcher.afterTextChanged(et_num.getText());
                        }
                    } else {
                        // keep at least one item, matching what is shown
                        num = 1;
                    }
                }
                break;
            case R.id.tv_tijiao_ConfirmationOrderActivity://提交
                // Gathers the remark, quantity, delivery mode, voucher, toggle state and offset
                // amount; the reply is handled under whichAPI.memberbuy1.
                remarkOrder = remark.getText().toString();
                espNum = TextUtils.isEmpty(et_num.getText().toString().trim()) ? "0" : et_num.getText().toString().trim();
                new API(ConfirmationOrderActivity.this, BuyStep2.getClassType()).memberbuy1(goodsid, num + "", is_ti, remarkOrder, voucher_id, esp, espNum);
                break;
            case R.id.voucher_canuse:
                // Nothing happens before the voucher reply; a non-empty list opens the popup at
                // the bottom and dims the window.
                if (null != voucherAll) {
                    if (voucherAll.getList()!=null&&!voucherAll.getList().isEmpty()){
                        voucherPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                    }else {
                        // A null or empty list only shows a message.
                        initReturnBack("您暂时没有可用的优惠券");
                    }

                }

                break;
            case R.id.ems_statu:
                // A fresh view and dialog are built on every tap, replacing the previous
                // emsDialog.
                View emsView = LayoutInflater.from(this).inflate(R.layout.express_layout, null);
                emsDialog = new AlertDialog.Builder(this).create();
                TextView confirm = emsView.findViewById(R.id.confirm);
                TextView cancel = emsView.findViewById(R.id.cancel_bt);
                RadioGroup radioGroup = emsView.findViewById(R.id.radio_group);
                RadioButton qin_ti = emsView.findViewById(R.id.qin_ti);
                RadioButton shao_song = emsView.findViewById(R.id.shao_song);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The same-city choice only shows a message and closes the dialog; is_ti
                        // is left unchanged.
                        if (checkedId == R.id.same_city) {
                            initReturnBack("敬请期待");
                            if (null != emsDialog) {
                                emsDialog.dismiss();
                            }
                        }
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If neither option is checked, is_ti and the label stay as they were, but
                        // the dialog still closes.
                        if (qin_ti.isChecked()) {
                            is_ti = "2";
                            ems_statu.setText("上帝亲临");
                        } else if (shao_song.isChecked()) {
                            is_ti = "1";
                            ems_statu.setText("友邻稍送");
                        }
                        if (null != emsDialog) {
                            emsDialog.dismiss();
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != emsDialog) {
                            emsDialog.dismiss();
                        }
                    }
                });
                // The custom view is set after show(), so it replaces the dialog's own content.
                emsDialog.show();
                emsDialog.setContentView(emsView);


                break;
        }
    }


    @Override
    public void onCompleteData(final Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        switch (requestCode) {
            //商品详情
            case API.whichAPI.memberbuy:
                // Only the first store and the first goods item of the reply are used.
                if (base.getCode().equals("200")) {
                    MemberBuy memberBuy = (MemberBuy) base.getResult();
                    tvTitle.setText(memberBuy.getStore_cart_list_api().get(0).getStore_name());
                    Glide.with(this).load(memberBuy.getStore_cart_list_api().get(0).getGoods_list().get(0).getGoods_image_url()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgShangping);
                    tvCotent.setText(memberBuy.getStore_cart_list_api().get(0).getGoods_list().get(0).getGoods_name());
                    money = memberBuy.getStore_cart_list_api().get(0).getGoods_list().get(0).getGoods_price();
                    // The server's count replaces num, so the stepper continues from that value.
                    num = memberBuy.getStore_cart_list_api().get(0).getGoods_list().get(0).getGoods_num();
                    tvPrice.setText("￥" + money);
                    tvPrice1.setText("￥" + money);
                    tvMoney.setText("￥" + money);
                    tvNum.setText(num + "");
                    tvNumber.setText("共" + num + "件");
                    tvNumber1.setText("共" + num + "件，");
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            //提交
            case API.whichAPI.memberbuy1:
                if (base.getCode().equals("200")) {
                    BuyStep2 buyStep2 = (BuyStep2) base.getResult();
                    // The serial is kept for pay(), then the payment popup opens and dims the
                    // window.
                    paySn = buyStep2.getPay_sn();
                    payListPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    showToast("提交成功");
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            //支付方式
            case API.whichAPI.PayList:
                if (base.getCode().equals("200")) {
                    // The raw list is copied into a List<Object> for setData; it is skipped if the
                    // popup list was never found.
                    List payList = base.getListData();
                    List<Object> objectList = new ArrayList<>();
                    objectList.addAll(payList);
                    if (null != payListRec) {
                        payListRec.setData(objectList);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            //H5支付
            case API.whichAPI.paymentH5:
                if (base.getCode().equals("200")) {
                    Payh5 payh5 = (Payh5) base.getResult();
                    String h5Url = payh5.getH5_url();
                    if (!TextUtils.isEmpty(h5Url)) {
                        // WebView remote debugging is turned on only when the app's debuggable
                        // flag is set.
                        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                        Intent intent = new Intent(ConfirmationOrderActivity.this, CommenWebActivity.class);
                        intent.putExtra("url", h5Url);
                        goActivity(intent);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            //微信支付
            case API.whichAPI.API_WXPAY:
                if (base.getCode().equals("200")) {
                    Object object = base.getResult();
                    if (object instanceof WxPayBean) {
                        // Only a WxPayBean result is passed on to the WeChat payment call.
                        PayUtils.wxpay((WxPayBean) object);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            //支付宝支付
            case API.whichAPI.API_ZFB_PAY:
                if (base.getCode().equals("200")) {
                    // The result string goes to PayUtils.alipay. Status "9000" opens the success
                    // screen and finishes this activity; any other status closes the pay popup and
                    // shows the memo.
                    PayUtils.alipay(this, (String) base.getResult(), new PayUtils.PayListener() {
                        @Override
                        public void onReceiveAlipayRes(PayResult alipayRes) {
                            if (TextUtils.equals(alipayRes.getResultStatus(), "9000")) {
                                showToast("支付成功");
                                IntentUtil.goPaySuccess(ConfirmationOrderActivity.this);
                                finishAnim();
                            } else {
                                payListPop.dismiss();
                                showToast(alipayRes.getMemo());
                            }
                        }
                    });
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            //优惠券
            case API.whichAPI.voucher:
                // Comparing from the literal avoids a NullPointerException when the code is null.
                if ("200".equals(base.getCode())) {
                    voucherAll = (VoucherAll) base.getResult();
                    List<Object> objectList = new ArrayList<>();
                    // A null list leaves both the popup list and the voucher count unchanged.
                    if (voucherAll.getList() != null) {
                        objectList.addAll(voucherAll.getList());
                        voucherList.setData(objectList);
                        voucherSum.setText("优惠券" + voucherAll.getList().size() + "张");
                    }
                } else {
                    initReturnBack(base.getMessage());
                    voucherSum.setText("优惠券0张");
                }
                break;
            //可用余额
            case API.whichAPI.integralindexs:
                if (base.getCode().equals("200")) {
                    integralindexs = (Integralindexs) base.getResult();
                    // The predeposit string is shown exactly as received.
                    esp_di.setText("可使用" + integralindexs.getPredeposit()+ "优惠卷");
                } else {
                    initReturnBack(base.getMessage());
                }
                break;


        }
    }

    /**
     * Builds the voucher popup from the payment list layout, reusing its list_pay id. Each row
     * shows the store logo, title, price, description and date range. A row tap records the
     * voucher and closes the popup. It is created focusable, and dismissing it restores full
     * opacity.
     */
    public void initVoucherPop() {
        View voucherView = LayoutInflater.from(this).inflate(R.layout.payment_list_layout, null);
        ImageView closePop = voucherView.findViewById(R.id.close_pop);
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != voucherPop) {
                    voucherPop.dismiss();
                }
            }
        });
        voucherList = voucherView.findViewById(R.id.list_pay);
        voucherList.setAdapter(R.layout.re_voucher_layout, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                final VoucherAll.ListBean voucherItem = (VoucherAll.ListBean) item;
                ImageView img = holder.getView(R.id.stroe_img);
                Glide.with(ConfirmationOrderActivity.this).load(voucherItem.getStore_logo()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img);
                holder.setText(R.id.name_store, voucherItem.getVoucher_title());
                holder.setText(R.id.voucher_money, voucherItem.getVoucher_price()+"");
                holder.setText(R.id.info_voucher, voucherItem.getVoucher_desc());
                holder.setText(R.id.time, voucherItem.getVoucher_start_date() + "-" + voucherItem.getVoucher_end_date());
                holder.setOnClickListener(R.id.voucher_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a row replaces any earlier voucher_id and label.
                        voucher_id = voucherItem.getVoucher_id() + "";
                        voucherCanuse.setText(voucherItem.getVoucher_desc());
                        if (null != voucherPop) {
                            voucherPop.dismiss();
                        }
                    }
                });
            }
        });
        voucherPop = new PopupWindow(voucherView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        voucherPop.setTouchable(true);
        voucherPop.setAnimationStyle(R.style.AnimationFadeBottom);
        voucherPop.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        voucherPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Attaches the toggle listener that switches the offset mode and its input field on or off.
     */
    public void setToggleButton() {
        espUseButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(final boolean on) {
                if (on) {
                    esp = "1";
                    espLayout.setVisibility(View.VISIBLE);
                    // Removing before adding keeps the watcher attached only once, however many
                    // times the toggle is turned on.
                    et_num.removeTextChangedListener(mTextWatcher);
                    et_num.addTextChangedListener(mTextWatcher);
                    TextUtil.setPricePoint(et_num);
                    showToast("选择优惠卷");
                } else {
                    // Writing "0" below re-runs the watcher if it is attached; the following total
                    // line then overwrites tvMoney with the undiscounted total.
                    esp = "0";
                    showToast("不用优惠卷");
                    espLayout.setVisibility(View.GONE);
                    tvEspNum.setText("¥0.0");
                    et_num.setText("0");
                    if (null != money) {
                        tvMoney.setText("￥" + Double.parseDouble(money) * num);
                    }
                }
            }
        });
    }

    /**
     * Checks the offset field against the balance and the current total, then writes the discount
     * label and the payable total; the stepper calls afterTextChanged directly as well.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart, editEnd;
        private CharSequence temp;//记录输入文字的change之前。

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Nothing is weighed until the product price has arrived.
            if (null == money) {
                return;
            }
            editStart = et_num.getSelectionStart();
            editEnd = et_num.getSelectionEnd();
            // Any parse failure is swallowed, including the case where the balance reply has not
            // arrived yet. inputCompare and canUseCompare then keep their previous values, which
            // are 0 before the first success. An empty field counts as 0.
            try {
                if (!et_num.getText().toString().isEmpty()) {
                    etInputEsp = Float.parseFloat(et_num.getText().toString().trim());


                    // A float passed through BigDecimal rounds half up to two places, for example
                    // 8.005 typed may round either way because the float is not exact.
                    BigDecimal b1 = new BigDecimal(etInputEsp);
                    inputCompare = b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                } else {
                    etInputEsp = 0;
                    inputCompare = 0;
                }
                canUserEsp = Float.parseFloat(integralindexs.getPredeposit());

                Log.d("sunyc", "社区币：" + integralindexs.getPredeposit());
                BigDecimal b2 = new BigDecimal(canUserEsp);
                canUseCompare = b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                Log.d("sunyc", "b社区币：" + canUseCompare);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // The undiscounted total is recomputed on every edit, and the stepper runs this
            // watcher too, so quantity changes are taken into account.
            double tatolMoney = Double.parseDouble(money) * num;
            // When the balance is below the total, the input is capped by the balance. For
            // example, with a total of 25 and a balance of 10, typing 8 shows ¥8.0 and ￥17.0,
            // while typing 12 shows the 10.0 limit and clears the field.
            if (canUseCompare < tatolMoney) {
                if (inputCompare <= canUseCompare) {
                    tvEspNum.setText("¥"+inputCompare);

                    // The double difference goes through a string to a float and is then rounded
                    // to two places before display.
                    float finalMoney = Float.parseFloat(String.valueOf(tatolMoney - inputCompare));
                    BigDecimal b3 = new BigDecimal(finalMoney);
                    float chargeMoney = b3.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                    tvMoney.setText("￥" + chargeMoney);

                } else {
                    if (!et_num.getText().toString().isEmpty()) {
                        showToast("最多可用优惠卷" + canUseCompare + "个");
                        // Clearing runs this watcher again with empty text, which counts as 0, so
                        // that pass resets the shown discount and total.
                        editable.clear();
                    } else {
                        tvEspNum.setText("¥0.0");
                        tvMoney.setText("￥" + tatolMoney);
                    }
                }

            } else {
                // When the balance covers the total, the input must stay strictly below the total,
                // so at least 0.01 is left to pay.
                if (inputCompare < tatolMoney) {
                    tvEspNum.setText("¥"+inputCompare);

                    float finalMoney = Float.parseFloat(String.valueOf(tatolMoney - inputCompare));
                    BigDecimal b3 = new BigDecimal(finalMoney);
                    float chargeMoney = b3.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                    tvMoney.setText("￥" + chargeMoney);
                } else {
                    if (!et_num.getText().toString().isEmpty()) {
                        // The limit shown is the total minus 0.01, for example 25 gives 24.99.
                        float finalInputMoney = Float.parseFloat(String.valueOf(tatolMoney - 0.01));
                        BigDecimal b4 = new BigDecimal(finalInputMoney);
                        float inputMoney = b4.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                        showToast("本次可用优惠卷" + inputMoney + "个");
                        // As above, clearing re-enters the watcher, and that pass shows the full
                        // total.
                        editable.clear();
                    } else {
                        tvEspNum.setText("¥0.0");
                        tvMoney.setText("￥" + tatolMoney);
                    }
                }
            }
        }
    };


}
