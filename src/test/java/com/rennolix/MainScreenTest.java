/*
 * Drives the main screen Downlod_O through clicks, intents and back presses, then reads its state
 * from Robolectric shadows. Helpers turn that state into values the assertions compare. loaded
 * gives the WebView's last loaded URL and started the next started activity. shown builds a string
 * naming the sections on R.id.main. drawerOpen idles and redraws so the drawer animation can end.
 * setUp stores ads "NO" and clears CallbackHolder's callback, so each test starts from the same
 * settings.
 */
package com.rennolix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.Json.AppConfig2;
import com.rennolix.Json.CallbackHolder;
import com.rennolix.Json.Downloder_T;
import com.rennolix.Json.SettingsStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

/** Main screen Downlod_O: browser address, menu sections and back, ad-blocker switch, downloads, history. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With ads "YES" the menu buttons lead to Downloder_T, so the default "NO" keeps them on
        // their sections. Clearing the callback keeps a value from another test out.
        saveSettings("NO");
        CallbackHolder.getInstance().setCallback(null);
    }

    /**
     * Only the ads company varies. Interstitial, banner and full screen stay "NO" and the version
     * code "None".
     */
    private void saveSettings(String ads) {
        new SettingsStore(context).saveSettings(new AppConfig2().setAdsCompany(ads).setInterstitial1("NO").setBanner1("NO").setVersionCode("None").setFullScreen("NO"));
    }

    // A typed address opens in the browser, "http://" added.
    @Test
    public void typedAddressOpensInTheBrowser() {
        Downlod_O main = start(null);
        type(main, "example.com");
        assertEquals("http://example.com", loaded(main));
        assertEquals(View.VISIBLE, web(main).getVisibility());
    }

    @Test
    public void addressBranches() {
        Downlod_O main = start(null);
        // A blank address loads nothing and leaves the WebView hidden.
        type(main, "  ");
        assertNull(loaded(main));
        assertEquals(View.GONE, web(main).getVisibility());
        type(main, "https://example.org/a");
        assertEquals("https://example.org/a", loaded(main));
        EditText field = main.findViewById(R.id.web);
        field.setText("example.net");
        // The keyboard Go action on the field loads the address just as the button does.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.net", loaded(main));
        RecyclerView sites = main.findViewById(R.id.homeSites);
        // Without a layout pass the list has no view holders. Row 1's click loads the second entry
        // of R.array.home_sites.
        layout(sites);
        sites.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(context.getResources().getStringArray(R.array.home_sites)[1], loaded(main));

        // An ACTION_VIEW intent's data is loaded at start, and the WebView is shown.
        Downlod_O launched = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/watch?v=1")));
        assertEquals("https://example.com/watch?v=1", loaded(launched));
        assertEquals(View.VISIBLE, web(launched).getVisibility());
    }

    // The drawer opens from the menu button; each section shows alone on R.id.main.
    @Test
    public void menuOpensTheDrawerAndShowsOneSectionAtATime() {
        Downlod_O main = start(null);
        main.findViewById(R.id.menuButton).performClick();
        assertTrue(drawerOpen(main));
        // "Downloads" alone means that fragment's view sits on R.id.main and the WebView is
        // hidden.
        assertEquals("Downloads", click(main, R.id.download12));
        assertFalse(drawerOpen(main));
        assertEquals("History", click(main, R.id.history12));
        assertEquals("Downloads", click(main, R.id.download_show));
        // Home leaves nothing shown, so shown returns "".
        assertEquals("", click(main, R.id.home12));
        assertEquals("Browser", click(main, R.id.broswer12));
    }

    @Test
    public void backOrderAndTheAdsGate() {
        Downlod_O main = start(null);
        main.findViewById(R.id.menuButton).performClick();
        assertTrue(drawerOpen(main));
        // While the drawer is open, back closes it first.
        main.onBackPressed();
        assertFalse(drawerOpen(main));
        int[] calls = {0};
        // A set ad-close callback takes the back press: it runs once and no activity starts.
        main.setAdCloseCallback(() -> calls[0]++);
        main.onBackPressed();
        assertEquals(1, calls[0]);
        assertNull(started(main));
        main.setAdCloseCallback(null);
        // With no callback, back starts Downloder_T.
        main.onBackPressed();
        assertEquals(Downloder_T.class.getName(), started(main));

        saveSettings("YES"); // ads shown: a menu button leads to the second screen instead
        Downlod_O withAds = start(null);
        // An empty result means neither section nor browser shows once the button has sent the
        // user to Downloder_T.
        assertEquals("", click(withAds, R.id.history12));
        assertEquals(Downloder_T.class.getName(), started(withAds));
    }

    // The ad-blocker switch is on by default, and a change is kept for the next screen.
    @Test
    public void adBlockerSwitchIsSavedAndRestored() {
        Switch toggle = start(null).findViewById(R.id.adBlockerSwitch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // A new Downlod_O reads the stored state, so one click leaves the switch off there.
        assertFalse(((Switch) start(null).findViewById(R.id.adBlockerSwitch)).isChecked());
    }

    // A download link met in the browser is saved with progress and listed under Downloads.
    @Test
    public void downloadLinkIsSavedAndListed() throws Exception {
        // "clip-bytes-" is 11 characters, so 30,000 repeats give a 330,000-byte body.
        byte[] body = "clip-bytes-".repeat(30_000).getBytes();
        // Port 0 lets the system pick a free port, read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Downlod_O main = start(null);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/clip.mp4";
            // Calls the shadow WebView's download listener directly with the server URL, a user
            // agent, no content disposition and the exact length.
            shadowOf(web(main)).getDownloadListener().onDownloadStart(url, "ua", null, "video/mp4", body.length);
            // The file is expected as clip.mp4, the URL's last segment, in a folder named after
            // app_name in external storage.
            File file = new File(new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)), "clip.mp4");
            // waitFor idles the looper and sleeps in turns, up to about 20 s, until the file has
            // all 330,000 bytes and a toast exists.
            assertTrue(TestSupport.waitFor(() -> file.length() == body.length && ShadowToast.getTextOfLatestToast() != null));
            assertArrayEquals(body, Files.readAllBytes(file.toPath()));
            assertEquals("Saved " + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
            // The progress dialog ends at 100.
            assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());

            assertEquals("Downloads", click(main, R.id.download12));
            // The Downloads fragment's view is the RecyclerView itself.
            RecyclerView list = (RecyclerView) main.getFragmentManager().findFragmentByTag("Downloads").getView();
            layout(list);
            // Its only row shows the saved file's URI.
            assertEquals(Arrays.asList(Uri.fromFile(file).toString()), TestSupport.texts(list));
        } finally {
            server.stop(0);
        }
    }

    // Opened pages are listed newest first; a tap reopens one and leaves the section.
    @Test
    public void historyListsPagesNewestFirstAndReopensOne() {
        Downlod_O main = start(null);
        type(main, "first.example");
        type(main, "second.example");
        assertEquals("History", click(main, R.id.history12));
        RecyclerView list = (RecyclerView) main.getFragmentManager().findFragmentByTag("History").getView();
        layout(list);
        // Rows list newest first.
        assertEquals(Arrays.asList("http://second.example", "http://first.example"), TestSupport.texts(list));
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the older one: the newest is still loaded
        // The tap hides History and shows the browser alone.
        assertEquals("Browser", shown(main));
        assertEquals("http://first.example", loaded(main));
    }

    /**
     * Tests pass null when no launch data is wanted.
     */
    private static Downlod_O start(Intent intent) {
        return Robolectric.buildActivity(Downlod_O.class, intent).setup().get();
    }

    /**
     * Null when nothing has loaded, which the blank-address case relies on.
     */
    private static String loaded(Downlod_O main) { return shadowOf(web(main)).getLastLoadedUrl(); }

    /**
     * Takes the next started intent and gives its class name, or null when no activity started.
     */
    private static String started(Downlod_O main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The WebView is found among R.id.main's direct children; the test fails if none is there.
     */
    private static WebView web(Downlod_O main) {
        ViewGroup content = main.findViewById(R.id.main);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof WebView)
                return (WebView) content.getChildAt(i);
        throw new AssertionError("no WebView in R.id.main");
    }

    /** Types the address and presses Go (which acts only while a view has focus). */
    private static void type(Downlod_O main, String address) {
        EditText field = main.findViewById(R.id.web);
        field.setText(address);
        // Go acts only with a focused view, so the focus request must succeed.
        assertTrue(field.requestFocus());
        shadowOf(main).setCurrentFocus(field); // ShadowActivity answers getCurrentFocus() from its own field
        main.findViewById(R.id.go).performClick();
    }

    /**
     * Clicks the button, then reports the sections shown afterwards.
     */
    private static String click(Downlod_O main, int button) {
        main.findViewById(button).performClick();
        return shown(main);
    }

    /** The sections on R.id.main: fragment tags whose view sits there, then "Browser" if the WebView shows. */
    private static String shown(Downlod_O main) {
        drawerOpen(main); // lets the transactions and the drawer settle
        String shown = "";
        // Tags are checked in a fixed order, so both sections on R.id.main give
        // "DownloadsHistory". A section whose view sits elsewhere adds its tag with "?".
        for (String tag : new String[]{"Downloads", "History"}) {
            Fragment section = main.getFragmentManager().findFragmentByTag(tag);
            if (section != null)
                shown += section.getView().getParent() == main.findViewById(R.id.main) ? tag : tag + "?";
        }
        return shown + (web(main).getVisibility() == View.VISIBLE ? "Browser" : "");
    }

    /** Idles and draws the window a few times (DrawerLayout slides only while drawn), then tells whether the drawer is open. */
    private static boolean drawerOpen(Downlod_O main) {
        View decor = main.getWindow().getDecorView();
        // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap rejects a zero size
        // and the decor view may not be laid out yet.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms let about 640 ms of drawer animation run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        return ((DrawerLayout) main.findViewById(R.id.drawer)).isDrawerOpen(Gravity.START);
    }

    private static void layout(View view) {
        // Measures at exactly 1000 by 2000 pixels, then lays out at that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000); // a layout pass, so the list has its rows
    }
}
