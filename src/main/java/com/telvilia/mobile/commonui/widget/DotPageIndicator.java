/*
 * Horizontal page indicator that draws one ImageView per page. The current dot uses
 * resourceCurrent and the others use resourceNormal. An optional trailing "more" image follows the
 * dots. Attributes supply the images, the gap and an optional initial page count. setPageCount
 * rebuilds every child and marks page 0. setCurrentPage moves a single highlight, and setStepPage
 * fills every dot up to a page.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.L;

public class DotPageIndicator extends LinearLayout {
    private int currentPage;
    private int resourceCurrent;
    private int resourceMore;
    private int resourceNormal;
    private int marginBetweenDots;
    /**
     * Holds the page dots in order. The "more" image is a child but is not stored here, so
     * getPageCount, which counts children, can exceed dotViews.length by one. With 3 pages and
     * resourceMore set, there are 4 children and getPageCount returns 4.
     */
    private ImageView[] dotViews;

    public DotPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public DotPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    /**
     * Reads the resources before any page count is applied, because setPageCount uses them to draw
     * the dots. Any exception is logged and swallowed, and the TypedArray is always recycled in
     * finally. A resource id of 0 means no image.
     */
    private void initFromAttributes(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DotPageIndicator);
        try {
            marginBetweenDots = typedArray.getDimensionPixelSize(R.styleable.DotPageIndicator_margin_between_dots, 0);

            resourceNormal = typedArray.getResourceId(R.styleable.DotPageIndicator_resource_normal, 0);
            resourceCurrent = typedArray.getResourceId(R.styleable.DotPageIndicator_resource_current, 0);
            resourceMore = typedArray.getResourceId(R.styleable.DotPageIndicator_resource_more, 0);

            int pageCount = typedArray.getInteger(R.styleable.DotPageIndicator_page_count, 0);
            // A missing or zero page_count builds no dots, so dotViews stays null until
            // setPageCount is called.
            if (pageCount > 0) {
                setPageCount(pageCount);
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        } finally {
            typedArray.recycle();
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    /**
     * Ignores newPage whenever ArrayUtil.hasIndex rejects it for dotViews. Otherwise it resets
     * only the previously current dot to normal and marks the new one.
     */
    public void setCurrentPage(int newPage) {
        if (!ArrayUtil.hasIndex(dotViews, newPage)) {
            return;
        }

        dotViews[currentPage].setImageResource(resourceNormal);
        currentPage = newPage;
        dotViews[currentPage].setImageResource(resourceCurrent);
    }

    /**
     * Only dots built by a later setPageCount use the new margin; existing children keep theirs.
     */
    public void setMarginBetweenDots(int margin) {
        marginBetweenDots = margin;
    }

    /**
     * Rebuilds everything from scratch and resets currentPage to 0. The first dot has no left
     * margin, so 3 pages with margin 8 give left margins 0, 8, 8. A negative count throws
     * NegativeArraySizeException when the array is created.
     */
    public void setPageCount(int numberOfPages) {
        currentPage = 0;
        removeAllViews();
        dotViews = new ImageView[numberOfPages];

        for (int i = 0; i < numberOfPages; i++) {
            dotViews[i] = new ImageView(getContext());
            dotViews[i].setImageResource(resourceNormal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((i == 0) ? 0 : marginBetweenDots, 0, 0, 0);
            dotViews[i].setLayoutParams(layoutParams);
            addView(dotViews[i]);
        }

        // The "more" image is added only for two or more pages and only when a resource was set.
        // Its margin separates it from the last dot.
        if (numberOfPages > 1 && resourceMore != 0) {
            ImageView imageMore = new ImageView(getContext());
            imageMore.setImageResource(resourceMore);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(marginBetweenDots, 0, 0, 0);
            imageMore.setLayoutParams(layoutParams);
            addView(imageMore);
        }

        // With zero pages the array is empty, so no dot is highlighted and setCurrentPage would
        // reject index 0 anyway.
        if (numberOfPages > 0) {
            setCurrentPage(0);
        }
    }

    /**
     * Existing dots keep their images until a later setCurrentPage, setStepPage or setPageCount
     * redraws them.
     */
    public void setResourceCurrent(int resourceCurrent) {
        this.resourceCurrent = resourceCurrent;
    }

    public void setResourceNormal(int resourceNormal) {
        this.resourceNormal = resourceNormal;
    }

    /**
     * Marks every dot up to and including newPage as current. With 4 pages and newPage 2, the dots
     * read current, current, current, normal. A later setCurrentPage resets only the dot at
     * currentPage, so the earlier filled dots stay marked.
     */
    public void setStepPage(int newPage) {
        if (!ArrayUtil.hasIndex(dotViews, newPage)) {
            return;
        }

        for (int i = 0; i < dotViews.length; i++) {
            if (i <= newPage) {
                dotViews[i].setImageResource(resourceCurrent);
            } else {
                dotViews[i].setImageResource(resourceNormal);
            }
        }

        currentPage = newPage;
    }
}
