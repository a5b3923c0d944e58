/*
 * Registers a Unity Ads listener whose four callbacks have empty bodies, so ready, start, finish
 * and error events reach the app and are dropped.
 */
package com.rennolix.Json;

import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsSetup {

    public static void registerAdsListener(Context context) {
        UnityAds.addListener(new EmptyAdsListener());
    }

    /**
     * Each registerAdsListener call passes a new instance, as nothing here keeps or reuses one.
     */
    private static class EmptyAdsListener implements IUnityAdsListener{

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
}
