/*
 * Shows a paged, pull-to-refresh list of ShouYi records from API.shouYi, optionally narrowed to
 * one year-month picked in a dialog. initView sets up how each row is drawn and the refresh and
 * load-more listeners that send requests. Replies arrive later in onCompleteData, which replaces
 * or appends rows depending on page. The fields page, pageCount and years are shared: requests
 * read page and years, replies set pageCount, and picking a month changes years and page before
 * sending a new request.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.ShouYi;
import licai.com.licai.net.API;

public class JiFenDetailsActivity extends BaseActivity {

    @BindView(R.id.recyclerview_JiFenDetailsActivity)
    RefreshRecyclerView rvJiFen;
    /**
     * 1-based page of the last request; pageCount is the page total the server last reported.
     */
    int page = 1;
    private int pageCount;
    /**
     * Month filter in the picker's yyyy-MM form. It starts empty and is sent as is with every
     * request, including refresh and load-more.
     */
    private String years = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_fen_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(JiFenDetailsActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(JiFenDetailsActivity.this, true, true);
        rvJiFen.setAdapter(R.layout.item_recyclerview_jifendetailsnei, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                // is_show_time "1" shows the years header and "2" hides it. Any other value leaves
                // the header as the recycled row view last had it.
                final ShouYi.DataBean.ListBean listBean = (ShouYi.DataBean.ListBean) item;
                holder.setText(R.id.tv_name, listBean.getMx());
                TextView state = holder.getView(R.id.tv_state);
                if ("1".equals(listBean.getIs_show_time())) {
                    holder.getView(R.id.years).setVisibility(View.VISIBLE);
                    holder.setText(R.id.years, listBean.getYears());
                } else if ("2".equals(listBean.getIs_show_time())) {
                    holder.getView(R.id.years).setVisibility(View.GONE);
                }
                // Status "1" shows the amount with a leading "+" in color_03, and "2" shows it
                // unchanged in color_B7. Other values leave the text and color from whatever row
                // this view showed before.
                if (listBean.getStatus().equals("1")) {
                    state.setText("+" + listBean.getMoeny());
                    state.setTextColor(getResources().getColor(R.color.color_03));
                } else if (listBean.getStatus().equals("2")) {
                    state.setText(listBean.getMoeny());
                    state.setTextColor(getResources().getColor(R.color.color_B7));
                }
                holder.setText(R.id.tv_time, listBean.getAddtime());

            }
        });

        rvJiFen.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply go through setData, so the list is replaced
                // instead of appended.
                page = 1;
                new API(JiFenDetailsActivity.this, ShouYi.getClassType()).shouYi(page, years);
            }

            @Override
            public void onLoadMore() {
                // Requests only while pages remain. For example, with pageCount 3 and page 3,
                // load-more sends nothing.
                if (pageCount > page) {
                    page++;
                    new API(JiFenDetailsActivity.this, ShouYi.getClassType()).shouYi(page, years);
                }
            }
        });
        rvJiFen.addItemDecoration(new ItemDecoration(2, 0xfff5f5f5));
        rvJiFen.setRefreshing(true);
    }


    @OnClick({R.id.img_bank_JiFenDetailsActivity, R.id.year_month_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_JiFenDetailsActivity:
                onBackKey();
                break;
            case R.id.year_month_show:
                showDateTimeSelectDialog();
                break;
        }
    }


    @Override
    public void onCompleteData(Base base, int request) {
        super.onCompleteData(base, request);
        closeLoadingDialog();
        // The refresh indicator is stopped for every reply, not only shouYi, before the request
        // type is checked.
        if (rvJiFen != null) {
            rvJiFen.setRefreshing(false);
        }
        // Only request whichAPI.shouYi is handled here.
        if (request == API.whichAPI.shouYi) {
            if (base.getCode().equals("200")) {
                ShouYi shouYi = (ShouYi) base.getResult();
                // The page total comes from each reply and is what onLoadMore compares page
                // against.
                pageCount = shouYi.getData().getCount();

                if (shouYi.getData().getList() != null) {
                    List<Object> objects = new ArrayList<>();
                    objects.addAll(shouYi.getData().getList());
                    if (page == 1) {
                        // The flag is false only when page equals pageCount. For example, page 2
                        // of 2 passes false and page 1 of 3 passes true.
                        rvJiFen.setData(objects, page == pageCount ? false : true);
                    } else {
                        rvJiFen.addData(objects, page == pageCount ? false : true);
                    }
                } else {
                    // A null list clears the rows whatever the current page is, including during
                    // load-more.
                    rvJiFen.setData(null);
                }
            } else {
                // For a non-200 code, the server message goes to initReturnBack and the rows stay
                // as they were.
                initReturnBack(base.getMessage());
            }

        }
    }


    private void showDateTimeSelectDialog() {

        // The same pattern formats both the current time and the picked time, so years gets a
        // four-digit year, a hyphen and a two-digit month.
        final SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        final String currentTime = sf.format(new Date(System.currentTimeMillis()));

        TimePickerDialog monthPickerDialog = new TimePickerDialog.Builder()
                .setType(Type.ALL)
                .setType(Type.YEAR_MONTH)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择")
                .setYearText("年")
                .setMonthText("月")
                .setTitleStringId("选择日期")
                .setThemeColor(getResources().getColor(R.color.green))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        String text = sf.format(millseconds);
                        if (!TextUtils.isEmpty(currentTime)) {
                            years = text;
                            // a new month starts again at the first page
                            page = 1;
                            new API(JiFenDetailsActivity.this, ShouYi.getClassType()).shouYi(page, years);
                        }
                    }
                }).build();
        // The dialog is shown as a fragment under the tag "YEAR_MONTH".
        monthPickerDialog.show(getSupportFragmentManager(), "YEAR_MONTH");
    }
}
