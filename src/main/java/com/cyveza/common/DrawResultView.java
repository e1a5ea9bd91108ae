/*
 * Keeps the last marker array and redraws it as green dots. Instead of scaling the canvas, it
 * scales each x and y photo coordinate separately to the view's size.
 */
package com.cyveza.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws marker points {x, y, …} given in 1920x1080 photo coordinates, scaled to the view.
 */
public class DrawResultView extends View {
    private double[] markers;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawResultView(Context context) {
        super(context);
    }

    public DrawResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkers(double[] markers) {
        this.markers = markers;
        // Invalidating schedules onDraw, so the new points appear without any other call.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (markers == null) {
            return;
        }
        float sx = (float) getWidth() / DrawRefLinesView.PHOTO_WIDTH;
        float sy = (float) getHeight() / DrawRefLinesView.PHOTO_HEIGHT;
        paint.setColor(Color.GREEN);
        // Reads values in pairs; a trailing odd value is ignored, so an array of length 5 draws
        // two points.
        for (int i = 0; i + 1 < markers.length; i += 2) {
            // The radius of 8 is in view pixels and isn't scaled.
            canvas.drawCircle((float) markers[i] * sx, (float) markers[i + 1] * sy, 8, paint);
        }
    }
}
