/*
 * Shows a refreshable list of PointOrder records filtered by the "info" argument. initView reads
 * the argument, sets up the row adapter and the refresh listener, and marks the list refreshing.
 * onRefresh maps the argument to a status filter for the pointorder request, and onCompleteData
 * replaces the list with the reply. The argument must be set before initView runs.
 */
package licai.com.licai.fragment;

import android.view.View;
import android.widget.ImageView;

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
import licai.com.licai.model.PointOrder;
import licai.com.licai.net.API;

public class MyExchangeFragment extends BaseFragment {

    @BindView(R.id.recyclerview_myexchange)
    RefreshRecyclerView rvMyexchange;
     /**
      * Holds the "info" argument; onRefresh compares it by value, so any text other than the three
      * labels it checks sends no request.
      */
     String info;

    @Override
    protected void initView() {
        // Requires the arguments Bundle to hold a String under "info"; otherwise the cast fails.
        info = (String)getArguments().getSerializable("info");
        rvMyexchange.setAdapter(R.layout.item_recyclerview_myexchange, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
              PointOrder pointOrder = (PointOrder) item;
              holder.setText(R.id.tv_ordernum,"订单编号:"+pointOrder.getPoint_ordersn());
              holder.setText(R.id.tv_orderstate,pointOrder.getPoint_orderstatetext());
              ImageView imageView = holder.getView(R.id.img);
              // Only the first entry of prodlist is used, for both the image and the title.
              Glide.with(MyExchangeFragment.this).load(pointOrder.getProdlist().get(0).getPoint_goodsimage()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
              holder.setText(R.id.tv_title,pointOrder.getProdlist().get(0).getPoint_goodsname());
                holder.setText(R.id.tv_money,pointOrder.getPoint_allpoint()+"");
            }
        });
        rvMyexchange.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // For example, "待收货" sends "pay_fh", "已完成" sends "pay_w", and "全部" sends an empty
                // filter.
                if(info.equals("全部")){
                    new API(MyExchangeFragment.this, PointOrder.getClassType()).pointorder("");
                }else if(info.equals("待收货")){
                    new API(MyExchangeFragment.this, PointOrder.getClassType()).pointorder("pay_fh");
                }else  if(info.equals("已完成")){
                    new API(MyExchangeFragment.this, PointOrder.getClassType()).pointorder("pay_w");
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        rvMyexchange.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myexchange;
    }



    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);

        closeLoadingDialog();
        if (rvMyexchange != null)
            rvMyexchange.setRefreshing(false);

        switch (requestCode) {
            case API.whichAPI.pointorder:
                if (data.getCode().equals("200")) {
                    // The parsed PointOrder list is copied into a List<Object> because setData
                    // takes that type; each row is cast back in setHolder.
                    List<PointOrder> listData = data.getListData();
                    List<Object> listOrderPoint = new ArrayList<>();
                    listOrderPoint.addAll(listData);
                    rvMyexchange.setData(listOrderPoint);
                } else {
                    initReturnBack(data.getMessage());
                }

                break;
        }
    }
}
