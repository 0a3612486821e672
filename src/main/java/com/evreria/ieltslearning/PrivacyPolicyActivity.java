/*
 * Shows the privacy policy in a full-screen WebView. When ConnectivityChecker reports a connection
 * it loads the online page; otherwise it loads a copy from the app's assets and shows a toast
 * asking the user to connect. A cancelable progress dialog is shown before either load and
 * dismissed when the page finishes or the load call throws. Load errors appear as toasts, and the
 * on-screen back button goes through the normal back handling.
 */
package com.evreria.ieltslearning;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {

    ProgressDialog progressDialog;

    ImageButton backButton;
    WebView webView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the window flags are set before super.onCreate and
        // setContentView, because window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_privacy_policy);

        progressDialog = new ProgressDialog(PrivacyPolicyActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        //Back button
        backButton = (ImageButton) findViewById(R.id.fback);
        webView = (WebView) findViewById(R.id.webView1);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Ends the progress dialog for both the online and the bundled page.
                progressDialog.dismiss();
                super.onPageFinished(view, url);
            }

            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Shows the description of a failed load as a short toast.
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });

        // Online policy page when connected, bundled copy otherwise
        if (ConnectivityChecker.getInstance(getApplicationContext()).isOnline(getApplicationContext())) {
            progressDialog.show();
            try {
                webView.loadUrl("https://privacy-policy.example/2018/12/1.html");
            } catch (Exception ex) {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.show();
            try {
                webView.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception ex) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
        }
    }
}
