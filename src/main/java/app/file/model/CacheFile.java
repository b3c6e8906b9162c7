/*
 * Wraps one non-null File, rejecting null at construction; the reference cannot be reassigned
 * afterwards.
 */
package app.file.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CacheFile {

    public final File file;

    public CacheFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    public final File getFile() {
        return file;
    }
}
