/*
 * Holds one string per setting, and every field is null until it is set. Each setter returns this,
 * so a config can be filled in one chained expression. Each getter returns the stored text with no
 * parsing, defaults or checks. Many fields have extra getters under other names that read the same
 * field, so a value set once is seen under every one of its names. SettingsStore saves and loads
 * instances of this class.
 */
package com.rennolix.Json;

/**
 * The stored ad and update settings, one field per AppConstants.AdKeys key. The screens read some
 * values under their own names; those getters return the same field.
 */
public class AppConfig2 {

    private String adsCompany;
    private String fullScreen;
    private String admobBanner1;
    private String admobBanner2;
    private String admobBanner3;
    private String admobBanner4;
    private String admobBanner5;
    private String admobNative1;
    private String admobNative2;
    private String admobNative3;
    private String admobNative4;
    private String admobNative5;
    private String admobInterstitial1;
    private String admobInterstitial2;
    private String admobInterstitial3;
    private String admobInterstitial4;
    private String admobInterstitial5;
    private String admobOpenAds;
    private String facebookBanner;
    private String facebookNative;
    private String facebookInterstitial;
    private String moreApp;
    private String moreAppUrl;
    private String versionCode;
    private String versionUpdateHeadline;
    private String versionUpdateSize;
    private String versionUpdateDescription;
    private String versionUpdateUrl;
    private String startApp;
    private String appBrainBanner;
    private String appBrainInterstitial;
    /**
     * banner1 to banner5, native1 to native5 and interstitial1 to interstitial5 are stored apart
     * from the admob-prefixed fields of the same numbers; no field is shared between the two sets.
     */
    private String banner1;
    private String banner2;
    private String banner3;
    private String banner4;
    private String banner5;
    private String native1;
    private String native2;
    private String native3;
    private String native4;
    private String native5;
    private String interstitial1;
    private String interstitial2;
    private String interstitial3;
    private String interstitial4;
    private String interstitial5;
    private String oneSignalId;
    private String videoCallUrl;
    private String admobFullNative;
    /**
     * This field is separate from interstitial1 to interstitial5 and from admobInterstitial1 to
     * admobInterstitial5, with its own setter.
     */
    private String interstitial;
    private String category;

    /**
     * A null argument is stored as it is, and every getter of that field then returns null. Each
     * setter needs a getter named get plus the same suffix, because ConfigStoreTest calls that
     * getter for every set method; a setter without one makes the test throw
     * NoSuchMethodException.
     */
    public AppConfig2 setAdsCompany(String adsCompany) { this.adsCompany = adsCompany; return this; }
    public String getAdsCompany() { return adsCompany; }
    /**
     * getAdStatus, getAdsDisabled and getAdsRemoved all return adsCompany, the same value as
     * getAdsCompany, so the four can never disagree.
     */
    public String getAdStatus() { return adsCompany; }
    public String getAdsDisabled() { return adsCompany; }
    public String getAdsRemoved() { return adsCompany; }
    public AppConfig2 setFullScreen(String fullScreen) { this.fullScreen = fullScreen; return this; }
    public String getFullScreen() { return fullScreen; }
    /**
     * This name differs from getFullScreen only in the case of one letter, and both read
     * fullScreen.
     */
    public String getFullscreen() { return fullScreen; }
    public AppConfig2 setAdmobBanner1(String admobBanner1) { this.admobBanner1 = admobBanner1; return this; }
    public String getAdmobBanner1() { return admobBanner1; }
    /**
     * getAdMobBannerId and getAdmobBannerId both read admobBanner1, the first slot. Banner slots 2
     * to 5 are reached only through their numbered getters.
     */
    public String getAdMobBannerId() { return admobBanner1; }
    public String getAdmobBannerId() { return admobBanner1; }
    public AppConfig2 setAdmobBanner2(String admobBanner2) { this.admobBanner2 = admobBanner2; return this; }
    public String getAdmobBanner2() { return admobBanner2; }
    public AppConfig2 setAdmobBanner3(String admobBanner3) { this.admobBanner3 = admobBanner3; return this; }
    public String getAdmobBanner3() { return admobBanner3; }
    public AppConfig2 setAdmobBanner4(String admobBanner4) { this.admobBanner4 = admobBanner4; return this; }
    public String getAdmobBanner4() { return admobBanner4; }
    public AppConfig2 setAdmobBanner5(String admobBanner5) { this.admobBanner5 = admobBanner5; return this; }
    public String getAdmobBanner5() { return admobBanner5; }
    public AppConfig2 setAdmobNative1(String admobNative1) { this.admobNative1 = admobNative1; return this; }
    public String getAdmobNative1() { return admobNative1; }
    /**
     * Only the first native slot has this Id alias; slots 2 to 5 have numbered getters only.
     */
    public String getAdmobNativeId() { return admobNative1; }
    public AppConfig2 setAdmobNative2(String admobNative2) { this.admobNative2 = admobNative2; return this; }
    public String getAdmobNative2() { return admobNative2; }
    public AppConfig2 setAdmobNative3(String admobNative3) { this.admobNative3 = admobNative3; return this; }
    public String getAdmobNative3() { return admobNative3; }
    public AppConfig2 setAdmobNative4(String admobNative4) { this.admobNative4 = admobNative4; return this; }
    public String getAdmobNative4() { return admobNative4; }
    public AppConfig2 setAdmobNative5(String admobNative5) { this.admobNative5 = admobNative5; return this; }
    public String getAdmobNative5() { return admobNative5; }
    public AppConfig2 setAdmobInterstitial1(String admobInterstitial1) { this.admobInterstitial1 = admobInterstitial1; return this; }
    public String getAdmobInterstitial1() { return admobInterstitial1; }
    /**
     * getInterstitialId1 to getInterstitialId4 read admobInterstitial1 to admobInterstitial4 in
     * turn. Slot 5 has no such alias.
     */
    public String getInterstitialId1() { return admobInterstitial1; }
    public AppConfig2 setAdmobInterstitial2(String admobInterstitial2) { this.admobInterstitial2 = admobInterstitial2; return this; }
    public String getAdmobInterstitial2() { return admobInterstitial2; }
    public String getInterstitialId2() { return admobInterstitial2; }
    public AppConfig2 setAdmobInterstitial3(String admobInterstitial3) { this.admobInterstitial3 = admobInterstitial3; return this; }
    public String getAdmobInterstitial3() { return admobInterstitial3; }
    public String getInterstitialId3() { return admobInterstitial3; }
    public AppConfig2 setAdmobInterstitial4(String admobInterstitial4) { this.admobInterstitial4 = admobInterstitial4; return this; }
    public String getAdmobInterstitial4() { return admobInterstitial4; }
    public String getInterstitialId4() { return admobInterstitial4; }
    public AppConfig2 setAdmobInterstitial5(String admobInterstitial5) { this.admobInterstitial5 = admobInterstitial5; return this; }
    public String getAdmobInterstitial5() { return admobInterstitial5; }
    public AppConfig2 setAdmobOpenAds(String admobOpenAds) { this.admobOpenAds = admobOpenAds; return this; }
    public String getAdmobOpenAds() { return admobOpenAds; }
    public AppConfig2 setFacebookBanner(String facebookBanner) { this.facebookBanner = facebookBanner; return this; }
    public String getFacebookBanner() { return facebookBanner; }
    /**
     * getFacebookBannerId and getFacebookPlacementId both return facebookBanner. The native and
     * interstitial fields below each have one Id alias of their own.
     */
    public String getFacebookBannerId() { return facebookBanner; }
    public String getFacebookPlacementId() { return facebookBanner; }
    public AppConfig2 setFacebookNative(String facebookNative) { this.facebookNative = facebookNative; return this; }
    public String getFacebookNative() { return facebookNative; }
    public String getFacebookNativeId() { return facebookNative; }
    public AppConfig2 setFacebookInterstitial(String facebookInterstitial) { this.facebookInterstitial = facebookInterstitial; return this; }
    public String getFacebookInterstitial() { return facebookInterstitial; }
    public String getFacebookInterstitialId() { return facebookInterstitial; }
    public AppConfig2 setMoreApp(String moreApp) { this.moreApp = moreApp; return this; }
    public String getMoreApp() { return moreApp; }
    /**
     * getMoreAppsText reads moreApp and getMoreAppsUrl reads moreAppUrl. Each differs from the
     * plain getter only by the added s.
     */
    public String getMoreAppsText() { return moreApp; }
    public AppConfig2 setMoreAppUrl(String moreAppUrl) { this.moreAppUrl = moreAppUrl; return this; }
    public String getMoreAppUrl() { return moreAppUrl; }
    public String getMoreAppsUrl() { return moreAppUrl; }
    public AppConfig2 setVersionCode(String versionCode) { this.versionCode = versionCode; return this; }
    public String getVersionCode() { return versionCode; }
    /**
     * getUpdateType and getUpdateMode both return versionCode, the same text as getVersionCode. It
     * stays a string here and is never parsed as a number.
     */
    public String getUpdateType() { return versionCode; }
    public String getUpdateMode() { return versionCode; }
    public AppConfig2 setVersionUpdateHeadline(String versionUpdateHeadline) { this.versionUpdateHeadline = versionUpdateHeadline; return this; }
    public String getVersionUpdateHeadline() { return versionUpdateHeadline; }
    /**
     * getUpdatedAppName, getUpdateVersion and getUpdateAppName all read versionUpdateHeadline.
     * getUpdateVersion returns this headline field, not versionCode.
     */
    public String getUpdatedAppName() { return versionUpdateHeadline; }
    public String getUpdateVersion() { return versionUpdateHeadline; }
    public String getUpdateAppName() { return versionUpdateHeadline; }
    public AppConfig2 setVersionUpdateSize(String versionUpdateSize) { this.versionUpdateSize = versionUpdateSize; return this; }
    public String getVersionUpdateSize() { return versionUpdateSize; }
    /**
     * getAppSize and getUpdateSize both read versionUpdateSize.
     */
    public String getAppSize() { return versionUpdateSize; }
    public String getUpdateSize() { return versionUpdateSize; }
    public AppConfig2 setVersionUpdateDescription(String versionUpdateDescription) { this.versionUpdateDescription = versionUpdateDescription; return this; }
    public String getVersionUpdateDescription() { return versionUpdateDescription; }
    /**
     * getAppDescription and getUpdateDescription both read versionUpdateDescription.
     */
    public String getAppDescription() { return versionUpdateDescription; }
    public String getUpdateDescription() { return versionUpdateDescription; }
    public AppConfig2 setVersionUpdateUrl(String versionUpdateUrl) { this.versionUpdateUrl = versionUpdateUrl; return this; }
    public String getVersionUpdateUrl() { return versionUpdateUrl; }
    /**
     * getUpdateUrl reads the same field as getVersionUpdateUrl.
     */
    public String getUpdateUrl() { return versionUpdateUrl; }
    public AppConfig2 setStartApp(String startApp) { this.startApp = startApp; return this; }
    public String getStartApp() { return startApp; }
    /**
     * getStartAppId reads the same field as getStartApp.
     */
    public String getStartAppId() { return startApp; }
    public AppConfig2 setAppBrainBanner(String appBrainBanner) { this.appBrainBanner = appBrainBanner; return this; }
    public String getAppBrainBanner() { return appBrainBanner; }
    /**
     * Each of the two appBrain fields has one Id alias that reads that same field.
     */
    public String getAppBrainBannerId() { return appBrainBanner; }
    public AppConfig2 setAppBrainInterstitial(String appBrainInterstitial) { this.appBrainInterstitial = appBrainInterstitial; return this; }
    public String getAppBrainInterstitial() { return appBrainInterstitial; }
    public String getAppBrainInterstitialId() { return appBrainInterstitial; }
    public AppConfig2 setBanner1(String banner1) { this.banner1 = banner1; return this; }
    public String getBanner1() { return banner1; }
    /**
     * getBannerType, getBannerAdType and getBannerNetwork all return banner1. Banners 2 to 5 have
     * only their numbered getters.
     */
    public String getBannerType() { return banner1; }
    public String getBannerAdType() { return banner1; }
    public String getBannerNetwork() { return banner1; }
    public AppConfig2 setBanner2(String banner2) { this.banner2 = banner2; return this; }
    public String getBanner2() { return banner2; }
    public AppConfig2 setBanner3(String banner3) { this.banner3 = banner3; return this; }
    public String getBanner3() { return banner3; }
    public AppConfig2 setBanner4(String banner4) { this.banner4 = banner4; return this; }
    public String getBanner4() { return banner4; }
    public AppConfig2 setBanner5(String banner5) { this.banner5 = banner5; return this; }
    public String getBanner5() { return banner5; }
    public AppConfig2 setNative1(String native1) { this.native1 = native1; return this; }
    public String getNative1() { return native1; }
    /**
     * getNativeAdType and getNativeNetwork both return native1. Native slots 2 to 5 have no
     * aliases.
     */
    public String getNativeAdType() { return native1; }
    public String getNativeNetwork() { return native1; }
    public AppConfig2 setNative2(String native2) { this.native2 = native2; return this; }
    public String getNative2() { return native2; }
    public AppConfig2 setNative3(String native3) { this.native3 = native3; return this; }
    public String getNative3() { return native3; }
    public AppConfig2 setNative4(String native4) { this.native4 = native4; return this; }
    public String getNative4() { return native4; }
    public AppConfig2 setNative5(String native5) { this.native5 = native5; return this; }
    public String getNative5() { return native5; }
    public AppConfig2 setInterstitial1(String interstitial1) { this.interstitial1 = interstitial1; return this; }
    public String getInterstitial1() { return interstitial1; }
    /**
     * getInterstitialType, getInterstitialAdType and getInterstitialNetwork all return
     * interstitial1, not the unnumbered interstitial field.
     */
    public String getInterstitialType() { return interstitial1; }
    public String getInterstitialAdType() { return interstitial1; }
    public String getInterstitialNetwork() { return interstitial1; }
    public AppConfig2 setInterstitial2(String interstitial2) { this.interstitial2 = interstitial2; return this; }
    public String getInterstitial2() { return interstitial2; }
    public AppConfig2 setInterstitial3(String interstitial3) { this.interstitial3 = interstitial3; return this; }
    public String getInterstitial3() { return interstitial3; }
    public AppConfig2 setInterstitial4(String interstitial4) { this.interstitial4 = interstitial4; return this; }
    public String getInterstitial4() { return interstitial4; }
    public AppConfig2 setInterstitial5(String interstitial5) { this.interstitial5 = interstitial5; return this; }
    public String getInterstitial5() { return interstitial5; }
    public AppConfig2 setOneSignalId(String oneSignalId) { this.oneSignalId = oneSignalId; return this; }
    public String getOneSignalId() { return oneSignalId; }
    /**
     * getOneSignalAppId reads the same field as getOneSignalId.
     */
    public String getOneSignalAppId() { return oneSignalId; }
    public AppConfig2 setVideoCallUrl(String videoCallUrl) { this.videoCallUrl = videoCallUrl; return this; }
    public String getVideoCallUrl() { return videoCallUrl; }
    public AppConfig2 setAdmobFullNative(String admobFullNative) { this.admobFullNative = admobFullNative; return this; }
    public String getAdmobFullNative() { return admobFullNative; }
    public AppConfig2 setInterstitial(String interstitial) { this.interstitial = interstitial; return this; }
    public String getInterstitial() { return interstitial; }
    /**
     * getUnityGameId returns the interstitial field, so setInterstitial changes what both this
     * getter and getInterstitial return.
     */
    public String getUnityGameId() { return interstitial; }
    public AppConfig2 setCategory(String category) { this.category = category; return this; }
    public String getCategory() { return category; }
}
