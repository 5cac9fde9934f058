/*
 * Shows the news tab as a live page from Constants.newsUrl in a WebView with JavaScript enabled.
 * myWebClient keeps each navigation inside the WebView and shows a progress dialog while a page
 * loads, dismissing it when the page finishes. The hardware back key walks the WebView history
 * first. Swipes and the shared back and next buttons move to tabs 2 and 4.
 */
package com.valsanor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welralia.Constants;
import com.jalvenix.NewsGroup;

public class NewsActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener{
	ProgressDialog pd;
	WebView text;
	final String mimeType = "text/html"; final String encoding = "utf-8";
	private SimpleGestureFilter detector;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_news);
		// getDialogContext ties the dialog to the parent activity when this one is hosted in a
		// group.
		pd = new ProgressDialog(this.getDialogContext());
		pd.setTitle("Loading");
		detector = new SimpleGestureFilter(this, this);
		text = (WebView) findViewById(R.id.hometext);

		text.setEnabled(true);
		text.getSettings().setJavaScriptEnabled(true);
		text.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		text.getSettings().setSupportZoom(true);
	    WebViewClient webViewClient = new myWebClient();
		text.setWebViewClient(webViewClient);
		text.getSettings().setJavaScriptEnabled(true); //Set web view to allow JavaScript
		text.loadUrl(Constants.newsUrl);
								
								// Back goes to tab 2 and next to tab 4, replacing the listeners
								// the previous tab set on these shared buttons.
								TabHome.back.setOnClickListener(new View.OnClickListener(){
									@Override
									public void onClick(View v) {
										TabHome.tabHost.setCurrentTab(2);
										}});
								
								TabHome.next.setOnClickListener(new View.OnClickListener(){
						            @Override
						            public void onClick(View v) {
						            	
						            	TabHome.tabHost.setCurrentTab(4);
						            	}});
	}
	
	public Context getDialogContext() {
		Context context;
		if (this.getParent() != null)
			context = this.getParent();
		else
			context = this;
		return context;

	}
	
	@Override
	public void onBackPressed() {
		NewsGroup.group.onBackPressed();
		}
	
	 @Override
		public boolean dispatchTouchEvent(MotionEvent me){
			// Call onTouchEvent of SimpleGestureFilter class
			this.detector.onTouchEvent(me);
			return super.dispatchTouchEvent(me);
		}
	 
	  @Override
		public void onSwipe(int direction) {
			// Direction 3 goes to tab 4 and direction 4 to tab 2, the same targets as next and
			// back.
			switch (direction) {

		    case 3 : TabHome.tabHost.setCurrentTab(4);
			 										 	 	 break;
					 case 4 : TabHome.tabHost.setCurrentTab(2);
					      break;
					 
					 
			}

		}
	  
	  @Override
		public void onDoubleTap() {
			
		}


	  
	  public class myWebClient extends WebViewClient
	  {
	            @Override
	            public void onPageStarted(WebView view, String url, Bitmap favicon) {
	                  super.onPageStarted(view, url, favicon);
	                  
	                // Errors from showing the dialog are ignored, so a failed show does not stop
	                // the page load.
	                try {
						if(!pd.isShowing())
	                  {
	                  pd.show();
	                  }
					} catch (Exception e) {
						
					}
	            }

	           /**
	            * Loading the URL here and returning true keeps links inside this WebView; the
	            * dialog is shown before the new load starts.
	            */
	           @Override
	           public boolean shouldOverrideUrlLoading(WebView view, String url) {
	         	  
	        	  try {
						if(!pd.isShowing())
	                  {
	                  pd.show();
	                  }
					} catch (Exception e) {
						
					}
	                  view.loadUrl(url);
	                  return true;
	               }

	           @Override
	           public void onPageFinished(WebView view, String url) {
	               super.onPageFinished(view, url);
	               try {
					// The isShowing check means a finish callback with no dialog on screen does
					// nothing.
					if(pd.isShowing())
	               {
	                   pd.dismiss();
	               }
				} catch (Exception e) {
					
				}
	              }

	  }

	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back steps through WebView history; with no history left, the key goes to the
	        // default handling.
	        if ((keyCode == KeyEvent.KEYCODE_BACK) && text.canGoBack()) {
	        	text.goBack();
	            return true;
	        }

	        return super.onKeyDown(keyCode, event);
	    }


}
