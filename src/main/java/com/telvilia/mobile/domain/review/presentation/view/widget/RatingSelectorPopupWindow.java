/*
 * Drop-down list of rating filter options anchored to a view, opened either below or above the
 * anchor. setSummaries stores the per-rating summaries and builds one option row for each, with an
 * extra select-all row first whenever a rating is already selected. showAbove and showBelow
 * rebuild the rows for the current selection, choose which edge line to show, and open the window.
 * Choosing a row calls the click listener with that summary, or with null for select all, and then
 * dismisses. Each dismissal stamps lastDismissTime, and any show request within 150 ms of that
 * stamp is refused.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class RatingSelectorPopupWindow extends PopupWindow {
    private Context context;
    private List<ReviewSummaryInfoVO> summaries;
    private OnClickListener clickListener;
    private OnDismissListener dismissListener;
    private LinearLayout optionContainer;
    private View topLine;
    private View bottomLine;
    /**
     * Starts at construction time, so a show within 150 ms of creating the window is refused as
     * well.
     */
    private long lastDismissTime = DateUtil.getCurrentTimeMillis();

    public RatingSelectorPopupWindow(Context context, OnClickListener clickListener, OnDismissListener dismissListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.dismissListener = dismissListener;
        initView();
    }

    /**
     * Example: after a dismissal at 1000 ms, a show at 1100 ms is refused and one at 1150 ms goes
     * through.
     */
    private boolean isRecentlyDismissed() {
        return DateUtil.getCurrentTimeMillis() - lastDismissTime < 150L;
    }

    /**
     * Anchor height plus the list height: each option counts 40, and 1 more is added before the
     * sum goes through Dp.convertToPixels, e.g. 6 options give 241. It uses the current child
     * count, so populateOptions must run before it.
     */
    private int getDropdownHeight(View anchor) {
        int numberOfChildViews = optionContainer.getChildCount();
        return anchor.getHeight() + Dp.convertToPixels(context, numberOfChildViews * 40 + 1);
    }

    private void initView() {
        // Calls the constructor's dismiss listener first, which therefore must not be null, then
        // stamps the time that isRecentlyDismissed checks.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissListener.onDismiss();
                lastDismissTime = DateUtil.getCurrentTimeMillis();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(com.telvilia.mobile.domain.review.R.layout.review_rating_filter_selector_dropdown_view, null);
        optionContainer = (LinearLayout) contentView.findViewById(com.telvilia.mobile.domain.review.R.id.option_view_container);
        topLine = contentView.findViewById(com.telvilia.mobile.domain.review.R.id.dropdown_view_top_line);
        bottomLine = contentView.findViewById(com.telvilia.mobile.domain.review.R.id.dropdown_view_bottom_line);
        setContentView(contentView);
        setOutsideTouchable(true);
        // PopupWindow relies on a background drawable to handle outside touches on older platform
        // versions. The empty BitmapDrawable plus outside-touchable lets a tap outside the window
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Used when the popup opens above the anchor; the options are rebuilt before the line
     * visibility is set.
     */
    private void showTopLine(int selectedRating) {
        populateOptions(selectedRating);
        topLine.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.GONE);
    }

    private void showBottomLine(int selectedRating) {
        populateOptions(selectedRating);
        topLine.setVisibility(View.GONE);
        bottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * Clears and rebuilds every row on each call. A selectedRating above 0 puts the select-all row
     * first, while 0 or less means nothing is selected. The first option's divider is hidden only
     * when no select-all row precedes it. With null or empty summaries, only the select-all row,
     * if added, remains.
     */
    private void populateOptions(int selectedRating) {
        optionContainer.removeAllViews();
        boolean firstChild = true;
        if (selectedRating > 0) {
            optionContainer.addView(createSelectAllItem());
            firstChild = false;
        }
        if (CollectionUtil.isEmpty(summaries)) {
            return;
        }
        for (final ReviewSummaryInfoVO summary : summaries) {
            View selectableOptionView = LayoutInflater.from(context)
                    .inflate(com.telvilia.mobile.domain.review.R.layout.review_rating_filter_selectable_item_view, optionContainer, false);
            ReviewRatingSummaryView selectableRatingSummaryView = (ReviewRatingSummaryView) selectableOptionView.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary);
            View divider = selectableOptionView.findViewById(com.telvilia.mobile.domain.review.R.id.option_divider);
            if (firstChild) {
                divider.setVisibility(View.GONE);
                firstChild = false;
            }
            selectableRatingSummaryView.setViewData(summary);
            ClickHookDispatcher.setOnClickListener(selectableOptionView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped summary to the listener, then closes, which also starts
                    // the 150 ms block on reopening.
                    clickListener.onClick(v, summary);
                    dismiss();
                }
            });
            // Highlights the option whose rating equals selectedRating; all others keep the
            // layout's own background.
            if (selectedRating == summary.getRating()) {
                selectableOptionView.setBackgroundColor(context.getResources()
                        .getColor(com.telvilia.mobile.domain.review.R.color.review_rating_selector_selected_option_bg));
            }
            optionContainer.addView(selectableOptionView);
        }
    }

    /**
     * Builds the select-all row in code: a container 40 tall through Dp.convertToPixels, holding a
     * bold 14sp label that fills it through weight 1 with a 0 height.
     */
    private LinearLayout createSelectAllItem() {
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Dp.convertToPixels(context, Integer.valueOf(40)));
        container.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        container.setLayoutParams(containerLayoutParams);
        container.setOrientation(LinearLayout.VERTICAL);

        CoupangTextView selectAllText = new CoupangTextView(context);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0, 1.0f);
        selectAllText.setLayoutParams(textViewLayoutParams);
        selectAllText.setGravity(Gravity.CENTER_VERTICAL);
        selectAllText.setPadding(Dp.convertToPixels(context, 15), 0, 0, 0);
        selectAllText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        selectAllText.setTextColor(context.getResources().getColor(R.color.black_111111));
        selectAllText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        selectAllText.setText(context.getResources().getString(com.telvilia.mobile.domain.review.R.string.rating_filter_select_all));
        container.addView(selectAllText);
        ClickHookDispatcher.setOnClickListener(container, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null summary is how the listener tells select all apart from a single rating.
                clickListener.onClick(v, null);
                dismiss();
            }
        });
        container.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.drawable.selector_raised_btn_elevation));
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true);
        // Replaces the white background set above with the theme's selectableItemBackground, so
        // the row shows touch feedback.
        container.setBackgroundResource(tv.resourceId);

        return container;
    }

    /**
     * Returns false without opening while the window is already showing or within 150 ms of a
     * dismissal. Otherwise it sizes the window to the anchor's width and its content's height,
     * then opens it through TouchHookDispatcher with the given offsets and returns true.
     */
    boolean showPopupAt(View anchor, int offsetX, int offsetY) {
        if (isShowing() || isRecentlyDismissed()) {
            return false;
        } else {
            setWidth(anchor.getWidth());
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            TouchHookDispatcher.showPopupWindowAsDropDown2(this, anchor, offsetX, offsetY);
            return true;
        }
    }

    /**
     * Compares the distance from the anchor's top, in window coordinates, to the display height
     * against getDropdownHeight. When no Activity is found, the metrics stay zero, so the check
     * returns false for any anchor at or below the window top.
     */
    public boolean hasRoomBelow(View anchor) {
        int [] location = new int [2];
        anchor.getLocationInWindow(location);

        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels - location[1] > getDropdownHeight(anchor);
    }

    /**
     * Rebuilds the rows immediately; showAbove and showBelow rebuild them again with the selection
     * they receive.
     */
    public void setSummaries(List<ReviewSummaryInfoVO> summaries, int selectedRating) {
        this.summaries = summaries;
        populateOptions(selectedRating);
    }

    public boolean showAbove(View anchor, int selectedRating) {
        showTopLine(selectedRating);
        // Passes minus getDropdownHeight as the y offset, shifting the window up by the anchor and
        // list heights together. Returns false if the show was refused.
        return showPopupAt(anchor, 0, -getDropdownHeight(anchor));
    }

    public boolean showBelow(View anchor, int selectedRating) {
        showBottomLine(selectedRating);
        // Opens with zero offsets, directly at the anchor.
        return showAtAnchor(anchor);
    }

    public boolean showAtAnchor(View anchor) {
        return showPopupAt(anchor, 0, 0);
    }

    /**
     * summary is null when the select-all row was tapped.
     */
    interface OnClickListener {
        void onClick(View v, ReviewSummaryInfoVO summary);
    }

}
