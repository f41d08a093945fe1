package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.List;

import ads.SplashActivity;

import org.cocos2dx.javascript.sdk.CommonAdsInterface;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's script (README, "Start"): starts AppActivity as Android does, passes initAds the
 * placement ids of -Dids, then makes the calls of -Dcalls in order, letting the main looper run
 * after each, and prints the project's log lines. A call is a public method of CommonAdsInterface
 * (showNativeExpress:true or showNativeExpress:false), back or destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptExample {
	private static final List<String> TAGS = List.of("ads", "Ads", "dzf", "MobAd", "GameCenter", "evalString");
	/**
	 * Index of the first log line not yet printed. ShadowLog keeps every line of the run, so each
	 * step prints only the lines it added.
	 */
	private int printed = 0;

	@Test
	public void run() throws Exception {
		// setup runs onCreate, which is where AppActivity sets the bridge, so getAds must be read
		// after it.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		CommonAdsInterface ads = AppActivity.getAds();
		// Android's part: the activity that HeytapAds starts runs, then the game is back in front.
		Intent splash = shadowOf(controller.get()).getNextStartedActivity();
		System.out.println("> started " + splash.getComponent().getClassName() + ", finished at once: "
				+ Robolectric.buildActivity(SplashActivity.class, splash).setup().get().isFinishing());
		// org.json accepts these unquoted keys and single-quoted values. This default applies when
		// -Dids is not set.
		ads.initAds(new JSONObject(System.getProperty("ids", "{bannerId:'banner', interstitialId:'interstitial',"
				+ " nativeBannerId:'nativeBanner', rewardId:'reward', iconId:'icon', imageId:'image', nativeExpressId:'native'}")));
		idleAndPrint("initAds");
		// With no -Dcalls, the split gives one empty call. That call invokes nothing but still
		// idles and prints "> ".
		for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
			if (call.equals("back")) {
				// Both events are needed, because Activity acts on back at the key up that follows
				// a tracked key down.
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if (call.equals("destroy")) {
				controller.pause().stop().destroy();
			} else if (call.startsWith("showNativeExpress:")) {
				ads.showNativeExpress(Boolean.parseBoolean(call.substring("showNativeExpress:".length())));
			} else if (!call.isEmpty()) {
				// Only public methods without arguments are found. An unknown name throws and ends
				// the run.
				CommonAdsInterface.class.getMethod(call).invoke(ads);
			}
			idleAndPrint(call);
		}
	}

	private void idleAndPrint(String call) {
		// This runs what the stubs posted to the main looper, so load answers are logged before
		// printing.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("> " + call);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; printed < logs.size(); printed++) {
			if (TAGS.contains(logs.get(printed).tag)) {
				System.out.println("  " + logs.get(printed).tag + ": " + logs.get(printed).msg);
			}
		}
	}
}
