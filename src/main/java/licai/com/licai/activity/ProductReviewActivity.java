/*
 * Lets the user rate one ordered goods item, write a review and optionally attach one photo, then
 * sends all three through API.store_appraise. The item arrives as the serializable intent extra
 * "list", and its id, image and name fill the header. initView builds two popups once: a picker
 * sheet offering camera, gallery or cancel, and a full-screen preview of the photo. Both dim the
 * window through the shared params and restore it when dismissed. Camera and gallery results are
 * turned into a local file path kept in pic, which submit sends and which decides whether tapping
 * the photo slot previews or picks. The server reply arrives in onCompleteData.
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
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.bumptech.glide.Glide;

import java.io.File;

import licai.com.licai.R;
import licai.com.licai.model.OrderDetails;
import licai.com.licai.net.API;
import licai.com.licai.view.SimpleRatingBar;

public class ProductReviewActivity extends BaseActivity {
    @BindView(R.id.xiao_tu)
    ImageView xiaotu;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.choose_img)
    ImageView choose_img;
    @BindView(R.id.comment_start)
    SimpleRatingBar commentRatingbar;
    @BindView(R.id.bt_submit)
    TextView submitBt;
    @BindView(R.id.close_red)
    ImageView closeIcon;
    /**
     * Whole-number rating from the bar. It stays 0 until the user moves the bar, and submit
     * refuses any value of 0 or less.
     */
    private int stars;
    OrderDetails.OrderInfoBean.GoodsListBean goods;
    /**
     * String form of the goods id. It stays null when no "list" extra was passed.
     */
    private String goodsID;
    private PopupWindow headPopupWindow;
    //打开系统相机Request
    private static final int REQUEST_CAPTURE = 100;
    //打开系统相册Request
    private static final int REQUEST_PICK = 101;
    //裁剪照片Request
    private static final int REQUEST_CROP_PHOTO = 102;
    //读取相册权限Request
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    //写入存储权限Request（拍照前申请）
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    //相机拍照保存的文件
    private File tempFile;
    /**
     * Full-screen preview of the attached photo. It closes on a tap on the image, a touch outside
     * it, or the back key through onBackKey.
     */
    private PopupWindow bigPopup;
    ImageView bigImg;
    /**
     * Window attributes read once and shared by both popups. Showing a popup sets alpha to 0.5,
     * and each dismiss listener sets it back to 1.0.
     */
    private WindowManager.LayoutParams params;
    /**
     * Local path of the attached photo. An empty value means no photo, which makes the slot open
     * the picker instead of the preview, and it is sent as is on submit.
     */
    private String pic="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_review;
    }

    @Override
    protected void initView() {
        // Must be read before the popups are built, since their dismiss listeners write these
        // attributes back.
        params = getWindow().getAttributes();
         goods = (OrderDetails.OrderInfoBean.GoodsListBean) getIntent().getSerializableExtra("list");
        closeIcon.setVisibility(View.GONE);
        if (goods != null) {
            goodsID = goods.getGoods_id() + "";
            Glide.with(this).load(goods.getImage_url())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(xiaotu);
            store_name.setText(goods.getGoods_name());
        }
        commentRatingbar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
                 // The cast truncates, so 3.5 becomes 3 and 0.5 becomes 0, which submit then
                 // rejects.
                 stars = (int) rating;
            }
        });
        // Both popups exist from here on; onViewClicked and onBackKey use them without creating
        // them.
        chooseImage();
        bigImgePopup();
    }

    /**
     * img_bank goes through onBackKey, so the back button closes an open preview first, just as
     * the back key does.
     */
    @OnClick({R.id.bt_submit, R.id.choose_img, R.id.close_red,R.id.img_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                String str_comment = comment_et.getText().toString();
                if (TextUtils.isEmpty(str_comment)) {
                    showToast("请填写评论内容");
                }else if (stars <= 0){
                    showToast("请您给评个星星");
                }else{
                    // The reply comes back asynchronously to onCompleteData, tagged
                    // API.whichAPI.storeAppraise.
                    new API(this, Base.getClassType()).store_appraise(goodsID,str_comment,stars,pic);
                }
                break;
            case R.id.choose_img:
                // With a photo attached, the slot only previews it. The photo can be removed only
                // with the close icon.
                if (!TextUtils.isEmpty(pic)){
                    bigPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }else{
                    headPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
             break;
              case R.id.close_red:
                  // Clearing the path and both images makes the next tap on the slot open the
                  // picker again.
                  pic = "";
                  choose_img.setImageResource(R.mipmap.add_img);
                  closeIcon.setVisibility(View.GONE);
             bigImg.setImageBitmap(null);
           break;
     case R.id.img_bank:
        onBackKey();
                break;
        }

    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        // The loading dialog is closed for every request code, not only for the review request.
        closeLoadingDialog();
        if (requestCode == API.whichAPI.storeAppraise) {
            // The code is compared as the string "200". Any other code passes the server message
            // to initReturnBack and keeps the screen open.
            if ("200".equals(data.getCode())) {
                showToast("评价成功，感谢您的评价");
              finishAnim();
            } else {
                initReturnBack(data.getMessage());
            }
        }
    }

    /**
     * 大图点击弹窗
     */
    public void bigImgePopup() {

        View rootView = LayoutInflater.from(this).inflate(R.layout.big_img_layout, null);

        bigImg =rootView.findViewById(R.id.big_img);
        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bigPopup != null) {
                    bigPopup.dismiss();
                }

            }
        });

        bigPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background together with outside touch lets a touch outside the popup
        // dismiss it.
        bigPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        bigPopup.setOutsideTouchable(true);

        bigPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }
    /**
     * 创建popupWindow
     */
    private void chooseImage() {
        //获取LayoutInflater实例
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow1, null);
        TextView btn_camera = rootView.findViewById(R.id.btn_camera);
        TextView btn_photo = rootView.findViewById(R.id.btn_photo);
        TextView btn_cancel = rootView.findViewById(R.id.btn_cancel);


        // Full width with wrapped height, shown at Gravity.BOTTOM, so it appears as a bottom
        // sheet.
        headPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        headPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        headPopupWindow.setOutsideTouchable(true);

        headPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is written to a file under BPConfig.CACHE_IMG_PATH, so write
                // permission is needed first. If it is missing, it is requested here and the
                // camera is opened from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(ProductReviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProductReviewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                // The sheet closes in both branches right away, without waiting for the permission
                // answer.
                headPopupWindow.dismiss();
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(ProductReviewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请READ_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(ProductReviewActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                headPopupWindow.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so only the first result is read. A denial or an
        // empty result array (a cancelled dialog) does nothing.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            //调用相机拍照
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }

        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            //调用相册
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }

        }
    }
    // 从相册选择图片
    private void gotoPhoto() {
        Log.d("mira", "*****************打开图库********************");
        //跳转到调用系统图库页面
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    // 开启相机
    private void gotoCamera() {
        // Each capture gets a new file named by the current time in milliseconds. It is kept in
        // tempFile because onActivityResult reads the photo from that file, not from the returned
        // intent.
        Log.d("mira", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(ProductReviewActivity.checkDirPath(BPConfig.CACHE_IMG_PATH), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // Lets the camera app write the photo into the content URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(ProductReviewActivity.this, getPackageName() + ".fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }
    // 检查目录是否存在，不存在则创建
    private static String checkDirPath(String dirPath) {
        // A null or empty path returns "" and creates nothing. Otherwise mkdirs also creates any
        // missing parent directories.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                // A cancelled capture leaves pic and both images unchanged.
                if (resultCode == RESULT_OK) { 
                    //取相机拍照保存的文件路径
                    Uri uri = null;
                    // Because EXTRA_OUTPUT was set, the photo is in tempFile. A file URI makes
                    // getRealFilePathFromUri return that path directly.
                    uri = Uri.fromFile(tempFile);
                    String path = getRealFilePathFromUri(getApplicationContext(), uri);
                    // Decodes the whole image at full size into one bitmap shared by the slot and
                    // the preview.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    choose_img.setImageBitmap(bitmap);
                    bigImg.setImageBitmap(bitmap);
                    pic = path;
                    closeIcon.setVisibility(View.VISIBLE);
                }
                break;

            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == RESULT_OK) {
                   // The gallery returns a content URI, which is resolved through the media DATA
                   // column.
                   Uri uri = data.getData();
                    String path = getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    choose_img.setImageBitmap(bitmap);
                    bigImg.setImageBitmap(bitmap);
                    pic = path;
                    closeIcon.setVisibility(View.VISIBLE);
                }
                break;


        }
    }
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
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
                // The cursor is closed whenever the query returned one, even when it has no rows.
                cursor.close();
            }
        }
        return data;
    }
    @Override
    protected void onBackKey() {
        // The first back press only closes an open preview. A second one goes on to the base
        // class.
        if (bigPopup.isShowing()){
            bigPopup.dismiss();
        }else {
            super.onBackKey();
        }
    }
}
