/*
 * Resolves per-type cache and file directories on the device, creating them on demand, and
 * publishes image files to the gallery. Every Category root reads the static context stored by
 * setAppContext, so it must be set before any directory is requested. getCacheTypeDir takes a
 * CacheFileType and asks its Category for a root directory. It then adds the type's folder name
 * beneath that root and, for types flagged noMedia, drops a .nomedia marker into a freshly made
 * folder.
 */
package com.dorrolia.baseutil.cache;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;

import app.runtime.AppRuntime;

import java.io.File;
import java.io.IOException;

public class AppCacheFileUtil {
    /**
     * Set through setAppContext and used without a null check by getAppContext, every Category
     * root and addImageToGallery.
     */
    public static Context appContext;

    public static String getCacheFolderName() {
        return getResourceDirName();
    }
    public static Context getAppContext(){
        return appContext;
    }
    /**
     * Does nothing for a null dir or when the marker already exists; a failed create is only
     * printed, never thrown, so callers cannot tell it happened.
     */
    public static void createNoMediaFile(File dir) {
        if (dir != null) {
            File file = new File(dir, ".nomedia");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Returns null when the root is unavailable (for the external categories, storage not mounted)
     * or cannot be created. The .nomedia marker is written only when this call itself makes the
     * child folder, so a folder that already existed is returned unchanged.
     */
    public static File getCacheTypeDir(CacheFileType type) {
        if (type.cacheDir() == null) {
            return null;
        }
        File dir;
        if (type.getCategory() == CacheFileType.Category.SDExtStorage) {
            // Only the shared external storage root gets an extra fixed subfolder between it and
            // the type folder.
            dir = new File(type.cacheDir(), "FunMeet");
        } else {
            dir = type.cacheDir();
        }
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, type.getDirName());
        if (!file.exists() && file.mkdirs()) {
            if (type.noMedia) {
                createNoMediaFile(file);
            }
        }
        return file;
    }


    public enum CacheFileType {
        AndrTempCache("temp", CacheFileType.Category.SDAndrCache, true),
        FrescoCache("fresco", CacheFileType.Category.SDAndrCache, true),
        Cache("cache", CacheFileType.Category.SDAndrCache, true),
        Upgrade("upgrade", CacheFileType.Category.SDAndrCache, false),
        RecommendApp("apk", CacheFileType.Category.SDAndrCache, false),
        /**
         * Enum constants are built once, when the enum class loads, so this folder name is
         * whatever getResourceDirName returned at that moment and does not follow later changes to
         * AppRuntime's initialized flag.
         */
        ShimejiResource(AppCacheFileUtil.getCacheFolderName(), CacheFileType.Category.SDAndrCache, true),
        AdApk("ad_apk", CacheFileType.Category.SDAndrCache, false),
        NoteImage("note_img", CacheFileType.Category.SDAndrFiles, true);

        private String mDirName;
        private CacheFileType.Category category;
        private boolean noMedia;

        CacheFileType(String dir, CacheFileType.Category c, boolean isnoMedia) {
            this.mDirName = dir;
            this.category = c;
            this.noMedia = isnoMedia;
        }

        public File cacheDir() {
            if (this.category == null) {
                return null;
            }
            return this.category.cacheDir();
        }

        public CacheFileType.Category getCategory() {
            return  this.category;
        }

        public String getDirName() {
            return mDirName;
        }

        @Override
        public String toString() {
            return mDirName;
        }

        /**
         * Each constant supplies its own root; the three external ones return null unless the
         * storage state is MEDIA_MOUNTED, while DataCache and DataFiles use internal app storage
         * without that check.
         */
        public enum Category {

            SDAndrCache {
                @Override
                public File cacheDir() {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        return AppCacheFileUtil.getAppContext().getExternalCacheDir();
                    }
                    return null;
                }
            },
            SDAndrFiles {
                @Override
                public File cacheDir() {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        return AppCacheFileUtil.getAppContext().getExternalFilesDir(null);
                    }
                    return null;
                }
            },
            DataCache {
                @Override
                public File cacheDir() {
                    return AppCacheFileUtil.getAppContext().getCacheDir();
                }
            },
            DataFiles {
                @Override
                public File cacheDir() {
                    return AppCacheFileUtil.getAppContext().getFilesDir();
                }
            },
            SDExtStorage {
                @Override
                public File cacheDir() {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        return Environment.getExternalStorageDirectory();
                    }
                    return null;
                }
            };

            abstract public File cacheDir();
        }
    }

    /**
     * Picks the ShimejiResource folder name from AppRuntime's initialized flag: the readable name
     * when initialized, otherwise the other fixed name below.
     */
    public static String getResourceDirName(){
        if (AppRuntime.INSTANCE.getInitialized()) {
            return "ShimejiResource";
        }
        return ".asdlkfjasldjflsdf";
    }
    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * The MediaStore insert and the scan are independent: an exception from the insert is printed
     * and swallowed, and the scan still runs for the same path.
     */
    public static void addImageToGallery(String filePath) {
        try {
            File file = new File(filePath);
            MediaStore.Images.Media.insertImage(appContext.getContentResolver(),
                    filePath, file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ask the media scanner to pick up the file, then broadcast the scanned uri
        MediaScannerConnection.scanFile(appContext, new String[]{filePath},
                null, (path, uri) -> {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    appContext.sendBroadcast(mediaScanIntent);
                });
    }
}
