/*
 * Shows a horizontal row of dot images, one per page, and marks the current page with its own
 * drawable and alpha. The constructors read the page count, style and alphas from attributes.
 * loadDotDrawables picks drawable ids from the style, populateDots rebuilds the dot views and
 * selects page 0, and setCurrentPage swaps drawables and alphas after that. The count and alpha
 * setters only store values, so populateDots or setCurrentPage must run afterwards for the change
 * to show on screen.
 */
package com.telvilia.mobile.design.pagination;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.telvilia.mobile.design.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageIndicator extends LinearLayout {
    private int pageCount;
    /**
     * Views created by the last populateDots call that built any; index i is the dot for page i.
     */
    private ImageView[] dots;
    @IndicatorStyle
    private int indicatorStyle;

    /**
     * Alpha that setCurrentPage applies to every dot except the current one; it stays 1.0 unless
     * an attribute or setNormalDotAlpha changes it.
     */
    private float normalDotAlpha = 1.0f;
    private float currentDotAlpha = 1.0f;

    /**
     * Left margin in pixels placed before every dot except the first, so 3 dots get 2 gaps.
     */
    private int dotMargin;
    @DrawableRes
    private int normalDotDrawable;
    @DrawableRes
    private int currentDotDrawable;
    /**
     * Index of the dot that shows currentDotDrawable; setCurrentPage uses it to restore that dot
     * before it moves the mark.
     */
    private int currentPageIndex;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Both constructors share this method. The steps run in this order so the style is known
     * before loadDotDrawables, and the drawables are known before populateDots creates the dots.
     * Defaults are page count 0, dark style and alpha 1.0.
     */
    private void readAttributes(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        dotMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dc_page_indicator_dot_margin);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PageIndicator);
        pageCount = ta.getInteger(R.styleable.PageIndicator_dc_page_count, 0);
        indicatorStyle = ta.getInt(R.styleable.PageIndicator_dc_indicator_style, DARK_STYLE);
        setNormalDotAlpha(ta.getFloat(R.styleable.PageIndicator_dc_normal_dot_alpha, 1.0f));
        setCurrentDotAlpha(ta.getFloat(R.styleable.PageIndicator_dc_current_dot_alpha, 1.0f));
        // Recycled only after every value has been read, because a TypedArray must not be used
        // after recycle.
        ta.recycle();
        loadDotDrawables();
        populateDots();
    }

    private void loadDotDrawables() {
        // The normal dot drawable is the same for both styles; only the current-dot drawable
        // depends on the style.
        normalDotDrawable = R.drawable.dc_page_indecator_normal;

        // Any style value other than DARK_STYLE selects the white current-dot drawable.
        if (indicatorStyle == DARK_STYLE) {
            currentDotDrawable = R.drawable.dc_page_indicator_current;
        } else {
            currentDotDrawable = R.drawable.dc_page_indicator_current_white;
        }
    }

    /**
     * Clears all child views and resets the index to 0 before building. Dots are built only for 2
     * to 20 pages, so with a count of 1 or 25 no dots are added. For 4 pages with an 8px margin,
     * the dots get left margins of 0, 8, 8 and 8.
     */
    public void populateDots() {
        currentPageIndex = 0;
        removeAllViews();
        if ((pageCount >= 2) && (pageCount <= 20)) {
            this.dots = new ImageView[pageCount];
            for (int i = 0; i < pageCount; i++) {
                this.dots[i] = new ImageView(getContext());
                this.dots[i].setImageResource(normalDotDrawable);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((i == 0) ? 0 : dotMargin, 0, 0, 0);
                this.dots[i].setLayoutParams(lp);
                addView(this.dots[i]);
            }

            // pageCount is at least 2 inside this branch, so page 0 is selected after every
            // rebuild.
            if (pageCount > 0) {
                setCurrentPage(0);
            }
        }
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentDotAlpha(float currentDotAlpha) {
        this.currentDotAlpha = currentDotAlpha;
    }

    /**
     * Does nothing until dots exist, or when index is not below dots.length. It resets the old
     * current dot to the normal drawable before it marks the new one, so one dot shows
     * currentDotDrawable.
     */
    public void setCurrentPage(int index) {

        if ((dots != null) && (index < dots.length)) {
            dots[currentPageIndex].setImageResource(normalDotDrawable);
            currentPageIndex = index;
            dots[index].setImageResource(currentDotDrawable);

            // 라이트 스타일에서는 현재 페이지가 아닌 dot의 drawable level을 1로 설정합니다.
            if (indicatorStyle == LIGHT_STYLE) {
                // Posted to the view's message queue, so it runs later and reads currentPageIndex
                // at that time; if several calls come quickly, each run skips only the most
                // recently selected dot.
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < pageCount; i++) {
                            if (currentPageIndex != i) {
                                if (dots[i].getDrawable() != null) {
                                    dots[i].getDrawable().setLevel(1);
                                }
                            }
                        }
                    }
                });
            }

            // Sets the alpha of every dot, so the previously current dot loses the current alpha.
            // Example: with currentDotAlpha 1.0 and normalDotAlpha 0.3 on 3 dots at index 1, the
            // dots get 0.3, 1.0 and 0.3.
            for (int i = 0; i < dots.length; i++) {
                if (currentPageIndex == i) {
                    dots[i].setAlpha(currentDotAlpha);
                } else {
                    dots[i].setAlpha(normalDotAlpha);
                }
            }
        }
    }

    /**
     * Updates only the drawable ids; existing dots keep their images until setCurrentPage or
     * populateDots applies them again.
     */
    public void setIndicatorStyle(@IndicatorStyle int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        loadDotDrawables();
    }

    public void setNormalDotAlpha(float normalDotAlpha) {
        this.normalDotAlpha = normalDotAlpha;
    }

    /**
     * Stores the count only; the row changes only when populateDots runs.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Source-only int definition that limits style arguments to the two constants below for lint
     * checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LIGHT_STYLE, DARK_STYLE})
    @interface IndicatorStyle {
    }

    public static final int DARK_STYLE = 0;
    public static final int LIGHT_STYLE = 1;
}
