// Stand-in for the ad service's self-drawn native ad (not the vendor's SDK).
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;

import java.util.List;

public interface INativeAdvanceData {
	boolean isAdValid();

	String getTitle();

	String getDesc();

	String getClickBnText();

	List<INativeAdFile> getImgFiles();

	List<INativeAdFile> getIconFiles();

	INativeAdFile getLogoFile();

	void setInteractListener(INativeAdvanceInteractListener listener);

	void bindToView(Context context, NativeAdvanceContainer container, List<View> clickableViews);
}
