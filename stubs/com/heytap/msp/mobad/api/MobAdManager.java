// Stand-in for the ad service's manager (not the vendor's SDK): exit only logs that it was reached.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
	private static final MobAdManager INSTANCE = new MobAdManager();

	public static MobAdManager getInstance() {
		return INSTANCE;
	}

	public void exit(Context context) {
		Log.d("MobAd", "MobAdManager exit " + context.getClass().getSimpleName());
	}
}
