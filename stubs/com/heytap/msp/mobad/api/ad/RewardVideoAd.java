// Stand-in for the ad service's reward video (not the vendor's SDK): a show is watched to the end,
// unless a test has the player close it early.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StubAd {
	/** Set only by a test: the player closes the video before the reward. */
	public static boolean closedEarly = false;
	private final IRewardVideoAdListener listener;

	public RewardVideoAd(Context context, String id, IRewardVideoAdListener listener) {
		super(id);
		this.listener = listener;
	}

	/** A fill here is immediate, so the fetch timeout is never reached. */
	public void loadAd(RewardVideoAdParams params) {
		loadAd();
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd() {
		show();
	}

	@Override
	void filled() {
		listener.onAdSuccess();
	}

	@Override
	void failed(int code, String msg) {
		listener.onAdFailed(code, msg);
	}

	@Override
	void shown() {
		listener.onVideoPlayStart();
		if (!closedEarly) {
			listener.onReward();
			listener.onVideoPlayComplete();
		}
		listener.onVideoPlayClose(0);
	}
}
