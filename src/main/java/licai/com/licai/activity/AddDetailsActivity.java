/*
 * Shows the outcome of a merchant application, read from the "type" and "msg" intent extras. Type
 * 1 shows the success image and text; any other value shows the rejection ones. On rejection the
 * bottom button becomes a resubmit action that calls API.delStoreInfo. On a "200" reply it closes
 * this screen and opens AddMerchantActivity.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.net.API;

public class AddDetailsActivity extends BaseActivity {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Read from the intent in initView. A missing extra defaults to 0, which counts as not passed.
     */
    private int type;
    /**
     * Decides what tv_back does: go back when true, or delete the stored info and restart the
     * application when false.
     */
    private boolean isPass = false;
    private String msg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 0);
        // Shown unchanged in both branches. It is null when the extra is not supplied.
        msg = getIntent().getStringExtra("msg");
        if (type == 1) {
            isPass = true;
        }
        if (type == 1) {
            tvState.setText("申请提交成功");
            tvMsg.setText(msg);
            img.setImageResource(R.mipmap.tongguo);
        } else {
            tvState.setText("您的申请未通过后台审核");
            tv_back.setText("重新审核");
            tvMsg.setText(msg);
            img.setImageResource(R.mipmap.weitongguo);
        }
    }

    @OnClick({R.id.img_bank_AddDetailsActivity, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_AddDetailsActivity://返回
                onBackKey();
                break;
            case R.id.tv_back:
                if (isPass) {
                    onBackKey();
                } else {
                    // The loading dialog stays up until the DEL_STORE_INFO reply closes it in
                    // onCompleteData.
                    loadingDialog.show();
                    new API(this, Base.getClassType()).delStoreInfo();
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        switch (what) {
            case API.whichAPI.DEL_STORE_INFO:
                closeLoadingDialog();
                if (base.getCode().equals("200")) {
                    // finish runs before goActivity, so this result screen does not stay behind
                    // the reopened form.
                    finish();
                    goActivity(AddMerchantActivity.class);
                } else {
                    // On a failed reply this screen stays open, and the user can tap tv_back again
                    // to retry.
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
