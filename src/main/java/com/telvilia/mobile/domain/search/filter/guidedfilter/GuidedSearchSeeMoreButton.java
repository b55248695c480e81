/*
 * Draws three small dots in a vertical column near the left edge and animates them from two
 * fractions supplied by the caller. setVisibleInterpolation blends the dot color from the start to
 * the end color and slides the top and bottom dots left as the fraction goes from 0 to 1.
 * setOverScrollInterpolation pushes those two dots further left and pins the color to the end
 * color. Each setter, and the color step, skips work when given the value it already holds.
 */
package com.telvilia.mobile.domain.search.filter.guidedfilter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class GuidedSearchSeeMoreButton extends FrameLayout {

    private AppCompatImageView[] dots;
    private int dotCount = 3;
    /**
     * The -1 starting values make the first call with 0 from initViews pass the equality checks,
     * so the start color is applied.
     */
    private float colorFraction = -1f, visibleInterpolation = -1f, overScrollInterpolation = -1f;
    private int colorStart, colorEnd, offsetX, overScrollStep;

    public GuidedSearchSeeMoreButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GuidedSearchSeeMoreButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        int height = getResources().getDimensionPixelSize(R.dimen.guided_search_guide_list_height);
        int dotGap = Dp.toPx(getContext(), 2);
        int dotSize = Dp.toPx(getContext(), 4);
        // center is the top margin that centers a dot; e.g. height 48, dotSize 12 and dotGap 6 px
        // give center 18, so dot 0 sits at 0, dot 1 at 36 and dot 2 at 18.
        int center = ((height / 2) - dotSize / 2);
        int paddingLeft = Dp.toPx(getContext(), 12);
        offsetX = Dp.toPx(getContext(), 6);
        overScrollStep = Dp.toPx(getContext(), 4);

        colorStart = WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.black_66000000);
        colorEnd = WidgetUtil.getColor(getResources(), com.telvilia.mobile.design.R.color.primary_blue_01);

        dots = new AppCompatImageView[dotCount];
        for(int i = 0; i < dots.length; i++) {
            dots[i] = new AppCompatImageView(getContext());
            dots[i].setBackgroundResource(R.drawable.dot_black);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(paddingLeft,
                    i == 0 ? (center - dotGap - dotSize) :
                        i == 1 ? (center + dotGap + dotSize) : center,
                    0, 0);
            dots[i].setLayoutParams(layoutParams);

            addView(dots[i]);
        }

        setVisibleInterpolation(0);
    }

    private void setColorInterpolation(float interpolation) {
        if(this.colorFraction == interpolation) {
            return;
        }
        this.colorFraction = interpolation;

        int colorUpdate = ColorUtils.blendARGB(colorStart, colorEnd, interpolation);
        for(int i = 0; i < dotCount; i++) {
            ViewCompat.setBackgroundTintList(dots[i], ColorStateList.valueOf(colorUpdate));
        }
    }

    public float getVisibleInterpolation() {
        return visibleInterpolation;
    }

    public void setOverScrollInterpolation(float interpolation) {
        if(overScrollInterpolation == interpolation) {
            return;
        }
        this.overScrollInterpolation = interpolation;

        // Only dots 0 and 1, the outer dots, move; the middle dot stays put. Values of 0 or below
        // change nothing here.
        for(int i = 0; i < dotCount - 1; i++) {
            if(interpolation > 0) {
                setColorInterpolation(1.f);

                // e.g. offsetX 18 px, overScrollStep 12 px and interpolation 0.5 shift each outer
                // dot by -24 px.
                dots[i].setTranslationX(-(offsetX + (overScrollStep * interpolation)));
            }
        }
    }

    public void setVisibleInterpolation(float interpolation) {
        if(visibleInterpolation == interpolation) {
            return;
        }
        this.visibleInterpolation = interpolation;

        setColorInterpolation(interpolation);

        for(int i = 0; i < dotCount - 1; i++) {
            // e.g. interpolation 0.5 shifts the outer dots by half of offsetX to the left.
            dots[i].setTranslationX(-(offsetX * interpolation));
        }

        // Resetting overscroll to 0 here means a later positive overscroll value is applied again
        // instead of being skipped by its equality check.
        if(interpolation == 0) {
            setOverScrollInterpolation(0);
        }
    }

}
