/*
 * Shows the message thread for one item and lets the user reply. initView fetches the thread by
 * the id passed in the intent and builds the reply popup and the list adapter. onCompleteData
 * fills the list and stores leaveId. After a successful post it fetches the thread again and
 * resets the popup. Replies go out from two places: the inline send_bt sends text only, and the
 * popup's tv_publish sends text plus an optional image path held in pic. Picking an image first
 * checks storage permission, then opens the gallery, and onActivityResult turns the returned Uri
 * into a file path.
 */
package licai.com.licai.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.NoEmojiEditText;
import licai.com.licai.model.AdvisoryDetial;
import licai.com.licai.net.API;

public class PostDetailsActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.chart_re)
  NestedRecyclerView chart_re;
  @BindView(R.id.chart_statu)
  TextView chart_statu;
  @BindView(R.id.send_msg)
  TextView send_msg;
  @BindView(R.id.send_bt)
  TextView send_bt;
  @BindView(R.id.take_picture)
  TextView takePicture;
  @BindView(R.id.annex_layout)
  View annex_layout;
  @BindView(R.id.sendLayout)
  View sendLayout;

  NoEmojiEditText editMsg;
  TextView tv_publish;
  ImageView img_publish;
  private PopupWindow levePop;
  ImageView close_icon;
  /**
   * These window attributes are shared by the popup's show and dismiss paths. Alpha is set to 0.5
   * to dim the screen while the popup is open and back to 1.0 when it closes.
   */
  private WindowManager.LayoutParams params;
  private String msg;
  /**
   * Read from the intent. When true, posts go through ommentLeaveMessage instead of leaveMessage.
   */
  private boolean isAppraisal = false;
  /**
   * An empty string means no image is attached. onActivityResult sets it to a file path, and a
   * successful post resets it to empty.
   */
  private String pic = "";
  private String leaveId;
  private String ziID;
  private static final int REQUEST_PICK = 101;
  private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_post_details;
  }

  @Override
  protected void initView() {
    params = getWindow().getAttributes();
    isAppraisal = getIntent().getBooleanExtra("isAppraisal", false);
    ziID = getIntent().getStringExtra("29593");
    // The reply tagged whichAPI.chartDetial fills the list and sets leaveId. Until it arrives leaveId is null,
    // and any message sent before then passes null.
    new API(this, AdvisoryDetial.getClassType()).chartDetial(ziID);

    // The popup layout is inflated without a parent, and its views are found on it directly
    // because the annotation bindings only cover the activity's own layout.
    View leaveLY = LayoutInflater.from(PostDetailsActivity.this).inflate(R.layout.leave_msage_layout, null);
    editMsg = leaveLY.findViewById(R.id.comment_publish);
    close_icon = leaveLY.findViewById(R.id.close_icon);
    tv_publish = leaveLY.findViewById(R.id.tv_publish);
    img_publish = leaveLY.findViewById(R.id.img_publish);

    close_icon.setOnClickListener(this);
    tv_publish.setOnClickListener(this);
    img_publish.setOnClickListener(this);

    // 设置自定义布局
    levePop = new PopupWindow(leaveLY, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
    // 设置可触摸
    levePop.setTouchable(true);
    // 设置动画
    levePop.setAnimationStyle(R.style.AnimationFadeBottom);
    levePop.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    // Runs however the popup closes (close icon, a successful post, or outside dismissal) and
    // restores full window alpha, undoing the dimming set in onClick.
    levePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        if (levePop != null){
          levePop.dismiss();
        }
        params.alpha = 1.0f;
        getWindow().setAttributes(params);

      }
    });
    //  初始化适配器
    chart_re.setAdapter(R.layout.chart_re_layout, new RefreshViewAdapterListener() {
      @Override
      public void setHolder(int position, BaseViewHolder holder, Object item) {
        AdvisoryDetial.ListBean listBean = (AdvisoryDetial.ListBean) item;
        ImageView chart_img = holder.getView(R.id.chart_img);
        ImageView rightHead = holder.getView(R.id.right_head);
        ImageView leftHead = holder.getView(R.id.left_head);
        LinearLayout parent_orientation = holder.getView(R.id.parent_orientation);
        LinearLayout child_orientation = holder.getView(R.id.child_orientation);
        TextView chart_content = holder.getView(R.id.chart_content);
        TextView chart_time = holder.getView(R.id.chart_time);
        // Status 1 puts the row on the right, with the right avatar, white text and its own
        // bubble. Status 2 puts it on the left. Any other value skips both branches, and only the
        // text and image below are set.
        if (1 == listBean.getStatus()) {
          rightHead.setVisibility(View.VISIBLE);
          leftHead.setVisibility(View.GONE);
          parent_orientation.setGravity(Gravity.RIGHT);
          child_orientation.setGravity(Gravity.RIGHT);
          chart_content.setTextColor(PostDetailsActivity.this.getResources().getColor(R.color.white));
          chart_time.setTextColor(PostDetailsActivity.this.getResources().getColor(R.color.white));
          holder.getView(R.id.child_orientation).setBackgroundResource(R.drawable.chart_f5_bg);
          Glide.with(PostDetailsActivity.this).load(listBean.getAvator()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(rightHead);
        } else if (2 == listBean.getStatus()) {
          rightHead.setVisibility(View.GONE);
          leftHead.setVisibility(View.VISIBLE);
          parent_orientation.setGravity(Gravity.LEFT);
          child_orientation.setGravity(Gravity.LEFT);
          chart_content.setTextColor(PostDetailsActivity.this.getResources().getColor(R.color.color_4A));
          chart_time.setTextColor(PostDetailsActivity.this.getResources().getColor(R.color.color_4A));
          holder.getView(R.id.child_orientation).setBackgroundResource(R.drawable.chart_red_bg);
          Glide.with(PostDetailsActivity.this).load(listBean.getAvator()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(leftHead);
        }
        holder.setText(R.id.chart_content, listBean.getInfo());
        holder.setText(R.id.chart_time, listBean.getAddtime());
        // Visibility is set in both branches because rows are reused and would otherwise keep the
        // image state of an earlier item.
        if (TextUtils.isEmpty(listBean.getIcon())) {
          chart_img.setVisibility(View.GONE);
        } else {
          chart_img.setVisibility(View.VISIBLE);
          Glide.with(PostDetailsActivity.this).load(listBean.getIcon()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(chart_img);
        }
      }
    });
    //    send_bt 发送访问后台 刷新列表
    send_bt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The inline send path posts text only, always with an empty image argument, so empty text
        // is rejected here.
        msg = send_msg.getText().toString();
        if (TextUtils.isEmpty(msg)) {
          showToast("请您填写留言内容");
        } else {
          // isAppraisal chooses ommentLeaveMessage over leaveMessage. Their replies (whichAPI.CommentLeaveMsg and
          // whichAPI.leaveMsg) are handled the same way.
          if (isAppraisal) {
            new API(PostDetailsActivity.this, Base.getClassType()).ommentLeaveMessage(msg, leaveId, "");
          } else {
            new API(PostDetailsActivity.this, Base.getClassType()).leaveMessage(msg, leaveId, "");
          }
        }
      }
    });
  }

  @OnClick(R.id.send_msg)
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //  发表评论
      case R.id.send_msg:
        // Shows the popup anchored at the bottom of the decor view and dims the window behind it.
        // The dismiss listener later restores the alpha.
        send_msg.setFocusable(true);
        levePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        break;
      case R.id.close_icon:
        if (levePop != null) {
          levePop.dismiss();
        }
        break;
      case R.id.img_publish:
        // Without read-storage permission a request is made, and onRequestPermissionsResult opens
        // the gallery only if it is granted. Otherwise the gallery opens right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
          gotoPhoto();
        }
        break;
      case R.id.tv_publish:
        msg = Tool.getTextViewContent(editMsg);
        // Either text or an image is enough. For example, empty text with pic set to a path still
        // posts.
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(pic)) {
          showToast("请您填写留言内容或选择要发送的图片");
        } else {
          if (isAppraisal) {
            new API(this, Base.getClassType()).ommentLeaveMessage(msg, leaveId, pic);
          } else {
            new API(this, Base.getClassType()).leaveMessage(msg, leaveId, pic);
          }
        }
        break;
    }
  }

  @Override
  public void onCompleteData(Base base, int whichAPI) {
    super.onCompleteData(base, whichAPI);
    closeLoadingDialog();
    switch (whichAPI) {
      case API.whichAPI.chartDetial://     进入该界面获取的列表数据
        if ("200".equals(base.getCode())) {
          // The cast holds because this request was created with AdvisoryDetial.getClassType().
          AdvisoryDetial chartDetial = (AdvisoryDetial) base.getResult();
          // The items are copied into a List of Object because that is the type setData takes.
          List<Object> chartList = new ArrayList<>();
          chartList.addAll(chartDetial.getList());
          chart_re.setData(chartList);
          // An info status of 3 hides sendLayout. Other values leave its visibility unchanged.
          if (3 == chartDetial.getInfo().getStatus()) {
            sendLayout.setVisibility(View.GONE);
          }
          // Converted to a string by concatenation and refreshed on every successful fetch. Posts
          // sent later use this value.
          leaveId = chartDetial.getInfo().getId() + "";
        } else {
          initReturnBack(base.getMessage());
        }

        break;
      case API.whichAPI.leaveMsg:// 留言
        if ("200".equals(base.getCode())) {
          // After a successful post the whole thread is fetched again so the new message appears.
          // Then the image preview returns to the default icon, pic and the text are cleared, and
          // the popup is dismissed, which also restores the window alpha.
          new API(this, AdvisoryDetial.getClassType()).chartDetial(ziID);
          img_publish.setImageResource(R.mipmap.fabiaotu);
          pic = "";
          editMsg.setText("");
          if (levePop != null) {
            levePop.dismiss();
          }
        } else {
          initReturnBack(base.getMessage());
        }
        break;
      case API.whichAPI.CommentLeaveMsg://评价留言
        if ("200".equals(base.getCode())) {
          new API(this, AdvisoryDetial.getClassType()).chartDetial(ziID);
          img_publish.setImageResource(R.mipmap.fabiaotu);
          pic = "";
          editMsg.setText("");
          if (levePop != null) {
            levePop.dismiss();
          }
        } else {
          initReturnBack(base.getMessage());
        }
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case READ_EXTERNAL_STORAGE_REQUEST_CODE:
        // An empty grantResults array means the request was interrupted, so the gallery opens only
        // on an explicit grant.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          gotoPhoto();
        }
        break;
    }
  }

  private void gotoPhoto() {
    Log.d("devlog", "*****************打开图库********************");
    // Picks from external image storage through a chooser, and the result comes back to
    // onActivityResult under REQUEST_PICK.
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful pick is handled. The path is resolved from the Uri, decoded into a bitmap
    // for the preview, and stored in pic for upload.
    if (requestCode == REQUEST_PICK) {
      if (resultCode == RESULT_OK) {
        Uri imageUri = data.getData();
        String imagePath = getRealFilePathFromUri(getApplicationContext(), imageUri);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        img_publish.setImageBitmap(bitmap);
        pic = imagePath;
      }
    }
  }

  public static String getRealFilePathFromUri(final Context context, final Uri uri) {
    if (null == uri) {
      return null;
    }
    final String scheme = uri.getScheme();
    String data = null;
    if (scheme == null) {
      data = uri.getPath();
    } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
      data = uri.getPath();
    } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
      Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
      if (null != cursor) {
        if (cursor.moveToFirst()) {
          int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
          if (index > -1) {
            data = cursor.getString(index);
          }
        }
        // The cursor is closed whether or not a row or column was found.
        cursor.close();
      }
    }
    return data;
  }

}
