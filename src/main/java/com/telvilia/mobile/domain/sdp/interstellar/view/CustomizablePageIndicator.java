/*
 * setPageCount builds the dot row: one ImageView per page, an optional trailing "more" image, and
 * page 0 marked as current. setCurrentPage then moves the highlight by restoring the old dot and
 * highlighting the new one. Dot images come from three resources read from XML attributes, and
 * pageStyles can override the normal and current resources for a given page index. The dots array
 * and currentPage are the state these calls share.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.foundation.util.L;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Page indicator that shows one dot per page, using customizable resources for normal, current and more dots.
 */
public class CustomizablePageIndicator extends LinearLayout {
    private int normalResId;
    private int currentResId;
    private int moreResId;

    /**
     * Left margin in pixels, placed before every dot except the first and before the "more" image.
     */
    private int dotMargin;
    private ImageView[] dots;
    /**
     * Index in dots of the highlighted dot; it is reset to 0 each time the dots are rebuilt.
     */
    private int currentPage;

    @NonNull
    private final Map<Integer, Pair<Integer, Integer>> pageStyles = MapsKt.k();

    public CustomizablePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public CustomizablePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * A page with a style entry uses its first value, and a null first value gives 0; a page
     * without an entry uses the resource from XML.
     */
    private int getNormalResId(int mainPage) {
        int normalResId = this.normalResId;

        if (pageStyles.containsKey(mainPage)) {
            Pair<Integer, Integer> pageStyle = pageStyles.get(mainPage);
            if (pageStyle != null) {
                normalResId = pageStyle.first != null ? pageStyle.first : 0;
            }
        }

        return normalResId;
    }

    /**
     * Same rule as getNormalResId, but it reads the second value.
     */
    private int getCurrentResId(int mainPage) {
        int currentResId = this.currentResId;

        if (pageStyles.containsKey(mainPage)) {
            Pair<Integer, Integer> pageStyle = pageStyles.get(mainPage);
            if (pageStyle != null) {
                currentResId = pageStyle.second != null ? pageStyle.second : 0;
            }
        }

        return currentResId;
    }

    /**
     * Any exception while reading is logged and swallowed, so fields read before it keep their
     * values and the rest stay at their defaults. The typed array is recycled either way. A
     * page_count above zero builds the dots at once.
     */
    private void readAttributes(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomizablePageIndicator);
        try {
            dotMargin = typedArray.getDimensionPixelSize(R.styleable.CustomizablePageIndicator_margin_between_dots, 0);
            normalResId = typedArray.getResourceId(R.styleable.CustomizablePageIndicator_resource_normal, 0);
            currentResId = typedArray.getResourceId(R.styleable.CustomizablePageIndicator_resource_current, 0);
            moreResId = typedArray.getResourceId(R.styleable.CustomizablePageIndicator_resource_more, 0);
            int pageCount = typedArray.getInteger(R.styleable.CustomizablePageIndicator_page_count, 0);
            if (pageCount > 0) {
                setPageCount(pageCount);
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * A page at or past the dot count is ignored. With three dots and page 0 current,
     * setCurrentPage(2) gives dot 0 its normal image back and then gives dot 2 its current image.
     */
    public void setCurrentPage(int mainPage) {
        if (dots != null && mainPage < dots.length) {
            dots[currentPage].setImageResource(getNormalResId(currentPage));
            currentPage = mainPage;
            dots[currentPage].setImageResource(getCurrentResId(currentPage));
        }
    }

    /**
     * currentPage is reset before the array is replaced, so the later setCurrentPage(0) never
     * restores a dot at an index taken from the old array.
     */
    public void setPageCount(int pageCount) {
        currentPage = 0;
        removeAllViews();
        dots = new ImageView[pageCount];
        for (int index = 0; index < pageCount; index++) {
            dots[index] = new ImageView(getContext());
            dots[index].setImageResource(getNormalResId(index));
            ViewGroup.MarginLayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(index == 0 ? 0 : dotMargin, 0, 0, 0);
            dots[index].setLayoutParams(layoutParams);
            addView(dots[index]);
        }

        // The "more" image is added only when there are two or more pages and a more resource was
        // set, so three pages give four children. It is not stored in dots and is never
        // highlighted.
        if (pageCount > 1 && moreResId != 0) {
            ImageView dotImage = new ImageView(getContext());
            dotImage.setImageResource(moreResId);
            ViewGroup.MarginLayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dotMargin, 0, 0, 0);
            dotImage.setLayoutParams(layoutParams);
            addView(dotImage);
        }
        // With zero pages the row and the array are both empty, and no dot is highlighted.
        if (pageCount > 0) {
            setCurrentPage(0);
        }
    }
}
