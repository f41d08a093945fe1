// Stand-in for the ad service's image interstitial (not the vendor's SDK): a show is seen and closed.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StubAd {
	private IInterstitialAdListener listener;

	public InterstitialAd(Activity activity, String id) {
		super(id);
	}

	public void setAdListener(IInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void showAd() {
		show();
	}

	@Override
	void filled() {
		listener.onAdReady();
	}

	@Override
	void failed(int code, String msg) {
		listener.onAdFailed(code, msg);
	}

	@Override
	void shown() {
		listener.onAdShow();
		listener.onAdClose();
	}
}
