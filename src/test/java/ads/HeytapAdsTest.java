/*
 * Robolectric tests that build AppActivity through its full start-up, take the bridge that its
 * onCreate stores, call initAds with placement ids and then check each job by the log lines it
 * leaves under the tags MobAd, GameCenter, evalString and dzf, and by the views added to the
 * content view. The ad classes answer a load by posting to the main looper, so nothing is filled
 * until a test calls idle(). The native banner's refresh runs on the looper's clock, so idleFor
 * moves that clock forward. Every test must call start before using activity, ads or the view
 * helpers.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.swordfish.magicliquid.apk.nearme.gamecenter.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.sdk.CommonAdsInterface;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the ad bridge, started from AppActivity as Android starts it, through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HeytapAdsTest {
	/**
	 * Every placement id is a short, distinct string, so each log line shows which placement it
	 * came from.
	 */
	private static final String ALL = "{bannerId:'b', interstitialId:'i', nativeBannerId:'nb', rewardId:'r',"
			+ " iconId:'ic', imageId:'img', nativeExpressId:'ne'}";
	private ActivityController<AppActivity> controller;
	private AppActivity activity;
	private CommonAdsInterface ads;

	/**
	 * setup() runs create, start and resume, so AppActivity.onCreate has already replaced the
	 * static bridge by the time getAds reads it. initAds only posts the loads, so all placements
	 * stay unfilled until the next idle.
	 */
	private void start(String ids) throws Exception {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		ads = AppActivity.getAds();
		ads.initAds(new JSONObject(ids));
	}

	/**
	 * Runs only the tasks that are already due, such as the answers posted by loadAd. It does not
	 * move the clock.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Moves the looper's clock forward and runs each delayed task that falls due within that time,
	 * as the 30 s refresh does.
	 */
	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Counts exact matches only. Two loads of the nb placement give 2 for "NativeAdvanceAd loadAd
	 * nb".
	 */
	private static int count(String tag, String message) {
		int n = 0;
		for (String m : logs(tag)) {
			if (m.equals(message)) n++;
		}
		return n;
	}

	/**
	 * For example, result("isReward", -1) gives native.m_rewardVideoCb("isReward", -1), which is
	 * the line the script bridge logs.
	 */
	private static String result(String type, int code) {
		return "native.m_rewardVideoCb(\"" + type + "\", " + code + ")";
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * The banner container is the content view's first child, in the order shown in
	 * initAdsLoadsEveryConfiguredPlacement.
	 */
	private ViewGroup bannerContainer() {
		return (ViewGroup) ((ViewGroup) view(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s). The sleep lets work outside the main looper
	 * finish, and idle runs whatever that work posts back.
	 */
	private void assertImageLoaded(int id) throws InterruptedException {
		ImageView image = (ImageView) view(id);
		for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
	}

	/** The overlay shows the title, description and picture of the given fill of the native ad. */
	private void assertShowsAd(int overlay, int title, int desc, int picture, String fill) throws InterruptedException {
		assertEquals(View.VISIBLE, view(overlay).getVisibility());
		assertEquals("Title " + fill, text(title));
		assertEquals("Description " + fill, text(desc));
		assertImageLoaded(picture);
	}

	@Test
	public void startInitsGameCenterAndReturnsFromSplash() throws Exception {
		start(ALL);
		assertTrue(ads instanceof HeytapAds);
		// The app_secret resource reaches GameCenterSDK.init exactly once.
		assertEquals(1, count("GameCenter", "init " + activity.getString(R.string.app_secret)));
		// getNextStartedActivity pops the intent. Starting SplashActivity with that intent runs
		// its onCreate, which finishes the activity.
		Intent splash = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertTrue(Robolectric.buildActivity(SplashActivity.class, splash).setup().get().isFinishing());
	}

	@Test
	public void initAdsLoadsEveryConfiguredPlacement() throws Exception {
		start(ALL);
		// loadAd logs at the moment it is called, so this list records the order in which initAds
		// makes its calls. imageId drives InterstitialAd and interstitialId drives
		// InterstitialVideoAd.
		assertEquals(List.of("BannerAd loadAd b", "NativeAdvanceAd loadAd nb", "RewardVideoAd loadAd r",
				"InterstitialAd loadAd img", "NativeAdvanceAd loadAd ne", "InterstitialVideoAd loadAd i"), logs("MobAd"));
		// banner and template containers, then the native banner, pop and bottom overlays
		assertEquals(5, ((ViewGroup) view(android.R.id.content)).getChildCount());
	}

	@Test
	public void initAdsSkipsMissingIds() throws Exception {
		// feedId leads to a NativeAdvanceAd load. With no imageId or interstitialId, showImageAd
		// and showInterstitial log neither a load nor a show.
		start("{bannerId:'b', rewardId:'r', feedId:'feed'}");
		idle();
		ads.showImageAd();
		ads.showInterstitial();
		assertEquals(List.of("BannerAd loadAd b", "RewardVideoAd loadAd r", "NativeAdvanceAd loadAd feed"), logs("MobAd"));

		// Clearing the log lets the second initAds be counted on its own. It loads the
		// interstitial video, but not the image ad.
		ShadowLog.clear();
		ads.initAds(new JSONObject("{interstitialId:'i', imageId:'img'}"));
		assertEquals(1, count("MobAd", "InterstitialVideoAd loadAd i"));
		assertEquals(0, count("MobAd", "InterstitialAd loadAd img"));
	}

	@Test
	public void plainBannerShowsAtTheBottomAndHides() throws Exception {
		start("{bannerId:'b', rewardId:'r'}");
		// Before idle the banner is unfilled, so the container stays empty. After idle the second
		// call adds one view, which is pinned to the bottom.
		ads.showBanner();
		assertEquals(0, bannerContainer().getChildCount());
		idle();
		ads.showBanner();
		assertEquals(1, bannerContainer().getChildCount());
		View banner = bannerContainer().getChildAt(0);
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		ads.hideBanner();
		assertEquals(0, bannerContainer().getChildCount());
	}

	@Test
	public void nativeBannerShowsTheAdAndRefreshesEvery30s() throws Exception {
		// With nativeBannerId set, showBanner uses the native overlay and leaves the plain
		// container empty. The fill counter gives #1 at first, and the load after 30 s gives #2.
		start(ALL);
		idle();
		ads.showBanner();
		assertEquals(0, bannerContainer().getChildCount());
		assertShowsAd(R.id.native_banner, R.id.native_banner_title, R.id.native_banner_desc, R.id.native_banner_icon, "nb #1");
		assertEquals("Open nb #1", text(R.id.native_banner_btn));
		assertImageLoaded(R.id.native_Banner_logo);

		idleFor(30);
		assertEquals("Title nb #2", text(R.id.native_banner_title));
	}

	@Test
	public void nativeBannerCloseRestartsTheTimerAndHideStopsIt() throws Exception {
		start(ALL);
		idle();
		ads.showBanner();
		// Close at t=20 s. At t=35 s the overlay is still gone, so the first timer did not fire at
		// 30 s. At t=50 s, 30 s after the close, fill #2 shows. After hideBanner, 30 more seconds
		// bring no load, so there are two loads in all.
		idleFor(20);
		view(R.id.native_banner_close).performClick();
		assertEquals(View.GONE, view(R.id.native_banner).getVisibility());
		idleFor(15);
		assertEquals(View.GONE, view(R.id.native_banner).getVisibility());
		idleFor(15);
		assertEquals(View.VISIBLE, view(R.id.native_banner).getVisibility());
		assertEquals("Title nb #2", text(R.id.native_banner_title));

		ads.hideBanner();
		assertEquals(View.GONE, view(R.id.native_banner).getVisibility());
		idleFor(30);
		assertEquals(View.GONE, view(R.id.native_banner).getVisibility());
		assertEquals(2, count("MobAd", "NativeAdvanceAd loadAd nb"));
	}

	@Test
	public void rewardVideoReportsRewardAndClose() throws Exception {
		start(ALL);
		idle();
		ads.isRewardVideoLoaded();
		ads.showRewardVideo();
		ads.isRewardVideoLoaded();
		idle();
		// closedEarly is static and shared by every test, so it is reset in finally even if the
		// show throws.
		RewardVideoAd.closedEarly = true;
		try {
			ads.showRewardVideo();
		} finally {
			RewardVideoAd.closedEarly = false;
		}
		// Traced: isLoaded 0 once ready, and isReward 0 after a full watch. Right after that show
		// the reload is only posted, so isLoaded gives -1. After idle the reload fills, and the
		// early close gives isReward -1.
		assertEquals(List.of(result("isLoaded", 0), result("isReward", 0), result("isLoaded", -1), result("isReward", -1)),
				logs("evalString"));
	}

	@Test
	public void rewardVideoNotReadyLoadsAndReportsFailure() throws Exception {
		start(ALL);
		// The show comes before idle, so the ad is not ready. The call adds a second load, reports
		// -2 and shows the toast.
		ads.showRewardVideo();
		assertEquals(2, count("MobAd", "RewardVideoAd loadAd r"));
		assertEquals(List.of(result("isReward", -2)), logs("evalString"));
		assertEquals("加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
	}

	/** Shows when ready and reloads after the close; a call before the reload completes loads instead. */
	private void assertShowRule(Runnable show, String ad, String id) {
		// The first show uses the fill from initAds. The close starts a reload, which idle fills
		// for the second show. The third show has no idle before it, so nothing shows and one more
		// load is logged.
		idle();
		show.run();
		assertEquals(1, count("MobAd", ad + " showAd " + id));
		idle();
		show.run();
		assertEquals(2, count("MobAd", ad + " showAd " + id));
		int loads = count("MobAd", ad + " loadAd " + id);
		show.run();
		assertEquals(2, count("MobAd", ad + " showAd " + id));
		assertEquals(loads + 1, count("MobAd", ad + " loadAd " + id));
	}

	@Test
	public void interstitialVideoShowsWhenReady() throws Exception {
		start(ALL);
		assertShowRule(ads::showInterstitial, "InterstitialVideoAd", "i");
	}

	@Test
	public void imageAdShowsWhenReady() throws Exception {
		start(ALL);
		assertShowRule(ads::showImageAd, "InterstitialAd", "img");
	}

	@Test
	public void nativeDialogAndBottomBarShowTheAd() throws Exception {
		start(ALL);
		idle();
		// Fill #1 shows after idle. By the click on the ad's button, three ne loads are logged,
		// counting the one from initAds. The next idle runs both pending loads, so the latest fill
		// is #3.
		ads.showNativeExpress(true);
		assertShowsAd(R.id.native_pop, R.id.native_pop_title, R.id.native_pop_desc, R.id.native_pop_pic, "ne #1");
		view(R.id.naitve_pop_close).performClick();
		assertEquals(View.GONE, view(R.id.native_pop).getVisibility());
		ads.showNativeExpress(true);
		view(R.id.native_pop_click_btn).performClick();
		assertEquals(View.GONE, view(R.id.native_pop).getVisibility());
		assertEquals(3, count("MobAd", "NativeAdvanceAd loadAd ne"));

		idle();
		ads.showNativeExpress(true);
		ads.showNativeExpress(false);
		assertEquals(View.GONE, view(R.id.native_pop).getVisibility());
		assertShowsAd(R.id.native_bottom, R.id.native_bottom_title, R.id.native_bottom_desc, R.id.native_bottom_pic, "ne #3");
		// In the bottom bar the click button is hidden. A click on the background keeps the bar
		// visible and adds a fourth load. showNativeExpress(true) then hides the bar, and
		// hideNativeExpress makes five loads.
		assertEquals(View.GONE, view(R.id.native_bottom_click_btn).getVisibility());
		view(R.id.native_bottom_bg).performClick();
		assertEquals(View.VISIBLE, view(R.id.native_bottom).getVisibility());
		assertEquals(4, count("MobAd", "NativeAdvanceAd loadAd ne"));
		ads.showNativeExpress(true);
		assertEquals(View.GONE, view(R.id.native_bottom).getVisibility());
		ads.hideNativeExpress();
		assertEquals(View.GONE, view(R.id.native_pop).getVisibility());
		assertEquals(5, count("MobAd", "NativeAdvanceAd loadAd ne"));
	}

	@Test
	public void nativeExpressShowsNothingWithoutAValidAd() throws Exception {
		// Without idle no ad is filled, so neither overlay shows.
		start(ALL);
		ads.showNativeExpress(true);
		ads.showNativeExpress(false);
		assertEquals(View.GONE, view(R.id.native_pop).getVisibility());
		assertEquals(View.GONE, view(R.id.native_bottom).getVisibility());
	}

	@Test
	public void jumpMoreGameOpensTheGameCentre() throws Exception {
		start(ALL);
		ads.jumpMoreGame();
		assertEquals(1, count("GameCenter", "jumpLeisureSubject: the more-games page was asked for"));
	}

	@Test
	public void backKeyExitsThroughTheGameCentre() throws Exception {
		start(ALL);
		// The down and up events of the back key reach onBackPressed. The exit prompt confirms, so
		// the activity is finishing.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, count("GameCenter", "onExit: the player confirms"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyReleasesThePopAdAndExitsTheAdManager() throws Exception {
		start(ALL);
		controller.pause().stop().destroy();
		// Items 6 and 7 follow the six load lines from initAds. The second activity never gets
		// initAds, yet its destroy still logs the exit, which makes two in all.
		assertEquals(List.of("NativeAdvanceAd destroyAd ne", "MobAdManager exit AppActivity"),
				logs("MobAd").subList(6, 8));
		// Destroyed before the game's script calls initAds, as when the player backs out while it loads.
		Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
		assertEquals(2, count("MobAd", "MobAdManager exit AppActivity"));
	}

	@Test
	public void iconAdsKeepTheBaseLogLine() throws Exception {
		start(ALL);
		ads.showIconAds();
		ads.hideIconAds();
		// Both calls log under dzf with the CommonAdsInterface prefix.
		assertEquals(List.of("CommonAdsInterface showIconAds", "CommonAdsInterface hideIconAds"), logs("dzf"));
	}
}
