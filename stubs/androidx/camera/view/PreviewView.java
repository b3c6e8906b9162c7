// Stand-in for CameraX's PreviewView (not served here): a FrameLayout that draws, stretched, the
// frame a bound Preview hands to its surface provider (blank when unbound).
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private volatile Bitmap frame;

    private final Preview.SurfaceProvider surfaceProvider = f -> {
        frame = f;
        postInvalidate();
    };

    private final MeteringPointFactory meteringPointFactory = new MeteringPointFactory() {
        @Override
        protected PointF convertPoint(float x, float y) {
            // This maps a tap into the view's own 0..1 box and ignores how the frame is scaled,
            // unlike CameraX, which maps through the preview's transform.
            return new PointF(x / Math.max(1, getWidth()), y / Math.max(1, getHeight()));
        }
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return meteringPointFactory;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap f = frame;
        if (f != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(f, null, bounds, paint);
        }
    }
}
