/*
 * Connects the game's ad requests to an ad SDK and a game center SDK. The constructor starts the
 * game center SDK and opens a splash screen. initAds then builds the overlay layers and starts
 * loading each ad kind. Each kind keeps its ad object plus either a ready flag or the last loaded
 * data, and its listener fills these in. Show methods use a ready ad or else start a load, and
 * listeners reload after a close or click so the next request finds a fresh ad. initAds must run
 * before any show or hide call, because the views, the AQuery helper and most ad objects are
 * created there.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.swordfish.magicliquid.apk.nearme.gamecenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.sdk.CommonAdsInterface;
import org.cocos2dx.javascript.sdk.CommonExitInterface;
import org.json.JSONObject;

/**
 * One instance serves the whole activity, and the base class supplies mActivity, the ad id fields
 * and sendResult, which returns results to the game.
 */
public class HeytapAds extends CommonAdsInterface
{
	/**
	 * Full-screen layer that holds the SDK banner view when no native banner id is set; hideBanner
	 * empties it to hide the banner.
	 */
	private RelativeLayout bannerContainer;
	/**
	 * Full width, pinned to the bottom of bannerContainer.
	 */
	private RelativeLayout.LayoutParams bannerParams;
	/**
	 * Wrap-content size, centered horizontally at the bottom.
	 */
	private RelativeLayout.LayoutParams bottomCenterParams;
	
	private BannerAd bannerAd = null;
	
	private RewardVideoAd rewardVideoAd = null;
	/**
	 * Cleared by each showRewardVideo and set by onReward, so the close callback knows whether
	 * this play already reported a reward.
	 */
	private boolean rewardGranted = false;

	private InterstitialVideoAd interstitialVideoAd = null;
	/**
	 * Set only by onAdReady and cleared after every showInterstitial, whether or not it showed, so
	 * a second call before the next ready event only loads again.
	 */
	private boolean interstitialVideoReady = false;
	
	private InterstitialAd imageAd = null;
	/**
	 * Same rule as interstitialVideoReady, applied to the image interstitial.
	 */
	private boolean imageAdReady = false;
	
	private NativeTempletAd nativeTempletAd = null;
	private RelativeLayout nativeExpressContainer;
	/**
	 * The template view being rendered; a new batch destroys the previous one before replacing it.
	 */
	private INativeTempletAdView nativeTempletView = null;
	
	private NativeAdvanceAd nativePopAd = null;
	/**
	 * First item of the latest pop load, shared by the pop dialog and the bottom strip; each show
	 * rebinds it to its own views.
	 */
	private INativeAdvanceData nativePopData = null;
	/**
	 * AQuery helper bound to the activity, used to set texts and click handlers by view id.
	 */
	private AQuery query = null;
	/**
	 * Both overlay views are inflated once in loadNativePop and stay GONE until shown.
	 */
	private View nativePopView = null;
	private View nativeBottomView = null;
	/**
	 * Full-screen params shared by every inflated native overlay.
	 */
	private RelativeLayout.LayoutParams overlayParams = null;
	
	private NativeAdvanceAd nativeBannerAd = null;
	private INativeAdvanceData nativeBannerData = null;
	private View nativeBannerView = null;
	/**
	 * Whether the game wants the native banner up; it stays true while no valid data exists, so a
	 * later load shows the banner at once, and timed refreshes load only while it is true.
	 */
	private boolean nativeBannerShown = false;
	/**
	 * Handler and runnable for the 30 s refresh loop; both stay null when no native banner id is
	 * set.
	 */
	private Handler bannerHandler = null;
	private Runnable refreshTask = null;
	
	/**
	 * Starts the game center SDK with the secret from resources, then opens SplashActivity above
	 * the game.
	 */
	public HeytapAds(AppActivity app) {
		super(app);
		
        GameCenterSDK.init(mActivity.getString(R.string.app_secret), mActivity);
		mActivity.startActivity(new Intent(mActivity, SplashActivity.class));
	}
	
    /**
     * With no banner id nothing is created, and showBanner and hideBanner take the native banner
     * path only when its own id is set.
     */
    private void loadBannerAd() {
    	if(mBannerId == null) return;
    	
    	bannerAd = new BannerAd(mActivity, mBannerId);
        bannerAd.setAdListener(bannerAdListener);
        bannerAd.loadAd();
    }
    
    /**
     * Fills the view asynchronously through the image loader singleton, which initAds sets up
     * before any load is started.
     */
    private void loadImage(String url, ImageView imageView) {
    	Log.d("dzf", "showImage image url" + url);
    	ImageLoader.getInstance().displayImage(url, imageView);
    }
    
    /**
     * The load waits up to 3000 ms for a video.
     */
    private void loadRewardVideo() {
    	rewardVideoAd = new RewardVideoAd(mActivity, mRewardId, rewardVideoListener);
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        rewardVideoAd.loadAd(params);
    }
   
    private void loadInterstitialVideo() {
    	if(mInterstitialId == null) return;
    	
    	interstitialVideoAd = new InterstitialVideoAd(mActivity, mInterstitialId, interstitialVideoListener);
        interstitialVideoAd.loadAd();
    }
    
    private void loadImageAd() {
    	if(mImageId == null) return;
    	
    	imageAd = new InterstitialAd(mActivity, mImageId);
    	imageAd.setAdListener(imageAdListener);
    	imageAd.loadAd();
    }
    
    /**
     * Starts the data load, then inflates the dialog and bottom layouts over the content, hidden,
     * so later shows only toggle visibility and fill text.
     */
    private void loadNativePop() {
    	nativePopAd = new NativeAdvanceAd(mActivity, mNativeExpressId, nativePopLoadListener);
    	nativePopAd.loadAd();
    	
    	LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE ); 
		nativePopView = inflater.inflate(R.layout.native_pop, null);
	    mActivity.addContentView(nativePopView, overlayParams);
	    nativePopView.setVisibility(View.GONE);
	    
	    nativeBottomView = inflater.inflate(R.layout.native_bottom, null);
	    mActivity.addContentView(nativeBottomView, overlayParams);
	    nativeBottomView.setVisibility(View.GONE);
    }
     
    private void showNativePop() {
		Log.d("dzf", "showSelfDrawNativePop");
		
		// Hides the bottom strip first so only one pop form is visible. An absent or expired ad
		// then leaves both hidden.
		hideNativeBottom();
		if(nativePopData == null || !nativePopData.isAdValid()) return;
    	
		nativePopView.setVisibility(View.VISIBLE);
		// A clickable, focusable full-screen view takes touches itself, so taps do not reach the
		// game underneath while the dialog is up.
		nativePopView.setClickable(true);
		nativePopView.setFocusable(true);
		
		// Only the first image file is used.
		if(nativePopData.getImgFiles() != null && nativePopData.getImgFiles().size() > 0) {
			loadImage(nativePopData.getImgFiles().get(0).getUrl(),
					mActivity.findViewById(R.id.native_pop_pic));
		}
		
		query.id(R.id.native_pop_title).text(nativePopData.getTitle() != null ? nativePopData.getTitle() : "");
        query.id(R.id.native_pop_desc).text(nativePopData.getDesc() != null ? nativePopData.getDesc() : "");
		
        // Closing hides the dialog and loads a new ad, so the next show finds fresh data in
        // nativePopData.
        query.id(R.id.naitve_pop_close).clicked(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.d("dzf", "自渲染原生广告关闭");
				hideNativePop();
				nativePopAd.loadAd();
			}
        });
		// bindToView reports taps on these views through the interact listener below.
		ArrayList<View> clickableViews = new ArrayList<View>();
		clickableViews.add(mActivity.findViewById(R.id.native_pop_click_btn));
        clickableViews.add(mActivity.findViewById(R.id.naitve_pop_bg));
		
		// The listener is replaced on each show because showNativeBottom sets its own on the same
		// data object.
		nativePopData.setInteractListener(new INativeAdvanceInteractListener(){
			@Override
			public void onClick() {
				Log.d("dzf", "自渲染原生广告点击");
				hideNativePop();
				nativePopAd.loadAd();
			}
			@Override
			public void onError(int ret, String msg) {
				Log.d("dzf", "自渲染原生广告出错，ret:" + ret + ",msg:" + msg);
			}

			@Override
			public void onShow() {
				Log.d("dzf", "自渲染原生广告展示");
			}
		});
		
		nativePopData.bindToView(mActivity, mActivity.findViewById(R.id.native_pop), clickableViews);
    }
    
    /**
     * Reverses the touch capture set in showNativePop.
     */
    private void hideNativePop() {
    	nativePopView.setClickable(false);
    	nativePopView.setFocusable(false);
		nativePopView.setVisibility(View.GONE);
    }

    private void showNativeBottom() {
		Log.d("dzf", "showSelfDrawNativeBottom");
		
		// Hides the dialog first; the bottom strip uses the same nativePopData.
		hideNativePop();
		if(nativePopData == null || !nativePopData.isAdValid()) return;
    	
		nativeBottomView.setVisibility(View.VISIBLE);
		
		if(nativePopData.getImgFiles() != null && nativePopData.getImgFiles().size() > 0) {
			loadImage(nativePopData.getImgFiles().get(0).getUrl(),
					mActivity.findViewById(R.id.native_bottom_pic));
		}
		
		// The button text is filled and then the button is hidden, so only the background, added
		// below, takes ad clicks.
		query.id(R.id.native_bottom_click_btn).text(nativePopData.getClickBnText() != null ? nativePopData.getClickBnText() : "查看详情");
		mActivity.findViewById(R.id.native_bottom_click_btn).setVisibility(View.GONE);
		query.id(R.id.native_bottom_title).text(nativePopData.getTitle() != null ? nativePopData.getTitle() : "");
        query.id(R.id.native_bottom_desc).text(nativePopData.getDesc() != null ? nativePopData.getDesc() : "");
		
        query.id(R.id.native_bottom_close).clicked(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.d("dzf", "自渲染原生广告关闭");
				hideNativeBottom();
				nativePopAd.loadAd();
			}
        });
		ArrayList<View> clickableViews = new ArrayList<View>();
        clickableViews.add(mActivity.findViewById(R.id.native_bottom_bg));
		
		// Unlike the dialog, a click here leaves the strip visible and only loads the next ad.
		nativePopData.setInteractListener(new INativeAdvanceInteractListener(){
			@Override
			public void onClick() {
				Log.d("dzf", "自渲染原生广告点击");
				nativePopAd.loadAd();
			}
			@Override
			public void onError(int ret, String msg) {
				Log.d("dzf", "自渲染原生广告出错，ret:" + ret + ",msg:" + msg);
			}

			@Override
			public void onShow() {
				Log.d("dzf", "自渲染原生广告展示");
			}
		});
		
		nativePopData.bindToView(mActivity, mActivity.findViewById(R.id.native_bottom), clickableViews);
    }
    
    private void hideNativeBottom() {
		nativeBottomView.setVisibility(View.GONE);
    }
    
    /**
     * Returns before the loop starts when no id is set, so the refresh runs only when native
     * banners are used.
     */
    private void loadNativeBanner() {
    	if(mNativeBannerId == null) return;
    	
    	nativeBannerAd = new NativeAdvanceAd(mActivity, mNativeBannerId, nativeBannerLoadListener);
    	nativeBannerAd.loadAd();
 	   
 	   	LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE ); 
 		nativeBannerView = inflater.inflate(R.layout.native_banner, null);
 	    mActivity.addContentView(nativeBannerView, overlayParams);
 	    nativeBannerView.setVisibility(View.GONE);
 	    
 	    startNativeBannerTimer();
    }
    
    // Reloads the native banner every 30 seconds while it is shown
    private void startNativeBannerTimer() {
    	// The Handler binds to the calling thread's Looper, and the runnable reposts itself, so
    	// one post keeps a 30000 ms cycle going until onDestroy removes it.
    	bannerHandler = new Handler();
    	refreshTask = new Runnable() {

			@Override
			public void run() {
				Log.d("dzf", "Native Banner Timer");
				refreshNativeBanner();
				bannerHandler.postDelayed(this, 30000);
			}
    	};
    	bannerHandler.postDelayed(refreshTask, 30000);
    }
    
    /**
     * Drops the pending run and starts over. For example, a close 20 s into a cycle moves the next
     * refresh from 10 s to 30 s after the close.
     */
    private void resetNativeBannerTimer() {
    	bannerHandler.removeCallbacks(refreshTask);
    	bannerHandler.postDelayed(refreshTask, 30000);
    }
    
    /**
     * Loads only while the banner is wanted; the load listener then redraws it with the new data.
     */
    private void refreshNativeBanner() {
        if(nativeBannerView != null && nativeBannerShown) {
        	nativeBannerAd.loadAd();
        }
    }
    
    private void showNativeBanner() {
    	Log.d("dzf", "showNativeBanner");
    	// Set before the validity check so that a load arriving later still shows the banner.
    	nativeBannerShown = true;
    	
    	if(nativeBannerData == null || !nativeBannerData.isAdValid()) return;
    	
    	nativeBannerView.setVisibility(View.VISIBLE);
    	
    	// The first icon file and the logo each go to their own view when present.
    	if(nativeBannerData.getIconFiles() != null && nativeBannerData.getIconFiles().size() > 0) {
    		loadImage(nativeBannerData.getIconFiles().get(0).getUrl(),
    				mActivity.findViewById(R.id.native_banner_icon));
        }
    	if(nativeBannerData.getLogoFile() != null) {
			loadImage(nativeBannerData.getLogoFile().getUrl(),
					mActivity.findViewById(R.id.native_Banner_logo));
    	}
		
		query.id(R.id.native_banner_title).text(nativeBannerData.getTitle() != null ? nativeBannerData.getTitle() : "");
        query.id(R.id.native_banner_desc).text(nativeBannerData.getDesc() != null ? nativeBannerData.getDesc() : "");
		query.id(R.id.native_banner_btn).text(nativeBannerData.getClickBnText() != null ? nativeBannerData.getClickBnText() : "");
		
        // Closing hides the view but keeps nativeBannerShown true, so the next timed refresh loads
        // and shows the banner again; the reset gives a full 30 s before that.
        query.id(R.id.native_banner_close).clicked(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.d("dzf", "自渲染横幅广告关闭");
				nativeBannerView.setVisibility(View.GONE);
				resetNativeBannerTimer();
			}
        });
        
        ArrayList<View> clickableViews = new ArrayList<View>();
        clickableViews.add(mActivity.findViewById(R.id.native_banner_bg));
        clickableViews.add(mActivity.findViewById(R.id.native_banner_btn));
		
        // A click starts a new load, and the listener shows it because the flag is still set.
        nativeBannerData.setInteractListener(new INativeAdvanceInteractListener(){
			@Override
			public void onClick() {
				Log.d("dzf", "原生横幅 广告点击");
				nativeBannerAd.loadAd();
			}
			@Override
			public void onError(int ret, String msg) {
				Log.d("dzf", "原生广告出错，ret:" + ret + ",msg:" + msg);
			}

			@Override
			public void onShow() {
				Log.d("dzf", "原生横幅 广告展示");
			}
		});
		
		nativeBannerData.bindToView(mActivity, mActivity.findViewById(R.id.native_banner), clickableViews);
    }
    
    /**
     * Clearing the flag stops both timed loads and the automatic show from the load listener.
     */
    private void hideNativeBanner() {
    	nativeBannerShown = false;
    	nativeBannerView.setVisibility(View.GONE);
    }
    
	@Override
	public void initAds(JSONObject msg) {
		super.initAds(msg);

		// Layers added later with addContentView draw above earlier ones: banner layer, template
		// layer, native banner, pop dialog, then bottom strip.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		bannerContainer = new RelativeLayout(mActivity);
		mActivity.addContentView(bannerContainer, params);
		
		bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.topMargin=200;
		
        bottomCenterParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomCenterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomCenterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomCenterParams.topMargin=200;
		
		nativeExpressContainer = new RelativeLayout(mActivity);
		mActivity.addContentView(nativeExpressContainer, params);
		
		overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		overlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        overlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		// The image loader and query are set up before the loaders run, since every show method
		// depends on them.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mActivity));
		query = new AQuery(mActivity);
		
		// overlayParams must exist before loadNativeBanner and loadNativePop inflate views with
		// it.
		loadBannerAd();
	    loadNativeBanner();
		loadRewardVideo();
		loadImageAd();
		loadNativePop();
		loadInterstitialVideo();
	}
	

    /**
     * Sends 0 when a video is ready and -1 when it is not.
     */
    @Override
	public void isRewardVideoLoaded() {
		sendResult("isLoaded", rewardVideoAd.isReady() ? 0 : -1);
	}

	@Override
	public void jumpMoreGame() {
        Log.d("dzf", "OPPO jumpMoreGame");
        GameCenterSDK.getInstance().jumpLeisureSubject();
	}

	/**
	 * The game center SDK shows its exit prompt, and the game's exit confirmation runs only from
	 * its exitGame callback.
	 */
	@Override
	public void onBackPressed(final CommonExitInterface exitInterface) {
		GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
            @Override
            public void exitGame() {
            	exitInterface.onExitConfirm();
            }
        });
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// The native banner stops refreshing, and the pop ad is released before the ad manager
		// exits. Both exist only once initAds has run.
		if(bannerHandler != null) {
			bannerHandler.removeCallbacks(refreshTask);
		}
		if(nativePopAd != null) {
			nativePopAd.destroyAd();
		}
		
        MobAdManager.getInstance().exit(mActivity);
	}
	
	/**
	 * Picks the banner kind by the same test as showBanner.
	 */
	@Override
	public void hideBanner() {
		if(mNativeBannerId != null) {
			hideNativeBanner();
		} else {
			bannerContainer.removeAllViews();
		}
	}

	/**
	 * Hides both pop forms and starts a fresh load so the next showNativeExpress gets new data.
	 */
	@Override
	public void hideNativeExpress() {
		super.hideNativeExpress();
		
		hideNativePop();
		hideNativeBottom();
		if (nativePopAd != null) {
			nativePopAd.loadAd();
		}
	}

	/**
	 * Swaps the current SDK banner view into the layer; if no view is available yet, whatever is
	 * on screen stays.
	 */
	@Override
	public void showBanner() {
		if(mNativeBannerId != null) {
			showNativeBanner();
		} else {
			View bannerView = bannerAd.getAdView();
			if(bannerView != null) {
				bannerContainer.removeAllViews();
				bannerContainer.addView(bannerView, bannerParams);
			}
		}
	}

	/**
	 * With a ready ad it shows, otherwise it loads; the flag is cleared either way. For example,
	 * two calls before onAdReady both just load.
	 */
	@Override
	public void showImageAd() {
		if(mImageId == null) return;
		
		Log.d("dzf", "showImageAd");
		if(imageAdReady) {
			imageAd.showAd();
		} else {
			imageAd.loadAd();
		}
		imageAdReady = false;
	}

	@Override
	public void showInterstitial() {
		if(mInterstitialId == null) return;
		
		if(interstitialVideoReady) {
			interstitialVideoAd.showAd();
		} else {
			interstitialVideoAd.loadAd();
		}
		interstitialVideoReady = false;
	}

	/**
	 * true shows the center dialog and false shows the bottom strip, both filled from
	 * nativePopData.
	 */
	@Override
	public void showNativeExpress(boolean isDialog) {
		super.showNativeExpress(isDialog);
		
		if(isDialog) {
			showNativePop();
		} else {
			showNativeBottom();
		}
	}

	@Override
	public void showRewardVideo() {	
		// Reset so the close callback can tell whether this play earned a reward.
		rewardGranted = false;
		if(rewardVideoAd.isReady()) {
			rewardVideoAd.showAd();
		} else {
			rewardVideoAd.loadAd();
			// When the video is not ready, a load is started and -2 is reported at once. The game
			// gets 0 on reward, and -1 on a close without one.
			sendResult("isReward", -2);
		}
	}
	
    /**
     * Only logs; showBanner reads the ad view directly rather than waiting for a callback.
     */
    private IBannerAdListener bannerAdListener = new IBannerAdListener() {
		@Override
		public void onAdReady() {
			Log.d("dzf", "BannerAd onAdReady");
		}
		@Override
		public void onAdShow() {
			Log.d("dzf", "BannerAd onAdShow");
		}
		@Override
		public void onAdFailed(int ret, String msg) {
			Log.d("dzf", "BannerAd onAdFailed");
		}
		@Override
		public void onAdFailed(String msg) {
			Log.d("dzf", "BannerAd onAdFailed:" + "errMsg=" + (msg != null ? msg : ""));
		}
		@Override
		public void onAdClick() {
			Log.d("dzf", "BannerAd onAdClick");
		}
		@Override
		public void onAdClose() {
			Log.d("dzf", "BannerAd onAdClose");
		}
	};

    private IRewardVideoAdListener rewardVideoListener = new IRewardVideoAdListener() {
		@Override
		public void onAdSuccess() {	
			Log.d("dzf", "RewardVideo onAdSuccess");
		}

		@Override
		public void onAdFailed(int ret, String msg) {
			Log.d("dzf", "RewardVideo onAdFailed");
		}
		@Override
		public void onAdFailed(String msg) {
			Log.d("dzf", "RewardVideo onAdFailed");
		}
		@Override
		public void onAdClick(long code) {
			Log.d("dzf", "RewardVideo onAdClick");
		}
		@Override
		public void onVideoPlayStart() {	
			Log.d("dzf", "RewardVideo onVideoPlayStart");
		}
		@Override
		public void onVideoPlayError(String msg) {	
			Log.d("dzf", "RewardVideo onVideoPlayError");
		}
		@Override
		public void onVideoPlayComplete() {	
			Log.d("dzf", "RewardVideo onVideoPlayComplete");
		}
		@Override
		public void onVideoPlayClose(long code) {	
			Log.d("dzf", "RewardVideo onVideoPlayClose");
			// When onReward came before the close, 0 was already sent and no -1 follows.
			if(!rewardGranted) {
				sendResult("isReward", -1);
			}
			// Reloads after closing, so the next request finds a video ready.
			rewardVideoAd.loadAd();
		}
		@Override
		public void onLandingPageOpen() {
			Log.d("dzf", "RewardVideo onLandingPageOpen");
		}
		@Override
		public void onLandingPageClose() {
			Log.d("dzf", "RewardVideo onLandingPageClose");
			
			// Waits 500 ms after the landing page closes, then loads on the Timer's own thread;
			// each such close creates a new Timer.
			new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    rewardVideoAd.loadAd();
                }
            }, 500);
		}
		@Override
		public void onReward(Object... arg0) {
			Log.d("dzf", "RewardVideo onReward");
			// Set before the result is sent so a later close does not also report -1.
			rewardGranted = true;
			sendResult("isReward", 0);
		}
    };
    
    private IInterstitialVideoAdListener interstitialVideoListener = new IInterstitialVideoAdListener(){
		@Override
		public void onAdReady() {
			Log.d("dzf", "InterstitialVideoAd onAdReady");
			// The only place that marks the interstitial video ready for showInterstitial.
			interstitialVideoReady = true;
		}
		@Override
		public void onAdShow() {	
			Log.d("dzf", "InterstitialVideoAd onAdShow");
		}
		@Override
		public void onAdFailed(int ret, String msg) {
			
		}
		@Override
		public void onAdFailed(String msg) {	
			Log.d("dzf", "InterstitialVideoAd onAdFailed");
		}
		@Override
		public void onAdClick() {	
			Log.d("dzf", "InterstitialVideoAd onAdClick");
		}
		@Override
		public void onAdClose() {	
			Log.d("dzf", "InterstitialVideoAd onAdClose");
			// Reloads on close so the next showInterstitial can find a ready ad.
			interstitialVideoAd.loadAd();
		}
		@Override
		public void onVideoPlayComplete() {	
			Log.d("dzf", "InterstitialVideoAd onVideoPlayComplete");
		}
    };
    
    private INativeTempletAdListener nativeTempletListener = new INativeTempletAdListener() {

		@Override
		public void onAdSuccess(List<INativeTempletAdView> ads) {
			Log.d("dzf", "NativeAd onAdSuccess");
			
			if (ads != null && ads.size() > 0) {
				if(nativeTempletView != null) {
					nativeTempletView.destroy();
				}
				if(nativeExpressContainer.getVisibility() != View.VISIBLE) {
					nativeExpressContainer.setVisibility(View.VISIBLE);
				}
				if(nativeExpressContainer.getChildCount() > 0) {
					nativeExpressContainer.removeAllViews();
				}
				
				nativeTempletView = ads.get(0);
				nativeTempletView.render();
			}
		}

		@Override
		public void onRenderSuccess(INativeTempletAdView ads) {
			Log.d("dzf", "NativeAd onRenderSuccess");
		}

		@Override
		public void onRenderFailed(NativeAdError error, INativeTempletAdView ads) {
			Log.d("dzf", "NativeAd onRenderFailed");
		}

		@Override
		public void onAdFailed(NativeAdError error) {
			Log.d("dzf", "NativeAd onAdFail");
		}

		@Override
		public void onAdClick(INativeTempletAdView ads) {
			Log.d("dzf", "NativeAd onAdClick");
		}

		@Override
		public void onAdShow(INativeTempletAdView ads) {
			Log.d("dzf", "NativeAd onAdShow");
		}

		// Empties and hides the template layer only when it holds children.
		@Override
		public void onAdClose(INativeTempletAdView ads) {
			Log.d("dzf", "NativeAd onAdClose");
			if(nativeExpressContainer != null && nativeExpressContainer.getChildCount() > 0) {
				nativeExpressContainer.removeAllViews();
				nativeExpressContainer.setVisibility(View.GONE);
			}
		}
    };
    
    private IInterstitialAdListener imageAdListener = new IInterstitialAdListener() {
		@Override
		public void onAdReady() {
			Log.d("dzf", "ImageAd onAdReady");
			// The only place that marks the image ad ready for showImageAd.
			imageAdReady = true;
		}
		@Override
		public void onAdShow() {	
			Log.d("dzf", "ImageAd onAdShow");
		}
		@Override
		public void onAdFailed(int ret, String msg) {		
		}
		@Override
		public void onAdFailed(String msg) {
			Log.d("dzf", "ImageAd onAdFailed");
		}
		@Override
		public void onAdClick() {
			Log.d("dzf", "ImageAd onAdClick");
		}
		@Override
		public void onAdClose() {
			Log.d("dzf", "ImageAd onAdClose");
			// Reloads on close so the next showImageAd can find a ready ad.
			imageAd.loadAd();
		}
    };
    
    private INativeAdvanceLoadListener nativePopLoadListener = new INativeAdvanceLoadListener(){
		@Override
	    public void onAdSuccess(List<INativeAdvanceData> data){
	        if(data!=null&&data.size()>0){
	        	nativePopData = data.get(0);
	        	Log.d("dzf", "加载自渲染原生广告成功");
	        }
	    }

	    @Override
	    public void onAdFailed(int retCode,String msg) {
	        Log.d("dzf", "加载自渲染原生广告失败,错误码："+retCode+",msg:"+msg);
	    }
    };
    
    private INativeAdvanceLoadListener nativeBannerLoadListener = new INativeAdvanceLoadListener(){
		@Override
	    public void onAdSuccess(List<INativeAdvanceData> data){
	        // Shows the new data at once when the banner is wanted, which is how each timed
	        // refresh or click reload redraws it.
	        if(data!=null&&data.size()>0){
	        	nativeBannerData = data.get(0);
	        	Log.d("dzf", "原生横幅 加载自渲染原生广告成功");
	        	if(nativeBannerShown) {
		        	showNativeBanner();
	        	}
	        }
	    }

	    @Override
	    public void onAdFailed(int retCode,String msg) {
	        Log.d("dzf", "原生横幅 加载自渲染原生广告失败,错误码："+retCode+",msg:"+msg);
	    }
    };
}
