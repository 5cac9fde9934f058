package com.zaltato.librarymsspro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the network into image views, off the UI thread, and keeps them in memory.
 * A recycled image view gets only the picture of the last url asked for it.
 */
public enum ApplicationBitmapManager {
	/**
	 * An enum singleton, so the process has one cache and one pool.
	 */
	INSTANCE;

	/**
	 * Nothing here removes entries, so a url that loaded once is served from memory afterwards.
	 */
	private final Map<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();
	/**
	 * Weak keys keep a discarded view from staying reachable through this map.
	 */
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * At most three downloads run at a time. The others wait in the queue.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadBitmap(final String url, final ImageView imageView, final ProgressBar progressBar) {
		// Recorded first, so that a load still running for an older url sees that it was replaced.
		imageViews.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			progressBar.setVisibility(View.GONE);
			return;
		}
		// Clears a picture left over from an earlier url while the new one loads.
		imageView.setImageBitmap(null);
		progressBar.setVisibility(View.VISIBLE);
		pool.submit(new Runnable() {
			public void run() {
				// This runs on a pool thread.
				final Bitmap loaded = download(url);
				if (loaded != null) {
					// Failures are not cached, so a later request tries the url again.
					cache.put(url, loaded);
				}
				// Views may only be changed on the main thread.
				handler.post(new Runnable() {
					public void run() {
						// The view was handed another url while this one loaded.
						if (!url.equals(imageViews.get(imageView))) {
							return;
						}
						if (loaded != null) {
							imageView.setImageBitmap(loaded);
						} else {
							imageView.setImageResource(R.drawable.noimage);
						}
						progressBar.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	private Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, such as a bad url or data that does not decode, ends as null.
			return null;
		}
	}
}
