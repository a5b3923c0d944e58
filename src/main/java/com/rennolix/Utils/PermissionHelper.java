/*
 * Checks runtime permissions for a Downlod_O activity and reports the outcome through four
 * abstract callbacks that subclasses implement. checkPermissions stores the permission array and
 * request code, then either reports all granted, shows a rationale or asks the system.
 * onRequestPermissionsResult sorts the system's answer into granted, denied or permanently denied.
 */
package com.rennolix.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rennolix.Downlod_O;

/**
 * A utility class to handle permissions used by the app
 */

public abstract class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    private Activity activity;
    private boolean allGranted;
    private int requestCode;
    private String[] permissions;

    /**
     * The cast throws ClassCastException for any activity that is not a Downlod_O.
     */
    protected PermissionHelper(Activity activity) {
        this.activity = activity;
        ((Downlod_O)activity).setPermissionCallback(this);
    }

    private boolean isNotGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(String permission, int requestCode) {
        String[] permissions = {permission};

        checkPermissions(permissions, requestCode);
    }

    public void checkPermissions(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;

        // Stops at the first missing permission. For example, with CAMERA granted and STORAGE
        // missing, allGranted ends false and STORAGE alone picks rationale or request, but the
        // request still asks for the whole array.
        for (String permission : permissions)
            if (isNotGranted(permission)) {
                allGranted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                    showRationale();
                else
                    requestPermissions();
                break;
            } else
                allGranted = true;

        if (allGranted)
            onPermissionsGranted();
    }

    /**
     * Reuses the array and code stored by checkPermissions, so it must follow a checkPermissions
     * call. Subclasses can call it from showRationale.
     */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The requestCode argument is not compared, and the first denial stops the loop. A denial
        // whose rationale would no longer be shown counts as permanent. Empty arrays leave
        // allGranted at its previous value.
        for (int i=0;i<permissions.length;i++)
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                allGranted = true;
            else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                allGranted = false;
                onPermissionPermanentlyDenied();
                break;
            } else {
                allGranted = false;
                onPermissionDenied();
                break;
            }
        if (allGranted)
            onPermissionsGranted();
    }

    public abstract void showRationale();

    public abstract void onPermissionsGranted();

    public abstract void onPermissionDenied();

    public abstract void onPermissionPermanentlyDenied();
}
