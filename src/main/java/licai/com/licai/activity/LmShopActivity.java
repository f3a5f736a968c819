/*
 * Sets up the nearby-shop list with two adapters, one for store rows and one for the category grid
 * inside the header, then drives paging through the refresh listener. Each load calls Shopnearby
 * with the current page, the sort key in oderBy and the user's latitude and longitude. The reply
 * lands in onCompleteData, which refreshes the banner and the category grid and either replaces or
 * extends the store rows, depending on whether page is 1. The sort labels and the first load both
 * start from page 1, while scrolling to the end moves page forward only while isMore holds.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.model.LmShop;
import licai.com.licai.net.API;

/**
 * Lists nearby shops below a header that holds a banner image, a category grid and four sort
 * labels. Replies are handled in onCompleteData under action whichAPI.Shopnearby.
 */
public class LmShopActivity extends BaseActivity {

    @BindView(R.id.reyclerview_LmShopActivity)
    RefreshRecyclerView rvLmShop;

    /**
     * page is 1-based and holds the page the last request asked for; onCompleteData reads it to
     * choose between setData and addData.
     */
    private int page = 1;
    /**
     * Cleared when a reply holds fewer than ten stores, and set again on each refresh.
     */
    private boolean isMore = true;
    /**
     * Sort key sent with every request; the empty string is both the starting value and the one
     * the first sort label sets.
     */
    private String oderBy = "";
    /**
     * img and recyclerView live in the header but are kept as fields because onCompleteData fills
     * them after each reply.
     */
    ImageView img;
    NestedRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lm_shop;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);//设置状态栏的颜色
        StatusUtil.setSystemStatus(this, true, true);
        rvLmShop.setAdapter(R.layout.itme_recyclerview_shop, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder baseViewHolder, Object item) {
                LmShop.StoreListBean storeListBean = (LmShop.StoreListBean) item;
                ImageView img = baseViewHolder.getView(R.id.img);
                RatingBar ratingBar = baseViewHolder.getView(R.id.small_ratingbar);

                baseViewHolder.setText(R.id.tv_title, storeListBean.getStore_name());
                Glide.with(LmShopActivity.this).load(storeListBean.getStore_logo()).into(img);
                // The credit string must parse as a float because it drives the rating bar; a
                // non-numeric value makes parseFloat throw NumberFormatException.
                ratingBar.setRating(Float.parseFloat(storeListBean.getStore_desccredit()));
                baseViewHolder.setText(R.id.tv_pingfen, storeListBean.getStore_desccredit() + "");
                baseViewHolder.setText(R.id.tv_xiaoliang, "销量" + storeListBean.getStore_sales());
                // Area info and street address are joined with no separator.
                baseViewHolder.setText(R.id.tv_address, storeListBean.getArea_info() + storeListBean.getStore_address());
                baseViewHolder.setText(R.id.tv_juli, "距您" + storeListBean.getDistance() + "KM");
                baseViewHolder.setOnClickListener(R.id.linear_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(LmShopActivity.this, ShopDetailsActivity.class);
                        // The store id travels to ShopDetailsActivity under the extra key id.
                        intent.putExtra("id", storeListBean.getStore_id());
                        goActivity(intent);
                    }
                });
            }
        });
        View headView = LayoutInflater.from(this).inflate(R.layout.item_lmshangjia_head, null);
        img = headView.findViewById(R.id.img_lm);
        recyclerView = headView.findViewById(R.id.nestRcycler);
        TextView tv_zonghe = headView.findViewById(R.id.tv_zonghe);
        TextView tv_xiaoliang = headView.findViewById(R.id.tv_xiaoliang);
        TextView tv_juli = headView.findViewById(R.id.tv_juli);
        TextView tv_pingfen = headView.findViewById(R.id.tv_pingfen);

        // All four sort labels work the same way. The tapped label turns red, the other three are
        // reset, the key is stored and the list reloads from page 1 with it (onRefresh).
        tv_zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zonghe.setTextColor(getResources().getColor(R.color.red));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.FF323232));
                tv_juli.setTextColor(getResources().getColor(R.color.FF323232));
                tv_pingfen.setTextColor(getResources().getColor(R.color.FF323232));
                oderBy = "";
                rvLmShop.setRefreshing(true);

            }
        });
        tv_xiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zonghe.setTextColor(getResources().getColor(R.color.FF323232));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.red));
                tv_juli.setTextColor(getResources().getColor(R.color.FF323232));
                tv_pingfen.setTextColor(getResources().getColor(R.color.FF323232));
                oderBy = "storesalesdesc";
                rvLmShop.setRefreshing(true);

            }
        });
        tv_juli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zonghe.setTextColor(getResources().getColor(R.color.FF323232));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.FF323232));
                tv_juli.setTextColor(getResources().getColor(R.color.red));
                tv_pingfen.setTextColor(getResources().getColor(R.color.FF323232));
                oderBy = "distance";
                rvLmShop.setRefreshing(true);

            }
        });
        tv_pingfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zonghe.setTextColor(getResources().getColor(R.color.FF323232));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.FF323232));
                tv_juli.setTextColor(getResources().getColor(R.color.FF323232));
                tv_pingfen.setTextColor(getResources().getColor(R.color.red));
                oderBy = "storeervicecredit";
                rvLmShop.setRefreshing(true);
            }
        });

        recyclerView.setAdapter(R.layout.itme_recyclerview_type, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder baseViewHolder, Object item) {
                LmShop.TypeListBean lmShops = (LmShop.TypeListBean) item;
                ImageView img = baseViewHolder.getView(R.id.img);
                Glide.with(LmShopActivity.this).load(lmShops.getSc_icon())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(img);

                baseViewHolder.setText(R.id.tv_name, lmShops.getSc_name());
                baseViewHolder.setOnClickListener(R.id.linear_lmshop, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(LmShopActivity.this, LmShop1Activity.class);
                        // putExtra has no Object overload, so TypeListBean must be Serializable or
                        // Parcelable for the whole bean to be passed to LmShop1Activity.
                        intent.putExtra("lmshops", lmShops);
                        goActivity(intent);
                    }
                });
            }
        });
        rvLmShop.addHeader(headView);

        rvLmShop.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting isMore lets paging resume after an earlier sort ended on a short last
                // page.
                isMore = true;
                page = 1;
                // Latitude and longitude become strings by appending them to an empty string;
                // getUserInfo() is dereferenced, so a user must already be set.
                new API(LmShopActivity.this, LmShop.getClassType()).Shopnearby(page, oderBy, LCApplication.getUserInfo().getLat() + "", LCApplication.getUserInfo().getLng() + "");
            }

            @Override
            public void onLoadMore() {
                // Once a short page has cleared isMore, further load-more calls do nothing until a
                // refresh.
                if (!isMore)
                    return;
                // page is raised before the request, so onCompleteData sees the page number of the
                // reply it handles; for example, after page 1 this sends page 2 and that reply is
                // appended.
                page++;
                new API(LmShopActivity.this, LmShop.getClassType()).Shopnearby(page, oderBy, LCApplication.getUserInfo().getLat() + "", LCApplication.getUserInfo().getLng() + "");
            }
        });
        // Starts the first load, with page 1 and the empty sort key.
        rvLmShop.setRefreshing(true);
    }

    @OnClick(R.id.img_bank_LmShopActivity)
    public void onViewClicked() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int action) {
        super.onCompleteData(base, action);
        closeLoadingDialog();
        // The binding's unbind sets rvLmShop to null, so a reply that arrives after that is
        // guarded before the spinner is stopped.
        if (rvLmShop != null) {
            rvLmShop.setRefreshing(false);
        }
        switch (action) {
            case API.whichAPI.Shopnearby:
                // Only the code "200" counts as success; any other code passes the reply's message
                // to initReturnBack.
                if (base.getCode().equals("200")) {
                    LmShop lmShop = (LmShop) base.getResult();
                    List<Object> lmShopList = new ArrayList<>();
                    List<Object> typeList = new ArrayList<>();
                    // The banner uses only the first adv entry; with none it shows the default image.
                    Glide.with(this).load(lmShop.getAdv().isEmpty() ? null : lmShop.getAdv().get(0).getAdv_code())
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(img);
                    lmShopList.addAll(lmShop.getStore_list());
                    typeList.addAll(lmShop.getType_list());

                    // Fewer than ten stores marks the last page; for example, a page 3 reply with
                    // 7 stores sets isMore false, those 7 are appended, and later load-more calls
                    // stop.
                    if (lmShopList.size() < 10) {
                        isMore = false;
                    }
                    if (page == 1) {
                        rvLmShop.setData(lmShopList, isMore);
                    } else {
                        rvLmShop.addData(lmShopList, isMore);
                    }
                    // The category grid is replaced by every reply, including replies for later
                    // pages.
                    recyclerView.setData(typeList);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }

    }
}
