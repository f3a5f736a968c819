/*
 * Loads a balance and fee through cash(), the user's bank cards through banklist(), and submits
 * the entered amount with one chosen card through cashadd(). Each request replies through
 * onCompleteData, which switches on the whichAPI tag. The card picker is a PopupWindow built once
 * in initView and reused: showing it dims the window, and dismissing it restores full alpha. A
 * card tap stores its label and the amount, and only a 200 reply to cashadd opens
 * TiXianDetailsActivity with them.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.Bank;
import licai.com.licai.model.Cash;
import licai.com.licai.net.API;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity {
    @BindView(R.id.et_money_TiXianActivity)
    EditText etMoney;
    @BindView(R.id.tv_money_TiXianActivity)
    TextView tvMoney;
    @BindView(R.id.tv_feilv_TiXianActivity)
    TextView tvFeilv;
    /**
     * Built once by Pay() and shown again on each next-button tap, so its view and card list
     * persist between openings.
     */
    private PopupWindow PayPopipwindow;// 支付
    /**
     * The window's own attributes object; the dim and restore steps change its alpha and reapply
     * it with setAttributes.
     */
    private WindowManager.LayoutParams params;
    private String banks;
    private String money;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The reply arrives in onCompleteData with tag whichAPI.cash and fills the balance and fee text.
        new API(this, Cash.getClassType()).cash();
        params = getWindow().getAttributes();
        Pay();
    }

/**
 * Assigned in Pay(); onCompleteData checks it for null before filling it with cards.
 */
NestedRecyclerView recyclerView;
    /**
     * 支付的popipwindow
     */
    private void Pay() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_paypopupwindow, null);
        recyclerView = contentView.findViewById(R.id.nrecyclerview);
        LinearLayout linear_addbank = contentView.findViewById(R.id.linear_addbank);
        PayPopipwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PayPopipwindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // With a background drawable set, a touch outside closes the popup and runs the dismiss
        // listener below.
        PayPopipwindow.setOutsideTouchable(true);
        PayPopipwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied in onViewClicked when the popup is shown.
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        linear_addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card added there reaches this list through the banklist request in onResume
                // when this screen comes back.
                goActivity(AddBankActivity.class);
            }
        });
        recyclerView.setAdapter(R.layout.item_tixianbank, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object item) {
                Bank bank = (Bank) item;
                // Keeps the last four characters of kahao: a 16-character number gives
                // substring(12, 16).
                String bankNum = bank.getKahao().substring(bank.getKahao().length() - 4, bank.getKahao().length());
                holder.setText(R.id.tv_bank,bank.getBrank_name() + "(" + bankNum + ")");
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved before the request because the whichAPI.cashadd reply reads these fields to
                        // build the details intent.
                        banks = bank.getBrank_name() + "(" + bankNum + ")";
                        money = etMoney.getText().toString();
                        // Sends the field's text as typed and the bank id turned into a String by
                        // concatenation.
                        new API(TiXianActivity.this, Base.getClassType()).cashadd(etMoney.getText().toString(),"" + bank.getBank_id());
                    }
                });


            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so the card list is reloaded after
        // AddBankActivity closes.
        new API(this, Bank.getClassType()).banklist();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // In every case only code "200" counts as success; any other code passes the server
        // message to initReturnBack.
        switch (whichAPI) {
            case API.whichAPI.banklist: // bank list
                if (base.getCode().equals("200")) {
                    List<Bank> list = base.getListData();
                    List<Bank> bankList = new ArrayList<>();
                    bankList.addAll(list);
                    if (recyclerView != null) {
                        recyclerView.setData(bankList);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.cash: // cash info
                if (base.getCode().equals("200")) {
                    // The cast holds because the cash request was made with Cash.getClassType().
                    Cash result = (Cash) base.getResult();
                    tvMoney.setText(result.getMoney());
                    tvFeilv.setText("提现手续费" + result.getTxsxf() + "，预计1-3工作日到账");
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.cashadd: // cash add
                if (base.getCode().equals("200")) {
                    Intent intent = new Intent(this, TiXianDetailsActivity.class);
                    intent.putExtra("banks", banks);
                    intent.putExtra("money", money);
                    goActivity(intent);
                    // Dismissing first runs the listener that restores window alpha, then
                    // finishAnim() is called.
                    PayPopipwindow.dismiss();
                    finishAnim();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }

    @OnClick({R.id.img_bank_TiXianActivity, R.id.tv_next_TiXianActivity, R.id.tv_quanbu_TiXianActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_TiXianActivity:
                onBackKey();
                break;
            case R.id.tv_next_TiXianActivity:
                // Anchored to the decor view at the bottom edge, at the full width set in Pay().
                PayPopipwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.tv_quanbu_TiXianActivity:
                // Copies whatever tvMoney shows into the amount field, which is the balance once
                // the cash reply has arrived.
                etMoney.setText(Tool.getTextViewContent(tvMoney));
                break;
        }
    }



}
