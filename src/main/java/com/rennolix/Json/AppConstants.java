/*
 * Groups shared constants in nested classes: string key names, an endpoint address, response
 * codes, a counter, request types and HTTP verbs. Every field is public static and not final, so
 * any code can reassign it and every later reader sees the new value. RequestLauncher compares a
 * parsed response code against ResponseCodes and branches on RequestType to choose between a JSON
 * request and a file download.
 */
package com.rennolix.Json;

public class AppConstants {

    /**
     * A separate field from AdKeys.category, which holds the string "CATEGORY" instead.
     */
    public static String category="test";
    public static String unityGameId="test12";

    /**
     * Each field holds a fixed string name, and several values keep their own spelling, such as
     * "Interstial_1" and "Nativ_1", so a comparison against these keys must use the value exactly
     * as written, not the field name.
     */
    public static class AdKeys {

        public static String versionUpdateDescription = "Version_Update_Description";
        public static String versionUpdateUrl = "Version_Update_Url";

        public static String startApp = "StartApp";
        public static String appBrainBanner = "AppBrain_Banner", appBrainInterstitial = "AppBrain_Interstial";

        public static String banner1 = "Banner_1", banner2 = "Banner_2", banner3 = "Banner_3", banner4 = "Banner_4", banner5 = "Banner_5";
        public static String native1 = "Nativ_1", native2 = "Nativ_2", native3 = "Nativ_3", native4 = "Nativ_4", native5 = "Nativ_5";
        public static String interstitial1 = "Interstial_1", interstitial2 = "Interstial_2", interstitial3 = "Interstial_3", interstitial4 = "Interstial_4", interstitial5 = "Interstial_5";
        public static String oneSignalId = "ONESIGNAL_ID", videoCallUrl = "Video_Call_Url";
        public static String admobFullNative = "Admob_Full_Native", interstitial = "Interstitial", category = "CATEGORY";
        public static String adsCompany = "Ads_Company" , fullScreen = "Full_Screen";

        public static String admobBanner1 = "Admob_Banner_1", admobBanner2 = "Admob_Banner_2", admobBanner3 = "Admob_Banner_3", admobBanner4 = "Admob_Banner_4", admobBanner5 = "Admob_Banner_5";
        public static String admobNative1 = "Admob_Native_1", admobNative2 = "Admob_Native_2", admobNative3 = "Admob_Native_3", admobNative4 = "Admob_Native_4", admobNative5 = "Admob_Native_5";
        public static String admobInterstitial1 = "Admob_Interstitial_1", admobInterstitial2 = "Admob_Interstitial_2"
                , admobInterstitial3 = "Admob_Interstitial_3", admobInterstitial4 = "Admob_Interstitial_4", admobInterstitial5 = "Admob_Interstitial_5";
        public static String admobOpenAds = "Admob_OpenAds";
        public static String facebookBanner = "Facebook_Banner", facebookNative = "Facebook_Nativ", facebookInterstitial = "Facebook_Interstitial";
        public static String moreApp = "More_App" , moreAppUrl = "More_App_Url";
        public static String versionCode="Version_Code",versionUpdateHeadline="Version_Update_Headline",versionUpdateSize="Version_Update_Size";
    }

    public static class ApiUrls {
        public static String jsonUrl = "https://backend.example/Ads/New_Update/Json.php";

    }

    /**
     * RequestLauncher compares these strings with equalsIgnoreCase against the code read from a
     * parsed response: "202" leads to onSuccess, while "206" and any other code lead to onError
     * with the response message.
     */
    public static class ResponseCodes {
        public static String code202 = "202";
        public static String code206 = "206";
    }


    public static class Counter {
        /**
         * Process-wide counter that starts at 0 and is shared by every caller; it returns to 0
         * only when assigned or when the process restarts.
         */
        public  static int count =0;
    }
    /**
     * RequestLauncher tests only two of these values: DOWNLOAD sends the request to the file
     * downloader, and ADID is the one type whose JSON reply is parsed; every other type takes the
     * JSON path and ends in onError.
     */
    public enum RequestType {
        HOME,
        PREMIUM_WALLPAPERS,
        TOP_DOWNLOADABLE_WALLPAPERS,
        CATEGORY,
        CATEGORY_WALLPAPERS,
        APPLIST,
        PACKEGE,
        ADID,
        COMMENTS,
        GETREFFRAL,
        GETTRANSECTION,
        ADD_COMMENTS,
        FAVOURITES,
        ADD_FAVOURITES,
        DELETE_FAVOURITES,
        DOWNLOAD,
        REGISTER,
        LOGIN,
        UPDATE_PROFILE,
        FORGOT,SEARCH,
        UPDATE_COINS,REGISTER_REDEEM_USER,
    }
    /**
     * The request task takes its verb as a plain String, which it receives through the builder's
     * file name.
     */
    public enum HttpMethod {
        GET,
        POST
    }
}
