/*
 * Carries one ad and app-update configuration entry from the server reply. Gson maps each JSON key
 * named in @SerializedName onto a String field, and the getters hand the values out as raw
 * strings, with no parsing or checks. Because the class is Parcelable, writeToParcel and the
 * Parcel constructor pass the same 53 fields through a Parcel one after another. Those two lists
 * must keep the same order and length, because a Parcel is read back by position, not by name.
 */
package com.rennolix.Json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("Ads_Company")
    @Expose
    private String adsCompany;
    /**
     * Kept as text, not a boolean. The splash screen compares it with "true" exactly, so "True" or
     * "1" count as not live.
     */
    @SerializedName("Live")
    @Expose
    private String live;
    /**
     * id and appName go through the Parcel like every other field, but this class offers no getter
     * for them.
     */
    @SerializedName("App_Name")
    @Expose
    private String appName;
    @SerializedName("Full_Screen")
    @Expose
    private String fullScreen;
    /**
     * The Admob banner, native and interstitial keys are numbered 1 to 5 in the JSON, and each
     * number maps to its own field and getter.
     */
    @SerializedName("Admob_Banner_1")
    @Expose
    private String admobBanner1;
    @SerializedName("Admob_Banner_2")
    @Expose
    private String admobBanner2;
    @SerializedName("Admob_Banner_3")
    @Expose
    private String admobBanner3;
    @SerializedName("Admob_Banner_4")
    @Expose
    private String admobBanner4;
    @SerializedName("Admob_Banner_5")
    @Expose
    private String admobBanner5;
    @SerializedName("Admob_Native_1")
    @Expose
    private String admobNative1;
    @SerializedName("Admob_Native_2")
    @Expose
    private String admobNative2;
    @SerializedName("Admob_Native_3")
    @Expose
    private String admobNative3;
    @SerializedName("Admob_Native_4")
    @Expose
    private String admobNative4;
    @SerializedName("Admob_Native_5")
    @Expose
    private String admobNative5;
    @SerializedName("Admob_Interstitial_1")
    @Expose
    private String admobInterstitial1;
    @SerializedName("Admob_Interstitial_2")
    @Expose
    private String admobInterstitial2;
    @SerializedName("Admob_Interstitial_3")
    @Expose
    private String admobInterstitial3;
    @SerializedName("Admob_Interstitial_4")
    @Expose
    private String admobInterstitial4;
    @SerializedName("Admob_Interstitial_5")
    @Expose
    private String admobInterstitial5;
    @SerializedName("Admob_OpenAds")
    @Expose
    private String admobOpenAds;
    @SerializedName("Facebook_Banner")
    @Expose
    private String facebookBanner;
    /**
     * The JSON key is spelled "Facebook_Nativ". The key string, not the field name, has to match
     * the server reply, so renaming the field keeps the mapping but editing the key breaks it.
     */
    @SerializedName("Facebook_Nativ")
    @Expose
    private String facebookNative;
    @SerializedName("Facebook_Interstitial")
    @Expose
    private String facebookInterstitial;
    @SerializedName("More_App")
    @Expose
    private String moreApp;
    @SerializedName("More_App_Url")
    @Expose
    private String moreAppUrl;
    /**
     * Version data arrives as text too; versionCode is not parsed into a number here.
     */
    @SerializedName("Version_Code")
    @Expose
    private String versionCode;
    @SerializedName("Version_Update_Headline")
    @Expose
    private String versionUpdateHeadline;
    @SerializedName("Version_Update_Size")
    @Expose
    private String versionUpdateSize;
    @SerializedName("Version_Update_Description")
    @Expose
    private String versionUpdateDescription;
    @SerializedName("Version_Update_Url")
    @Expose
    private String versionUpdateUrl;
    @SerializedName("StartApp")
    @Expose
    private String startApp;

    @SerializedName("AppBrain_Banner")
    @Expose
    private String appBrainBanner;
    /**
     * "AppBrain_Interstial" is the key as the server sends it, while the field name uses the full
     * spelling.
     */
    @SerializedName("AppBrain_Interstial")
    @Expose
    private String appBrainInterstitial;

    /**
     * The unprefixed Banner_, Nativ_ and Interstial_ keys form a second set of five numbered ids
     * each, separate from the Admob ones above. The splash screen copies them into settings under
     * the same names.
     */
    @SerializedName("Banner_1")
    @Expose
    private String banner1;

    @SerializedName("Banner_2")
    @Expose
    private String banner2;

    @SerializedName("Banner_3")
    @Expose
    private String banner3;

    @SerializedName("Banner_4")
    @Expose
    private String banner4;
    @SerializedName("Banner_5")
    @Expose
    private String banner5;

    @SerializedName("Nativ_1")
    @Expose
    private String native1;
    @SerializedName("Nativ_2")
    @Expose
    private String native2;
    @SerializedName("Nativ_3")
    @Expose
    private String native3;
    @SerializedName("Nativ_4")
    @Expose
    private String native4;
    @SerializedName("Nativ_5")
    @Expose
    private String native5;

    /**
     * The keys are spelled "Interstial_1" to "Interstial_5", while the fields are named
     * interstitial1 to interstitial5.
     */
    @SerializedName("Interstial_1")
    @Expose
    private String interstitial1;
    @SerializedName("Interstial_2")
    @Expose
    private String interstitial2;
    @SerializedName("Interstial_3")
    @Expose
    private String interstitial3;
    @SerializedName("Interstial_4")
    @Expose
    private String interstitial4;
    @SerializedName("Interstial_5")
    @Expose
    private String interstitial5;

    /**
     * "ONESIGNAL_ID" is upper case in the JSON, and Gson matches key names case-sensitively.
     */
    @SerializedName("ONESIGNAL_ID")
    @Expose
    private String oneSignalId;

    @SerializedName("Video_Call_Url")
    @Expose
    private String videoCallUrl;
    @SerializedName("Admob_Full_Native")
    @Expose
    private String admobFullNative;
    /**
     * The single "Interstitial" key, without a number, is a different field from interstitial1 to
     * interstitial5 despite the similar name.
     */
    @SerializedName("Interstitial")
    @Expose
    private String interstitial;





    /**
     * Android rebuilds AppConfig objects through this CREATOR when reading a Parcel, for example
     * through ApiResponse's readList with this class's loader.
     */
    public static final Parcelable.Creator<com.rennolix.Json.AppConfig> CREATOR = new Parcelable.Creator<com.rennolix.Json.AppConfig>() {
        @Override
        public com.rennolix.Json.AppConfig createFromParcel(Parcel in) {
            return new com.rennolix.Json.AppConfig(in);
        }
        @Override
        public com.rennolix.Json.AppConfig[] newArray(int size) {
            // Returns a sized array with null slots, as Parcelable.Creator requires.
            return new com.rennolix.Json.AppConfig[size];
        }
    };

    /**
     * Reads the 53 values in exactly the order writeToParcel wrote them, with id first and
     * interstitial last. Each readValue returns the String or null that was written, so missing
     * keys are still null after a round trip.
     */
    protected AppConfig(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.adsCompany = ((String) in.readValue((String.class.getClassLoader())));
        // Example of the order rule: if a new field were written right after live but read right
        // after appName, appName would receive the new value, and every later field would shift by
        // one slot.
        this.live = ((String) in.readValue((String.class.getClassLoader())));
        this.appName = ((String) in.readValue((String.class.getClassLoader())));
        this.fullScreen = ((String) in.readValue((String.class.getClassLoader())));
        this.admobBanner1 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobBanner2 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobBanner3 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobBanner4 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobBanner5 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobNative1 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobNative2 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobNative3 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobNative4 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobNative5 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobInterstitial1 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobInterstitial2 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobInterstitial3 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobInterstitial4 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobInterstitial5 = ((String) in.readValue((String.class.getClassLoader())));
        this.admobOpenAds = ((String) in.readValue((String.class.getClassLoader())));
        this.facebookBanner = ((String) in.readValue((String.class.getClassLoader())));
        this.facebookNative = ((String) in.readValue((String.class.getClassLoader())));
        this.facebookInterstitial = ((String) in.readValue((String.class.getClassLoader())));
        this.moreApp = ((String) in.readValue((String.class.getClassLoader())));
        this.moreAppUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.versionCode = ((String) in.readValue((String.class.getClassLoader())));
        this.versionUpdateHeadline = ((String) in.readValue((String.class.getClassLoader())));
        this.versionUpdateSize = ((String) in.readValue((String.class.getClassLoader())));
        this.versionUpdateDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.versionUpdateUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.startApp = ((String) in.readValue((String.class.getClassLoader())));
        this.appBrainBanner = ((String) in.readValue((String.class.getClassLoader())));
        this.appBrainInterstitial = ((String) in.readValue((String.class.getClassLoader())));
        this.banner1 = ((String) in.readValue((String.class.getClassLoader())));
        this.banner2 = ((String) in.readValue((String.class.getClassLoader())));
        this.banner3 = ((String) in.readValue((String.class.getClassLoader())));
        this.banner4 = ((String) in.readValue((String.class.getClassLoader())));
        this.banner5 = ((String) in.readValue((String.class.getClassLoader())));
        this.native1 = ((String) in.readValue((String.class.getClassLoader())));
        this.native2 = ((String) in.readValue((String.class.getClassLoader())));
        this.native3 = ((String) in.readValue((String.class.getClassLoader())));
        this.native4 = ((String) in.readValue((String.class.getClassLoader())));
        this.native5 = ((String) in.readValue((String.class.getClassLoader())));
        this.interstitial1 = ((String) in.readValue((String.class.getClassLoader())));
        this.interstitial2 = ((String) in.readValue((String.class.getClassLoader())));
        this.interstitial3 = ((String) in.readValue((String.class.getClassLoader())));
        this.interstitial4 = ((String) in.readValue((String.class.getClassLoader())));
        this.interstitial5 = ((String) in.readValue((String.class.getClassLoader())));
        this.oneSignalId = ((String) in.readValue((String.class.getClassLoader())));
        this.videoCallUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.admobFullNative = ((String) in.readValue((String.class.getClassLoader())));
        // This last read must match the last write in writeToParcel. A new field has to be added
        // at the same position in both methods.
        this.interstitial = ((String) in.readValue((String.class.getClassLoader())));

    }

    /**
     * Gson uses this constructor to create the object before it fills the fields from JSON, so
     * every field starts as null.
     */
    public AppConfig() {
    }

    /**
     * The getters only return the stored strings, nulls included. They are listed in no particular
     * order and do not follow the field order.
     */
    public String getBanner4() {
        return banner4;
    }

    public String getBanner5() {
        return banner5;
    }

    public String getFacebookBanner() {
        return facebookBanner;
    }

    public String getFacebookInterstitial() {
        return facebookInterstitial;
    }

    public String getFacebookNative() {
        return facebookNative;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    public String getInterstitial1() {
        return interstitial1;
    }

    public String getInterstitial2() {
        return interstitial2;
    }

    public String getInterstitial3() {
        return interstitial3;
    }

    public String getInterstitial4() {
        return interstitial4;
    }

    public String getInterstitial5() {
        return interstitial5;
    }

    /**
     * Returns the unnumbered "Interstitial" value, not one of interstitial1 to interstitial5.
     */
    public String getInterstitial() {
        return interstitial;
    }

    public String getLive() {
        return live;
    }

    public String getMoreApp() {
        return moreApp;
    }

    public String getMoreAppUrl() {
        return moreAppUrl;
    }

    public String getNative1() {
        return native1;
    }

    public String getNative2() {
        return native2;
    }

    public String getNative3() {
        return native3;
    }

    public String getNative4() {
        return native4;
    }

    public String getNative5() {
        return native5;
    }

    public String getOneSignalId() {
        return oneSignalId;
    }

    public String getStartApp() {
        return startApp;
    }

    public String getAdmobBanner1() {
        return admobBanner1;
    }

    /**
     * Returns the version code as text, for example "12", not as an int.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionUpdateDescription() {
        return versionUpdateDescription;
    }

    public String getAdmobBanner2() {
        return admobBanner2;
    }

    public String getVersionUpdateHeadline() {
        return versionUpdateHeadline;
    }

    public String getVersionUpdateSize() {
        return versionUpdateSize;
    }

    public String getAdmobBanner3() {
        return admobBanner3;
    }

    public String getVersionUpdateUrl() {
        return versionUpdateUrl;
    }

    public String getAdmobBanner4() {
        return admobBanner4;
    }

    public String getAdmobBanner5() {
        return admobBanner5;
    }

    /**
     * Returns the "Admob_Full_Native" value, which is separate from the five numbered Admob native
     * ids.
     */
    public String getAdmobFullNative() {
        return admobFullNative;
    }

    public String getVideoCallUrl() {
        return videoCallUrl;
    }

    public String getAdmobInterstitial1() {
        return admobInterstitial1;
    }

    public String getAdmobInterstitial2() {
        return admobInterstitial2;
    }

    public String getAdmobInterstitial3() {
        return admobInterstitial3;
    }

    public String getAdmobInterstitial4() {
        return admobInterstitial4;
    }

    public String getAdmobInterstitial5() {
        return admobInterstitial5;
    }

    public String getAdmobNative1() {
        return admobNative1;
    }

    public String getAdmobNative2() {
        return admobNative2;
    }

    public String getAdmobNative3() {
        return admobNative3;
    }

    public String getAdmobNative4() {
        return admobNative4;
    }

    public String getAdmobNative5() {
        return admobNative5;
    }

    /**
     * Returns the single "Admob_OpenAds" id; there is no numbered set for this one.
     */
    public String getAdmobOpenAds() {
        return admobOpenAds;
    }

    /**
     * Returns the "Ads_Company" value as sent, with no check against known names.
     */
    public String getAdsCompany() {
        return adsCompany;
    }

    public String getAppBrainBanner() {
        return appBrainBanner;
    }

    public String getAppBrainInterstitial() {
        return appBrainInterstitial;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getBanner3() {
        return banner3;
    }
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 53 fields with writeValue, which records a type tag before each value. Null
     * values are therefore carried as well, and readValue turns them back into null. The order
     * here is the contract that the Parcel constructor reads by.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first even though no getter exposes it, so that the constructor's first read
        // lands on it.
        dest.writeValue(id);
        dest.writeValue(adsCompany);
        dest.writeValue(live);
        dest.writeValue(appName);
        dest.writeValue(fullScreen);
        dest.writeValue(admobBanner1);
        dest.writeValue(admobBanner2);
        dest.writeValue(admobBanner3);
        dest.writeValue(admobBanner4);
        dest.writeValue(admobBanner5);
        dest.writeValue(admobNative1);
        dest.writeValue(admobNative2);
        dest.writeValue(admobNative3);
        dest.writeValue(admobNative4);
        dest.writeValue(admobNative5);
        dest.writeValue(admobInterstitial1);
        dest.writeValue(admobInterstitial2);
        dest.writeValue(admobInterstitial3);
        dest.writeValue(admobInterstitial4);
        dest.writeValue(admobInterstitial5);
        dest.writeValue(admobOpenAds);
        dest.writeValue(facebookBanner);
        dest.writeValue(facebookNative);
        dest.writeValue(facebookInterstitial);
        dest.writeValue(moreApp);
        dest.writeValue(moreAppUrl);
        dest.writeValue(versionCode);
        dest.writeValue(versionUpdateHeadline);
        dest.writeValue(versionUpdateSize);
        dest.writeValue(versionUpdateDescription);
        dest.writeValue(versionUpdateUrl);
        dest.writeValue(startApp);
        dest.writeValue(appBrainBanner);
        dest.writeValue(appBrainInterstitial);
        dest.writeValue(banner1);
        dest.writeValue(banner2);
        dest.writeValue(banner3);
        dest.writeValue(banner4);
        dest.writeValue(banner5);
        dest.writeValue(native1);
        dest.writeValue(native2);
        dest.writeValue(native3);
        dest.writeValue(native4);
        dest.writeValue(native5);
        dest.writeValue(interstitial1);
        dest.writeValue(interstitial2);
        dest.writeValue(interstitial3);
        dest.writeValue(interstitial4);
        dest.writeValue(interstitial5);
        dest.writeValue(oneSignalId);
        dest.writeValue(videoCallUrl);
        dest.writeValue(admobFullNative);
        // flags is not consulted; each value is written the same way whatever the caller passes.
        dest.writeValue(interstitial);
        
    }
}
