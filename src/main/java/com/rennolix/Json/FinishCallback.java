package com.rennolix.Json;

/**
 * Single notification hook; RequestLauncher calls it instead of sending anything when no network
 * is available.
 */
public interface FinishCallback {
     void onFinish();
}
