/*
 * Shows the user's team: three summary counts and a paged member list from API.MyTeam.
 * Pull-to-refresh resets page to 1 and requests it, and load-more moves to the next page while
 * hasmore is true. Each successful response refreshes the counts, sets hasmore from the number of
 * rows returned, and replaces or appends rows depending on page. initView sends no request itself;
 * the refresh listener is the only place in this class that calls MyTeam.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.MyTeam;
import licai.com.licai.net.API;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.recycelerview_MyTeamActivity)
    RefreshRecyclerView rvMyTeam;
    /**
     * Shared by the refresh listener and onCompleteData. It holds the page whose response is
     * expected next.
     */
    int page = 1;
    @BindView(R.id.store_count)
    TextView store_count;
    @BindView(R.id.tem_sum)
    TextView tem_sum;
    @BindView(R.id.today_count)
    TextView today_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus( this, true,true);
        rvMyTeam.setAdapter(R.layout.item_recyclerview_myteamactivity, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder helper, Object item) {
                MyTeam.DataBean.ListBean listBean = (MyTeam.DataBean.ListBean) item;
                // Shows the name followed by the level in parentheses, so name "A" with level "3"
                // shows "A(3)". A null value shows as "null" through string concatenation.
                helper.setText(R.id.tv_name,listBean.getMember_name()+"("+listBean.getMember_level()+")");
                helper.setText(R.id.tv_phone,listBean.getMember_mobile());
                // Only the exact string "1" shows 是, and anything else, null included, shows 否.
                // Calling equals on the literal keeps a null value from throwing.
                if ("1".equals(listBean.getMember_wxopenid())){
                    helper.setText(R.id.tv_level, "是");
                }else {
                    helper.setText(R.id.tv_level, "否");
                }
                // Follows the same "1" rule for the zfb field, shown in ali_statu.
                if ("1".equals(listBean.getMember_zfbopenid())){
                    helper.setText(R.id.ali_statu, "是");
                }else {
                    helper.setText(R.id.ali_statu, "否");
                }
            }
        });
        rvMyTeam.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // With page at 1, onCompleteData replaces the list and sets all three counts from
                // the fresh result.
                new API(MyTeamActivity.this, MyTeam.getClassType()).MyTeam(page);

            }

            @Override
            public void onLoadMore() {
                // hasmore comes from the most recent response, so after a short page load-more
                // sends nothing until a refresh.
                if (hasmore) {
                    page++;
                    new API(MyTeamActivity.this, MyTeam.getClassType()).MyTeam(page);
                }
            }
        });
        rvMyTeam.setRefreshing(true);
    }

    @OnClick(R.id.img_bank_MyTeamActivity)
    public void onViewClicked() {
        onBackKey();
    }

    /**
     * Starts true so the first load-more is allowed; each whichAPI.MyTeam response sets it again.
     */
    private boolean hasmore = true;

    @Override
    public void onCompleteData(Base baseResult, int requsetCode) {
        super.onCompleteData(baseResult, requsetCode);
        // Every response, successful or not, closes the loading dialog and stops the refresh
        // indicator. The null check covers a callback after the views were cleared.
        closeLoadingDialog();
        if (rvMyTeam != null) {
            rvMyTeam.setRefreshing(false);
        }
        switch (requsetCode) {
            case API.whichAPI.MyTeam:
                if (baseResult.getCode().equals("200")) {
                    MyTeam model = (MyTeam) baseResult.getResult();
                    // Appending "" turns each count into a String, so setText shows it as text.
                    tem_sum.setText(model.getData().getZcount()+"");
                    store_count.setText(model.getData().getStorecount()+"");
                    today_count.setText(model.getData().getDaycount()+"");
                    List<Object> list = new ArrayList<>();
                    list.addAll(model.getData().getList());

                    // Example: a page with 8 or more rows sets hasmore true and allows the next
                    // load-more. A page with 5 rows sets it false.
                    hasmore = model.getData().getList().size() >= 8;
                    // A refresh resets page to 1, so its result replaces the list.
                    if (page == 1) {
                        rvMyTeam.setData(list, hasmore);
                    } else {
                        rvMyTeam.addData(list, hasmore);
                    }
                } else {
                    // A non-200 code shows the server message. The counts, rows, hasmore and page
                    // stay as they were.
                    initReturnBack(baseResult.getMessage());
                }
                break;
        }
    }
}
