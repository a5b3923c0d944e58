/*
 * Tests the splash screen Downloder_U. It fetches the config over HTTP, stores it through
 * SettingsStore, checks the network, VPN and permissions, and moves on to Downloder_S. Tests that
 * need the server start it through TestSupport.startBackend, which points
 * AppConstants.ApiUrls.jsonUrl at it, and the @After method stops it. The cases differ in what the
 * server answers, whether permissions are granted, the SDK level, and the network state set on the
 * shadow ConnectivityManager.
 */
package com.rennolix.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rennolix.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.time.Duration;

import backend.ConfigServer;
import vidmedia.video_downdownl.vdmedia_video_downloder.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so stopBackend can stop it after each test. It stays null in the tests that start no
     * server, the offline and VPN ones.
     */
    private ConfigServer backend;

    @After
    public void stopBackend() {
        // One test stops the server itself first, so this may stop it a second time.
        if (backend != null)
            backend.stop();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void fetchesAndStoresTheConfigThenOpensTheStartScreen() throws Exception {
        backend = TestSupport.startBackend(null);
        TestSupport.grantSplashPermissions();
        Downloder_U splash = Robolectric.buildActivity(Downloder_U.class).setup().get();
        TestSupport.next(splash, Downloder_S.class);

        // Reads the same data file the server serves and takes the entry for this app's package,
        // so the expected values come from the served data.
        JsonObject entries = new Gson().fromJson(new FileReader("stubs/backend/apps.json"), JsonObject.class);
        AppConfig served = new Gson().fromJson(entries.get(context.getPackageName()), AppConfig.class);
        AppConfig2 stored = new SettingsStore(context).loadSettings();
        // Compares each declared getter of AppConfig except getLive with the same-named getter of
        // the stored AppConfig2, using the getter name as the failure message. A getter missing on
        // AppConfig2 fails with NoSuchMethodException.
        for (Method getter : AppConfig.class.getDeclaredMethods())
            if (getter.getName().startsWith("get") && !getter.getName().equals("getLive"))
                assertEquals(getter.getName(), getter.invoke(served), AppConfig2.class.getMethod(getter.getName()).invoke(stored));
        // The served interstitial value also lands in AppConstants.unityGameId.
        assertEquals(served.getInterstitial(), AppConstants.unityGameId);
    }

    @Test
    public void liveFalseStoresEmptyValuesAndGoesOn() throws Exception {
        // With Live "false", the splash stores empty strings in place of the served values and
        // overwrites the "old" more-apps value saved below.
        backend = TestSupport.startBackend("{\"" + context.getPackageName() + "\":{\"Live\":\"false\",\"Ads_Company\":\"NO\",\"More_App\":\"Shop\"}}");
        new SettingsStore(context).saveSettings(new AppConfig2().setMoreApp("old"));
        TestSupport.grantSplashPermissions();
        Downloder_U splash = Robolectric.buildActivity(Downloder_U.class).setup().get();
        TestSupport.next(splash, Downloder_S.class);
        AppConfig2 stored = new SettingsStore(context).loadSettings();
        assertEquals("", stored.getAdsCompany());
        assertEquals("", stored.getMoreApp());
    }

    @Test
    public void aFailedOrEmptyAnswerKeepsTheStoredSettingsAndGoesOn() throws Exception {
        new SettingsStore(context).saveSettings(new AppConfig2().setMoreApp("old"));
        TestSupport.grantSplashPermissions();
        // The server is started only to set the URL, then stopped, so the fetch fails against a
        // closed port and the splash must still reach Downloder_S.
        backend = TestSupport.startBackend("{}");
        backend.stop();
        TestSupport.next(Robolectric.buildActivity(Downloder_U.class).setup().get(), Downloder_S.class);

        // Port 0 lets the system choose a free port, read back from getAddress to build the URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // A success answer whose "comment" list is empty; the stored "old" value must survive
            // it too.
            byte[] reply = "{\"code\":\"202\",\"message\":\"Success\",\"comment\":[]}".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        empty.start();
        // Set here by hand because this server is not started through TestSupport.startBackend.
        AppConstants.ApiUrls.jsonUrl = "http://127.0.0.1:" + empty.getAddress().getPort() + "/";
        TestSupport.next(Robolectric.buildActivity(Downloder_U.class).setup().get(), Downloder_S.class);
        empty.stop(0);
        assertEquals("old", new SettingsStore(context).loadSettings().getMoreApp());
    }

    @Test
    public void belowApi23TheSplashGoesOnWithoutAskingPermissions() throws Exception {
        backend = TestSupport.startBackend(null);
        // SDK_INT is a static field seen by later tests, so its real value is saved and restored
        // in finally.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            Downloder_U splash = Robolectric.buildActivity(Downloder_U.class).setup().get();
            TestSupport.next(splash, Downloder_S.class);
            // At level 22 no runtime permission request is made, yet the splash still moves on.
            assertNull(shadowOf(splash).getLastRequestedPermission());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void offlineShowsTheRetryDialog() throws Exception {
        // A null active network makes the splash show its connection-failed dialog instead of
        // fetching.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        Downloder_U splash = Robolectric.buildActivity(Downloder_U.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("Internet Connection Failed"));
        assertFalse(shadowOf(dialog).isCancelable());
        ((Button) dialog.findViewById(android.R.id.button1)).performClick();
        // Idling lets the retry button's work run. While still offline it must show a fresh
        // dialog, and still ask for no permissions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void storageDenialShowsTheToastAndGoesOn() throws Exception {
        backend = TestSupport.startBackend(null);
        Downloder_U splash = Robolectric.buildActivity(Downloder_U.class).setup().get();
        // Without granted permissions, the splash asks for all five at once.
        assertEquals(5, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(splash).getNextStartedActivity(); // the permission request itself
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Write storage is denied (-1, PackageManager.PERMISSION_DENIED) and the rest are granted
        // (0). The request code is AppConstants.Counter.count, and read storage is granted on the
        // shadow app to match.
        splash.onRequestPermissionsResult(AppConstants.Counter.count, TestSupport.SPLASH_PERMISSIONS, new int[]{-1, 0, 0, 0, 0});
        // The denial shows the storage toast but does not stop the move to Downloder_S.
        assertEquals(context.getString(R.string.external_storage_permission), ShadowToast.getTextOfLatestToast());
        TestSupport.next(splash, Downloder_S.class);
    }

    @Test
    public void aVpnShowsTheWarningAndNoClosesTheSplash() throws Exception {
        // A connected network info of type TYPE_VPN, registered on the shadow ConnectivityManager.
        NetworkInfo vpn = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_VPN, vpn);
        TestSupport.grantSplashPermissions();
        Downloder_U splash = Robolectric.buildActivity(Downloder_U.class).setup().get();
        // The warning is read only after 2.5 s of looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(warning.findViewById(R.id.txt_free)).contains("Please Turn off VPN Proxy Server in your phone."));
        // No on the warning finishes the splash.
        warning.findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());
    }
}
