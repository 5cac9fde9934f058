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

public class ImageAdapter extends BaseAdapter {

	private Context mContext;

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return Constants.gallerylist.size();
	}

	
	public Object getItem(int position) {
		return Constants.gallerylist.get(position);
	}
 
	public long getItemId(int position) {
		return 0;
	}

	// inflate or reuse a grid cell and load the picture into it
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout layout;
		if (convertView == null) {
			layout = (FrameLayout) LayoutInflater.from(mContext).inflate(
					R.layout.gridview_items, parent, false);
		} else {
			layout = (FrameLayout) convertView; // Get the view you need from
												// the convertView
		}
		ApplicationBitmapManager.INSTANCE.loadBitmap(Constants.gallerylist.get(position).url, 
				(ImageView) layout.findViewById(R.id.gridImage),(ProgressBar) layout.findViewById(R.id.progressBar));
	
		return layout;
	}

}
