/*
 * Persists an AppConfig2 of ad unit ids, update details and other remote settings as strings in a
 * private SharedPreferences file named after the app, and turns an ApiRequest into a
 * RequestLauncher. saveSettings writes each config field under its AppConstants.AdKeys key, and
 * loadSettings reads the same keys back into a new AppConfig2, so a value survives a save and load
 * only if both methods list its key. sendRequest picks the launcher URL from the request type and
 * copies the request's callbacks and data into the launcher builder.
 */
package com.rennolix.Json;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennolix.Utils.AppUtils;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public class SettingsStore {

    /**
     * Both fields are opened on the same file name in the constructor, so they refer to the same
     * stored data.
     */
    private SharedPreferences prefs, appPrefs;

    /**
     * Kept for sendRequest, which needs it for the loading label and the launcher builder.
     */
    private Context context;

    public SettingsStore(Context context) {
        this.context = context;
        // The file name is the app_name string resource, and MODE_PRIVATE makes the file private
        // to this app.
        prefs = context.getSharedPreferences(AppUtils.getString(context, R.string.app_name), Context.MODE_PRIVATE);
        appPrefs = context.getSharedPreferences(AppUtils.getString(context, R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AppConfig2 from the stored strings on every call and caches nothing, so the
     * next load sees a committed save.
     */
    public AppConfig2 loadSettings() {
        // Each getString defaults to null, so a key that was never saved, or was saved as null,
        // leaves the matching field null. Each setter returns the config so the calls chain, and
        // the last one, setCategory, yields the object assigned to config. For example, before the
        // first saveSettings, every field from adsCompany through category comes back null.
        AppConfig2 config = new AppConfig2().setAdsCompany(appPrefs.getString(
                AppConstants.AdKeys.adsCompany, null)).setFullScreen(appPrefs.getString(
                AppConstants.AdKeys.fullScreen, null)).setAdmobBanner1(appPrefs.getString(
                AppConstants.AdKeys.admobBanner1, null)).setAdmobBanner2(appPrefs.getString(
                AppConstants.AdKeys.admobBanner2, null)).setAdmobBanner3(appPrefs.getString(
                AppConstants.AdKeys.admobBanner3, null)).setAdmobBanner4(appPrefs.getString(
                AppConstants.AdKeys.admobBanner4, null)).setAdmobBanner5(appPrefs.getString(
                AppConstants.AdKeys.admobBanner5, null)).setAdmobNative1(appPrefs.getString(
                AppConstants.AdKeys.admobNative1, null)).setAdmobNative2(appPrefs.getString(
                AppConstants.AdKeys.admobNative2, null)).setAdmobNative3(appPrefs.getString(
                AppConstants.AdKeys.admobNative3, null)).setAdmobNative4(appPrefs.getString(
                AppConstants.AdKeys.admobNative4, null)).setAdmobNative5(appPrefs.getString(
                AppConstants.AdKeys.admobNative5, null)).setAdmobInterstitial1(appPrefs.getString(
                AppConstants.AdKeys.admobInterstitial1, null)).setAdmobInterstitial2(appPrefs.getString(
                AppConstants.AdKeys.admobInterstitial2, null)).setAdmobInterstitial3(appPrefs.getString(
                AppConstants.AdKeys.admobInterstitial3, null)).setAdmobInterstitial4(appPrefs.getString(
                AppConstants.AdKeys.admobInterstitial4, null)).setAdmobInterstitial5(appPrefs.getString(
                AppConstants.AdKeys.admobInterstitial5, null)).setAdmobOpenAds(appPrefs.getString(
                AppConstants.AdKeys.admobOpenAds, null)).setFacebookBanner(appPrefs.getString(
                AppConstants.AdKeys.facebookBanner, null)).setFacebookNative(appPrefs.getString(
                AppConstants.AdKeys.facebookNative, null)).setFacebookInterstitial(appPrefs.getString(
                AppConstants.AdKeys.facebookInterstitial, null)).setMoreApp(appPrefs.getString(
                AppConstants.AdKeys.moreApp, null)).setMoreAppUrl(appPrefs.getString(
                AppConstants.AdKeys.moreAppUrl, null)).setVersionCode(appPrefs.getString(
                AppConstants.AdKeys.versionCode, null)).setVersionUpdateHeadline(appPrefs.getString(
                AppConstants.AdKeys.versionUpdateHeadline, null)).setVersionUpdateSize(appPrefs.getString(
                AppConstants.AdKeys.versionUpdateSize, null)).setVersionUpdateDescription(appPrefs.getString(
                AppConstants.AdKeys.versionUpdateDescription, null)).setVersionUpdateUrl(appPrefs.getString(
                AppConstants.AdKeys.versionUpdateUrl, null)).setStartApp(appPrefs.getString(
                AppConstants.AdKeys.startApp, null)).setAppBrainBanner(appPrefs.getString(
                AppConstants.AdKeys.appBrainBanner, null)).setAppBrainInterstitial(appPrefs.getString(
                AppConstants.AdKeys.appBrainInterstitial, null)).setBanner1(appPrefs.getString(
                AppConstants.AdKeys.banner1, null)).setBanner2(appPrefs.getString(
                AppConstants.AdKeys.banner2, null)).setBanner3(appPrefs.getString(
                AppConstants.AdKeys.banner3, null)).setBanner4(appPrefs.getString(
                AppConstants.AdKeys.banner4, null)).setBanner5(appPrefs.getString(
                AppConstants.AdKeys.banner5, null)).setNative1(appPrefs.getString(
                AppConstants.AdKeys.native1, null)).setNative2(appPrefs.getString(
                AppConstants.AdKeys.native2, null)).setNative3(appPrefs.getString(
                AppConstants.AdKeys.native3, null)).setNative4(appPrefs.getString(
                AppConstants.AdKeys.native4, null)).setNative5(appPrefs.getString(
                AppConstants.AdKeys.native5, null)).setInterstitial1(appPrefs.getString(
                AppConstants.AdKeys.interstitial1, null)).setInterstitial2(appPrefs.getString(
                AppConstants.AdKeys.interstitial2, null)).setInterstitial3(appPrefs.getString(
                AppConstants.AdKeys.interstitial3, null)).setInterstitial4(appPrefs.getString(
                AppConstants.AdKeys.interstitial4, null)).setInterstitial5(appPrefs.getString(
                AppConstants.AdKeys.interstitial5, null)).setOneSignalId(appPrefs.getString(
                AppConstants.AdKeys.oneSignalId, null)).setVideoCallUrl(appPrefs.getString(
                AppConstants.AdKeys.videoCallUrl, null)).setAdmobFullNative(appPrefs.getString(
                AppConstants.AdKeys.admobFullNative, null)).setInterstitial(appPrefs.getString(
                AppConstants.AdKeys.interstitial, null)).setCategory(appPrefs.getString(
                AppConstants.AdKeys.category, null));
        // The returned object is separate from the stored preferences, so changes to it have no
        // effect until it is passed to saveSettings.
        return config;
    }

    /**
     * Writes every field of config, as one batch in a single editor, to the same keys that
     * loadSettings reads.
     */
    public void saveSettings(AppConfig2 config) {
        // The puts below are only staged in this editor and reach memory and the file together at
        // commit. If config is null, the first getter throws and nothing is written.
        SharedPreferences.Editor editor = appPrefs.edit();
        // Passing null to putString removes the key, so a null field is stored as absent and loads
        // back as null.
        editor.putString(AppConstants.AdKeys.adsCompany, config.getAdsCompany());
        editor.putString(AppConstants.AdKeys.fullScreen, config.getFullScreen());
        editor.putString(AppConstants.AdKeys.admobBanner1, config.getAdmobBanner1());
        editor.putString(AppConstants.AdKeys.admobBanner2, config.getAdmobBanner2());
        editor.putString(AppConstants.AdKeys.admobBanner3, config.getAdmobBanner3());
        editor.putString(AppConstants.AdKeys.admobBanner4, config.getAdmobBanner4());
        editor.putString(AppConstants.AdKeys.admobBanner5, config.getAdmobBanner5());
        editor.putString(AppConstants.AdKeys.admobNative1, config.getAdmobNative1());
        editor.putString(AppConstants.AdKeys.admobNative2, config.getAdmobNative2());
        editor.putString(AppConstants.AdKeys.admobNative3, config.getAdmobNative3());
        editor.putString(AppConstants.AdKeys.admobNative4, config.getAdmobNative4());
        editor.putString(AppConstants.AdKeys.admobNative5, config.getAdmobNative5());
        editor.putString(AppConstants.AdKeys.admobInterstitial1, config.getAdmobInterstitial1());
        editor.putString(AppConstants.AdKeys.admobInterstitial2, config.getAdmobInterstitial2());
        editor.putString(AppConstants.AdKeys.admobInterstitial3, config.getAdmobInterstitial3());
        editor.putString(AppConstants.AdKeys.admobInterstitial4, config.getAdmobInterstitial4());
        editor.putString(AppConstants.AdKeys.admobInterstitial5, config.getAdmobInterstitial5());
        editor.putString(AppConstants.AdKeys.admobOpenAds, config.getAdmobOpenAds());
        editor.putString(AppConstants.AdKeys.facebookBanner, config.getFacebookBanner());
        editor.putString(AppConstants.AdKeys.facebookNative, config.getFacebookNative());
        editor.putString(AppConstants.AdKeys.facebookInterstitial, config.getFacebookInterstitial());
        editor.putString(AppConstants.AdKeys.moreApp, config.getMoreApp());
        editor.putString(AppConstants.AdKeys.moreAppUrl, config.getMoreAppUrl());
        // The version code is stored as a string like every other field, so any numeric use must
        // parse it after loading.
        editor.putString(AppConstants.AdKeys.versionCode, config.getVersionCode());
        editor.putString(AppConstants.AdKeys.versionUpdateHeadline, config.getVersionUpdateHeadline());
        editor.putString(AppConstants.AdKeys.versionUpdateSize, config.getVersionUpdateSize());
        editor.putString(AppConstants.AdKeys.versionUpdateDescription, config.getVersionUpdateDescription());
        editor.putString(AppConstants.AdKeys.versionUpdateUrl, config.getVersionUpdateUrl());
        editor.putString(AppConstants.AdKeys.startApp, config.getStartApp());
        editor.putString(AppConstants.AdKeys.appBrainBanner, config.getAppBrainBanner());
        editor.putString(AppConstants.AdKeys.appBrainInterstitial, config.getAppBrainInterstitial());
        editor.putString(AppConstants.AdKeys.banner1, config.getBanner1());
        editor.putString(AppConstants.AdKeys.banner2, config.getBanner2());
        editor.putString(AppConstants.AdKeys.banner3, config.getBanner3());
        editor.putString(AppConstants.AdKeys.banner4, config.getBanner4());
        editor.putString(AppConstants.AdKeys.banner5, config.getBanner5());
        editor.putString(AppConstants.AdKeys.native1, config.getNative1());
        editor.putString(AppConstants.AdKeys.native2, config.getNative2());
        editor.putString(AppConstants.AdKeys.native3, config.getNative3());
        editor.putString(AppConstants.AdKeys.native4, config.getNative4());
        editor.putString(AppConstants.AdKeys.native5, config.getNative5());
        editor.putString(AppConstants.AdKeys.interstitial1, config.getInterstitial1());
        editor.putString(AppConstants.AdKeys.interstitial2, config.getInterstitial2());
        editor.putString(AppConstants.AdKeys.interstitial3, config.getInterstitial3());
        editor.putString(AppConstants.AdKeys.interstitial4, config.getInterstitial4());
        editor.putString(AppConstants.AdKeys.interstitial5, config.getInterstitial5());
        editor.putString(AppConstants.AdKeys.oneSignalId, config.getOneSignalId());
        editor.putString(AppConstants.AdKeys.videoCallUrl, config.getVideoCallUrl());
        editor.putString(AppConstants.AdKeys.admobFullNative, config.getAdmobFullNative());
        editor.putString(AppConstants.AdKeys.interstitial, config.getInterstitial());
        editor.putString(AppConstants.AdKeys.category, config.getCategory());
        // commit blocks the calling thread until the file is written, so a call from the main
        // thread waits on disk.
        editor.commit();
    }

    /**
     * Maps the request onto a RequestLauncher builder. The request type decides the target URL,
     * label and type passed on, while the request's own URL, callbacks, flag and tag go into other
     * builder fields.
     */
    public void sendRequest(ApiRequest request) {
        String url;
        // Stays null unless the request is of type ADID, in which case it becomes the loading
        // string.
        String requestName = null;

        // The name of the POST constant, passed to the builder through setFileName below.
        String httpMethod = AppConstants.HttpMethod.POST.name();
        // Starts as ADID so the comparison below can check the request against it, and keeps that
        // value only when they match.
        AppConstants.RequestType type = AppConstants.RequestType.ADID;
        // Enum constants are single instances, so == matches exactly when the request's method is
        // ADID.
        if (request.getMethod() == type) {
            // ADID requests always go to the fixed jsonUrl, and the URL held by the request is
            // sent separately as the extra value.
            url = AppConstants.ApiUrls.jsonUrl;
            requestName = AppUtils.getString(context, R.string.loading);
        } else {
            // Every other request type, and a null method, gets a null URL, a null label and a
            // null type on the builder.
            url = null;
            type = null;
        }

        // The object from build() is not stored, so this method gives its caller no handle to the
        // launch, and any result must come through the listeners handed over here.
        new RequestLauncher.Builder()
                .setContext(context)
                .setName(requestName)
                .setUrl(url)
                .setFileName(httpMethod)
                .setExtra(request.getUrl())
                .setCallback(request.getCallback())
                .setFlag(request.isEnabled())
                .setFinishListener(request.getErrorHandler())
                .setDownloadListener(request.getParser())
                .setMimeType(request.getTag())
                .setType(type)
                .build();
    }
}
