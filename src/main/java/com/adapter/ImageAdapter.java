package com.adapter;

import android.content.Context;

import com.welralia.Constants;

/**
 * The gallery's grid adapter: the cells of VideoAdapter over Constants.gallerylist.
 */
public class ImageAdapter extends VideoAdapter {

	public ImageAdapter(Context c) {
		super(c);
	}

	public int getCount() {
		return Constants.gallerylist.size();
	}

	public Object getItem(int position) {
		return Constants.gallerylist.get(position);
	}

	/**
	 * The url of the gallery picture at position, which must lie within gallerylist.
	 */
	String imageUrl(int position) {
		return Constants.gallerylist.get(position).url;
	}
}
