/*
 * Renders DottedArcProgress into bitmaps and samples single pixels on a circle around the view's
 * centre. This checks where the arcs are, how far out they sit, their colour, and that they shift
 * after 30 ms of main-looper time. One test reads the intro screen's instance; the other builds
 * one without attributes.
 */
package com.evrinia.daman.proprogressviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import talvato.videostorystutas.Splash1Activity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DottedArcProgressTest {

    /** The colour drawn at the given angle, clockwise from three o'clock, on the circle of radius r. */
    private static int colourAt(View view, int degrees, float r) {
        // A new ARGB_8888 bitmap starts fully transparent, so any pixel no arc covers reads 0. The
        // size is halved with integer division, and y grows downward, so angles run clockwise. For
        // example, in the 120-wide view at 45 degrees and radius 40, 60 + 40 × 0.707 = 88.3, so
        // pixel (88, 88) is read.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        double angle = Math.toRadians(degrees);
        return bitmap.getPixel((int) Math.round(view.getWidth() / 2 + r * Math.cos(angle)),
                (int) Math.round(view.getHeight() / 2 + r * Math.sin(angle)));
    }

    @Test
    public void theIntrosDotsUseTheLayoutsRadiusAndColourAndMoveEvery30ms() {
        Activity intro = Robolectric.buildActivity(Splash1Activity.class).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        // The progress view is taken as the second child of the intro's root layout.
        View dots = content.getChildAt(1);
        assertEquals(120, dots.getWidth());
        int amber = Color.parseColor("#FFC107");
        // Six 10-degree arcs, 30 degrees apart; the first step ran as the view was attached, so
        // they start at 40, 70 ... 190.
        assertEquals(amber, colourAt(dots, 45, 40));
        assertEquals(amber, colourAt(dots, 195, 40));
        // 205 degrees lies past the last arc, which ends at 200, so it must be transparent; the
        // next check samples radius 30, which lies inside the ring.
        assertEquals(0, colourAt(dots, 205, 40));
        assertEquals(0, colourAt(dots, 45, 30));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(0, colourAt(dots, 45, 40));
        assertEquals(amber, colourAt(dots, 205, 40));
    }

    @Test
    public void withoutAttributesTheDotsHaveRadius50AndTheirOwnColour() {
        View dots = new DottedArcProgress(Robolectric.buildActivity(Activity.class).get(), null);
        // Laid out without measuring, the view is 160 by 160 with its centre at 80, so the default
        // radius is sampled at 50 and checked empty at 40.
        dots.layout(0, 0, 160, 160);
        assertEquals(Color.parseColor("#5C6BC0"), colourAt(dots, 35, 50));
        assertEquals(0, colourAt(dots, 35, 40));
    }
}
