/*
 * Shows the chosen rating filter in a board and opens a popup list of ratings when the board is
 * tapped. setRatings picks the entry matching the requested rating, or falls back to a select-all
 * row with rating 0, and passes the list and resolved rating to the popup. A popup item click
 * replaces the board content with a summary of that rating, or with the select-all row for a null
 * item, and reports the rating to the listener. The arrow is turned while the popup is open and
 * reset on dismiss.
 */
package com.telvilia.mobile.domain.review.widget;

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

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class ReviewRatingFilterSelectorView extends RelativeLayout {

    private RelativeLayout board;
    private LinearLayout boardLayout;
    private ImageView arrowView;
    private int selectedRating;
    private OnSelectListener onSelectListener;
    private RatingSelectorPopupWindow popupWindow;

    public ReviewRatingFilterSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Builds the select-all row in code: 40dp tall, 15dp left padding and a bold 14sp label, with
     * the theme's selectable background and a raised elevation animator.
     */
    private LinearLayout createSelectAllView() {
        LinearLayout layout = new LinearLayout(getContext());

        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), Integer.valueOf(40))));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(Dp.toPx(getContext(), 15), 0, 0, 0);

        CoupangTextView titleView = new CoupangTextView(getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        titleView.setTextColor(getContext().getResources().getColor(R.color.black_111111));
        titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        titleView.setText(getContext().getResources().getString(com.telvilia.mobile.domain.review.R.string.rating_filter_select_all));

        layout.addView(titleView);

        layout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.drawable.selector_raised_btn_elevation));

        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        layout.setBackgroundResource(typedValue.resourceId);

        return layout;
    }

    private void setSelectedView(View view) {
        // Sets a 22dp right padding on the new content, keeps the other sides, and makes it the
        // board's only child.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), Dp.toPxByView(view, 22), view.getPaddingBottom());

        board.removeAllViews();
        board.addView(view);
    }

    private void initView() {
        View view = inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_rating_filter_selector_view, this);

        boardLayout = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_selector_board_layout);
        board = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_selector_board);
        arrowView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_select_arrow);

        popupWindow = new RatingSelectorPopupWindow(getContext(),
                new RatingSelectorPopupWindow.OnClickListener() {
                    @Override
                    public void onItemClick(View v, ReviewSummaryInfoVO vo) {
                        // Without a listener the click changes nothing, not even the board.
                        if (onSelectListener != null) {
                            if (vo != null) {
                                ReviewRatingSummaryView choice = new ReviewRatingSummaryView(getContext());
                                choice.setViewData(vo);

                                setSelectedView(choice);

                                onSelectListener.onRatingSelected(vo.getRating());
                            } else {
                                // A null item stands for select-all and reports rating 0.
                                setSelectedView(createSelectAllView());
                                onSelectListener.onRatingSelected(0);
                            }
                        }
                    }
                },
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowView.setRotation(0);
                    }
                });

        board.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

                boolean shown;

                // The popup is shown below the board when it reports room there, otherwise above;
                // the arrow turns only when showing succeeded.
                if (popupWindow.hasRoomBelow(boardLayout)) {
                    shown = popupWindow.showBelowAnchor(boardLayout, selectedRating);
                } else {
                    shown = popupWindow.showAboveAnchor(boardLayout, selectedRating);
                }

                if (shown) {
                    arrowView.setRotation(180);
                }
            }
        });
    }

    public void setRatings(List<ReviewSummaryInfoVO> ratings, int selectedRating) {
        boolean match = false;

        // The first entry whose rating equals the requested one is shown; with no match the stored
        // rating becomes 0 and the select-all row is used.
        for (ReviewSummaryInfoVO vo : ratings) {
            if (selectedRating == vo.getRating()) {
                ReviewRatingSummaryView choice = new ReviewRatingSummaryView(getContext());
                choice.setViewData(vo);

                setSelectedView(choice);

                match = true;
                this.selectedRating = vo.getRating();
                break;
            }
        }

        if (!match) {
            this.selectedRating = 0;
            setSelectedView(createSelectAllView());
        }

        // The popup receives the resolved rating, so an unmatched request is passed on as 0.
        if (popupWindow != null) {
            popupWindow.setData(ratings, this.selectedRating);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onRatingSelected(int rating);
    }
}
