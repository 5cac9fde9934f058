/*
 * Shows the splash layout and waits about splash_time milliseconds on a background thread. It then
 * opens TabHome and finishes itself so that back does not return here.
 */
package com.valsanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

public class SplashScreen extends Activity {

	int splash_time = 3000;
	public static TabHost tabHost;
	public static SplashScreen tabScreen;
	public static SplashScreen tabActivity;
	public static SplashScreen tabScreenhome;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		Thread splashthread = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					synchronized (this) {
						// The wait is on the thread object itself, which must be held, hence the
						// synchronized block; 3000 gives roughly three seconds.
						wait(splash_time);
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
					// The return still runs the finally block, so an interrupted wait also moves
					// on to TabHome, only sooner.
					return;
				} finally {
	
					startActivity(new Intent(SplashScreen.this, TabHome.class));
					finish();
				}
			}
		};
		splashthread.start();

	}

}
