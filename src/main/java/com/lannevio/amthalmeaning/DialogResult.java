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
		if(test.isHttpUrlAvailable()){
			setContentView(R.layout.custom);
			AdView adview=(AdView)findViewById(R.id.googleDialog);
			AdRequest re=new AdRequest();
			adview.loadAd(re);
		}else{
			finish();
		} 
	}
	public void fin(View view)
	{
		super.onBackPressed(); 

	}
}
