/*
 * Collects a post's text and up to MAX_IMG album pictures, then sends them in one addPlacard call.
 * Each picture the selector returns goes through addImage, which records its path in paths and
 * shows a thumbnail. path(i) turns that list into four fixed picture arguments, with "" for unused
 * slots. The answer arrives in onCompleteData, which closes the loading dialog and either leaves
 * on success or shows the server's message.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.GlideEngine;
import licai.com.licai.net.API;

/**
 * Publishes a post: its text and up to four pictures from the album.
 */
public class PublishActivity extends BaseActivity {
    /**
     * The cap on pictures per post; it limits each selection and hides the add button once
     * reached.
     */
    private static final int MAX_IMG = 4;
    @BindView(R.id.et_content_PublishActivity)
    EditText etContent;
    @BindView(R.id.linear_img_PublishActivity)
    LinearLayout linearImg;
    @BindView(R.id.img_add_PublishActivity)
    ImageView imgAdd;
    /**
     * The chosen pictures, in the order they are sent (file, file1, file2, file3).
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }

    @OnClick({R.id.img_bank_PublishActivity, R.id.img_add_PublishActivity, R.id.tv_publish_PublishActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_PublishActivity:
                onBackKey();
                break;
            case R.id.img_add_PublishActivity:
                // Each opening allows only the slots left, so with one picture chosen, three more
                // can be picked; the add button is gone at four, so the selector is never opened
                // with no slots left.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)
                        .imageFormat(".jpg")
                        .isCompress(true).maxSelectNum(MAX_IMG - paths.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    // The compressed path is used because compression is on, and
                                    // pictures are added in the order the selector returns them.
                                    addImage(media.getCompressPath());
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.tv_publish_PublishActivity:
                String content = Tool.getTextViewContent(etContent);
                // A null from Tool.getTextViewContent stops the post before any request is sent;
                // pictures alone do not let it through.
                if (content == null) {
                    initReturnBack("请输入发布内容");
                } else {
                    // The dialog is closed again in onCompleteData.
                    loadingDialog.show();
                    // No board: the post goes to the recommended list.
                    new API(this, Base.getClassType()).addPlacard(content, path(0), path(1), path(2), path(3), "");
                }
                break;
        }
    }

    /**
     * Shows a chosen picture before the add button, which hides at four.
     */
    private void addImage(String path) {
        paths.add(path);
        ImageView img = new ImageView(this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Thumbnails are squares of the acc_img size, spaced by an eighth of it, so an 80 px
        // thumbnail gets a 10 px gap.
        int size = getResources().getDimensionPixelSize(R.dimen.acc_img);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 8;
        // Index childCount - 1 puts each new picture just before the row's last child, so the
        // pictures keep the order they were chosen in.
        linearImg.addView(img, linearImg.getChildCount() - 1, params);
        Glide.with(this).load(path).into(img);
        // For example, the fourth picture makes paths.size() 4 and hides the button.
        imgAdd.setVisibility(paths.size() < MAX_IMG ? View.VISIBLE : View.GONE);
    }

    /**
     * The i-th picture, or "" (not sent) when fewer were chosen.
     */
    private String path(int i) {
        // With two pictures chosen, path(0) and path(1) return paths, while path(2) and path(3)
        // return "".
        return i < paths.size() ? paths.get(i) : "";
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.addPlacard:
                if (base.getCode().equals("200")) {
                    showToast("发布成功");
                    finishAnim();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
