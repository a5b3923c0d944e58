/*
 * Runs the app's main screen: an in-app browser, a navigation drawer that swaps downloads and
 * history fragments over it, a URL bar, and ad banners and interstitials picked by a settings
 * object. onCreate loads AppConfig2 from SettingsStore first, and the banner, full-screen and
 * update-dialog steps all read it. It then wires the drawer buttons, each of which may show an
 * interstitial before switching the screen. A headless BrowserManager fragment tagged "BM" is
 * reused across recreation and driven by showBrowser, showHome and onStart. Back presses go
 * through a callback kept in the CallbackHolder singleton, which outlives this activity and which
 * showHome clears.
 */
package com.rennolix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.Json.AppConfig2;
import com.rennolix.Json.CallbackHolder;
import com.rennolix.Json.Downloder_T;
import com.rennolix.Json.InterstitialAdController;
import com.rennolix.Json.SettingsStore;
import com.rennolix.Utils.AppUtils;
import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.InterstitialBuilder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public class Downlod_O extends Activity implements TextView.OnEditorActionListener, View.OnClickListener {


    /**
     * Facebook banner view; each call to loadFacebookBanner or loadFacebookLargeBanner replaces it
     * with a new instance.
     */
    AdView adView;
    LinearLayout facebookBanner;
    ImageView downloadButton;
    Banner startAppBanner;
    /**
     * Holds the update dialog; the ProgressDialog is only a container whose content is replaced by
     * a custom layout.
     */
    ProgressDialog progressDialog;
    //Menu Buttons
    RelativeLayout homeButton;
    RelativeLayout browserButton;
    RelativeLayout downloadsButton;
    RelativeLayout historyButton;
    RelativeLayout adBlockerButton;
    /**
     * Used once in onCreate to produce appConfig2.
     */
    private SettingsStore settingsStore;
    /**
     * Loaded once in onCreate. Almost every method here reads it, so none of them may run before
     * that load step.
     */
    private AppConfig2 appConfig2;
    private AppBrainBanner appBrainBanner;
    /**
     * Headless fragment kept under the tag "BM", so a recreated activity gets back the same
     * instance instead of a second one.
     */
    private com.rennolix.Browsing.BrowserManager browserManager;
    /**
     * URL bar; its editor action and the go button both hand it to UrlOpener.
     */
    private EditText urlField;
    /**
     * AppBrain interstitial builder; its done callback preloads the next ad.
     */
    private InterstitialBuilder appBrainInterstitialAd;
    /**
     * Facebook interstitial; every drawer click with type "Facebook" destroys the current one and
     * builds a fresh one.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate after the button listeners are registered; this is fine because those
     * listeners only fire once onCreate has returned.
     */
    private DrawerLayout drawer;
    /**
     * Data URI from the launching intent, captured in onCreate and loaded again on every onStart.
     */
    private Uri launchUri;
    /**
     * Single slot set by setPermissionCallback. onRequestPermissionsResult calls it directly, so
     * it must be set before any permission result arrives.
     */
    private ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;

    /**
     * This method will show a dialog for update , if available
     */
    private void showUpdateDialog() {
        // Any exception in this block, such as a null update type from the config, is printed, and
        // then no dialog is shown.
        try {

            // The dialog appears only when the configured update type matches this value, ignoring
            // case. For any other value this method does nothing.
            if (appConfig2.getUpdateType().equalsIgnoreCase("Update_Therd")) {
                progressDialog = new ProgressDialog(Downlod_O.this);
                // show() comes before setContentView so the custom layout replaces the content the
                // ProgressDialog builds when first shown. Set earlier, it would be overwritten.
                progressDialog.show();
                progressDialog.setContentView(R.layout.son_r);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setIndeterminate(true);
                // Back and outside touches cannot dismiss it, so the three listeners below are the
                // only way out, and each one opens the update URL.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                ImageView updateimage = progressDialog.findViewById(R.id.playbuttonsgoo);
                TextView UpdatedApp = progressDialog.findViewById(R.id.UpdatedApp);
                TextView AppSize = progressDialog.findViewById(R.id.AppSize);
                TextView AppDescription = progressDialog.findViewById(R.id.AppDescription);
                UpdatedApp.setText(appConfig2.getUpdatedAppName());
                AppDescription.setText(appConfig2.getAppDescription());
                AppSize.setText(appConfig2.getAppSize());

                Button btn_yes = progressDialog.findViewById(R.id.btn_yes);
                TextView btn_no = progressDialog.findViewById(R.id.btn_no);
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Opens the configured update URL in whatever app handles ACTION_VIEW.
                            // finishAffinity then closes this activity and the ones beneath it in
                            // the task.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appConfig2.getUpdateUrl())));
                            finishAffinity();
                        } catch (ActivityNotFoundException anfe) {
                            // If no app can open the link, the toast is shown and the dialog stays
                            // up because finishAffinity is never reached.
                            AppUtils.showToast(Downlod_O.this, "No app can open the update link", Toast.LENGTH_LONG);
                        }
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Does exactly what the yes button does: opens the update URL and
                            // closes the task's activities.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appConfig2.getUpdateUrl())));
                            finishAffinity();
                        } catch (ActivityNotFoundException anfe) {
                            AppUtils.showToast(Downlod_O.this, "No app can open the update link", Toast.LENGTH_LONG);
                        }
                    }
                });
                updateimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Tapping the image follows the same path as both buttons.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appConfig2.getUpdateUrl())));
                            finishAffinity();
                        } catch (ActivityNotFoundException anfe) {
                            AppUtils.showToast(Downlod_O.this, "No app can open the update link", Toast.LENGTH_LONG);
                        }
                    }
                });


            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Removes the fragment tagged "Bookmarks" if one is attached. If none is, nothing happens. The
     * same pattern serves Downloads and History below.
     */
    private void removeBookmarksFragment() {
        // The lookup sees only committed fragments; commit() is asynchronous, so a removal or add
        // queued just before may not be visible yet.
        Fragment fragment = getFragmentManager().findFragmentByTag("Bookmarks");
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void removeDownloadsFragment() {

        // Same as removeBookmarksFragment, for the "Downloads" tag.
        Fragment fragment = getFragmentManager().findFragmentByTag("Downloads");
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void removeHistoryFragment() {

        // Same pattern, for the "History" tag.
        Fragment fragment = getFragmentManager().findFragmentByTag("History");
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Clears the other two overlays, then adds a DownloadsFragment into R.id.main and hides the
     * browser. If a Downloads fragment is already attached, it is left as is and the browser is
     * not hidden again.
     */
    private void showDownloadsFragment() {
        removeBookmarksFragment();
        removeHistoryFragment();
        Fragment downloads = getFragmentManager().findFragmentByTag("Downloads");
        if (downloads == null) {
            browserManager.hideBrowser();
            getFragmentManager().beginTransaction().add(R.id.main, new com.rennolix.Download.fragments.DownloadsFragment(), "Downloads").commit();
        }
    }

    /**
     * Mirror of showDownloadsFragment: removes Downloads and Bookmarks, then adds a
     * HistoryFragment tagged "History" only if none is attached.
     */
    private void showHistoryFragment() {
        removeDownloadsFragment();
        removeBookmarksFragment();
        Fragment history = getFragmentManager().findFragmentByTag("History");
        if (history == null) {
            browserManager.hideBrowser();
            getFragmentManager().beginTransaction().add(R.id.main, new com.rennolix.history.HistoryFragment(), "History").commit();
        }
    }

    /**
     * Hides the browser and removes every overlay fragment, so the home grid in the base layout
     * shows through.
     */
    private void showHome() {
        browserManager.hideBrowser();
        removeDownloadsFragment();
        removeBookmarksFragment();
        removeHistoryFragment();
        // Clearing the shared callback makes the next unhandled back press open the downloader
        // activity instead of running a stored callback.
        setAdCloseCallback(null);
    }

    /**
     * Builds a new AdMob banner view with the configured unit id, adds it to the adMob_banner_3
     * container and starts loading it. Each call adds one more view to that container.
     */
    public void loadAdMobBanner() {


        String id = appConfig2.getAdMobBannerId();
        RelativeLayout adMob_banner_3;
        adMob_banner_3 = findViewById(R.id.adMob_banner_3);
        BaseAdView adMobBanner = new com.google.android.gms.ads.AdView(Downlod_O.this);
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobBanner.setAdUnitId(id);
        adMob_banner_3.addView(adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);
        // The listener is attached after loadAd and only forwards each event to the base class, so
        // load failures are neither logged nor handled here.
        adMobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void g() {
                super.g();
            }

            @Override
            public void n() {
                super.n();
            }
        });
    }

    /**
     * Same as loadAdMobBanner but with the larger AdMob size. It reads the same banner id and uses
     * the same container.
     */
    public void loadAdMobLargeBanner() {


        String id = appConfig2.getAdMobBannerId();
        RelativeLayout adMob_banner_3;
        adMob_banner_3 = findViewById(R.id.adMob_banner_3);
        BaseAdView adMobBanner = new com.google.android.gms.ads.AdView(Downlod_O.this);
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        adMobBanner.setAdUnitId(id);
        adMob_banner_3.addView(adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);
        adMobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void g() {
                super.g();
            }

            @Override
            public void n() {
                super.n();
            }
        });
    }

    /**
     * Picks banner networks from the config. Nothing is loaded unless getAdStatus equals "NO",
     * ignoring case.
     */
    public void loadBanners() {


        try {
            // The banner types are tested in separate if statements, but the four Facebook and
            // AdMob values are all different, so at most one of those loaders runs.
            if (appConfig2.getAdStatus().equalsIgnoreCase("NO")) {
                if (appConfig2.getBannerType().equalsIgnoreCase("Facebook")) {
                    loadFacebookBanner();
                }
                if (appConfig2.getBannerType().equalsIgnoreCase("Facebook_90")) {
                    loadFacebookLargeBanner();
                }
                if (appConfig2.getBannerType().equalsIgnoreCase("Admob")) {
                    loadAdMobBanner();
                }
                if (appConfig2.getBannerType().equalsIgnoreCase("Admob_90")) {
                    loadAdMobLargeBanner();
                }
                // StartApp is initialised in both branches; only its banner's visibility depends
                // on the type. For example, type "admob_90" loads the large AdMob banner and sets
                // the StartApp and AppBrain banners to GONE.
                if (appConfig2.getBannerType().equalsIgnoreCase("Startapp")) {


                    StartAppSDK.init(this, appConfig2.getStartAppId(), false);
                    startAppBanner = findViewById(R.id.startApp_Banner_3);
                    startAppBanner.setVisibility(View.VISIBLE);
                } else {
                    StartAppSDK.init(this, appConfig2.getStartAppId(), false);
                    startAppBanner = findViewById(R.id.startApp_Banner_3);
                    startAppBanner.setVisibility(View.GONE);
                }
                // The AppBrain container is shown with a new banner only for type "AppBrain"; for
                // every other type it is hidden.
                if (appConfig2.getBannerType().equalsIgnoreCase("AppBrain")) {
                    appBrainBanner = findViewById(R.id.appbrain_banner_3);
                    AppBrainBanner banner = new AppBrainBanner(this);
                    banner.setAdId(AdId.custom(appConfig2.getAppBrainBannerId()));
                    appBrainBanner.addView(banner);
                    appBrainBanner.setVisibility(View.VISIBLE);
                } else {
                    appBrainBanner = findViewById(R.id.appbrain_banner_3);
                    appBrainBanner.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 50dp Facebook banner: creates the view with the configured id, attaches it to
     * facebook_banner_3, loads it and makes the container visible.
     */
    public void loadFacebookBanner() {
        adView = new AdView(Downlod_O.this, appConfig2.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
        facebookBanner = findViewById(R.id.facebook_banner_3);
        facebookBanner.addView(adView);
        adView.loadAd();
        facebookBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Same as loadFacebookBanner with the 90dp height and the same placement id.
     */
    public void loadFacebookLargeBanner() {
        adView = new AdView(Downlod_O.this, appConfig2.getFacebookBannerId(), AdSize.BANNER_HEIGHT_90);
        facebookBanner = findViewById(R.id.facebook_banner_3);
        facebookBanner.addView(adView);
        adView.loadAd();
        facebookBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Hides system bars only when getFullScreen equals "YES", ignoring case.
     */
    public void applyImmersiveMode() {
        try {
            if (appConfig2.getFullScreen().equalsIgnoreCase("YES")) {
                int CurrentApiVersion = Build.VERSION.SDK_INT;
                // Above API 11 and below 19 only the navigation bar is hidden. From 19 up,
                // IMMERSIVE_STICKY is added so bars revealed by a swipe hide again by themselves.
                // For example, SDK 16 gets one flag and SDK 30 gets both. API 11 and below get
                // nothing.
                if (CurrentApiVersion > Build.VERSION_CODES.HONEYCOMB && CurrentApiVersion < Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (CurrentApiVersion >= Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles back in a fixed priority: remove the "updateSourcePage" fragment, else close an open
     * drawer, else run the stored callback, else open the downloader. super is never called, so
     * back never finishes this activity.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        Fragment fragmentByTag = getFragmentManager().findFragmentByTag("updateSourcePage");
        if (fragmentByTag != null) {
            getFragmentManager().beginTransaction().remove(fragmentByTag).commit();
        } else {
            if (drawer.isDrawerOpen(Gravity.START))
                drawer.closeDrawer(Gravity.START);
            else {
                // The callback lives in the CallbackHolder singleton, so one set by an earlier
                // screen still runs here unless showHome or setAdCloseCallback(null) has cleared
                // it.
                if (CallbackHolder.getInstance().getCallback() != null) {
                    CallbackHolder.getInstance().getCallback().onFinished();
                } else {
                    openDownloader();

                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The go button acts only when some view has focus, because the focused view's window
        // token is needed to hide the keyboard. With no focus, the tap does nothing.
        if (getCurrentFocus() != null) {
            AppUtils.hideKeyboard(this, getCurrentFocus().getWindowToken());
            UrlOpener request = new UrlOpener(urlField, this);
            request.open();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before any findViewById, and the settings must be
        // loaded before loadBanners, applyImmersiveMode and showUpdateDialog, which all read
        // appConfig2.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.son_d);
        settingsStore = new SettingsStore(this);
        appConfig2 = settingsStore.loadSettings();
        // The shared AdMob interstitial controller is initialised here, before any drawer button
        // can call its showAd.
        InterstitialAdController.getInstance().init(this);
        loadBanners();
        applyImmersiveMode();
        showUpdateDialog();
        // The done callback runs when AppBrain reports the interstitial is finished and preloads
        // the next one for a later click.
        appBrainInterstitialAd = InterstitialBuilder.create().setAdId(AdId.custom(appConfig2.getAppBrainInterstitialId())).setOnDoneCallback(new Runnable() {
            @Override
            public void run() {
                appBrainInterstitialAd.preload(Downlod_O.this);
            }
        });
        downloadButton = findViewById(R.id.download_show);
        homeButton = findViewById(R.id.home12);
        browserButton = findViewById(R.id.broswer12);
        downloadsButton = findViewById(R.id.download12);
        historyButton = findViewById(R.id.history12);
        adBlockerButton = findViewById(R.id.adblocker12);
        // Every navigation button below follows one scheme. If ad status is "NO", the interstitial
        // type decides how the ad and the navigation are ordered. Otherwise Downloder_T is opened
        // instead.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (appConfig2.getAdStatus().equalsIgnoreCase("NO")) {
                        // The interstitial types are matched in separate if statements. A type
                        // that matches none of them leads to no navigation, and only the drawer
                        // closes at the end.
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("NO")) {
                            showDownloadsFragment();
                            drawer.closeDrawers();
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Admob")) {
                            // For AdMob, navigation waits until the controller reports the ad
                            // closed.
                            InterstitialAdController.getInstance().showAd(new InterstitialAdController.OnAdClosedListener() {
                                @Override
                                public void onAdClosed() {
                                    showDownloadsFragment();
                                    drawer.closeDrawers();

                                }
                            });
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("AppBrain")) {
                            // For AppBrain and StartApp, the screen switches first and the ad is
                            // then shown on top of it.
                            showDownloadsFragment();
                            drawer.closeDrawers();
                            appBrainInterstitialAd.show(Downlod_O.this);

                        }


                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Startapp")) {
                            showDownloadsFragment();
                            drawer.closeDrawers();
                            StartAppAd.showAd(Downlod_O.this);
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Facebook")) {
                            // The previous Facebook interstitial is destroyed before a new one
                            // replaces the field, so only one is held at a time.
                            if (interstitialAd != null)
                                interstitialAd.destroy();
                            interstitialAd = new InterstitialAd(Downlod_O.this, appConfig2.getFacebookInterstitialId());
                            // Create listeners for the Interstitial Ad
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                // Navigation happens here on dismissal, or in onError if loading
                                // fails, so the user reaches the screen either way.
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback
                                    showDownloadsFragment();
                                    drawer.closeDrawers();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    showDownloadsFragment();
                                    drawer.closeDrawers();
                                }

                                // Loading is asynchronous, so the ad is shown as soon as this
                                // callback fires rather than right after loadAd returns.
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
                    } else {
                        // This branch runs when ad status is anything but "NO" and opens the
                        // downloader activity instead of the downloads fragment.
                        Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every branch, and also after a caught exception, so the drawer always
                // closes on click.
                drawer.closeDrawers();
            }
        });
        // Same scheme as the download button, with showHome as the destination.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (appConfig2.getAdStatus().equalsIgnoreCase("NO")) {
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("NO")) {
                            showHome();
                            drawer.closeDrawers();
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Admob")) {
                            InterstitialAdController.getInstance().showAd(new InterstitialAdController.OnAdClosedListener() {
                                @Override
                                public void onAdClosed() {
                                    showHome();
                                    drawer.closeDrawers();
                                }
                            });
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("AppBrain")) {
                            showHome();
                            drawer.closeDrawers();
                            appBrainInterstitialAd.show(Downlod_O.this);


                        }


                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Startapp")) {
                            showHome();
                            drawer.closeDrawers();
                            StartAppAd.showAd(Downlod_O.this);
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Facebook")) {
                            if (interstitialAd != null)
                                interstitialAd.destroy();
                            // Replaces the Facebook interstitial; dismissal or error then goes
                            // home.
                            interstitialAd = new InterstitialAd(Downlod_O.this, appConfig2.getFacebookInterstitialId());
                            // Create listeners for the Interstitial Ad
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback
                                    showHome();
                                    drawer.closeDrawers();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    showHome();
                                    drawer.closeDrawers();
                                }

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
                    } else {
                        // With ad status other than "NO", Home also opens the downloader activity
                        // rather than showing the home grid.
                        Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawer.closeDrawers();
            }
        });
        browserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The browser is shown at once, before any ad logic, and again in each matching
                // branch. With an AdMob or Facebook interstitial it is therefore already visible
                // behind the ad.
                showBrowser();
                try {
                    if (appConfig2.getAdStatus().equalsIgnoreCase("NO")) {
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("NO")) {
                            showBrowser();
                            drawer.closeDrawers();
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Admob")) {
                            InterstitialAdController.getInstance().showAd(new InterstitialAdController.OnAdClosedListener() {
                                @Override
                                public void onAdClosed() {
                                    showBrowser();
                                    drawer.closeDrawers();
                                }
                            });
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("AppBrain")) {
                            showBrowser();
                            drawer.closeDrawers();
                            appBrainInterstitialAd.show(Downlod_O.this);


                        }


                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Startapp")) {
                            showBrowser();
                            drawer.closeDrawers();
                            StartAppAd.showAd(Downlod_O.this);
                        }
                        // Facebook branch for the browser button: the ad shows on load, and
                        // showBrowser runs on dismissal or error.
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Facebook")) {
                            if (interstitialAd != null)
                                interstitialAd.destroy();
                            interstitialAd = new InterstitialAd(Downlod_O.this, appConfig2.getFacebookInterstitialId());
                            // Create listeners for the Interstitial Ad
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback
                                    showBrowser();
                                    drawer.closeDrawers();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    showBrowser();
                                    drawer.closeDrawers();
                                }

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
                    } else {
                        // When ad status is not "NO", the browser was already shown above and the
                        // downloader activity is opened over it.
                        Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                        startActivity(intent);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawer.closeDrawers();
            }
        });
        // Drawer entry with the same behaviour as the download button: the downloads fragment
        // after the chosen interstitial.
        downloadsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (appConfig2.getAdStatus().equalsIgnoreCase("NO")) {
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("NO")) {
                            showDownloadsFragment();
                            drawer.closeDrawers();
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Admob")) {
                            InterstitialAdController.getInstance().showAd(new InterstitialAdController.OnAdClosedListener() {
                                @Override
                                public void onAdClosed() {
                                    showDownloadsFragment();
                                    drawer.closeDrawers();
                                }
                            });
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("AppBrain")) {
                            showDownloadsFragment();
                            drawer.closeDrawers();
                            appBrainInterstitialAd.show(Downlod_O.this);

                        }


                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Startapp")) {
                            showDownloadsFragment();
                            drawer.closeDrawers();
                            StartAppAd.showAd(Downlod_O.this);
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Facebook")) {
                            if (interstitialAd != null)
                                interstitialAd.destroy();
                            // Fresh Facebook interstitial for this click; any earlier one was
                            // destroyed just above.
                            interstitialAd = new InterstitialAd(Downlod_O.this, appConfig2.getFacebookInterstitialId());
                            // Create listeners for the Interstitial Ad
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback
                                    showDownloadsFragment();
                                    drawer.closeDrawers();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    showDownloadsFragment();
                                    drawer.closeDrawers();
                                }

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
                    } else {
                        Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawer.closeDrawers();
            }
        });
        // Same scheme, with showHistoryFragment as the destination.
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (appConfig2.getAdStatus().equalsIgnoreCase("NO")) {
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("NO")) {
                            showHistoryFragment();
                            drawer.closeDrawers();
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Admob")) {
                            InterstitialAdController.getInstance().showAd(new InterstitialAdController.OnAdClosedListener() {
                                @Override
                                public void onAdClosed() {
                                    showHistoryFragment();
                                    drawer.closeDrawers();
                                }
                            });
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("AppBrain")) {
                            showHistoryFragment();
                            drawer.closeDrawers();
                            appBrainInterstitialAd.show(Downlod_O.this);


                        }


                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Startapp")) {
                            showHistoryFragment();
                            drawer.closeDrawers();
                            StartAppAd.showAd(Downlod_O.this);
                        }
                        if (appConfig2.getInterstitialType().equalsIgnoreCase("Facebook")) {
                            if (interstitialAd != null)
                                interstitialAd.destroy();
                            // Facebook branch for history: navigation happens only on dismissal or
                            // load error.
                            interstitialAd = new InterstitialAd(Downlod_O.this, appConfig2.getFacebookInterstitialId());
                            // Create listeners for the Interstitial Ad
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback
                                    showHistoryFragment();
                                    drawer.closeDrawers();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    showHistoryFragment();
                                    drawer.closeDrawers();
                                }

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
                    } else {
                        // With ads not set to "NO", history is not shown and the downloader
                        // activity opens.
                        Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawer.closeDrawers();
            }
        });

        adBlockerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only closes the drawer; blocking itself is toggled by
                // adBlockerSwitch below.
                drawer.closeDrawers();
            }
        });


        urlField = findViewById(R.id.web);
        urlField.setOnEditorActionListener(this);
        ImageView go = findViewById(R.id.go);
        go.setOnClickListener(this);
        // After recreation the retained "BM" fragment is found again. Otherwise a new one is added
        // without a container, as a headless fragment that holds the browser state.
        browserManager = (com.rennolix.Browsing.BrowserManager) getFragmentManager().findFragmentByTag("BM");
        if (browserManager == null) {
            browserManager = new com.rennolix.Browsing.BrowserManager();
            getFragmentManager().beginTransaction().add(browserManager, "BM").commit();
        }

        // Captured once; onStart loads it on every start, not just the first.
        launchUri = getIntent().getData();
        drawer = findViewById(R.id.drawer);
        ImageView menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });
        String[] items = {"Home", "Browser", "Downloads", "Bookmarks", "History", "About"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setTextColor(Color.WHITE);
                return v;
            }
        };


        // The switch shows the stored flag from the private "settings" preferences and defaults to
        // on when nothing is stored yet.
        Switch adBlockerSwitch = findViewById(R.id.adBlockerSwitch);
        final SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);

        adBlockerSwitch.setChecked(prefs.getBoolean(getString(R.string.adBlockON), true));

        adBlockerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written with apply(), which updates memory at once and saves to
                // disk in the background.
                prefs.edit().putBoolean(getString(R.string.adBlockON), isChecked).apply();
            }
        });

        // Home screen grid of sites from SitesAdapter, laid out in two columns.
        RecyclerView recyclerView = findViewById(R.id.homeSites);
        recyclerView.setAdapter(new SitesAdapter(this));

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Any editor action on the URL field, such as the keyboard's go key, opens the URL. Unlike
     * onClick, no focus check is made.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        UrlOpener request = new UrlOpener(urlField, this);
        request.open();
        // Returning false lets the platform's default handling of the action go on after the URL
        // is opened.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to whichever callback was last set through setPermissionCallback.
        permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On every start the launch URI, if any, is loaded into the browser again, and then the
     * browser is refreshed.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (launchUri != null)
            browserManager.loadUrl(launchUri.toString());
        // A failure while refreshing is printed so that onStart still completes.
        try {
            browserManager.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the browser and removes every overlay fragment. Unlike showHome, it leaves the
     * back-press callback in CallbackHolder untouched.
     */
    public void showBrowser() {
        browserManager.showBrowser();
        removeDownloadsFragment();
        removeBookmarksFragment();
        removeHistoryFragment();
    }

    /**
     * Returns the instance set up in onCreate; before onCreate has run this is null.
     */
    public com.rennolix.Browsing.BrowserManager getBrowserManager() {
        return browserManager;
    }

    /**
     * This stores the callback in the shared CallbackHolder instance, so it outlives this activity.
     * Passing null makes back presses open the downloader.
     */
    public void setAdCloseCallback(Callback callback) {
        CallbackHolder.getInstance().setCallback(callback);
    }

    /**
     * Single slot: a later call replaces the earlier callback, and only the latest one gets
     * results.
     */
    public void setPermissionCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        permissionCallback = callback;
    }

    /**
     * Starts Downloder_T from the application context; onBackPressed uses this as its last
     * fallback, and the drawer buttons open the same activity when ad status is not "NO".
     */
    public void openDownloader() {
        Intent intent = new Intent(getApplicationContext(), Downloder_T.class);
        startActivity(intent);
    }

    /**
     * onFinished is called by onBackPressed when an instance is stored in CallbackHolder, and
     * takes the place of opening the downloader.
     */
    public interface Callback {
        void onFinished();
    }
}
