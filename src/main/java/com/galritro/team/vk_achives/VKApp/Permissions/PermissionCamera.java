/*
 * Static helpers for the runtime camera permission: isGranted checks its current state, and
 * request asks the user, with the answer delivered to the activity's onRequestPermissionsResult
 * under the given code.
 */
package com.galritro.team.vk_achives.VKApp.Permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCamera {
    private final static String permission = Manifest.permission.CAMERA;
    public static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(Activity activity, int permission_code) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, permission_code);
    }
}
