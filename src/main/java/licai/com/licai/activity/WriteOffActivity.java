/*
 * Lets a store member write off a customer's order by its code and browse the store's orders.
 * initView wires the list: a refresh loads the order list and a tapped row fetches that one order.
 * The write-off button sends the typed code. All three calls come back through onCompleteData,
 * which first ends the loading and refresh indicators and then branches on whichAPI. A successful
 * write-off shows the returned order, clears the code and reloads the list.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.MemberOrder;
import licai.com.licai.net.API;

/**
 * 核销 (store members, from MyFragment): writes off the order of a customer's consumption code
 * (member/writeyz), lists the store's orders (member/orderlist) and shows one of them
 * (member/query).
 */
public class WriteOffActivity extends BaseActivity {

    @BindView(R.id.et_code_WriteOffActivity)
    EditText etCode;
    @BindView(R.id.tv_info_WriteOffActivity)
    TextView tvInfo;
    @BindView(R.id.recyclerview_WriteOffActivity)
    RefreshRecyclerView rvOrders;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The row layout borrows the record item's slots. The title slot gets the order number,
        // the money slot the state text and the time slot the buyer name.
        rvOrders.setAdapter(R.layout.item_recyclerview_record, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                MemberOrder bean = (MemberOrder) item;
                holder.setText(R.id.tv_record_title, "订单号：" + bean.getOrder_sn());
                holder.setText(R.id.tv_record_money, stateText(bean.getOrder_state()));
                holder.setText(R.id.tv_record_time, bean.getBuyer_name());
                // The listener is set on each bind, so a recycled row always points at its current
                // order.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingDialog.show();
                        // order_id is turned into a String by concatenation. The reply lands in
                        // the query branch and fills tvInfo.
                        new API(WriteOffActivity.this, MemberOrder.getClassType()).query(bean.getOrder_id() + "");
                    }
                });
            }
        });
        rvOrders.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new API(WriteOffActivity.this, MemberOrder.getClassType()).memberorderlist();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The list starts in the refreshing state. Every reply turns that state off in
        // onCompleteData.
        rvOrders.setRefreshing(true);
    }

    /**
     * The order states of OrderDetailsActivity: 20 paid and not yet used, 30 used.
     */
    private String stateText(int state) {
        // For example, 20 gives 待消费 and 30 gives 已消费. Any other value, such as 10 or 40, gives
        // 不可核销.
        switch (state) {
            case 20:
                return "待消费";
            case 30:
                return "已消费";
            default:
                return "不可核销";
        }
    }

    /**
     * Shows an order's number, buyer and state.
     */
    private void showOrder(MemberOrder order) {
        tvInfo.setText("订单号：" + order.getOrder_sn() + "\n买家：" + order.getBuyer_name()
                + "\n状态：" + stateText(order.getOrder_state()));
    }

    @OnClick({R.id.img_bank_WriteOffActivity, R.id.tv_hexiao_WriteOffActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_WriteOffActivity:
                onBackKey();
                break;
            case R.id.tv_hexiao_WriteOffActivity:
                // A null result means the field is empty, so only the prompt is shown.
                String code = Tool.getTextViewContent(etCode);
                if (code == null) {
                    initReturnBack("请输入消费码");
                    return;
                }
                loadingDialog.show();
                // The consumption code a customer shows is its order's pay_sn (OrderDetailsActivity's
                // "消费码"), so it goes as both the write-off code and the pay_sn.
                new API(this, MemberOrder.getClassType()).writeyz(code, code);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        // The null check covers a reply that arrives after unbind has cleared the view fields.
        if (rvOrders != null) {
            rvOrders.setRefreshing(false);
        }
        switch (whichAPI) {
            case API.whichAPI.query:
                if (base.getCode().equals("200")) {
                    showOrder((MemberOrder) base.getResult());
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.writeyz:
                if (base.getCode().equals("200")) {
                    // An unknown, unpaid or used code gets the server's message instead.
                    showToast("核销成功");
                    showOrder((MemberOrder) base.getResult());
                    // Clearing the field leaves it ready for the next code.
                    etCode.setText("");
                    // Refreshing again reloads the list, so the written-off order shows its new
                    // state.
                    rvOrders.setRefreshing(true);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.memberorderlist:
                if (base.getCode().equals("200")) {
                    // The rows are copied into a List<Object> for setData. setHolder casts each
                    // one back to MemberOrder, so the list must hold only MemberOrder items.
                    List<Object> list = new ArrayList<>();
                    list.addAll(base.getListData());
                    rvOrders.setData(list);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
