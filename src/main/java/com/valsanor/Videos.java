/*
 * Shows the video grid in the Videos tab: tapping an item opens ExtendedVideo with that entry's
 * url and caption, the shared back and next buttons and swipes move to neighbouring tabs, and a
 * share button sends plain text through a chooser. Every touch goes to a SimpleGestureFilter
 * before normal dispatch.
 */
package com.valsanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.adapter.VideoAdapter;
import com.welralia.Constants;
import com.jalvenix.VideoGroup;

public class Videos extends Activity implements SimpleGestureFilter.SimpleGestureListener {
	private SimpleGestureFilter detector;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.videos);
		detector = new SimpleGestureFilter(this, this);
		GridView gridView = (GridView) findViewById(R.id.grid_view1);

		gridView.setAdapter(new VideoAdapter(this));

		/**
		 * On Click event for Single Gridview Item
		 * */
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// position indexes Constants.youtubelist, so the adapter's items must line up with
				// that list; the intent uses the group as its context.
				Intent i = new Intent(VideoGroup.group, ExtendedVideo.class);
				i.putExtra("url", Constants.youtubelist.get(position).url);
				i.putExtra("caption",
						Constants.youtubelist.get(position).caption);
				startActivity(i);

			}
		});

		// These listeners replace any already set on the shared header buttons; back goes to tab 1
		// (Gallery) and next to tab 3 (News).
		TabHome.back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TabHome.tabHost.setCurrentTab(1);
			}
		});
		TabHome.next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TabHome.tabHost.setCurrentTab(3);
			}
		});
		shareButton = (ImageView) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);

				String shareBody = "Interesting Valsanor app.\nDownload and experience martial art thrills.\n"
						+ "http://blog.sample-club.example";

				sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent,
						"Valsanor - Share App"));

			}
		});
	}

	ImageView shareButton;

	@Override
	public void onBackPressed() {
		// Back is delegated to VideoGroup, which pops its stack or asks to close the app.
		VideoGroup.group.onBackPressed();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// The detector sees each event first and dispatch continues regardless, so grid clicks
		// still work.
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Direction 3 goes to the same tab as next and 4 to the same tab as back; any other value
		// is ignored.
		switch (direction) {

		case 3:
			TabHome.tabHost.setCurrentTab(3);
			break;

		case 4:
			TabHome.tabHost.setCurrentTab(1);
			break;

		default:
			break;
		}

	}

	@Override
	public void onDoubleTap() {
	}
}
