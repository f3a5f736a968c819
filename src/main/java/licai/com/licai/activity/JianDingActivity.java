/*
 * Shows a paged, pull-to-refresh list of JianDing entries from API.jianding. Each row shows an
 * avatar, a name and one of two state labels, and tapping it opens PostDetailsActivity for that
 * member. Requests come from initView and from the refresh and load-more listeners. Replies come
 * back in onCompleteData, which reads page to decide whether to replace or append, and updates
 * pageCount for the next load-more check.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;
import licai.com.licai.model.JianDing;
import licai.com.licai.net.API;

//鉴定界面
public class JianDingActivity extends BaseActivity {

    @BindView(R.id.reyclerview_JianDingActivity)
    RefreshRecyclerView rvJianDing;
    int page = 1;
    private int pageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jian_ding;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(JianDingActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(JianDingActivity.this, true, true);
        // Page 1 is requested right away, before the adapter is set. Its reply is handled later in
        // onCompleteData.
        new API(JianDingActivity.this, JianDing.getClassType()).jianding(page);
        rvJianDing.setAdapter(R.layout.item_recyclerview_rvjianding, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                final JianDing.ListBean listBean = (JianDing.ListBean) item;
                CircleImageView avatar = holder.getView(R.id.cimg_head);
                // Glide shows default_image while loading and also when the avatar fails to load.
                Glide.with(JianDingActivity.this).load(listBean.getAvator()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(avatar);
                holder.setText(R.id.tv_name, listBean.getMember_name());
                TextView state = holder.getView(R.id.tv_state);
                TextView state1 = holder.getView(R.id.tv_state1);
                // Exactly one of the two labels is visible: tv_state for status 2, and tv_state1
                // for any other status.
                if (listBean.getStatus() == 2) {
                    state.setVisibility(View.VISIBLE);
                    state1.setVisibility(View.GONE);
                } else {
                    state.setVisibility(View.GONE);
                    state1.setVisibility(View.VISIBLE);
                }
                holder.setOnClickListener(R.id.item_detial, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JianDingActivity.this, PostDetailsActivity.class);
                        // The member id is sent as a string under the key "29593", together with
                        // isAppraisal true.
                        intent.putExtra("29593", listBean.getMember_id() + "");
                        intent.putExtra("isAppraisal", true);
                        goActivity(intent);
                    }
                });
            }
        });
        rvJianDing.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                new API(JianDingActivity.this, JianDing.getClassType()).jianding(page);
            }

            @Override
            public void onLoadMore() {
                // No request is sent once page has reached pageCount. For example, pageCount 1
                // stops load-more after the first page.
                if (pageCount > page) {
                    page++;
                    new API(JianDingActivity.this, JianDing.getClassType()).jianding(page);
                }
            }
        });
        rvJianDing.addItemDecoration(new ItemDecoration(2, 0xfff5f5f5));
        rvJianDing.setRefreshing(true);
    }

    @OnClick(R.id.img_bank_JianDingActivity)
    public void onViewClicked() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int request) {
        super.onCompleteData(base, request);
        closeLoadingDialog();
        if (rvJianDing != null) {
            // The refresh indicator stops on every reply, whatever the request type.
            rvJianDing.setRefreshing(false);
        }
        // Only request whichAPI.jianding is handled here.
        if (request == API.whichAPI.jianding) {
            if (base.getCode().equals("200")) {
                JianDing jianDing = (JianDing) base.getResult();
                // The total number of pages is read from the reply and used by onLoadMore.
                pageCount = jianDing.getCount();
                if (jianDing.getList() != null) {
                    if (jianDing.getList().size() != 0) {
                        List<Object> objects = new ArrayList<>();
                        objects.addAll(jianDing.getList());
                        if (page == 1) {
                            // The second argument is false only on the last page. For example,
                            // page 3 with pageCount 3 passes false.
                            rvJianDing.setData(objects, page == pageCount ? false : true);
                        } else {
                            rvJianDing.addData(objects, page == pageCount ? false : true);
                        }
                    } else {
                        // An empty or null list clears the rows only on page 1. On later pages the
                        // rows already loaded stay.
                        if (page == 1) {
                            rvJianDing.setData(null);
                        }
                    }
                } else {
                    if (page == 1) {
                        rvJianDing.setData(null);
                    }
                }
            } else {
                initReturnBack(base.getMessage());
            }
        }
    }
}
