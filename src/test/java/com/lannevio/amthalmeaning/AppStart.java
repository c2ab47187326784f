/*
 * Drives the screens in order through two helpers: next() pops the intent the last screen started,
 * and show() builds that screen's activity through resume and prints its title and visible texts.
 * Each next() consumes one intent, so the calls must follow the order in which the screens start
 * them.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

// The start: does the host's part. It starts the manifest's LAUNCHER activity under Robolectric,
// lets the splash's 3 seconds pass, brings up the activity that the app opened and prints which
// screen shows with its texts; then Back leaves it for the exit screen. Run: mvn -B test -Dtest=AppStart
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		show(intent);
		// A real sleep, since the splash's wait does not run on the looper clock; 3.5 s leaves
		// half a second past its 3 s, and idle then runs whatever was posted to the main looper.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		Activity main = show(next());
		// Back, as a person leaving the app: the exit screen, with the maker's message when its server answers
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity exit = show(next());
		SettingsServerTest.settle(exit.getClass());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No dialog means the server gave nothing to show, and then no link is opened.
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("  yes opens " + next().getDataString());
		}
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Activity show(Intent intent) throws Exception {
		// asSubclass throws ClassCastException when the started component is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("Screen: " + screen.getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView());
		return activity;
	}

	private static void print(View view) {
		// isShown is false for a gone view or one inside a gone parent, so hidden texts are left
		// out; children are visited depth first in layout order.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
