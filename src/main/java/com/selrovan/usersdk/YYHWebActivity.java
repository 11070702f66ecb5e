/*
 * Shows a web page in a dialog-sized activity. launch packs the URL and title into the intent, and
 * onCreate reads them back. With no URL it closes at once; otherwise it builds a WebView with
 * JavaScript turned on and this activity's chrome and view listeners, then loads the page. The
 * back key first steps back through the WebView history before the default handling runs.
 */
package com.selrovan.usersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

public class YYHWebActivity extends YYHFragmentActivity {

    private WebView webView;
    private TextView titleView;

    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    private String mUrl;
    private String title;

    /**
     * If starting the activity throws, as can happen when context is not an Activity, it retries
     * once with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, YYHWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void loadURL(String url) {
        webView.loadUrl(url);
        LogUtils.i(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing intent or an empty URL ends the activity before any layout or WebView is
        // created.
        boolean hasUrl = false;
        Intent intent = getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra(EXTRA_URL);
            title = intent.getStringExtra(EXTRA_TITLE);
            if (!TextUtils.isEmpty(mUrl)) {
                hasUrl = true;
            }
        }
        if (!hasUrl) {
            finish();
            return;
        }

        setContentView(ResUtils.getLayout("yyh_activity_webview"));
        // The window is sized to 90% by 90% of the screen, and a loading dialog is shown before
        // the page starts.
        GlobalUtils.setDialogSize(mActivity, 0.9, 0.9);
        showDialog("加载中...");

        webView = findViewById(ResUtils.getId("wView_atyWeb"));
        titleView = findViewById(ResUtils.getId("tView_atyWeb_title"));
        titleView.setText(title);
        findViewById(ResUtils.getId("yyh_exit")).setOnClickListener(new BackClickListener(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeListener(this));
        webView.setWebViewClient(new WebViewListener(this));
        loadURL(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous page while the WebView has history. After that, the key goes
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
