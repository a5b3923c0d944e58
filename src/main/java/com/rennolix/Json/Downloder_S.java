/*
 * Runs a start screen: onCreate loads an AppConfig2 from SettingsStore, then may show a blocking
 * update dialog, applies immersive mode, places banner and native/MREC ads from whichever network
 * each config string names, and initialises the AppBrain, InterstitialAdManager, StartApp,
 * Audience Network and Unity SDKs. Most helpers read the shared config field, so they can only run
 * after onCreate has assigned it. Tapping the Go image calls showInterstitialAd, which reaches the
 * Downloder_T activity either directly or from an ad's close, error or finish callback. onDestroy
 * releases whichever Facebook ad objects the loaders created.
 */
package com.rennolix.Json;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appbrain.AppBrainBanner;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.rennolix.Utils.AppUtils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public class Downloder_S extends AppCompatActivity {
    /**
     * Assigned once in onCreate before any helper runs; the loaders, the update dialog and the
     * click handlers all read their ids, types and texts from it.
     */
    private AppConfig2 config;
    private SettingsStore configLoader;
    /**
     * Bound in onCreate to R.id.Go; showUpdateDialog declares a local with the same name that
     * refers to a different view inside the dialog.
     */
    ImageView goButton;
    /**
     * Created only when the update mode is Update_First; otherwise it stays null.
     */
    ProgressDialog updateDialog;
    /**
     * Both StartApp fields are looked up again from the same view ids by the loaders and by
     * onCreate, so each lookup returns the same view.
     */
    Banner startAppBanner;
    Mrec startAppMrec;
    TextView moreAppView;
    private AppBrainBanner appBrainBanner;
    /**
     * Built in onCreate after the banner and MREC loaders have run; only the AppBrain branch of
     * showInterstitialAd reads it.
     */
    private com.appbrain.InterstitialBuilder appBrainInterstitial;

    // Facebook Ads
    com.facebook.ads.AdView facebookBanner;
    /**
     * Looked up only by the Facebook banner loaders, so it stays null unless the banner type is
     * Facebook or Facebook_90.
     */
    LinearLayout facebookBannerContainer;
    /**
     * Assigned in onCreate after loadMrecAds has requested the Facebook native ad; the onAdLoaded
     * callback adds the rendered view into it.
     */
    LinearLayout facebookNativeContainer;
    public com.facebook.ads.NativeAd facebookNativeAd;
    /**
     * Replaced on every Facebook interstitial request, and the previous instance is destroyed
     * first.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * getClass() is called on the String literal itself, so this holds the simple name of
     * java.lang.String, that is "String".
     */
    private final String simpleClassName = "NativeAdActivity".getClass().getSimpleName();
    /**
     * Static, so every instance in the process shares it; onBackPressed resets it to false after
     * using it once.
     */
    public static boolean exitConfirmed;

    /**
     * Picks the native/MREC ad by config.getNativeAdType(), compared case-insensitively, so
     * "facebook" matches "Facebook". The StartApp test is separate from the earlier ifs. For any
     * type other than Startapp, its else branch still initialises StartApp and adds an Mrec, but
     * hides the container. For example, type "Admob" loads the small AdMob native ad and leaves
     * the StartApp container GONE.
     */
    private void loadMrecAds() {
        try {
            // Only the word NO, in any case, enables ads. Any other value skips all native ad
            // loading.
            if (config.getAdsDisabled().equalsIgnoreCase("NO")) {
                if (config.getNativeAdType().equalsIgnoreCase("Facebook")) {
                    loadFacebookNativeAd();
                }
                if (config.getNativeAdType().equalsIgnoreCase("Admob_Full")) {
                    loadAdmobNativeLarge();
                }
                if (config.getNativeAdType().equalsIgnoreCase("Admob")) {
                    loadAdmobNativeSmall();
                }
                if (config.getNativeAdType().equalsIgnoreCase("Startapp")) {
                    StartAppSDK.init(this, config.getStartAppId(), false);
                    startAppMrec = findViewById(R.id.startApp_nativ_1);
                    Mrec mrec = new Mrec(this);
                    // Fills the parent both ways, centred horizontally and pinned to the parent's
                    // bottom.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    startAppMrec.addView(mrec, layoutParams);
                    startAppMrec.setVisibility(View.VISIBLE);

                } else {
                    StartAppSDK.init(this, config.getStartAppId(), false);
                    startAppMrec = findViewById(R.id.startApp_nativ_1);
                    Mrec mrec = new Mrec(this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    startAppMrec.addView(mrec, layoutParams);

                    // The container keeps its Mrec child but is hidden, so it takes no layout
                    // space.
                    startAppMrec.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
            // Any exception is printed and swallowed, including a NullPointerException from a
            // missing config value, so a failed ad setup leaves the rest of onCreate running.
            ignored.printStackTrace();
        }
    }

    /**
     * Loads a fresh Facebook interstitial and shows it as soon as it arrives. Whether the user
     * dismisses it or it fails to load, the user goes to Downloder_T, so a tap on Go always leads
     * on. An earlier instance is destroyed first because each Facebook-type Go tap calls this
     * again.
     */
    private void loadFacebookInterstitial() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, config.getFacebookInterstitialId());
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // NEW_TASK together with CLEAR_TASK empties the current task before Downloder_T
                // starts, so back cannot return to this screen.
                Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // A load failure takes the same route as a dismissal, so the user is not left
                // waiting on an ad that will never show.
                Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Shows at once on load, so the ad appears after the network round trip rather
                // than on a later tap.
                facebookInterstitial.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        facebookInterstitial.loadAd(loadAdConfig);

    }

    /**
     * Requests a Facebook native ad using the placement id that the Facebook banners also use. On
     * load it renders the ad with the SDK's template into facebookNativeContainer. Errors are
     * ignored, which leaves the container empty.
     */
    private void loadFacebookNativeAd() {
        facebookNativeAd = new com.facebook.ads.NativeAd(this, config.getFacebookPlacementId());
        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                View view = com.facebook.ads.NativeAdView.render(Downloder_S.this, facebookNativeAd);
                float density = Downloder_S.this.getResources().getDisplayMetrics().density;
                // Converts 350 dp to pixels, rounded to nearest. At density 2.0, 350*2.0+0.5 =
                // 700.5 truncates to 700 px; at 1.5, 525.5 becomes 525 px.
                int height = (int) (350 * density + 0.5f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                facebookNativeContainer.addView(view, layoutParams);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };
        com.facebook.ads.NativeAdBase.NativeLoadAdConfig loadAdConfig = facebookNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        facebookNativeAd.loadAd(loadAdConfig);
    }

    /**
     * When the update mode is Update_First, shows a dialog filled with the config's update
     * version, size and description. The yes button, the no button and the play image each open
     * the update URL and then finish every activity in this task's affinity. Other update modes
     * show nothing.
     */
    private void showUpdateDialog() {
        try {
            if (config.getUpdateMode().equalsIgnoreCase("Update_First")) {
                updateDialog = new ProgressDialog(Downloder_S.this);
                // setContentView follows show() so the custom layout replaces the view that
                // ProgressDialog installs when it is first shown.
                updateDialog.show();
                updateDialog.setContentView(R.layout.son_r);
                // A transparent window background means only the son_r layout's own drawing is
                // visible.
                updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                updateDialog.setIndeterminate(true);
                // Together with the next line, this blocks both the back key and outside taps, so
                // the dialog cannot be dismissed without using one of its controls.
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);

                // Local view inside the dialog; it shadows the goButton field, which stays bound
                // to the main screen's Go image.
                ImageView goButton = updateDialog.findViewById(R.id.playbuttonsgoo);

                TextView mUpdateAppVersion = updateDialog.findViewById(R.id.UpdatedApp);
                TextView mUpdateAppSize = updateDialog.findViewById(R.id.AppSize);
                TextView mUpdateAppDesc = updateDialog.findViewById(R.id.AppDescription);
                mUpdateAppVersion.setText(config.getUpdateVersion());
                mUpdateAppDesc.setText(config.getUpdateDescription());
                mUpdateAppSize.setText(config.getUpdateSize());
                Button btnU = updateDialog.findViewById(R.id.btn_yes);
                TextView btnC = updateDialog.findViewById(R.id.btn_no);
                btnU.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getUpdateUrl())));
                            // Runs only after startActivity succeeds, so if no app handles the
                            // link the screen stays open and a toast explains why.
                            Downloder_S.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            AppUtils.showToast(Downloder_S.this, "No app can open the update link", Toast.LENGTH_LONG);
                        }
                    }
                });

                btnC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getUpdateUrl())));
                            Downloder_S.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            AppUtils.showToast(Downloder_S.this, "No app can open the update link", Toast.LENGTH_LONG);
                        }
                    }
                });
                goButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getUpdateUrl())));
                            Downloder_S.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            AppUtils.showToast(Downloder_S.this, "No app can open the update link", Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Inflates the compact son_w layout, fills it and replaces whatever the AdMob container held,
     * so repeated loads do not stack views.
     */
    private void showAdmobNativeSmall(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
        FrameLayout frameLayout = findViewById(R.id.admob_nativ_1);
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater()
                .inflate(R.layout.son_w, null);
        populateAdmobNativeView(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Same steps as the small variant but with the son_a layout, into the same admob_nativ_1
     * container.
     */
    private void showAdmobNativeLarge(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
        FrameLayout frameLayout = findViewById(R.id.admob_nativ_1);
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater()
                .inflate(R.layout.son_a, null);
        populateAdmobNativeView(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Registers each asset view with the NativeAdView, then fills it. The inflated layout must
     * contain every id looked up here, with the cast types used (TextView, Button, ImageView,
     * RatingBar). Headline, body and call to action are always set; the optional assets are hidden
     * when the ad lacks them.
     */
    public static void populateAdmobNativeView(com.google.android.gms.ads.nativead.NativeAd nativeAd,
                                               com.google.android.gms.ads.nativead.NativeAdView adView) {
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

        // A missing icon uses GONE and frees its space, while the other optional assets use
        // INVISIBLE and keep theirs, so the layout around them does not shift.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The price, store and advertiser assets are each hidden when null and shown with their
        // text otherwise.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the binding covers them all.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Adds a new standard-size AdMob banner to adMob_banner_1 and requests an ad. Each call
     * appends another AdView rather than replacing one.
     */
    public void loadAdmobBanner() {
        String adUnitId = config.getAdmobBannerId();
        RelativeLayout adView = findViewById(R.id.adMob_banner_1);
        com.google.android.gms.ads.BaseAdView adView1 = new com.google.android.gms.ads.AdView(this);
        adView1.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView1.setAdUnitId(adUnitId);
        adView.addView(adView1);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        // Each override here only forwards to the superclass, so load results change nothing in
        // this class.
        adView1.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void n() {
                super.n();
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void g() {
                super.g();
            }

        });
    }

    /**
     * Differs from loadAdmobBanner only in LARGE_BANNER size; it uses the same banner unit id and
     * container.
     */
    public void loadAdmobLargeBanner() {
        String adUnitId = config.getAdmobBannerId();
        RelativeLayout adView = findViewById(R.id.adMob_banner_1);
        com.google.android.gms.ads.BaseAdView adView1 = new com.google.android.gms.ads.AdView(this);
        adView1.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        adView1.setAdUnitId(adUnitId);
        adView.addView(adView1);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        adView1.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void n() {
                super.n();
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void g() {
                super.g();
            }
        });
    }

    /**
     * Builds a one-shot AdLoader for the configured native id. On success the lambda passes the ad
     * to showAdmobNativeSmall; failures are ignored, so the container stays as it was.
     */
    public void loadAdmobNativeSmall() {
        com.google.android.gms.ads.AdLoader.Builder nAds = new com.google.android.gms.ads.AdLoader.Builder(this, config.getAdmobNativeId());
        nAds.forNativeAd(unifiedNativeAd -> showAdmobNativeSmall(unifiedNativeAd));
        nAds.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
            }
        }).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Same as loadAdmobNativeSmall but renders through showAdmobNativeLarge.
     */
    public void loadAdmobNativeLarge() {
        com.google.android.gms.ads.AdLoader.Builder nAds = new com.google.android.gms.ads.AdLoader.Builder(this, config.getAdmobNativeId());
        nAds.forNativeAd(unifiedNativeAd -> showAdmobNativeLarge(unifiedNativeAd));
        nAds.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
            }
        }).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Chooses the banner by config.getBannerAdType(), compared case-insensitively. The Facebook
     * and AdMob checks are independent ifs, while the StartApp and AppBrain checks each hide their
     * container in an else branch. For example, "Admob_90" loads a large AdMob banner and hides
     * both the StartApp and AppBrain banners. StartApp is initialised on both of its branches,
     * whatever the type.
     */
    public void loadBannerAds() {
        try {
            if (config.getAdsDisabled().equalsIgnoreCase("NO")) {
                if (config.getBannerAdType().equalsIgnoreCase("Facebook")) {
                    loadFacebookBanner();
                }
                if (config.getBannerAdType().equalsIgnoreCase("Facebook_90")) {
                    loadFacebookLargeBanner();
                }
                if (config.getBannerAdType().equalsIgnoreCase("Admob")) {
                    loadAdmobBanner();
                }
                if (config.getBannerAdType().equalsIgnoreCase("Admob_90")) {
                    loadAdmobLargeBanner();
                }
                if (config.getBannerAdType().equalsIgnoreCase("Startapp")) {
                    StartAppSDK.init(this, config.getStartAppId(), false);
                    startAppBanner = findViewById(R.id.startApp_Banner_1);
                    startAppBanner.setVisibility(View.VISIBLE);
                } else {
                    StartAppSDK.init(this, config.getStartAppId(), false);
                    startAppBanner = findViewById(R.id.startApp_Banner_1);
                    startAppBanner.setVisibility(View.GONE);
                }
                if (config.getBannerAdType().equalsIgnoreCase("AppBrain")) {
                    appBrainBanner = findViewById(R.id.appbrain_banner_1);
                    AppBrainBanner ad = new AppBrainBanner(this);
                    // The AppBrain banner takes a custom ad id built from the configured banner
                    // id.
                    ad.setAdId(com.appbrain.AdId.custom(config.getAppBrainBannerId()));
                    appBrainBanner.addView(ad);
                    appBrainBanner.setVisibility(View.VISIBLE);
                } else {
                    appBrainBanner = findViewById(R.id.appbrain_banner_1);
                    appBrainBanner.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The Go button's action: it leads to Downloder_T either right away or after an ad, depending
     * on the interstitial type. Only the AdMob and Facebook routes clear the task; the other
     * routes leave this activity on the back stack. If anything throws, the exception is printed
     * and no navigation happens.
     */
    public void showInterstitialAd() {
        try {
            if (config.getAdsDisabled().equalsIgnoreCase("NO")) {
                // A type of NO skips the ad but still navigates.
                if (config.getInterstitialAdType().equalsIgnoreCase("NO")) {
                    startActivity(new Intent(getApplicationContext(), Downloder_T.class));
                } else if (config.getInterstitialAdType().equalsIgnoreCase("Admob")) {
                    // Navigation happens only in onAdClosed, so the AdMob route depends on
                    // InterstitialAdManager, initialised in onCreate, calling back.
                    InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    });
                } else if (config.getInterstitialAdType().equalsIgnoreCase("AppBrain")) {
                    // The AppBrain and StartApp routes start Downloder_T first and then show the
                    // ad, so navigation never waits on the ad.
                    startActivity(new Intent(getApplicationContext(), Downloder_T.class));
                    appBrainInterstitial.show(this);
                } else if (config.getInterstitialAdType().equalsIgnoreCase("Startapp")) {
                    startActivity(new Intent(getApplicationContext(), Downloder_T.class));
                    StartAppAd.showAd(this);
                } else if (config.getInterstitialAdType().equalsIgnoreCase("Unity")) {
                    // If the Interstitial_Android placement is ready, it is shown, and the
                    // onUnityAdsFinish listener set in onCreate opens Downloder_T afterwards.
                    // Otherwise Downloder_T opens directly.
                    if (UnityAds.isReady("Interstitial_Android")) {
                        UnityAds.show(this, "Interstitial_Android");
                    } else {
                        startActivity(new Intent(getApplicationContext(), Downloder_T.class));
                    }
                } else if (config.getInterstitialAdType().equalsIgnoreCase("Facebook")) {
                    // Loads on demand. Navigation comes from the dismiss or error callback in
                    // loadFacebookInterstitial.
                    loadFacebookInterstitial();
                } else {
                    // Any unrecognised type navigates with no ad.
                    startActivity(new Intent(getApplicationContext(), Downloder_T.class));
                }
            } else {
                startActivity(new Intent(getApplicationContext(), Downloder_T.class));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Creates a 50-dp-high Facebook banner with the placement id shared with the native ad, adds
     * it to its container and loads it. The view is kept in facebookBanner so onDestroy can
     * destroy it.
     */
    public void loadFacebookBanner() {
        facebookBanner = new com.facebook.ads.AdView(this, config.getFacebookPlacementId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        facebookBannerContainer = findViewById(R.id.facebook_banner_1);
        facebookBannerContainer.addView(facebookBanner);
        facebookBanner.loadAd();
        facebookBannerContainer.setVisibility(View.VISIBLE);

    }

    /**
     * The 90-dp variant of loadFacebookBanner, with the same container, placement id and field.
     */
    public void loadFacebookLargeBanner() {
        facebookBanner = new com.facebook.ads.AdView(this, config.getFacebookPlacementId(), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        facebookBannerContainer = findViewById(R.id.facebook_banner_1);
        facebookBannerContainer.addView(facebookBanner);
        facebookBanner.loadAd();
        facebookBannerContainer.setVisibility(View.VISIBLE);

    }

    /**
     * When FullScreen is YES, hides the navigation bar. On API 12 to 18 only HIDE_NAVIGATION is
     * set, which the system clears on the next touch. From KITKAT on, the sticky immersive flag is
     * added as well, so for example API 28 gets both flags. At HONEYCOMB or below nothing is set.
     */
    public void applyImmersiveMode() {
        try {
            if (config.getFullScreen().equalsIgnoreCase("YES")) {
                int apiLevel = Build.VERSION.SDK_INT;
                if (apiLevel > Build.VERSION_CODES.HONEYCOMB && apiLevel < Build.VERSION_CODES.KITKAT) {
                    View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (apiLevel >= Build.VERSION_CODES.KITKAT) {
                    View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }

            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes this activity. If
        // exitConfirmed is false, Downloder_R opens. If it is true, the press is consumed and the
        // flag is reset, so the next press opens Downloder_R again.
        if (!exitConfirmed) {
            startActivity(new Intent(this, Downloder_R.class));
        } else
            exitConfirmed = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.son_v);

        configLoader = new SettingsStore(this);
        // Must come before every call below, since most of them read config.
        config = configLoader.loadSettings();
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(config.getOneSignalAppId());
        OneSignal.d1(true);

        // Each of these four helpers catches its own exceptions, so a failure in one does not stop
        // the next or the SDK setup that follows.
        showUpdateDialog();
        applyImmersiveMode();
        loadBannerAds();
        loadMrecAds();
        // Appbrain InterstitialAd
        appBrainInterstitial = com.appbrain.InterstitialBuilder
                .create()
                .setAdId(com.appbrain.AdId.custom(config.getAppBrainInterstitialId()))
                .setOnDoneCallback(
                        new Runnable() {
                            public void run() {
                                // After each AppBrain interstitial finishes, the next one is
                                // preloaded so a later show has an ad ready.
                                appBrainInterstitial.preload(Downloder_S.this);
                            }
                        });

        // Must run before the AdMob branch of showInterstitialAd can show an ad through the
        // manager.
        InterstitialAdManager.getInstance().init(this);

        //Startapp
        StartAppSDK.init(this, config.getStartAppId(), false);

        //Facebook audienceNetwork
        AudienceNetworkAds.initialize(this);

        //Unity
        UnityAdsSetup.registerAdsListener(this);
        // Test mode is off; the game id comes from AppConstants rather than from the loaded
        // config.
        UnityAds.initialize(getApplicationContext(), AppConstants.unityGameId, false);
        // Only onUnityAdsFinish acts. Any finish state, whether completed, skipped or errored,
        // opens Downloder_T without clearing the task.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                startActivity(intent);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        // The only caller of showInterstitialAd in this class.
        goButton = findViewById(R.id.Go);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd();
            }
        });
        // Looks up the StartApp containers again and adds an Mrec on every create, whatever the
        // native ad type. Visibility stays whatever loadMrecAds set.
        startAppBanner = findViewById(R.id.startApp_Banner_1);
        startAppMrec = findViewById(R.id.startApp_nativ_1);
        facebookNativeContainer = findViewById(R.id.facebook_native_1);
        Mrec mrec = new Mrec(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        startAppMrec.addView(mrec, layoutParams);

        moreAppView = findViewById(R.id.moreapp_1);
        // The link's label and target both come from config, so they can change without a new
        // layout.
        moreAppView.setText(config.getMoreAppsText());
        moreAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getMoreAppsUrl())));
                } catch (Exception ignored) {
                    // Any failure to open the link, including a missing handler, is printed and
                    // ignored.
                    ignored.printStackTrace();
                }
            }
        });
    }

    /**
     * Each Facebook object exists only if its ad type was chosen, hence the null checks. All three
     * are released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        if (facebookNativeAd != null) {
            facebookNativeAd.destroy();
        }
        super.onDestroy();
    }
}
