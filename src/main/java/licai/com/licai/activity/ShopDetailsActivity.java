/*
 * Shows one store: a header with its banner, rating, hours, address and distance above a paged,
 * pull-to-refresh list of its goods, plus a popup that opens a driving route in a map app.
 * initView wires the views and listeners and requests page 1 for the store in the "id" extra. Each
 * reply reaches onCompleteData, which fills the header, keeps shopDetails, the coordinates, the
 * phone and the page count, then sets or appends goods. The refresh listener moves the page field
 * and onCompleteData reads it to choose between replacing and appending, so it must still match
 * the requested page when the reply arrives.
 */
package licai.com.licai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.IntentUtil;
import licai.com.licai.model.ShopDetails;
import licai.com.licai.net.API;

public class ShopDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title_ShopDetailsActivity)
    TextView tvTitle;
    @BindView(R.id.recyclerview_ShopDetailsActivity)
    RefreshRecyclerView rvShopDetails;
    /**
     * Header views are looked up in the separately inflated header layout rather than bound by
     * ButterKnife, since that view is handed to the list as its header.
     */
    ImageView imgShop;
    TextView tvShopName;
    RatingBar ratingBar;
    TextView tvPingfen;
    TextView tvTimeShop;
    TextView tvAddress;
    TextView tvJuli;
    LinearLayout ll_contact_seller;
    TextView tv_store_state;
    TextView tv_zy_info;
    TextView tv_more_info;
    /**
     * Store coordinates kept as strings from the reply; null until the first successful reply, and
     * spliced as they are into the map route links.
     */
    String lat;
    String lng;

    private PopupWindow maPop;
    /**
     * The window's attributes, kept so opening the popup can dim the screen to alpha 0.5 and its
     * dismiss listener can set it back to 1.
     */
    private WindowManager.LayoutParams params;
    /**
     * Last successful store reply; null until then, which the map button checks before opening the
     * popup.
     */
    private ShopDetails shopDetails;
    /**
     * Store id from the "id" extra; 0 when the extra is missing, and sent as a string with every
     * request.
     */
    private int id;
    /**
     * Number of goods pages from the last reply; load-more asks for another page only while this
     * exceeds page.
     */
    private int pageCount;
    /**
     * True while the main-business text is collapsed; each tap on the more-info label flips it.
     */
    boolean isMoreHide = true;
    /**
     * Page of the most recent request, starting at 1 and reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Filled from the store's seller_name field; the contact button dials it only when it is
     * non-empty.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initView() {
        params = getWindow().getAttributes();
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getIntExtra("id", 0);
        // Inflated with no parent because the list adds it as its header further down.
        View view = LayoutInflater.from(ShopDetailsActivity.this).inflate(R.layout.head_shopdetial_layout, null);
        imgShop = view.findViewById(R.id.img_ShopDetailsActivity);
        tvShopName = view.findViewById(R.id.tv_shopName_ShopDetailsActivity);
        ratingBar = view.findViewById(R.id.small_ratingbar);
        tvPingfen = view.findViewById(R.id.tv_pingfen_ShopDetailsActivity);
        tvTimeShop = view.findViewById(R.id.tv_time_ShopDetailsActivity);
        tvAddress = view.findViewById(R.id.tv_address_ShopDetailsActivity);
        tvJuli = view.findViewById(R.id.tv_juli);
        ll_contact_seller = view.findViewById(R.id.ll_contact_seller);
        tv_store_state = view.findViewById(R.id.tv_store_state);
        tv_zy_info = view.findViewById(R.id.tv_zy_info);
        tv_more_info = view.findViewById(R.id.tv_more_info);
        view.findViewById(R.id.show_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The routes need the store's position and name, which come with its reply.
                if (shopDetails == null) {
                    return;
                }
                maPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
            }
        });

        // setRefreshing(true) below and onResume each send another page-1 request through
        // onRefresh; a page-1 reply replaces the rows, so repeated replies only redraw them.
        new API(this, ShopDetails.getClassType()).shopDetalis(id + "", "", "", page);

        // Each row is a ListBean from the goods list; tapping a row opens the goods page with the
        // goods id passed as a string under "goodsid".
        rvShopDetails.setAdapter(R.layout.item_recyclerview_shopdetails, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                final ShopDetails.GoodsListBean.ListBean listBean = (ShopDetails.GoodsListBean.ListBean) item;
                ImageView imgGoods = holder.getView(R.id.img_shangping);
                Glide.with(ShopDetailsActivity.this).load(listBean.getGoods_image())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(imgGoods);
                holder.setText(R.id.tv_title, listBean.getGoods_name());
                holder.setText(R.id.tv_content, listBean.getGc_name());
                holder.setText(R.id.tv_price, "￥" + listBean.getGoods_price());
                holder.setText(R.id.tv_xiaoliang, "已售" + listBean.getGoods_salenum());
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShopDetailsActivity.this, CommodityDetailsActivity.class);
                        intent.putExtra("goodsid", listBean.getGoods_id() + "");
                        goActivity(intent);
                    }
                });
            }
        });

        rvShopDetails.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1; the reply stops the indicator.
                page = 1;
                new API(ShopDetailsActivity.this, ShopDetails.getClassType()).shopDetalis(id + "", "", "", page);
            }

            @Override
            public void onLoadMore() {

                // Example: with pageCount 3 and page 1, page becomes 2 and page 2 is requested;
                // once page reaches 3 nothing is sent. page moves before the reply, so
                // onCompleteData sees it above 1 and appends.
                if (pageCount > page) {
                    page++;
                    new API(ShopDetailsActivity.this, ShopDetails.getClassType()).shopDetalis(id + "", "", "", page);
                }
            }
        });
        rvShopDetails.addItemDecoration(new ItemDecoration(1, 80, R.color.colorE5));
        // Shows the indicator and asks for page 1 again (onRefresh); onCompleteData clears it.
        rvShopDetails.setRefreshing(true);
        rvShopDetails.addHeader(view);

        // Popup offering two map apps; both route to lat and lng, which are only set by a
        // successful reply.
        View popView = LayoutInflater.from(ShopDetailsActivity.this).inflate(R.layout.choose_map_layout, null);
        TextView cancelPop = popView.findViewById(R.id.cancel_pop);
        TextView baiduMap = popView.findViewById(R.id.baidu_map);
        TextView amap = popView.findViewById(R.id.Amap);
        cancelPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maPop != null) {
                    maPop.dismiss();
                }
            }
        });
        baiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks for the map app's package among installed packages; if it is there, its
                // direction link opens, otherwise a toast shows and the app's store listing opens.
                if (isAvilible(ShopDetailsActivity.this, "com.baidu.BaiduMap")) {
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "&mode=driving");
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                } else {
                    showToast("您尚未安装百度地图");
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAvilible(ShopDetailsActivity.this, "com.autonavi.minimap")) {
                    // Also puts the store name in the link; shopDetails is non-null here because
                    // the popup only opens after the map button's null check.
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + shopDetails.getStoreinfo().getStore_name() + "&dev=0&t=0");
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                } else {
                    showToast("您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        // Full width, sized to its content and focusable (last argument true); shown at the bottom
        // of the window by the map button.
        maPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        maPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (maPop != null) {
                    maPop.dismiss();
                    // Returns the window alpha to 1, undoing the dimming applied when the popup
                    // opened.
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            }
        });

        tv_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMoreHide = !isMoreHide;
                tv_zy_info.setVisibility(isMoreHide ? View.GONE : View.VISIBLE);
                // The arrow points down while collapsed and up while expanded; setBounds is needed
                // because setCompoundDrawables draws a drawable only with bounds set.
                Drawable drawable = getResources().getDrawable(isMoreHide ? R.mipmap.arow_bottom : R.mipmap.arow_top);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_more_info.setCompoundDrawables(null, null, drawable, null);
            }
        });

        ll_contact_seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone stays null until a successful reply, so taps before then do nothing.
                if (!TextUtils.isEmpty(phone)) {
                    IntentUtil.goCallPhone(ShopDetailsActivity.this, phone);
                }
            }
        });
    }

    /**
     * Reached through ShopDetailsActivity_ViewBinding, which routes clicks on the back image here.
     */
    @OnClick(R.id.img_bank_ShopDetailsActivity)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_bank_ShopDetailsActivity) {
            onBackKey();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen shows the indicator, which reloads page 1 through onRefresh.
        rvShopDetails.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        // The indicator stops for every reply, whichever request it answers and whether or not it
        // succeeded.
        if (rvShopDetails != null)
            rvShopDetails.setRefreshing(false);
        if (whichAPI == API.whichAPI.shopDetalis) {
            // Any code other than "200" hands the message to initReturnBack and leaves the header
            // and list as they were.
            if (base.getCode().equals("200")) {
                ShopDetails data = (ShopDetails) base.getResult();
                shopDetails = data;
                Glide.with(ShopDetailsActivity.this).load(data.getStoreinfo().getStore_banner())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(imgShop);
                ll_contact_seller.setVisibility(View.VISIBLE);
                tvTitle.setText(data.getStoreinfo().getStore_name());
                tv_zy_info.setText(data.getStoreinfo().getStore_zy());
                tvShopName.setText(data.getStoreinfo().getStore_name());
                // The credit is turned into a string before parsing, so the rating bar and the
                // score label show the same value.
                ratingBar.setRating(Float.parseFloat(data.getStoreinfo().getStore_servicecredit() + ""));
                tvPingfen.setText(data.getStoreinfo().getStore_servicecredit() + "");
                tvTimeShop.setText(data.getStoreinfo().getStore_workingtime());
                tvAddress.setText(data.getStoreinfo().getArea_info() + data.getStoreinfo().getStore_address());
                tvJuli.setText("距您" + data.getStoreinfo().getDistance() + "KM");
                lat = data.getStoreinfo().getLatitude();
                lng = data.getStoreinfo().getLongitude();
                // Used as a page count: compared with page for load-more and for the has-more flag
                // below.
                pageCount = data.getGoods_list().getCount();
                phone = data.getStoreinfo().getSeller_name();
                List<ShopDetails.GoodsListBean.ListBean> goodsList = data.getGoods_list().getList();
                if (rvShopDetails != null)
                    rvShopDetails.setRefreshing(false);
                if (goodsList != null) {
                    if (goodsList.size() != 0) {
                        List<Object> list = new ArrayList<>();
                        list.addAll(goodsList);
                        // Example: with pageCount 3, page 1 calls setData with more true, and page
                        // 3 calls addData with more false. An empty or missing list clears the
                        // rows only on page 1; an empty later page leaves the existing rows.
                        if (page == 1) {    //设置数据
                            rvShopDetails.setData(list, page == pageCount ? false : true);
                        } else { //添加数据
                            rvShopDetails.addData(list, page == pageCount ? false : true);
                        }
                    } else {
                        if (page == 1)
                            rvShopDetails.setData(null);
                    }
                } else {
                    if (page == 1)
                        rvShopDetails.setData(null);
                }
            } else {
                initReturnBack(base.getMessage());
            }
        }
    }

    /**
     * Returns true when packageName is among the installed packages' names, by copying every name
     * into a list and searching it; a null package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);// 判读表里是否含有目标程序的包名，有则返回true，没有则返回false
    }
}
