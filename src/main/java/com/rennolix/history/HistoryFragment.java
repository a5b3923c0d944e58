/*
 * Keeps the history as a JSON array string under "urls" in a private preferences file, newest
 * first, and shows it through SitesAdapter. record rebuilds the array from the new address
 * followed by everything load returns. Entries are never removed or merged.
 */
package com.rennolix.history;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennolix.SitesAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's History section: the pages opened in the browser, newest first; a tap opens
 * one again.
 */
public class HistoryFragment extends Fragment {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    public static void record(Context context, String url) {
        // For example, if the saved list is ["b","a"], recording "c" gives ["c","b","a"], and
        // recording "b" again adds a second "b".
        JSONArray urls = new JSONArray().put(url);
        for (String old : load(context))
            urls.put(old);
        prefs(context).edit().putString("urls", urls.toString()).apply();
    }

    public static List<String> load(Context context) {
        List<String> urls = new ArrayList<>();
        try {
            // A missing key reads as "[]", which is an empty history. Unreadable JSON is logged,
            // and the entries read before the error are returned.
            JSONArray saved = new JSONArray(prefs(context).getString("urls", "[]"));
            for (int i = 0; i < saved.length(); i++)
                urls.add(saved.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return urls;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return SitesAdapter.sectionList(inflater, container, getActivity(), load(getActivity()));
    }
}
