// Stand-in for the ad service's image file of a native ad (not the vendor's SDK).
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
	String getUrl();
}
