package app.base.util;

import androidx.annotation.StringRes;

import app.runtime.AppRuntime;

public final class KeyUtil {

    private KeyUtil() {
    }

    /**
     * The resource's text is the key, because ids change between builds and the text does not.
     * Needs AppRuntime.init to have run.
     */
    public static String toKey(@StringRes int resId) {
        // Two resources with the same text give the same key.
        return AppRuntime.instance.getApplicationContext().getString(resId);
    }
}
