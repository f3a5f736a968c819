/*
 * Lists the user's saved addresses and lets each row either open the address editor or, when the
 * caller asked to pick one, return that address as an activity result. initView reads the caller's
 * mode, binds the rows, registers the refresh callback and sets the list refreshing. onRefresh
 * sends the address request, and onCompleteData receives the answer, ends the refreshing state and
 * fills the list. The refreshing state is set again on every resume, and a header button opens
 * AddAddressActivity for a new address.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.Address;
import licai.com.licai.net.API;

/**
 * 我的地址
 */

public class MyAddressActivity extends BaseActivity {
    /**
     * Shared by the row click handlers; each click assigns a fresh Intent to it before use.
     */
    Intent intent;
    @BindView(R.id.recyclerview_MyAddressActivity)
    RefreshRecyclerView rvMyAddress;
    /**
     * Caller's mode from the "type" extra, 0 when absent; only OrderSettlementActivity.PICK_ADDRESS
     * changes what a row click does.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initView() {
        //沉浸式太虚拟键 的导航栏的颜色和状态栏颜色
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        //设置状态栏和导航栏样式 true->黑色字体 false->白色字体
        StatusUtil.setSystemStatus(this, true, true);
        // An absent extra gives 0, so row clicks take the editor branch.
        type = getIntent().getIntExtra("type", 0);
        rvMyAddress.setAdapter(R.layout.item_recyclerview_myaddress, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder helper, Object data) {
                Address.AddressListBean bean = (Address.AddressListBean) data;
                helper.setText(R.id.tv_name, bean.getTrue_name());
                helper.setText(R.id.tv_phone, bean.getMob_phone());
                // Area text and street address are joined with no separator, so "A" and "B"
                // display as "AB".
                helper.setText(R.id.tv_address, bean.getArea_info() + bean.getAddress());
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In pick mode a row click hands that address back to the caller
                        // with result code ADDRESS_PICKED and closes this screen, instead of opening the
                        // editor.
                        if (type == OrderSettlementActivity.PICK_ADDRESS) {
                            intent = new Intent();
                            // Intent extras accept the row's bean here only because it is
                            // Serializable or Parcelable.
                            intent.putExtra("address", bean);
                            setResult(OrderSettlementActivity.ADDRESS_PICKED, intent);
                            finish();
                        } else {
                            intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                            intent.putExtra("address", bean);
                            // Type 1 is sent together with the bean, whereas the add button below
                            // passes type 0 and no bean.
                            intent.putExtra("type", 1);
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvMyAddress.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The only place the address list is requested; the answer arrives in
                // onCompleteData under API.whichAPI.address.
                new API(MyAddressActivity.this, Address.getClassType()).address();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Set after the adapter and the listener are in place, so any load it starts has rows to
        // fill and a callback to reach.
        rvMyAddress.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the refreshing state on every return to the screen, such as after
        // AddAddressActivity closes.
        rvMyAddress.setRefreshing(true);
    }

    @OnClick({R.id.img_bank_MyAddressActivity, R.id.linear_address_MyAddressActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_MyAddressActivity:
                onBackKey();
                break;
            case R.id.linear_address_MyAddressActivity:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("type", 0);
                goActivity(intent);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // Null-checked because the bound field may already be cleared when a response arrives; the
        // refreshing state ends for both success and error answers.
        if (rvMyAddress != null)
            rvMyAddress.setRefreshing(false);
        closeLoadingDialog();
        switch (requestCode) {
            case API.whichAPI.address:
                // Only the string code "200" counts as success; any other code shows the server's
                // message and leaves the list as it was.
                if (base.getCode().equals("200")) {
                    Address address = (Address) base.getResult();
                    // Copied into a List<Object> because the list holds untyped row data, which
                    // setHolder casts back to AddressListBean.
                    List<Object> list = new ArrayList<>();
                    list.addAll(address.getAddress_list());
                    rvMyAddress.setData(list);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
