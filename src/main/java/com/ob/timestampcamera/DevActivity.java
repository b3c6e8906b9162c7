/*
 * Activity that overrides no lifecycle methods; it holds an empty view map and a static Companion
 * with one checking method.
 */
package com.ob.timestampcamera;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DevActivity extends Activity {

    public static final Companion Companion = new Companion(null);

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Throws through the Kotlin null check when activity is null, and otherwise returns
         * without doing anything.
         */
        public final void validateActivity(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

        }
    }
}
