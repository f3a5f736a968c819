package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.model.CommodityDetails;
import licai.com.licai.net.API;

/**
 * 商品详情: one goods item from goods/goods_detail; buying it opens ConfirmationOrderActivity.
 */
public class CommodityDetailsActivity extends BaseActivity {

    @BindView(R.id.img_goods_CommodityDetailsActivity)
    ImageView imgGoods;
    @BindView(R.id.tv_name_CommodityDetailsActivity)
    TextView tvName;
    @BindView(R.id.tv_price_CommodityDetailsActivity)
    TextView tvPrice;
    @BindView(R.id.tv_salenum_CommodityDetailsActivity)
    TextView tvSalenum;
    @BindView(R.id.tv_store_CommodityDetailsActivity)
    TextView tvStore;
    /**
     * The "goodsid" extra (String) from ShopDetailsActivity or GoodsDetialActivity.
     */
    private String goodsid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        goodsid = getIntent().getStringExtra("goodsid");
        new API(this, CommodityDetails.getClassType()).shangDetalis(goodsid);
    }

    @OnClick({R.id.img_bank_CommodityDetailsActivity, R.id.tv_buy_CommodityDetailsActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_CommodityDetailsActivity:
                onBackKey();
                break;
            case R.id.tv_buy_CommodityDetailsActivity:
                // ConfirmationOrderActivity reads only "goodsid" and asks buy_step1 itself.
                Intent intent = new Intent(this, ConfirmationOrderActivity.class);
                intent.putExtra("goodsid", goodsid);
                goActivity(intent);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.shangDetalis:
                if (base.getCode().equals("200")) {
                    CommodityDetails details = (CommodityDetails) base.getResult();
                    Glide.with(this).load(details.getGoods_image()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgGoods);
                    tvName.setText(details.getGoods_name());
                    tvPrice.setText("￥" + details.getGoods_price());
                    tvSalenum.setText("已售" + details.getGoods_salenum());
                    tvStore.setText(details.getStore_name());
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
