// Stand-in for the ad service's listener (not the vendor's SDK).
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IInterstitialAdListener {
	void onVideoPlayComplete();
}
