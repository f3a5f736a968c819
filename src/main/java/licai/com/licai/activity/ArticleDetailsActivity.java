/*
 * Shows a paged, pull-to-refresh list of posts matching the "keyWord" intent extra, with per-row
 * like toggling and one shared popup for writing comments. Refresh and load-more call placrdlist
 * with the current page. onCompleteData then replaces the list on page 1 or appends later pages.
 * The comment popup is built once in initView: a row's comment icon records that row's id in aid
 * and dims the window, and publishing posts the text against aid. The list is put into its
 * refreshing state in initView, in onResume and after a comment is accepted.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;
import licai.com.licai.Utils.NoEmojiEditText;
import licai.com.licai.model.PlacrdList;
import licai.com.licai.net.API;

public class ArticleDetailsActivity extends BaseActivity {


    /**
     * Current page, starting at 1; onRefresh resets it and onLoadMore advances it.
     */
    int page = 1;
    private String keyWord;
    @BindView(R.id.recyclerview_sou)
    RefreshRecyclerView rvTuijian;
    /**
     * Page count from the last list reply; load-more stops once page reaches it.
     */
    private int pageCount;
    private String commentText;
    /**
     * Shared by every row and overwritten on each bind, so the like handler rereads the row's own
     * state instead of relying on this field.
     */
    private boolean isLiked = true;
    int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;
    }
    @Override
    protected void initView() {
        // Kept so the popup handlers can change the window's alpha: 0.5 while the popup shows, 1
        // after it closes.
        params = getWindow().getAttributes();
        keyWord = getIntent().getStringExtra("keyWord");
        // A focusable popup, so its text field can take input. Its views are looked up once here
        // and reused for every row.
        mPopupWindow = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.comment_layout, null), ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView imgPublish = mPopupWindow.getContentView().findViewById(R.id.img_publish);
        ImageView closeIcon = mPopupWindow.getContentView().findViewById(R.id.close_icon);
        tv_publish = mPopupWindow.getContentView().findViewById(R.id.tv_publish);
        NoEmojiEditText commentEditText = mPopupWindow.getContentView().findViewById(R.id.comment_publish);
        // 监听
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            }
        });
        // Also restores full brightness when the popup closes by some other route than the close
        // icon.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);

                }
            }
        });
        rvTuijian.setAdapter(R.layout.item_recyclerview_tuijian, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                PlacrdList.DataBean.ListBean listBean = (PlacrdList.DataBean.ListBean) item;
                CircleImageView headImage = holder.getView(R.id.img_head);
                Glide.with(ArticleDetailsActivity.this).load(listBean.getAvator()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(headImage);
                holder.setText(R.id.tv_name, listBean.getMember_name());
                holder.setText(R.id.tv_time, listBean.getAddtime());
                holder.setText(R.id.tv_content, listBean.getContent());
                ImageView iconImage = holder.getView(R.id.img);
                ImageView comment = holder.getView(R.id.im_comment);
                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which row is being commented on; the publish handler reads this
                        // field.
                        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                        aid = listBean.getId() + "";
                    }


                });
                // Reassigned on every bind, but the listener reads the aid field. So whichever
                // listener is current posts for the row whose comment icon was tapped last. Empty
                // text only shows a toast.
                tv_publish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentText = Tool.getTextViewContent(commentEditText);
                        if (TextUtils.isEmpty(commentText)) {
                            showToast("请您填写评论内容");
                        } else {
                            new API(ArticleDetailsActivity.this, Base.getClassType()).leavingMessage(commentText, aid, "");
                        }
                    }

                });

                if (!TextUtils.isEmpty(listBean.getIcon())) {
                    iconImage.setVisibility(View.VISIBLE);
                    Glide.with(ArticleDetailsActivity.this).load(listBean.getIcon()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iconImage);

                } else {
                    iconImage.setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_pinglun, listBean.getCommentcount() + "");
                ImageView imgdianzan = holder.getView(R.id.img_diazan);
                // "1" means the user has liked the post; any other value shows the not-liked icon.
                if (listBean.getIs_dian().equals("1")) {
                    isLiked = true;
                    imgdianzan.setImageResource(R.mipmap.dianzan);
                } else {
                    isLiked = false;
                    imgdianzan.setImageResource(R.mipmap.weizan);
                }
                holder.setText(R.id.tv_dianzan, listBean.getDcount());
                // dcount must be a decimal integer string for parseInt.
                count = Integer.parseInt(listBean.getDcount());
                holder.setOnClickListener(R.id.details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listBean.getId();
                        Intent intent = new Intent(ArticleDetailsActivity.this, MarketDetailsActivity.class);
                        // Passes the post id to the detail screen as a string extra.
                        intent.putExtra("29593", "" + listBean.getId());
                        goActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.img_diazan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the state from this row's bean, because isLiked and count are
                        // shared across all rows.
                        isLiked = listBean.getIs_dian().equals("1");
                        count = Integer.parseInt(listBean.getDcount());
                        if (isLiked) {
                            isLiked = false;
                            imgdianzan.setImageResource(R.mipmap.weizan);
                            // Unliking never shows a count below zero: with a count of 0 the label
                            // is set to "0" and count stays 0, while "5" becomes 4.
                            if ((count - 1) < 0) {
                                holder.setText(R.id.tv_dianzan, "0");
                            } else {
                                count = count - 1;
                                holder.setText(R.id.tv_dianzan, count + "");
                            }
                        } else {
                            // Liking adds one, so "5" becomes 6 and is_dian becomes "1".
                            isLiked = true;
                            count = count + 1;
                            imgdianzan.setImageResource(R.mipmap.dianzan);
                            holder.setText(R.id.tv_dianzan, count + "");
                        }
                        // Writes the new state back into the bean so a later rebind of this row
                        // shows it; unliked is stored as "2".
                        listBean.setIs_dian(isLiked ? "1" : "2");
                        listBean.setDcount(count + "");
                        // Sent after the local update on every tap, whichever way the like was
                        // toggled.
                        new API(ArticleDetailsActivity.this, Base.getClassType()).Give("" + listBean.getId());
                    }
                });

            }
        });


        rvTuijian.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                new API(ArticleDetailsActivity.this, PlacrdList.getClassType()).placrdlist(page, "", keyWord);
            }

            @Override
            public void onLoadMore() {
                // Example: with a pageCount of 3, pages 2 and 3 load, and a load-more at page 3
                // does nothing.
                if (pageCount > page) {
                    page++;
                    new API(ArticleDetailsActivity.this, PlacrdList.getClassType()).placrdlist(page, "", keyWord);
                }
            }
        });
        rvTuijian.addItemDecoration(new ItemDecoration(10, 0xFFF5F5F5));
        rvTuijian.setRefreshing(true);
    }
    private String aid;
    private TextView tv_publish;
    PopupWindow mPopupWindow;
    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen puts the list into its refreshing state again and reapplies the
        // full-screen layout and light status bar flags.
        rvTuijian.setRefreshing(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @OnClick(R.id.img_bank)
    public void onViewClicked() {

        onBackKey();
    }
    @BindView(R.id.parent)
    View parent;
    private WindowManager.LayoutParams params;
    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        // Every reply ends the refresh indicator, including error replies.
        if (rvTuijian != null){
            rvTuijian.setRefreshing(false);
        }
        switch (whichAPI) {
            case API.whichAPI.placrdlist:
                if (base.getCode().equals("200")) {
                    PlacrdList placrdList = (PlacrdList) base.getResult();
                    pageCount = placrdList.getData().getCount();
                    List<PlacrdList.DataBean.ListBean> buyDetailsList = placrdList.getData().getList();
                    if (buyDetailsList != null) {
                        if (buyDetailsList.size() != 0) {
                            List<Object> objectList = new ArrayList<>();
                            objectList.addAll(buyDetailsList);
                            if (page == 1) {
                                // The second argument is true while pages remain, that is, until
                                // page equals pageCount. Page 1 replaces the data and later pages
                                // append to it.
                                rvTuijian.setData(objectList, page == pageCount ? false : true);
                            } else {
                                rvTuijian.addData(objectList, page == pageCount ? false : true);
                            }
                        } else {
                            // An empty or missing list clears the screen only on page 1; on later
                            // pages the rows already shown stay.
                            if (page == 1) {
                                rvTuijian.setData(null);
                            }
                        }
                    } else {
                        if (page == 1) {
                            rvTuijian.setData(null);
                        }
                    }


                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.leaveqMsg:
                if (base.getCode().equals("200")) {
                    // After a comment is accepted, the list goes back into its refreshing state
                    // and the popup closes. Closing fires the dismiss listener, which restores the
                    // window alpha.
                    rvTuijian.setRefreshing(true);
                    if (mPopupWindow!=null){
                        mPopupWindow.dismiss();
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }


}
