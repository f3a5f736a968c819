/*
 * Shows one market post with its author, text, up to four images and comments, and lets the user
 * comment on it or like it. initView reads the post id from the intent and asks for the details.
 * onCompleteData fills the screen from the result and stores the post's own id in aid. Commenting
 * (the inline send button or the popup's publish) and liking both send aid. On success they fetch
 * the details again, so the counts, list and like state refresh. The popup dims the window while
 * it is open, and every way of closing it restores full opacity through the shared params.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.NoEmojiEditText;
import licai.com.licai.model.MarketDetails;
import licai.com.licai.net.API;

public class MarketDetailsActivity extends BaseActivity {
    @BindView(R.id.img_bank_JianBaoJiShiActivity)
    ImageView img_bank_JianBaoJiShiActivity;
    @BindView(R.id.comment_item)
    NestedRecyclerView commentRecycler;
    @BindView(R.id.content_img)
    ImageView content_img;//图片1
    @BindView(R.id.content_img2)
    ImageView content_img2;//图片2
    @BindView(R.id.content_img3)
    ImageView content_img3;//图片3
    @BindView(R.id.content_img4)
    ImageView content_img4;//图片4
    @BindView(R.id.content)
    TextView content;//内容
    @BindView(R.id.head_icon)
    ImageView head_icon;//头像
    @BindView(R.id.name)
    TextView name;//用户昵称
    @BindView(R.id.time)
    TextView time;//发表时间
    @BindView(R.id.tv_pinglun)
    TextView comment;//评论数
    @BindView(R.id.tv_dianzan)
    TextView like;//点赞数
    @BindView(R.id.send_msg)
    TextView sendMsg;
    @BindView(R.id.comment_publish)
    NoEmojiEditText editText;
    @BindView(R.id.attention_tv)
    TextView attenton;
    @BindView(R.id.heart_img)
    ImageView heartImg;
    private String commentText;//发表的内容
    private String id;//详情的id
    /**
     * Post id taken from the last successful details response; comment and like requests send it,
     * and it stays null until that first response has arrived.
     */
    private String aid;
    PopupWindow mPopupWindow;
    private TextView tv_publish;
    /**
     * Window attributes captured once in initView and reused: alpha goes to 0.5 while the comment
     * popup shows and back to 1 when it closes.
     */
    private WindowManager.LayoutParams params;
    int count;
    /**
     * Flipped locally on each like tap, then overwritten from is_dian whenever a details response
     * carries "1" or "2".
     */
    private boolean isLiked = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_details;
    }

    /**
     * Result of the last successful details request; each refresh replaces it.
     */
    MarketDetails marketDetails;

    @Override
    protected void initView() {
        params = getWindow().getAttributes();
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The post id arrives as an intent extra under this key and is kept for every later
        // refresh of the details.
        id = getIntent().getStringExtra("29593");
        // The request runs asynchronously; its result comes back through onCompleteData under the
        // marketDetials case.
        new API(this, MarketDetails.getClassType()).marketDetials(id);

        // Each comment row shows the avatar, falling back to the default image on failure, plus
        // the text and the author name; items are cast to ListBean, so setData must only be given
        // those.
        commentRecycler.setAdapter(R.layout.comment_item_layout, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int index, BaseViewHolder helper, Object item) {
                MarketDetails.CommentlistBean.ListBean listBean = (MarketDetails.CommentlistBean.ListBean) item;
                ImageView imageView = helper.getView(R.id.commnet_head);
                Glide.with(MarketDetailsActivity.this)
                        .load(listBean.getAvator())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(imageView);
                helper.setText(R.id.commnet_content, listBean.getInfo());
                helper.setText(R.id.commnet_name, listBean.getMember_name());
            }
        });
        /*
            评论弹窗
        */
        View view = LayoutInflater.from(MarketDetailsActivity.this).inflate(R.layout.comment_layout, null);
        // The last argument makes the popup focusable, so its own text field can take keyboard
        // input.
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView img_publish = view.findViewById(R.id.img_publish);
        ImageView close_icon = view.findViewById(R.id.close_icon);
        tv_publish = view.findViewById(R.id.tv_publish);
        // This local view is separate from the activity's bound editText of the same name; the
        // popup's publish reads only this one.
        NoEmojiEditText editText = view.findViewById(R.id.comment_publish);
        // The popup's publish sends the popup's own text, as the inline send_msg does its field's.
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentText = Tool.getTextViewContent(editText);
                if (TextUtils.isEmpty(commentText)) {
                    showToast("请填写回复内容");
                    return;
                }
                new API(MarketDetailsActivity.this, Base.getClassType()).leavingMessage(commentText, aid, "");
            }
        });
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            }
        });

        // Any dismissal, including the one after a successful comment, restores full window
        // opacity the same way the close icon does.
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
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // The loading dialog is closed for every result before the branch is chosen.
        closeLoadingDialog();
        // whichAPI selects which request this result answers; each branch acts only on code "200".
        switch (whichAPI) {
            case API.whichAPI.marketDetials:
                if ("200".equals(base.getCode())) {
                    marketDetails = (MarketDetails) base.getResult();
                    Glide.with(this)
                            .load(marketDetails.getAvator())
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(head_icon);
                    time.setText("" + marketDetails.getAddtime());
                    if (marketDetails.getMember_name() != null) {
                        name.setText(marketDetails.getMember_name().toString());
                    }
                    content.setText(marketDetails.getContent());
                    // The icon value is a comma-separated list of image names, and null or empty
                    // gives no names; e.g. "a.jpg,b.jpg" loads the first two views and hides the
                    // third and fourth.
                    String[] imgNames = TextUtils.isEmpty(marketDetails.getIcon()) ? new String[0] : marketDetails.getIcon().split(",");
                    if (imgNames.length > 0) {
                        // Each name is appended to a fixed base address; any name after the fourth
                        // is ignored.
                        Glide.with(this)
                                .load("http://www.media-host.example/" + imgNames[0])
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(content_img);
                    } else {
                        // Nothing in this class makes a hidden image view visible again, so after
                        // a refresh that returns more images, views hidden earlier stay hidden.
                        content_img.setVisibility(View.GONE);
                    }

                    if (imgNames.length > 1) {
                        Glide.with(this)
                                .load("http://www.media-host.example/" + imgNames[1])
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(content_img2);
                    } else {
                        content_img2.setVisibility(View.GONE);
                    }
                    if (imgNames.length > 2) {
                        Glide.with(this)
                                .load("http://www.media-host.example/" + imgNames[2])
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(content_img3);
                    } else {
                        content_img3.setVisibility(View.GONE);
                    }
                    if (imgNames.length > 3) {
                        Glide.with(this)
                                .load("http://www.media-host.example/" + imgNames[3])
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(content_img4);
                    } else {
                        content_img4.setVisibility(View.GONE);
                    }
                    // Rows are passed as plain objects and cast back to ListBean in setHolder; the
                    // list is rebuilt on every refresh.
                    List<Object> commentlistBeans = new ArrayList<>();
                    commentlistBeans.addAll(marketDetails.getCommentlist().getList());
                    commentRecycler.setData(commentlistBeans);
                    // Appending to "" turns the counts into text before they are shown.
                    like.setText("" + marketDetails.getDzcount());
                    comment.setText("" + marketDetails.getPlcount());
                    // Refreshed on each details response, so later comment and like requests
                    // always use the id from the latest load.
                    aid = "" + marketDetails.getId();
                    // Only "1" and "2" are handled; any other value leaves the label, icon and
                    // isLiked as they were.
                    if ("1".equals(marketDetails.getIs_dian())) {
                        attenton.setText("已关注");
                        Drawable topDrawable = getResources().getDrawable(R.mipmap.dianzan);
                        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                        like.setCompoundDrawables(null, topDrawable, null, null);
                        isLiked = true;
                    } else if ("2".equals(marketDetails.getIs_dian())) {
                        Drawable topDrawable = getResources().getDrawable(R.mipmap.weizan);
                        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                        attenton.setText("+关注");
                        like.setCompoundDrawables(null, topDrawable, null, null);
                        isLiked = false;
                    }
                } else {
                    // A non-200 details response goes to initReturnBack with the server's message.
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.leaveqMsg:
                if ("200".equals(base.getCode())) {
                    // After a successful comment, the details are fetched again to update the list
                    // and counts; only then are the bound field and the popup cleared away.
                    new API(this, MarketDetails.getClassType()).marketDetials(id);
                    editText.setText("");
                    mPopupWindow.dismiss();
                }
                break;
            case API.whichAPI.Give:
                if ("200".equals(base.getCode())) {
                    // After a successful like, a new details fetch brings back the server's
                    // is_dian, which resets isLiked and the like icon.
                    new API(this, MarketDetails.getClassType()).marketDetials(id);
                }
                break;

        }
    }

    /**
     * A single handler for four views; the binding class attaches a click listener to each and
     * forwards here.
     */
    @OnClick({R.id.img_bank_JianBaoJiShiActivity, R.id.tv_dianzan, R.id.send_msg, R.id.comment_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_JianBaoJiShiActivity:
                finish();
                break;
            case R.id.send_msg:
                // The inline send button reads the activity's bound field, not the popup's own
                // text field.
                commentText = Tool.getTextViewContent(editText);
                if (TextUtils.isEmpty(commentText)) {
                    showToast("请填写回复内容");
                    return;
                }
                new API(this, Base.getClassType()).leavingMessage(commentText, aid, "");
                break;
            case R.id.tv_dianzan:
                // The local flag flips before the server replies; the next successful details
                // response replaces it.
                if (isLiked) {
                    isLiked = false;
                } else {
                    isLiked = true;
                }
                // Sends the like request for aid; its result is handled in the Give case of
                // onCompleteData.
                new API(this, Base.getClassType()).Give("" + aid);
                break;
            case R.id.comment_publish:
                // Tapping the inline field reveals the send button and opens the comment popup at
                // the bottom of the window, dimming everything behind it.
                sendMsg.setVisibility(View.VISIBLE);
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
        }
    }
}
