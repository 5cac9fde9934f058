/*
 * Shows the settings menu as a list of four fixed labels and routes each tap by its position. The
 * first two rows open SettingSubModuleActivity on a bundled HTML page, the third opens
 * SettingActivity, and the fourth, like the share image, sends plain text through a chooser.
 * Screens are started inside MoreGroup.group and their views are swapped in with replaceView, so
 * they stay within the host tab. onResume and onBackPressed reset the shared TabHome title and
 * re-arm its back button, because child screens overwrite both.
 */
package com.valsanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.adapter.MoreAdapter;
import com.jalvenix.MoreGroup;

import java.util.ArrayList;

public class SettingMainActivity extends Activity {

	ListView allData;
	MoreAdapter moreAdapt;
	/**
	 * Order matters: onItemClick dispatches on the index, so adding or reordering labels here
	 * changes which screen each row opens.
	 */
	ArrayList<String> list = new ArrayList<String>();
	ImageView shareButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);

		list.add("Terms of use");
		list.add("Copyrights");
		list.add("Set text size");
		list.add("Share this app");
		TabHome.title.setText("Settings");
		MoreSubModuleActivity.Backtitle = "More";
		allData = (ListView) findViewById(R.id.morelist);
		allData.setDivider(null);
		TabHome.setting.setVisibility(View.INVISIBLE);
		moreAdapt = new MoreAdapter(SettingMainActivity.this, list);
		allData.setAdapter(moreAdapt);
		allData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Marks that a child screen was opened from this list; the children's back
				// listeners read it to choose between popping again and switching to tab 3.
				MoreSubModuleActivity.isActivityBackCalled = true;
				MoreSubModuleActivity.Backtitle = "More";
				TabHome.setting.setVisibility(View.INVISIBLE);
				Bundle b = new Bundle();
				System.out.println("Position>>>>>>>>"+ position);
				// Positions follow the list order: 2 is "Set text size", 3 is "Share this app",
				// and 0 and 1 are the two HTML pages.
				if (position==2) {
					Intent intent = new Intent(MoreGroup.group,
							SettingActivity.class);
					b.putString("title", "Copyrights");
					intent.putExtras(b);
					// The child is started under the id "newsdetail" with FLAG_ACTIVITY_CLEAR_TOP,
					// and its decor view is handed to the group to show in place; every branch
					// uses the same id.
					View view = MoreGroup.group.getLocalActivityManager()
							.startActivity("newsdetail",
									new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();
					MoreGroup.group.replaceView(view);
				}else if(position==3){
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					String text = "Interesting Valsanor app.\nDownload and experience martial art thrills.\nhttp://blog.martialart.example";
					sendIntent.putExtra(Intent.EXTRA_TEXT, text);
					sendIntent.setType("text/plain");
					// Wrapping the intent in a chooser makes the system ask which app to share
					// with each time.
					startActivity(Intent.createChooser(sendIntent, "Valsanor - Share App"));
				} else if (position == 0) {
					Intent intent = new Intent(MoreGroup.group,
							SettingSubModuleActivity.class);
					// The page URL and title travel as the "text" and "title" extras that
					// SettingSubModuleActivity reads in onCreate.
					String data = "file:///android_asset/term.html";
					String titledata = "Terms of use";
					Bundle extra = new Bundle();
					extra.putString("text", data);
					extra.putString("title", titledata);
					intent.putExtras(extra);
					View view = MoreGroup.group.getLocalActivityManager()
							.startActivity("newsdetail",
									new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();
					MoreGroup.group.replaceView(view);
				} else if (position == 1) {
					Intent intent = new Intent(MoreGroup.group,
							SettingSubModuleActivity.class);
					String data = "file:///android_asset/privacynewagain.html";
					String titledata = "Copyrights";
					Bundle extra = new Bundle();
					extra.putString("text", data);
					extra.putString("title", titledata);
					intent.putExtras(extra);
					View view = MoreGroup.group.getLocalActivityManager()
							.startActivity("newsdetail",
									new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();
					MoreGroup.group.replaceView(view);
				}
			}
		});
		shareButton = (ImageView) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new ImageView.OnClickListener() {
            @Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				String text = "Interesting Valsanor app.\nDownload and experience martial art thrills.\nhttp://blog.martialart.example";
				sendIntent.putExtra(Intent.EXTRA_TEXT, text);
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "Valsanor - Share App"));
			}
		});
	
	}
	@Override
	public void onBackPressed(){
		// Hardware back restores the More header, clears isActivityBackCalled, pops the group and
		// leaves the back button switching only to tab 3.
		TabHome.title.setText("More");
		MoreSubModuleActivity.Backtitle = "More";
		MoreSubModuleActivity.isActivityBackCalled=false;
		MoreGroup.group.onBackPressed();
		TabHome.back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				TabHome.tabHost.setCurrentTab(3);
			}
	    });
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		TabHome.title.setText("Settings");
		// Re-armed on each resume because child screens replace this listener. The first tap pops
		// back to More and then leaves a listener that switches to tab 3.
		TabHome.back.setOnClickListener(new View.OnClickListener(){
            @Override
			public void onClick(View v) {
				TabHome.title.setText("More");
				MoreSubModuleActivity.isActivityBackCalled=false;
				MoreGroup.group.onBackPressed();
				TabHome.back.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						TabHome.tabHost.setCurrentTab(3);
					}
			    });
			
		}});
	}
}
