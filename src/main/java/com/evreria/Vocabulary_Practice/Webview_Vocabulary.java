/*
 * Shows one HTML asset page in a WebView, reading the "file_path" and "header" extras from the
 * launching intent. A progress dialog is shown while pages load. VocabularyWebViewClient keeps
 * link navigation inside the same WebView and dismisses the dialog when a page finishes. Leaving
 * by the back key or BackPressed resets AppState.webviewOpen, so the list screen can open another
 * page.
 */
package com.evreria.Vocabulary_Practice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import common.ads.helper.AdManager;
import common.ads.helper.AppState;

import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

public class Webview_Vocabulary extends Activity {

    WebView webView;
    TextView heading;
    ProgressDialog progressDialog;
    private AdManager adManager;

    public void BackPressed(View view) {
        // Clears the gate checked by PracticeClickListener before the activity closes.
        AppState.webviewOpen = 0;
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Load ads into Banner Ads
        adManager = new AdManager(this);
        adManager.loadBanner((AdView) findViewById(R.id.adView));

        webView = (WebView) findViewById(R.id.webview);
        heading = (TextView) findViewById(R.id.heading_text);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        // A scale of 0 leaves the initial zoom to the WebView. Together with overview mode and a
        // wide viewport, this fits the page to the screen width.
        webView.setInitialScale(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setDisplayZoomControls(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait Loading...");

        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

        webView.setWebViewClient(new Webview_Vocabulary.VocabularyWebViewClient());
        // getExtras() must be non-null here, and both click listeners put "file_path" and "header"
        // into the intent.
        webView.loadUrl(getIntent().getExtras().getString("file_path"));
        heading.setText(getIntent().getExtras().getString("header"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key resets the gate and finishes. Every key, back included, is still
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppState.webviewOpen = 0;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A page left while loading still shows the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private class VocabularyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded into this same WebView, and returning true tells the WebView
            // that this client has handled the navigation. The dialog is shown again until
            // onPageFinished.
            view.loadUrl(url);

            if (!progressDialog.isShowing()) {
                try {
                    progressDialog.show();
                } catch (WindowManager.BadTokenException e) {
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            // The dialog may already be closed, for example when show() failed or an earlier page
            // finished.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
