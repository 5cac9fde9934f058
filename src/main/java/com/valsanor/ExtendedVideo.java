/*
 * Loads the "url" extra into a WebView and shows the "caption" extra above it.
 */
package com.valsanor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Plays the video at the "url" extra in a web view, under its "caption".
 */
public class ExtendedVideo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.extended_video);
		((TextView) findViewById(R.id.imagecaption)).setText(getIntent().getStringExtra("caption"));
		WebView video = (WebView) findViewById(R.id.youtube_view);
		// JavaScript is turned on for the page's player, and a plain WebViewClient keeps followed
		// links inside this view instead of handing them to another app.
		video.getSettings().setJavaScriptEnabled(true);
		video.setWebViewClient(new WebViewClient());
		video.loadUrl(getIntent().getStringExtra("url"));
	}
}
