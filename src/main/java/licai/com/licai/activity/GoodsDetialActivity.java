/*
 * Shows paged search results for the keyword passed in the intent, and each row opens the product
 * detail screen. page and pageCount drive the paging: a refresh restarts at page 1, and load-more
 * advances page only while pageCount is larger. Each request goes through API, and its reply lands
 * in onCompleteData. That method replaces the rows on page 1, appends them on later pages, and
 * stops the refresh indicator.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.SearchGoodsDetails;
import licai.com.licai.net.API;

/**
 * 商品详情
 */
public class GoodsDetialActivity extends BaseActivity {


    @BindView(R.id.recyclerview_ShopDetailsActivity)
    RefreshRecyclerView rvShopDetails;

    /**
     * Page of the most recent request; starts at 1 and is reset by a refresh.
     */
    private int page = 1;
    private SearchGoodsDetails shopDetails;
    /**
     * Taken from getCount() in each successful reply and compared with page to decide whether
     * load-more may send a request.
     */
    private int pageCount;
    /**
     * Read once in initView from the "keyWord" extra and reused for every page request.
     */
    private String keyWord;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detial;
    }

    @Override
    protected void initView() {
        keyWord = getIntent().getStringExtra("keyWord");
        // The first page is requested at once, before the adapter is set.
        new API(this, SearchGoodsDetails.getClassType()).serachGoods(keyWord, page);
        rvShopDetails.setAdapter(R.layout.item_recyclerview_shopdetails, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder baseViewHolder, Object item) {
                // Items are the ListBean objects that onCompleteData adds to the list.
                SearchGoodsDetails.GoodsListBean.ListBean listBean = (SearchGoodsDetails.GoodsListBean.ListBean) item;
                Glide.with(GoodsDetialActivity.this).load(listBean.getGoods_image())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into((ImageView) baseViewHolder.getView(R.id.img_shangping));
                baseViewHolder.setText(R.id.tv_title, listBean.getGoods_name());
                baseViewHolder.setText(R.id.tv_content, listBean.getGc_name());
                baseViewHolder.setText(R.id.tv_price, "￥" + listBean.getGoods_price());
                baseViewHolder.setText(R.id.tv_xiaoliang, "已售" + listBean.getGoods_salenum());
                baseViewHolder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GoodsDetialActivity.this, CommodityDetailsActivity.class);
                        // The goods id is passed as a string under "goodsid".
                        intent.putExtra("goodsid",""+listBean.getGoods_id());
                        goActivity(intent);
                    }
                });

            }
        });
        rvShopDetails.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1; the reply hides the indicator.
                page = 1;
                new API(GoodsDetialActivity.this, SearchGoodsDetails.getClassType()).serachGoods(keyWord, page);
            }

            @Override
            public void onLoadMore() {
                // With pageCount 3 and page 1, two load-more events fetch pages 2 and 3; at page 3
                // further scrolling sends nothing.
                if (pageCount > page) {
                    page++;
                    new API(GoodsDetialActivity.this, SearchGoodsDetails.getClassType()).serachGoods(keyWord, page);
                }
            }
        });
        rvShopDetails.addItemDecoration(new ItemDecoration(1, 80, R.color.colorE5));
        rvShopDetails.setRefreshing(true);
    }



    @OnClick(R.id.img_bank_ShopDetailsActivity)
    public void onViewClicked() {
        onBackKey();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the search (onRefresh); its response hides the indicator again.
        rvShopDetails.setRefreshing(true);
    }


    @Override
    public void onCompleteData(Base data, int whichAPI) {
        super.onCompleteData(data, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.homeSerach:
                if (data.getCode().equals("200")) {
                    shopDetails = (SearchGoodsDetails) data.getResult();
                    // Updated on every successful reply, so the limit always follows the latest
                    // figure from the server.
                    pageCount = shopDetails.getGoods_list().getCount();
                    List<SearchGoodsDetails.GoodsListBean.ListBean> list = shopDetails.getGoods_list().getList();
                    // The indicator stops whether the list that came back is full or empty.
                    if (rvShopDetails != null)
                        rvShopDetails.setRefreshing(false);
                    if(list!=null) {
                        if (list.size() != 0) {
                            List<Object> datas = new ArrayList<>();
                            datas.addAll(list);
                            // Page 1 replaces the rows and later pages append. The second argument
                            // stays true until page equals pageCount, for example it is false on
                            // page 3 of 3.
                            if (page == 1) {
                                rvShopDetails.setData(datas, page != pageCount);
                            } else {
                                rvShopDetails.addData(datas, page != pageCount);
                            }
                        } else {
                            // An empty or missing list clears the rows only on page 1; on later
                            // pages the rows already shown stay.
                            if (page == 1) {
                                rvShopDetails.setData(null);
                            }
                        }
                    }else {
                        if (page == 1) {
                            rvShopDetails.setData(null);
                        }
                    }
                } else {
                    // A reply other than "200" only shows the server message and leaves the rows
                    // as they were.
                    initReturnBack(data.getMessage());
                }
                break;
        }
    }
}
