package licai.com.licai.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.Utils.IntentUtil;
import licai.com.licai.model.PageInfo;
import licai.com.licai.net.API;

/**
 * 关于我们: a text page from the server. CustomerServiceActivity is the same page with the
 * service text and phone.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_title_AboutUsActivity)
    TextView tvTitle;
    @BindView(R.id.tv_phone_AboutUsActivity)
    TextView tvPhone;
    @BindView(R.id.tv_content_AboutUsActivity)
    TextView tvContent;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        request();
    }

    /**
     * Asks for the page's text.
     */
    protected void request() {
        new API(this, PageInfo.getClassType()).about();
    }

    @OnClick({R.id.img_bank_AboutUsActivity, R.id.tv_phone_AboutUsActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_AboutUsActivity:
                onBackKey();
                break;
            case R.id.tv_phone_AboutUsActivity:
                IntentUtil.goCallPhone(this, phone);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.about:
            case API.whichAPI.CustomerService:
                if (base.getCode().equals("200")) {
                    PageInfo info = (PageInfo) base.getResult();
                    tvContent.setText(Html.fromHtml(info.getContent()));
                    // Only the service page has a phone; the row stays hidden without one.
                    phone = info.getPhone();
                    if (phone != null) {
                        tvPhone.setText(getString(R.string.acc_kefu_phone) + "：" + phone);
                        tvPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
