/*
 * Shows the image grid tab inside the tab host and opens a tapped image in ExtendedGallery within
 * the GalleryGroup container. onCreate wires the grid, the shared TabHome back and next buttons,
 * and a share chooser. Every touch passes through a SimpleGestureFilter, which calls back onSwipe
 * to change tabs. Back presses are handed to GalleryGroup.group.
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

import com.adapter.ImageAdapter;
import com.jalvenix.GalleryGroup;

public class Gallery extends Activity implements SimpleGestureFilter.SimpleGestureListener {

	ImageView shareButton;
	private SimpleGestureFilter detector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery);
		detector = new SimpleGestureFilter(this, this);

		 GridView gridView = (GridView)findViewById(R.id.grid_view);

		    gridView.setAdapter(new ImageAdapter(this));

		    // click event handler of GridView
		    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		    	  // The "position" extra tells ExtendedGallery which image to start on, and
		    	  // "Value" is always true here.
		    	  Intent i = new Intent(GalleryGroup.group,ExtendedGallery.class);

		        i.putExtra("position", position);
		        i.putExtra("Value", true);
		            // Starting under the fixed id "newsdetail" with FLAG_ACTIVITY_CLEAR_TOP reuses
		            // one slot in the group's local activity manager; its decor view then replaces
		            // the group's content.
		            View view = GalleryGroup.group.getLocalActivityManager()
							.startActivity("newsdetail",
									new Intent(i).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();

		    GalleryGroup.group.replaceView(view);
		      }
		    });

		    // TabHome.back and next are shared across tabs, so these listeners replace whatever
		    // the previous tab set.
		    TabHome.back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					TabHome.tabHost.setCurrentTab(0);
				}});

		    TabHome.next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					TabHome.tabHost.setCurrentTab(2);

				}
			});

		    shareButton = (ImageView) findViewById(R.id.shareButton);

			shareButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					String link = "Interesting Valsanor app.\nDownload and experience martial art thrills.\nhttp://blog.martialapp.example";
					shareIntent.putExtra(Intent.EXTRA_TEXT, link);
					shareIntent.setType("text/plain");
					startActivity(Intent.createChooser(shareIntent, "Valsanor - Share App"));
					
				}
			});
	}

	  @Override
	  public void onBackPressed() {
		  GalleryGroup.group.onBackPressed();
		    }

	  @Override
		public boolean dispatchTouchEvent(MotionEvent me){
			// Call onTouchEvent of SimpleGestureFilter class
			this.detector.onTouchEvent(me);
			// The filter sees each event first, but normal dispatch still runs so grid taps keep
			// working.
			return super.dispatchTouchEvent(me);
		}

	@Override
	public void onSwipe(int direction) {
		// Direction 3 goes to tab 2 and direction 4 to tab 0, matching the next and back buttons;
		// other values do nothing.
		switch (direction) {

			case 3: TabHome.tabHost.setCurrentTab(2);
			 										 	 	 break;

			case 4: TabHome.tabHost.setCurrentTab(0);
			 																		 break;
			default: break;

		}

	}

	@Override
	public void onDoubleTap() {
		
	}
}
