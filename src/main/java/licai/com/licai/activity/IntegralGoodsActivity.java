/*
 * Shows the points-mall goods list for one category or one search term, both taken from the
 * starting Intent. initView requests the member's point balance and starts a refresh, and the
 * refresh listener requests the list in default order. The recommend tab requests the list in
 * default order, and the sort row alternates between ascending and descending points order. Every
 * response returns through onCompleteData, which either fills the list or stores the balance in
 * jifen. Tapping a product opens OrderSettlementActivity with its id unless its points exceed
 * jifen.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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

import licai.com.licai.R;
import licai.com.licai.model.Integralindexs;
import licai.com.licai.model.ProdList;
import licai.com.licai.net.API;

/**
 * 积分商城
 */

public class IntegralGoodsActivity extends BaseActivity {

    @BindView(R.id.recyclerview_IntegralGoodsActivity)
    RefreshRecyclerView rvIntegral;
    /**
     * The recommend tab. It turns red when the default order is chosen.
     */
    @BindView(R.id.tv_tuijian_IntegralGoodsActivity)
    TextView lin1Red;
    /**
     * The sort label. It turns red when points sorting is chosen.
     */
    @BindView(R.id.lin2_red)
    TextView lin2Red;
    @BindView(R.id.arrow_direction_down)
    ImageView arrow_direction_down;//向下的箭头
    @BindView(R.id.arrow_direction_up)
    ImageView arrow_direction_up;//向上的箭头
    Intent intent;
    private String keyWord;
    /**
     * Built from the int extra, so it holds -1 as text when the Intent had no type_id, as when the
     * screen is opened from search.
     */
    private String type_id;
    /**
     * Balance in points. It stays 0 until the balance response is parsed, so before then every
     * product with positive points is refused.
     */
    private float jifen;
    /**
     * True means the next sort tap asks for ascending order. It starts true and flips on each sort
     * tap.
     */
    private boolean isPai = true;//是否排序
    @Override
    protected void initView() {
        //重置状态栏
        StatusUtil.setUseStatusBarColor(IntegralGoodsActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(IntegralGoodsActivity.this, true, true);
        type_id = "" + getIntent().getIntExtra("type_id", -1);
        // Null unless the screen was opened from search. Both keyWord and type_id go with every
        // list request.
        keyWord = getIntent().getStringExtra("keyWord");
        new API(IntegralGoodsActivity.this, Integralindexs.getClassType()).integralindexs();
        rvIntegral.setAdapter(R.layout.item_recyclerview_integralgoods, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                // Each item is one product from the list response.
                final ProdList.DataBean.ListBean listBean = (ProdList.DataBean.ListBean) item;
                ImageView img = holder.getView(R.id.img);
                Glide.with(IntegralGoodsActivity.this).load(listBean.getPgoods_image()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img);
                holder.setText(R.id.tv_name, listBean.getPgoods_name());
                holder.setText(R.id.tv_jifen, listBean.getPgoods_points() + "积分");
                holder.setText(R.id.tv_jiage, "实际价格:" + listBean.getPgoods_price() + "元");
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as on the home screen. With jifen 300, a 300-point product is
                        // allowed and a 301-point one is refused.
                        if (listBean.getPgoods_points() > jifen) {
                            showToast("您的积分不足，无法兑换");
                        } else {
                            intent = new Intent(IntegralGoodsActivity.this, OrderSettlementActivity.class);
                            intent.putExtra("pgid", listBean.getPgoods_id());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvIntegral.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh always asks for the default order, whatever the sort controls
                // currently show.
                new API(IntegralGoodsActivity.this, ProdList.getClassType()).prodlist("", type_id, keyWord);
            }

            // Nothing more is fetched at the end of the list, so the list holds one response at a
            // time.
            @Override
            public void onLoadMore() {

            }
        });
        rvIntegral.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_goods;
    }

    @OnClick({R.id.img_bank_IntegralGoodsActivity, R.id.tv_tuijian_IntegralGoodsActivity, R.id.linear_paixu_IntegralGoodsActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_IntegralGoodsActivity:
                onBackKey();
                break;
            case R.id.linear_paixu_IntegralGoodsActivity:
                lin2Red.setTextColor(getResources().getColor(R.color.red_text));
                lin1Red.setTextColor(getResources().getColor(R.color.color_4A));
                // Two taps trace the toggle. The first sends pointsasc and lights the up arrow,
                // and the second sends pointsdesc and lights the down arrow.
                if (isPai) {
                    isPai = false;
                    new API(IntegralGoodsActivity.this, ProdList.getClassType()).prodlist("pointsasc", type_id, keyWord);//积分正序
                    arrow_direction_up.setImageResource(R.mipmap.yellow_up_arrow);
                    arrow_direction_down.setImageResource(R.mipmap.down_arrow);
                } else {
                    isPai = true;
                    new API(IntegralGoodsActivity.this, ProdList.getClassType()).prodlist("pointsdesc", type_id, keyWord);//积分降序
                    arrow_direction_down.setImageResource(R.mipmap.yellow_down_arrow);
                    arrow_direction_up.setImageResource(R.mipmap.up_arrow);
                }
                break;
            case R.id.tv_tuijian_IntegralGoodsActivity://推荐
                // isPai is left unchanged here, so the next sort tap continues the toggle from
                // where it was.
                new API(IntegralGoodsActivity.this, ProdList.getClassType()).prodlist("", type_id, keyWord);
                lin2Red.setTextColor(getResources().getColor(R.color.color_4A));
                lin1Red.setTextColor(getResources().getColor(R.color.red_text));
                arrow_direction_down.setImageResource(R.mipmap.down_arrow);
                arrow_direction_up.setImageResource(R.mipmap.up_arrow);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // Stops the refresh indicator for either response.
        if (rvIntegral != null) {
            rvIntegral.setRefreshing(false);
        }
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.prodlist:
                if (base.getCode().equals("200")) {
                    ProdList result = (ProdList) base.getResult();
                    List<Object> mlist = new ArrayList<>();
                    mlist.addAll(result.getData().getList());
                    rvIntegral.setData(mlist);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.integralindexs:
                if (base.getCode().equals("200")) {
                    Integralindexs result = (Integralindexs) base.getResult();
                    // Parsed the same way as on the home screen. A predeposit that is not a number
                    // throws NumberFormatException.
                    jifen = Float.parseFloat(result.getPredeposit());//获取会员积分
                } else {
                    initReturnBack(base.getMessage());
                }
        }

    }
}
