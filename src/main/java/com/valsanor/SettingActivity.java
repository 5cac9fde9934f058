/*
 * Lets the user pick one of three text sizes with radio buttons and keeps the choice both in the
 * static fontSize field and in the shared preferences file "pref" under the key "fontSize".
 * onCreate checks the button that matches the current fontSize and rewires the shared TabHome back
 * button. onStop reads the buttons back into fontSize and commits it, so the choice is saved
 * whenever the screen stops rather than on each tap.
 */
package com.valsanor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RadioButton;

import com.jalvenix.MoreGroup;

public class SettingActivity extends Activity {
	
	 /**
	  * Assigned in onCreate and used by onStop, so onCreate must have run before the screen stops.
	  */
	 static SharedPreferences pref;
	 /**
	  * Only 14, 15 and 16 map to a button; the starting 12 falls through to the third button, so
	  * stopping without a change saves 16.
	  */
	 static int fontSize = 12;
	RadioButton r1,r2,r3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		TabHome.title.setText("Set Text Size");
		TabHome.next.setVisibility(View.INVISIBLE);
		MoreSubModuleActivity.Backtitle="Settings";
		pref = this.getSharedPreferences("pref", Context.MODE_WORLD_READABLE);
		r1=(RadioButton)findViewById(R.id.radio0);
		r2=(RadioButton)findViewById(R.id.radio1);
		r3=(RadioButton)findViewById(R.id.radio2);
		if(fontSize==14){
			r1.setChecked(true);
			r2.setChecked(false);
			r3.setChecked(false);
		}else if(fontSize==15){
			r1.setChecked(false);
			r2.setChecked(true);
			r3.setChecked(false);
		}
		else{
			r1.setChecked(false);
			r2.setChecked(false);
			r3.setChecked(true);
		}
		// The first tap pops the group and then replaces this listener. The next tap switches to
		// tab 3 unless isActivityBackCalled is set; if it is set, the tap pops again and leaves a
		// listener that only switches to tab 3.
		TabHome.back.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							TabHome.title.setText("Settings");
							MoreSubModuleActivity.Backtitle="Settings";
							System.out.println("  isActivityBackCalled"+ MoreSubModuleActivity.isActivityBackCalled);
							MoreGroup.group.onBackPressed();
							TabHome.back.setOnClickListener(new View.OnClickListener(){
								@Override
								public void onClick(View v) {
									TabHome.title.setText("Settings");
									MoreSubModuleActivity.Backtitle="Settings";
									if(!MoreSubModuleActivity.isActivityBackCalled){
									TabHome.tabHost.setCurrentTab(3);}
									else{
										MoreGroup.group.onBackPressed();
										TabHome.back.setOnClickListener(new View.OnClickListener(){
											@Override
											public void onClick(View v) {
												TabHome.tabHost.setCurrentTab(3);
											}
									    });
									}
								}
							});
						}
					});
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Maps the checked button back to a size, the reverse of the check in onCreate: first
		// button 14, second 15, anything else 16.
		if(r1.isChecked()){
			fontSize=14;
		}else if(r2.isChecked()){
			fontSize=15;
		}else{
			fontSize=16;
		}
		
		SharedPreferences.Editor ed = pref.edit();
		ed.putInt("fontSize", fontSize);
		ed.commit();
		TabHome.title.setText("Settings");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}
}
