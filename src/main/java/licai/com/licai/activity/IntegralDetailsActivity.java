/*
 * Lists the member's points log in a refreshing list, one page at a time. onRefresh resets to page
 * 1, and onLoadMore asks for the next page while the server's page total is larger. Each request
 * goes through API, and its answer arrives in onCompleteData. There the first page replaces the
 * list and later pages are appended, with "more to load" derived from the page total.
 */
package licai.com.licai.activity;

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

import licai.com.licai.R;
import licai.com.licai.model.IntegralLog;
import licai.com.licai.net.API;

/**
 * 积分详情: the member's points log (member/integrallog), paged; opened from MyScoresActivity.
 */
public class IntegralDetailsActivity extends BaseActivity {

    @BindView(R.id.recyclerview_IntegralDetailsActivity)
    RefreshRecyclerView rvIntegral;
    /**
     * Page last requested and the page total the server last reported.
     */
    private int page = 1;
    /**
     * Stays 0 until the first answer arrives, so a load-more before then asks for nothing.
     */
    private int pageTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        rvIntegral.setAdapter(R.layout.item_recyclerview_record, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                // The list holds IntegralLog.ListBean items, because onCompleteData fills it only
                // from log.getList().
                IntegralLog.ListBean bean = (IntegralLog.ListBean) item;
                holder.setText(R.id.tv_record_title, bean.getPl_desc());
                holder.setText(R.id.tv_record_money, bean.getPl_points());
                holder.setText(R.id.tv_record_time, bean.getPl_addtime());
            }
        });
        rvIntegral.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                new API(IntegralDetailsActivity.this, IntegralLog.getClassType()).integralDetials(page);
            }

            @Override
            public void onLoadMore() {
                // For example, with pageTotal 3 the page goes from 1 to 2 to 3, and at 3 any
                // further load-more does nothing.
                if (pageTotal > page) {
                    page++;
                    new API(IntegralDetailsActivity.this, IntegralLog.getClassType()).integralDetials(page);
                }
            }
        });
        rvIntegral.addItemDecoration(new ItemDecoration(2, 0xfff5f5f5));
        // The first page is asked through onRefresh.
        rvIntegral.setRefreshing(true);
    }

    @OnClick(R.id.img_bank_IntegralDetailsActivity)
    public void onViewClicked() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        // The spinner stops for every answer, successful or not; the field is null once the
        // binding is cleared, so an answer arriving after the screen is gone skips it.
        if (rvIntegral != null) {
            rvIntegral.setRefreshing(false);
        }
        switch (whichAPI) {
            case API.whichAPI.integralDetail:
                if (base.getCode().equals("200")) {
                    IntegralLog log = (IntegralLog) base.getResult();
                    pageTotal = log.getPage_total();
                    List<Object> list = new ArrayList<>();
                    // A missing list counts as an empty page.
                    if (log.getList() != null) {
                        list.addAll(log.getList());
                    }
                    // The "more to load" flag is true on page 1 of 3 and false on page 3 of 3, so
                    // the list stops offering load-more at the end.
                    if (page == 1) {
                        rvIntegral.setData(list, pageTotal > page);
                    } else {
                        rvIntegral.addData(list, pageTotal > page);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
