// Stand-in for the ad service's template ad view (not the vendor's SDK): declared by the project, never made.
package com.heytap.msp.mobad.api.params;

public interface INativeTempletAdView {
	void render();

	void destroy();
}
