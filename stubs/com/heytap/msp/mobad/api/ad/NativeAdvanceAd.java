// Stand-in for the ad service's self-drawn native ad (not the vendor's SDK). A fill is a list of one
// valid ad whose texts name the placement and a running count, so one fill can be told from the next;
// its picture, icon and logo are the platform's default app icon.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd extends StubAd {
	private static final INativeAdFile IMAGE = new INativeAdFile() {
		@Override
		public String getUrl() {
			return "drawable://" + android.R.drawable.sym_def_app_icon;
		}
	};
	private final INativeAdvanceLoadListener listener;
	private int fills = 0;

	public NativeAdvanceAd(Context context, String id, INativeAdvanceLoadListener listener) {
		super(id);
		this.listener = listener;
	}

	public void destroyAd() {
		Log.d("MobAd", "NativeAdvanceAd destroyAd " + id);
	}

	@Override
	void filled() {
		listener.onAdSuccess(Collections.singletonList(new Data(id + " #" + ++fills)));
	}

	@Override
	void failed(int code, String msg) {
		listener.onAdFailed(code, msg);
	}

	private static class Data implements INativeAdvanceData {
		private final String name;
		private INativeAdvanceInteractListener interactListener;

		Data(String name) {
			this.name = name;
		}

		public boolean isAdValid() {
			return true;
		}

		public String getTitle() {
			return "Title " + name;
		}

		public String getDesc() {
			return "Description " + name;
		}

		public String getClickBnText() {
			return "Open " + name;
		}

		public List<INativeAdFile> getImgFiles() {
			return Collections.singletonList(IMAGE);
		}

		public List<INativeAdFile> getIconFiles() {
			return Collections.singletonList(IMAGE);
		}

		public INativeAdFile getLogoFile() {
			return IMAGE;
		}

		public void setInteractListener(INativeAdvanceInteractListener listener) {
			interactListener = listener;
		}

		/** Shows the ad in the container: a click on any of the clickable views is the ad's click. */
		public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickableViews) {
			for (View view : clickableViews) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						interactListener.onClick();
					}
				});
			}
			interactListener.onShow();
		}
	}
}
