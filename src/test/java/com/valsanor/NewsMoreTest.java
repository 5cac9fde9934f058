/*
 * Checks the News and More tabs. It covers the news page keeping its links in its own view, the
 * More rows and the lists and pages they open, and the header back and back key paths. It also
 * covers the registration dialog, useful links, About Us with its contact form, closing the app
 * from a tab root, and tab moves out of News and More. Each row tap and click idles the main
 * looper, so the screen it starts is current before the next step.
 */
package com.valsanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.welralia.Constants;
import com.jalvenix.HomeGroup;
import com.jalvenix.MoreGroup;
import com.jalvenix.NewsGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class NewsMoreTest extends AppTest {

	More more() {
		// Selecting tab 4 shows MoreGroup, whose current screen is the More list.
		tab(4);
		return (More) current(MoreGroup.group);
	}

	static ListView list() {
		return (ListView) current(MoreGroup.group).findViewById(R.id.morelist);
	}

	static void assertOpens(String action, String data) {
		Intent intent = nextStarted();
		assertEquals(action, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	@Test
	public void newsLoadsItsPageKeepsLinksInsideAndBackStepsBack() {
		startApp();
		tab(3);
		NewsActivity news = (NewsActivity) current(NewsGroup.group);
		assertEquals(Constants.newsUrl, url(news.text));
		// History entries are pushed by hand so that the later back key has a page to return to.
		shadowOf(news.text).pushEntryToHistory(Constants.newsUrl);
		String link = Constants.newsUrl + "club-day";
		// A true answer means the client took the link and loaded it in the same view, as the next
		// assert shows.
		assertTrue(shadowOf(news.text).getWebViewClient().shouldOverrideUrlLoading(news.text, link));
		assertEquals(link, url(news.text));
		shadowOf(news.text).pushEntryToHistory(link);
		news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Constants.newsUrl, news.text.getOriginalUrl());
	}

	@Test
	public void moreListOpensEachContentListAndATitleItsPage() {
		startApp();
		ListView more = more().allData;
		assertEquals(7, more.getAdapter().getCount());
		String[][] lists = { { "0", "History", "Beginnings" }, { "1", "Achievements", "National title" },
				{ "2", "Sponsorship", "Partners" }, { "4", "Activities", "Summer camp" }, { "6", "AboutUs", "Our club" } };
		for (String[] expected : lists) {
			row(more, Integer.parseInt(expected[0]));
			assertEquals(expected[1], header());
			assertEquals(2, list().getAdapter().getCount());
			assertEquals(expected[2], list().getAdapter().getItem(0));
			// The header back returns from each list to More and reattaches the same More list
			// view.
			click(TabHome.back);
			assertEquals("More", header());
			assertTrue(more.isAttachedToWindow());
		}
		row(more, 0);
		ListView titles = list();
		Activity history = current(MoreGroup.group);
		row(titles, 1);
		MoreSubModuleActivity page = (MoreSubModuleActivity) current(MoreGroup.group);
		assertEquals("Growth", header());
		assertTrue(page(page.text).contains("Ten more schools opened"));
		click(TabHome.back);
		assertEquals("History", header());
		assertTrue(titles.isAttachedToWindow());
		// Opening a page keeps the list screen alive under it, so back shows the same titles view
		// again.
		assertFalse(history.isDestroyed());
		click(TabHome.back);
		assertEquals("More", header());
		assertTrue(more.isAttachedToWindow());
	}

	@Test
	public void theBackKeyReturnsFromATextPageToItsListThenToMore() {
		startApp();
		ListView more = more().allData;
		row(more, 2);
		ListView titles = list();
		row(titles, 1);
		assertEquals("Become a sponsor", header());
		// The back key takes the same two steps as the header back: from page to list, then from
		// list to More.
		pressBack(MoreGroup.group);
		assertEquals("Sponsorship", header());
		assertTrue(titles.isAttachedToWindow());
		pressBack(MoreGroup.group);
		assertEquals("More", header());
		assertTrue(more.isAttachedToWindow());
	}

	@Test
	public void registrationOffersThePlayerAndOfficerForms() {
		startApp();
		String[] forms = { "http://registration.example/playerMaster.php", "http://registration.example/officalmaster.php" };
		int[] buttons = { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE };
		for (int i = 0; i < 2; i++) {
			row(more().allData, 3);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Select registration option", shadowOf(dialog).getMessage().toString());
			// The negative button opens the player form and the positive one the officer form,
			// each as ACTION_VIEW, and either button closes the dialog.
			click(dialog.getButton(buttons[i]));
			assertOpens(Intent.ACTION_VIEW, forms[i]);
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void usefulLinksAreListedAndOpen() {
		startApp();
		ListView more = more().allData;
		row(more, 5);
		assertEquals("Useful Links", header());
		// Rows show the bare url, and a tap on row 1 opens that url.
		assertEquals("http://federation.example/", list().getAdapter().getItem(0));
		row(list(), 1);
		assertOpens(Intent.ACTION_VIEW, "http://tournaments.example/calendar");
		click(TabHome.back);
		assertEquals("More", header());
		assertTrue(more.isAttachedToWindow());
	}

	static AboutUs aboutUs() {
		// Row 6 of More opens the About Us list, whose row 0 opens the AboutUs page.
		row(list(), 6);
		row(list(), 0);
		return (AboutUs) current(MoreGroup.group);
	}

	@Test
	public void aboutUsShowsItsTextAndItsButtonsWork() {
		startApp();
		more();
		AboutUs about = aboutUs();
		assertEquals("Our club", header());
		assertTrue(page(about.text).contains("founded by friends"));
		click(about.callus);
		// Call us starts ACTION_CALL with a tel: uri, while facebook and twitter open ACTION_VIEW
		// links.
		assertOpens(Intent.ACTION_CALL, "tel:+910000000000");
		click(about.facebook);
		assertOpens(Intent.ACTION_VIEW, "https://www.facebook.com/ExampleSportsPage");
		click(about.twitter);
		assertOpens(Intent.ACTION_VIEW, "https://twitter.com/ExampleSportsAccount");
		click(about.contactus);
		assertTrue(current(MoreGroup.group) instanceof ContactActivity);
		current(MoreGroup.group).onBackPressed();
		// The contact form opens in the same group over About Us, and its back leaves the About Us
		// screen alive.
		assertFalse(about.isDestroyed());
	}

	ContactActivity contactForm() {
		more();
		click(aboutUs().contactus);
		ContactActivity form = (ContactActivity) current(MoreGroup.group);
		// These values pass every check: none is blank, the email is well formed, and the phone
		// number has a country code and spaces.
		String[] values = { "Asha", "female", "21", "asha@mail.example", "India", "Kerala", "682001", "+91 98765 43210" };
		EditText[] fields = fields(form);
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText(values[i]);
		}
		return form;
	}

	static EditText[] fields(ContactActivity form) {
		return new EditText[] { form.name, form.gender, form.age, form.email, form.country, form.state, form.zipcode, form.mobile };
	}

	static void assertRefused(ContactActivity form, EditText field, int message) {
		click(form.findViewById(R.id.sendbutton));
		// A refusal leaves the field's error text set and starts no activity.
		assertEquals(form.getString(message), field.getError().toString());
		assertNull(nextStarted());
	}

	@Test
	public void theContactFormRefusesBadFieldsAndMailsAFilledOne() {
		startApp();
		ContactActivity form = contactForm();
		// An email without a domain fails the email pattern, and words in the mobile field fail
		// the phone pattern; each press reports only the first failure.
		form.email.setText("asha");
		assertRefused(form, form.email, R.string.Valid_Email_Error);
		form.email.setText("asha@mail.example");
		form.mobile.setText("call me");
		assertRefused(form, form.mobile, R.string.Telephone_Error);
		form.mobile.setText("+91 98765 43210");
		click(form.findViewById(R.id.sendbutton));
		Intent mail = nextStarted();
		// Once both fields pass, the mail goes to CLUB_EMAIL with one labelled line per field.
		assertEquals("mailto:info@sportsclub.example", mail.getDataString());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Name: Asha\nGender: female\nAge: 21"));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Mobile: +91 98765 43210"));
		// Back puts the About Us title back in the header and removes the form's views.
		form.onBackPressed();
		assertEquals("Our club", header());
		assertFalse(form.findViewById(R.id.sendbutton).isAttachedToWindow());
	}

	@Test
	public void everyBlankFieldOfTheContactFormIsRefused() {
		startApp();
		ContactActivity form = contactForm();
		for (EditText field : fields(form)) {
			String value = field.getText().toString();
			// A single space counts as blank after trimming. Restoring the value afterwards keeps
			// one blank field at a time, so the error lands on that field and not on an earlier
			// one.
			field.setText(" ");
			assertRefused(form, field, R.string.Field_cant_blank);
			field.setText(value);
			field.setError(null);
		}
	}

	@Test
	public void theBackKeyAtATabRootAsksToCloseTheApp() {
		TabHome tabs = startApp();
		pressBack(HomeGroup.group);
		// The positive answer keeps the app running; the negative answer finishes TabHome.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertFalse(tabs.isFinishing());
		pressBack(HomeGroup.group);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to close app?", shadowOf(dialog).getMessage().toString());
		click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertTrue(tabs.isFinishing());
	}

	@Test
	public void swipesAndHeaderArrowsMoveFromNewsAndMoreToTheirNeighbours() {
		startApp();
		tab(3);
		// Swipes and header arrows from News reach More, and going back steps from More to News
		// and then to Videos.
		swipe(current(NewsGroup.group), 200);
		assertTab(4);
		swipe(current(MoreGroup.group), -200);
		assertTab(3);
		swipe(current(NewsGroup.group), -200);
		assertTab(2);
		tab(3);
		click(TabHome.next);
		assertTab(4);
		click(TabHome.back);
		assertTab(3);
		click(TabHome.back);
		assertTab(2);
	}
}
