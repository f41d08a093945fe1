// Stand-in for the ad service's interstitial video (not the vendor's SDK): a show is watched to the end and closed.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends StubAd {
	private final IInterstitialVideoAdListener listener;

	public InterstitialVideoAd(Activity activity, String id, IInterstitialVideoAdListener listener) {
		super(id);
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
		listener.onVideoPlayComplete();
		listener.onAdClose();
	}
}
