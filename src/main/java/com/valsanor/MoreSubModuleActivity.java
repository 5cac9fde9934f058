/*
 * Shows a sub-page's HTML text inside MoreGroup, taking "text", "title" and "backtitle" from the
 * intent extras and setting TabHome's title. The back button handlers form a chain: each click
 * installs the listener for the next step. The first click pops the group and restores the back
 * title. Later clicks either go to tab 3 or pop again, depending on isActivityBackCalled.
 */
package com.valsanor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvenix.MoreGroup;

public class MoreSubModuleActivity extends Activity  {

	WebView text;
	final String mimeType = "text/html"; final String encoding = "utf-8";
	/**
	 * This field is static, so both back paths restore the title from the most recently created
	 * sub-page.
	 */
	public static String   Backtitle;
	
	public static boolean isActivityBackCalled = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.moresubmodule);
		// getExtras() is dereferenced directly, so the starting intent must carry extras.
		String textdata=getIntent().getExtras().getString("text");
		String titledata=getIntent().getExtras().getString("title");
		 Backtitle=getIntent().getExtras().getString("backtitle");
		text=(WebView)findViewById(R.id.hometext);

		String html = "<html><body><p align=\"justify\">"
						+ textdata + "</p></body></html>";

		text.loadDataWithBaseURL(null, html, mimeType, encoding, null);
	
		TabHome.title.setText(titledata);
		
		WebSettings settings = text.getSettings();
		settings.setDefaultFontSize(SettingActivity.fontSize);	
				
		
		TabHome.next.setVisibility(View.INVISIBLE); 
		
		
		TabHome.back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				System.out.println("  isActivityBackCalled" +isActivityBackCalled);
				MoreGroup.group.onBackPressed();
				System.out.println("Backtitle>>>" +Backtitle);

				TabHome.title.setText(Backtitle);
				
				// After the first pop, a false flag sends the next click to tab 3. A true flag
				// pops once more and then installs a last listener that goes to tab 3.
				TabHome.back.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						
						if(!isActivityBackCalled)
						{
							TabHome.tabHost.setCurrentTab(3);
						}
						else
						{
							MoreGroup.group.onBackPressed();
						
						TabHome.back.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								
								TabHome.tabHost.setCurrentTab(3);
							}});
						
						}
						}});

					}});
	}

	
	@Override
	public void onBackPressed() {
		
		System.out.println("  isActivityBackCalled" +isActivityBackCalled);

		TabHome.title.setText(Backtitle);
		System.out.println("Backtitle>>>" +Backtitle);

		
		MoreGroup.group.onBackPressed();
		
		
		// After a hardware back press with the flag false, the on-screen back button goes straight
		// to tab 3.
		if(!isActivityBackCalled)
		{
			TabHome.back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					TabHome.tabHost.setCurrentTab(3);
					}});
		}
		
	}

}
