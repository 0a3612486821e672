/*
 * Shows one asset page in a WebView under a heading, both taken from the intent's file_path and
 * header extras, plus a banner ad. A progress dialog covers loading: PageLoadClient shows it again
 * when a link is followed inside the view and dismisses it when a page finishes. Leaving by the
 * back key or the back view sets AppState.webviewOpen to 0, so the speaking list can open a page
 * again.
 */
package com.evreria.Speaking;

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

public class Webview_Speaking extends Activity {
	ProgressDialog progressDialog;
	WebView webView;
	TextView headingView;
	private AdManager adHelper;
	
	public void BackPressed(View view){
		AppState.webviewOpen = 0;
		this.finish();
		super.onBackPressed();
	}	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		
		adHelper = new AdManager(this);
		adHelper.loadBanner((AdView) findViewById(R.id.adView));
		
		webView = (WebView) findViewById(R.id.webview);
		headingView = (TextView) findViewById(R.id.heading_text);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		// Scale 0 leaves the first zoom to the WebView, which with overview mode and a wide view
		// port fits the page to the screen width.
		webView.setInitialScale(0);
		webView.getSettings().setJavaScriptEnabled(true); 
		webView.getSettings().setLoadWithOverviewMode(true); 
		webView.getSettings().setUseWideViewPort(true); 
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); 
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setScrollbarFadingEnabled(false);
		// Pinch zoom stays on while the on-screen zoom buttons are hidden.
		webView.getSettings().setDisplayZoomControls(false);
		progressDialog = new ProgressDialog(Webview_Speaking.this);
		progressDialog.setMessage("Please wait Loading...");
		try{
		progressDialog.show();}
		catch(WindowManager.BadTokenException e){}
		webView.setWebViewClient(new PageLoadClient());
		webView.loadUrl(getIntent().getExtras().getString("file_path"));
		headingView.setText(getIntent().getExtras().getString("header"));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
			// Back resets the flag and finishes this screen; other keys keep their usual effect.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				AppState.webviewOpen = 0;
				this.finish();
			}
	return super.onKeyDown(keyCode, event);}	
	@Override
	protected void onDestroy() {
		// A page left while loading still shows the dialog.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	private class PageLoadClient extends WebViewClient {
		@Override	
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			// Loads every link in this same view rather than handing it to another app, and
			// returns true because the load was done here.
			view.loadUrl(url);
			if (!progressDialog.isShowing()) {
				try{
				progressDialog.show();}
				catch(WindowManager.BadTokenException e){}
			}
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			System.out.println("on finish");
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
	}
	
}
