/*
 * Shows the last tab's menu list and routes each choice. Most rows open ActivitiesActivity or
 * UsefulLinksActivity inside the MoreGroup container, and the registration row opens a dialog
 * whose buttons launch the browser. The next button is shared with other tabs, so onCreate hides
 * it and onStop shows it again. Touches go through a SimpleGestureFilter so a swipe can return to
 * tab 3, and back presses go to MoreGroup.group.
 */
package com.valsanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.adapter.MoreAdapter;
import com.jalvenix.MoreGroup;

import java.util.ArrayList;

public class More extends Activity implements SimpleGestureFilter.SimpleGestureListener {

	ListView allData;
	/**
	 * Row labels in display order. The click handler matches on position, so any reordering needs
	 * the same change there.
	 */
	ArrayList<String> list = new ArrayList<String>();
	MoreAdapter moreAdapt;
	ImageView shareButton;
	private SimpleGestureFilter detector;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);
		detector = new SimpleGestureFilter(this,this);
		
		TabHome.next.setVisibility(View.INVISIBLE);
		
		list.add("History");
		list.add("Achievements");
		list.add("Sponsorship");
		list.add("Registration");
		list.add("Activities");
		list.add("Useful Links");
		list.add("About Us");
		

		allData = (ListView) findViewById(R.id.morelist);

		allData.setDivider(null);
		
	moreAdapt = new MoreAdapter(this, list);
		allData.setAdapter(moreAdapt);


		
		allData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The TabHome settings button is hidden before any row is handled.
				TabHome.setting.setVisibility(View.INVISIBLE);

				System.out.println("Position>>>>>>>>" + position);

				// Positions 0, 1, 2, 4 and 6 all open ActivitiesActivity. Only the "title" extra
				// differs, and it selects the content.
				if (position == 0 || position == 1 || position == 2
						|| position == 6 || position == 4) {
				
					Intent intent = new Intent(MoreGroup.group,
							ActivitiesActivity.class);
					
									
					Bundle textdata = new Bundle();
					
					if (position == 0) {
					
						textdata.putString("title", "History");
						
						
					}
					else if (position == 1) {
						
														textdata.putString("title", "Achievements");

						
						
					}
					else if (position == 2) {
				
						textdata.putString("title", "Sponsorship");
						
					}
					else if (position == 4) {
						
						textdata.putString("title", "Activities");
						
					}
					else if (position == 6) {
						// The title for this row is "AboutUs", with no space, unlike its list
						// label.
						textdata.putString("title", "AboutUs");
						
					}
				
					// Resets the static flag that MoreSubModuleActivity reads for its back
					// handling before a new sub-screen opens.
					MoreSubModuleActivity.isActivityBackCalled=false;
					intent.putExtras(textdata);
				
					// The shared id "newsdetail" with FLAG_ACTIVITY_CLEAR_TOP makes the group
					// reuse one activity slot, and the returned decor view replaces the group's
					// current content.
					View view1 = MoreGroup.group
							.getLocalActivityManager()
							.startActivity("newsdetail",
									new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();

					MoreGroup.group.replaceView(view1);

				}
			else if (position == 5) {

				// Useful Links needs no extras and goes through the same group slot.
				Intent intent = new Intent(MoreGroup.group,
						UsefulLinksActivity.class);
				
				View view2 = MoreGroup.group
						.getLocalActivityManager()
						.startActivity("newsdetail",
								new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
						.getDecorView();

				MoreGroup.group.replaceView(view2);
			}
				
				
		else if (position == 3) {

					// The Registration row opens no screen in the group; it shows the choice
					// dialog instead.
					exitConfirmation();
				}
				
				
				else
				{
					String url = "https://www.google.com";
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(browserIntent);
				}
			}
		});
		
		TabHome.back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				TabHome.tabHost.setCurrentTab(3);
				}});
		
		shareButton =(ImageView)findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				  Intent shareIntent = new Intent();
				   shareIntent.setAction(Intent.ACTION_SEND);
				   String link = "Interesting Valsanor app.\nDownload and experience martial art thrills.\nhttp://blog.martialapp.example";
				   shareIntent.putExtra(Intent.EXTRA_TEXT,link);
				   shareIntent.setType("text/plain");
				   startActivity(Intent.createChooser(shareIntent, "Valsanor - Share App"));
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// Restores the shared next button hidden in onCreate, so other tabs show it after this one
		// stops.
		TabHome.next.setVisibility(View.VISIBLE);

	}
	
	@Override
	public void onBackPressed() {
		MoreGroup.group.onBackPressed();
	}
	
	public void exitConfirmation()
	{
		// The dialog is built on TabHome.tabActivity, the top-level tab activity, not on this
		// embedded one.
		AlertDialog alertDialog= new AlertDialog.Builder(TabHome.tabActivity).create();
		
		alertDialog.setTitle("Valsanor");
		alertDialog.setMessage("Select registration option");
		
		// Each button opens its registration page with ACTION_VIEW and then dismisses the dialog.
		alertDialog.setButton2("Player", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			
				String url = "http://registration.example/playerMaster.php";
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
			dialog.dismiss();

			}
		});
		
		alertDialog.setButton("Officer", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			
			
				String url = "http://registration.example/officalmaster.php";
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
			dialog.dismiss();

				
			} });
		alertDialog.show();
	
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}
	
	@Override
	public void onSwipe(int direction) {
		// Only direction 4 is handled; it goes to tab 3 like the back button.
		switch (direction) {

		case 4 : TabHome.tabHost.setCurrentTab(3);
											    	 break;
				 
		}

	}
	
	@Override
	public void onDoubleTap() {
		
	}
}
