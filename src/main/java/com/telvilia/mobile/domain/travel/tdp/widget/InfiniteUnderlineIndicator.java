/*
 * Draws a single bar that slides across its width to show the real current page of an infinite
 * pager. The width is split into pageCount equal slots. Page callbacks reduce the pager's
 * positions modulo pageCount and store the fractional scroll offset, and onDraw places the bar at
 * slot (position + offset). The selected position and page count are saved and restored with the
 * view state. Nothing is drawn until a pager is attached and there are at least two pages.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteViewPager;

public class InfiniteUnderlineIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Paint for the bar. It is white after initView, drawn over a translucent white background
     * track.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private InfiniteViewPager viewPager;
    private int selectedPosition;
    private float positionOffset;
    /**
     * The last reported scroll state. onPageSelected ignores selections made while a drag or
     * settle is under way, because onPageScrolled is already moving the bar then.
     */
    private int scrollState;
    private int pageCount = 0;

    public InfiniteUnderlineIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InfiniteUnderlineIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Skips color setup in the layout editor preview.
        if (isInEditMode())
            return;

        setSelectedColor(Color.WHITE);
        setBackgroundColor(WidgetUtil.parseColor("#4cffffff"));
    }

    public void attachViewPager(InfiniteViewPager pager, int pageCount) {
        // Attaching the same pager again, or passing a count of zero or less, keeps the current
        // state unchanged.
        if (viewPager == pager) {
            return;
        }

        if (pageCount <= 0) {
            return;
        }

        // Unregisters from the previous pager so its page events stop moving this bar.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        this.pageCount = pageCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(viewPager == null) {
            return;
        }

        // With a single page no bar is drawn, so only the background shows.
        if(pageCount <= 1) {
            return;
        }

        int paddingLeft = getPaddingLeft();
        // Example: width 300 with no padding and 3 pages gives a 100px slot; selectedPosition 1
        // and offset 0.5 draw the bar from 150 to 250.
        float pageWidth = (getWidth() - paddingLeft - getPaddingRight()) / (1.0f * pageCount);
        float left = paddingLeft + pageWidth * (selectedPosition + positionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(pageCount > 0) {
            // Example: with pageCount 4, pager position 9 maps to slot 1.
            selectedPosition = position % pageCount;
            this.positionOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The pageCount check here and in onPageScrolled avoids a modulo by zero before a pager is
        // attached.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            if(pageCount > 0) {
                selectedPosition = position % pageCount;
                // The offset is reset so the bar lands exactly on the slot.
                this.positionOffset = 0;
                invalidate();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from this class's onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        selectedPosition = savedState.position;
        pageCount = savedState.pageCount;

        // The restored values show only once a pager is attached, because onDraw draws nothing
        // without one, and attachViewPager then sets pageCount again.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = this.selectedPosition;
        savedState.pageCount = this.pageCount;
        return savedState;
    }

    public void setSelectedColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * writeToParcel writes position and then pageCount, and the Parcel constructor must read them
     * back in that same order.
     */
    static class SavedState extends BaseSavedState {

        int position;
        int pageCount;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
            pageCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
            dest.writeInt(pageCount);
        }

        /**
         * Android uses this CREATOR to rebuild the saved state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
