/*
 * Shows a paged list of posts for an id passed in the intent, and lets the user comment on a post
 * or like it. Each row shows an avatar, text, up to four images, a comment count and a like count.
 * initView builds a bottom comment popup and the list adapter, then starts a refresh. The refresh
 * listener and onCompleteData share page and pageCount to fill or append rows. A successful
 * comment reloads from page 1 and closes the popup. Opening the popup dims the window by setting
 * alpha 0.5 on the shared params, and closing it sets alpha back to 1.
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

public class LeaveMessageActivity extends BaseActivity {
    @BindView(R.id.bk_re)
    RefreshRecyclerView bkRecyclerView;
    /**
     * The same attributes object is changed on popup open and close, then written back to the
     * window each time.
     */
    private WindowManager.LayoutParams params;
    /**
     * The page count from the last list response. Load-more stops once page reaches it.
     */
    private int pageCount;
    /**
     * Read once from the intent and sent with every list request.
     */
    private String bk_id;
    /**
     * Page last requested. It starts at 1 and a refresh sets it back to 1.
     */
    int page = 1;
    /**
     * Whether the tapped row is liked, read from its model. Like clicks flip it.
     */
    private boolean isLiked = true;
    private String commentText;
    PopupWindow mPopupWindow;
    /**
     * Id of the row whose comment icon was tapped last. The publish button sends its comment
     * against this id.
     */
    private String aid;
    @BindView(R.id.parent)
    View parent;
    private TextView tv_publish;

    /**
     * The like count of the tapped row, read from its model. Like clicks step this value.
     */
    int count;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_message;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_bank_JianBaoJiShiActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same key carries a row's id when opening MarketDetailsActivity.
        bk_id = getIntent().getStringExtra("29593");
        new API(this, PlacrdList.getClassType()).placrdlist(page,bk_id, "");
        params = getWindow().getAttributes();
        View popupView = LayoutInflater.from(this).inflate(R.layout.comment_layout, null);
        // Full width, content height, and focusable (the last argument) so the comment input can
        // receive the keyboard.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView imgpublish = popupView.findViewById(R.id.img_publish);
        ImageView closeicon = popupView.findViewById(R.id.close_icon);
        tv_publish = popupView.findViewById(R.id.tv_publish);
        NoEmojiEditText commentpublish = popupView.findViewById(R.id.comment_publish);
        closeicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            }
        });
        // Any dismissal, not only the close icon, restores alpha 1, so the window is never left
        // dimmed after the popup closes.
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
        bkRecyclerView.setAdapter(R.layout.item_recyclerview_tuijian, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder baseViewHolder, Object item) {
                // Rows are passed to the view as plain objects by onCompleteData and cast back
                // here.
                PlacrdList.DataBean.ListBean listBean= (PlacrdList.DataBean.ListBean) item;
                CircleImageView imgHead = baseViewHolder.getView(R.id.img_head);
                Glide.with(LeaveMessageActivity.this).load(listBean.getAvator()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgHead);
                baseViewHolder.setText(R.id.tv_name,listBean.getMember_name());
                baseViewHolder.setText(R.id.tv_time,listBean.getAddtime());
                baseViewHolder.setText(R.id.tv_content, listBean.getContent());
                ImageView img = baseViewHolder.getView(R.id.img);
                ImageView img2 = baseViewHolder.getView(R.id.img2);
                ImageView img3 = baseViewHolder.getView(R.id.img3);
                ImageView img4 = baseViewHolder.getView(R.id.img4);
                /**
                 * 评论
                 */
                ImageView im_comment=baseViewHolder.getView(R.id.im_comment);
                // Shows the popup anchored to the bottom of parent and records this row's id in
                // aid.
                im_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                        //当弹出Popupwindow时，背景变半透明
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                        aid= listBean.getId()+"";

                    }
                });
                // The one publish button gets a new listener on each row bind. Because it sends
                // aid rather than this row's id, a comment goes to the row whose comment icon was
                // tapped. Empty text shows a toast and sends nothing.
                tv_publish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentText = Tool.getTextViewContent(commentpublish);
                        if (TextUtils.isEmpty(commentText)){
                            showToast("请您填写评论内容");
                        }else{
                            new API(LeaveMessageActivity.this,Base.getClassType()).leavingMessage(commentText, aid, "");
                        }
                    }
                });

                // Icon holds comma-separated image names, and null or empty gives none. For
                // example "a.jpg,b.jpg" gives two names, so slots 1 and 2 show and slots 3 and 4
                // hide.
                String[] imgNames = TextUtils.isEmpty(listBean.getIcon()) ? new String[0] : listBean.getIcon().split(",");
                // Each slot opens the preview with the full name list and its own index as the
                // start position. Tapping the third image passes 2.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LeaveMessageActivity.this, ImagePreViewActivity.class);
                        intent.putExtra("curPosition",0);
                        intent.putExtra("imgIds",imgNames);
                        startActivity(intent);
                    }
                });
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LeaveMessageActivity.this, ImagePreViewActivity.class);
                        intent.putExtra("curPosition",1);
                        intent.putExtra("imgIds",imgNames);
                        startActivity(intent);
                    }
                });
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LeaveMessageActivity.this, ImagePreViewActivity.class);
                        intent.putExtra("curPosition",2);
                        intent.putExtra("imgIds",imgNames);
                        startActivity(intent);
                    }
                });
                img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LeaveMessageActivity.this, ImagePreViewActivity.class);
                        intent.putExtra("curPosition",3);
                        intent.putExtra("imgIds",imgNames);
                        startActivity(intent);
                    }
                });
                // A slot is shown only when imgNames has an entry at its index. Otherwise it is
                // hidden, so recycled rows never keep an old image.
                if (imgNames.length > 0) {
                    img.setVisibility(View.VISIBLE);
                    // Names are appended to a fixed host prefix to form the load address.
                    Glide.with(LeaveMessageActivity.this).load("http://www.images.example/" + imgNames[0]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img);
                } else {
                    img.setVisibility(View.GONE);
                }
                if (imgNames.length > 1) {
                    img2.setVisibility(View.VISIBLE);
                    Glide.with(LeaveMessageActivity.this).load("http://www.images.example/" + imgNames[1]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img2);
                } else {
                    img2.setVisibility(View.GONE);
                }
                if (imgNames.length > 2) {
                    img3.setVisibility(View.VISIBLE);
                    Glide.with(LeaveMessageActivity.this).load("http://www.images.example/" + imgNames[2]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img3);
                } else {
                    img3.setVisibility(View.GONE);
                }
                if (imgNames.length > 3) {
                    img4.setVisibility(View.VISIBLE);
                    Glide.with(LeaveMessageActivity.this).load("http://www.images.example/" + imgNames[3]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img4);
                } else {
                    img4.setVisibility(View.GONE);
                }
            baseViewHolder.setText(R.id.tv_pinglun,listBean.getCommentcount()+"");

           ImageView imgdianzan = baseViewHolder.getView(R.id.img_diazan);
           // "1" means liked, and any other value shows the unliked icon. getIs_dian must not be
           // null here, or equals throws.
           if(listBean.getIs_dian().equals("1")){
               isLiked = true;
               imgdianzan.setImageResource(R.mipmap.dianzan);
           }else{
               isLiked =false;
               imgdianzan.setImageResource(R.mipmap.weizan);
           }
            baseViewHolder.setText(R.id.tv_dianzan,listBean.getDcount());
            // getDcount must hold a decimal integer string. Otherwise parseInt throws
            // NumberFormatException during binding.
            count = Integer.parseInt(listBean.getDcount());
                // Opens the details screen with this row's id under the same key this activity
                // reads its own id from.
                baseViewHolder.setOnClickListener(R.id.details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listBean.getId();
                        Intent intent = new Intent(LeaveMessageActivity.this, MarketDetailsActivity.class);
                        intent.putExtra("29593", listBean.getId()+"");
                        goActivity(intent);
                    }
                });


                // The toggle reads the state from this row's model, not from the shared fields, so
                // each row toggles from its own data. Unliking floors the count at 0: 5 becomes 4,
                // and 0 stays 0. Liking adds 1, so 4 becomes 5.
                baseViewHolder.setOnClickListener(R.id.img_diazan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLiked = listBean.getIs_dian().equals("1");
                        count = Integer.parseInt(listBean.getDcount());
                        if (isLiked){
                            isLiked = false;
                            imgdianzan.setImageResource(R.mipmap.weizan);
                            if (count-1<0){
                                baseViewHolder.setText(R.id.tv_dianzan,"0");
                            }else {
                                count--;
                                baseViewHolder.setText(R.id.tv_dianzan,count+"");
                            }


                        }else{
                            isLiked = true;
                            count++;
                            imgdianzan.setImageResource(R.mipmap.dianzan);
                            baseViewHolder.setText(R.id.tv_dianzan,count+"");

                        }
                        // Writing the state back keeps it when the row is rebound after scrolling.
                        // "2" marks unliked.
                        listBean.setIs_dian(isLiked ? "1" : "2");
                        listBean.setDcount(count + "");
                        // The same request, carrying only the row id, is sent both to like and to
                        // unlike.
                        new API(LeaveMessageActivity.this, Base.getClassType()).Give(listBean.getId()+"");

                    }
                });
            }
        });
        // A refresh always goes back to page 1. Load-more runs only while page is below
        // pageCount. With a count of 3, pages 2 and 3 load and further calls do nothing.
        bkRecyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                new API(LeaveMessageActivity.this, PlacrdList.getClassType()).placrdlist(page,bk_id, "");
            }

            @Override
            public void onLoadMore() {
                if (pageCount > page) {
                    page++;
                    new API(LeaveMessageActivity.this, PlacrdList.getClassType()).placrdlist(page,bk_id, "");
                }
            }
        });
        bkRecyclerView.addItemDecoration(new ItemDecoration(10, 0xfff5f5f5));
        bkRecyclerView.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        closeLoadingDialog();
        if (bkRecyclerView != null)
            bkRecyclerView.setRefreshing(false);
        switch (requestCode) {
            case API.whichAPI.placrdlist:
                if (data.getCode().equals("200")) {
                    PlacrdList placrdList = (PlacrdList) data.getResult();
                    // pageCount is updated from every successful page, so load-more always checks
                    // the latest count.
                    pageCount = placrdList.getData().getCount();
                    List<PlacrdList.DataBean.ListBean> list = placrdList.getData().getList();
                    // A null or empty list clears the view only on page 1. On later pages the rows
                    // already shown stay.
                    if (list == null) {
                        if (page == 1) {
                            bkRecyclerView.setData(null);
                        }
                    } else if (list.size() != 0) {

                        // Copied into an Object list for the view. setHolder casts each item back
                        // to ListBean.
                        List<Object> objectList = new ArrayList<>();
                        objectList.addAll(list);
                        if (page == 1) {
                            // The flag is false only when the page just loaded equals
                            // pageCount. For example, page 2 of 2 passes false.
                            bkRecyclerView.setData(objectList, page != pageCount);
                        } else {
                            // Later pages append to the rows already shown.
                            bkRecyclerView.addData(objectList, page != pageCount);
                        }
                    } else {
                        if (page == 1) {
                            bkRecyclerView.setData(null);
                        }
                    }
                } else {
                    // Non-200 codes pass the server message to initReturnBack.
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.leaveqMsg:
                if (data.getCode().equals("200")) {
                    // The list reloads from page 1, as a pull-to-refresh does.
                    bkRecyclerView.setRefreshing(true);
                    // dismiss also runs the dismiss listener, which restores the window alpha to
                    // 1.
                    if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bkRecyclerView.setRefreshing(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
