// Stand-in for the ad service's template ad (not the vendor's SDK): declared by the project, never loaded.
package com.heytap.msp.mobad.api.ad;

public class NativeTempletAd {
}
