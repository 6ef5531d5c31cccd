/*
 * Builds a single-page browser screen from its intent: the header shows the title, the back
 * control finishes the activity, and a WebView with JavaScript turned on loads the page;
 * MyActivity inherits all of it unchanged.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quavador.R;

/**
 * Shows the page of the "url" extra in a web view under the "title" extra.
 */
public class ShowCoinCatlog extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_page);
		((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.headerback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links the page follows inside this view instead of handing
		// them to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
