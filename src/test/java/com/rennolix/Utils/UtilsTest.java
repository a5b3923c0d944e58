/*
 * Robolectric tests for the Utils helpers. Each test builds a live activity or the application
 * context and drives one helper through Android shadows. The dialog and permission tests override
 * the helpers' callbacks in anonymous subclasses that append to a list, then assert the whole list
 * at the end, so both which callbacks fire and their order count. The AppUtils test covers host
 * and domain parsing, the duration string, service detection, divider offsets and the swap of the
 * global TLS socket factory, which it puts back afterwards.
 */
package com.rennolix.Utils;

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.Downlod_O;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void textInputDialogHandsTypedTextOnOkAndNothingOnCancel() {
        // setup() takes the activity through create, start and resume, so a dialog can attach to a
        // live window.
        Downlod_O activity = Robolectric.buildActivity(Downlod_O.class).setup().get();
        List<String> entered = new ArrayList<>();
        // The same flow runs twice, confirming once and cancelling once; only the confirming run
        // may reach onTextEntered.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // No show() call follows, so the constructor alone has to put the dialog on screen for
            // the next assertion to pass.
            new TextInputDialog(activity, "old.mp4") {
                @Override
                public void onTextEntered(String enteredText) {
                    entered.add(enteredText);
                }
            };
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The shadow returns the custom view set on the dialog, which must be the text field.
            EditText input = (EditText) shadowOf(dialog).getView();
            assertEquals("old.mp4", input.getHint().toString());
            input.setText(button == DialogInterface.BUTTON_POSITIVE ? "new name" : "dropped");
            if (button == DialogInterface.BUTTON_POSITIVE)
                assertEquals("OK", dialog.getButton(button).getText().toString());
            dialog.getButton(button).performClick();
            // Button clicks and dismissal are posted to the main looper, so it is idled before
            // isShowing is checked.
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // "dropped" never arrives, and "new name" arrives once.
        assertEquals(Collections.singletonList("new name"), entered);
    }

    @Test
    public void permissionHelperReportsGrantedRationaleDeniedAndPermanentlyDenied() {
        Downlod_O activity = Robolectric.buildActivity(Downlod_O.class).setup().get();
        List<String> events = new ArrayList<>();
        // Each callback appends one tag, so the final list records which branch ran and in what
        // order.
        PermissionHelper helper = new PermissionHelper(activity) {
            @Override public void showRationale() { events.add("rationale"); }
            @Override public void onPermissionsGranted() { events.add("granted"); }
            @Override public void onPermissionDenied() { events.add("denied"); }
            @Override public void onPermissionPermanentlyDenied() { events.add("permanent"); }
        };
        String[] perms = {CAMERA};

        // Not granted, no rationale: the request goes out; its results are routed back via the activity.
        helper.requestPermission(CAMERA, 7);
        assertEquals(Collections.emptyList(), events);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Three results in turn give "granted" for a grant, "permanent" for a denial while no
        // rationale is offered, and plain "denied" once the rationale flag is set.
        activity.onRequestPermissionsResult(7, perms, new int[]{PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(7, perms, new int[]{PERMISSION_DENIED});
        // This flag also makes the next requestPermission call show the rationale instead of
        // requesting.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        activity.onRequestPermissionsResult(7, perms, new int[]{PERMISSION_DENIED});
        // Not granted with a rationale to show: the rationale comes first.
        helper.requestPermission(CAMERA, 7);
        // Already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // With the permission now held, checkPermissions reports success directly, which supplies
        // the last "granted".
        helper.checkPermissions(perms, 7);
        assertEquals(List.of("granted", "permanent", "denied", "rationale", "granted"), events);
    }

    @Test
    public void downlodIHasDialogBackgroundAndWhiteText() {
        // The attribute set is empty, so the background and text colour must come from the view's
        // own constructor.
        DialogTextView view = new DialogTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertEquals(R.drawable.bgdialog, shadowOf(view.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, view.getCurrentTextColor());
    }

    @Test
    public void appUtils() {
        // Host and domain: with and without scheme, port, path, sub-domains, empty.
        assertEquals("www.example.com", AppUtils.getHost("https://www.example.com:8080/path/to?q=1"));
        // Without a scheme, the path after the first slash is still dropped.
        assertEquals("m.video.example.co", AppUtils.getHost("m.video.example.co/watch"));
        assertEquals("localhost", AppUtils.getHost("localhost:8080"));
        assertEquals("", AppUtils.getHost(""));
        assertEquals("example.com", AppUtils.getDomainName("https://www.example.com:8080/path"));
        // Only the last two labels are kept: a.m.video.example.co gives example.co.
        assertEquals("example.co", AppUtils.getDomainName("a.m.video.example.co/watch"));
        assertEquals("example.com", AppUtils.getDomainName("example.com"));
        assertEquals("localhost", AppUtils.getDomainName("http://localhost/"));
        assertEquals("", AppUtils.getDomainName(""));

        // Durations: the numbers are joined without separators (the code's own format).
        assertEquals("45", AppUtils.formatDuration(45_000));
        // 125 000 ms is 2 min 5 s and gives "25", and 3 723 000 ms is 1 h 2 min 3 s and gives
        // "123". The units are joined without padding, and leading zero units are left out, as 45
        // s shows.
        assertEquals("25", AppUtils.formatDuration(125_000));
        assertEquals("123", AppUtils.formatDuration(3_723_000));

        // Running services.
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, "com.rennolix.SomeService");
        ShadowActivityManager am = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        am.setServices(Collections.singletonList(info));
        // The only running service has another class name, so the match must be on the component's
        // class.
        assertFalse(AppUtils.isServiceRunning(Downlod_O.class, context));
        info.service = new ComponentName(context, Downlod_O.class);
        assertTrue(AppUtils.isServiceRunning(Downlod_O.class, context));

        // Divider: 4sp above and below each item (mdpi, font scale 1 -> 4 px).
        Rect offsets = new Rect();
        AppUtils.createDividerDecoration(context).getItemOffsets(offsets, new View(context), new RecyclerView(context), new RecyclerView.State());
        assertEquals(new Rect(0, 4, 0, 4), offsets);

        // TLS: the default HttpsURLConnection socket factory is replaced.
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            AppUtils.installDefaultSslContext();
            // Only identity is checked, so any new factory passes.
            assertNotSame(before, HttpsURLConnection.getDefaultSSLSocketFactory());
        } finally {
            // The default factory is shared by the whole JVM, so it is restored even when the
            // assertion fails, leaving later tests unaffected.
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
        }
    }
}
