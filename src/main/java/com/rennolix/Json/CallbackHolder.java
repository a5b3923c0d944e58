package com.rennolix.Json;

import com.rennolix.Downlod_O;

/**
 * Holds the callback that the main screen calls on back instead of opening the downloader.
 */
public class CallbackHolder {

    private static CallbackHolder instance;
    private Downlod_O.Callback callback;

    /**
     * The holder is created on the first call and then shared. Its callback is null until
     * setCallback runs.
     */
    public static CallbackHolder getInstance() {
        if (instance == null)
            instance = new CallbackHolder();
        return instance;
    }

    public Downlod_O.Callback getCallback() {
        return callback;
    }

    public void setCallback(Downlod_O.Callback callback) {
        this.callback = callback;
    }
}
