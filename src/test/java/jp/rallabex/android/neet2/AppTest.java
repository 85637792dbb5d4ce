/*
 * Robolectric tests that start the app from its launcher intent and check that the CCXWebview
 * singleton fills the display and declares the push-message permission. They also check that the
 * WebView it hosts is added, sized, centred, configured, reloaded and destroyed as expected, and
 * that the ad activity resolves and runs. Every test starts from the state built in launch().
 * WebView calls are posted to the main looper, so each test idles it before asserting.
 */
package jp.rallabex.android.neet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private Intent launch;
	private Activity started;
	private CCXWebview activity;
	private LinearLayout layout;

	@Before
	public void launch() throws Exception {
		launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("jp.rallabex.android.neet2");
		// Loads the activity class named by the launch intent by reflection and drives it through
		// create, start and resume, so the tests do not hard-code the entry class.
		started = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The static accessor must hand back the same instance that Robolectric built; start()
		// asserts this.
		activity = (CCXWebview) CCXWebview.getJavaActivity();
		// The root layout is the first child of the content view; WebViews are added into it, so
		// child counts are read from here.
		layout = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void start() {
		Display disp = activity.getWindowManager().getDefaultDisplay();
		assertEquals(CCXWebview.class.getName(), launch.getComponent().getClassName());
		assertSame(SmfApplication.class, started.getApplication().getClass());
		assertSame(started, activity);
		// Equal sizes show that the root layout fills the whole default display.
		assertEquals(disp.getWidth(), layout.getWidth());
		assertEquals(disp.getHeight(), layout.getHeight());
	}

	@Test
	public void permission() throws Exception {
		PackageManager pm = activity.getPackageManager();
		assertEquals(Manifest.permission.C2D_MESSAGE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).name);
		String[] asked = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(asked).contains(Manifest.permission.C2D_MESSAGE));
	}

	/**
	 * Shows a 200 by 100 view, then runs the posted work before asserting there is exactly one
	 * child.
	 */
	private WebView show() {
		activity.displayWebView(0, 0, 200, 100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, layout.getChildCount());
		return (WebView) layout.getChildAt(0);
	}

	@Test
	public void displayWebView() {
		WebView view = show();
		Display disp = activity.getWindowManager().getDefaultDisplay();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
		assertEquals(200, params.width);
		assertEquals(100, params.height);
		// The view is centred whatever x and y are passed: on a display 480 wide the left margin
		// is (480 - 200) / 2 = 140.
		assertEquals((disp.getWidth() - 200) / 2, params.leftMargin);
		assertEquals((disp.getHeight() - 100) / 2, params.topMargin);
		assertEquals(0, shadowOf(view).getBackgroundColor());
		assertEquals(WebSettings.LOAD_NO_CACHE, view.getSettings().getCacheMode());
		// Returning false lets the WebView load the link itself instead of handing it to another
		// app.
		assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://localhost/next"));
	}

	@Test
	public void updateURL() {
		WebView view = show();
		activity.updateURL("http://localhost/page");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://localhost/page", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void removeWebView() {
		WebView view = show();
		activity.removeWebView();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, layout.getChildCount());
		assertTrue(shadowOf(view).wasDestroyCalled());
	}

	@Test
	public void ad() {
		Intent intent = new Intent(activity, ad.class);
		assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
		ad running = Robolectric.buildActivity(ad.class, intent).setup().get();
		assertSame(running, ad.getInstance());
		// Captures standard output for the duration of the call; the finally block restores it
		// even if funcAd throws, so later tests still print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		System.setOut(new PrintStream(written, true));
		try {
			ad.getInstance().funcAd();
		} finally {
			System.setOut(out);
		}
		assertTrue(written.toString().contains("func ad  call"));
	}
}
