/*
 * Builds the main tab screen: five tabs hosting the Home, Gallery, Videos, News and More groups in
 * that index order, under a shared header of title, back, next and setting views. Those views, the
 * TabHost and this instance sit in static fields so screens inside the tabs can change the header,
 * switch tabs and call exitConfirmation. onCreate must run first, since it fills those fields.
 */
package com.valsanor;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jalvenix.GalleryGroup;
import com.jalvenix.HomeGroup;
import com.jalvenix.MoreGroup;
import com.jalvenix.NewsGroup;
import com.jalvenix.VideoGroup;

import java.util.Timer;

@SuppressWarnings("deprecation")
public class TabHome extends TabActivity {

	public static TabHome tabScreen, tabScreenhome;
	public static TextView title;
	public static TabHost tabHost;
	static TextView text;
	public static ImageView setting;
	public static LinearLayout back, next;
	/**
	 * Index of the current tab as a string, updated on every tab change and parsed back to an int
	 * by the touch listener.
	 */
	String cTab = "0";
	String nTab;
	public static TabHome tabActivity;
	static RelativeLayout layout;
	Context context;

	protected void onResume() {
		super.onResume();
		// Index 4 is the More tab; next is hidden whenever this screen resumes on it.
		if (tabHost.getCurrentTab() == 4)
			next.setVisibility(View.INVISIBLE);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabActivity = this;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		title = (TextView) findViewById(R.id.hometitle);

		// for tabview
		tabScreen = this;

		tabHost = getTabHost();
		setting = (ImageView) findViewById(R.id.setting);
		// setting starts hidden because the first tab shown is Home; the tab listener makes it
		// visible only for More.
		setting.setVisibility(View.GONE);
		title.setText("Home");
		back = (LinearLayout) findViewById(R.id.back);
		next = (LinearLayout) findViewById(R.id.next);
		setting.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(TabHome.this,
						SettingMainActivity.class);
				// The settings screen is started inside MoreGroup and pushed onto its history, so
				// back in that tab returns from it; MoreGroup.group must already exist.
				View view = MoreGroup.group
						.getLocalActivityManager()
						.startActivity(
								"setting",
								new Intent(intent)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
						.getDecorView();
				MoreGroup.group.replaceView(view);

			}
		});

		// to create tabhost of application
		setTabs();

		mSwitcher = (TextSwitcher) findViewById(R.id.textSwitcher1);
		mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				TextView myText = new TextView(TabHome.this);
				myText.setGravity(Gravity.CENTER);
				myText.setTextSize(16);
				myText.setTypeface(Typeface.DEFAULT_BOLD);
				myText.setTextColor(Color.WHITE);
				return myText;
			}
		});
		AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);

		mSwitcher.setVisibility(View.GONE);

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			public void onTabChanged(String tabId) {
				// Recorded before the header update so a later touch on a tab reselects this
				// index.
				cTab = tabHost.getCurrentTab() + "";

				// Indexes follow setTabs: 0 Home, 1 Gallery, 2 Videos, 3 News, 4 More; only More
				// shows setting, and Home leaves back's visibility as it was.
				if (tabHost.getCurrentTab() == 4) {

					back.setVisibility(View.VISIBLE);
					setting.setVisibility(View.VISIBLE);
					title.setText("More");
				} else if (tabHost.getCurrentTab() == 3) {
					back.setVisibility(View.VISIBLE);
					setting.setVisibility(View.GONE);
					title.setText("News");
				} else if (tabHost.getCurrentTab() == 2) {
					back.setVisibility(View.VISIBLE);
					setting.setVisibility(View.GONE);
					title.setText("Videos");
				} else if (tabHost.getCurrentTab() == 1) {
					back.setVisibility(View.VISIBLE);
					setting.setVisibility(View.GONE);
					title.setText("Gallery");
				} else if (tabHost.getCurrentTab() == 0) {
					setting.setVisibility(View.GONE);
					title.setText("Home");
				}
			}
		});

		for (int t = 0, numberOfTabs = tabHost.getTabWidget()
				.getChildCount(); t < numberOfTabs; t++) {

			tabHost.getTabWidget().getChildAt(t)
					.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// On finger lift the tab host is set to the index last stored in cTab;
							// returning false lets the tab widget go on handling the touch.
							if (event.getAction() == MotionEvent.ACTION_UP) {
								String currentSelectedTag = getTabHost()
										.getCurrentTabTag();
								nTab = currentSelectedTag;
								System.out.println(" nTab  " + nTab);
								System.out.println("  cTab  " + cTab);
								// cTab only ever holds 0 to 4, so one branch matches; for example
								// "2" selects Videos again.
								if (Integer.parseInt(cTab) == 0) {
									tabHost.setCurrentTab(0);
								} else if (Integer.parseInt(cTab) == 1) {
									tabHost.setCurrentTab(1);
								} else if (Integer.parseInt(cTab) == 2) {
									tabHost.setCurrentTab(2);
								} else if (Integer.parseInt(cTab) == 3) {
									tabHost.setCurrentTab(3);
								} else if (Integer.parseInt(cTab) == 4) {
									tabHost.setCurrentTab(4);
								}

							}
							return false;
						}

					});

		}

	}

	// animation code
	private TextSwitcher mSwitcher;
	private Timer myTimer;

	String[] textToShow = { "WORLD VALSANOR DAY TO BE ON",
			"28-JATHED VALSANOR DAY" };
	int messageCount = textToShow.length;
	int currentIndex = -1;

	/**
	 * Steps through the messages cyclically: from the initial -1 the index goes 0, then 1, then
	 * reaches messageCount (2) and wraps to 0. The switcher update is posted to the UI thread, so
	 * this may be called from another thread.
	 */
	void changeText() {
		currentIndex++;
		if (currentIndex == messageCount) {
			currentIndex = 0;
		}
		runOnUiThread(new Runnable() {

			public void run() {
				mSwitcher.setText(textToShow[currentIndex]);

			}
		});
	}

	private void setTabs() {
		addTab("", R.drawable.custom_home, HomeGroup.class);
		addTab("", R.drawable.custom_gallery, GalleryGroup.class);
		addTab("", R.drawable.custom_videos, VideoGroup.class);
		addTab("", R.drawable.custom_aboutus, NewsGroup.class);
		addTab("", R.drawable.custome_more, MoreGroup.class);

	}

	/**
	 * Builds one tab: an inflated indicator with the label and a stretched icon, and the group
	 * activity as content, started with FLAG_ACTIVITY_CLEAR_TOP; the tag is "tab" plus the label.
	 */
	private void addTab(String labelId, int drawableId,

	Class<?> c) {
		Intent intent = new Intent(this, c);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);
		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_test, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);
		icon.setScaleType(ImageView.ScaleType.FIT_XY);
		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);

	}

	/**
	 * Left empty so back presses do nothing here; the groups inside the tabs handle back.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Uses the static tabActivity, so TabHome must have been created; OK dismisses and finishes
	 * the tab activity, while Cancel only dismisses.
	 */
	public static void exitConfirmation() {

		AlertDialog alertDialog = new AlertDialog.Builder(tabActivity)
				.create();
		alertDialog.setTitle("Valsanor");
		alertDialog.setMessage("Are you sure you want to close app?");
		alertDialog.setButton2("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				tabActivity.finish();
			}
		});
		alertDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}
}
