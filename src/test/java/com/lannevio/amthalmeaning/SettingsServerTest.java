/*
 * Runs the exit screen and DialogResult against a local SettingsServer. Each test starts it on a
 * free port and installs a ProxySelector that sends every URL through it as an HTTP proxy, so the
 * screens' own server addresses reach it unchanged; stopServer stops it and puts the platform
 * selector back. settle waits for a screen's worker threads and then runs what they posted to the
 * UI thread, where the tests read the results.
 */
package com.lannevio.amthalmeaning;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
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

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import settings.SettingsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The maker's settings server is the stand-in in stubs/, reached as the JVM's proxy.
@RunWith(RobolectricTestRunner.class)
public class SettingsServerTest {
	private HttpServer server;

	/**
	 * Taken before setDefault so stopServer can restore it and later tests don't reach a stopped
	 * server.
	 */
	private final ProxySelector platformSelector = ProxySelector.getDefault();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, read back through getAddress for the proxy.
		server = SettingsServer.start(0);
		// as Android does, the network is refused on the UI thread
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// Robolectric tests run on the main looper's thread, so only the screens' worker
				// threads get through.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					throw new NetworkOnMainThreadException();
				}
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
						new InetSocketAddress("127.0.0.1", server.getAddress().getPort())));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
	}

	@After
	public void stopServer() {
		server.stop(0);
		ProxySelector.setDefault(platformSelector);
	}

	// lets the screen's thread ask the server, then runs what it hands back to the UI thread
	static void settle(Class<?> screen) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Matches only threads whose class is nested in the screen's; a plain Thread running a
			// Runnable is not waited for, and a thread that has already ended joins at once.
			if (thread.getClass().getName().startsWith(screen.getName() + "$")) {
				thread.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitScreenAsksTheServersTitleAndYesOpensItsLink() throws Exception {
		InterstitialSample exit = Robolectric.setupActivity(InterstitialSample.class);
		settle(InterstitialSample.class);
		// The exit screen hides the main screen's two buttons and keeps the banner.
		assertEquals(View.GONE, exit.findViewById(R.id.name_arab).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.bramej_2o5ra).getVisibility());
		assertNotNull(exit.findViewById(R.id.googlemain));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تريد تجربة تطبيقاتنا الأخرى؟", shadowOf(dialog).getMessage().toString());
		// Yes starts a view intent for the link.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", link.getDataString());

		exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the exit screen kills the app's own process, which ShadowProcess records instead
		// of ending the JVM.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void adDialogShowsAndCloses() throws Exception {
		DialogResult ad = Robolectric.setupActivity(DialogResult.class);
		settle(DialogResult.class);
		assertNotNull(ad.findViewById(R.id.googleDialog));
		ViewGroup custom = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		// The second child of the dialog's layout is its close control.
		custom.getChildAt(1).performClick();
		assertTrue(ad.isFinishing());
	}

	@Test
	public void withNoServerNoDialogShows() throws Exception {
		// With the server stopped the proxied request fails: the exit screen shows no dialog, and
		// the ad screen finishes at once.
		server.stop(0);
		Robolectric.setupActivity(InterstitialSample.class);
		settle(InterstitialSample.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		DialogResult ad = Robolectric.setupActivity(DialogResult.class);
		settle(DialogResult.class);
		assertTrue(ad.isFinishing());
	}
}
