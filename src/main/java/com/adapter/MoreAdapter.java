package com.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.valsanor.R;

import java.util.ArrayList;

/**
 * Shows each string of the list in a more_adapter_layout row.
 */
public class MoreAdapter extends ArrayAdapter<String> {

	public MoreAdapter(Context c, ArrayList<String> list) {
		// Each string is set as the text of the row's R.id.text view.
		super(c, R.layout.more_adapter_layout, R.id.text, list);
	}
}
