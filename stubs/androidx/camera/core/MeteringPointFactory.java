// Stand-in for CameraX's MeteringPointFactory (not served here): subclasses map view
// coordinates to normalized ones.
package androidx.camera.core;

import android.graphics.PointF;

public abstract class MeteringPointFactory {
    public static final float DEFAULT_POINT_SIZE = 0.15f;

    protected abstract PointF convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        PointF p = convertPoint(x, y);
        return new MeteringPoint(p.x, p.y, DEFAULT_POINT_SIZE);
    }
}
