/*
 * Runs the start-up chain under Robolectric. It starts the local ConfigServer, grants the splash
 * permissions and launches the activity named by the package's launch intent. It then clicks Go
 * and Start to move through Downloder_S and Downloder_T until Downlod_O is reached. Texts are
 * printed, not asserted.
 */
package com.rennolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.rennolix.Json.Downloder_S;
import com.rennolix.Json.Downloder_T;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.ConfigServer;

/**
 * The start (see README): runs the app from its launcher activity against the backend stand-in,
 * as a user would, and prints each screen reached with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ConfigServer backend = TestSupport.startBackend(null);
        TestSupport.grantSplashPermissions();
        // The activity class is loaded by name from the launch intent, so the test follows
        // whichever activity the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash);
        Downloder_S start = TestSupport.next(splash, Downloder_S.class);
        print(start);
        start.findViewById(vidmedia.video_downdownl.vdmedia_video_downloder.R.id.Go).performClick();
        Downloder_T second = TestSupport.next(start, Downloder_T.class);
        print(second);
        second.findViewById(vidmedia.video_downdownl.vdmedia_video_downloder.R.id.Start).performClick();
        Downlod_O main = TestSupport.next(second, Downlod_O.class);
        // Runs main-looper tasks due within 100 ms, so work the main screen posted is done before
        // its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        print(main);
        backend.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : TestSupport.texts(activity.getWindow().getDecorView()))
            System.out.println("   " + text);
    }
}
