/*
 * Displays one text entry from intent extras as justified HTML in a WebView, with buttons to call,
 * open the contact screen, or open two social pages in a browser. It runs inside the MoreGroup
 * activity group and drives the shared TabHome header: it sets the title, hides the next button
 * and rewires the back button. Back presses pop MoreGroup's stack and restore the previous title,
 * and MoreSubModuleActivity.isActivityBackCalled decides whether one more pop happens before back
 * simply switches to tab index 3.
 */
package com.valsanor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jalvenix.MoreGroup;

public class AboutUs extends Activity {

	ImageView callus, contactus, facebook, twitter;

	WebView text;
	String Backtitle;
	String titledata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);
		// If the intent carries no extras, getExtras() returns null and this line throws.
		String textdata = getIntent().getExtras().getString("text");
		titledata = getIntent().getExtras().getString("title");
		Backtitle = getIntent().getExtras().getString("backtitle");
		TabHome.title.setText(titledata);
		TabHome.next.setVisibility(View.INVISIBLE);
		text = (WebView) findViewById(R.id.aboutustext);
		String html = "<html><body><p align=\"justify\">" +textdata+ "</p> </body></html>";
		// mimeType and encoding are instance fields, initialized before onCreate runs, so they are
		// already set here even though they are declared below.
		text.loadDataWithBaseURL(null, html, mimeType, encoding, null);
		callus = (ImageView) findViewById(R.id.callus);
		WebSettings webSettings = text.getSettings();
		// The font size is read from the static SettingActivity.fontSize once, when this screen is
		// created.
		webSettings.setDefaultFontSize(SettingActivity.fontSize);
		contactus = (ImageView) findViewById(R.id.contactus);
		facebook = (ImageView) findViewById(R.id.facebook);
		twitter = (ImageView) findViewById(R.id.twitter);

		// Each press installs the next listener, forming a chain. The first press pops this screen
		// and restores the previous title. The second press either switches to tab 3, or, if a
		// sub-module is still open, pops once more and leaves a listener that only switches tabs.
		TabHome.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("  isActivityBackCalled"
						+ MoreSubModuleActivity.isActivityBackCalled);
				MoreGroup.group.onBackPressed();
				TabHome.title.setText(Backtitle);
				TabHome.back.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!MoreSubModuleActivity.isActivityBackCalled) {
							TabHome.tabHost.setCurrentTab(3);
						} else {
							MoreGroup.group.onBackPressed();

							TabHome.back
									.setOnClickListener(new View.OnClickListener() {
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
		callus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+910000000000"));
				startActivity(callIntent);

			}
		});
		contactus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent myIntent = new Intent(MoreGroup.group,ContactActivity.class);
				Bundle extras = new Bundle();
				// Hands this screen's title to the contact screen as its backtitle.
				extras.putString("backtitle",titledata);
				myIntent.putExtras(extras);
				// The contact screen is started under the id "contact" in MoreGroup's local
				// activity manager, and its decor view replaces this screen's content.
				View view = MoreGroup.group.getLocalActivityManager().startActivity("contact",
						new Intent(myIntent)

						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
						.getDecorView();
				MoreGroup.group.replaceView(view);

			}
		});
		facebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "https://www.facebook.com/ExampleSportsPage";
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
			}
		});
		twitter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				String url = "https://twitter.com/ExampleSportsAccount";
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
			}
		});
	}

	final String mimeType = "text/html";
	final String encoding = "utf-8";

	@Override
	public void onBackPressed() {
		System.out.println("  isActivityBackCalled"+ MoreSubModuleActivity.isActivityBackCalled);
		// Mirrors the first step of the back-button chain. When no sub-module is open, later back
		// presses only switch to tab 3.
		TabHome.title.setText(Backtitle);
		MoreGroup.group.onBackPressed();
		if (!MoreSubModuleActivity.isActivityBackCalled) {
			TabHome.back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TabHome.tabHost.setCurrentTab(3);
				}
			});
		}
	}
}
