package com.valsanor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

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
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a phone would, against the stub content server with stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final File CONTENT = new File("stubs/content");
	static ContentServer server;
	PausedExecutorService background = new PausedExecutorService();

	@Before
	public void setUpApp() throws Exception {
		if (server == null) {
			server = new ContentServer(CONTENT);
		}
		server.root = CONTENT;
		Constants.contentData = new Content();
		Constants.gallerylist.clear();
		Constants.youtubelist.clear();
		Home.contents = Home.gallery = Home.youtube = "";
		SettingActivity.fontSize = 12;
		MoreSubModuleActivity.isActivityBackCalled = false;
		MoreSubModuleActivity.Backtitle = null;
		ShadowPausedAsyncTask.overrideExecutor(background);
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Host.ParentFix());
	}

	/** Starts TabHome and lets Home's content sync finish. */
	TabHome startApp() {
		TabHome tabs = Robolectric.buildActivity(TabHome.class).setup().get();
		sync();
		return tabs;
	}

	void sync() {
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

	static Activity current(ActivityGroup group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String page(WebView view) {
		return shadowOf(view).getLastLoadData().data;
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}
}
