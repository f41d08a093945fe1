// Stand-in for the ad service's listener (not the vendor's SDK).
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
	void onClick();

	void onError(int code, String msg);

	void onShow();
}
