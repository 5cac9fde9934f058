package com.valsanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.welralia.Constants;
import com.welralia.Content;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a phone would, against the stub content server with stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Resolved against the directory the tests run in.
	 */
	static final File CONTENT = new File("stubs/content");
	static ContentServer server;
	PausedExecutorService background = new PausedExecutorService();

	@Before
	public void setUpApp() throws Exception {
		// The first test creates one server for the whole run. Later tests only point it back at
		// the sample.
		if (server == null) {
			server = new ContentServer(CONTENT);
		}
		// Undoes a serveCopy made by an earlier test.
		server.root = CONTENT;
		// Statics outlive a test in the same process, so they are reset before each test.
		restart();
		// AsyncTasks wait on this paused executor and run only when a test calls sync.
		ShadowPausedAsyncTask.overrideExecutor(background);
		// Registered before any activity starts, so every screen created inside a group gets its
		// parent.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Host.ParentFix());
	}

	/** Sets the app's statics back, as a new process would have them. */
	static void restart() {
		Constants.contentData = new Content();
		Constants.gallerylist.clear();
		Constants.youtubelist.clear();
		Home.contents = Home.gallery = Home.youtube = "";
		SettingActivity.fontSize = 12;
		MoreSubModuleActivity.isActivityBackCalled = false;
		MoreSubModuleActivity.Backtitle = null;
	}

	/** A copy of the sample content that a test may change, served in its place. */
	static Path serveCopy() throws IOException {
		Path copy = Files.createTempDirectory("content");
		try (Stream<Path> files = Files.walk(CONTENT.toPath())) {
			// The walk yields the root first, and each directory before its files. The root maps
			// to copy itself, which already exists, so REPLACE_EXISTING is needed.
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, copy.resolve(CONTENT.toPath().relativize(file).toString()),
						StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// Requests are answered from the copy until the next setUpApp.
		server.root = copy.toFile();
		return copy;
	}

	/** Starts TabHome and lets Home's content sync finish. */
	TabHome startApp() {
		TabHome tabs = Robolectric.buildActivity(TabHome.class).setup().get();
		sync();
		return tabs;
	}

	void sync() {
		// Runs the queued background work first, then the main-thread callbacks it posted.
		background.runAll();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Shows tab index and runs what its screen starts. */
	void tab(int index) {
		TabHome.tabHost.setCurrentTab(index);
		sync();
	}

	static void assertTab(int index) {
		assertEquals(index, TabHome.tabHost.getCurrentTab());
	}

	static String header() {
		return TabHome.title.getText().toString();
	}

	static void row(ListView list, int position) {
		// No view is passed, only the position and the id.
		list.performItemClick(null, position, position);
		idle();
	}

	/** The back key as a group gets it on a touch screen, with no view focused. */
	static void pressBack(ActivityGroup group) {
		group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	static Activity current(ActivityGroup group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String page(WebView view) {
		return shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	/** A swipe of dx pixels across the middle of the screen, right to left when dx is positive. */
	static void swipe(Activity screen, float dx) {
		long t = SystemClock.uptimeMillis();
		// Starts dx/2 right of x 160 and ends dx/2 left of it. For dx 200 that is 260 to 60, 200
		// pixels right to left.
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160 + dx / 2, 200, 0));
		// 200 pixels in 20 ms gives the detector a fling speed.
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160, 200, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160 - dx / 2, 200, 0));
		idle();
	}

	static String url(View webView) {
		return shadowOf((WebView) webView).getLastLoadedUrl();
	}

	static void assertSharesTheApp() {
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Interesting Valsanor app."));
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 400 tries, 10 ms apart, about four seconds, for work on real threads such as
		// picture downloads.
		for (int i = 0; i < 400; i++) {
			// Idles first, so that callbacks posted by those threads run before the check.
			idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}
}
