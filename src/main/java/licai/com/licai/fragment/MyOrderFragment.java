/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list filtered by the tab label
 * passed in the arguments, and lets each row be cancelled, deleted, paid or opened in detail.
 * initView binds rows, wires refresh and paging, builds a bottom pay popup and asks for the
 * payment methods. Every server reply comes back through onCompleteData, switched on the request
 * code, which fills the list, updates paging or starts the Alipay or WeChat payment. Row clicks
 * and popup callbacks share payOrder_sn and payment_code, so a row must set the serial before the
 * popup's pay button can send anything.
 */
package licai.com.licai.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.ItemDecoration;
import com.base.view.NestedRecyclerView;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.Utils.Constant;
import licai.com.licai.Utils.IntentUtil;
import licai.com.licai.Utils.PayUtils;
import licai.com.licai.Utils.PopWindowsUtil;
import licai.com.licai.activity.CommenWebActivity;
import licai.com.licai.activity.OrderDetailsActivity;
import licai.com.licai.model.OrderList;
import licai.com.licai.model.PayList;
import licai.com.licai.model.PayResult;
import licai.com.licai.model.Payh5;
import licai.com.licai.model.WxPayBean;
import licai.com.licai.net.API;

public class MyOrderFragment extends BaseFragment {


    @BindView(R.id.recyclerview_myorder)
    RefreshRecyclerView rvMyorder;

    /**
     * Bottom popup listing payment methods; built once in initView and shown again for each order
     * paid.
     */
    private PopupWindow payListPop;

    /**
     * Method list inside the popup, filled when the payment-method reply arrives.
     */
    private NestedRecyclerView payListRec;

    /**
     * 支付方式
     */
    private String payment_code;

    /**
     * Pay serial of the order whose pay button was tapped last; cleared when the popup is closed.
     */
    private String payOrder_sn;

    private String payUrl;

    /**
     * Current 1-based page; refresh resets it to 1 and load-more raises it before requesting.
     */
    int page = 1;

    /**
     * Page total from the last successful list reply; load-more stops once page reaches it.
     */
    private int pageCount;
    /**
     * Activity window attributes; alpha is set to 0.5 while the pay popup shows and back to 1 on
     * dismiss.
     */
    private WindowManager.LayoutParams params;
    String info;
    /**
     * Holds the most recent cancel dialog so a successful cancel reply can dismiss it; each cancel
     * tap replaces it.
     */
    private AlertDialog cancelDialog;

    @Override
    protected void initView() {
        params = getActivity().getWindow().getAttributes();
        // Tab label that picks the filter; only four labels send a request, any other leaves the
        // list unloaded.
        info=(String)getArguments().getSerializable("info");
        rvMyorder.setAdapter(R.layout.item_recyclerview_myorder, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                // The first goods entry of each order supplies the image, goods name and the order
                // id used by every action below.
                final OrderList.OrderListBean listBean = (OrderList.OrderListBean) item;
                ImageView imgShop = holder.getView(R.id.img_shop);
                // Glide bound to the fragment stops the load with the fragment's lifecycle; the
                // default image covers both loading and failure.
                Glide.with(MyOrderFragment.this)
                        .load(listBean.getExtend_order_goods().get(0).getGoods_image_url()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgShop);
                holder.setText(R.id.tv_title,listBean.getStore_name());
                holder.setText(R.id.tv_time,listBean.getAdd_time());
                holder.setText(R.id.tv_xiangqxi,listBean.getExtend_order_goods().get(0).getGoods_name());
                holder.setText(R.id.tv_money,"￥"+listBean.getOrder_amount());
                final TextView tvcancel=holder.getView(R.id.tv_quxiao);
                final TextView tvqueding=holder.getView(R.id.tv_queding);
                // Order state decides the buttons. States "0" and "30" turn the confirm button
                // into delete, "10" shows the pay label and leads to payment, and "20" leads
                // to the order details.
                if(listBean.getOrder_state().equals("0"))
                {
                    tvcancel.setVisibility(View.INVISIBLE);
                    tvqueding.setText("删除订单");
                    holder.setText(R.id.tv_xiaofeiState,"已取消");
                }
                else if(listBean.getOrder_state().equals("10"))
                {
                    tvcancel.setVisibility(View.VISIBLE);
                    tvqueding.setVisibility(View.VISIBLE);
                    // A reused row may still show another state's label.
                    tvqueding.setText("去付款");
                    holder.setText(R.id.tv_xiaofeiState,"未付款");
                }
                else if(listBean.getOrder_state().equals("20"))
                {
                    tvcancel.setVisibility(View.VISIBLE);
                    tvqueding.setVisibility(View.VISIBLE);
                    tvqueding.setText("去消费");
                    holder.setText(R.id.tv_xiaofeiState,"已付款");
                }
                else if(listBean.getOrder_state().equals("30"))
                {
                    tvcancel.setVisibility(View.INVISIBLE);
                    tvqueding.setText("删除订单");
                    holder.setText(R.id.tv_xiaofeiState,"已消费");
                }
                // Tapping anywhere on the row opens the details screen with the order id passed as
                // a string.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getContext(), OrderDetailsActivity.class);
                        intent.putExtra("id",""+listBean.getExtend_order_goods().get(0).getOrder_id());
                        goActivity(intent);
                    }
                });
                tvcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog and view are inflated on every tap, so listeners capture
                        // this row's order.
                        View view= LayoutInflater.from(getActivity()).inflate(R.layout.cancel_layout,null);
                        cancelDialog= new AlertDialog.Builder(getActivity()).create();
                        TextView confirm=view.findViewById(R.id.confirm);
                        TextView cancel=view.findViewById(R.id.cancel_bt);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Success is handled in onCompleteData, which dismisses this
                                // dialog and reloads the list.
                                new API(MyOrderFragment.this,Base.getClassType()).orderCancel(""+listBean.getExtend_order_goods().get(0).getOrder_id());
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(cancelDialog!=null)
                                {
                                    cancelDialog.dismiss();
                                }
                            }
                        });
                        // The custom view is set only after show, because the AlertDialog installs
                        // its own layout while showing and would replace an earlier content view.
                        cancelDialog.show();
                        setDialogHeight(cancelDialog,view);

                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete is chosen by the button label rather than the state, so it
                        // follows the label set for states "0" and "30".
                        if(Tool.getTextViewContent(tvqueding).equals("删除订单"))
                        {
                            new API(MyOrderFragment.this,Base.getClassType()).delorder(""+listBean.getExtend_order_goods().get(0).getOrder_id());
                        }
                        else if ("10".equals(listBean.getOrder_state()))
                        {
                            // The serial is stored before showing the popup so pay() and the
                            // Alipay link use this order.
                            payOrder_sn=listBean.getPay_sn();
                           payListPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            params.alpha =0.5f;
                            getActivity().getWindow().setAttributes(params);
                        }
                        else if("20".equals(listBean.getOrder_state()))
                        {
                            Intent intent=new Intent(getContext(), OrderDetailsActivity.class);
                            intent.putExtra("id",""+listBean.getExtend_order_goods().get(0).getOrder_id());
                            goActivity(intent);
                        }
                    }
                });
            }
        });

        // Both callbacks map the tab label to a state filter: "全部" sends an empty filter, "待付款"
        // state_new, "待消费" state_send and "已消费" state_noeval.
        rvMyorder.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if(info.equals("全部"))
                {
                    new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"");
                }
                else  if(info.equals("待付款"))
                {
                    new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"state_new");
                }
                else if(info.equals("待消费"))
                {
                    new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"state_send");
                }
                else if(info.equals("已消费"))
                {
                    new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"state_noeval");
                }

            }

            @Override
            public void onLoadMore() {
                // More pages are requested only while page is below the total from the last
                // response. For example, with a total of 3, loading stops after page 3.
                if (pageCount > page) {
                    // The page is raised before the reply arrives, so onCompleteData sees a page
                    // above 1 and appends instead of replacing.
                    page++;
                    if(info.equals("全部"))
                    {
                        new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"");
                    }
                    else  if(info.equals("待付款"))
                    {
                        new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"state_new");
                    }
                    else if(info.equals("待消费"))
                    {
                        new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"state_send");
                    }
                    else if(info.equals("已消费"))
                    {
                        new API(MyOrderFragment.this, OrderList.getClassType()).orderList(page,"state_noeval");
                    }
                }
            }
        });
        // Draws a light grey (opaque f5f5f5) divider between rows.
        rvMyorder.addItemDecoration(new ItemDecoration(2, 0xfff5f5f5));
        // Starts the first load as soon as the view is set up.
        rvMyorder.setRefreshing(true);

        // The pay view is created once; its three callbacks read and write the shared payment
        // fields.
        View payView = PopWindowsUtil.getPayRcView(getActivity(), new PopWindowsUtil.PaycontentListener() {
            @Override
            public void close() {
                //关闭
                if (payListPop != null) {
                    payListPop.dismiss();
                    payUrl = "";
                    payment_code = "";
                    payOrder_sn = "";
                }

            }

            @Override
            public void pay() {
                //支付
                if (TextUtils.isEmpty(payment_code) || TextUtils.isEmpty(payOrder_sn)) return;
                loadingDialog.show();
                PayUtils.saveOrderInfo(getActivity(), "1", payOrder_sn);
                // Only "alipay" and "wxpay" send a request; any other code leaves the loading
                // dialog shown until another reply closes it.
                if (payment_code.equals("alipay")) {
                    //支付宝支付
                    new API(MyOrderFragment.this, Base.getClassType()).zfbPay(payOrder_sn);
                } else if (payment_code.equals("wxpay")) {
                    //微信支付
                    new API(MyOrderFragment.this, WxPayBean.getBaseClassType()).wxpay(payOrder_sn);
                }
            }

            @Override
            public void onPayItemClick(View v, Object item) {
                //支付方式选择
                payment_code = ((PayList) item).getPayment_code();
                // The Alipay link joins the current serial and the user key, so the serial must be
                // set before the method is picked.
                if (payment_code.equals("alipay")) {

                    payUrl = Constant.H5_URL_ZFB_PAY + "?pay_sn=" + payOrder_sn + "&key=" + LCApplication.getUserInfo().getKey();

                }
            }
        });
        payListRec = payView.findViewById(R.id.list_pay);
        // Dismissing the popup by any path restores full window opacity.
        payListPop = PopWindowsUtil.showPayWindow(getActivity(), payView, new PopWindowsUtil.PaywindowListener() {
            @Override
            public void onDismiss() {
                params.alpha =1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        initData();

    }

    private void initData() {
        // Payment methods are fetched once per view creation; the response fills payListRec in the
        // whichAPI.PayList branch.
        new API(this, PayList.getClassType()).paymentMethod();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list, so a cancel, delete or payment made elsewhere shows on
        // return.
        rvMyorder.setRefreshing(true);
        // Lays the content under the status bar and asks for dark status-bar icons.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // Any reply, list or otherwise, closes the loading dialog and stops the refresh spinner.
        closeLoadingDialog();
        if (rvMyorder != null) rvMyorder.setRefreshing(false);
        switch (requestCode) {
           // On a non-"200" code the server message goes to initReturnBack and the list is left
           // unchanged.
           case API.whichAPI.orderList:
               if (base.getCode().equals("200"))
               {
                   OrderList orderList=(OrderList)base.getResult();
                   // The total is updated from every successful page so load-more sees the latest
                   // count.
                   pageCount=orderList.getPage().getPage_total();
                   // An empty or null first page empties the list; a later one leaves it as it is.
                   if(orderList.getOrder_list()!=null&&orderList.getOrder_list().size()!=0)
                   {
                       List<Object> goodsList = new ArrayList<>();
                       goodsList.addAll(orderList.getOrder_list());
                       if (page == 1)
                       {
                           // The second argument is true until the last page; with a total of 3,
                           // page 1 gives true and page 3 gives false.
                           if (rvMyorder != null) rvMyorder.setData(goodsList, page != pageCount);
                       }
                       else
                       {
                           if (rvMyorder != null) rvMyorder.addData(goodsList, page != pageCount);
                       }
                   }
                   else if (page == 1)
                   {
                       // Passing null empties the list when the filter has no orders.
                       if (rvMyorder != null) rvMyorder.setData(null);
                   }
               }
               else
               {
                   initReturnBack(base.getMessage());
               }
               break;
            case API.whichAPI.PayList:
                if (base.getCode().equals("200"))
                {
                    // The untyped list is copied into a List<Object> for the recycler view.
                    List list = base.getListData();
                    List<Object> payMethods = new ArrayList<>();
                    payMethods.addAll(list);
                    if (payListRec != null) payListRec.setData(payMethods);
                }
                else
                {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.orderCancel:
                if (base.getCode().equals("200"))
                {
                    showToast("取消成功");
                    if (cancelDialog != null) cancelDialog.dismiss();
                    // Reloading from page 1 drops the cancelled order from filtered tabs and
                    // updates its state in the full list.
                    if (rvMyorder != null) rvMyorder.setRefreshing(true);
                }
                else
                {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.delorder:
                if (base.getCode().equals("200"))
                {
                    showToast("删除成功");
                    // Reload after delete so the removed order disappears.
                    if (rvMyorder != null) rvMyorder.setRefreshing(true);
                }
                else
                {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.API_ZFB_PAY:
                if (base.getCode().equals("200"))
                {
                    final String body = (String) base.getResult();
                    // The reply body is handed to the Alipay SDK; its result arrives in the
                    // listener below.
                    PayUtils.alipay(getActivity(), body, new PayUtils.PayListener() {
                        @Override
                        public void onReceiveAlipayRes(PayResult payResult) {
                            // Only result status "9000" counts as success; any other status shows
                            // the SDK memo.
                            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                //支付成功
                                showToast("支付成功");
                                IntentUtil.goPaySuccess(getActivity());
                            } else {
                                //支付失败
                                showToast(payResult.getMemo());
                            }
                            // The popup is closed after either outcome, which also restores window
                            // opacity.
                            payListPop.dismiss();
                        }
                    });
                }
                else
                {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.API_WXPAY:
                if (base.getCode().equals("200")) {
                    Object result = base.getResult();
                    // Only a WxPayBean result starts the WeChat payment; the popup closes either
                    // way.
                    if (result instanceof WxPayBean) {
                        PayUtils.wxpay((WxPayBean) result);
                    }
                    payListPop.dismiss();
                }
                else
                {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.paymentH5:
                //h5支付
                if (base.getCode().equals("200")) {
                    String url = ((Payh5) base.getResult()).getH5_url();
                    // An empty URL opens nothing.
                    if (!TextUtils.isEmpty(url)) {
                        // WebView remote debugging is turned on only when the app is built
                        // debuggable.
                        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                        Intent intent = new Intent(getActivity(), CommenWebActivity.class);
                        intent.putExtra("url", url);
                        goActivity(intent);
                    }
                }
                else
                {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }


    /**
     * Only sets the dialog's content view; it must run after show for the layout to stay.
     */
    private void setDialogHeight(AlertDialog dialog, View view){

        dialog.setContentView(view);


    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }


}
