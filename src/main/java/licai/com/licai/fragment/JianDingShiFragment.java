/*
 * Shows a refreshable list of Gemmol.ListBean entries (avatar, name, level, count and amount) and,
 * for a chosen entry, sends a chartPay request from a bottom popup. initView builds the popup
 * once, sets up the row adapter and the refresh listener, and marks the list refreshing. onResume
 * marks it refreshing again. onCompleteData fills the list from a Gemmologist reply and opens the
 * returned page for a chart reply. Tapping a row's tv_zixun view stores that row's member_id and
 * money in fields shared with the popup's publish button, shows the popup and dims the window; the
 * dismiss listener restores the window.
 */
package licai.com.licai.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.NoEmojiEditText;
import licai.com.licai.activity.CommenWebActivity;
import licai.com.licai.model.Gemmol;
import licai.com.licai.model.Payh5;
import licai.com.licai.net.API;

public class JianDingShiFragment extends BaseFragment {
    @BindView(R.id.recyclerview_jiandiangshiFragment)
    RefreshRecyclerView rvJiandiangshi;

    /**
     * Views inside the popup layout, found once in initView; money_pay displays the amount of the
     * row last chosen.
     */
    private TextView tv_publish, money_pay;
    @BindView(R.id.parent)
    View parent;
    /**
     * money and member_id are written by the row click that also shows the popup, so the publish
     * button always reads the row currently shown.
     */
    private float money;
    private PopupWindow mPopupWindow;
    private WindowManager.LayoutParams params;
    private String member_id;

    @Override
    protected void initView() {
        // params is the window's attribute object; changing its alpha and writing it back dims or
        // restores the whole activity window.
        params = getActivity().getWindow().getAttributes();
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.leave_layout, null);
        mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,//width
                ViewGroup.LayoutParams.WRAP_CONTENT,//height
                //以上两行设置宽高
                true);//可获取焦点
        mPopupWindow.setTouchable(true);// 设置popupwindow可点击
        // PopupWindow相机外部也就消失 设置弹出的背景
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

        money_pay = popupView.findViewById(R.id.money_pay);

        ImageView img_publish = popupView.findViewById(R.id.img_publish);
        img_publish.setVisibility(View.GONE);
        img_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView close_icon = popupView.findViewById(R.id.close_icon);
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭活动mPopupWindow
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        tv_publish = popupView.findViewById(R.id.tv_publish);
        NoEmojiEditText comment_publish = popupView.findViewById(R.id.comment_publish);
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero amount blocks the request, and that includes a null amount, which the row
                // click stores as 0; only a positive amount sends chartPay with the chosen
                // member_id.
                if( money<=0){
                    showToast("咨询价格不能为负数");
                }else{
                    // The Payh5 class type tells API how to parse the reply, and onCompleteData
                    // handles that reply in the chart case.
                    new API(JianDingShiFragment.this, Payh5.getClassType()).chartPay(member_id);
                }
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup is closed, whether through close_icon or
                // otherwise.
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // setHolder runs for each row shown; item is cast to Gemmol.ListBean, which matches the
        // list that onCompleteData passes to setData.
        rvJiandiangshi.setAdapter(R.layout.item_recyclerview_jiandingshi, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                Gemmol.ListBean data = (Gemmol.ListBean) item;
                ImageView img_head = holder.getView(R.id.img_head);
                // Glide shows default_image while the avatar loads and keeps it if the load fails.
                Glide.with(JianDingShiFragment.this).load(data.getAvator()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img_head);
                holder.setText(R.id.tv_name, data.getMember_name());
                holder.setText(R.id.tv_jibie, data.getLevel());
                holder.setText(R.id.tv_shuliang, "鉴定量  " + data.getCount());
                holder.setText(R.id.tv_jianding, "鉴定金  " + data.getMoney());
                // The listener captures this row's data, so each row's button selects its own
                // member and amount.
                holder.setOnClickListener(R.id.tv_zixun, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                        params.alpha = 0.5f;
                        getActivity().getWindow().setAttributes(params);
                        member_id = data.getMember_id() + "";
                        if (data.getMoney() != null) {
                            // For example, an amount of "25.5" stores 25.5; a null amount stores
                            // 0, which the publish button then rejects.
                            money = Float.parseFloat(data.getMoney());
                        } else {
                            money = 0;
                        }
                        if (null != money_pay) {
                            // The raw amount string is shown, not the parsed float.
                            money_pay.setText(data.getMoney() + "");
                        }
                    }
                });
            }
        });

        rvJiandiangshi.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh fetches the whole list again, and the reply replaces the current
                // contents in onCompleteData.
                new API(JianDingShiFragment.this, Gemmol.getClassType()).Gemmologist();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Shows the refresh indicator at once; onCompleteData turns it off when any reply arrives.
        rvJiandiangshi.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiandingshi;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks the list refreshing again on every resume, for example on return from
        // CommenWebActivity.
        rvJiandiangshi.setRefreshing(true);
        //布局延伸到状态栏下，状态栏使用深色图标
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        // Any reply, successful or not, hides the loading dialog and stops the indicator before
        // the request code is checked; the null check covers a reply that arrives after unbind has
        // cleared the field.
        super.onCompleteData(data, requestCode);
        closeLoadingDialog();
        if (rvJiandiangshi != null)
            rvJiandiangshi.setRefreshing(false);

        switch (requestCode) {
            case API.whichAPI.Gemmologist:
                // Only the code "200" counts as success here; any other code shows the server
                // message through initReturnBack.
                if (data.getCode().equals("200")) {
                    Gemmol res = (Gemmol) data.getResult();
                    // The items are copied into a List<Object> to match setData's parameter type,
                    // and the adapter casts each one back per row.
                    List<Object> listJiandingshi = new ArrayList<>();
                    listJiandingshi.addAll(res.getList());
                    if (rvJiandiangshi != null)
                        rvJiandiangshi.setData(listJiandingshi);

                } else {
                    initReturnBack(data.getMessage());
                }

                break;
            case API.whichAPI.chart:
                if (data.getCode().equals("200")) {
                    String urlString = ((Payh5) data.getResult()).getH5_url();
                    // TextUtils.isEmpty is true for both null and "", so a missing url skips
                    // navigation without any message.
                    if (!TextUtils.isEmpty(urlString)) {
                        // Remote WebView debugging is turned on only for a debuggable build; the
                        // switch applies to the whole process, not just to the next page.
                        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                        Intent intent = new Intent(getActivity(), CommenWebActivity.class);
                        // The page address goes under the "url" key.
                        intent.putExtra("url", urlString);
                        goActivity(intent);
                    }
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
        }
    }
}
