/*
 * Tests that drive the app's More tab settings list: opening it, its two web pages, the text size
 * choice and the share row. The openSettings and textSizes helpers only work after startApp. Each
 * helper reads views from whatever activity current(MoreGroup.group) returns at that moment, so
 * the order of navigation steps matters. The text size test also checks that the choice, stored
 * under "fontSize" in the "pref" preferences, survives a restart.
 */
package com.valsanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.jalvenix.MoreGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

public class SettingsTest extends AppTest {

	/**
	 * Goes to tab index 4 and asserts that the settings control is visible before clicking it. It
	 * then returns the list from the activity now current in MoreGroup.
	 */
	ListView openSettings() {
		tab(4);
		assertEquals(View.VISIBLE, TabHome.setting.getVisibility());
		click(TabHome.setting);
		return (ListView) current(MoreGroup.group).findViewById(R.id.morelist);
	}

	static String asset(String name) throws Exception {
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name);
		// The "\\A" delimiter matches only at the start of input, so next() returns the whole
		// asset as one string. An empty asset makes Scanner throw NoSuchElementException.
		return new Scanner(in).useDelimiter("\\A").next();
	}

	@Test
	public void theSettingsIconOnMoreOpensSettings() {
		startApp();
		ListView settings = openSettings();
		assertTrue(current(MoreGroup.group) instanceof SettingMainActivity);
		assertEquals("Settings", header());
		// Row 2 is the text size entry that textSizes opens.
		assertEquals(4, settings.getAdapter().getCount());
		assertEquals("Set text size", settings.getAdapter().getItem(2));
	}

	@Test
	public void termsAndCopyrightsOpenTheirPagesAndBackReturnsToSettings() throws Exception {
		startApp();
		ListView settings = openSettings();
		// Each pair holds the expected header and asset file, indexed by list row position 0 and
		// 1.
		String[][] pages = { { "Terms of use", "term.html" }, { "Copyrights", "privacynewagain.html" } };
		for (int position = 0; position < 2; position++) {
			row(settings, position);
			assertEquals(pages[position][0], header());
			assertEquals("file:///android_asset/" + pages[position][1], url(current(MoreGroup.group).findViewById(R.id.homeWebv)));
			assertTrue(asset(pages[position][1]).contains("<title>" + pages[position][0] + "</title>"));
			// The first page is left with the system back key and the second with the app's back
			// control, so both ways out are covered.
			if (position == 0) {
				pressBack(MoreGroup.group);
			} else {
				click(TabHome.back);
			}
			assertEquals("Settings", header());
			// Checks that the original list view is showing again, not a fresh settings screen.
			assertTrue(settings.isAttachedToWindow());
		}
	}

	RadioButton[] textSizes() {
		row(openSettings(), 2);
		SettingActivity sizes = (SettingActivity) current(MoreGroup.group);
		return new RadioButton[] { sizes.r1, sizes.r2, sizes.r3 };
	}

	@Test
	public void aChosenTextSizeIsSavedUsedAndReadBackAfterARestart() {
		startApp();
		RadioButton[] sizes = textSizes();
		// The first size is checked by default.
		assertTrue(sizes[0].isChecked());
		sizes[1].setChecked(true);
		pressBack(MoreGroup.group);
		tab(0);
		// The default of 0 makes a missing key fail the assertion.
		assertEquals(15, RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("fontSize", 0));
		assertEquals(15, HomeTest.home().text.getSettings().getDefaultFontSize());
		// After the restart, TabHome is rebuilt and synced so that Home reads the saved size anew.
		restart();
		Robolectric.buildActivity(TabHome.class).setup();
		sync();
		assertEquals(15, HomeTest.home().text.getSettings().getDefaultFontSize());
		tab(4);
		// Opens the first More row and then its first news entry, to check that a subpage also
		// uses 15.
		row(((More) current(MoreGroup.group)).allData, 0);
		row(NewsMoreTest.list(), 0);
		assertEquals(15, ((MoreSubModuleActivity) current(MoreGroup.group)).text.getSettings().getDefaultFontSize());
		// Two backs return to the More list, and textSizes then reopens settings to read the
		// stored choice.
		pressBack(MoreGroup.group);
		pressBack(MoreGroup.group);
		assertTrue(textSizes()[1].isChecked());
	}

	@Test
	public void shareThisAppOpensTheChooser() {
		startApp();
		row(openSettings(), 3);
		assertSharesTheApp();
	}
}
