package app.file.model;

import d.m.c.h;

import java.io.File;

/**
 * Holds a file in the app cache; the file argument must be non-null, checked at construction.
 */
public final class CacheFile {

    public final File file;

    public CacheFile(File file) {
        h.d(file, "file");
        this.file = file;
    }

    public final File getFile() {
        return file;
    }
}
