/*
 * Treats a permission as granted when its name is null or empty, or when the platform is older
 * than API 23. Otherwise it asks whether the context holds the permission.
 */
package app.permission.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

    public static boolean isGranted(Context context, String permission) {
        return TextUtils.isEmpty(permission) ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        ContextCompat.checkSelfPermission(context, permission)
                                == PackageManager.PERMISSION_GRANTED);
    }

}
