/*
 * A LinearLayout that inflates a WebView with a ProgressBar and exposes both for callers to drive.
 * Loading calls go straight to the WebView after a null check. A null URL becomes an empty string,
 * while null HTML content is ignored.
 */
package com.base.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.base.R;

public class ProgressWebView extends LinearLayout {
    WebView mWebView;
    ProgressBar mProgressBar;
    Context context;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View mContent = View.inflate(context, R.layout.view_web_progress, this);
        mWebView = mContent.findViewById(R.id.web_view);
        mProgressBar = mContent.findViewById(R.id.progress_bar);
        this.context = context;
    }

    public void loadUrl(String url) {
        if (url == null) {
            url = "";
        }
        mWebView.loadUrl(url);
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void loadData(String content) {
        if (content != null) {
            // The charset is given inside the MIME type, so the encoding argument is left null.
            mWebView.loadData(content, "text/html;charset=UTF-8", null);
        }
    }
}
