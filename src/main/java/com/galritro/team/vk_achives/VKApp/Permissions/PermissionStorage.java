/*
 * Same pattern as the camera helper, but for external storage read and write permissions, which
 * are checked and requested together as a pair.
 */
package com.galritro.team.vk_achives.VKApp.Permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class PermissionStorage {
    private static final String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean isGranted(Context context) {
        // Counts the granted permissions and compares with the list length, so the result is true
        // only when all are granted; read granted with write denied gives 1 of 2 and false.
        return Arrays.stream(permissionList).map(permission -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED).filter(b -> b).count() == permissionList.length;
    }

    public static void request(Activity activity, int permission_code) {
        ActivityCompat.requestPermissions(activity, permissionList, permission_code);
    }
}
