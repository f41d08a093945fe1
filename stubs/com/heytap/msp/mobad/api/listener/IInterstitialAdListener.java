// Stand-in for the ad service's listener (not the vendor's SDK): the same calls as the banner's.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IBannerAdListener {
}
