package com.valsanor;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host setup for Robolectric: the shadows below let the real TabHost, TabActivity and
 * ActivityGroup run, so that each tab's group and its screens start as on a phone.
 */
@SuppressWarnings("deprecation")
public class Host {

	/**
	 * Empty shadows replace no methods, so the real framework code runs.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	/** LocalActivityManager's launch asks this; the SDK sandbox does not run here. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Every intent is treated as an ordinary activity intent.
			return false;
		}
	}

	/** ShadowActivity.getParent() answers from the shadow: hand it the group that hosts the screen. */
	public static class ParentFix implements Application.ActivityLifecycleCallbacks {
		public void onActivityPreCreated(Activity activity, Bundle state) {
			// The group sets mParent on the real activity, but the shadow keeps its own. The value
			// is copied over before onCreate runs.
			Activity parent = ReflectionHelpers.getField(activity, "mParent");
			// Activities started outside a group have no parent and are left alone.
			if (parent != null) {
				Shadows.shadowOf(activity).setParent(parent);
			}
		}

		/**
		 * The remaining callbacks are not needed here.
		 */
		public void onActivityCreated(Activity a, Bundle b) {}
		public void onActivityStarted(Activity a) {}
		public void onActivityResumed(Activity a) {}
		public void onActivityPaused(Activity a) {}
		public void onActivityStopped(Activity a) {}
		public void onActivitySaveInstanceState(Activity a, Bundle b) {}
		public void onActivityDestroyed(Activity a) {}
	}
}
