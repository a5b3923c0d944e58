/*
 * Runs a two-choice screen: tapping one image closes the app's task with finishAffinity, and
 * tapping the other sends the user to Downloder_S, possibly by way of a full-screen ad. onCreate
 * sets the layout, loads adConfig from SettingsStore and only then runs the banner, native and
 * Mrec loaders, because every loader reads adConfig and looks up views in that layout. Which ad
 * network fills each slot is chosen by matching config strings case-insensitively, and most of
 * this happens only while getAdsDisabled reads "NO". The ad objects kept in fields are shared by
 * the loaders, the interstitial flow and onDestroy, which releases the Facebook ones.
 */
package com.rennolix.Json;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appbrain.AppBrainBanner;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public class Downloder_R extends AppCompatActivity {


    /**
     * Looked up in onCreate: yesImage ends the task, while noImage starts the interstitial flow
     * toward Downloder_S.
     */
    ImageView yesImage,noImage;

    /**
     * Built in onCreate and shown by showInterstitial when the interstitial type is AppBrain.
     */
    private com.appbrain.InterstitialBuilder appBrainInterstitial;
    /**
     * Facebook interstitial; each showFacebookInterstitial call destroys the previous instance and
     * replaces it, and onDestroy releases the current one.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned once in onCreate from SettingsStore.loadSettings; any ad method called before that
     * dereferences null.
     */
    private AppConfig2 adConfig;
    private SettingsStore configLoader;
    private final String tag = "NativeAdActivity".getClass().getSimpleName();
    Banner startAppBanner;
    Mrec startAppMrec;
    /**
     * Assigned near the end of onCreate, after the Facebook native request has been started;
     * onAdLoaded adds the rendered ad to it.
     */
    LinearLayout facebookNativeContainer;
    AdView facebookBannerView;
    LinearLayout facebookBannerContainer;
    private AppBrainBanner appBrainBanner;
    /**
     * Facebook native ad created by loadFacebookNative and destroyed in onDestroy.
     */
    public NativeAd nativeAd;


    /**
     * Requests one AdMob native ad for the configured unit and, on success, inflates the small
     * layout son_w into admob_nativ_5 through inflateAdmobNativeSmall.
     */
    public void loadAdmobNativeSmall() {


        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(
                this, adConfig.getAdmobNativeId());
        // Runs once the SDK has delivered an ad; only then is the slot filled.
        builder.forNativeAd(loadedAd -> inflateAdmobNativeSmall(loadedAd));
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {

            // Failures are swallowed: no retry and no fallback network, so the slot keeps whatever
            // it held.
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
            }

        };

        // The built AdLoader is not kept in a field; it is used only to send this single request.
        builder.withAdListener(adListener).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Same flow as loadAdmobNativeSmall with the same unit id, but inflates the larger son_a
     * layout.
     */
    public void loadAdmobNativeLarge() {


        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(
                this, adConfig.getAdmobNativeId());
        builder.forNativeAd(loadedAd -> inflateAdmobNativeLarge(loadedAd));
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
            }

        };

        builder.withAdListener(adListener).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Chooses the native slot's source from getNativeAdType through independent ifs. The final
     * if/else always runs, so the StartApp SDK is initialised and an Mrec is added either way, and
     * it is shown only for "Startapp". For example, with "Admob" loadAdmobNativeSmall runs, and
     * then the else branch adds an Mrec to startApp_nativ_5 and hides it.
     */
    private void loadStartAppMrec() {
        try {


            // Any value other than "no" (in any case) skips every native ad; a null value throws
            // inside the try and ends up in the catch.
            if (adConfig.getAdsDisabled().equalsIgnoreCase("NO")) {

                if ((adConfig.getNativeAdType().equalsIgnoreCase("Facebook"))) {

                    loadFacebookNative();
                }

                if ((adConfig.getNativeAdType().equalsIgnoreCase("Admob_Full"))) {

                    loadAdmobNativeLarge();
                }

                if ((adConfig.getNativeAdType().equalsIgnoreCase("Admob"))) {

                    loadAdmobNativeSmall();
                }


                if ((adConfig.getNativeAdType().equalsIgnoreCase("Startapp"))) {
                    StartAppSDK.init(this, adConfig.getStartAppId(), false);

                    startAppMrec = findViewById(R.id.startApp_nativ_5);

                    // The Mrec fills its parent and is centred and bottom-aligned inside
                    // startApp_nativ_5.
                    Mrec mrec = new Mrec(this); // Mrec
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                    startAppMrec.addView(mrec, layoutParams);

                    startAppMrec.setVisibility(View.VISIBLE);


                } else {
                    StartAppSDK.init(this, adConfig.getStartAppId(), false);
                    startAppMrec = findViewById(R.id.startApp_nativ_5);
                    Mrec mrec = new Mrec(this); // Mrec
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                    startAppMrec.addView(mrec, layoutParams);

                    // GONE removes the slot from the layout so it takes no space when StartApp is
                    // not the chosen type.
                    startAppMrec.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception is only printed; steps after the failing one in this method do not
            // run.
            e.printStackTrace();
        }
    }

    /**
     * Loads a fresh Facebook interstitial and shows it the moment it loads. Both dismissal and
     * load error lead to Downloder_S, so the navigation waits on this listener.
     */
    private void showFacebookInterstitial() {

        // Releases the earlier instance before the field is overwritten.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, adConfig.getFacebookInterstitialId());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback


                Intent intnt = new Intent(getApplicationContext(), Downloder_S.class);
                // NEW_TASK with CLEAR_TASK starts Downloder_S as the root of a cleared task, so
                // Back cannot return to this screen.
                intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intnt);

            }

            // On an error the user still moves on, just without an ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Intent intnt = new Intent(getApplicationContext(), Downloder_S.class);
                intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intnt);

            }

            // Showing is driven by the load callback, so display happens as soon as loading
            // finishes.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad

                interstitialAd.show();


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Loads a Facebook native ad and, when it arrives, renders it with the SDK template and
     * appends it to facebookNativeContainer; errors are ignored.
     */
    private void loadFacebookNative() {

        nativeAd = new NativeAd(this, adConfig.getFacebookNativeId());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                // Render Native Ad
                View adView = NativeAdView.render(Downloder_R.this, nativeAd);
                // Add the Ad view into the ad container.


                float scale = getResources().getDisplayMetrics().density;
                // Converts 350 dp to pixels and rounds half up: at density 2.75 this gives 962.5 +
                // 0.5 = 963 px, and at density 3 it gives 1050.5, which truncates to 1050 px.
                int dpAsPixels = (int) (350 * scale + 0.5f);


                // Full width and a fixed height of about 350 dp for the rendered template.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpAsPixels);


                // The view is appended without clearing the container first.
                facebookNativeContainer.addView(adView, params);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    /**
     * Inflates son_w with no parent, fills it from the loaded ad, then makes it the only child of
     * admob_nativ_5.
     */
    private void inflateAdmobNativeSmall(com.google.android.gms.ads.nativead.NativeAd loadedAd) {


        FrameLayout frameLayout = findViewById(R.id.admob_nativ_5);

        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater()
                .inflate(R.layout.son_w, null);
        populateNativeAdView(loadedAd, adView);
        // Clearing first ensures a later load replaces the earlier ad instead of stacking under
        // it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Same as inflateAdmobNativeSmall but uses the son_a layout.
     */
    private void inflateAdmobNativeLarge(com.google.android.gms.ads.nativead.NativeAd loadedAd) {


        FrameLayout frameLayout = findViewById(R.id.admob_nativ_5);

        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater()
                .inflate(R.layout.son_a, null);
        populateNativeAdView(loadedAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Registers each asset view by id with the NativeAdView, then fills them from the ad. It needs
     * a layout that holds every id below with the matching widget type (TextView, Button,
     * ImageView, RatingBar); otherwise a getter returns null or a cast fails. Being static, it
     * serves both native layouts.
     */
    public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd loadedAd,
                                            com.google.android.gms.ads.nativead.NativeAdView adView) {


        // Registration must come first, because the getters used below return the views registered
        // here.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));



        ((TextView) adView.getHeadlineView()).setText(loadedAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(loadedAd.getBody());
        ((Button) adView.getCallToActionView()).setText(loadedAd.getCallToAction());

        // A missing icon uses GONE and frees its space; the optional fields below use INVISIBLE,
        // which keeps their space so the layout does not shift.
        if (loadedAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(loadedAd.getIcon().getDrawable());

            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price is optional; when absent, the view stays in place but is blank.
        if (loadedAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(loadedAd.getPrice());
        }

        // Store name is optional and is handled the same way as price.
        if (loadedAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(loadedAd.getStore());
        }

        // The star rating is a Double from the SDK and is converted with floatValue for the
        // RatingBar.
        if (loadedAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(loadedAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Advertiser is optional; when absent, its space is kept but nothing is shown.
        if (loadedAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(loadedAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Hands the filled view over to the ad so it can populate the media view.
        adView.setNativeAd(loadedAd);
    }


    /**
     * Adds a standard-size AdMob banner for the configured unit to adMob_banner_5 and requests an
     * ad right away.
     */
    public void loadAdmobBanner() {
        String adUnitId = adConfig.getAdmobBannerId();


        // This container must be a RelativeLayout, since it is cast to one when the banner is
        // added.
        final View adContainer = findViewById(R.id.adMob_banner_5);


        // A new AdView is created and added on each call, so every call puts another banner into
        // the container.
        final com.google.android.gms.ads.BaseAdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        ((RelativeLayout) adContainer).addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());


        // Set the AdListener.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            // Only passes through to the superclass; none of these listener overrides add
            // behaviour.
            @Override
            public void n() {
                super.n();


            }

            // Load failures are not handled beyond the superclass call, so the container simply
            // stays without an ad.
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
                super.onAdFailedToLoad(loadError);
            }


            @Override
            public void g() {
                super.g();
            }
        });
    }

    /**
     * Same as loadAdmobBanner, but with LARGE_BANNER size in the same container with the same unit
     * id.
     */
    public void loadAdmobLargeBanner() {
        String adUnitId = adConfig.getAdmobBannerId();


        final View adContainer = findViewById(R.id.adMob_banner_5);


        final com.google.android.gms.ads.BaseAdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        adView.setAdUnitId(adUnitId);
        ((RelativeLayout) adContainer).addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());


        // Set the AdListener.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void n() {
                super.n();


            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
                super.onAdFailedToLoad(loadError);
            }


            @Override
            public void g() {
                super.g();
            }
        });
    }

    /**
     * Chooses the banner from getBannerAdType through independent ifs. The StartApp and AppBrain
     * if/else pairs always run and show or hide their views. For example, with "Admob_90"
     * loadAdmobLargeBanner runs, the StartApp banner is initialised and hidden, and the AppBrain
     * banner is hidden.
     */
    public void loadBanners() {
        try {


            if (adConfig.getAdsDisabled().equalsIgnoreCase("NO")) {


                // Whole-string matching keeps "Facebook" and "Facebook_90" apart, so one config
                // value triggers at most one of these loaders.
                if ((adConfig.getBannerAdType().equalsIgnoreCase("Facebook"))) {

                    loadFacebookBanner50();

                }
                if ((adConfig.getBannerAdType().equalsIgnoreCase("Facebook_90"))) {

                    loadFacebookBanner90();

                }

                if ((adConfig.getBannerAdType().equalsIgnoreCase("Admob"))) {

                    loadAdmobBanner();

                }

                if ((adConfig.getBannerAdType().equalsIgnoreCase("Admob_90"))) {

                    loadAdmobLargeBanner();

                }


                if ((adConfig.getBannerAdType().equalsIgnoreCase("Startapp"))) {
                    // StartApp's banner is declared in the layout, so initialising the SDK and
                    // making the view visible is all it needs.
                    StartAppSDK.init(this, adConfig.getStartAppId(), false);

                    startAppBanner = findViewById(R.id.startApp_Banner_5);
                    startAppBanner.setVisibility(View.VISIBLE);


                } else {
                    // The SDK is initialised even when its banner is hidden.
                    StartAppSDK.init(this, adConfig.getStartAppId(), false);
                    startAppBanner = findViewById(R.id.startApp_Banner_5);
                    startAppBanner.setVisibility(View.GONE);

                }
                if ((adConfig.getBannerAdType().equalsIgnoreCase("AppBrain"))) {

                    appBrainBanner = findViewById(R.id.appbrain_banner_5);
                    // An AppBrain banner with the configured custom ad id is nested inside the
                    // layout's AppBrainBanner, and then the outer view is shown.
                    AppBrainBanner b = new AppBrainBanner(this);
                    b.setAdId(com.appbrain.AdId.custom(adConfig.getAppBrainBannerId()));
                    appBrainBanner.addView(b);

                    appBrainBanner.setVisibility(View.VISIBLE);

                } else {
                    appBrainBanner = findViewById(R.id.appbrain_banner_5);
                    appBrainBanner.setVisibility(View.GONE);

                }


            }
        } catch (Exception e) {
            // A failure part-way leaves the later banner slots in their layout default state.
            e.printStackTrace();
        }
    }

    /**
     * Moves the user to Downloder_S, with or without an ad. "NO", disabled ads and unknown types
     * go there directly. Admob and Facebook navigate only after the ad closes or fails, and clear
     * the task. AppBrain and Startapp start Downloder_S first and then show the ad. Unity relies
     * on its listener in onCreate.
     */
    public void showInterstitial() {
        try {


            if (adConfig.getAdsDisabled().equalsIgnoreCase("NO")) {


                // The type checks are else-ifs, so at most one branch runs. An unrecognised type
                // goes straight on to Downloder_S.
                if ((adConfig.getInterstitialAdType().equalsIgnoreCase("NO"))) {

                    // Without task flags, this activity remains on the back stack beneath
                    // Downloder_S.
                    Intent choice = new Intent(getApplicationContext(), Downloder_S.class);


                    startActivity(choice);

                }

                else if ((adConfig.getInterstitialAdType().equalsIgnoreCase("Admob"))) {

                    // Uses the singleton that onCreate initialises; navigation waits for the close
                    // callback.
                    InterstitialAdHandler.getInstance().showAd(new InterstitialAdHandler.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            // Code to execute when the ad is closed
                            Intent intnt = new Intent(getApplicationContext(), Downloder_S.class);
                            intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intnt);

                        }
                    });

                }

                else if ((adConfig.getInterstitialAdType().equalsIgnoreCase("AppBrain"))) {

                    // The next activity is started before the ad is shown, so the ad appears while
                    // the transition is under way.
                    Intent choice = new Intent(getApplicationContext(), Downloder_S.class);


                    startActivity(choice);


                    // Relies on the builder created in onCreate.
                    appBrainInterstitial.show(this);

                }

                else if ((adConfig.getInterstitialAdType().equalsIgnoreCase("Startapp"))) {
                    // Same order as the AppBrain path: navigate first, then show the StartApp ad.
                    Intent choice = new Intent(getApplicationContext(), Downloder_S.class);


                    startActivity(choice);

                    StartAppAd.showAd(this);
                }


                else if ((adConfig.getInterstitialAdType().equalsIgnoreCase("Unity"))) {


                    // The same placement string is used to check and to show. When the placement
                    // is not ready, the user goes straight on.
                    if (UnityAds.isReady("Interstitial_Android")) {

                        UnityAds.show(this, "Interstitial_Android");

                    } else {
                        Intent choice = new Intent(getApplicationContext(), Downloder_S.class);
                        startActivity(choice);
                    }

                }


                else if ((adConfig.getInterstitialAdType().equalsIgnoreCase("Facebook"))) {

                    // Navigation happens inside that method's listener, on dismissal or on error.
                    showFacebookInterstitial();
                }

                else {
                    startActivity(new Intent(getApplicationContext(), Downloder_S.class));
                }

            } else {
                // With ads disabled the user goes on at once, with no ad and no task flags.
                startActivity(new Intent(getApplicationContext(), Downloder_S.class));
            }
        } catch (Exception e) {
            // If an exception occurs, the user stays on this screen.
            e.printStackTrace();
        }
    }



    /**
     * Creates a 50 dp Facebook banner, adds it to facebook_banner_5, requests an ad and shows the
     * container. The field keeps only the latest view, and that is the one onDestroy releases.
     */
    public void loadFacebookBanner50() {

        facebookBannerView = new AdView(this, adConfig.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
        facebookBannerContainer = findViewById(R.id.facebook_banner_5);

        // Add the ad view to your activity layout
        facebookBannerContainer.addView(facebookBannerView);

        // Request an ad
        facebookBannerView.loadAd();
        facebookBannerContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Same as loadFacebookBanner50, but with the 90 dp height.
     */
    public void loadFacebookBanner90() {

        facebookBannerView = new AdView(this, adConfig.getFacebookBannerId(), AdSize.BANNER_HEIGHT_90);
        facebookBannerContainer = findViewById(R.id.facebook_banner_5);

        // Add the ad view to your activity layout
        facebookBannerContainer.addView(facebookBannerView);

        // Request an ad
        facebookBannerView.loadAd();
        facebookBannerContainer.setVisibility(View.VISIBLE);

    }

    /**
     * When getFullScreen reads "yes" in any case, hides the navigation bar. API levels 12 to 18
     * only hide it, while API 19 and above add sticky immersive mode; at or below Honeycomb (API
     * 11) nothing changes.
     */
    public void applyImmersiveMode() {
        try {


            if (adConfig.getFullScreen().equalsIgnoreCase("YES")) {
                // Both bounds are exclusive: API 11 gets nothing here, and API 19 goes to the next
                // branch.
                if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) { // lower api
                    View v = this.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //for new api versions.
                    View decorView = getWindow().getDecorView();
                    // With sticky immersive mode, a swipe shows the bars briefly and they hide
                    // again without the app resetting the flags.
                    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        } catch (Exception e) {
            // A failure here leaves the system bars as they were.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the default Back behaviour, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * The order matters: the layout must exist before loaders look up views, and adConfig must be
     * loaded before any ad method reads it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.son_x);

        // Initialize configLoader and load settings
        configLoader = new SettingsStore(this);
        // Every ad method below depends on this assignment.
        adConfig = configLoader.loadSettings();


        // Banners, native slots and the system UI are set up before the interstitial SDKs are
        // initialised.
        loadBanners();
        loadStartAppMrec();
        applyImmersiveMode();


        ///////////////// APPBRAIN INTERSTITIAL INIT //////////////
        appBrainInterstitial = com.appbrain.InterstitialBuilder.create().setAdId(com.appbrain.AdId.custom(adConfig.getAppBrainInterstitialId())).setOnDoneCallback(new Runnable() {
            // When an AppBrain interstitial finishes, the next one is preloaded so a later show
            // has content.
            @Override
            public void run() {
                appBrainInterstitial.preload(Downloder_R.this);
            }
        });

/////// ADMOB INTERSTITIAL INIT ////////
        InterstitialAdHandler.getInstance().init(this);

/////// STARTAPP INIT ////////

        StartAppSDK.init(this, adConfig.getStartAppId(), false);


        // Initialises the Facebook Audience Network SDK.
        AudienceNetworkAds.initialize(this);


        UnityAdsSetup.registerAdsListener(this);


// Initialize the UnityAds SDK.
        UnityAds.initialize(getApplicationContext(), AppConstants.unityGameId, false);

        // This listener provides the navigation that the Unity branch of showInterstitial depends
        // on.
        UnityAds.setListener(new IUnityAdsListener() {
            // Readiness is checked on demand with isReady, so nothing is done here.
            @Override
            public void onUnityAdsReady(final String placementId) {
            }

            // Every Unity placement that finishes lands on Downloder_S, as the other paths do. This
            // listener is the only path forward after UnityAds.show in showInterstitial.
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                Intent choice = new Intent(getApplicationContext(), Downloder_S.class);
                startActivity(choice);

            }

            // Nothing is done when a Unity ad starts; navigation waits for it to finish.
            @Override
            public void onUnityAdsStart(String s) {

            }

            // Unity errors are ignored; if no ad is ready, showInterstitial already navigates
            // without one.
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });


        // Both ids must exist in son_x, or the listener setup below throws.
        yesImage = findViewById(R.id.yesiv);
        noImage = findViewById(R.id.noiv);

        yesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishes this activity and the ones below it in the task that share its
                // affinity.
                finishAffinity();

            }
        });

        noImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the routing to Downloder_S, possibly showing an ad first.
                showInterstitial();

            }
        });



        // Looks up the same views the loaders already stored in these fields.
        startAppBanner = findViewById(R.id.startApp_Banner_5);
        startAppMrec = findViewById(R.id.startApp_nativ_5);

        // Set only here, after the Facebook native request was started in loadStartAppMrec; the
        // load callback reads this field when the ad arrives.
        facebookNativeContainer = findViewById(R.id.facebook_native_5);


        // Adds one more Mrec to startApp_nativ_5 on every create, whatever the native type;
        // whether it shows depends on the visibility loadStartAppMrec set.
        Mrec mrec = new Mrec(this); // Mrec
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        startAppMrec.addView(mrec, layoutParams);


    }


    @Override
    protected void onDestroy() {
        // Each ad is created only when its type was selected, so any field can still be null
        // here.
        if (facebookBannerView != null) {
            // Releases the Facebook banner view currently held in the field.
            facebookBannerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad objects are released before the superclass finishes tearing the activity down.
        super.onDestroy();
    }


}
