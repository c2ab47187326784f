/*
 * Reuses the menu layout with its two buttons hidden as an exit screen, loads both of its ad
 * views, and may offer one link from the settings server in a yes/no dialog. A background thread
 * checks the server and fetches its JSON. The dialog is built back on the UI thread, and the
 * chosen link sits in the static AD_HTTP until the yes button reads it. Pressing back here ends
 * the app's process.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialSample extends Activity {
	
	
	CommonUtils test;
	public static String AD_HTTP = "";
	
	@Override
	public 	void onCreate(Bundle savedInstanceState) {
		
				super.onCreate(savedInstanceState);
				setContentView(R.layout.arab_main);
				AdView adview=(AdView)findViewById(R.id.googlearabmain);
				AdRequest re=new AdRequest();
				adview.loadAd(re);

				AdView adview1=(AdView)findViewById(R.id.googlemain);
				AdRequest re1=new AdRequest();
				adview1.loadAd(re1);
				ImageButton EnterButton = (ImageButton) findViewById(R.id.name_arab);
				ImageButton OkhraButton = (ImageButton) findViewById(R.id.bramej_2o5ra);
				EnterButton.setVisibility(View.GONE); 
				OkhraButton.setVisibility(View.GONE); 
				// the server is asked off the UI thread; the dialog is built back on it
				new Thread(){
				public void run(){
				// Nothing is shown when the server check fails or the JSON cannot be fetched.
				if(test.isHttpUrlAvailable())
				{
					final JSONObject json=JSONfunctions. getJSONfromURL("http://settings.example/?q=Appsetting.xml&field_appid_value=1");
					if (json == null) return;
					runOnUiThread(new Runnable(){
					public void run(){
					AlertDialog.Builder builder = new AlertDialog.Builder(InterstitialSample.this);
					try{
						JSONArray nodes = json.getJSONArray("nodes");				
						// An empty nodes array re-inflates the layout, which brings fresh buttons,
						// so both are hidden again on the new views.
						if (nodes.length() == 0) {
							setContentView(R.layout.arab_main);
							findViewById(R.id.name_arab).setVisibility(View.GONE);
							findViewById(R.id.bramej_2o5ra).setVisibility(View.GONE);
							return;
						}
						// Each node overwrites the link and the message, so with several nodes
						// only the last one is offered.
						for(int i=0;i<nodes.length();i++){ 
					        JSONObject node = nodes.getJSONObject(i).getJSONObject("node");
					        System.out.println(node);
					        Log.d("node", "" + node.getString("Title"));
					        AD_HTTP=node.getString("Link");
					        builder.setMessage(node.getString("Title"));
					      
					       }
						}catch(JSONException e){
							Log.e("log_tag", "Error parsing data "+e.toString());
							return;
						}
					    builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int which) {
					        	// AD_HTTP is read at click time, so it holds whatever the last
					        	// parsed node set.
					        	Uri marketUri = Uri.parse(AD_HTTP);
					    		Intent linkIntent = new Intent(Intent.ACTION_VIEW, marketUri); 
					            startActivity(linkIntent);
					        }
					    });
					    builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
	                          @Override
	                          public void onClick(DialogInterface dialog, int which) {
	                          }

	                      });
					    builder.show();
					}
					});
				}
				}
				}.start();
				
				 
			}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 // Back ends the whole process instead of returning to earlier screens.
			 android.os.Process.killProcess(android.os.Process.myPid());
		 }
		 return super.onKeyDown(keyCode, event);
		}
}
