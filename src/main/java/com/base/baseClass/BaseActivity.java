package com.base.baseClass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.base.R;
import com.base.config.BPConfig;
import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;

import java.io.File;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen: sets getLayoutId(), binds its views, then calls initView(). It receives the
 * replies of the requests it starts.
 */
public abstract class BaseActivity extends AppCompatActivity implements SNRequestDataListener {
    /**
     * Shown by the screens while a request runs; closeLoadingDialog closes it.
     */
    protected Dialog loadingDialog;
    /**
     * The last dialog of initReturnBack, null before the first.
     */
    protected Dialog dialogVersion;
    /**
     * Set by screens that hold fragments; the base does not read it.
     */
    protected boolean isFragment;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BPConfig.screenWidth = getResources().getDisplayMetrics().widthPixels;
        BPConfig.CACHE_IMG_PATH = new File(getFilesDir(), "img").getPath();
        setContentView(getLayoutId());
        loadingDialog = createLoadingDialog(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The hardware back key goes through onBackKey.
     */
    @Override
    public void onBackPressed() {
        onBackKey();
    }

    protected void onBackKey() {
        finishAnim();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
    }

    @Override
    public void onError(Exception e, int whichAPI) {
        closeLoadingDialog();
        showToast("网络异常，请稍后重试");
    }

    public void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * May be called from any thread.
     */
    public void goActivity(Class<?> cls) {
        goActivity(new Intent(this, cls));
    }

    /**
     * May be called from any thread.
     */
    public void goActivity(Intent intent) {
        runOnUiThread(() -> {
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
    }

    /**
     * Closes the screen; may be called from any thread.
     */
    public void finishAnim() {
        runOnUiThread(() -> {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
    }

    /**
     * Shows msg with one button that closes it.
     */
    public void initReturnBack(String msg) {
        dialogVersion = createMessageDialog(this, null, msg, null);
    }

    /**
     * Shows a confirm dialog with two buttons (type 2, the only kind); the callbacks dismiss it.
     */
    public void initReturnBack(String title, String msg, DialogStringInfo info, int type) {
        dialogVersion = createMessageDialog(this, title, msg, info);
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }

    public void closeLoadingDialog() {
        loadingDialog.dismiss();
    }

    static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.base_dialog);
        dialog.setContentView(R.layout.base_dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows msg; with info also a title and a left button, else one button that closes it.
     */
    static Dialog createMessageDialog(Context context, String title, String msg, DialogStringInfo info) {
        Dialog dialog = new Dialog(context, R.style.base_dialog);
        dialog.setContentView(R.layout.base_dialog_message);
        TextView titleView = dialog.findViewById(R.id.base_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.base_dialog_message)).setText(msg);
        View left = dialog.findViewById(R.id.base_dialog_left);
        View right = dialog.findViewById(R.id.base_dialog_right);
        if (info == null) {
            left.setVisibility(View.GONE);
            right.setOnClickListener(v -> dialog.dismiss());
        } else {
            left.setOnClickListener(info::leftBtnClick);
            right.setOnClickListener(v -> info.rightBtnClick(v, null));
        }
        dialog.show();
        return dialog;
    }
}
