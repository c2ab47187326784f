/*
 * Shows an intro screen for three seconds, then hands over to MainActivity, the real menu. A
 * background thread does the waiting so the UI thread stays free. onPause closes this screen as
 * soon as anything covers it, which keeps the intro out of the back stack.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdView;

public class ArabMainActivity extends Activity {
	private AdView adView;
    private ListView mainListView ;
    private ArrayAdapter<String> listAdapter ;
    public static String AD_HTTP = "";
	public String tempser;
	CommonUtils test;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		Thread timer=new Thread(){ 
		      public void run(){
		         try{
		            // The launch sits in finally, so an interrupted sleep still opens
		            // MainActivity.
		            sleep(3000);
		         }catch(InterruptedException e){
		            e.printStackTrace();
		         }finally{
		            Intent openstartingpoint=new Intent(getApplicationContext(),MainActivity.class);
		            // If the user left during the wait, onPause has already called finish, and the
		            // menu is not started over whatever they went to.
		            if(!isFinishing())
		            startActivity(openstartingpoint);
		         }
		      }
		};
		timer.start();
	}
    @Override
    protected void onPause() {
    	super.onPause();
        finish();
            }

    public void okhraclick(View view)
    {
    	Uri marketUri = Uri.parse("https://play.google.com/store/apps/developer?id=Demo+Studio");
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri); 
        startActivity(marketIntent);
    }
    public void nameclick(View view)
    {
    	Intent intent=new Intent(getApplicationContext(),NameResult.class);
        startActivity(intent);
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.arab_main, menu);
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // Back opens InterstitialSample and closes this screen rather than simply leaving.
	 if(keyCode == KeyEvent.KEYCODE_BACK){
		 Intent intent=new Intent(getApplicationContext(),InterstitialSample.class);
	        startActivity(intent);
		 finish();
	 }
	 return super.onKeyDown(keyCode, event);
	}
	
}
