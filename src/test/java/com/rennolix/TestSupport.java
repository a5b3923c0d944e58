package com.rennolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennolix.Json.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ConfigServer;

/** Shared steps for the tests and the start: the backend stand-in, waiting, and reading screens. */
public final class TestSupport {

    /**
     * The order matters: grant-result arrays index into it, with index 0 being
     * WRITE_EXTERNAL_STORAGE.
     */
    public static final String[] SPLASH_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"};

    /** Starts the backend stand-in (from its data file, or from the given entries) and points the app at it. */
    public static ConfigServer startBackend(String entries) throws Exception {
        ConfigServer server = entries == null ? ConfigServer.start(new File("stubs/backend/apps.json")) : ConfigServer.start(entries);
        AppConstants.ApiUrls.jsonUrl = server.url();
        return server;
    }

    /** Runs the main looper, with time passing, until the condition holds or about 20 s went by. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances looper time by 100 ms and sleeps 50 ms of real time so background
        // threads can progress: 400 × 50 ms ≈ 20 s.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start another one, then creates, starts and resumes that one. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        // Peeking leaves the intent queued for the get below. On timeout the intent is null and
        // the AssertionError reports it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void grantSplashPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
    }

    /** The texts shown in a view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and their children add nothing, and empty texts are skipped.
        if (!view.isShown())
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
