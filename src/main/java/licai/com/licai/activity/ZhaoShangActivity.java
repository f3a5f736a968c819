/*
 * Handles the join application form. initView requests the join levels, and their reply builds one
 * radio button per level in rgLevel. Submit checks the level first, then the name, phone and
 * address, and sends addjoin with the checked button's id as the level id. A successful submit
 * closes the screen. Both replies pass through onCompleteData, which closes the loading dialog
 * first.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.model.AddLevel;
import licai.com.licai.net.API;

/**
 * 招商加盟: choose a join level from the server's list, fill in name, phone and address, and
 * apply.
 */
public class ZhaoShangActivity extends BaseActivity {
    @BindView(R.id.rg_level_ZhaoShangActivity)
    RadioGroup rgLevel;
    @BindView(R.id.et_name_ZhaoShangActivity)
    EditText etName;
    @BindView(R.id.et_phone_ZhaoShangActivity)
    EditText etPhone;
    @BindView(R.id.et_address_ZhaoShangActivity)
    EditText etAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhao_shang;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // No loading dialog is shown for this call. The closeLoadingDialog in onCompleteData then
        // simply has nothing open.
        new API(this, AddLevel.getClassType()).joinLevel();
    }

    @OnClick({R.id.img_bank_ZhaoShangActivity, R.id.tv_tijiao_ZhaoShangActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_ZhaoShangActivity:
                onBackKey();
                break;
            case R.id.tv_tijiao_ZhaoShangActivity:
                // The first missing value is the one reported.
                String name = Tool.getTextViewContent(etName);
                String phone = Tool.getTextViewContent(etPhone);
                String address = Tool.getTextViewContent(etAddress);
                // getCheckedRadioButtonId returns View.NO_ID (-1) while no level is chosen, which
                // includes the time before the levels have loaded.
                int levelId = rgLevel.getCheckedRadioButtonId();
                if (levelId == View.NO_ID) {
                    initReturnBack("请选择加盟级别");
                } else if (name == null) {
                    initReturnBack("请输入姓名");
                } else if (phone == null) {
                    initReturnBack("请输入手机号");
                } else if (address == null) {
                    initReturnBack("请输入地址");
                } else {
                    loadingDialog.show();
                    // The button id is the level_id, so a checked level with id 3 is sent as "3".
                    new API(this, Base.getClassType()).addjoin(name, phone, address, levelId + "");
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.joinlevel:
                if (base.getCode().equals("200")) {
                    // One choice a level; its view id is the level_id that addjoin sends.
                    for (Object item : base.getListData()) {
                        AddLevel level = (AddLevel) item;
                        RadioButton button = new RadioButton(this);
                        // Using level_id as the view id is what lets submit read the level
                        // straight from the RadioGroup. The ids must therefore be distinct and
                        // must not be -1, which is View.NO_ID.
                        button.setId(level.getLevel_id());
                        // For a level named A costing 100, the label reads "A    ￥100".
                        button.setText(level.getLevel_name() + "    ￥" + level.getMoney());
                        rgLevel.addView(button);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.addjoin:
                if (base.getCode().equals("200")) {
                    showToast("提交成功");
                    // finishAnim closes the form after a successful application.
                    finishAnim();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
