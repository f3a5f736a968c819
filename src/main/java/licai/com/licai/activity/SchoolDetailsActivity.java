/*
 * Shows one article. On open it asks articleDetails for the "id" extra; on a 200 answer it puts
 * the title and time into text views and the body into a WebView as HTML, and on any other code it
 * passes the server's message to initReturnBack. The back image leaves through onBackKey.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;
import licai.com.licai.model.SchoolDetails;
import licai.com.licai.net.API;

/**
 * One article of the school: title, time and the HTML body, for the "id" extra.
 */
public class SchoolDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_SchoolDetailsActivity)
    TextView tvTitle;
    @BindView(R.id.tv_time_SchoolDetailsActivity)
    TextView tvTime;
    @BindView(R.id.web_vote)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The list passes article_id as its model holds it; either type is sent as text.
        new API(this, SchoolDetails.getClassType()).articleDetails(String.valueOf(getIntent().getExtras().get("id")));
    }

    @OnClick(R.id.img_bank_SchoolDetailsActivity)
    public void onViewClicked() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.articleDetails:
                if (base.getCode().equals("200")) {
                    SchoolDetails details = (SchoolDetails) base.getResult();
                    tvTitle.setText(details.getArticle_title());
                    tvTime.setText(details.getArticle_time());
                    // The body is HTML text rather than a link, so it is loaded as data in UTF-8
                    // with no base URL, which leaves relative links in it nothing to resolve
                    // against.
                    webView.loadDataWithBaseURL(null, details.getArticle_content(), "text/html", "utf-8", null);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
