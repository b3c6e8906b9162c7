/*
 * Static look-ups of strings and colours through the application context from AppRuntime.instance;
 * each call fetches that context anew through get().
 */
package app;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.runtime.AppRuntime;

/**
 * Resource look-ups through the application context, for code that has no context at hand.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    @NonNull
    public static Context get() {
        return AppRuntime.instance.getApplicationContext();
    }

    @NonNull
    public static String getString(@StringRes int resId) {
        return get().getString(resId);
    }

    @ColorInt
    public static int getColor(@ColorRes int resId) {
        // ContextCompat chooses the getColor call that the device's API level supports.
        return ContextCompat.getColor(get(), resId);
    }
}
