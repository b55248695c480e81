/*
 * Builds rectangular drawables filled with a linear gradient between two ARGB colors, and keeps up
 * to ten of them in a shared LRU cache keyed on the inputs. The color stops are computed once,
 * when the drawable is built. The endpoints depend on the drawable's size, so they are worked out
 * later by a shader factory whenever the drawable is resized. Gravity picks which edges the
 * gradient runs between.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class SmoothGradient {
    /**
     * With LruCache's default size of one per entry, this holds at most ten drawables and evicts
     * the least recently used one.
     */
    private static final LruCache<Integer, Drawable> cache = new LruCache<>(10);
    private SmoothGradient() {}

    @NonNull
    public static Drawable getGradientDrawable(int startColor, int endColor, int gravity) {
        // Folds the two colors and the gravity into one int, hash-style. Equal inputs always give
        // the same key.
        int key = startColor;
        key = key * 31 + 9;
        key = key * 31 + endColor;
        key = key * 31 + gravity;

        Drawable gradient = cache.get(key);
        // A hit returns the very instance handed out before, so every caller with the same inputs
        // shares one Drawable.
        if (gradient != null) {
            return gradient;
        }

        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());

        // Create an n-point gradient for more smooth.
        int step = 8;
        // Nine stops for eight steps. Stop i has weight i/8, so stop 0 is exactly startColor and
        // stop 8 is exactly endColor.
        final int[] colors = new int[step + 1];

        // Linearly blend source color and end color.
        final int r1 = Color.red(startColor);
        final int g1 = Color.green(startColor);
        final int b1 = Color.blue(startColor);
        final int a1 = Color.alpha(startColor);
        final int r2 = Color.red(endColor);
        final int g2 = Color.green(endColor);
        final int b2 = Color.blue(endColor);
        final int a2 = Color.alpha(endColor);

        for (int i = 0; i < colors.length; i++) {
            float weight = Float.valueOf(i) / step;
            // Each channel is interpolated on its own and truncated toward zero by the cast. For
            // example, red going from 0 to 255 at i = 4 gives 0 + 0.5 * 255 = 127.5, which becomes
            // 127.
            int green = (int) (g1 + weight * (g2 - g1));
            int red = (int) (r1 + weight * (r2 - r1));
            int blue = (int) (b1 + weight * (b2 - b1));
            int alpha = (int) (a1 + weight * (a2 - a1));
            colors[i] = Color.argb(alpha, red, green, blue);
        }

        // Calculate start and end point.
        float startX = 0;
        float endX = 0;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // LEFT puts the start point on the right edge and the end point on the left edge, so
        // endColor lands on the left; RIGHT does the reverse. Any other horizontal gravity leaves
        // both x factors at 0.
        switch (horizontal) {
            case Gravity.LEFT: {
                startX = 1;
                break;
            }
            case Gravity.RIGHT: {
                endX = 1;
                break;
            }
        }

        float startY = 0;
        float endY = 0;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // The same mapping applies vertically. TOP starts at the bottom edge and ends at the top
        // edge, BOTTOM the reverse. Other values leave both y factors at 0.
        switch (vertical) {
            case Gravity.TOP: {
                startY = 1;
                break;
            }
            case Gravity.BOTTOM: {
                endY = 1;
                break;
            }
        }

        // The factors are copied into final locals so the anonymous factory can capture them.
        final float startXFactor = startX;
        final float startYFactor = startY;
        final float endXFactor = endX;
        final float endYFactor = endY;
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            @NonNull
            public Shader resize(int width, int height) {
                // Each factor is 0 or 1, so each endpoint sits on an edge of the current bounds.
                // Example: LEFT on a 200-px-wide drawable gives x from 200 to 0.
                final float startX = width * startXFactor;
                final float startY = height * startYFactor;
                final float endX = width * endXFactor;
                final float endY = height * endYFactor;
                // With null positions the nine colors are spread evenly along the line. CLAMP
                // repeats the end colors beyond it.
                return new LinearGradient(startX, startY, endX, endY, colors, null, Shader.TileMode.CLAMP);
            }
        });

        cache.put(key, drawable);

        return drawable;
    }
}
