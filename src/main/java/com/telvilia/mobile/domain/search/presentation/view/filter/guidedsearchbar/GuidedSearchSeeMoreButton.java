/*
 * Draws three small dots whose tint and horizontal offset follow two progress values supplied by
 * the caller. Visible progress blends the tint from the inactive to the active color and slides
 * the first two dots left by up to offsetUnit. Positive overscroll progress forces the active
 * color and slides those dots further left by gapUnit times the progress. The third, centered dot
 * never moves. The dots start in a vertical column centered on the list item height.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.view.Dp;

@IgnoreInGeneratedCoverageReport
public class GuidedSearchSeeMoreButton extends FrameLayout {
    private static final int DOT_COUNT = 3;
    private AppCompatImageView[] dots;
    private int inactiveColor, activeColor;
    private int offsetUnit, gapUnit;
    /**
     * The -1 sentinels make the first real value, including 0, pass the equality checks in the
     * setters.
     */
    private float colorInterpolation = -1;
    private float visibleInterpolation = -1;
    private float overScrollInterpolation = -1;

    public GuidedSearchSeeMoreButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDots();
    }

    public GuidedSearchSeeMoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDots();
    }

    private void initDots() {
        int dotSize = 4;

        int listItemHeight = getResources().getDimensionPixelSize(R.dimen.guided_search_guide_list_height);
        int space = Dp.toPx(getContext(),2);

        // Example at density 1 with a 40 px item height: topMargin is 20 - 2 = 18, so dot 0 sits
        // at 12, dot 1 at 24 and dot 2 at 18, giving a column with 2 px gaps.
        int topMargin = listItemHeight / 2 - Dp.toPx(getContext(), dotSize) / 2;
        int leftMargin = Dp.toPx(getContext(), 12);

        offsetUnit = Dp.toPx(getContext(), 6);
        gapUnit = Dp.toPx(getContext(), dotSize);
        inactiveColor = WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.commonui.R.color.black_66000000);
        activeColor = WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.design.R.color.primary_blue_01);

        dots = new AppCompatImageView[DOT_COUNT];
        for (int i = 0; i < DOT_COUNT; i++) {
            dots[i] = new AppCompatImageView(getContext());
            dots[i].setBackgroundResource(R.drawable.dot_black);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dotY;
            if(0 == i) {
                dotY = topMargin - space - Dp.toPx(getContext(), dotSize);
            } else if(1 == i) {
                dotY = topMargin + space + Dp.toPx(getContext(), dotSize);
            } else {
                dotY = topMargin;
            }

            params.setMargins(leftMargin, dotY, 0, 0);
            dots[i].setLayoutParams(params);
            addView(dots[i]);
        }

        // Because visibleInterpolation is -1, this call applies the inactive tint, a zero offset
        // and a stored overscroll of 0.
        setVisibleInterpolation(0);
    }

    private void setColorInterpolation(float interpolation) {
        if(colorInterpolation != interpolation) {
            colorInterpolation = interpolation;
            int color = ColorUtils.blendARGB(inactiveColor, activeColor, interpolation);

            for (int i = 0; i < DOT_COUNT; i++) {
                ViewCompat.setBackgroundTintList(dots[i], ColorStateList.valueOf(color));
            }
        }
    }

    public float getVisibleInterpolation() {
        return visibleInterpolation;
    }

    /**
     * Only positive values change the tint or the offset; 0 or a negative value is only stored.
     * Example: offsetUnit 6 dp, gapUnit 4 dp and progress 0.5 move dots 0 and 1 by -(6 + 2) = -8
     * dp.
     */
    public void setOverScrollInterpolation(float interpolation) {
        if(overScrollInterpolation != interpolation) {
            overScrollInterpolation = interpolation;

            for (int i = 0; i < DOT_COUNT - 1; i++) {
                if(overScrollInterpolation > 0) {
                    // This overwrites colorInterpolation with 1, so a later
                    // setVisibleInterpolation call reblends the tint from the new progress.
                    setColorInterpolation(1);
                    dots[i].setTranslationX(-(offsetUnit + gapUnit * overScrollInterpolation));
                }
            }
        }
    }

    /**
     * Example: progress 0.5 gives a tint halfway between the two colors and shifts dots 0 and 1 by
     * -3 dp.
     */
    public void setVisibleInterpolation(float interpolation) {
        if(visibleInterpolation != interpolation) {
            visibleInterpolation = interpolation;

            setColorInterpolation(interpolation);

            for (int i = 0; i < DOT_COUNT - 1; i++) {
                dots[i].setTranslationX(-(offsetUnit * visibleInterpolation));
            }

            if(visibleInterpolation == 0) {
                // Storing 0 here makes the next positive overscroll value count as a change, so it
                // is applied.
                setOverScrollInterpolation(0);
            }
        }
    }
}
