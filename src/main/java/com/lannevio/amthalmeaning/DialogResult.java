/*
 * Shows a custom ad screen only when the settings server answers, and closes itself otherwise.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class DialogResult extends Activity {
	CommonUtils test;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the server is asked off the UI thread; the screen is set back on it
		new Thread(){
		public void run(){
		// isHttpUrlAvailable is static, so the call through test needs no instance.
		final boolean available=test.isHttpUrlAvailable();
		runOnUiThread(new Runnable(){
		public void run(){
		if(available){
			setContentView(R.layout.custom);
			AdView adview=(AdView)findViewById(R.id.googleDialog);
			AdRequest re=new AdRequest();
			adview.loadAd(re);
		}else{
			finish();
		} 
		}
		});
		}
		}.start();
	}
	public void fin(View view)
	{
		// Bound from the layout; it closes this screen the way the back key would.
		super.onBackPressed(); 

	}
}
