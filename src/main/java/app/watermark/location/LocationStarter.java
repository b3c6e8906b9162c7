/*
 * Begins a location lookup, given an Android context to work with.
 */
package app.watermark.location;

import android.content.Context;

import androidx.annotation.NonNull;

public interface LocationStarter {

    void start(@NonNull Context context);
}
