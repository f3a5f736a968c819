/*
 * Shows the user's invite QR code and invitation code and lets the user copy the code or save the
 * QR image. initView requests the code from the server and wires every listener. onCompleteData
 * stores the reply in qrCode, which both save paths read and skip while it is still null. Saving
 * downloads the image on a worker thread through DownImgAsyncTask and writes it to external
 * storage. A long press opens a bottom popup and dims the window through the shared params object,
 * which the dismiss listener restores.
 */
package licai.com.licai.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.model.Base;
import com.bumptech.glide.Glide;

import licai.com.licai.R;
import licai.com.licai.Utils.ImageUtils;
import licai.com.licai.model.QrCode;
import licai.com.licai.net.API;

public class ShareFragment extends BaseFragment {
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.copy_code)
    TextView copy_code;
    @BindView(R.id.long_click)
    View longClick;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.qr_code)
    ImageView qrCodeImg;
    @BindView(R.id.save_code_bt)
    TextView save_code_bt;
    /**
     * Null until a successful code response arrives, and it stays null after a failed one.
     */
    private QrCode qrCode;

    private PopupWindow popWindow;
    /**
     * The activity window's attributes, shared by the long-press handler (alpha 0.5) and the
     * dismiss listener (alpha 1), so every dismissal undoes the dim through the same object.
     */
    private WindowManager.LayoutParams params;

    @Override
    protected void initView() {
        // The reply arrives asynchronously in onCompleteData, so the QR image and code text keep
        // their layout defaults until then.
        new API(this, QrCode.getClassType()).generateCode();
        params = getActivity().getWindow().getAttributes();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_save_imag_layout, null);
        TextView tv_save = view.findViewById(R.id.save_img);
        TextView cancel = view.findViewById(R.id.cancel);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touch enabled, a tap outside the popup closes it and
        // runs the dismiss listener below.
        popWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        longClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup's buttons are wired again on each long press; setOnClickListener
                // replaces the earlier listener, so handlers don't pile up.
                popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getActivity().getWindow().setAttributes(params);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popWindow != null) {
                            popWindow.dismiss();
                        }
                    }
                });
                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qrCode != null) {
                            // Dismiss runs only after the task starts, so a tap before the QR
                            // response arrives leaves the popup open.
                            new DownImgAsyncTask().execute(qrCode.getQrcode());
                            popWindow.dismiss();
                        }
                    }
                });
                // Returning false reports the long press to the view system as not consumed.
                return false;
            }
        });

        save_code_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (qrCode != null) {
                   new DownImgAsyncTask().execute(qrCode.getQrcode());
               }
            }
        });

        copy_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                // Copies whatever tv_code shows at the moment, which is the invitation code once
                // onCompleteData has set it.
                clipboard.setText(tv_code.getText());
                showToast("复制成功，可以发给朋友们了。");
            }
        });
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        // 生成邀请二维码的请求
        if (requestCode == API.whichAPI.code) {
            // Comparing from the literal sends a null status code to the failure branch instead of
            // throwing.
            if ("200".equals(base.getCode())) {
                qrCode = (QrCode) base.getResult();
                Glide.with(this).load(qrCode.getQrcode()).into(qrCodeImg);
                tv_code.setText(qrCode.getInvitation_code());
            } else {
                initReturnBack(base.getMessage());
            }
        }
    }


    private void checkPermission() {
        // 检查是否有写存储权限，没有则请求
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This is true after an earlier denial; in that case a toast asks for the permission
            // while the request is made again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            // Request code 123 lets the permission-result callback tell this request apart from
            // others.
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    123
            );
        }else{
            Toast.makeText(getActivity(), "授权成功！", Toast.LENGTH_SHORT).show();
            Log.e("aaaaa", "checkPermission: 已经授权！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    /**
     * Downloads the QR image off the main thread; onPostExecute then runs on the main thread,
     * where a null bitmap from a failed download is skipped.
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
                // Writes the bitmap as share_img under mypicture/con on external storage and logs
                // what saveImage returns.
                Log.d("ImageUtils", ImageUtils.saveImage(bitmap, Environment.getExternalStorageDirectory() + "/mypicture/con/", "share_img").toString());
            }
        }
    }
}
