/*
 * Hosts the Videos screen in a tab and tracks the views shown there in a stack, so back walks back
 * through them before offering exit.
 */
package com.jalvenix;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valsanor.TabHome;
import com.valsanor.Videos;

import java.util.ArrayList;

public class VideoGroup extends ActivityGroup {
	public static VideoGroup group;

	// ArrayList of all Views History maintained
	static ArrayList<View> history;

	@SuppressWarnings("deprecation")
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		history = new ArrayList<View>();

		group = this;

		// The Videos activity runs inside this group, and its decor view becomes the first history
		// entry.
		View view = getLocalActivityManager()
				.startActivity("Menu", new Intent(this, Videos.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		replaceView(view);

	}

	public void replaceView(View v) {
		history.add(v);
		setContentView(v);
	}

	public void back() {
		if (history.size() > 1) {
			history.remove(history.size() - 1);
			setContentView(history.get(history.size() - 1));
		} else {
			TabHome.exitConfirmation();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && group != null) {
			group.back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Routes the system back press through the static instance, the same path onKeyDown takes.
		group.back();
	}
}
