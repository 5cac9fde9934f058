package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welralia.Constants;
import com.valsanor.R;
import com.zaltato.librarymsspro.ApplicationBitmapManager;

/**
 * Grid adapter that reads Constants.youtubelist live on every call rather than keeping a copy, so
 * a reparse that clears or refills the list changes what the grid shows.
 */
public class VideoAdapter extends BaseAdapter {

	private Context mContext;

	public VideoAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return Constants.youtubelist.size();
	}

	
	public Object getItem(int position) {
		return Constants.youtubelist.get(position);
	}
 
	/**
	 * Every item reports id 0, so ids cannot tell cells apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	// the picture shown in the cell at position
	String imageUrl(int position) {
		return Constants.youtubelist.get(position).imgUrl;
	}

	// inflate or reuse a grid cell and load the video thumbnail into it
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout layout;
		if (convertView == null) {
			layout = (FrameLayout) LayoutInflater.from(mContext).inflate(
					R.layout.gridview_items, parent, false);
		} else {
			layout = (FrameLayout) convertView; // Get the view you need from
												// the convertView
		}
		// Runs on every bind, for new and reused cells alike, because a reused cell arrives
		// holding another position's image views.
		ApplicationBitmapManager.INSTANCE.loadBitmap(imageUrl(position), 
				(ImageView) layout.findViewById(R.id.gridImage),(ProgressBar) layout.findViewById(R.id.progressBar));
	
		return layout;
	}

}
