// Stand-in for the ad service (not the vendor's SDK), shared by its ad types. A load answers on the
// main thread after the call returns: it fills when the placement id is non-empty, else it fails.
// A fill makes the ad ready; a show takes a ready ad, which is then not ready until loaded again.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

abstract class StubAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	final String id;
	boolean ready;

	StubAd(String id) {
		this.id = id;
	}

	public void loadAd() {
		Log.d("MobAd", getClass().getSimpleName() + " loadAd " + id);
		main.post(new Runnable() {
			@Override
			public void run() {
				if (id == null || id.isEmpty()) {
					failed(-1, "no placement id");
					return;
				}
				ready = true;
				filled();
			}
		});
	}

	/** Shows a ready ad; does nothing when none is ready. */
	void show() {
		if (!ready) return;
		ready = false;
		Log.d("MobAd", getClass().getSimpleName() + " showAd " + id);
		shown();
	}

	abstract void filled();

	abstract void failed(int code, String msg);

	void shown() {
	}
}
