/*
 * Lazy singleton whose three checks share one path. Below API 23, permissions granted at install
 * count as held. Otherwise a missing permission starts the system request and the method returns
 * false at once. The answer arrives later in onRequestPermissionsResult with code 101, 102 or 103,
 * where callers must retry.
 */
package com.TelvaNix.CreateEffectiveStories.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Checks a permission and asks for it when it is missing; the activities handle the answers by these request codes.
 */
public class PermissionManager {
    private static final int REQUEST_STORAGE = 101;
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_AUDIO = 103;

    private static PermissionManager instance;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public boolean checkStoragePermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
    }

    public boolean checkCameraPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    public boolean checkAudioPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.RECORD_AUDIO, REQUEST_AUDIO);
    }

    private boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous, so false here means asked, not denied.
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }
}
