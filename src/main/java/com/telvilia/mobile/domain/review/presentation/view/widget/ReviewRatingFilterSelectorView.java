/*
 * Shows the chosen review rating filter in a tappable board and lets the user pick another from a
 * popup. Tapping the board opens RatingSelectorPopupWindow below the board when there is room,
 * otherwise above it, and turns the arrow while it is open; dismissing turns the arrow back to 0.
 * A pick in the popup swaps the board's content for a summary row of that rating, or for an
 * all-ratings row, then passes the rating to the listener, with 0 for all. updateSelection sets
 * the board and selectedRating from outside and hands the same list to the popup.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class ReviewRatingFilterSelectorView extends RelativeLayout {
    private LinearLayout boardLayout;
    private RelativeLayout board;
    private ImageView arrowImage;
    private RatingSelectorPopupWindow popupWindow;
    private OnSelectListener selectListener;
    /**
     * Rating shown on the board, 0 when the all-ratings row is shown; it is passed to the popup
     * each time the popup opens.
     */
    private int selectedRating;

    /**
     * Receives the picked rating, with 0 standing for the all-ratings option.
     */
    public interface OnSelectListener {
        void onOptionSelect(int point);
    }


    public ReviewRatingFilterSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Builds the all-ratings row in code: 40dp tall, content centred vertically with 15dp left
     * padding, bold 14sp text, a raised-button elevation animator and the theme's
     * selectableItemBackground for touch feedback.
     */
    private LinearLayout createAllOptionView() {
        final LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dp.convertToPixels(getContext(), 40));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(Dp.convertToPixels(getContext(), 15), 0, 0, 0);

        final CoupangTextView textView = new CoupangTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(this.getContext().getResources().getColor(R.color.black_111111));
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        textView.setText(getContext().getResources().getString(com.telvilia.mobile.domain.review.R.string.rating_filter_select_all));
        linearLayout.addView(textView);

        linearLayout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.drawable.selector_raised_btn_elevation));

        // With resolveRefs true, resolveAttribute follows the theme reference, so resourceId is
        // the drawable resource to use as the background.
        final TypedValue backgroundColorAttr = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, backgroundColorAttr, true);
        linearLayout.setBackgroundResource(backgroundColorAttr.resourceId);

        return linearLayout;
    }

    /**
     * Only the right padding is forced to 22dp, and the view keeps its own left, top and bottom
     * padding; the board is cleared first, so it holds just one child afterwards.
     */
    private void replaceBoardContent(final View view) {
        view.setPadding(
            view.getPaddingLeft(),
            view.getPaddingTop(),
            Dp.viewToPixels(view, 22),
            view.getPaddingBottom());
        board.removeAllViews();
        board.addView(view);
    }

    private void initViews() {
        // Inflating with this view as parent attaches the layout's children here, and the
        // findViewById calls below depend on that.
        View.inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_rating_filter_selector_view, this);

        boardLayout = (LinearLayout)findViewById(com.telvilia.mobile.domain.review.R.id.rating_selector_board_layout);
        board = (RelativeLayout)findViewById(com.telvilia.mobile.domain.review.R.id.rating_selector_board);
        arrowImage = (ImageView)findViewById(com.telvilia.mobile.domain.review.R.id.rating_select_arrow);

        popupWindow = new RatingSelectorPopupWindow(getContext(), new RatingSelectorPopupWindow.OnClickListener() {
            @Override
            public void onClick(View v, ReviewSummaryInfoVO data) {
                // Without a registered listener, a popup pick neither changes the board nor
                // reports anything.
                if(null != selectListener) {
                    // A null item is the popup's all-ratings choice.
                    if(null!= data) {
                        ReviewRatingSummaryView view = new ReviewRatingSummaryView(getContext());
                        view.setViewData(data);
                        replaceBoardContent(view);
                        selectListener.onOptionSelect(data.getRating());

                    } else {
                        replaceBoardContent(createAllOptionView());
                        selectListener.onOptionSelect(0);
                    }
                }
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowImage.setRotation(0);
            }
        });

        ClickHookDispatcher.setOnClickListener(board, new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final DisplayMetrics screen = new DisplayMetrics();
                Activity activity = ActivityUtil.findActivity(getContext());
                if(activity != null) {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
                }

                // the arrow only turns when the popup was actually shown
                if (popupWindow.hasRoomBelow(boardLayout)
                        ? popupWindow.showBelow(boardLayout, selectedRating)
                        : popupWindow.showAbove(boardLayout, selectedRating)) {
                    arrowImage.setRotation(180);
                }
            }
        });
    }

    /**
     * Shows the first summary whose rating equals point; the break keeps later duplicates from
     * replacing it. For ratings 5, 4 and 3 with point 4, the board shows the 4 summary and
     * selectedRating becomes 4. For point 0, point 6 or an empty list nothing matches, so the
     * all-ratings row is shown and selectedRating is 0.
     */
    public void updateSelection(List<ReviewSummaryInfoVO> summaries, int point) {
        boolean hasSelection = false;
        for(ReviewSummaryInfoVO summary : summaries) {
            if(point == summary.getRating()) {
                ReviewRatingSummaryView view = new ReviewRatingSummaryView(getContext());
                view.setViewData(summary);
                replaceBoardContent(view);
                hasSelection = true;
                selectedRating = summary.getRating();
                break;
            }
        }

        if(!hasSelection) {
            selectedRating = 0;
            replaceBoardContent(createAllOptionView());
        }

        // The popup receives selectedRating rather than point, so an unmatched point reaches it as
        // 0.
        if(null != popupWindow) {
            popupWindow.setSummaries(summaries, selectedRating);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }
}
