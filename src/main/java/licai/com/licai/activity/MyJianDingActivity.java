/*
 * Shows the signed-in user's jianding records as a paged list in a RefreshRecyclerView, loaded
 * through API.myjianding, with each response handled in onCompleteData. initView sets how each row
 * is drawn, connects pull-to-refresh and load-more to the shared page field, and asks for the
 * first page. Each successful response stores pageCount, then either replaces the rows (page 1) or
 * appends them. Tapping a row opens PostDetailsActivity for that member with isAppraisal set, and
 * the back image calls onBackKey.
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

public class MyJianDingActivity extends BaseActivity {

    @BindView(R.id.reyclerview_MyJianDingActivity)
    RefreshRecyclerView rvMyJianDing;

    /**
     * Value of getCount() from the last whichAPI.myjianding response; onLoadMore only asks for another page
     * while it is greater than page.
     */
    private int pageCount;
    /**
     * The page most recently requested. onRefresh resets it to 1 and onLoadMore increments it
     * before each call, and onCompleteData reads it to choose between setData and addData, so it
     * has to keep the requested value until that page's response arrives.
     */
    int page = 1;
    private String userType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jian_ding;
    }

    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus( this, true,true);

        userType = getIntent().getStringExtra("userType");

        //请求数据
        new API(this, JianDing.getClassType()).myjianding(page);
        // Rows come only from the lists onCompleteData passes in, which hold JianDing.ListBean
        // items, so the cast in setHolder depends on that staying true.
        rvMyJianDing.setAdapter(R.layout.item_recyclerview_rvjianding, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder helper, Object item) {
                //获取到实例
                JianDing.ListBean listBean = (JianDing.ListBean) item;
                // 初始化头像
                CircleImageView headIcon = helper.getView(R.id.cimg_head);
                // Glide shows default_image while the avatar loads and also when the load fails.
                Glide.with(MyJianDingActivity.this)
                        .load(listBean.getAvator())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(headIcon);
                helper.setText(R.id.tv_name, listBean.getMember_name());
                TextView tv_state = helper.getView(R.id.tv_state);
                TextView tv_state1 = helper.getView(R.id.tv_state1);
                // Status 2 shows tv_state and hides tv_state1, and every other status does the
                // reverse. Setting both views every time keeps a recycled row from showing the
                // previous row's label.
                if (listBean.getStatus() == 2){
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state1.setVisibility(View.GONE);
                }else {
                    tv_state.setVisibility(View.GONE);
                    tv_state1.setVisibility(View.VISIBLE);
                }
                helper.setOnClickListener(R.id.item_detial, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyJianDingActivity.this, PostDetailsActivity.class);
                        // The member id becomes a String by concatenation and goes under the key
                        // "29593", together with isAppraisal set to true.
                        intent.putExtra("29593",listBean.getMember_id()+"");
                        intent.putExtra("isAppraisal",true);
                        goActivity(intent);
                    }
                });

            }
        });

        //刷新模块
        rvMyJianDing.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, the response goes through setData and replaces the old rows
                // instead of adding to them.
                page = 1;
                new API(MyJianDingActivity.this, JianDing.getClassType()).myjianding(page);
            }

            @Override
            public void onLoadMore() {

                // Example: a response with count 3 leaves page at 1, so load-more raises page to 2
                // and requests it. Once page reaches 3, further load-more calls send nothing.
                if (pageCount > page ) {
                    page++;
                    new API(MyJianDingActivity.this, JianDing.getClassType()).myjianding(page);
                }

            }
        });

        // Adds a row divider in the opaque light grey 0xfff5f5f5.
        rvMyJianDing.addItemDecoration(new ItemDecoration(2, 0xfff5f5f5));
        rvMyJianDing.setRefreshing(true);
    }



    @OnClick(R.id.img_bank_MyJianDingActivity)
    public void onViewClicked() {
        onBackKey();
    }




    @Override
    public void onCompleteData(Base baseResult, int requsetCode) {
        super.onCompleteData(baseResult, requsetCode);
        // Every response, successful or not, closes the loading dialog and stops the refresh
        // indicator. The null check covers a callback that arrives after the bound views were
        // cleared.
        closeLoadingDialog();
        if (rvMyJianDing != null) {
            rvMyJianDing.setRefreshing(false);
        }


        // Only request code whichAPI.myjianding is handled; other codes fall through with no effect.
        switch (requsetCode) {

            case API.whichAPI.myjianding:
                if (baseResult.getCode().equals("200")) {
                    JianDing jianDing = (JianDing) baseResult.getResult();
                    pageCount = jianDing.getCount();
                    if (jianDing.getList() != null) {
                        if (jianDing.getList().size() != 0) {
                            List<Object> list = new ArrayList<>();
                            list.addAll(jianDing.getList());
                            if (page == 1) {
                                // The flag is false only when page equals pageCount. For example,
                                // page 3 with count 3 marks the last page.
                                rvMyJianDing.setData(list, page != pageCount);
                            } else {
                                rvMyJianDing.addData(list, page != pageCount);
                            }
                        } else {
                            // An empty list on page 1 clears the shown rows. On later pages it
                            // leaves the existing rows as they are, and the null-list branch below
                            // follows the same rule.
                            if (page == 1) {
                                rvMyJianDing.setData(null);
                            }
                        }
                    } else {
                        if (page == 1) {
                            rvMyJianDing.setData(null);
                        }
                    }
                } else {
                    // A non-200 code passes the server message to initReturnBack, and the list and
                    // pageCount stay unchanged.
                    initReturnBack(baseResult.getMessage());
                }
                break;

        }
    }

}
