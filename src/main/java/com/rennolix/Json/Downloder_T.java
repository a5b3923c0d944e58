/*
 * Runs a start screen that sits in front of Downlod_O and places ads on it. onCreate loads one
 * AppConfig2 from SettingsStore, and its string values pick the ad network for the banner slot,
 * the native slot and the interstitial. They also decide whether the UI goes fullscreen and
 * whether a blocking update dialog appears. Tapping the start image calls showInterstitialAd,
 * which opens Downlod_O either at once or from an ad callback (AdMob close, Facebook dismiss or
 * error, Unity finish). The Back key opens Downloder_S unless exitArmed is set. The Facebook ad
 * objects are kept in fields so onDestroy can release them.
 */
package com.rennolix.Json;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennolix.Downlod_O;
import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.InterstitialBuilder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.rennolix.Utils.AppUtils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public class Downloder_T extends androidx.appcompat.app.AppCompatActivity {

    ImageView startButton;
    TextView moreAppsText;

    AdView facebookBanner;
    LinearLayout facebookNativeContainer;
    LinearLayout facebookBannerContainer;
    /**
     * Read inside the native listener's onAdLoaded to render the loaded ad, and destroyed in
     * onDestroy.
     */
    public NativeAd facebookNativeAd;

    Banner startAppBanner;
    Mrec startAppMrec;

    /**
     * Holds the appbrain_banner_2 container from the layout, not an ad object; setupBanners adds
     * the actual AppBrainBanner inside it.
     */
    private AppBrainBanner appBrainBanner;
    /**
     * Built in onCreate. Its done callback preloads again, so a later show in showInterstitialAd
     * has a fresh ad to use.
     */
    private InterstitialBuilder appBrainInterstitial;

    /**
     * Replaced on every Facebook interstitial request; onDestroy releases the last one.
     */
    private InterstitialAd facebookInterstitial;

    private SettingsStore configLoader;
    private AppConfig2 adConfig;

    ProgressDialog updateDialog;
    private final String tag = "NativeAdActivity".getClass().getSimpleName();

    /**
     * Static, so one value is shared by every instance of this activity and lives as long as the
     * process. It starts false.
     */
    public static boolean exitArmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.son_t);

        configLoader = new SettingsStore(this);
        // Every helper called below reads adConfig, so the settings must be loaded first. Most
        // helpers wrap their work in try/catch, so a null here would silently skip them rather
        // than crash.
        adConfig=configLoader.loadSettings();

        applyFullscreenUi();
        // Runs before any banner or native ad is set up, so when the update mode matches, the
        // dialog covers the screen while the ads load behind it.
        showUpdateDialog();
        setupBanners();
        setupNativeAds();

        appBrainInterstitial =
                InterstitialBuilder.create()
                .setAdId(AdId.custom(adConfig.getAppBrainInterstitialId()))
                        .setOnDoneCallback(new Runnable() {
                            @Override
                            public void run() {
                               // Runs after the AppBrain interstitial finishes, loading the next
                               // one so a repeat tap can show an ad again.
                               appBrainInterstitial.preload(Downloder_T.this);
                            }
                        });

        // Must run before showInterstitialAd, whose AdMob branch calls showAd on this same
        // singleton.
        InterstitialAdLoader.getInstance().init(this);

        StartAppSDK.init(Downloder_T.this,adConfig.getStartAppId(), false);

        AudienceNetworkAds.initialize(this);

        UnityAdsSetup.registerAdsListener(this);
        // Uses the game ID from AppConstants rather than from adConfig, so the Unity ID cannot be
        // changed through the loaded settings.
        UnityAds.initialize(getApplicationContext(), AppConstants.unityGameId, false);
        UnityAds.setListener(new IUnityAdsListener()
        {
            @Override
            public void onUnityAdsReady(String s){}
            @Override
            public void onUnityAdsStart(String s) {}
            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                Intent intent = new Intent(getApplicationContext(), Downlod_O.class);
                startActivity(intent);
            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
        });

        startButton=findViewById(R.id.Start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
            }
        });

        moreAppsText = findViewById(R.id.moreapp_2);
        // The label text and its target URL both come from the config, so both can change without
        // a new build.
        moreAppsText.setText(adConfig.getMoreAppsText());
        moreAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the URL is null or no app can view it, the exception is caught and
                    // printed, and the screen stays as it is.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.getMoreAppsUrl())));
                }
                catch (Exception e) {e.printStackTrace();}
            }
        });

        startAppBanner = findViewById(R.id.startApp_Banner_2);
        startAppMrec = findViewById(R.id.startApp_nativ_2);
        facebookNativeContainer=findViewById(R.id.facebook_native_2);
        Mrec s = new Mrec(Downloder_T.this);
        // The Mrec fills its container, and two rules centre it horizontally and pin it to the
        // parent's bottom edge. setupNativeAds has already decided whether this container is
        // visible.
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Params.addRule(RelativeLayout.CENTER_HORIZONTAL);Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        startAppMrec.addView(s,Params);


    }

    public void applyFullscreenUi() {
        try {
            // Only "YES", in any letter case, turns fullscreen on. Any other value leaves the
            // system bars alone, and a null value is caught below.
            if(adConfig.getFullscreen().equalsIgnoreCase("YES")) {
                // HONEYCOMB is API 11 and KITKAT is API 19, so APIs 12 to 18 only hide the
                // navigation bar. For example, API 16 takes this branch, while API 11 and below
                // match neither branch and do nothing.
                if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
                    View v = this.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //for higher api versions.
                    View decorView = getWindow().getDecorView();
                    // IMMERSIVE_STICKY lets a swipe show the navigation bar for a moment, after
                    // which it hides again by itself. Without it, the first touch would bring the
                    // bar back for good.
                    int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }

    private void showInterstitialAd()
    {
        try {
            // Every interstitial path runs only when the config value is "NO", compared without
            // regard to case. Any other value, including an empty string, skips the interstitial
            // and goes straight on.
            if (adConfig.getAdsRemoved().equalsIgnoreCase("NO")) {

                // The network checks are else-ifs, so at most one branch matches. An unrecognised
                // value goes straight on.
                if (adConfig.getInterstitialNetwork().equalsIgnoreCase("NO")) {
                    // Plain navigation with no ad; this activity stays under Downlod_O, so Back
                    // returns here.
                    startActivity(new Intent(getApplicationContext(), Downlod_O.class));}

                else if (adConfig.getInterstitialNetwork().equalsIgnoreCase("Admob")) {
                    InterstitialAdLoader.getInstance().showAd(new InterstitialAdLoader.OnAdClosedListener() {@Override
                        public void onAdClosed() {Intent intent = new Intent(getApplicationContext(), Downlod_O.class);
                            // NEW_TASK together with CLEAR_TASK clears the existing task, so this
                            // screen is removed and Back from Downlod_O does not return to it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);}
                    });} //end admob network

                else if (adConfig.getInterstitialNetwork().equalsIgnoreCase("AppBrain")) {
                    // Downlod_O is started first and the AppBrain ad is shown over it, so the next
                    // screen is already in place when the ad closes.
                    startActivity(new Intent(getApplicationContext(), Downlod_O.class));
                    appBrainInterstitial.show(Downloder_T.this);
                } //end Appbrain network

                else if (adConfig.getInterstitialNetwork().equalsIgnoreCase("Startapp")) {
                    startActivity(new Intent(getApplicationContext(), Downlod_O.class));
                    // Same order as the AppBrain branch: the next activity starts first, then the
                    // StartApp interstitial is shown.
                    StartAppAd.showAd(Downloder_T.this);
                } // end startapp network

                else if (adConfig.getInterstitialNetwork().equalsIgnoreCase("Unity"))
                { if (UnityAds.isReady("Interstitial_Android"))
                {UnityAds.show(Downloder_T.this, "Interstitial_Android");}
                else {startActivity(new Intent(getApplicationContext(), Downlod_O.class));}
                } //end unity
                else if (adConfig.getInterstitialNetwork().equalsIgnoreCase("Facebook")) {loadFacebookInterstitial();}
                else {startActivity(new Intent(getApplicationContext(), Downlod_O.class));}
            } else {startActivity(new Intent(getApplicationContext(), Downlod_O.class));}
        }
        catch (Exception e) {e.printStackTrace();}
    }

    /**
     * A new InterstitialAd is created on every call; the previous one is destroyed first, and
     * onDestroy destroys the most recent instance.
     */
    private void loadFacebookInterstitial() {
        if (facebookInterstitial != null) {facebookInterstitial.destroy();}
        facebookInterstitial =new InterstitialAd(this,adConfig.getFacebookInterstitialId());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent = new Intent(getApplicationContext(), Downlod_O.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);}
            @Override
            public void onError(Ad ad, AdError adError) {Intent intent = new Intent(getApplicationContext(), Downlod_O.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);}
            @Override
            public void onLoggingImpression(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, so the user waits on this screen between
                // the tap and the ad, for as long as the network takes.
                facebookInterstitial.show();
            }
        };
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    private void setupNativeAds()
    {
        try {
            // When ads are removed (any value other than "NO"), the whole method is skipped and
            // the native containers keep their layout visibility.
            if (adConfig.getAdsRemoved().equalsIgnoreCase("NO")) {

                // These checks are separate ifs, not else-ifs. They compare one value against
                // different strings, though, so at most one loader runs.
                if (adConfig.getNativeNetwork().equalsIgnoreCase("Facebook")) {loadFacebookNative();}

                if (adConfig.getNativeNetwork().equalsIgnoreCase("Admob_Full")) {loadAdmobNativeLarge();}

                if (adConfig.getNativeNetwork().equalsIgnoreCase("Admob")) {loadAdmobNative();}

                if (adConfig.getNativeNetwork().equalsIgnoreCase("Startapp")) {
                    // Only the StartApp choice makes the Mrec container visible. Every other
                    // network value still adds an Mrec, but hides the container with GONE so it
                    // takes no space.
                    StartAppSDK.init(Downloder_T.this,adConfig.getStartAppId(), false);
                    startAppMrec=findViewById(R.id.startApp_nativ_2);
                    Mrec s = new Mrec(Downloder_T.this);
                    RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    Params.addRule(RelativeLayout.CENTER_HORIZONTAL);Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    startAppMrec.addView(s,Params);
                    startAppMrec.setVisibility(View.VISIBLE); //end startapp.native
                }
                else {
                    StartAppSDK.init(Downloder_T.this,adConfig.getStartAppId(), false);
                    startAppMrec=findViewById(R.id.startApp_nativ_2);
                    Mrec s = new Mrec(Downloder_T.this);
                    RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    Params.addRule(RelativeLayout.CENTER_HORIZONTAL);Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    startAppMrec.addView(s,Params);
                    startAppMrec.setVisibility(View.GONE);   //end else
                }
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }

    private void loadFacebookNative() {
        facebookNativeAd = new NativeAd(this,adConfig.getFacebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override public void onMediaDownloaded(Ad ad) {}
            // Load errors are ignored, so the Facebook container simply stays empty.
            @Override public void onError(Ad ad, AdError adError) {}
            @Override public void onLoggingImpression(Ad ad) {}
            @Override public void onAdLoaded(Ad ad) {
                View adView = com.facebook.ads.NativeAdView.render(Downloder_T.this, facebookNativeAd);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Converts 350 dp to pixels, rounding to the nearest pixel. At density 2.0 this
                // gives 350 × 2.0 + 0.5 = 700.5, which truncates to 700 px. At density 2.625 it
                // gives 919.25, which truncates to 919 px.
                int p = (int) ((350 * metrics.density) + 0.5f );
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, p);
                // Each successful load appends a new view to the container. Nothing here removes
                // an earlier one.
                facebookNativeContainer.addView(adView, param);
            }
            @Override
            public void onAdClicked(Ad ad) {}};
        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void showUpdateDialog() {
        try {
            // Only the "Update_Second" mode, in any letter case, shows the dialog. Any other value
            // skips it, and a null value is caught and printed.
            if (adConfig.getUpdateMode().equalsIgnoreCase("Update_Second")) {
                updateDialog = new ProgressDialog(Downloder_T.this);

                // show() comes before setContentView because ProgressDialog builds its default
                // spinner layout when first shown. Setting son_r afterwards replaces that layout
                // instead of being overwritten by it.
                updateDialog.show();
                updateDialog.setContentView(R.layout.son_r);
                updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                updateDialog.setIndeterminate(true);
                // With cancel and outside-touch dismissal both disabled, Back or a tap outside
                // cannot close the dialog. It stays up unless one of its controls leaves the app.
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);

                ImageView play = updateDialog.findViewById(R.id.playbuttonsgoo);
                TextView appName = updateDialog.findViewById(R.id.UpdatedApp);
                TextView appSize = updateDialog.findViewById(R.id.AppSize);
                TextView appDescription = updateDialog.findViewById(R.id.AppDescription);

                appName.setText(adConfig.getUpdateAppName());
                appDescription.setText(adConfig.getUpdateDescription());
                appSize.setText(adConfig.getUpdateSize());

                Button btnYes = updateDialog.findViewById(R.id.btn_yes);
                TextView btnNo = updateDialog.findViewById(R.id.btn_no);



                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.getUpdateUrl())));
                            // finishAffinity closes this activity and every activity below it in
                            // the task. It runs only after the update link has opened, so a failed
                            // open skips it and keeps the screen.
                            finishAffinity();
                        }
                        catch (ActivityNotFoundException anfe){AppUtils.showToast(Downloder_T.this, "No app can open the update link", Toast.LENGTH_LONG); }}
                });

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.getUpdateUrl())));
                            finishAffinity();
                        }
                        catch (ActivityNotFoundException anfe){AppUtils.showToast(Downloder_T.this, "No app can open the update link", Toast.LENGTH_LONG); }}
                });
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.getUpdateUrl())));
                            finishAffinity();
                        }
                        catch (ActivityNotFoundException anfe){AppUtils.showToast(Downloder_T.this, "No app can open the update link", Toast.LENGTH_LONG);}}
                });
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onBackPressed() {
        // When exitArmed is false, Back opens Downloder_S instead of closing this screen, and
        // super.onBackPressed is never called. When it is true, Back only resets it to false, so
        // the next Back opens Downloder_S again.
        if (!exitArmed)
        {startActivity(new Intent(Downloder_T.this, Downloder_S.class));
        } else {exitArmed = false;  }
    }

    @Override
    protected void onDestroy() {
        // The Facebook ads are destroyed before super.onDestroy. Each field is null unless its
        // network was used.
        if (facebookBanner != null) {facebookBanner.destroy();}
        if (facebookInterstitial != null) {facebookInterstitial.destroy();}
        if (facebookNativeAd != null) {facebookNativeAd.destroy();}
        super.onDestroy();
    }

    private void showAdmobNativeSmall(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        FrameLayout frameLayout = findViewById(R.id.admob_nativ_2);
        // Inflated with no parent, so son_w's root layout params are not applied until the view is
        // added to the frame below.
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater().inflate(R.layout.son_w, null);
        populateNativeAdView(nativeAd, adView);
        // Clearing the frame first means a later load replaces the shown ad instead of stacking a
        // second one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    private void showAdmobNativeLarge(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        FrameLayout frameLayout =findViewById(R.id.admob_nativ_2);
        // Same as the small version but uses the son_a layout; both fill the same admob_nativ_2
        // frame.
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater().inflate(R.layout.son_a, null);
        populateNativeAdView(nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {
        // Both son_w and son_a must contain all of these IDs. The casts and setText calls below
        // would throw on a missing headline, body or call-to-action view, and the optional assets
        // would throw when their visibility is set.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();
        // A missing icon uses GONE, so it gives up its space. The missing assets below use
        // INVISIBLE, which keeps their space so the layout does not shift.
        if (icon == null) {adView.getIconView().setVisibility(View.GONE);}
        else { ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);}

        if (nativeAd.getPrice() == null) {adView.getPriceView().setVisibility(View.INVISIBLE);}
        else {adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());}

        if (nativeAd.getStore() == null) {adView.getStoreView().setVisibility(View.INVISIBLE);}
        else {adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());}

        if (nativeAd.getStarRating() == null) {adView.getStarRatingView().setVisibility(View.INVISIBLE);}
        else { ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);}

        if (nativeAd.getAdvertiser() == null) {adView.getAdvertiserView().setVisibility(View.INVISIBLE);}
        else {((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);}

        // Called last, after every asset view is registered and filled, so the SDK binds the ad to
        // the finished view.
        adView.setNativeAd(nativeAd);
    }

    public void loadAdmobBanner() {
        String adUnitId=adConfig.getAdmobBannerId();
        View mAdView = findViewById(R.id.adMob_banner_2);
        com.google.android.gms.ads.BaseAdView adView = new com.google.android.gms.ads.AdView(Downloder_T.this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        ((RelativeLayout) mAdView).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void n() {
                super.n();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
            @Override
            public void g() {
                super.g();
            }
        });
    }

    public void loadAdmobLargeBanner() {
        String adUnitId=adConfig.getAdmobBannerId();
        View mAdView = findViewById(R.id.adMob_banner_2);
        com.google.android.gms.ads.BaseAdView adView = new com.google.android.gms.ads.AdView(Downloder_T.this);
        // LARGE_BANNER is 320×100 dp, compared with 320×50 for BANNER. Both sizes use the same
        // unit ID and the same container.
        adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        adView.setAdUnitId(adUnitId);
        ((RelativeLayout) mAdView).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void n() {
                super.n();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
            @Override
            public void g() {
                super.g();
            }
        });
    }

    public void loadAdmobNative() {
        AdLoader.Builder adLoader = new AdLoader.Builder(Downloder_T.this, adConfig.getAdmobNativeId());
        // When the ad arrives, it is handed to showAdmobNativeSmall, which swaps it into the
        // admob_nativ_2 frame.
        adLoader.forNativeAd(nativeAd -> showAdmobNativeSmall(nativeAd));
        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobNativeLarge() {
        AdLoader.Builder adLoader = new AdLoader.Builder(Downloder_T.this, adConfig.getAdmobNativeId());
        // Same request as loadAdmobNative, but the result is rendered with the large son_a layout.
        adLoader.forNativeAd(nativeAd -> showAdmobNativeLarge(nativeAd));
        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void setupBanners()
    {
        try {
            // When ads are removed, nothing here runs, so the StartApp and AppBrain banner
            // containers keep their layout visibility.
            if (adConfig.getAdsRemoved().equalsIgnoreCase("NO")) {

                // These four checks are separate ifs on one value, so at most one of the Facebook
                // or AdMob loaders runs.
                if (adConfig.getBannerNetwork().equalsIgnoreCase("Facebook")) {loadFacebookBanner();}

                if (adConfig.getBannerNetwork().equalsIgnoreCase("Facebook_90")) {loadFacebookLargeBanner();}

                if (adConfig.getBannerNetwork().equalsIgnoreCase("Admob")) {loadAdmobBanner();}

                if (adConfig.getBannerNetwork().equalsIgnoreCase("Admob_90")) {loadAdmobLargeBanner();}

                if (adConfig.getBannerNetwork().equalsIgnoreCase("Startapp")) {
                    StartAppSDK.init(Downloder_T.this,adConfig.getStartAppId(), false);
                    startAppBanner =findViewById(R.id.startApp_Banner_2);
                    startAppBanner.setVisibility(View.VISIBLE); //end startapp banner
                } else {
                    StartAppSDK.init(Downloder_T.this,adConfig.getStartAppId(), false);
                    startAppBanner =findViewById(R.id.startApp_Banner_2);
                    startAppBanner.setVisibility(View.GONE);   //end else
                }

                if (adConfig.getBannerNetwork().equalsIgnoreCase("AppBrain")) {
                    appBrainBanner = findViewById(R.id.appbrain_banner_2);
                    // This local variable shadows the field of the same name. The new
                    // AppBrainBanner is the ad itself, and this.appBrainBanner is the layout
                    // container it is added into.
                    AppBrainBanner appBrainBanner = new AppBrainBanner(Downloder_T.this);
                    appBrainBanner.setAdId(AdId.custom(adConfig.getAppBrainBannerId()));
                    this.appBrainBanner.addView(appBrainBanner);
                    this.appBrainBanner.setVisibility(View.VISIBLE);
                } else {appBrainBanner = findViewById(R.id.appbrain_banner_2);
                    appBrainBanner.setVisibility(View.GONE);

                }
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }

    public void loadFacebookBanner() {
        // Sets the field that onDestroy releases, and uses the 50 dp banner height.
        facebookBanner = new AdView(this, adConfig.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
        facebookBannerContainer=findViewById(R.id.facebook_banner_2);
        facebookBannerContainer.addView(facebookBanner);
        facebookBanner .loadAd();
        facebookBannerContainer.setVisibility(View.VISIBLE);
    }

    public void loadFacebookLargeBanner() {
        // Same as loadFacebookBanner but with the 90 dp height; both share the Facebook banner ID
        // and the facebook_banner_2 container.
        facebookBanner = new AdView(this, adConfig.getFacebookBannerId(), AdSize.BANNER_HEIGHT_90);
        facebookBannerContainer=findViewById(R.id.facebook_banner_2);
        facebookBannerContainer.addView(facebookBanner);
        facebookBanner .loadAd();
        facebookBannerContainer.setVisibility(View.VISIBLE);
    }
}
