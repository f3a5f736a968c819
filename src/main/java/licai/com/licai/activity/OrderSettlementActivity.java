/*
 * Runs the points-exchange checkout. Opening the screen requests the order for the "pgid" goods
 * and fills the image, name and points from the answer. Tapping the address row opens
 * MyAddressActivity in pick mode, and its result is kept and shown. Submit sends the exchange with
 * the picked address id. Both answers come back through onCompleteData, which closes the loading
 * dialog and, on any code but 200, passes the server's message to initReturnBack.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.model.Address;
import licai.com.licai.model.OrderSettlement;
import licai.com.licai.net.API;

/**
 * 积分兑换结算: places the exchange order of the points goods "pgid" (memberorder/add), takes a
 * delivery address picked in MyAddressActivity and exchanges it (memberorder/step2).
 */
public class OrderSettlementActivity extends BaseActivity {

    /**
     * MyAddressActivity's pick mode, and the result code it answers a pick with.
     */
    static final int PICK_ADDRESS = 10003;
    /**
     * A pick counts only when both the request code and this result code match, as checked in
     * onActivityResult.
     */
    static final int ADDRESS_PICKED = 20003;

    @BindView(R.id.img_goods_OrderSettlementActivity)
    ImageView imgGoods;
    @BindView(R.id.tv_name_OrderSettlementActivity)
    TextView tvName;
    @BindView(R.id.tv_points_OrderSettlementActivity)
    TextView tvPoints;
    @BindView(R.id.tv_address_OrderSettlementActivity)
    TextView tvAddress;
    /**
     * The picked address; null until one is picked, and the exchange is refused until then.
     */
    private Address.AddressListBean address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_settlement;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // IntegralGoodsActivity and IntegralExchangeActivity put the int pgoods_id.
        new API(this, OrderSettlement.getClassType()).addMerber(getIntent().getIntExtra("pgid", 0));
    }

    @OnClick({R.id.img_bank_OrderSettlementActivity, R.id.linear_address_OrderSettlementActivity, R.id.tv_submit_OrderSettlementActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_OrderSettlementActivity:
                onBackKey();
                break;
            case R.id.linear_address_OrderSettlementActivity:
                Intent intent = new Intent(this, MyAddressActivity.class);
                // The same constant goes out both as the "type" extra and as the request code.
                intent.putExtra("type", PICK_ADDRESS);
                startActivityForResult(intent, PICK_ADDRESS);
                break;
            case R.id.tv_submit_OrderSettlementActivity:
                if (address == null) {
                    showToast("请选择收货地址");
                    return;
                }
                // The dialog is closed in onCompleteData when the answer arrives.
                loadingDialog.show();
                new API(this, Base.getClassType()).exchange(address.getAddress_id());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or any other result code leaves the earlier address, or none, in place.
        if (requestCode == PICK_ADDRESS && resultCode == ADDRESS_PICKED && data != null) {
            address = (Address.AddressListBean) data.getSerializableExtra("address");
            // The address shows as the name, two spaces and the phone, then on a second line the
            // area and the address run together without a separator.
            tvAddress.setText(address.getTrue_name() + "  " + address.getMob_phone() + "\n"
                    + address.getArea_info() + address.getAddress());
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.addMerber:
                if (base.getCode().equals("200")) {
                    OrderSettlement goods = (OrderSettlement) base.getResult();
                    // Glide shows the default image while loading and if the load fails.
                    Glide.with(this).load(goods.getPgoods_image()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imgGoods);
                    tvName.setText(goods.getPgoods_name());
                    // For example, 500 points shows as "500积分".
                    tvPoints.setText(goods.getPgoods_points() + "积分");
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.exchange:
                if (base.getCode().equals("200")) {
                    showToast("兑换成功");
                    // After a successful exchange, finishAnim closes the screen.
                    finishAnim();
                } else {
                    // E.g. too few points: the server says so.
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
