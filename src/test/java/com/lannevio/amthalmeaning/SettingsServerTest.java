package com.lannevio.amthalmeaning;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import settings.SettingsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The maker's settings server is the stand-in in stubs/, reached through the JVM's proxy settings.
@RunWith(RobolectricTestRunner.class)
public class SettingsServerTest {
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = SettingsServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void exitScreenAsksTheServersTitleAndYesOpensItsLink() {
		InterstitialSample exit = Robolectric.setupActivity(InterstitialSample.class);
		assertEquals(View.GONE, exit.findViewById(R.id.name_arab).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.bramej_2o5ra).getVisibility());
		assertNotNull(exit.findViewById(R.id.googlemain));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تريد تجربة تطبيقاتنا الأخرى؟", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", link.getDataString());

		exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void adDialogShowsAndCloses() {
		DialogResult ad = Robolectric.setupActivity(DialogResult.class);
		assertNotNull(ad.findViewById(R.id.googleDialog));
		ViewGroup custom = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		custom.getChildAt(1).performClick();
		assertTrue(ad.isFinishing());
	}

	@Test
	public void withNoServerNoDialogShows() {
		server.stop(0);
		Robolectric.setupActivity(InterstitialSample.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(Robolectric.setupActivity(DialogResult.class).isFinishing());
	}
}
