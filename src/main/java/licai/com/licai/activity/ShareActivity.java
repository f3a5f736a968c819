/*
 * Shows the user's invite QR code and invite code, which initView fetches once with a generateCode
 * request and onCompleteData receives. Until that response sets qrCode, both save actions do
 * nothing. A long press on one view opens a bottom popup with save and cancel buttons and dims the
 * window while it is open, while a separate button saves directly. Saving downloads the image URL
 * on a background thread through DownImgAsyncTask and writes it to external storage on the main
 * thread.
 */
package licai.com.licai.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;

import crossoverone.statuslib.StatusUtil;

import java.io.File;

import licai.com.licai.R;
import licai.com.licai.Utils.ImageUtils;
import licai.com.licai.model.QrCode;
import licai.com.licai.net.API;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.long_click)
    View longClick;
    @BindView(R.id.qr_code)
    ImageView qrCodeImg;
    @BindView(R.id.copy_code)
    TextView copy_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.save_code_bt)
    TextView save_code_bt;

    @BindView(R.id.parent)
    View parent;

    /**
     * Null until the code request succeeds; the save handlers check it before use.
     */
    private QrCode qrCode;
    private PopupWindow popWindow;
    /**
     * Holds the window's own attributes, so changing alpha and applying them again dims or
     * restores the whole screen.
     */
    private WindowManager.LayoutParams params;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtil.setSystemStatus(this, true, true);
        new API(this, QrCode.getClassType()).generateCode();
        params = getWindow().getAttributes();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_save_imag_layout, null);
        TextView tv_save = view.findViewById(R.id.save_img);
        TextView cancel = view.findViewById(R.id.cancel);

        popWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background is set so that the outside-touch setting can dismiss the popup when the
        // user touches outside it.
        popWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popWindow.setOutsideTouchable(true);
        // Every way the popup closes, whether an outside touch or a button, passes through here,
        // so the dimming is always undone.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        longClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);

                // Both button listeners are set again on each long press, and each assignment
                // replaces the previous one.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popWindow != null) {
                            popWindow.dismiss();
                        }
                    }
                });
                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (qrCode != null) {
                            // The popup is dismissed right after the download starts, and the task
                            // continues on its own.
                            new DownImgAsyncTask().execute(qrCode.getQrcode());
                            popWindow.dismiss();
                        }
                    }
                });
                return false;
            }
        });

        save_code_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qrCode != null) {
                    //保存图片至本地
                    new DownImgAsyncTask().execute(qrCode.getQrcode());
                }
            }
        });

        //复制邀请码
        copy_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown, which the response fills with the invitation
                // code.
                clipboard.setText(tv_code.getText());
                showToast("复制成功，可以发给朋友们了。");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.code:
                // Calling equals on the literal avoids a NullPointerException if the response code
                // is null.
                if ("200".equals(base.getCode())) {
                    qrCode = (QrCode) base.getResult();
                    Glide.with(this).load(qrCode.getQrcode()).into(qrCodeImg);
                    tv_code.setText(qrCode.getInvitation_code());
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }

    /**
     * Downloads the bitmap for the first URL passed to execute on a background thread, then saves
     * it on the main thread. If the download returns a null bitmap, nothing is saved and no
     * message is shown.
     */
    class DownImgAsyncTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return ImageUtils.getBitmapByUrl(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                // Writes to a fixed subdirectory of external storage under the fixed name
                // share_img, so every save targets the same name.
                File file = ImageUtils.saveImage(bitmap, Environment.getExternalStorageDirectory()
                        + "/mypicture/con/", "share_img");
                Log.d("ImageUtils", file.toString());

                // The toast shows the directory the file was written to.
                showToast(file.getParent());
            }
        }
    }

}
