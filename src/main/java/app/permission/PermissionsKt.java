/*
 * Static helpers that take an Activity as a receiver parameter. One checks that every permission
 * in an array is granted; the others request the whole array in one call.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsKt {
    public static final boolean hasAllPermissions(Activity activity, String[] permissionArr) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(permissionArr, "permissionArr");
        for (String permission : permissionArr) {
            // Any result other than granted fails the whole check.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Also reached for an empty array, which therefore counts as all granted.
        return true;
    }

    public static final void requestAll(Activity activity, String[] permissionArr, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(permissionArr, "permissionArr");
        ActivityCompat.requestPermissions(activity, permissionArr, requestCode);
    }

    /**
     * When bit 2 of mask is set, a request code of 0 replaces the given one; other bits and the
     * last argument are ignored. Example: mask 2 with requestCode 7 requests with code 0.
     */
    public static /* synthetic */ void requestAll(Activity activity, String[] permissionArr, int requestCode, int mask, Object unused) {
        int code;
        if ((mask & 2) != 0) {
            code = 0;
        } else {
            code = requestCode;
        }
        requestAll(activity, permissionArr, code);
    }
}
