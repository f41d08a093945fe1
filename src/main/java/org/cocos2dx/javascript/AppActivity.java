package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.sdk.CommonAdsInterface;
import org.cocos2dx.javascript.sdk.CommonExitInterface;
import org.cocos2dx.lib.Cocos2dxActivity;

import ads.HeytapAds;

/**
 * The game's activity. It creates the platform's ad bridge, which the game's script reaches
 * through getAds().
 */
public class AppActivity extends Cocos2dxActivity {
	/**
	 * This field is static, so each new activity's bridge replaces the earlier one. It is null
	 * before the first onCreate.
	 */
	private static CommonAdsInterface ads = null;

	public static CommonAdsInterface getAds() {
		return ads;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ads = new HeytapAds(this);
	}

	@Override
	public void onBackPressed() {
		// Only a confirmed exit finishes the activity; the back key never finishes it directly.
		ads.onBackPressed(new CommonExitInterface() {
			@Override
			public void onExitConfirm() {
				finish();
			}

			@Override
			public void onExitCancel() {
				// The game goes on.
			}
		});
	}

	@Override
	protected void onDestroy() {
		ads.onDestroy();
		super.onDestroy();
	}
}
