// Stand-in for the image display library's settings: Universal Image Loader's defaults.
package com.image.display.core;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageDisplayConfig {
	final ImageLoaderConfiguration configuration;

	private ImageDisplayConfig(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static ImageDisplayConfig createDefault(Context context) {
		return new ImageDisplayConfig(ImageLoaderConfiguration.createDefault(context));
	}
}
