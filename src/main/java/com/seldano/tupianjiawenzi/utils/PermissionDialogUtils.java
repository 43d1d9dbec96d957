/*
 * Holds one static helper, so no instance is ever needed.
 */
package com.seldano.tupianjiawenzi.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.seldano.tupianjiawenzi.R;

public class PermissionDialogUtils {

    /**
     * Says why the storage permission is needed; confirming asks for it with requestCode, so the
     * answer reaches the activity's onRequestPermissionsResult.
     */
    public static void showPermissionDialog(final int requestCode, final Activity activity) {
        // Cancel only closes the dialog, so no permission request is made and
        // onRequestPermissionsResult is not called. The permission list comes from
        // CommonUtils.storagePermissions.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.utils_permission_title)
                .setMessage(R.string.utils_permission_msg)
                .setPositiveButton(R.string.utils_permission_ok, (dialog, which) ->
                        ActivityCompat.requestPermissions(activity, CommonUtils.storagePermissions(), requestCode))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
