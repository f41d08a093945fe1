// Stand-in for the ad service's template ad error (not the vendor's SDK): declared by the project, never made.
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
}
