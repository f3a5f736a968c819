/*
 * Shows the user's bank cards with masked numbers and lets each card be deleted after a
 * confirmation. The card list is requested on every resume, so it loads on first show and again
 * after returning from AddBankActivity. onCompleteData fills the list from the banklist answer.
 * After a successful delBank it requests the list again. Both requests report back through
 * onCompleteData, keyed by API.whichAPI.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.Bank;
import licai.com.licai.net.API;

/**
 * 我的银行卡
 */

public class MyBankActivity extends BaseActivity {
    @BindView(R.id.recyclerview_MyBankActivity)
    NestedRecyclerView rvMyBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void initView() {
        //沉浸式太虚拟键 的导航栏的颜色和状态栏颜色
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        //设置状态栏和导航栏样式 true->黑色字体 false->白色字体
        StatusUtil.setSystemStatus(this, true, true);
        // Rows receive untyped data that setHolder casts to Bank, matching the list built in
        // onCompleteData.
        rvMyBank.setAdapter(R.layout.item_recyclerview_mybank, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder helper, Object data) {
                Bank bean = (Bank) data;
                helper.setText(R.id.tv_bankName, bean.getBrank_name());
                // Keeps the first and last four characters with fixed star groups between them.
                // For example, "1234567812345678" becomes "1234     ****     ****     5678". The
                // number needs at least four characters for both substrings.
                helper.setText(R.id.tv_bankNum, bean.getKahao().substring(0, 4) + "     ****     ****     " +
                        bean.getKahao().substring(bean.getKahao().length() - 4, bean.getKahao().length()));
                helper.getView(R.id.tv_del).setOnClickListener((view) -> {
                    // Nothing is deleted until the right button of this dialog is pressed; the
                    // left button only closes the dialog.
                    initReturnBack("温馨提示", "确定删除？", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String reason) {
                            dialogVersion.dismiss();
                            // The id is turned into a string by concatenation with "". The
                            // response is parsed as a plain Base, since only its code and message
                            // are read.
                            new API(MyBankActivity.this, Base.getClassType()).delBank(bean.getBank_id() + "");
                        }
                    }, 2);
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than initView so the list reloads each time the screen
        // returns.
        new API(this, Bank.getClassType()).banklist();
    }

    @OnClick({R.id.img_bank_UserInfoActivity, R.id.img_addbank_MyBankActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_UserInfoActivity:
                onBackKey();
                break;
            case R.id.img_addbank_MyBankActivity:
                goActivity(AddBankActivity.class);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        switch (requestCode) {
            case API.whichAPI.banklist:
                if (base.getCode().equals("200")) {
                    // Copied into a new List<Object> before it is handed to setData.
                    List<Object> objList = base.getListData();
                    List<Object> list = new ArrayList<>();
                    list.addAll(objList);
                    rvMyBank.setData(list);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.delBank:
                if (base.getCode().equals("200")) {
                    // After a successful delete the whole list is fetched again, rather than the
                    // row being removed locally.
                    new API(this, Bank.getClassType()).banklist();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
