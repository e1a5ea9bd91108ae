/*
 * Draws fixed reference marks by scaling the canvas from 1920x1080 to the view's size, so the
 * constants are photo pixel positions, not screen positions. onDraw paints the white line with its
 * two circles, then the red box and the yellow line, and finally the green landing dot.
 * PHOTO_WIDTH and PHOTO_HEIGHT are also used by ImageProcessThread and DrawResultView.
 */
package com.cyveza.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Aiming marks over the preview, in 1920x1080 photo coordinates scaled to the view; the landing
 * point photogp is drawn when set.
 */
public class DrawRefLinesView extends View {
    public static final int PHOTO_WIDTH = 1920;
    public static final int PHOTO_HEIGHT = 1080;
    public static final int START_X = 200;      //左侧白圈：起掷点/起跳点
    public static final int CENTRE_X = 960;     //中间白圈：场地中点
    public static final int LINE_Y = 810;       //白线：投掷中线
    public static final int YELLOW_Y = 560;     //黄线
    public static final Rect BOX = new Rect(395, 640, 1598, 1000);     //红框：落地区域
    private static final int CIRCLE_RADIUS = 20;

    /**
     * A public field with no setter, so whoever sets it must also invalidate the view for the dot
     * to appear. Its coordinates are photo pixels.
     */
    public Point photogp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawRefLinesView(Context context) {
        super(context);
    }

    public DrawRefLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paired with restore() at the end, so the scaling doesn't carry over to later drawing on
        // this canvas.
        canvas.save();
        // For example, a 960x540 view gives a scale of 0.5, so the circle at CENTRE_X 960 is drawn
        // at 480 with radius 10, and the stroke width shrinks as well.
        canvas.scale((float) getWidth() / PHOTO_WIDTH, (float) getHeight() / PHOTO_HEIGHT);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawLine(0, LINE_Y, PHOTO_WIDTH, LINE_Y, paint);
        canvas.drawCircle(START_X, LINE_Y, CIRCLE_RADIUS, paint);
        canvas.drawCircle(CENTRE_X, LINE_Y, CIRCLE_RADIUS, paint);
        paint.setColor(Color.RED);
        canvas.drawRect(BOX, paint);
        paint.setColor(Color.YELLOW);
        canvas.drawLine(0, YELLOW_Y, PHOTO_WIDTH, YELLOW_Y, paint);

        if (photogp != null) {
            // FILL stays on the paint afterwards. That is harmless only because each onDraw sets
            // STROKE again before drawing anything.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GREEN);
            canvas.drawCircle(photogp.x, photogp.y, CIRCLE_RADIUS, paint);
        }
        canvas.restore();
    }
}
