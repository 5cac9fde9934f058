/*
 * Displays a page in a WebView, taking its URL and header title from the intent extras "text" and
 * "title" that SettingMainActivity sets. Both the shared TabHome back button and the hardware back
 * pop the MoreGroup.group stack. Each then re-arms the back button according to
 * MoreSubModuleActivity.isActivityBackCalled.
 */
package com.valsanor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.jalvenix.MoreGroup;

public class SettingSubModuleActivity extends Activity {
	String titledata;
	WebView text;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settingsubmodule);
		
	     // getExtras() must be non-null, so this screen has to be started with a bundle that holds
	     // both keys.
	     String textdataUrl = getIntent().getExtras().getString(
				"text");
		 titledata = getIntent().getExtras().getString("title");
		text = (WebView) findViewById(R.id.homeWebv);
		
		TabHome.next.setVisibility(View.INVISIBLE);
		TabHome.title.setText(titledata);
		MoreSubModuleActivity.Backtitle="Settings";
		// JavaScript is enabled, and allowed to open windows, so the loaded page can run its
		// scripts.
		text.getSettings().setJavaScriptEnabled(true);
		text.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		text.loadUrl(textdataUrl);
		TabHome.back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("  isActivityBackCalled"+ MoreSubModuleActivity.isActivityBackCalled);
				// Mirrors SettingActivity's back chain: pop now, then the next tap goes to tab 3
				// or pops once more, depending on the flag.
				MoreGroup.group.onBackPressed();
				TabHome.title.setText("Settings");
				MoreSubModuleActivity.Backtitle="Settings";
				TabHome.back.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						TabHome.title.setText("Settings");
						if(!MoreSubModuleActivity.isActivityBackCalled){
						TabHome.tabHost.setCurrentTab(3);}
						else{
							MoreGroup.group.onBackPressed();
							TabHome.back.setOnClickListener(new View.OnClickListener(){
								@Override
								public void onClick(View v) {
									TabHome.tabHost.setCurrentTab(3);
								}
						    });
						}
					}
				});
			}
		});
	}
	@Override
	protected void onResume() {
		// Restores this page's title on return, since other screens write to the same shared
		// header.
		TabHome.title.setText(titledata);
		MoreSubModuleActivity.Backtitle="Settings";
		super.onResume();
	}
 
	@Override
	public void onBackPressed(){
		System.out.println("  isActivityBackCalled"+ MoreSubModuleActivity.isActivityBackCalled);
		TabHome.title.setText("More");
		MoreSubModuleActivity.Backtitle="Settings";
		MoreGroup.group.onBackPressed();
		// The back button is re-armed to tab 3 only when the flag is false; otherwise the listener
		// set earlier stays in place.
		if(!MoreSubModuleActivity.isActivityBackCalled){
			TabHome.back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					TabHome.tabHost.setCurrentTab(3);
				}
			});
		}
	}
}
