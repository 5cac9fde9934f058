/*
 * Checks Home's start-up against the stub server. It covers the wait dialog and the first store of
 * the server answers in contentsdata, and showing the stored row before a refresh. It also checks
 * that the row is kept when offline or when a call fails, swipes out of Home, and the share
 * button. Tests that launch twice call restart() in between, so the statics look like a new
 * process while the database stays.
 */
package com.valsanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.welralia.Constants;
import com.welralia.Global;
import com.jalvenix.HomeGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTest {

	static Home home() {
		return (Home) current(HomeGroup.group);
	}

	static String stored(String column) {
		// stringForQuery returns the first column of the first row, and contentsdata holds a
		// single row.
		return DatabaseUtils.stringForQuery(Global.dbAdapter.getReadableDatabase(),
				"select " + column + " from contentsdata", null);
	}

	static void editHomeText(Path content) throws Exception {
		Path api = content.resolve("valsanor/users/contantapis");
		// Changes the served home text so that a refresh from the server shows up as "News from".
		Files.writeString(api, Files.readString(api).replace("Welcome to", "News from"));
	}

	@Test
	public void firstStartOnlineStoresAndShowsTheContent() {
		Robolectric.buildActivity(TabHome.class).setup();
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("Please wait....", shadowOf(wait).getMessage());
		// The dialog stays until the queued background sync runs.
		sync();
		assertFalse(wait.isShowing());
		assertTrue(Home.pref.getBoolean("DBEXIST", false));
		assertEquals("1", stored("count(*)"));
		assertTrue(stored("gallery").contains("The training hall"));
		assertEquals(2, Constants.youtubelist.size());
		assertTrue(page(home().text).contains("Welcome to the Valsanor club."));
	}

	@Test
	public void secondStartShowsTheCacheAtOnceThenRefreshes() throws Exception {
		startApp();
		editHomeText(serveCopy());
		restart();
		Robolectric.buildActivity(TabHome.class).setup();
		// Checked before sync, while the server calls are still queued: the stored row is what
		// Home shows.
		assertTrue(page(home().text).contains("Welcome to the Valsanor club."));
		sync();
		assertTrue(page(home().text).contains("News from the Valsanor club."));
	}

	@Test
	public void offlineShowsTheErrorAndTheCache() {
		startApp();
		restart();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, nothing is queued for the background and the toast appears, yet
		// the stored text still shows.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.buildActivity(TabHome.class).setup();
		assertEquals("Error connecting to server.", ShadowToast.getTextOfLatestToast());
		assertFalse(background.hasQueuedTasks());
		assertTrue(page(home().text).contains("Welcome to the Valsanor club."));
	}

	@Test
	public void aFailedCallKeepsTheStoredRow() throws Exception {
		startApp();
		String gallery = stored("gallery");
		Path content = serveCopy();
		editHomeText(content);
		// The gallery call fails once its file is gone; the stored content column then keeps its
		// old text, even though the served content changed.
		Files.delete(content.resolve("valsanor/users/galleryapis"));
		restart();
		Robolectric.buildActivity(TabHome.class).setup();
		sync();
		assertEquals(gallery, stored("gallery"));
		assertTrue(stored("content").contains("Welcome to the Valsanor club."));
		assertTrue(page(home().text).contains("Welcome to the Valsanor club."));
	}

	@Test
	public void aLongSwipeMovesToGalleryAndAShortOneDoesNot() {
		startApp();
		// A 100-pixel swipe stays on Home and a 200-pixel one reaches the Gallery tab, so the
		// threshold here lies between the two.
		swipe(home(), 100);
		assertEquals(0, TabHome.tabHost.getCurrentTab());
		swipe(home(), 200);
		assertEquals(1, TabHome.tabHost.getCurrentTab());
	}

	@Test
	public void swipesGoBeyondTheMinimumDistanceAlongTheirMainAxis() {
		Activity screen = Robolectric.buildActivity(Activity.class).get();
		final List<Integer> seen = new ArrayList<Integer>();
		SimpleGestureFilter filter = new SimpleGestureFilter(screen, new SimpleGestureFilter.SimpleGestureListener() {
			public void onSwipe(int direction) {
				seen.add(direction);
			}

			public void onDoubleTap() {
			}
		});
		// Traced from (200,200) with a 100-pixel minimum: 101 left gives 3, 101 right gives 4, 101
		// up gives 1 and 101 down gives 2. Exactly 100 left is not more than the minimum and gives
		// nothing. 110 left with 150 up is mainly vertical and gives 1.
		SimpleGestureFilter.swipe_Min_Distance = 100;
		MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0);
		float[][] ends = { { 99, 200 }, { 301, 200 }, { 200, 99 }, { 200, 301 }, { 100, 200 }, { 90, 50 } };
		for (float[] end : ends) {
			filter.onFling(start, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, end[0], end[1], 0), 5000, 5000);
		}
		assertEquals(Arrays.asList(3, 4, 1, 2, 1), seen);
	}

	@Test
	public void shareOpensTheChooserWithTheAppText() {
		startApp();
		click(home().shareButton);
		assertSharesTheApp();
	}
}
