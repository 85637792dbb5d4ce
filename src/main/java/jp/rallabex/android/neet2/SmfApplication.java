/*
 * An Application subclass whose onCreate only runs the framework's default startup.
 */
package jp.rallabex.android.neet2;

import android.app.Application;

public class SmfApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
