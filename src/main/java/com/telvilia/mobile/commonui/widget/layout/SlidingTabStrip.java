/*
 * Draws the tab row's decorations around the tab views it holds as a LinearLayout: a thin
 * full-width bottom border, a thicker indicator under the selected tab, and vertical separators
 * between tabs. SlidingTabLayout passes in the scroll position through setScrollPosition and the
 * colors through setCustomTabColorizer. onDraw asks the colorizer for every color without a null
 * check, so one has to be set before the strip first draws.
 */
package com.telvilia.mobile.commonui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SlidingTabStrip extends LinearLayout {
    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final float dividerHeight;
    private final Paint dividerPaint;

    private int selectedPosition;
    private float positionOffset;

    private SlidingTabLayout.TabColorizer tabColorizer;


    /**
     * ratio weights color1 and the rest goes to color2; example: reds of 200 and 0 at 0.25 give
     * 50. Color.rgb makes the result fully opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this a LinearLayout with no background skips onDraw, and no decorations would
        // appear.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        // Pixel sizes are truncated; at density 1.5 the border is 1 px and the indicator 6 px.
        bottomBorderThickness = (int) (1 * density);
        bottomBorderPaint = new Paint();

        selectedIndicatorThickness = (int) (4 * density);
        selectedIndicatorPaint = new Paint();

        // Fraction of the strip height used for separators, clamped to 0..1 in onDraw.
        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        // Separator lines reuse the bottom border's thickness as their stroke width.
        dividerPaint.setStrokeWidth(bottomBorderThickness);
    }

    /**
     * position is the page on the left of the scroll and positionOffset the fraction, 0 to 1,
     * moved toward the next page.
     */
    void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Example: height 48 gives a 24 px separator, and separatorTop below becomes 12.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);

        // Thin underline along the entire bottom edge
        bottomBorderPaint.setColor(tabColorizer.getBottomDividerColor());
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // selectedPosition must be a valid child index; SlidingTabLayout range-checks before
            // calling setScrollPosition.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The next color is passed as color1, so its weight grows as the offset moves
                    // toward the next tab.
                    color = blendColors(nextColor, color, positionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Example: current left 0, next left 200, offset 0.5 puts the indicator's left
                // edge at 100.
                left = (int) (positionOffset * nextTitle.getLeft() + (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
        }

        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;

        // One separator at the right edge of every tab except the last.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx,
                    dividerPaint);
        }
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        // Repaints so the new colors show at once.
        invalidate();
    }
}
