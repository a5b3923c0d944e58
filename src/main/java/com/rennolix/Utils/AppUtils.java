package com.rennolix.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public final class AppUtils {

    public static DividerItemDecoration createDividerDecoration(final Context context)
    {
        DividerItemDecoration decoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL)
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        4, context.getResources().getDisplayMetrics()));
                outRect.bottom = outRect.top;
            }
        };
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.greydivider));
        return decoration;
    }

    /**
     * Installs a TLS context with the platform's default certificate checks
     * as the default for HttpsURLConnection.
     */
    public static void installDefaultSslContext() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Given a string containing a URL, returns the last two labels of its host
     * (e.g. "example.com" for "www.example.com"), or the whole host if it
     * contains at most one dot.
     *
     * @param url the url (with or without scheme) from which domain needs to be extracted.
     * @return the domain part of the host
     */
    public static String getDomainName(String url) {
        String aux = getHost(url);
        int index = aux.indexOf('.');
        int end = aux.lastIndexOf('.');
        int start = 0;
        // Move past every dot except the last one
        while (index < end) {
            start = index + 1;
            index = aux.indexOf('.', start);
        }
        return (start > 0 ? aux.substring(start) : aux);
    }

    /**
     * This function will extract the host portion from the given uri
     * (url): the part after "//" (if any) up to the next '/' or the port's ':'.
     *
     * @param input the url (with or without scheme) from which host needs to be extracted.
     * @return the host string if found; empty string otherwise
     */
    public static String getHost(String input) {
        if (input == null || input.length() == 0)
            return "";

        int length = input.length();
        int startpos;
        int endpos;

        // Check and extract the scheme part.
        int index = input.indexOf("//");
        if (index == -1)
            // Define the start position as beginning of input if scheme part is missing
            startpos = 0;
        else
            // Skip the two slashes after the scheme
            startpos = index + 2;

        // The host ends at the next slash or at the end of the input
        index = input.indexOf('/', startpos);
        endpos = index < 0 ? length : index;

        // Stop before the port if there is one
        index = input.indexOf(':', startpos);
        return input.substring(startpos, index > 0 && index < endpos ? index : endpos);
    }

    /**
     * Given a duration in milliseconds, joins its hours, minutes and seconds
     *
     * @param millis total duration to be formatted, in milliseconds
     * @return the formatted duration
     */
    public static String formatDuration(long millis) {
        long h = TimeUnit.MILLISECONDS.toHours(millis);
        long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long m = totalMinutes - TimeUnit.HOURS.toMinutes(h);
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long s = totalSeconds - TimeUnit.MINUTES.toSeconds(totalMinutes);
        if (h > 0)
            return h + "" + m + "" + s + "";
        if (totalMinutes > 0)
            return totalMinutes + "" + s + "";
        return totalSeconds + "";
    }

    public static void hideKeyboard(Activity activity, IBinder windowToken) {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null && windowToken != null)
            mgr.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Checks the list of currently running services in the provided context to determine whether a service of given class is running
     *
     * @param serviceClass class type of the service you want to check
     * @return true if the service is running, otherwise false
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null)
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
                if (serviceClass.getName().equals(service.service.getClassName()))
                    return true;
        return false;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

}
