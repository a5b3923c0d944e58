/*
 * Checks where each button and back press on the app's screens leads, under Robolectric with
 * stored settings. Each test saves an AppConfig2 through SettingsStore before it builds the
 * activity, so the screen reads those values while it is set up. Navigation is checked by taking
 * the activity's next started intent and building that activity through TestSupport.next. The last
 * two tests also cover the version-update dialog and the toast shown when no app handles its link.
 * They also reset the four interstitial holders by reflection, load them, and show them with close
 * callbacks.
 */
package com.rennolix.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rennolix.Downlod_O;
import com.rennolix.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The application context shared by SettingsStore and every activity built here, so a screen
     * opened later sees the settings saved just before it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the ads company and the first interstitial type vary. Banner, native and full-screen
     * are "NO" and the version code is "None", so no update dialog appears unless a caller
     * overrides it on the returned object, as the update test does.
     */
    private AppConfig2 settings(String adsStatus, String interstitialType) {
        return new AppConfig2().setAdsCompany(adsStatus).setInterstitial1(interstitialType).setBanner1("NO").setNative1("NO").setFullScreen("NO")
                .setVersionCode("None").setMoreApp("More apps").setMoreAppUrl("https://play.example/apps")
                .setVersionUpdateHeadline("Version 2").setVersionUpdateSize("12 MB").setVersionUpdateDescription("Fixes")
                .setVersionUpdateUrl("https://play.example/update");
    }

    /**
     * Saving comes first because setup() runs create, start and resume, and the screen reads its
     * settings during those calls.
     */
    private <T extends Activity> T open(Class<T> screen, AppConfig2 settings) {
        new SettingsStore(context).saveSettings(settings);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Takes and removes the oldest started intent, so a second call sees the one after it. It
     * throws a NullPointerException when nothing was started.
     */
    private static void assertOpensUrl(Activity activity, String url) {
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void startScreenGoesOnShowsMoreAppsAndBackOpensTheExitScreen() throws Exception {
        Downloder_S start = open(Downloder_S.class, settings("NO", "NO"));
        start.findViewById(R.id.moreapp_1).performClick();
        assertTrue(TestSupport.texts(start.findViewById(R.id.moreapp_1)).contains("More apps"));
        // Started intents are taken in order, so the view intent from the more-apps click must be
        // taken before TestSupport.next looks for the Downloder_T intent from Go.
        assertOpensUrl(start, "https://play.example/apps");
        start.findViewById(R.id.Go).performClick();
        TestSupport.next(start, Downloder_T.class);
        // Back on the start screen leads to the exit screen Downloder_R instead of closing.
        start.onBackPressed();
        TestSupport.next(start, Downloder_R.class);
    }

    @Test
    public void secondScreenStartsTheMainScreenShowsMoreAppsAndBackOpensTheStartScreen() throws Exception {
        Downloder_T second = open(Downloder_T.class, settings("NO", "NO"));
        // With the banner setting "NO", the banner container stays GONE.
        assertEquals(View.GONE, second.findViewById(R.id.appbrain_banner_2).getVisibility());
        second.findViewById(R.id.moreapp_2).performClick();
        assertOpensUrl(second, "https://play.example/apps");
        second.findViewById(R.id.Start).performClick();
        TestSupport.next(second, Downlod_O.class);
        second.onBackPressed();
        TestSupport.next(second, Downloder_S.class);
    }

    @Test
    public void exitScreenNoReturnsToStartAndYesClosesTheApp() throws Exception {
        Downloder_R exit = open(Downloder_R.class, settings("NO", "NO"));
        assertEquals(View.GONE, exit.findViewById(R.id.appbrain_banner_5).getVisibility());
        exit.findViewById(R.id.noiv).performClick();
        TestSupport.next(exit, Downloder_S.class);
        // No hands over to Downloder_S but leaves the exit screen running; only Yes finishes it.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.yesiv).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void updateDialogShowsTheUpdateAndLeavesForItsUrl() {
        // The version code "Update_First" makes the start screen show the update dialog, filled
        // from the headline, size and description settings.
        Downloder_S start = open(Downloder_S.class, settings("NO", "NO").setVersionCode("Update_First"));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(List.of("Version 2", "12 MB", "Fixes"), List.of(text(update, R.id.UpdatedApp), text(update, R.id.AppSize), text(update, R.id.AppDescription)));
        // Yes both opens the update URL and finishes the start screen.
        update.findViewById(R.id.btn_yes).performClick();
        assertOpensUrl(start, "https://play.example/update");
        assertTrue(start.isFinishing());

        // A Downloder_S with "Update_Second" shows no new dialog, so the latest dialog is still
        // the one from above.
        open(Downloder_S.class, settings("NO", "NO").setVersionCode("Update_Second"));
        assertTrue(ShadowDialog.getLatestDialog() == update);

        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // Each screen with its own update code must then show the toast and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Object[] screen : new Object[][]{{Downloder_S.class, "Update_First"}, {Downloder_T.class, "Update_Second"}, {Downlod_O.class, "Update_Therd"}}) {
            // Clearing toasts stops one from an earlier pass from satisfying this pass's
            // assertion.
            ShadowToast.reset();
            // The cast is unchecked because the screen and code pairs are held as Object[].
            Activity shown = open((Class<? extends Activity>) screen[0], settings("NO", "NO").setVersionCode((String) screen[1]));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
            // The screen class is in the message, so a failing row names its screen.
            assertEquals("no app for the link: " + screen[0], "No app can open the update link", ShadowToast.getTextOfLatestToast());
            assertFalse(shown.isFinishing());
        }
    }

    /**
     * Gives the first text under the view with that id. It throws when the view is hidden or
     * empty, because texts then returns an empty list.
     */
    private static String text(Dialog dialog, int id) {
        return TestSupport.texts(dialog.findViewById(id)).get(0);
    }

    @Test
    public void everyInterstitialSettingLetsEachScreenGoOn() throws Exception {
        // Every interstitial type, including the unknown "Other", must still let Go reach
        // Downloder_T while the ads company is "NO". Ads "YES" with "Admob" is then checked once
        // on its own.
        for (String type : new String[]{"NO", "Admob", "Facebook", "Unity", "Startapp", "AppBrain", "Other"}) {
            Downloder_S start = open(Downloder_S.class, settings("NO", type));
            start.findViewById(R.id.Go).performClick();
            TestSupport.next(start, Downloder_T.class);
        }
        Downloder_S start = open(Downloder_S.class, settings("YES", "Admob"));
        start.findViewById(R.id.Go).performClick();
        TestSupport.next(start, Downloder_T.class);

        // Each pair is an ads company and an interstitial type. For each one, Start must reach
        // Downlod_O and No must reach Downloder_S.
        for (String[] setting : new String[][]{{"YES", "NO"}, {"NO", "Other"}}) {
            Downloder_T second = open(Downloder_T.class, settings(setting[0], setting[1]));
            second.findViewById(R.id.Start).performClick();
            TestSupport.next(second, Downlod_O.class);
            Downloder_R exit = open(Downloder_R.class, settings(setting[0], setting[1]));
            exit.findViewById(R.id.noiv).performClick();
            TestSupport.next(exit, Downloder_S.class);
        }
    }

    @Test
    public void interstitialHoldersUseTheirUnitRetryOnceAndNeverBlockTheCaller() throws Exception {
        // Only the four unit ids are set, one per holder, so each holder's adUnitId shows which
        // setting it read.
        new SettingsStore(context).saveSettings(new AppConfig2().setAdmobInterstitial1("unit-1").setAdmobInterstitial2("unit-2")
                .setAdmobInterstitial3("unit-3").setAdmobInterstitial4("unit-4"));
        // Clearing each holder's static "instance" field makes getInstance build a fresh holder
        // that reads the settings just saved, not one left by another test.
        for (Class<?> holder : new Class<?>[]{InterstitialAdManager.class, InterstitialAdLoader.class, InterstitialAdController.class, InterstitialAdHandler.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        InterstitialAdManager.getInstance().init(context);
        InterstitialAdLoader.getInstance().init(context);
        InterstitialAdController.getInstance().init(context);
        InterstitialAdHandler.getInstance().init(context);
        // Manager, Loader, Controller and Handler read units 1 to 4 in that order.
        assertEquals(List.of("unit-1", "unit-2", "unit-3", "unit-4"), List.of(InterstitialAdManager.getInstance().adUnitId,
                InterstitialAdLoader.getInstance().adUnitId, InterstitialAdController.getInstance().adUnitId, InterstitialAdHandler.getInstance().adUnitId));
        // Running the main looper lets the loads finish. The log counts below are totals over the
        // four holders under the tag "interstitialAd": 8 load starts, 4 "one time load" lines and
        // 4 "no more load" lines.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> loadLog = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("interstitialAd"))
            loadLog.add(item.msg);
        assertEquals(8, loadLog.stream().filter(m -> m.startsWith("is loding")).count());
        assertEquals(4, loadLog.stream().filter(m -> m.endsWith("one time load")).count());
        assertEquals(4, loadLog.stream().filter(m -> m.endsWith("no more load")).count());

        List<String> closed = new ArrayList<>();
        InterstitialAdManager.getInstance().showAd(() -> closed.add("1"));
        InterstitialAdLoader.getInstance().showAd(() -> closed.add("2"));
        InterstitialAdController.getInstance().showAd(() -> closed.add("3"));
        InterstitialAdHandler.getInstance().showAd(() -> closed.add("4"));
        // With no ad loaded, each showAd ran its close callback at once, so the list is filled in
        // call order without idling.
        assertEquals(List.of("1", "2", "3", "4"), closed);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad hands its show callback to the holder that loaded it last.
        com.google.android.gms.ads.interstitial.InterstitialAd.fill = new com.google.android.gms.ads.interstitial.InterstitialAd() {
            // Keeps the callback the holder installs, so show can report back to it.
            com.google.android.gms.ads.FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity shownOn) {
                // Every show fails at once through the stored callback, the path that must still
                // run the caller's close action.
                callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError("Not shown."));
            }
        };
        try {
            closed.clear();
            // Each holder is initialised and the looper idled right before its own showAd. The
            // shared ad's stored callback therefore belongs to that holder when show runs.
            InterstitialAdManager.getInstance().init(activity);
            shadowOf(Looper.getMainLooper()).idle();
            InterstitialAdManager.getInstance().showAd(() -> closed.add("1"));
            InterstitialAdLoader.getInstance().init(activity);
            shadowOf(Looper.getMainLooper()).idle();
            InterstitialAdLoader.getInstance().showAd(() -> closed.add("2"));
            InterstitialAdController.getInstance().init(activity);
            shadowOf(Looper.getMainLooper()).idle();
            InterstitialAdController.getInstance().showAd(() -> closed.add("3"));
            InterstitialAdHandler.getInstance().init(activity);
            shadowOf(Looper.getMainLooper()).idle();
            InterstitialAdHandler.getInstance().showAd(() -> closed.add("4"));
            assertEquals("a failed show lets the caller go on", List.of("1", "2", "3", "4"), closed);
        } finally {
            // Clearing fill in finally keeps later tests from getting the failing ad, even when an
            // assertion above throws.
            com.google.android.gms.ads.interstitial.InterstitialAd.fill = null;
        }
    }
}
