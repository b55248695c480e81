/*
 * Shows one dot per page in a horizontal row, drawing the current page's dot with its own drawable
 * and alpha. Every constructor goes through readAttributes, which reads the XML attributes, picks
 * the drawables and margin for the style through applyIndicatorStyle, and builds the dots through
 * refresh. The count, style and alpha setters only store values. The dots are rebuilt by refresh
 * and restyled by setCurrentPage, so a new count needs a refresh call after it. Both methods share
 * the dots array and currentPage.
 */
package com.telvilia.mobile.design.presentation.view.pagination;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;

import com.telvilia.mobile.design.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageIndicator extends Indicator {
    /**
     * These values are also the values of the dc_indicator_style attribute; applyIndicatorStyle
     * gives any value other than 0, 2 or 3 the white current-dot drawable.
     */
    public static final int DARK_STYLE = 0;
    public static final int LIGHT_STYLE = 1;
    public static final int DARK_FLAT_STYLE = 2;
    public static final int DARK_FLAT_SMALL_STYLE = 3;

    /**
     * Source retention means this only lets lint check arguments to setIndicatorStyle; it has no
     * effect at run time.
     */
    @IntDef(value = {DARK_STYLE, LIGHT_STYLE, DARK_FLAT_STYLE, DARK_FLAT_SMALL_STYLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface IndicatorStyle{}

    /**
     * Holds one ImageView per page and is replaced each time refresh builds dots; it is null until
     * the first build.
     */
    private ImageView[] dots;
    private int pageCount;
    private int currentPage;

    private int dotMargin;
    private int normalDotDrawable;
    private int currentDotDrawable;

    /**
     * Both alphas default to fully opaque and reach the dots only inside setCurrentPage.
     */
    private float normalDotAlpha = 1;
    private float currentDotAlpha = 1;
    private int indicatorStyle;

    public PageIndicator(Context context) {
        super(context);
        readAttributes(null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Loaded before applyIndicatorStyle, which overwrites it with the small margin for
        // DARK_FLAT_SMALL_STYLE.
        dotMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dc_page_indicator_dot_margin);
        // With null attrs, as from the one-argument constructor, the defaults below apply: zero
        // pages, DARK_STYLE and alpha 1.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PageIndicator);
        pageCount = a.getInteger(R.styleable.PageIndicator_dc_page_count, 0);
        indicatorStyle = a.getInt(R.styleable.PageIndicator_dc_indicator_style, DARK_STYLE);
        setNormalDotAlpha(a.getFloat(R.styleable.PageIndicator_dc_normal_dot_alpha, 1f));
        setCurrentDotAlpha(a.getFloat(R.styleable.PageIndicator_dc_current_dot_alpha, 1f));
        a.recycle();

        // The style must be resolved before refresh, because refresh gives every new dot
        // normalDotDrawable.
        applyIndicatorStyle();
        refresh();
    }

    private void applyIndicatorStyle() {
        // The dark and light styles share this normal drawable; only the flat styles replace it.
        normalDotDrawable = R.drawable.dc_page_indecator_normal;
        if (indicatorStyle == DARK_STYLE) {
            currentDotDrawable = R.drawable.dc_page_indicator_current;
        } else if (indicatorStyle == DARK_FLAT_STYLE) {
            normalDotDrawable = R.drawable.dc_page_indecator_normal_flat;
            currentDotDrawable = R.drawable.dc_page_indicator_current_flat;
        } else if (indicatorStyle == DARK_FLAT_SMALL_STYLE) {
            dotMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dc_page_indicator_small_dot_margin);
            normalDotDrawable = R.drawable.dc_page_indecator_normal_flat_small;
            currentDotDrawable = R.drawable.dc_page_indicator_current_flat_small;
        } else {
            currentDotDrawable = R.drawable.dc_page_indicator_current_white;
        }
    }

    @Override
    public void refresh() {
        // A rebuild always restarts at page 0 and removes the old dot views.
        currentPage = 0;
        removeAllViews();

        // Only counts from 2 to 20 get dots; a single page or a count outside that range leaves
        // the row empty.
        if (pageCount < 2 || pageCount > 20) {
            return;
        }

        dots = new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageResource(normalDotDrawable);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Only dots after the first get a left margin, so there is no extra space at either
            // end; with 3 pages the margins are 0, dotMargin, dotMargin.
            int leftMargin = (i == 0) ? 0 : dotMargin;
            params.setMargins(leftMargin, 0, 0, 0);
            dots[i].setLayoutParams(params);
            addView(dots[i]);
        }

        if (pageCount > 0) {
            setCurrentPage(0);
        }
    }

    public int getCurrentPageIndex() {
        return currentPage;
    }

    public void setCurrentDotAlpha(float currentDotAlpha) {
        this.currentDotAlpha = currentDotAlpha;
    }

    @Override
    public void setCurrentPage(final int page) {
        // Calls made before any dots exist, and out-of-range pages, are ignored and leave the
        // selection unchanged.
        if (dots == null || page >= dots.length || page < 0) {
            return;
        }

        // The old dot is reset before the index moves, so exactly one dot shows the current
        // drawable.
        dots[currentPage].setImageResource(normalDotDrawable);

        this.currentPage = page;
        dots[currentPage].setImageResource(currentDotDrawable);

        if (indicatorStyle == LIGHT_STYLE) {
            // Posted to run later; it reads currentPage when it runs, so a newer call made before
            // then decides which dot is skipped when level 1 is set on the others.
            post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < pageCount; i++) {
                        if (currentPage == i) {
                            continue;
                        }
                        Drawable drawable = dots[i].getDrawable();
                        if (drawable != null) {
                            drawable.setLevel(1);
                        }
                    }
                }
            });
        }

        // Every dot's alpha is rewritten on each call, so alphas set since the previous call take
        // effect here.
        for (int i = 0; i < dots.length; i++) {
            if (this.currentPage == i) {
                dots[i].setAlpha(currentDotAlpha);
            } else {
                dots[i].setAlpha(normalDotAlpha);
            }
        }
    }

    /**
     * Only the drawable choice changes; existing dots keep their images until refresh or
     * setCurrentPage sets them again.
     */
    public void setIndicatorStyle(@IndicatorStyle int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;

        applyIndicatorStyle();
    }

    public void setNormalDotAlpha(float normalDotAlpha) {
        this.normalDotAlpha = normalDotAlpha;
    }

    @Override
    public void setPageCount(int count) {
        // The count is only stored; refresh must follow for the dots to match it.
        this.pageCount = count;
    }
}
