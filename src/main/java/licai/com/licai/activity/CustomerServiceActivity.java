package licai.com.licai.activity;

import licai.com.licai.R;
import licai.com.licai.model.PageInfo;
import licai.com.licai.net.API;

/**
 * 联系客服: the service text and phone (tap to call), on the page of AboutUsActivity.
 */
public class CustomerServiceActivity extends AboutUsActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.acc_kefu);
    }

    @Override
    protected void request() {
        new API(this, PageInfo.getClassType()).getCustomerService(null);
    }
}
