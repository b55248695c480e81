/*
 * Review slot container that holds one optional click listener with header, list-item and footer
 * callbacks. The separate listener classes beside it read that listener through the static
 * accessor at click time. A listener set or replaced after they are attached therefore still takes
 * effect, and a null listener means clicks are ignored.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;

public class ReviewSlotView extends RelativeLayout {

    private OnReviewSlotItemClickListener itemClickListener;
    private Context context;

    public ReviewSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Package-level accessor that lets the helper listener classes reach the private listener
     * field.
     */
    static OnReviewSlotItemClickListener getItemClickListener(ReviewSlotView view) {
        return view.itemClickListener;
    }

    public void setItemClickListener(OnReviewSlotItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnReviewSlotItemClickListener {
        void onHeaderClick();
        void onListItemClick(ReviewContentVO reviewContent);
        void onFooterClick();
    }

    private static class SlotFooterView extends LinearLayout {
        private Context context;

        public SlotFooterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
        }
    }
}
