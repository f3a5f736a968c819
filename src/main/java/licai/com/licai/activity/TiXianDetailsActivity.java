/*
 * Shows the bank label and amount passed as the "banks" and "money" extras by TiXianActivity after
 * a successful cashadd reply. Both buttons call onBackKey().
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;

/**
 * 提现详情
 */
public class TiXianDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_bank_TiXianDetailsActivity)
    TextView tvBank;
    @BindView(R.id.tv_money_TiXianDetailsActivity)
    TextView tvMoney;

    private String banks;
    private String money;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // A missing extra gives null, which the TextView shows as empty text.
        banks = getIntent().getStringExtra("banks");
        money = getIntent().getStringExtra("money");
        tvBank.setText(banks);
        tvMoney.setText(money);
    }


    @OnClick({R.id.img_bank_TiXianDetailsActivity, R.id.tv_back_TiXianDetailsActivity})
    public void onViewClicked(View view) {
        // The two IDs share one action, so either button simply goes back.
        switch (view.getId()) {
            case R.id.img_bank_TiXianDetailsActivity:
                onBackKey();
                break;
            case R.id.tv_back_TiXianDetailsActivity:
                onBackKey();
                break;
        }
    }
}
