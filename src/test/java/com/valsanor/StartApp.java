package com.valsanor;

import com.jalvenix.HomeGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: launches SplashScreen, follows it into TabHome, lets Home's content
 * sync with the stub finish, and prints the header title and the page that Home shows.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		await(() -> splash.isFinishing());
		// The intent that the splash started is passed in, so TabHome starts as it would after the
		// splash.
		Robolectric.buildActivity(TabHome.class, nextStarted()).setup();
		sync();
		System.out.println("Title: " + TabHome.title.getText());
		System.out.println("Page: " + page(((Home) current(HomeGroup.group)).text));
	}
}
