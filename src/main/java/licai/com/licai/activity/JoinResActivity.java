/*
 * Shows the result of an application using the intent extras "res", "msg" and "type". "OK" counts
 * as passed, and any other value changes the texts and image to the rejected state. The main
 * button finishes a passed result, opening ZhaoShangActivity first when type is "1". For a
 * rejected result it calls API.delJoin, and the reply in onCompleteData finishes the screen and
 * opens ZhaoShangActivity on code 200.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.text.TextUtils;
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

public class JoinResActivity extends BaseActivity {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_state)
    TextView tvState;
    private boolean isPass = false;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_res;
    }


    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(JoinResActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(JoinResActivity.this, true, true);

        String res = getIntent().getStringExtra("res");
        String msg = getIntent().getStringExtra("msg");
        type = getIntent().getStringExtra("type");

        // isPass is true only for the exact string "OK". Case and whitespace variants count as
        // rejected.
        isPass = res.equals("OK");

        if (res.equals("OK")) {
            img.setImageResource(R.mipmap.tongguo);
        } else {
            tvState.setText("您的申请未通过后台审核");
            tv_back.setText("重新审核");
            img.setImageResource(R.mipmap.weitongguo);
        }
        tvMsg.setText(msg);
    }

    @OnClick({R.id.img_bank_AddDetailsActivity, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_AddDetailsActivity:
                onBackKey();
                break;
            case R.id.tv_back:
                // A passed result always finishes the screen. ZhaoShangActivity opens first only
                // when type is exactly "1".
                if (isPass) {
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("1")) {
                            goActivity(ZhaoShangActivity.class);
                        }
                    }
                    finish();
                } else {
                    // When rejected, the button deletes the application and waits for request
                    // whichAPI.DEL_JOIN.
                    loadingDialog.show();
                    // The loading dialog stays up until the DEL_JOIN reply closes it in
                    // onCompleteData.
                    new API(JoinResActivity.this, Base.getClassType()).delJoin();
                }
                break;

        }
    }

    @Override
    public void onCompleteData(Base base, int request) {
        super.onCompleteData(base, request);
        if (request == API.whichAPI.DEL_JOIN) {
            // The loading dialog is closed only for DEL_JOIN. Other request types pass through
            // with just the super call.
            closeLoadingDialog();
            if (base.getCode().equals("200")) {
                // finish is called before goActivity, so ZhaoShangActivity opens in place of this
                // screen.
                finish();
                goActivity(ZhaoShangActivity.class);
            } else {
                initReturnBack(base.getMessage());
            }

        }
    }
}
