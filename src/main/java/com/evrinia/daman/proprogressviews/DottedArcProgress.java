/*
 * Draws six short arcs, which read as dots, on a circle centred in the view and turns them around
 * the centre without end. The constructor reads the radius and colour from XML attributes and
 * posts the animation runnable. Each run of that runnable moves all six start angles forward,
 * invalidates the view and reposts itself. onDraw reads the same six angle fields and draws one
 * arc per angle, reusing one Paint and one RectF.
 */
package com.evrinia.daman.proprogressviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import talvato.videostorystutas.R;

public class DottedArcProgress extends View {

    /**
     * Radius of the circle the dots sit on, in pixels, since getDimension converts the XML unit;
     * it falls back to 50 px when the attribute is absent.
     */
    private float dotsRadius;
    private int dotsColor;
    private Paint paint = new Paint();
    /**
     * Start angles in degrees, measured clockwise from the 3 o'clock position as drawArc expects.
     * They begin 30 degrees apart, so the group covers 30 to 190 degrees, about half the circle.
     */
    private int startAngle1 = 30;
    private int startAngle2 = 60;
    private int startAngle3 = 90;
    private int startAngle4 = 120;
    private int startAngle5 = 150;
    private int startAngle6 = 180;
    private RectF arcBounds = new RectF();
    /**
     * With a 10 degree sweep the arc length is radius times 10·π/180, so a 50 px radius gives
     * about 8.7 px; with the 7 px stroke this reads as a dot.
     */
    private int sweepAngle = 10;


    public DottedArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // STROKE keeps drawArc with useCenter false to a curved segment of the outline instead of
        // a filled wedge.
        paint.setStyle(Paint.Style.STROKE);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DottedArcProgress, 0, 0);

        try {
            dotsRadius = array.getDimension(R.styleable.DottedArcProgress_dots_radius, 50);
            dotsColor = array.getColor(R.styleable.DottedArcProgress_dots_color, Color.parseColor("#5C6BC0"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading an attribute
            // throws.
            array.recycle();
        }
        post(animationRunnable);
    }

    // Moves every dot forward by 10 degrees, wraps past 360 and redraws every 30 ms
    Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {

            // An angle only wraps after it exceeds 360, so it climbs to 370 before wrapping to 20.
            // drawArc accepts angles above 360, so the dot just draws one step past the start.
            if (startAngle1 <= 360) {
                startAngle1 = startAngle1 + 10;
            } else {
                // Steps on and subtracts 360, so each dot keeps its place in the group. For
                // example 30 goes 30, 40 ... 370, 20, 30, and the dots stay 30 degrees apart.
                startAngle1 = startAngle1 + 10 - 360;
            }
            if (startAngle2 <= 360) {
                startAngle2 = startAngle2 + 10;
            } else {
                startAngle2 = startAngle2 + 10 - 360;
            }
            if (startAngle3 <= 360) {
                startAngle3 = startAngle3 + 10;
            } else {
                startAngle3 = startAngle3 + 10 - 360;
            }
            if (startAngle4 <= 360) {
                startAngle4 = startAngle4 + 10;
            } else {
                startAngle4 = startAngle4 + 10 - 360;
            }
            if (startAngle5 <= 360) {
                startAngle5 = startAngle5 + 10;
            } else {
                startAngle5 = startAngle5 + 10 - 360;
            }
            if (startAngle6 <= 360) {
                startAngle6 = startAngle6 + 10;
            } else {
                startAngle6 = startAngle6 + 10 - 360;
            }

            invalidate();
            // The runnable reposts itself each time, so the loop keeps going while the view
            // exists. One full cycle of an angle (for example 30 up to 370, then 20, then 30)
            // takes 36 steps, about 1080 ms.
            postDelayed(this, 30);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setFlags replaces every paint flag with ANTI_ALIAS_FLAG. Doing it on each draw keeps the
        // stroke edges smooth.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.dotsColor);
        paint.setStrokeWidth(7);
        // The bounds are a square 2·dotsRadius wide around the view centre. getWidth()/2 is
        // integer division, so a width of 201 puts the centre at 100. The same rectangle is set
        // again before each arc.
        arcBounds.set((getWidth() / 2) - dotsRadius, (getHeight() / 2) - dotsRadius, (getWidth() / 2) + dotsRadius, (getHeight() / 2) + dotsRadius);
        canvas.drawArc(arcBounds, startAngle1, sweepAngle, false, paint);

        arcBounds.set((getWidth() / 2) - dotsRadius, (getHeight() / 2) - dotsRadius, (getWidth() / 2) + dotsRadius, (getHeight() / 2) + dotsRadius);
        canvas.drawArc(arcBounds, startAngle2, sweepAngle, false, paint);

        arcBounds.set((getWidth() / 2) - dotsRadius, (getHeight() / 2) - dotsRadius, (getWidth() / 2) + dotsRadius, (getHeight() / 2) + dotsRadius);
        canvas.drawArc(arcBounds, startAngle3, sweepAngle, false, paint);

        arcBounds.set((getWidth() / 2) - dotsRadius, (getHeight() / 2) - dotsRadius, (getWidth() / 2) + dotsRadius, (getHeight() / 2) + dotsRadius);
        canvas.drawArc(arcBounds, startAngle4, sweepAngle, false, paint);

        arcBounds.set((getWidth() / 2) - dotsRadius, (getHeight() / 2) - dotsRadius, (getWidth() / 2) + dotsRadius, (getHeight() / 2) + dotsRadius);
        canvas.drawArc(arcBounds, startAngle5, sweepAngle, false, paint);

        arcBounds.set((getWidth() / 2) - dotsRadius, (getHeight() / 2) - dotsRadius, (getWidth() / 2) + dotsRadius, (getHeight() / 2) + dotsRadius);
        canvas.drawArc(arcBounds, startAngle6, sweepAngle, false, paint);
    }

}
