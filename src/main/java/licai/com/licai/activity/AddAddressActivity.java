package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.model.Address;
import licai.com.licai.net.API;

/**
 * 新增/编辑收货地址. MyAddressActivity passes "type" 0 to add, or 1 with the row's "address" to
 * edit it.
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title_AddAddressActivity)
    TextView tvTitle;
    @BindView(R.id.et_name_AddAddressActivity)
    EditText etName;
    @BindView(R.id.et_phone_AddAddressActivity)
    EditText etPhone;
    @BindView(R.id.et_area_AddAddressActivity)
    EditText etArea;
    @BindView(R.id.et_address_AddAddressActivity)
    EditText etAddress;
    @BindView(R.id.cb_default_AddAddressActivity)
    CheckBox cbDefault;
    /**
     * The address being edited; null when adding.
     */
    private Address.AddressListBean address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        if (getIntent().getIntExtra("type", 0) == 1) {
            address = (Address.AddressListBean) getIntent().getSerializableExtra("address");
            tvTitle.setText("编辑地址");
            etName.setText(address.getTrue_name());
            etPhone.setText(address.getMob_phone());
            etArea.setText(address.getArea_info());
            etAddress.setText(address.getAddress());
            cbDefault.setChecked("1".equals(address.getIs_default()));
        }
    }

    @OnClick({R.id.img_bank_AddAddressActivity, R.id.tv_save_AddAddressActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_AddAddressActivity:
                onBackKey();
                break;
            case R.id.tv_save_AddAddressActivity:
                String name = Tool.getTextViewContent(etName);
                String phone = Tool.getTextViewContent(etPhone);
                String area = Tool.getTextViewContent(etArea);
                String detail = Tool.getTextViewContent(etAddress);
                // getTextViewContent gives null for an empty field.
                if (name == null) {
                    initReturnBack("收货人不能为空");
                } else if (phone == null) {
                    initReturnBack("手机号不能为空");
                } else if (area == null) {
                    initReturnBack("所在地区不能为空");
                } else if (detail == null) {
                    initReturnBack("详细地址不能为空");
                } else {
                    String isDefault = cbDefault.isChecked() ? "1" : "0";
                    loadingDialog.show();
                    if (address == null) {
                        new API(this, Base.getClassType()).addAddress(name, area, detail, phone, isDefault);
                    } else {
                        new API(this, Base.getClassType()).updateAddress(name, area, detail, phone, isDefault, address.getAddress_id() + "");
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
            case API.whichAPI.addAddress:
            case API.whichAPI.updateAddress:
                if (base.getCode().equals("200")) {
                    // MyAddressActivity reloads its list in onResume.
                    showToast("保存成功");
                    finishAnim();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
