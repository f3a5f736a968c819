package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.web.ProgressWebView;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.R;

/**
 * Shows the web page of the "url" extra (user agreement, ads, H5 payment pages), with the page's
 * title and a loading bar.
 */
public class CommenWebActivity extends BaseActivity {
    @BindView(R.id.tv_title_CommenWebActivity)
    TextView tvTitle;
    @BindView(R.id.web_CommenWebActivity)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commen_web;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Locals, so that a late callback never meets a field cleared by unbind.
        final TextView title = tvTitle;
        final ProgressBar bar = webView.getProgressBar();
        WebView web = webView.getWebView();
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // Links open in this screen, not in a browser.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        webView.loadUrl(getUrl());
    }

    /**
     * The page to show; WebActivity has its own.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @OnClick(R.id.img_bank_CommenWebActivity)
    public void onViewClicked() {
        onBackKey();
    }

    /**
     * Back steps through the pages opened here before it leaves the screen.
     */
    @Override
    protected void onBackKey() {
        if (webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        } else {
            super.onBackKey();
        }
    }
}
