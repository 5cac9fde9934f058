/*
 * Lists the url of each UsefulList entry of Constants.contentData as a MoreAdapter row in the More
 * tab, and opens a tapped url with ACTION_VIEW. The header back button and the back key both reach
 * onBackPressed, which steps MoreGroup back and then rebinds the header back button to switch to
 * tab 3.
 */
package com.valsanor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adapter.MoreAdapter;
import com.welralia.Constants;
import com.jalvenix.MoreGroup;

import java.util.ArrayList;

/**
 * Lists the useful links of the content inside the More group. A tap opens the link.
 */
public class UsefulLinksActivity extends Activity {

	ArrayList<String> list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_useful_links);
		TabHome.title.setText("Useful Links");
		// The next arrow stays hidden while this list is showing.
		TabHome.next.setVisibility(View.INVISIBLE);
		for (int count = 0; count < Constants.contentData.UsefulList.size(); count++) {
			list.add(Constants.contentData.UsefulList.get(count).url);
		}
		ListView allData = (ListView) findViewById(R.id.morelist);
		allData.setAdapter(new MoreAdapter(this, list));
		allData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's own string is parsed, so the text shown is exactly the address that
				// opens.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position))));
			}
		});
		// The first press of the header back returns to the More list, the next one to tab 3.
		TabHome.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		MoreGroup.group.onBackPressed();
		// This listener replaces the one set in onCreate, so later header back presses stop
		// stepping the group.
		TabHome.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TabHome.tabHost.setCurrentTab(3);
			}
		});
	}
}
