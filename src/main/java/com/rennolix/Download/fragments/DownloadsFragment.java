package com.rennolix.Download.fragments;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennolix.SitesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

/**
 * The main screen's Downloads section: the files in the folder RequestLauncher downloads into; a
 * tap opens one in the browser.
 */
public class DownloadsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> files = new ArrayList<>();
        File[] found = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the section then
        // shows an empty list.
        if (found != null) {
            // File sorts by its path text, so names appear in lexicographic order.
            Arrays.sort(found);
            for (File file : found)
                files.add(Uri.fromFile(file).toString());
        }
        return SitesAdapter.sectionList(inflater, container, getActivity(), files);
    }
}
