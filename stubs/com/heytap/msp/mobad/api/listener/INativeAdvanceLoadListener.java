// Stand-in for the ad service's listener (not the vendor's SDK).
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.List;

public interface INativeAdvanceLoadListener {
	void onAdSuccess(List<INativeAdvanceData> data);

	void onAdFailed(int code, String msg);
}
