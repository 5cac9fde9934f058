/*
 * Shows one gallery picture at full size with its caption, inside the Gallery tab's group.
 * ApplicationBitmapManager fetches the picture and keeps the progress bar visible until the load
 * ends.
 */
package com.valsanor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welralia.Constants;
import com.welralia.Gallery;
import com.jalvenix.GalleryGroup;
import com.zaltato.librarymsspro.ApplicationBitmapManager;

/**
 * One picture of the gallery, large, with its caption. It is shown inside GalleryGroup, at the
 * "position" extra's index of Constants.gallerylist.
 */
public class ExtendedGallery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.extended_gallery);
		// When the extra is missing, the index falls back to 0, which is the first picture.
		Gallery picture = Constants.gallerylist.get(getIntent().getIntExtra("position", 0));
		((TextView) findViewById(R.id.imagecaption)).setText(picture.caption);
		ApplicationBitmapManager.INSTANCE.loadBitmap(picture.url,
				(ImageView) findViewById(R.id.extendedimage), (ProgressBar) findViewById(R.id.progressBar));
	}

	@Override
	public void onBackPressed() {
		// Back goes through GalleryGroup, so the grid comes back within the same tab.
		GalleryGroup.group.onBackPressed();
	}
}
