// Stand-in for the ad service's listener (not the vendor's SDK).
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
	void onAdSuccess();

	void onAdFailed(int code, String msg);

	void onAdFailed(String msg);

	void onAdClick(long code);

	void onVideoPlayStart();

	void onVideoPlayError(String msg);

	void onVideoPlayComplete();

	void onVideoPlayClose(long code);

	void onLandingPageOpen();

	void onLandingPageClose();

	void onReward(Object... args);
}
