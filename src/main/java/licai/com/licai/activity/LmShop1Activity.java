/*
 * Lists the stores of one shop category passed in the intent, sorted by one of four tabs, and each
 * row opens that store's details. initView reads the category, sets the title and adapter, and
 * starts a refresh that requests the store list. A tab click sets desc, colors that tab red and
 * the others dark gray, then requests the list again. Each successful response replaces the whole
 * list. Load-more does nothing, so all stores come in one response. Every request carries the
 * category id, the sort key and the user's latitude and longitude from LCApplication.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.model.LmShop;
import licai.com.licai.model.LmShop1;
import licai.com.licai.net.API;

public class LmShop1Activity extends BaseActivity {

    @BindView(R.id.tv_zonghe_LmShop1Activity)
    TextView zonghe;
    @BindView(R.id.tv_xiaoliang_LmShop1Activity)
    TextView xiaoliang;
    @BindView(R.id.tv_juli_LmShop1Activity)
    TextView juli;
    @BindView(R.id.tv_pingfen_LmShop1Activity)
    TextView pingfen;
    @BindView(R.id.reyclerview_LmShop1Activity)
    RefreshRecyclerView rvLmShop1;
    /**
     * Sort key sent with each store request. Empty is the default, combined tab.
     */
    private String desc="";
    /**
     * Must be non-null once initView runs, because the title and every request read from it.
     */
    LmShop.TypeListBean lmShops;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lm_shop1;
    }


    @BindView(R.id.tv_title_LmShop1Activity)
    TextView tvTitle;
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);//设置状态栏的颜色
        StatusUtil.setSystemStatus(this, true, true);//是否沉浸状态栏
        // If the lmshops extra is missing, this is null and the next line throws.
        lmShops = (LmShop.TypeListBean) getIntent().getSerializableExtra("lmshops");
        tvTitle.setText(lmShops.getSc_name());
        rvLmShop1.setAdapter(R.layout.itme_recyclerview_shop, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder baseViewHolder, Object item) {

                LmShop1.StoreListBean storeListBean = (LmShop1.StoreListBean) item;
                ImageView img = baseViewHolder.getView(R.id.img);
                RatingBar ratingBar = baseViewHolder.getView(R.id.small_ratingbar);
                baseViewHolder.setText(R.id.tv_title,storeListBean.getStore_name());
                Glide.with(LmShop1Activity.this).load(storeListBean.getStore_logo()).into(img);
                // The rating bar and the number beside it both show the description credit.
                ratingBar.setRating(storeListBean.getStore_desccredit());
                baseViewHolder.setText(R.id.tv_pingfen,storeListBean.getStore_desccredit()+"");
                // Sales, address and distance are shown as the server sends them, with a label or
                // a km unit added.
                baseViewHolder.setText(R.id.tv_xiaoliang,"销量"+storeListBean.getStore_sales());
                baseViewHolder.setText(R.id.tv_address,storeListBean.getArea_info()+storeListBean.getStore_address());
                baseViewHolder.setText(R.id.tv_juli,"距您"+storeListBean.getDistance()+"KM");
                baseViewHolder.setOnClickListener(R.id.linear_home,new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LmShop1Activity.this,ShopDetailsActivity.class);
                        // The store id goes to the details screen under the key "id".
                        intent.putExtra("id",storeListBean.getStore_id());
                        goActivity(intent);

                    }
                });

            }
        });

        rvLmShop1.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps the current desc, so pulling down reloads in the order of the
                // chosen tab.
                new API(LmShop1Activity.this, LmShop1.getClassType()).storelist(lmShops.getSc_id()+"",desc,LCApplication.getUserInfo().getLat()+"",LCApplication.getUserInfo().getLng()+"");
            }

            @Override
            public void onLoadMore() {

            }
        });
        rvLmShop1.setRefreshing(true);

    }

    @OnClick({R.id.img_bank_LmShop1Activity, R.id.tv_juli_LmShop1Activity, R.id.tv_pingfen_LmShop1Activity, R.id.tv_xiaoliang_LmShop1Activity, R.id.tv_zonghe_LmShop1Activity})
    public void onViewClicked(View view) {
        // The back icon leaves through onBackKey. Each tab case sets desc, recolors all four tabs
        // so only one is red, and then sends the same store request.
        switch (view.getId()) {
            case R.id.img_bank_LmShop1Activity:
                onBackKey();
                break;
            case R.id.tv_juli_LmShop1Activity:

                desc ="distance";
                zonghe.setTextColor(getResources().getColor(R.color.FF323232));
                xiaoliang.setTextColor(getResources().getColor(R.color.FF323232));
                juli.setTextColor(getResources().getColor(R.color.red));
                pingfen.setTextColor(getResources().getColor(R.color.FF323232));
                // The member's position goes with every store request, whatever the sort.
                new API(this, LmShop1.getClassType()).storelist(lmShops.getSc_id()+"",desc,LCApplication.getUserInfo().getLat()+"",LCApplication.getUserInfo().getLng()+"");
                break;
            case R.id.tv_pingfen_LmShop1Activity:
                // Each sort key is sent to the server as written here.
                desc ="storeervicecredit";
                zonghe.setTextColor(getResources().getColor(R.color.FF323232));
                xiaoliang.setTextColor(getResources().getColor(R.color.FF323232));
                juli.setTextColor(getResources().getColor(R.color.FF323232));
                pingfen.setTextColor(getResources().getColor(R.color.red));
                new API(this, LmShop1.getClassType()).storelist(lmShops.getSc_id()+"",desc,LCApplication.getUserInfo().getLat()+"",LCApplication.getUserInfo().getLng()+"");
                break;
            case R.id.tv_xiaoliang_LmShop1Activity:
                desc ="storesalesdesc";
                zonghe.setTextColor(getResources().getColor(R.color.FF323232));
                xiaoliang.setTextColor(getResources().getColor(R.color.red));
                juli.setTextColor(getResources().getColor(R.color.FF323232));
                pingfen.setTextColor(getResources().getColor(R.color.FF323232));
                new API(this, LmShop1.getClassType()).storelist(lmShops.getSc_id()+"",desc,LCApplication.getUserInfo().getLat()+"",LCApplication.getUserInfo().getLng()+"");
                break;
            case R.id.tv_zonghe_LmShop1Activity:
                // The combined tab clears desc, which is the same state as when the screen opens.
                desc ="";
                zonghe.setTextColor(getResources().getColor(R.color.red));
                xiaoliang.setTextColor(getResources().getColor(R.color.FF323232));
                juli.setTextColor(getResources().getColor(R.color.FF323232));
                pingfen.setTextColor(getResources().getColor(R.color.FF323232));
                new API(this, LmShop1.getClassType()).storelist(lmShops.getSc_id()+"",desc,LCApplication.getUserInfo().getLat()+"",LCApplication.getUserInfo().getLng()+"");
                break;
        }
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        closeLoadingDialog();
        // Null-checked because a response can arrive after the views are gone.
        if (rvLmShop1 != null)
            rvLmShop1.setRefreshing(false);
        switch (requestCode) {
            case API.whichAPI.storelist:
                if (data.getCode().equals("200")) {
                    LmShop1 shop = (LmShop1) data.getResult();
                    List<Object> objects = new ArrayList<>();
                    // The whole list is replaced, not appended. getStore_list must be non-null,
                    // because addAll throws on null.
                    objects.addAll(shop.getStore_list());
                    rvLmShop1.setData(objects);

                }else{
                    // Non-200 codes pass the server message to initReturnBack, and the list is
                    // left as it was.
                    initReturnBack(data.getMessage());
                }
                break;
        }
    }
}
