/*
 * Shows the first tab's justified HTML text and caches the app's content in SQLite. onCreate reads
 * the cache when the "DBEXIST" preference is set and renders Constants.contentData.Home.text. When
 * online, it starts AsyncPageSynch, which fetches three APIs, writes them to the contentsdata
 * table and renders again. Get_Or_Set_DataFromDataBase serves both reading and writing; it is
 * synchronized and is called from both the UI thread and the background task. onCreate also sets
 * the static swipe distance used by SimpleGestureFilter.
 */
package com.valsanor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.welralia.Constants;
import com.welralia.Global;
import com.valsanor.DButils.DBAdapter;
import com.jalvenix.HomeGroup;
import com.zaltato.librarymsspro.Webservices;

public class Home extends Activity implements  SimpleGestureFilter.SimpleGestureListener {
	ImageView shareButton;
	WebView text;
	final String mimeType = "text/html"; final String encoding = "utf-8";
	ProgressDialog progressdialog;
	/**
	 * Raw responses of the content, gallery and YouTube APIs. They are static so the background
	 * task and the database method share them, and they stay empty until the cache or the network
	 * fills them.
	 */
	public static String contents="", gallery="", youtube="";
	static SharedPreferences pref;
	private SimpleGestureFilter detector;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
		detector = new SimpleGestureFilter(this, this);
		text = (WebView) findViewById(R.id.hometext);

		// database
				pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
				Global.dbAdapter = new DBAdapter(this);
			// On a first run the flag is false, so nothing is read here and the first render uses
			// whatever Constants.contentData already holds.
			if(pref.getBoolean("DBEXIST",false))
			{
			Get_Or_Set_DataFromDataBase(false);
			}

		String html = "<html><body><p align=\"justify\">"
				+ Constants.contentData.Home.text + "</p> </body></html>";

		text.loadDataWithBaseURL(null, html, mimeType, encoding, null);
		// Metrics come from the hosting parent activity when there is one.
		DisplayMetrics metrics = getDialogContext().getResources().getDisplayMetrics();
		System.out.println("metrics.widthPixels>>>"+metrics.widthPixels);
		// The threshold is 40% of screen width, so a 720-pixel screen gives (int)(720 * 0.40) =
		// 288. The field is static, so every SimpleGestureFilter user sees this value.
		SimpleGestureFilter.swipe_Min_Distance = (int) (metrics.widthPixels * 0.40);
		System.out.println("SimpleGestureFilter.swipe_Min_Distance>>>"+SimpleGestureFilter.swipe_Min_Distance);
		shareButton = (ImageView) findViewById(R.id.shareButton);

		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				String link = "Interesting Valsanor app.\nDownload and experience martial art thrills.\nhttp://blog.martialapp.example";
				shareIntent.putExtra(Intent.EXTRA_TEXT, link);
				shareIntent.setType("text/plain");
				startActivity(Intent.createChooser(shareIntent, "Valsanor - Share App"));
				
			}
		});

		// Without a connection only a toast is shown, and any cached text stays on screen.
		if(Webservices.isInternetOn(this))
		{
			new AsyncPageSynch().execute();
		}
		else
		{
			Toast toast = Toast.makeText(this,"Error connecting to server.", Toast.LENGTH_LONG);
			toast.show();
		}
		
		WebSettings settings = text.getSettings();
		settings.setDefaultFontSize(SettingActivity.fontSize);
		 
		// Home is the first tab, so back is hidden and next goes to tab 1.
		TabHome.back.setVisibility(View.INVISIBLE);
		
		TabHome.next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TabHome.tabHost.setCurrentTab(1);
				
			}
		});
		
		
	}
	/**
	 * Returns the parent activity if this one is hosted in a group, otherwise this activity.
	 */
	public Context getDialogContext() {
		Context context;
		if (this.getParent() != null) context = this.getParent();
		else context = this;
		return context;
		
	}
	
	private class AsyncPageSynch extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
				// The dialog is tied to the parent activity and is shown only when no cache exists
				// yet, so later syncs refresh without it.
				progressdialog = new ProgressDialog(Home.this.getParent());
				progressdialog.setMessage("Please wait....");
				if (!pref.getBoolean("DBEXIST", false)) {
					progressdialog.show();
				}

			}
		
		@Override
		protected Void doInBackground(Void... params) {

			// If a fetch throws, the database step is skipped and the error is printed;
			// onPostExecute still renders from whatever the statics hold.
			try{
			contents= Webservices.ApiCallGet(Constants.CONTENTAPI);
			gallery= Webservices.ApiCallGet(Constants.GALLERYAPI);
			System.out.println("***gallery**async*"+gallery);
			youtube= Webservices.ApiCallGet(Constants.YOUTUBEAPI);
			Get_Or_Set_DataFromDataBase(true);
		}
			catch(Exception er)
			{
				er.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {

			String html = "<html><body><p align=\"justify\">"
					+ Constants.contentData.Home.text + "</p> </body></html>";

			text.loadDataWithBaseURL(null, html, mimeType, encoding, null);
			// This runs whether or not the dialog was shown.
			progressdialog.dismiss();
			
			WebSettings settings = text.getSettings();
			settings.setDefaultFontSize(SettingActivity.fontSize);
			
			
		}
	}
	
	/**
	 * With isSetData true it replaces the contentsdata row with the current statics and sets
	 * DBEXIST. In both modes it then reads the first row back into the statics and parses them
	 * with Constants.parseAllData. The finally block closes the database even when a step throws.
	 */
	synchronized void Get_Or_Set_DataFromDataBase(boolean isSetData) {

		try {

			Global.dbAdapter.createDataBase();

			Global.dbAdapter.openDataBase();
			if (isSetData == true) {
				System.out.println("befor setting db value***gallery**"+gallery);
				// Deleting first keeps the table to one row, so the later select and moveToFirst
				// read the newest data.
				Global.dbAdapter.update_delete_insertquery("delete from contentsdata");

				
				ContentValues initialValues = new ContentValues();
				
				initialValues.put("content", contents);
				initialValues.put("gallery", gallery);
				initialValues.put("youtube", youtube);

				Global.dbAdapter.insertRecordsInDB("contentsdata", null,
						initialValues);

				
				
				// Once set, later launches read the cache in onCreate and skip the progress
				// dialog.
				SharedPreferences.Editor ed = pref.edit();
				ed.putBoolean("DBEXIST",
						true);
				ed.commit();

			}

			Cursor cursor = Global.dbAdapter
					.selectquery("select * from contentsdata");

			// An empty table leaves the statics as they were and skips parsing.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();

				 contents=cursor.getString(cursor.getColumnIndex("content"));
				gallery=cursor.getString(cursor.getColumnIndex("gallery"));
				youtube=cursor.getString(cursor.getColumnIndex("youtube"));
				System.out.println("db value***gallery**"+gallery);
				System.out.println("db value***contents**"+contents);

				System.out.println("db value***youtube**"+youtube);

			Constants.parseAllData(contents,gallery,youtube);
			}
			cursor.close();
			// Font size falls back to 14 when none was saved.
			SettingActivity.fontSize = pref.getInt("fontSize", 14);
		} catch (Exception er) {
			er.printStackTrace();
		} finally {
			Global.dbAdapter.close();
		}

	}

  
  @Override
  public void onBackPressed() {
    HomeGroup.group.onBackPressed();
   }
  
  @Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}
  
  @Override
	public void onSwipe(int direction) {
		// Only direction 3 is handled; it goes to tab 1 like the next button.
		switch (direction) {

		case 3 :   TabHome.tabHost.setCurrentTab(1);
											   	 break;
				 
		}

	}

  @Override
	public void onDoubleTap() {
		
	}
    
}
