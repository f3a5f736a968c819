/*
 * Builds the points-exchange home screen. initView sends two requests, one for the home page data
 * and one for the member's point balance. It also sets up a list whose header holds an ad image
 * and a grid of categories. Both responses come back through onCompleteData, which either fills
 * the list and the header grid or stores the balance in jifen. A prize tap checks the prize's
 * points against jifen and then shows a shortage toast or opens OrderSettlementActivity with the
 * prize id. Category taps, the more link and the search button open IntegralGoodsActivity with a
 * type_id or keyWord extra.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.Integral;
import licai.com.licai.model.Integralindexs;
import licai.com.licai.net.API;

/**
 * 积分兑换
 */

public class IntegralExchangeActivity extends BaseActivity {
    /**
     * Filled by the view binding class. Each row of this main list is a prize group, and its
     * header is added at the end of initView.
     */
    @BindView(R.id.recyclerview_IntegralExchangeActivity)
    NestedRecyclerView rvIntegral;
    /**
     * Category grid inside the header. It is found by hand in initView because it lives in the
     * separately inflated header view, not in the activity layout.
     */
    NestedRecyclerView recyclerView;
    /**
     * Ad image in the header. onCompleteData loads into it, so initView must set it before the
     * home data arrives.
     */
    ImageView img;
    /**
     * Shared by every click handler. Each handler overwrites it with a fresh Intent before
     * starting the next screen.
     */
    Intent intent;
    @BindView(R.id.key_word)
    EditText keyWord;//输入框
    /**
     * Holds the last search text. It is assigned inside the emptiness check in onViewClicked.
     */
    private String like_key;
    @BindView(R.id.serach)
    ImageView serach;//搜索
    /**
     * Stays 0 until the balance response is parsed. Until then, any prize costing more than 0
     * points is refused.
     */
    private   float jifen;//总积分
    @Override
    protected void initView() {
        //重置状态栏
        StatusUtil.setUseStatusBarColor(IntegralExchangeActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(IntegralExchangeActivity.this, true, true);
        //积分兑换商城首页数据
        new API(this, Integral.getClassType()).integralindex();
        //获取会员积分接口
        new API(this, Integralindexs.getClassType()).integralindexs();
        // Each row shows the first three prizes of its group; the slots past the end of a shorter
        // group are hidden.
        rvIntegral.setAdapter(R.layout.item_recyclerview_integralexchange, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, final BaseViewHolder holder, Object item) {

                // Each item is a prize group from the home data's list. The cast throws
                // ClassCastException if setData is given anything else.
                final Integral.ListBean listBean = (Integral.ListBean) item;
                holder.setText(R.id.tv_title, listBean.getName());
                ImageView img1 = holder.getView(R.id.img1);
                ImageView img2 = holder.getView(R.id.img2);
                ImageView img3 = holder.getView(R.id.img3);
                // Number of filled slots in this row. With size 2, for example, fist and second
                // show and three is hidden. INVISIBLE keeps the empty slot's space, so the shown
                // slots stay in place.
                int size = listBean.getPointprod_list().size();
                holder.getView(R.id.fist).setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
                holder.getView(R.id.second).setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
                holder.getView(R.id.three).setVisibility(size > 2 ? View.VISIBLE : View.INVISIBLE);
                // Images, names and points are set only for slots that exist. A hidden slot keeps
                // whatever a recycled holder left in it, but that content is not seen.
                if (size > 0) Glide.with(IntegralExchangeActivity.this).load(listBean.getPointprod_list().get(0).getPgoods_image()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img1);
                if (size > 1) Glide.with(IntegralExchangeActivity.this).load(listBean.getPointprod_list().get(1).getPgoods_image()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img2);
                if (size > 2) Glide.with(IntegralExchangeActivity.this).load(listBean.getPointprod_list().get(2).getPgoods_image()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img3);

                if (size > 0) holder.setText(R.id.tv_name1, listBean.getPointprod_list().get(0).getPgoods_name());
                if (size > 1) holder.setText(R.id.tv_name2, listBean.getPointprod_list().get(1).getPgoods_name());
                if (size > 2) holder.setText(R.id.tv_name3, listBean.getPointprod_list().get(2).getPgoods_name());

                if (size > 0) holder.setText(R.id.tv_jifen1, listBean.getPointprod_list().get(0).getPgoods_points() + " 积分");
                if (size > 1) holder.setText(R.id.tv_jifen2, listBean.getPointprod_list().get(1).getPgoods_points() + " 积分");
                if (size > 2) holder.setText(R.id.tv_jifen3, listBean.getPointprod_list().get(2).getPgoods_points() + " 积分");

                // Hidden slots receive no touches, so each slot's handler only runs when its prize
                // exists, and the get index stays in range.
                holder.setOnClickListener(R.id.fist, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // A prize is refused only when its cost is strictly above the balance.
                         // With jifen 500, a 500-point prize goes through and a 501-point prize
                         // shows the toast.
                         if(listBean.getPointprod_list().get(0).getPgoods_points()>jifen){
                             showToast("您的积分不足，无法兑换");
                         }else {
                             intent= new Intent(IntegralExchangeActivity.this, OrderSettlementActivity.class);
                             // OrderSettlementActivity receives the prize id under the pgid key.
                             intent.putExtra("pgid",listBean.getPointprod_list().get(0).getPgoods_id());
                             goActivity(intent);
                         }
                    }
                });
              holder.setOnClickListener(R.id.second, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(listBean.getPointprod_list().get(1).getPgoods_points()>jifen){
                          showToast("您的积分不足，无法兑换");
                      }else {
                          intent= new Intent(IntegralExchangeActivity.this, OrderSettlementActivity.class);
                          intent.putExtra("pgid",listBean.getPointprod_list().get(1).getPgoods_id());
                          goActivity(intent);
                      }
                  }
              });
              holder.setOnClickListener(R.id.three, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(listBean.getPointprod_list().get(2).getPgoods_points()>jifen){
                          showToast("您的积分不足，无法兑换");
                      }else {
                          intent= new Intent(IntegralExchangeActivity.this, OrderSettlementActivity.class);
                          intent.putExtra("pgid",listBean.getPointprod_list().get(2).getPgoods_id());
                          goActivity(intent);
                      }
                  }
              });
              // Every row's more link opens the same list, with no keyWord extra, whichever group
              // the row shows.
              holder.setOnClickListener(R.id.tv_gengduo, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      intent = new Intent(IntegralExchangeActivity.this, IntegralGoodsActivity.class);
                      // An int, as IntegralGoodsActivity reads it: 0 asks for all goods.
                      intent.putExtra("type_id", 0);
                      goActivity(intent);
                  }
              });
            }
        });
        // Inflated with no parent, so it stays a free view until addHeader attaches it at the end
        // of initView.
        View headView = LayoutInflater.from(IntegralExchangeActivity.this).inflate(R.layout.item_recyclerview_head1, null);
        img = headView.findViewById(R.id.img_jf);//广告图
        recyclerView = headView.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(R.layout.itme_recyclerview_type1, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                // Each item is a category from the home data's typelist.
                final Integral.TypelistBean typelistBean = (Integral.TypelistBean) item;
                ImageView imgView = holder.getView(R.id.img);
                Glide.with(IntegralExchangeActivity.this).load(typelistBean.getIcon()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgView);
                holder.setText(R.id.tv_name, typelistBean.getName());
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(IntegralExchangeActivity.this, IntegralGoodsActivity.class);
                        // IntegralGoodsActivity reads this extra with getIntExtra and a default of
                        // -1.
                        intent.putExtra("type_id", typelistBean.getId());
                        goActivity(intent);
                    }
                });
            }
        });
        // The header is added last, after its ad image and category grid are set up.
        rvIntegral.addHeader(headView);
    }

    /**
     * Receives clicks on both the back image and the search icon through the view binding class's
     * listeners.
     */
    @OnClick({R.id.img_bank_IntegralExchangeActivity,R.id.serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_IntegralExchangeActivity: onBackKey(); break;
            // like_key is assigned from the box before the test. TextUtils.isEmpty is true only
            // for null or zero length, so text made only of spaces is still searched.
            case R.id.serach:      if (TextUtils.isEmpty(like_key = keyWord.getText().toString())) {
                showToast("请输入您要搜索的内容");
            } else {
                intent= new Intent(IntegralExchangeActivity.this,IntegralGoodsActivity.class);
                // Search sends keyWord and no type_id, so IntegralGoodsActivity falls back to its
                // -1 default for type_id.
                intent.putExtra("keyWord",like_key);
                goActivity(intent);
            }break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // Closes the loading dialog for either response, whichever arrives first.
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.integralindex://积分首页
                // The server code is matched as the string 200. Any other code passes the server
                // message to initReturnBack.
                if (base.getCode().equals("200")) {
                    Integral result = (Integral) base.getResult();
                    // The results are copied into Object lists for setData. The row and grid
                    // adapters cast each item back to its type.
                    List<Object> mlist = new ArrayList<>();
                    List<Object> types = new ArrayList<>();
                    mlist.addAll(result.getList());
                    types.addAll(result.getTypelist());
                    // The first adv entry, or the default image when there is none. img belongs
                    // to the header inflated in initView, so that must have run first.
                    Glide.with(IntegralExchangeActivity.this).load(result.getAdv().isEmpty() ? null : result.getAdv().get(0).getAdv_code()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img);
                    rvIntegral.setData(mlist);
                    recyclerView.setData(types);
                } else {
                   initReturnBack(base.getMessage());
                }

                break;
            case API.whichAPI.integralindexs:
                if (base.getCode().equals("200")) {
                    Integralindexs result = (Integralindexs) base.getResult();
                    // Float.parseFloat turns a value such as 1200.50 into 1200.5. It throws
                    // NumberFormatException for text that is not a number and NullPointerException
                    // for null.
                    jifen = Float.parseFloat(result.getPredeposit());//获取会员积分
                } else {
                    initReturnBack(base.getMessage());
                }
        }
    }


}
