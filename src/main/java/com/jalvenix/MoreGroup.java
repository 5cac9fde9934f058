/*
 * Hosts the More tab as a stack of views and, on back, also restores TabHome's shared header
 * (title and setting/next visibility) to match the screen being returned to.
 */
package com.jalvenix;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valsanor.More;
import com.valsanor.MoreSubModuleActivity;
import com.valsanor.TabHome;

import java.util.ArrayList;

public class MoreGroup extends ActivityGroup {
	public static MoreGroup group;

	// ArrayList of all Views History maintained
	static ArrayList<View> history;

	@SuppressWarnings("deprecation")
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		history = new ArrayList<View>();

		group = this;

		View view = getLocalActivityManager()
				.startActivity("Menu", new Intent(this, More.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		replaceView(view);

	}

	public void replaceView(View v) {
		history.add(v);
		setContentView(v);
	}

	public void back() {

		// The header is chosen from the size before popping: 2 means returning to the root menu, 3
		// means returning to the second level, whose title is read from
		// MoreSubModuleActivity.Backtitle; deeper stacks leave the header unchanged.
		if (history.size() == 2) {

			TabHome.title.setText("More");
			TabHome.setting.setVisibility(View.VISIBLE);
			TabHome.next.setVisibility(View.INVISIBLE);

		} else if (history.size() == 3) {

			TabHome.title.setText(MoreSubModuleActivity.Backtitle);
			TabHome.setting.setVisibility(View.INVISIBLE);
			TabHome.next.setVisibility(View.INVISIBLE);

		}

		if (history.size() > 1) {
			history.remove(history.size() - 1);
			setContentView(history.get(history.size() - 1));
		} else {
			// At the root the header stays as it is and TabHome asks whether to close.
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
		group.back();
	}
}
