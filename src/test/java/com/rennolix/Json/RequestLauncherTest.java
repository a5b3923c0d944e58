/*
 * Tests the request path against a local ConfigServer. A 202 reply reaches onSuccess as an
 * ApiResponse, and other replies reach onError with their message. A refused connection gives the
 * connection-error toast plus onError. With no network, the finish callback runs instead of any
 * toast.
 */
package com.rennolix.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.rennolix.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.ConfigServer;
import vidmedia.video_downdownl.vdmedia_video_downloder.R;

@RunWith(RobolectricTestRunner.class)
public class RequestLauncherTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every callback appends here in arrival order, so each test asserts on the whole sequence.
     */
    private final List<Object> results = new ArrayList<>();

    private final ApiCallback collector = new ApiCallback() {
        @Override
        public void onSuccess(Object result) {
            results.add(result);
        }

        @Override
        public void onError(String message) {
            results.add("error: " + message);
        }
    };

    /**
     * Asks the backend for the settings of one app id. The finish callback only fires on the
     * offline path.
     */
    private void send(String articleId) {
        String body = "{\"functionality\":\"ad_id\",\"article_id\":\"" + articleId + "\"}";
        new SettingsStore(context).sendRequest(new ApiRequest(AppConstants.RequestType.ADID, body, collector, () -> results.add("finished")));
    }

    @Test
    public void answersReachTheCallbackByTheirCode() throws Exception {
        // The backend knows only known.app, so any other id gets an error reply.
        ConfigServer backend = TestSupport.startBackend("{\"known.app\":{\"Live\":\"true\",\"More_App\":\"Shop\"}}");
        send("known.app");
        assertTrue(TestSupport.waitFor(() -> results.size() == 1));
        ApiResponse response = (ApiResponse) results.get(0);
        assertEquals("202", response.getCode());
        assertEquals("Shop", response.getComment().get(0).getMoreApp());

        send("unknown.app");
        assertTrue(TestSupport.waitFor(() -> results.size() == 2));
        assertTrue(((String) results.get(1)).startsWith("error: No app found"));

        // This HOME request, sent straight to the backend URL with the same body, ends in onError
        // with a null message, as the next assertion expects.
        new RequestLauncher.Builder().setContext(context).setUrl(backend.url()).setFileName("POST").setType(AppConstants.RequestType.HOME)
                .setExtra("{\"functionality\":\"ad_id\",\"article_id\":\"known.app\"}").setCallback(collector).build();
        assertTrue(TestSupport.waitFor(() -> results.size() == 3));
        assertEquals("error: null", results.get(2));
        backend.stop();
    }

    @Test
    public void aFailedConnectionShowsTheConnectionErrorToastAndReachesOnError() throws Exception {
        ConfigServer backend = TestSupport.startBackend("{}");
        // Stopping the backend right away leaves nothing listening, so the connection is refused.
        backend.stop();
        send("known.app");
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(context.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("error: Connection Error"), results);
    }

    @Test
    public void offlineCallsTheFinishCallbackOrElseShowsTheToast() {
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send("known.app");
        assertEquals(List.of("finished"), results);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // With no finish callback set, the offline case falls back to the no-internet toast.
        new RequestLauncher.Builder().setContext(context).setType(AppConstants.RequestType.ADID).build();
        assertEquals(context.getString(R.string.internet_not_available), ShadowToast.getTextOfLatestToast());
    }
}
