// Stand-in for the Unity Ads SDK (not served here): no network, never ready, show does nothing.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    private UnityAds() {
    }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void setListener(IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
