/*
 * Runs the main menu and, while it lives, opens DialogResult every three minutes as long as the at
 * flag is true. onCreate starts this cycle once. It also schedules a broadcast to AlarmReceiver on
 * a 14-day rhythm counted from a fixed start moment. Back, onDestroy and the store link button
 * stop the dialog by clearing at or removing the posted callback; the name button turns it back
 * on.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Calendar;

public class MainActivity extends Activity {
	private AdView adView;
	private ListView mainListView;
	private ArrayAdapter<String> listAdapter;

	public static String AD_HTTP = "";
	public static String AD_google = "";
	public String tempser;
	CommonUtils test;
	/**
	 * Every timer thread reads this when it wakes, so a change made after the thread has started
	 * still decides whether the dialog opens.
	 */
	public Boolean at = true;

	final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arab_main);
		AdView adview = (AdView) findViewById(R.id.googlearabmain);
		AdRequest re = new AdRequest();
		adview.loadAd(re);
		at = true;
		// Runs the runnable at once, since onCreate is already on the UI thread; the runnable then
		// reposts itself.
		runOnUiThread(runnable);

		// start from the current date and time
		Calendar Calendar_Object = Calendar.getInstance();

		// fixed start: 1 October 2012, 12:49:00
		Calendar_Object.set(Calendar.MONTH, Calendar.OCTOBER);
		Calendar_Object.set(Calendar.YEAR, 2012);
		Calendar_Object.set(Calendar.DATE, 1);
		Calendar_Object.set(Calendar.HOUR_OF_DAY, 12);
		Calendar_Object.set(Calendar.MINUTE, 49);
		Calendar_Object.set(Calendar.SECOND, 0);
		// then its first 14-day step that is still to come
		while (Calendar_Object.before(Calendar.getInstance()))
			Calendar_Object.add(Calendar.DATE, 14);

		Intent myIntent = new Intent(this, AlarmReceiver.class);

		// create a pending intent which will open the receiver
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				myIntent, 0);

		// The same PendingIntent, with request code 0, is used for both alarm calls below.
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		// this will call the broadcast receiver at the time described above
		alarmManager.set(AlarmManager.RTC, Calendar_Object.getTimeInMillis(),
				pendingIntent);

		// repeat alarm every 14 days
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				Calendar_Object.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 14, pendingIntent);

	}

	/**
	 * Each run starts a thread that sleeps 180000 ms, three minutes, then opens DialogResult if at
	 * is still true. The run then posts itself again with the same delay, so a new timer begins
	 * every three minutes.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Thread timer = new Thread() {
				public void run() {
					try {
						sleep(180000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {

						Intent intent = new Intent(getApplicationContext(),
								DialogResult.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						if (at == true)
							startActivity(intent);
					}
				}
			};
			timer.start();
			// The handler belongs to the UI thread, so later runs also start from there.
			handler.postDelayed(this, 180000);
		}
	};

	public void okhraclick(View view) {
		// Leaving for the store stops the dialog; nameclick turns it back on.
		at = false;
		Uri marketUri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher");
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		startActivity(marketIntent);
	}

	public void nameclick(View view) {
		at = true;
		Intent intent = new Intent(getApplicationContext(), NameResult.class);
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getApplicationContext(),
					InterstitialSample.class);
			startActivity(intent);
			// Removing the callback stops new timers, but a thread already sleeping still checks
			// at when it wakes.
			handler.removeCallbacks(runnable);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// a sleeping timer thread opens no dialog once the screen is gone
		handler.removeCallbacks(runnable);
		at = false;
	}

}
