/*
 * Collects eight contact fields inside the More group and, once isValid passes, hands them to a
 * mail app as a SENDTO intent. onCreate puts "Contact Us" in the shared TabHome header and keeps
 * the caller's title from the "backtitle" extra. onBackPressed puts that title back before
 * MoreGroup returns to the previous screen. Validation stops at the first failure, so only one
 * field carries an error per press of Send.
 */
package com.valsanor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.jalvenix.MoreGroup;

/**
 * The contact form of About Us. Send checks the fields, then hands the form to the mail app.
 */
public class ContactActivity extends Activity {

	static final String CLUB_EMAIL = "info@sportsclub.example";
	/**
	 * Header text of the screen that opened this form; onBackPressed restores it so the header
	 * matches the screen MoreGroup returns to.
	 */
	String Backtitle;
	EditText name, gender, age, email, country, state, zipcode, mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_contact);
		Backtitle = getIntent().getExtras().getString("backtitle");
		TabHome.title.setText("Contact Us");
		name = (EditText) findViewById(R.id.name);
		gender = (EditText) findViewById(R.id.gender);
		age = (EditText) findViewById(R.id.age);
		email = (EditText) findViewById(R.id.email);
		country = (EditText) findViewById(R.id.country);
		state = (EditText) findViewById(R.id.state);
		zipcode = (EditText) findViewById(R.id.zipcode);
		mobile = (EditText) findViewById(R.id.mobile);
		findViewById(R.id.sendbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isValid()) {
					sendMail();
				}
			}
		});
	}

	/** Marks the first wrong field with its message and returns false. */
	boolean isValid() {
		// The array order decides which field is reported: with name and age both blank, only name
		// gets the error and the focus.
		EditText[] fields = { name, gender, age, email, country, state, zipcode, mobile };
		for (EditText field : fields) {
			// The text is trimmed first, so a field holding only spaces counts as blank.
			if (field.getText().toString().trim().length() == 0) {
				return refuse(field, R.string.Field_cant_blank);
			}
		}
		// Format checks run only once no field is blank, email before mobile, each on the trimmed
		// text.
		if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
			return refuse(email, R.string.Valid_Email_Error);
		}
		if (!Patterns.PHONE.matcher(mobile.getText().toString().trim()).matches()) {
			return refuse(mobile, R.string.Telephone_Error);
		}
		return true;
	}

	/**
	 * Returns false so that each failing check in isValid can end with a single return.
	 */
	boolean refuse(EditText field, int message) {
		field.setError(getString(message));
		field.requestFocus();
		return false;
	}

	void sendMail() {
		String body = "Name: " + name.getText() + "\nGender: " + gender.getText() + "\nAge: "
				+ age.getText() + "\nE-mail: " + email.getText() + "\nCountry: " + country.getText()
				+ "\nState: " + state.getText() + "\nZip code: " + zipcode.getText() + "\nMobile: "
				+ mobile.getText();
		// The mailto uri addresses CLUB_EMAIL, and the fields travel untrimmed in the body, one
		// labelled line each.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CLUB_EMAIL));
		mail.putExtra(Intent.EXTRA_SUBJECT, "Contact from the Valsanor app");
		mail.putExtra(Intent.EXTRA_TEXT, body);
		startActivity(mail);
	}

	@Override
	public void onBackPressed() {
		TabHome.title.setText(Backtitle);
		MoreGroup.group.onBackPressed();
	}
}
