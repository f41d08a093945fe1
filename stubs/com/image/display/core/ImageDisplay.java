// Stand-in for the image display library: hands on to Universal Image Loader, which does the work.
package com.image.display.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDisplay {
	private static final ImageDisplay INSTANCE = new ImageDisplay();

	public static ImageDisplay getInstance() {
		return INSTANCE;
	}

	public void init(ImageDisplayConfig config) {
		ImageLoader.getInstance().init(config.configuration);
	}

	public void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}
}
