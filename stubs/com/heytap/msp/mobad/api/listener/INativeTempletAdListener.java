// Stand-in for the ad service's template ad listener (not the vendor's SDK): declared by the project, never called.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeTempletAdListener {
	void onAdSuccess(List<INativeTempletAdView> ads);

	void onRenderSuccess(INativeTempletAdView ad);

	void onRenderFailed(NativeAdError error, INativeTempletAdView ad);

	void onAdFailed(NativeAdError error);

	void onAdClick(INativeTempletAdView ad);

	void onAdShow(INativeTempletAdView ad);

	void onAdClose(INativeTempletAdView ad);
}
