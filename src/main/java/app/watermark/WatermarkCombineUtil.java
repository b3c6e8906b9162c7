/*
 * Produces a watermarked JPEG. The watermark view is drawn into a bitmap and placed by the saved
 * position code in a w by h coordinate space. It is then composited onto the upright photo, scaled
 * to the photo's resolution. saveWatermarkedPhoto runs captureView, computeOffset and
 * combineBitmaps in that order, writes the result to the temp cache directory and adds it to the
 * gallery.
 */
package app.watermark;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import app.screen.DensityUtil;
import app.watermark2.WatermarkConfig;

import com.dorrolia.baseutil.cache.AppCacheFileUtil;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.time.TimeUtils;
import com.ob.timestampcamera.watermark.widget.WatermarkView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @Description: 拼合图片
 */
public final class WatermarkCombineUtil {

    public static final WatermarkCombineUtil instance = new WatermarkCombineUtil();

    private final String TAG = "WatermarkCombineUtil";

    // Default-argument bridge: mask bit 8 means orientation was omitted and defaults to 0.
    public static File saveWatermarkedPhoto$default(WatermarkCombineUtil util, Bitmap photoBm, int w, int h, int orientation, WatermarkView vWatermark, int mask, Object marker) {
        return util.saveWatermarkedPhoto(photoBm, w, h, (mask & 8) != 0 ? 0 : orientation, vWatermark);
    }

    /**
     * 保存拍摄时间水印照片
     *
     * @param photoBm 原始照片
     * @param orientation 照片方向
     */
    public final File saveWatermarkedPhoto(Bitmap photoBm, int w, int h, int orientation, WatermarkView vWatermark) {
        // photoBm is recycled in the finally block on every path, including the null and exception
        // returns, so callers must not use it afterwards.
        Intrinsics.checkNotNullParameter(photoBm, "photoBm");
        Intrinsics.checkNotNullParameter(vWatermark, "vWatermark");
        File photoFile = null;
        try {
            Bitmap watermarkBm = captureView(vWatermark);
            if (null == watermarkBm) {
                return photoFile;
            }
            Offset offset = computeOffset(w, h, watermarkBm.getWidth(), watermarkBm.getHeight());
            Bitmap bitmap = combineBitmaps(photoBm, orientation, w, h, watermarkBm, offset);
            // save
            File dir = AppCacheFileUtil.getCacheTypeDir(AppCacheFileUtil.CacheFileType.AndrTempCache);
            String fileName = TimeUtils.INSTANCE.buildFileName(2);
            photoFile = new File(dir, fileName);
            // The stream is closed before the file is scanned; the flag only reports whether
            // compression succeeded.
            boolean b;
            try (FileOutputStream out = new FileOutputStream(photoFile)) {
                b = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            FMLog.INSTANCE.debug(TAG, "Photo file: " + photoFile + ", " + b);
            // Both bitmaps are recycled only after compress has finished reading from bitmap.
            bitmap.recycle();
            watermarkBm.recycle();
            // scan photo to gallery
            String photoPath = photoFile.getAbsolutePath();
            AppCacheFileUtil.addImageToGallery(photoPath);
        } catch (OutOfMemoryError e) {
            FMLog.INSTANCE.error(TAG, e.toString());
            return null;
        } catch (Exception e) {
            FMLog.INSTANCE.error(TAG, e.toString());
            return null;
        } finally {
            photoBm.recycle();
        }
        return photoFile;
    }

    /**
     * Draws the view into an ARGB bitmap; null on failure.
     */
    public final Bitmap captureView(View watermarkView) {
        try {
            // The size comes from the view's measurement, so the view must already be measured; a
            // zero width or height makes createBitmap throw, which ends in null.
            Bitmap bitmap = Bitmap.createBitmap(watermarkView.getMeasuredWidth(), watermarkView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            watermarkView.layout(watermarkView.getLeft(), watermarkView.getTop(), watermarkView.getRight(), watermarkView.getBottom());
            watermarkView.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError oom) {
            FMLog.INSTANCE.error(TAG, oom.toString());
        } catch (Exception e) {
            FMLog.INSTANCE.error(TAG, e.toString());
        }
        return null;
    }

    /**
     * Watermark offset on the photo for the current watermark position.
     */
    public final Offset computeOffset(int w, int h, int watermarkW, int watermarkH) {
        // Margins from the edges are fixed in dp and converted to pixels of the w by h space.
        int offsetW = DensityUtil.dpToPx(10);
        int offsetH = DensityUtil.dpToPx(8);
        // Any position outside 0..6 leaves the watermark at the top-left corner (0, 0).
        int x = 0, y = 0;
        switch (WatermarkConfig.INSTANCE.getWatermarkPosition()) {
            case 0:
                // Position 0 is bottom-right. With w=1080, h=1440, a 400 by 100 watermark and
                // margins of 30 and 24 px, x = 1080-400-30 = 650 and y = 1440-100-24 = 1316.
                x = (w - watermarkW) - offsetW;
                y = (h - watermarkH) - offsetH;
                break;
            case 1:
                x = offsetW;
                y = (h - watermarkH) - offsetH;
                break;
            case 2:
                // Centred codes use integer division, and a watermark wider than w gives a
                // negative x.
                x = (w - watermarkW) / 2;
                y = (h - watermarkH) - offsetH;
                break;
            case 3:
                x = offsetW;
                y = offsetH;
                break;
            case 4:
                x = (w - watermarkW) - offsetW;
                y = offsetH;
                break;
            case 5:
                x = (w - watermarkW) / 2;
                y = offsetH;
                break;
            case 6:
                x = (w - watermarkW) / 2;
                y = (h - watermarkH) / 2;
                break;
        }
        Offset offset = new Offset(x, y);
        return offset;
    }

    /**
     * 合建两个 bitmap
     */
    public final Bitmap combineBitmaps(Bitmap photoBm, int degrees, int photoW, int photoH, Bitmap watermarkBm, Offset offset) {
        int beforeW, beforeH;
        // Only 90 and 270 swap width and height; a negative angle such as -90 stays -90 here and
        // is drawn unrotated.
        int rotation = degrees % 360;
        if (rotation == 90 | rotation == 270) {
            beforeW = photoBm.getHeight();
            beforeH = photoBm.getWidth();
        } else {
            beforeW = photoBm.getWidth();
            beforeH = photoBm.getHeight();
        }
        // 缩放
        float scaleWidth = (float) beforeW / (float) photoW;
        float scaleHeight = (float) beforeH / (float) photoH;

        FMLog.INSTANCE.debug(TAG, "watermarkPhoto" + " scale=" + scaleWidth + "-" + scaleHeight + ", degrees=" + degrees + ", w=" + beforeW + ", h=" + beforeH);
        Bitmap bitmap = Bitmap.createBitmap(beforeW, beforeH, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        // 将照片原始方向进行旋转
        Matrix matrix = new Matrix();
        if (rotation == 90 || rotation == 270) {
            float rx = photoBm.getWidth() / 2f;
            float ry = photoBm.getHeight() / 2f;
            // For a quarter turn, the photo's centre moves to the origin, is rotated, then moves
            // to (ry, rx), which is the centre of the swapped canvas.
            matrix.postTranslate(-rx, -ry);
            matrix.postRotate(degrees);
            matrix.postTranslate(ry, rx);
        } else if (rotation == 180) {
            // A half turn keeps the canvas size, so the photo turns about its own centre.
            matrix.postRotate(degrees, photoBm.getWidth() / 2f, photoBm.getHeight() / 2f);
        }
        // 拼合照片和水印
        canvas.drawBitmap(photoBm, matrix, null);
        canvas.restore();
        // This save/restore pair confines the scale to the watermark draw alone.
        canvas.save();
        canvas.scale(scaleWidth, scaleHeight);
        int dx = offset.getX();
        int dy = offset.getY();
        // The scale stretches both position and size, so at 2.78 an offset of 650 lands near 1806
        // photo pixels.
        canvas.drawBitmap(watermarkBm, dx, dy, null);
        canvas.restore();
        Intrinsics.checkNotNullExpressionValue(bitmap, "bm");
        return bitmap;
    }

}
