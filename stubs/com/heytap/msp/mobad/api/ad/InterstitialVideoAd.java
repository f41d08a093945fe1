// Stand-in for the ad service's interstitial video (not the vendor's SDK): the image interstitial's
// load and show, with a show watched to the end and closed.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends InterstitialAd {
	private final IInterstitialVideoAdListener listener;

	public InterstitialVideoAd(Activity activity, String id, IInterstitialVideoAdListener listener) {
		super(activity, id);
		setAdListener(listener);
		this.listener = listener;
	}

	@Override
	void shown() {
		listener.onAdShow();
		listener.onVideoPlayComplete();
		listener.onAdClose();
	}
}
