/*
 * Shows one contract picture. initView colours the status bar and starts the contract-detail
 * request; the reply arrives in onCompleteData, tagged with the request it answers. On code "200"
 * the photo URL is loaded into imgContract, and any other code passes the server's message to
 * initReturnBack. The back view just calls onBackKey.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.model.ContractImgBean;
import licai.com.licai.net.API;

/**
 * 合同详情: the contract image from Api/contractDetail; opened by ExchangeReelActivity's contract
 * tier.
 */
public class ContractActivity extends BaseActivity {

    @BindView(R.id.img_contract_ContractActivity)
    ImageView imgContract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The reply is parsed as Base<ContractImgBean>, which is why onCompleteData can cast
        // getResult to ContractImgBean.
        new API(this, ContractImgBean.getClassType()).getContractDetail();
    }

    @OnClick(R.id.img_bank_ContractActivity)
    public void onViewClicked() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // The dialog is closed before the code is checked, so it goes away on success and on
        // failure alike.
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.API_CONTRACT_DETAIL:
                if (base.getCode().equals("200")) {
                    ContractImgBean contract = (ContractImgBean) base.getResult();
                    // The default image stays while the load runs and replaces the picture if the
                    // load fails.
                    Glide.with(this).load(contract.getPhoto()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgContract);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
