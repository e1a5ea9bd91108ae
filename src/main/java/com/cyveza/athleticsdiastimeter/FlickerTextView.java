/*
 * A TextView whose text alternates between red and yellow every second, driven by a Timer created
 * in the constructor. The timer thread flips a flag and requests a redraw, onDraw applies the
 * matching color, and stop cancels the timer for good.
 */
package com.cyveza.athleticsdiastimeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class FlickerTextView extends TextView {
    private boolean red = false;
    private Timer timer;
    public FlickerTextView(Context context){
        this(context, null);
    }
    public FlickerTextView(Context context, AttributeSet attrs){
        // Passing -1 as defStyle means no default style attribute is looked up.
        this(context, attrs, -1);
    }
    public FlickerTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        timer = new Timer();
        // 每秒切换一次颜色标志并重绘
        TimerTask task = new TimerTask(){
            @Override
            public void run(){
                // Runs on the timer thread, so postInvalidate is used instead of invalidate to get
                // a redraw on the UI thread.
                red = !red;
                postInvalidate();
            }
        };
        // First toggle after one second, then one every second until stop is called.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Setting the color inside onDraw asks for one more redraw, which then keeps the same
        // color because red has not changed.
        if(red){
            setTextColor(Color.RED);
        }else{
            setTextColor(Color.YELLOW);
        }
    }

    public void stop(){
        // A cancelled Timer cannot be rescheduled, so the text keeps whichever color it had last.
        timer.cancel();
    }
}
