/*
 * Checks the launch path. The splash screen finishes and its next started intent names TabHome.
 * After startApp, the tab host sits on tab 0 with the header "Home" and a Home activity current in
 * HomeGroup.
 */
package com.valsanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvenix.HomeGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

	@Test
	public void splashOpensTabHomeOnItsHomeTab() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		await(() -> splash.isFinishing());
		assertEquals(TabHome.class.getName(), nextStarted().getComponent().getClassName());
		startApp();
		assertEquals(0, TabHome.tabHost.getCurrentTab());
		assertEquals("Home", TabHome.title.getText().toString());
		assertTrue(current(HomeGroup.group) instanceof Home);
	}
}
