/*
 * Shows one plain text row per address, and a tap hands that address to the Downlod_O activity's
 * BrowserManager.loadUrl. sectionList builds a ready-made list for the Downloads and History
 * sections, while the one-argument constructor reads R.array.home_sites.
 */
package com.rennolix;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.Utils.AppUtils;

import java.util.Arrays;
import java.util.List;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

/**
 * A list of addresses; a tap opens one in the main screen's browser. Without a list it shows the
 * home sites.
 */
public class SitesAdapter extends RecyclerView.Adapter<SitesAdapter.Holder> {

    private final Activity activity;
    /**
     * Held by reference and read by position, so the list must not change unless the adapter is
     * notified.
     */
    private final List<String> addresses;

    public SitesAdapter(Activity activity) {
        this(activity, Arrays.asList(activity.getResources().getStringArray(R.array.home_sites)));
    }

    public SitesAdapter(Activity activity, List<String> addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    /** A main-screen section's list of these addresses, with the project's dividers. */
    public static RecyclerView sectionList(LayoutInflater inflater, ViewGroup container, Activity activity, List<String> addresses) {
        // With attachToRoot false, the RecyclerView itself comes back for the fragment to use as
        // its root. The cast requires section_list's root to be a RecyclerView.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.section_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(AppUtils.createDividerDecoration(activity));
        list.setAdapter(new SitesAdapter(activity, addresses));
        return list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform's one-line row, whose TextView has the id android.R.id.text1 that
        // Holder looks up.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String address = addresses.get(position);
        holder.text.setText(address);
        // A rebound row gets a new listener, so a tap always opens the address it shows. The
        // activity must be a Downlod_O, or the cast in the listener fails.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Downlod_O) activity).getBrowserManager().loadUrl(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
