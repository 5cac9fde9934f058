/*
 * Lists the titles of one content section, chosen by the "title" extra and read from
 * Constants.contentData, then opens the tapped entry's detail screen inside MoreGroup. AboutUs
 * entries open in AboutUs, and the other sections open in MoreSubModuleActivity. Both receive
 * text, title and backtitle extras, and both set MoreSubModuleActivity.isActivityBackCalled to
 * true. On resume and on back, the activity rewires the shared TabHome back button so that leaving
 * ends with a switch to tab index 3. It also offers a plain-text share chooser.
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
import com.welralia.Constants;
import com.jalvenix.MoreGroup;

import java.util.ArrayList;

public class ActivitiesActivity extends Activity{
	ImageView shareButton;
	MoreAdapter moreAdapt;
	ListView allData ;
	String titledata ;
	/**
	 * Titles shown by the list, filled once in onCreate, so each row position equals the index in
	 * the section list the click handler reads.
	 */
	ArrayList<String> list = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);
		
		// The extra is matched case-insensitively below. A value that matches none of the five
		// sections leaves the list empty.
		titledata = getIntent().getExtras().getString("title"); 
		
		// Hidden here and made visible again in onStop.
		TabHome.next.setVisibility(View.INVISIBLE);
		 	 if(titledata.equalsIgnoreCase("History"))
		 	 {
		 		TabHome.title.setText("History");
		 		
		 		System.out.println("*****Constants.contentData.HistoryList.size()*****" 
		 		+Constants.contentData.HistoryList.size());
		 		
		 		  for(int count = 0 ; count < Constants.contentData.HistoryList.size() ; count++){
					  list.add(Constants.contentData.HistoryList.get(count).title);
				  }
		 	 }
		 	else if(titledata.equalsIgnoreCase("Achievements"))
		 	 {
		 		 TabHome.title.setText("Achievements");
		 		 System.out.println("*****Constants.contentData.AchievmentList.size()*****" 
		 		 		+Constants.contentData.AchievmentList.size());
		 		 
			 	 // The "Achievements" screen reads AchievmentList, which Constants fills from the
			 	 // JSON "Federation" array.
			 	 for(int count = 0 ; count < Constants.contentData.AchievmentList.size() ; count++){
					  list.add(Constants.contentData.AchievmentList.get(count).title);
				  }
		 	 }
		 	 else if(titledata.equalsIgnoreCase("AboutUs"))
		 	 {
		 		TabHome.title.setText("AboutUs");
		 		System.out.println("*****Constants.contentData.AboutList.size()*****" 
		 		 		+Constants.contentData.AboutList.size());
		 		
			  	for(int count = 0 ; count < Constants.contentData.AboutList.size() ; count++){
				  list.add(Constants.contentData.AboutList.get(count).title);
			  }
		 	 }
		 	 else if(titledata.equalsIgnoreCase("Sponsorship"))
		 	 {
		 		TabHome.title.setText("Sponsorship");
		 		System.out.println("*****Constants.contentData.SponsershipList.size()*****" 
		 		 +Constants.contentData.SponsershipList.size());
		 
			 	for(int count = 0 ; count < Constants.contentData.SponsershipList.size() ; count++){
				  list.add(Constants.contentData.SponsershipList.get(count).title);
			  }
		 	 }
		 	 else if(titledata.equalsIgnoreCase("Activities"))
		 	 {
		 		TabHome.title.setText("Activities");
		 		System.out.println("*****Constants.contentData.ActivitiesList.size()*****" +Constants.contentData.ActivitiesList.size());
		 		 for(int count = 0 ; count < Constants.contentData.ActivitiesList.size() ; count++){
					  list.add(Constants.contentData.ActivitiesList.get(count).title);
				  }
		 	 }
		 
		
		allData = (ListView) findViewById(R.id.morelist);
		allData.setDivider(null);
		moreAdapt = new MoreAdapter(this, list);
		allData.setAdapter(moreAdapt);
		allData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				System.out.println("Position>>>>>>>>"+position);
				String text = "";
				String title = "";
				String backtitle = "" ;
				if(titledata.equalsIgnoreCase("AboutUs"))
				{
					// AboutUs entries go to AboutUs with a fixed "About Us" backtitle, which is
					// also stored in MoreSubModuleActivity.Backtitle. The flag tells back handlers
					// that a detail screen is open.
					MoreSubModuleActivity.isActivityBackCalled = true;
					 text = Constants.contentData.AboutList.get(position).text;
					   title = Constants.contentData.AboutList.get(position).title;
					   Intent intent = new Intent(MoreGroup.group,
								AboutUs.class);
						Bundle extras = new Bundle();
						extras.putString("text", text);
						extras.putString("title", title);
						extras.putString("backtitle", "About Us");
						MoreSubModuleActivity.Backtitle = "About Us";
						intent.putExtras(extras);
						// Both branches start their detail screen under the same id "subdetail",
						// and its decor view replaces the list in MoreGroup.
						View view1 = MoreGroup.group.getLocalActivityManager()
								.startActivity("subdetail",
										new Intent(intent)

										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();
						MoreGroup.group.replaceView(view1);
				}
				else
				{
					Intent intent = new Intent(MoreGroup.group,
							MoreSubModuleActivity.class);
					// The position indexes the same list the titles came from. For example,
					// tapping the third History row (position 2) sends the text and title of
					// HistoryList.get(2), with backtitle "History".
					if(titledata.equalsIgnoreCase("History"))
					{
						System.out.println("History");
					    text = Constants.contentData.HistoryList.get(position).text;
					    title = Constants.contentData.HistoryList.get(position).title;
					    backtitle = "History" ;
					}
					else if(titledata.equalsIgnoreCase("Achievements"))
					{
						 text = Constants.contentData.AchievmentList.get(position).text;
						 backtitle = "Achievements" ;
						 title = Constants.contentData.AchievmentList.get(position).title;
					}
					else if(titledata.equalsIgnoreCase("Sponsorship"))
					{
						 backtitle = "Sponsorship" ;
						 text = Constants.contentData.SponsershipList.get(position).text;
						 title = Constants.contentData.SponsershipList.get(position).title;
					}
					else if(titledata.equalsIgnoreCase("Activities"))
					{
						System.out.println("Activity");
						 backtitle = "Activities" ;
						 text = Constants.contentData.ActivitiesList.get(position).text;
						 title = Constants.contentData.ActivitiesList.get(position).title;
					}
					// If titledata matched no section, text, title and backtitle would stay empty
					// strings. In that case the list is empty, so no click can reach here.
					MoreSubModuleActivity.isActivityBackCalled = true;
					Bundle extras = new Bundle();
					extras.putString("text", text);
					extras.putString("title", title);
					extras.putString("backtitle", backtitle);
					intent.putExtras(extras);
					
					View view1 = MoreGroup.group.getLocalActivityManager()
							.startActivity("subdetail",
									new Intent(intent)

											.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();
					MoreGroup.group.replaceView(view1);
					
				}
				
				
				

			}
		});
		
		shareButton = (ImageView) findViewById(R.id.shareButton);

		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				String shareBody = "Interesting Valsanor app.\nDownload and experience martial art thrills.\n"
						+ "http://blog.sportsclub.example";
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				shareIntent.setType("text/plain");
				startActivity(Intent.createChooser(shareIntent, "Valsanor - Share App"));
			}
		});
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Makes the shared next button visible again after onCreate hid it.
		TabHome.next.setVisibility(View.VISIBLE);
	}
	@Override
	public void onBackPressed() {
		// Clears the flag so AboutUs-style handlers know no sub-module is open. After the pop,
		// back only switches to tab index 3.
		MoreSubModuleActivity.isActivityBackCalled =false;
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
		// Each resume resets the back button to a two-step chain. The first press restores the
		// "More" title, clears the flag and pops MoreGroup. A later press switches to tab 3.
		TabHome.back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				TabHome.title.setText("More");
				MoreSubModuleActivity.isActivityBackCalled =false;
				MoreGroup.group.onBackPressed();
				TabHome.back.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						TabHome.tabHost.setCurrentTab(3);
					}
				});
			}
		});
	}

}
