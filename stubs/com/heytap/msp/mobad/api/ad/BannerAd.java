// Stand-in for the ad service's banner (not the vendor's SDK): a fill gives a plain coloured view,
// which is shown once it is on screen.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StubAd {
	private final Activity activity;
	private IBannerAdListener listener;
	private View adView;

	public BannerAd(Activity activity, String id) {
		super(id);
		this.activity = activity;
	}

	public void setAdListener(IBannerAdListener listener) {
		this.listener = listener;
	}

	/** The banner's view once filled, null before. */
	public View getAdView() {
		return adView;
	}

	@Override
	void filled() {
		adView = new View(activity);
		adView.setBackgroundColor(0xFF1565C0);
		adView.setMinimumHeight(150);
		adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				listener.onAdShow();
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
			}
		});
		listener.onAdReady();
	}

	@Override
	void failed(int code, String msg) {
		listener.onAdFailed(code, msg);
	}
}
