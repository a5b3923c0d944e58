/*
 * Runs a splash screen that loads an ad and app-update configuration from a server, stores it, and
 * then opens Downloder_S. onCreate loads the stored settings into a static field and calls
 * checkConnectionAndShowDialog, which leads through the permission check, a 2500 ms wait and the
 * VPN check to fetchConfig. fetchConfig sends one request through SettingsStore. An error, an
 * empty list or a parsed entry each end in scheduleNextScreen, which waits another 2500 ms before
 * the switch. A shared Handler carries both waits, and onDestroy clears it.
 */
package com.rennolix.Json;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.rennolix.Utils.AppUtils;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public class Downloder_U extends AppCompatActivity {
    /**
     * Static, so it outlives this activity. It is loaded in onCreate and replaced after a live
     * configuration is saved.
     */
    private static AppConfig2 settings;
    /**
     * Created while the activity is built on the main thread, so posted runnables run there and
     * may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Holds the delayed network check once it is posted. onDestroy removes every callback on the
     * handler, including this one.
     */
    private Runnable networkCheckRunnable;
    private SettingsStore settingsRepository;
    /**
     * Shared between showVpnDialog and dismissVpnDialog; it is null until the first VPN warning.
     */
    ProgressDialog vpnDialog;
    /**
     * Holds the entries of the last reply. It is cleared before each fill, so entries never pile
     * up across requests.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * One wait used twice: before the VPN check and before the next screen. With all permissions
     * already granted, the splash therefore lasts at least 2500 + 2500 = 5000 ms, plus the request
     * time.
     */
    private long delayMillis = 2500;
    final String unityPlacementId = "Interstitial_Android";

    // Warns about an active VPN, otherwise loads the ad configuration
    private void checkVpnAndFetchConfig() {
        if (this.isVpnConnected()) {
            this.showVpnDialog();
        } else {
            this.fetchConfig();
        }
    }

    /**
     * Below API 23 the permissions are granted at install, so the VPN check runs at once. With all
     * five permissions granted, the VPN check starts after delayMillis. Otherwise the flow resumes
     * in onRequestPermissionsResult.
     */
    private void checkPermissionsAndLoad() {
        // Copies the stored category into AppConstants before any network work, so it holds the
        // last saved value even if the request later fails.
        AppConstants.category = settings.getCategory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All five must be granted to skip the request.
            if (this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED && this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED
                    && this.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_DENIED && this.checkSelfPermission("android.permission.MODIFY_AUDIO_SETTINGS") != PackageManager.PERMISSION_DENIED && this.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_DENIED) {
                Runnable checkRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // If no network is present when the delay ends, nothing more is scheduled
                        // and the splash stays open.
                        if (hasActiveNetwork()) {
                            checkVpnAndFetchConfig();
                        }
                    }
                };
                this.networkCheckRunnable = checkRunnable;
                this.handler.postDelayed(checkRunnable, this.delayMillis);
            } else {
                // This request code must equal the one that onRequestPermissionsResult compares
                // with; both read AppConstants.Counter.count.
                this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"}, AppConstants.Counter.count);
            }
        } else {
            checkVpnAndFetchConfig();
        }
    }

    /**
     * A network that exists but is not yet connected counts here. checkConnectionAndShowDialog, by
     * contrast, also requires isConnected.
     */
    private boolean hasActiveNetwork() {
        return ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    private void scheduleNextScreen() {
        // Posted on the shared handler, so onDestroy cancels it if the splash closes first.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                openNextActivity();
            }
        }, this.delayMillis);
    }

    private void fetchConfig() {
        // On failure the next screen opens with the settings stored before. onFinish is empty.
        this.settingsRepository.sendRequest(new ApiRequest(AppConstants.RequestType.ADID, buildRequestJson(), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                // With a null reply nothing is scheduled, so the splash does not move on.
                if (data != null) {
                    items.clear();
                    ApiResponse apiResponse = (ApiResponse) data;
                    // data is cast to ApiResponse, and any other type would throw
                    // ClassCastException here. The list is copied into items so the first entry
                    // can be read by index.
                    items.addAll(apiResponse.getComment());
                    // Only the first entry is used. With none, the stored settings stay.
                    if (items.isEmpty()) {
                        scheduleNextScreen();
                        return;
                    }
                    AppConfig config = (AppConfig) items.get(0);
                    // Each value is copied out only to be passed to the matching AppConfig2 setter
                    // below; id and appName are not among them.
                    String live = config.getLive();
                    String adcompnay = config.getAdsCompany();
                    String sct = config.getFullScreen();
                    String d1 = config.getAdmobBanner1();
                    String d2 = config.getAdmobBanner2();
                    String d3 = config.getAdmobBanner3();
                    String d4 = config.getAdmobBanner4();
                    String d5 = config.getAdmobBanner5();
                    String n1 = config.getAdmobNative1();
                    String n2 = config.getAdmobNative2();
                    String n3 = config.getAdmobNative3();
                    String n4 = config.getAdmobNative4();
                    String n5 = config.getAdmobNative5();
                    String i1 = config.getAdmobInterstitial1();
                    String i2 = config.getAdmobInterstitial2();
                    String i3 = config.getAdmobInterstitial3();
                    String i4 = config.getAdmobInterstitial4();
                    String i5 = config.getAdmobInterstitial5();
                    String pictureOpeningAd = config.getAdmobOpenAds();
                    String facebook_banner = config.getFacebookBanner();
                    String facebook_nativeAd = config.getFacebookNative();
                    String facebook_interstitialAd = config.getFacebookInterstitial();
                    String more_app_Ad = config.getMoreApp();
                    String more_app_url = config.getMoreAppUrl();
                    String ver_code = config.getVersionCode();
                    String ver_headline = config.getVersionUpdateHeadline();
                    String ver_size = config.getVersionUpdateSize();
                    String ver_desc = config.getVersionUpdateDescription();
                    String ver_url = config.getVersionUpdateUrl();
                    String startappId = config.getStartApp();
                    String br_banner = config.getAppBrainBanner();
                    String br_interstitial = config.getAppBrainInterstitial();
                    String unitybann1 = config.getBanner1();
                    String unitybann2 = config.getBanner2();
                    String unitybann3 = config.getBanner3();
                    String unitybann4 = config.getBanner4();
                    String unitybann5 = config.getBanner5();
                    String uniitynativ1 = config.getNative1();
                    String uniitynativ2 = config.getNative2();
                    String uniitynativ3 = config.getNative3();
                    String uniitynativ4 = config.getNative4();
                    String uniitynativ5 = config.getNative5();
                    String unityinter1 = config.getInterstitial1();
                    String unityinter2 = config.getInterstitial2();
                    String unityinter3 = config.getInterstitial3();
                    String unityinter4 = config.getInterstitial4();
                    String unityinter5 = config.getInterstitial5();
                    String gcm_id = config.getOneSignalId();
                    String video_call = config.getVideoCallUrl();
                    String n1n = config.getAdmobFullNative();
                    String open_ads_check = config.getInterstitial();
                    // A live configuration is stored as received, otherwise every value is stored empty
                    if (live.equals("true")) {
                        // Each setter returns an AppConfig2 that takes the next call, so the whole
                        // settings object is built in one chain before saveSettings stores it.
                        settingsRepository.saveSettings(new AppConfig2().setAdsCompany(adcompnay).setFullScreen(sct).setAdmobBanner1(d1).setAdmobBanner2(d2).setAdmobBanner3(d3).setAdmobBanner4(d4).setAdmobBanner5(d5).setAdmobInterstitial1(i1).setAdmobInterstitial2(i2).setAdmobInterstitial3(i3).setAdmobInterstitial4(i4).setAdmobInterstitial5(i5).setAdmobNative1(n1).setAdmobNative2(n2).setAdmobNative3(n3).setAdmobNative4(n4).setAdmobNative5(n5).setAdmobOpenAds(pictureOpeningAd).setFacebookBanner(facebook_banner).setFacebookNative(facebook_nativeAd).setFacebookInterstitial(facebook_interstitialAd).setMoreApp(more_app_Ad).setMoreAppUrl(more_app_url).setVersionCode(ver_code).setVersionUpdateHeadline(ver_headline).setVersionUpdateSize(ver_size).setVersionUpdateDescription(ver_desc).setVersionUpdateUrl(ver_url).setStartApp(startappId).setAppBrainBanner(br_banner).setAppBrainInterstitial(br_interstitial).setBanner1(unitybann1).setBanner2(unitybann2).setBanner3(unitybann3).setBanner4(unitybann4).setBanner5(unitybann5).setNative1(uniitynativ1).setNative2(uniitynativ2).setNative3(uniitynativ3).setNative4(uniitynativ4).setNative5(uniitynativ5).setInterstitial1(unityinter1).setInterstitial2(unityinter2).setInterstitial3(unityinter3).setInterstitial4(unityinter4).setInterstitial5(unityinter5).setOneSignalId(gcm_id).setVideoCallUrl(video_call).setAdmobFullNative(n1n).setInterstitial(open_ads_check));
                        // Reloaded from the store so the static copy, and the keys read from
                        // it, match what was just saved.
                        Downloder_U.settings = settingsRepository.loadSettings();
                        // category and unityGameId come from the reloaded settings, not from the
                        // reply, because AppConfig carries neither.
                        AppConstants.category = settings.getCategory();
                        AppConstants.unityGameId = settings.getUnityGameId();
                        scheduleNextScreen();

                    } else {
                        // Every field is stored as "", not null. Unlike the live branch, this
                        // branch does not refresh the static settings or AppConstants, so they
                        // keep the values loaded in onCreate.
                        settingsRepository.saveSettings(new AppConfig2().setAdsCompany("").setFullScreen("").setAdmobBanner1("").setAdmobBanner2("").setAdmobBanner3("").setAdmobBanner4("").setAdmobBanner5("").setAdmobNative1("").setAdmobNative2("").setAdmobNative3("").setAdmobNative4("").setAdmobNative5("").setAdmobInterstitial1("").setAdmobInterstitial2("").setAdmobInterstitial3("").setAdmobInterstitial4("").setAdmobInterstitial5("").setAdmobOpenAds("").setFacebookBanner("").setFacebookNative("").setFacebookInterstitial("").setMoreApp("").setMoreAppUrl("").setVersionCode("").setVersionUpdateHeadline("").setVersionUpdateSize("").setVersionUpdateDescription("").setVersionUpdateUrl("").setStartApp("").setAppBrainBanner("").setAppBrainInterstitial("").setBanner1("").setBanner2("").setBanner3("").setBanner4("").setBanner5("").setNative1("").setNative2("").setNative3("").setNative4("").setNative5("").setInterstitial1("").setInterstitial2("").setInterstitial3("").setInterstitial4("").setInterstitial5("").setOneSignalId("").setVideoCallUrl("").setAdmobFullNative("").setInterstitial(""));
                        scheduleNextScreen();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // The error text goes to the log under the tag "error", and the stored settings
                // stay as they were.
                Log.e("error", error);
                scheduleNextScreen();
            }
        }, new FinishCallback() {
            @Override
            public void onFinish() {
            }
        }));
    }

    /**
     * Shows the VPN warning. Yes dismisses and runs the VPN check again, so
     * the dialog reappears while a VPN stays up. No closes the activity. The dialog cannot be
     * cancelled, so only these buttons leave it.
     */
    public void showVpnDialog() {
        // Runs the dialog setup on the UI thread, whichever thread calls this method.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    vpnDialog = new ProgressDialog(Downloder_U.this);
                    // show() comes before setContentView, and the views below are looked up only
                    // after son_u is set.
                    vpnDialog.show();
                    vpnDialog.setContentView(R.layout.son_u);
                    // Fully transparent, so only the custom layout is drawn.
                    vpnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    vpnDialog.setIndeterminate(true);
                    vpnDialog.setCancelable(false);
                    vpnDialog.setCanceledOnTouchOutside(false);
                    // An exception here, for example from a view that son_u does not contain, is
                    // caught and logged below.
                    TextView myMsg = vpnDialog.findViewById(R.id.txt_free);
                    myMsg.setText("Please Turn off VPN Proxy Server in your phone.");
                    myMsg.setTextColor(Color.BLACK);
                    Button btnYes = vpnDialog.findViewById(R.id.btn_yes);
                    Button btnNo = vpnDialog.findViewById(R.id.btn_no);
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissVpnDialog();
                            // If the VPN is still up, the warning opens again; otherwise the
                            // configuration request is sent with no further wait.
                            checkVpnAndFetchConfig();
                        }
                    });

                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissVpnDialog();
                            // finish() closes the splash without opening the next screen.
                            finish();
                        }
                    });
                } catch(Exception e) {
                    Log.e("SPIN ERROR ", e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideSystemUi() {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 12 to 18 hide only the navigation bar. API 19 and up add immersive sticky mode, so
        // the bar stays hidden after swipes. API 11 and below are left unchanged.
        if(sdkInt > Build.VERSION_CODES.HONEYCOMB) {
            if(sdkInt < Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            else if(sdkInt >= Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.son_s);
        this.settingsRepository = new SettingsStore(this);
        // Loaded before any check, so checkPermissionsAndLoad can read the category even when no
        // reply arrives.
        Downloder_U.settings = this.settingsRepository.loadSettings();
        // Starts the whole chain; its return value is not used here.
        this.checkConnectionAndShowDialog();
        this.hideSystemUi();
        StartAppAd.disableSplash();
        // The Unity interstitial is shown at once only if it is already loaded. The listener is
        // registered in both branches, and before show in the first.
        if (UnityAds.isReady("Interstitial_Android")) {
            UnityAdsSetup.registerAdsListener(this);
            UnityAds.show(this, "Interstitial_Android");
        } else {
            UnityAdsSetup.registerAdsListener(this);
        }
        // Audience Network is initialised after the connection chain starts, whatever the outcome
        // of that chain.
        AudienceNetworkAds.initialize(this);
    }

    @Override
    protected void onDestroy() {
        // Both delays end with the splash, so no next screen opens after the user left it.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean isVpnConnected() {
        // A null result means the device reports no VPN network. Connecting counts as connected,
        // so a VPN that is still starting also triggers the warning.
        NetworkInfo vpnInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return vpnInfo != null && vpnInfo.isConnectedOrConnecting();
    }

    /**
     * The result is always false, whatever the network state. The real outcome is the chain this
     * method starts or the dialog it shows.
     */
    public Boolean checkConnectionAndShowDialog() {
        NetworkInfo activeNetwork = ((ConnectivityManager) Downloder_U.this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            checkPermissionsAndLoad();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(Downloder_U.this);
            dialog.setTitle("Internet Connection Failed");
            dialog.setCancelable(false);
            dialog.setMessage("Please Check Your Internet connection ");
            // AlertDialog buttons dismiss the dialog on click, so each Retry closes it. If the
            // device is still offline, a fresh dialog is built and shown.
            dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    checkConnectionAndShowDialog();
                }
            });
            dialog.show();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two storage permissions are reported. Camera and audio denials are ignored
        // here. On a storage denial a toast is shown and the flow goes on without storage.
        if(requestCode == AppConstants.Counter.count) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The two checks are chained with else if, so at most one toast appears even when
                // both permissions are denied.
                if (this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showToast(this, AppUtils.getString(this, R.string.external_storage_permission), Toast.LENGTH_SHORT);
                }

                else if (this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showToast(this, AppUtils.getString(this, R.string.external_storage_permission), Toast.LENGTH_SHORT);
                }
                checkVpnAndFetchConfig();
            }

            else {
                checkVpnAndFetchConfig();
            }
        }
    }

    public void openNextActivity() {
        // finish() right after startActivity removes the splash from the back stack, so Back from
        // Downloder_S does not return here.
        startActivity(new Intent(this, Downloder_S.class));
        finish();
        return;
    }


    /**
     * Builds the request body with functionality set to "ad_id" and article_id set to the app's
     * package name. On a new key, accumulate stores a plain value just as put does.
     */
    public String buildRequestJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.accumulate("functionality", "ad_id");
            obj.accumulate("article_id", getPackageName());
        } catch (JSONException e) {
            // If accumulate throws, the body is sent with whatever keys were added before the
            // failure.
            e.printStackTrace();
        }
        String json = obj.toString();
        // The body is also logged through AppUtils.log under the tag "JSON".
        AppUtils.log("JSON",json);
        return json;


    }


    public void dismissVpnDialog() {
        // vpnDialog is null until showVpnDialog has run once, so a call before any warning does
        // nothing.
        if (vpnDialog != null) {
            try {
                // Dismiss errors are printed, not rethrown, so the Yes and No handlers still go on
                // to the VPN check or finish().
                vpnDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
