/*
 * Base class for ad handling that stores ad slot ids and reports ad results to the game's
 * JavaScript side. initAds fills the id fields from a JSON object, the show and hide methods do
 * nothing here beyond logging, and onBackPressed confirms exit straight away. sendResult hands
 * each result to the JavaScript callback on the GL thread.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class CommonAdsInterface {
	protected String mInterstitialId = null;
	protected String mRewardId = null;
	protected String mBannerId = null;
	protected String mNativeBannerId = null;
	protected String mIconId = null;
	protected String mImageId = null;
	protected String mNativeExpressId = null;

	protected Activity mActivity;
	protected CommonAdsInterface(AppActivity activity)
	{
		mActivity = activity;
	}

	public void initAds(JSONObject dataJson) {
		try {
			Log.i("ads", "initAds" + dataJson.toString());
			if(dataJson.has("bannerId"))
				mBannerId = dataJson.getString("bannerId");
			if(dataJson.has("interstitialId"))
				mInterstitialId = dataJson.getString("interstitialId");
			if(dataJson.has("nativeBannerId"))
				mNativeBannerId = dataJson.getString("nativeBannerId");

			// rewardId is read without a has check, so a missing key throws, is caught below, and
			// the icon, image, nativeExpress and feed ids that follow are left unset.
			mRewardId = dataJson.getString("rewardId");
			if(dataJson.has("iconId"))
				mIconId = dataJson.getString("iconId");
			if(dataJson.has("imageId"))
				mImageId = dataJson.getString("imageId");
			if(dataJson.has("nativeExpressId"))
				mNativeExpressId = dataJson.getString("nativeExpressId");
			////平台差异  feed/nativeExpressId
			if(dataJson.has("feedId"))
				mNativeExpressId = dataJson.getString("feedId");
			
		} catch (Exception e) {
			Log.e("Ads", e.toString());
		}
	}

	public void showInterstitial() {
		
	}
	public void showIconAds() {
		Log.i("dzf", "CommonAdsInterface showIconAds");
	}
	public void hideIconAds() {
		Log.i("dzf", "CommonAdsInterface hideIconAds");	
	}
	
	public void showImageAd() {
		
	}
	public void hideBanner() {
		
	}
	public void showBanner() {
		
	}

	public void jumpMoreGame() {
		
	}
	public void showNativeExpress(boolean isDialog) {
		
	}
	public void hideNativeExpress() {
		
	}
	public void showRewardVideo() {
		
	}
	public void isRewardVideoLoaded() {
		
	}
	
/*Activity执行周期相关接口*/	
	public void onDestroy() {
		
	}
	public void onBackPressed(CommonExitInterface exitOperator) {
		exitOperator.onExitConfirm();
	}
	
	
	protected void sendResult(final String strResultType, final int resultCode) {
		Log.d("ads", "sendRewrdResult - " + strResultType + " - result - " + resultCode);
		// The toast appears only for a failed reward (code -2), and the script callback still
		// runs.
		if ("isReward".equals(strResultType) && resultCode == -2) {
			Toast.makeText(mActivity, "加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
		}
		
		((AppActivity) mActivity).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Locale.US keeps %d in ASCII digits, e.g. ("isReward", -2) gives
				// native.m_rewardVideoCb("isReward", -2).
				Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US,
						"native.m_rewardVideoCb(\"%s\", %d)", strResultType, resultCode));
			}
		});
	}
}
