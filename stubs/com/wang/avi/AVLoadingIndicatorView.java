// Stand-in for AVLoadingIndicatorView (com.wang.avi), which is not served here. Written from the
// caller (FMLoadingLayout): a View that draws a still ring of eight fading dots as a placeholder
// spinner, whatever indicator name is set; show()/hide() switch its visibility.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicator;

    public AVLoadingIndicatorView(Context context) { this(context, null); }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void setIndicator(String name) {
        // The name is kept but never changes the drawing, while the real view draws the indicator
        // it names.
        indicator = name;
        invalidate();
    }

    public void show() { setVisibility(VISIBLE); }

    public void hide() { setVisibility(GONE); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 5f, ring = Math.min(cx, cy) - dot;
        for (int i = 0; i < 8; i++) {
            double a = Math.PI * i / 4;
            paint.setAlpha(255 - i * 28);
            canvas.drawCircle(cx + (float) (ring * Math.cos(a)), cy + (float) (ring * Math.sin(a)),
                    dot, paint);
        }
    }
}
