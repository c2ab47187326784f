/*
 * Checks the splash and the main screen under Robolectric: the splash's timed hand-off, the main
 * screen's menu, buttons, reminder alarm and Back, the timer threads that open DialogResult, and
 * the notification the alarm posts. Started screens are read back from the shadow application one
 * intent at a time, and timer threads are driven by wakeTimers rather than by real waiting.
 */
package com.lannevio.amthalmeaning;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Pops the next started intent; with none, getNextStartedActivity gives null and this throws
	 * NullPointerException.
	 */
	private String nextStarted() {
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	private static void back(android.app.Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void splashOpensMainScreenAfterThreeSeconds() throws Exception {
		ActivityController<ArabMainActivity> splash = Robolectric.buildActivity(ArabMainActivity.class).setup();
		// The content view's first child is the intro layout, whose first child shows the app
		// name.
		ViewGroup intro = (ViewGroup) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.app_name), ((TextView) intro.getChildAt(0)).getText());
		assertNull(shadowOf(app).getNextStartedActivity());
		// No looper idling follows, so the splash must start MainActivity in real time; 3.5 s
		// leaves half a second past its 3 s.
		Thread.sleep(3500);
		assertEquals(MainActivity.class.getName(), nextStarted());
		splash.pause();
		// By now the splash has finished itself after starting the main screen.
		assertTrue(splash.get().isFinishing());
		// Even while finishing, the splash answers Back by starting InterstitialSample.
		back(splash.get());
		assertEquals(InterstitialSample.class.getName(), nextStarted());
	}

	@Test
	public void mainScreenMenuAlarmButtonsAndBack() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals(app.getString(R.string.menu_settings), menu.findItem(R.id.menu_settings).getTitle());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		// setup scheduled exactly one alarm, repeating every 14 days: 14 × 86,400,000 ms =
		// 1,209,600,000 ms.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(14 * 86400000L, alarm.getIntervalMs());
		// The alarm's PendingIntent wraps an intent for AlarmReceiver, which turns it into the
		// reminder notification.
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		main.findViewById(R.id.name_arab).performClick();
		assertEquals(NameResult.class.getName(), nextStarted());
		main.findViewById(R.id.bramej_2o5ra).performClick();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", store.getDataString());
		back(main);
		assertEquals(InterstitialSample.class.getName(), nextStarted());
		// Back both starts the exit screen and finishes the main one.
		assertTrue(main.isFinishing());
	}

	// ends the sleep of the main screen's timer threads not yet in known, as if their 180 s had passed
	private static void wakeTimers(Set<Thread> known) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Matches threads whose class is nested in MainActivity; known.add is false for a
			// thread seen before, so each is woken and joined once, and join waits until its run
			// has ended.
			if (thread.getClass().getName().startsWith(MainActivity.class.getName() + "$") && known.add(thread)) {
				thread.interrupt();
				thread.join();
			}
		}
	}

	@Test
	public void adDialogEvery180SecondsOnlyWhileTheMainScreenLives() throws Exception {
		// Threads alive before the screen exists go into known first, so wakeTimers never
		// interrupts them.
		Set<Thread> known = new HashSet<>(Thread.getAllStackTraces().keySet());
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		wakeTimers(known);
		// The first wake starts DialogResult.
		assertEquals(DialogResult.class.getName(), nextStarted());
		// Moves the looper clock 180 s to run any delayed posts; the next intent read must still
		// be the exit screen's.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
		back(main.get());
		main.destroy();
		assertEquals(InterstitialSample.class.getName(), nextStarted());
		// A timer thread still around after Back and destroy starts nothing.
		wakeTimers(known);
		assertNull(shadowOf(app).getNextStartedActivity());

		// destroyed by the system, not left by Back: no timer runs on
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
		// With both the clock and the threads advanced, still nothing is started.
		wakeTimers(known);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void reminderAlarmPostsNotificationThatOpensTheApp() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		// fireAlarm sends the scheduled broadcast; idle then runs AlarmReceiver's onReceive on the
		// main looper.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();

		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// The tap intent targets the splash, so the app opens from its start.
		assertEquals(ArabMainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
