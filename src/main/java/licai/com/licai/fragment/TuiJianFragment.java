/*
 * Shows a paged, pull-to-refresh list of posts, each with avatar, name, time, text, up to four
 * images, a comment count and a like state. Refresh requests page 1 through API.placrdlist, and
 * load-more asks for the next page while rightPage is below rightPagecount. Every reply comes back
 * through onCompleteData, which replaces or appends rows according to rightPage. One bottom
 * comment popup is built once in initView and shared by all rows: a row's comment icon stores that
 * row's id in aid and dims the window, and the popup's publish button sends the typed text against
 * aid. A like tap flips the row's like state and count locally, then sends API.Give.
 */
package licai.com.licai.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseFragment;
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
import licai.com.licai.activity.ImagePreViewActivity;
import licai.com.licai.activity.MarketDetailsActivity;
import licai.com.licai.activity.PublishActivity;
import licai.com.licai.model.PlacrdList;
import licai.com.licai.net.API;

/**
 * 推荐
 */

public class TuiJianFragment extends BaseFragment {

    /**
     * Set from data.count of the last successful list reply and used as the page limit: load-more
     * stops once rightPage reaches it, and onCompleteData reports that more pages remain while
     * rightPage differs from it.
     */
    private int rightPagecount;
    @BindView(R.id.recyclerview_tuijianfragment)
    RefreshRecyclerView rvTuijian;     //推荐
    /**
     * Read from the hosting activity's intent and passed to every list request; getStringExtra
     * gives null when the extra is absent.
     */
    private String keyWord;
    /**
     * Like state used by the like button; read from the tapped row's is_dian on every tap.
     */
    private boolean isLiked = true;
    @BindView(R.id.parent)
    View parent;
    /**
     * Built once in initView; the comment icon of every row opens this same popup.
     */
    PopupWindow mPopupWindow;          //对 话框
    /**
     * Like count used by the like button; read from the tapped row's dcount on every tap.
     */
    int count;
    /**
     * Id of the row whose comment icon was tapped last, as a string; it stays null until such a
     * tap, and publish always sends its comment against this value.
     */
    private String aid;
    private String commentText;
    private TextView tv_publish;
    /**
     * The activity window's attributes, kept so alpha can be set to 0.5 while the popup shows and
     * back to 1 when it closes.
     */
    private WindowManager.LayoutParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.frament_tuijian;
    }

    /**
     * Current page, starting at 1; refresh resets it, load-more increments it, and onCompleteData
     * reads it to choose between replacing and appending rows.
     */
    int rightPage = 1;

    @Override
    protected void initView() {
        params = getActivity().getWindow().getAttributes();
        keyWord = getActivity().getIntent().getStringExtra("keyWord");
        //对话框
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.comment_layout, null);
        //实例化相关控件
        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        ImageView imgPublish = popupView.findViewById(R.id.img_publish);
        ImageView imgClose = popupView.findViewById(R.id.close_icon);
        tv_publish = popupView.findViewById(R.id.tv_publish);
        NoEmojiEditText commentInput = popupView.findViewById(R.id.comment_publish);
        // The close icon dismisses the popup and restores full window opacity.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    params.alpha = 1f;
                    getActivity().getWindow().setAttributes(params);
                }
            }

        });
//        点击屏幕和按下后退键  PopupWindow消失
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    params.alpha = 1f;
                    getActivity().getWindow().setAttributes(params);
                }
            }
        });
        //设置布局
        rvTuijian.setAdapter(R.layout.item_recyclerview_tuijian, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object object) {
                // Rows are the ListBean objects that onCompleteData puts into the items list.
                final PlacrdList.DataBean.ListBean model=(PlacrdList.DataBean.ListBean)object;
               CircleImageView imgHead = holder.getView(R.id.img_head);
                Glide.with(TuiJianFragment.this).load(model.getAvator()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgHead);
               holder.setText(R.id.tv_name,model.getMember_name());
               holder.setText(R.id.tv_time,model.getAddtime());
               holder.setText(R.id.tv_content,model.getContent());
               ImageView imgFirst = holder.getView(R.id.img);
               ImageView imgSecond = holder.getView(R.id.img2);
               ImageView imgThird = holder.getView(R.id.img3);
               ImageView imgFourth = holder.getView(R.id.img4);
                //对话框
                ImageView img_comment = holder.getView(R.id.im_comment);
                img_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Shows the shared popup at the bottom of parent and dims the activity
                        // behind it.
                        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                        params.alpha = 0.5f;
                        getActivity().getWindow().setAttributes(params);
                       aid= ""+model.getId();
                    }
                });
                // tv_publish belongs to the single popup, so each bind replaces its listener and
                // only the one set last is active; it does not use its own row, because it sends
                // against the aid field.
                tv_publish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentText = Tool.getTextViewContent(commentInput);
                        // Empty text shows a toast and sends nothing.
                        if (TextUtils.isEmpty(commentText)) {
                            showToast("请您填写评论内容");
                        } else {
                            // The reply arrives in onCompleteData with tag leaveqMsg; the third
                            // argument is always empty here.
                            new API(TuiJianFragment.this, Base.getClassType()).leavingMessage(commentText, aid, "");
                        }
                    }
                });

                //图片
               final String[] imageNames = TextUtils.isEmpty(model.getIcon()) ? new String[0] : model.getIcon().split(",");

                // icon is a comma-separated list of file names (empty: no images). Each of the four
                // slots opens the preview at its own index and passes the whole array.
                imgFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImagePreViewActivity.class);
                        intent.putExtra("curPosition", 0);
                        intent.putExtra("imgIds", imageNames);
                        startActivity(intent);
                    }
                });
                imgSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImagePreViewActivity.class);
                        intent.putExtra("curPosition", 1);
                        intent.putExtra("imgIds", imageNames);
                        startActivity(intent);
                    }
                });
                imgThird.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImagePreViewActivity.class);
                        intent.putExtra("curPosition", 2);
                        intent.putExtra("imgIds", imageNames);
                        startActivity(intent);
                    }
                });
                imgFourth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImagePreViewActivity.class);
                        intent.putExtra("curPosition", 3);
                        intent.putExtra("imgIds", imageNames);
                        startActivity(intent);
                    }
                });
                // Slot i is visible only when more than i names exist. With two names, the first
                // two slots load and the third and fourth are GONE; names past the fourth are
                // never shown but still reach the preview.
                if (imageNames.length > 0) {
                    imgFirst.setVisibility(View.VISIBLE);
                    Glide.with(TuiJianFragment.this).load("http://img.example/" + imageNames[0]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgFirst);
                } else {
                    imgFirst.setVisibility(View.GONE);
                }
                if (imageNames.length > 1) {
                    imgSecond.setVisibility(View.VISIBLE);
                    Glide.with(TuiJianFragment.this).load("http://img.example/" + imageNames[1]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgSecond);
                } else {
                    imgSecond.setVisibility(View.GONE);
                }
                if (imageNames.length > 2) {
                    imgThird.setVisibility(View.VISIBLE);
                    Glide.with(TuiJianFragment.this).load("http://img.example/" + imageNames[2]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgThird);
                } else {
                    imgThird.setVisibility(View.GONE);
                }
                if (imageNames.length > 3) {
                    imgFourth.setVisibility(View.VISIBLE);
                    Glide.with(TuiJianFragment.this).load("http://img.example/" + imageNames[3]).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgFourth);
                } else {
                    imgFourth.setVisibility(View.GONE);
                }
                // The comment count is shown as given and is not changed when a comment is
                // published here.
                holder.setText(R.id.tv_pinglun,""+model.getCommentcount());
                 ImageView imgdianzan = holder.getView(R.id.img_diazan);
                // Only "1" counts as liked; any other value shows the unliked icon.
                if (model.getIs_dian().equals("1")){
                    isLiked=true;
                    imgdianzan.setImageResource(R.mipmap.dianzan);
                }else {
                    isLiked=false;
                    imgdianzan.setImageResource(R.mipmap.weizan);
                }

                holder.setText(R.id.tv_dianzan,model.getDcount());
                // dcount must hold a whole number, since Integer.parseInt throws on anything else.
                count=Integer.parseInt(model.getDcount());
                //详情
                holder.setOnClickListener(R.id.details, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        model.getId();
                        Intent intent = new Intent(getContext(), MarketDetailsActivity.class);
                        intent.putExtra("29593",model.getId()+"");
                        goActivity(intent);
                    }
                });
                //点赞
                holder.setOnClickListener(R.id.img_diazan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Updates the icon and count on screen, and in the row's model, before the
                        // request is sent. An unlike never shows less than 0: a count of 0 displays
                        // "0" and stays 0.
                        isLiked = model.getIs_dian().equals("1");
                        count = Integer.parseInt(model.getDcount());
                        // Worked through: dcount "5" and liked leads to unliked showing 4; dcount
                        // "5" and not liked leads to liked showing 6; dcount "0" and liked leads
                        // to unliked showing 0.
                        if(isLiked)
                        {
                            isLiked=false;
                            imgdianzan.setImageResource(R.mipmap.weizan);
                            if (count-1<0){
                                holder.setText(R.id.tv_dianzan, "0");
                            }else {
                                count=count-1;
                                holder.setText(R.id.tv_dianzan,  count+"");
                            }

                        }
                        else
                        {   isLiked=true;
                            count=count+1;
                            imgdianzan.setImageResource(R.mipmap.dianzan);
                            holder.setText(R.id.tv_dianzan,  count+"");

                        }
                        // Writes the new state back into the row's model, so a rebind or the next
                        // tap sees it; unliked is stored as "2".
                        model.setIs_dian(isLiked ? "1" : "2");
                        model.setDcount(count + "");
                        new API(TuiJianFragment.this,Base.getClassType()).Give(model.getId()+"");
                    }
                });
            }

        });
        //请求数据
        rvTuijian.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onCompleteData replace the whole list rather than
                // append to it.
                rightPage = 1;
                new API(TuiJianFragment.this, PlacrdList.getClassType()).placrdlist(rightPage, "", keyWord);

            }

            @Override
            public void onLoadMore() {
                // Does nothing once the last known page is loaded, so at the end of the list no
                // request goes out.
                if (rightPagecount > rightPage) {
                    rightPage++;
                    new API(TuiJianFragment.this, PlacrdList.getClassType()).placrdlist(rightPage, "", keyWord);
                }
            }
        });
        //item
        rvTuijian.addItemDecoration(new ItemDecoration(10, 0xfff5f5f5));
        //加载开始数据
        rvTuijian.setRefreshing(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The refresh state is set again each time the fragment resumes.
        rvTuijian.setRefreshing(true);
        // Requests dark status bar icons and lets the layout extend behind the status bar.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    //点击发布
    @OnClick(R.id.img_tuijianfragment)
    public void onViewClicked() {
        goActivity(PublishActivity.class);
    }

    @Override
    public void onCompleteData(Base base, int tag) {
        // Every reply, whatever its tag or code, first hides the loading dialog and stops the
        // refresh indicator.
        super.onCompleteData(base, tag);
        closeLoadingDialog();  //加载数据消失
        if (null != rvTuijian) {
            rvTuijian.setRefreshing(false);
        }
        switch (tag) {
            case API.whichAPI.placrdlist:      //发布圈子列表
                if (base.getCode().equals("200")) {
                    PlacrdList placrdList=(PlacrdList)base.getResult();
                    // The count is stored before the list is checked, so even an empty reply
                    // updates the page limit.
                    rightPagecount = placrdList.getData().getCount();
                    List<PlacrdList.DataBean.ListBean> list=placrdList.getData().getList();
                    if (null != list) {
                        if (list.size() != 0) {
                            List<Object> items = new ArrayList<>();
                            items.addAll(list);
                            // Page 1 replaces the rows and later pages append. The flag is true
                            // while rightPage differs from rightPagecount; with a count of 3,
                            // pages 1 and 2 report more to load and page 3 does not.
                            if (rightPage == 1) {
                                if (rvTuijian != null) {
                                    rvTuijian.setData(items, rightPage != rightPagecount);
                                }
                            } else if (rvTuijian != null) {
                                rvTuijian.addData(items, rightPage != rightPagecount);
                            }
                        } else {                //返回数据大小为空
                            // An empty or missing list on page 1 shows the empty state; on a later
                            // page it leaves the current rows as they are.
                            if (rightPage == 1 && rvTuijian != null) {
                                rvTuijian.setData(null);    //加载空数据图片
                            }
                        }
                    } else {
                        if (rightPage == 1 && rvTuijian != null) {
                            rvTuijian.setData(null);    //加载空数据图片
                        }

                    }
                } else {
                    // Any code other than "200" passes the server message to initReturnBack.
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.leaveqMsg:      //圈子评论留言
                if (base.getCode().equals("200")) {
                    // After a comment succeeds, the list reloads from page 1 and the popup
                    // closes. Its dismiss listener restores alpha.
                    rvTuijian.setRefreshing(true);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;


        }
    }
}
