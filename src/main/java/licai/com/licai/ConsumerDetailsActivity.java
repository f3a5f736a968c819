/*
 * Lists consumption records. initView styles the status bar, sets the row binding and divider, and
 * shows the list as refreshing; each onRefresh sends the consumerList request. The reply comes to
 * onCompleteData, which stops the spinner and the loading dialog. On code "200" it replaces the
 * rows with the ConsumerList result; otherwise it shows the message in a one-button dialog.
 */
package licai.com.licai;

import android.graphics.Color;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.model.ConsumerList;
import licai.com.licai.net.API;

/**
 * 消费明细: the member's consumption records (member/axiaofeijl); opened from MyFragment.
 */
public class ConsumerDetailsActivity extends BaseActivity {

    @BindView(R.id.recyclerview_ConsumerDetailsActivity)
    RefreshRecyclerView rvConsumer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        rvConsumer.setAdapter(R.layout.item_recyclerview_record, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                // The rows hold only ConsumerList.ListBean, because onCompleteData fills the data
                // from consumer.getList() alone.
                ConsumerList.ListBean bean = (ConsumerList.ListBean) item;
                holder.setText(R.id.tv_record_title, bean.getStore_name());
                // The amount is prefixed with a fullwidth yen sign, e.g. "￥12.50".
                holder.setText(R.id.tv_record_money, "￥" + bean.getOrder_amount());
                holder.setText(R.id.tv_record_time, bean.getAdd_time());
            }
        });
        // No paging: each refresh fetches the whole list.
        rvConsumer.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An empty time asks for every record, not one period.
                new API(ConsumerDetailsActivity.this, ConsumerList.getClassType()).consumerList("");
            }

            @Override
            public void onLoadMore() {

            }
        });
        // A 2 px divider in an opaque colour under each row, spanning the list between its
        // paddings.
        rvConsumer.addItemDecoration(new ItemDecoration(2, 0xfff5f5f5));
        // The list shows as refreshing when the screen opens, until a reply reaches
        // onCompleteData.
        rvConsumer.setRefreshing(true);
    }

    @OnClick(R.id.img_bank_ConsumerDetailsActivity)
    public void onViewClicked() {
        // Takes the same path as the hardware back key: the screen closes with a fade.
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        // Guards against the bound view having been cleared by unbind.
        if (rvConsumer != null) {
            rvConsumer.setRefreshing(false);
        }
        switch (whichAPI) {
            case API.whichAPI.consumerList:
                // The code is compared as a string; any value other than "200" is shown through
                // its message.
                if (base.getCode().equals("200")) {
                    ConsumerList consumer = (ConsumerList) base.getResult();
                    List<Object> list = new ArrayList<>();
                    // A null list gives empty data, which clears the rows.
                    if (consumer.getList() != null) {
                        list.addAll(consumer.getList());
                    }
                    // Replaces the previous rows rather than appending, so repeated refreshes do
                    // not duplicate them.
                    rvConsumer.setData(list);
                } else {
                    // Uses the message field, not msg.
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
