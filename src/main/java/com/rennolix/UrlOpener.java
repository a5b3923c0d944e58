package com.rennolix;

import android.app.Activity;
import android.widget.EditText;

/**
 * Opens the address typed in the main screen's field in its browser; "http://" is added when the
 * address names no scheme, and an empty field opens nothing.
 */
public class UrlOpener {

    private final EditText field;
    private final Activity activity;

    public UrlOpener(EditText field, Activity activity) {
        this.field = field;
        this.activity = activity;
    }

    public void open() {
        // Surrounding spaces are trimmed before the empty check, so a field of only spaces opens
        // nothing.
        String address = field.getText().toString().trim();
        if (address.isEmpty())
            return;
        if (!address.contains("://"))
            address = "http://" + address;
        ((Downlod_O) activity).getBrowserManager().loadUrl(address);
    }
}
