/*
 * Shows the member's profile and lets the member change the name, the address and the avatar. Each
 * change follows the same path: a dialog or picker collects the value, loadingDialog is shown, and
 * an API call goes out with this activity as its listener. The reply comes back in onCompleteData,
 * keyed by whichAPI. A successful change starts a fresh memberinfo call, and that reply repaints
 * the three views and refreshes aliBind, the only state kept between calls. The other entries only
 * open other screens.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;
import licai.com.licai.Utils.GlideEngine;
import licai.com.licai.model.MemberInfo;
import licai.com.licai.net.API;

/**
 * 个人信息: shows the member's avatar, name and address and changes them; leads to the bank cards,
 * the Alipay binding, the referral earnings and the delivery addresses.
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.cimg_head_UserInfoActivity)
    CircleImageView cimgHead;
    @BindView(R.id.tv_name_UserInfoActivity)
    TextView tvName;
    @BindView(R.id.tv_address_UserInfoActivity)
    TextView tvAddress;
    /**
     * "1" when Alipay is bound, else "0"; AlipayActivity reads it as "aliBind".
     */
    private String aliBind = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        // White status bar, set by the same two calls that open initView in the other activities
        // here.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }

    @Override
    protected void onResume() {
        // Android requires the super call in onResume, so it must stay first.
        super.onResume();
        // Reloaded on every resume, so a change made in AlipayActivity shows on return.
        new API(this, MemberInfo.getClassType()).memberinfo();
    }

    @OnClick({R.id.img_bank_UserInfoActivity, R.id.linear_head_UserInfoActivity, R.id.linear_name_UserInfoActivity,
            R.id.linear_address_UserInfoActivity, R.id.tv_bank_UserInfoActivity, R.id.tv_alipay_UserInfoActivity,
            R.id.tv_tuijian_UserInfoActivity, R.id.tv_shouhuo_UserInfoActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_UserInfoActivity:
                onBackKey();
                break;
            case R.id.linear_head_UserInfoActivity:
                chooseHead();
                break;
            case R.id.linear_name_UserInfoActivity:
                edit("修改姓名", tvName, true);
                break;
            case R.id.linear_address_UserInfoActivity:
                edit("修改地址", tvAddress, false);
                break;
            case R.id.tv_bank_UserInfoActivity:
                goActivity(MyBankActivity.class);
                break;
            case R.id.tv_alipay_UserInfoActivity:
                // aliBind holds the value from the latest memberinfo reply. It is still "0" if the
                // entry is tapped before the first reply arrives.
                Intent intent = new Intent(this, AlipayActivity.class);
                intent.putExtra("aliBind", aliBind);
                goActivity(intent);
                break;
            case R.id.tv_tuijian_UserInfoActivity:
                goActivity(MyTuiJianActivity.class);
                break;
            case R.id.tv_shouhuo_UserInfoActivity:
                goActivity(MyAddressActivity.class);
                break;
        }
    }

    /**
     * Asks for the new name (or address) with the current one filled in, then sends it.
     */
    private void edit(String title, TextView current, boolean name) {
        // A bare EditText serves as the dialog's whole body, filled with the text on screen so the
        // member edits rather than retypes.
        EditText input = new EditText(this);
        input.setText(current.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // A null result means there is no usable input. The dialog still closes, since
                    // AlertDialog buttons dismiss it, but only a prompt is shown and nothing is
                    // sent.
                    String value = Tool.getTextViewContent(input);
                    if (value == null) {
                        initReturnBack(name ? "请输入姓名" : "请输入地址");
                        return;
                    }
                    // The loading dialog opened here is closed in onCompleteData when the reply
                    // arrives.
                    loadingDialog.show();
                    // The reply is parsed as a plain Base, because onCompleteData reads only its
                    // code and message for these two calls.
                    API api = new API(this, Base.getClassType());
                    if (name) {
                        api.MemberName(value);
                    } else {
                        api.MemberAddrss(value);
                    }
                }).show();
    }

    /**
     * Takes the new avatar with the camera or from the album and uploads it as "icon".
     */
    private void chooseHead() {
        // Item index 0 opens the camera and index 1 opens the album, matching the order of the two
        // labels.
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            PictureSelector selector = PictureSelector.create(this);
            // Only the album needs maxSelectNum(1); the camera yields a single shot anyway.
            PictureSelectionModel model = which == 0 ? selector.openCamera(PictureMimeType.ofImage())
                    : selector.openGallery(PictureMimeType.ofImage()).maxSelectNum(1);
            // isCompress(true) is what fills getCompressPath, which onResult uploads. Turning
            // compression off would send a path that was never set.
            model.imageEngine(GlideEngine.createGlideEngine())
                    .imageFormat(".jpg")
                    .isCompress(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            loadingDialog.show();
                            // The first item is the one picked image. This relies on the picker
                            // calling onResult with at least one entry.
                            new API(UserInfoActivity.this, Base.getClassType()).MemberHead(result.get(0).getCompressPath());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }).show();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // This runs for every reply, including the memberinfo started in onResume, where no
        // loading dialog was opened.
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.memberinfo:
                if (base.getCode().equals("200")) {
                    MemberInfo info = (MemberInfo) base.getResult();
                    // The default head image is both the placeholder and the error image, so a
                    // missing or broken avatar url still shows a head.
                    Glide.with(this).load(info.getAvator()).placeholder(R.mipmap.head).error(R.mipmap.head).into(cimgHead);
                    tvName.setText(info.getMember_truename());
                    tvAddress.setText(info.getDiqu());
                    // Only the exact string "1" counts as bound. Any other value, including null,
                    // gives "0", because "1".equals(null) is false.
                    aliBind = "1".equals(info.getMember_zfbopenid()) ? "1" : "0";
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            // Name, address and avatar: the profile is fetched again to show the change.
            case API.whichAPI.MemberName:
            case API.whichAPI.MemberAddrss:
            case API.whichAPI.MemberHead:
                if (base.getCode().equals("200")) {
                    showToast("修改成功");
                    // Refetching means the views show what the server stored, not what was typed.
                    new API(this, MemberInfo.getClassType()).memberinfo();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
