/*
 * A drop-down popup for picking a star-rating filter, sized to its anchor's width and shown either
 * below or above the anchor. setData stores the rating summaries and builds the option rows.
 * showBelowAnchor or showAboveAnchor rebuilds the rows for the current selection, toggles the top
 * and bottom lines, and then goes through showIfAllowed, which refuses while the popup is showing
 * or within 150 ms of the last dismissal. hasRoomBelow lets the caller pick a side by comparing
 * the remaining screen height with the computed popup height. Picking a row reports its summary,
 * or null for the select-all row, to the item listener and then dismisses the popup.
 */
package com.telvilia.mobile.domain.review.widget;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class RatingSelectorPopupWindow extends PopupWindow {
    private Context context;
    private OnClickListener itemClickListener;
    private OnDismissListener dismissListener;
    /**
     * Starts at construction time, so a show attempt within 150 ms of creating the popup is also
     * refused.
     */
    private long lastDismissTime = DateUtil.currentTimeMillis();
    private List<ReviewSummaryInfoVO> summaries;

    private LinearLayout optionContainer;
    private View topLine;
    private View bottomLine;

    /**
     * Receives the picked summary, or null when the select-all row was tapped. The popup dismisses
     * itself right after this call.
     */
    interface OnClickListener {
        void onItemClick(View view, ReviewSummaryInfoVO summaryInfo);
    }

    public RatingSelectorPopupWindow(Context context, OnClickListener itemClickListener, OnDismissListener dismissListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.dismissListener = dismissListener;

        setupView();
    }

    /**
     * 전체 선택 항목을 생성해서 반환한다.
     *
     * @return 전체 선택 리스트 항목
     */
    private LinearLayout createSelectAllItem() {
        final LinearLayout layout = new LinearLayout(context);

        // 40 dp tall, the same per-row height that getDropdownHeight assumes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Dp.toPx(context, 40));
        layout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);

        CoupangTextView itemViewer = new CoupangTextView(context);
        // Zero height with weight 1 makes the text fill the row, with the text centred vertically.
        itemViewer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        itemViewer.setGravity(Gravity.CENTER_VERTICAL);
        itemViewer.setPadding(Dp.toPx(context, 15), 0, 0, 0);
        itemViewer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        itemViewer.setTextColor(context.getResources().getColor(R.color.black_111111));
        itemViewer.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        String selectAll = context.getResources().getString(com.telvilia.mobile.domain.review.R.string.rating_filter_select_all);
        itemViewer.setText(selectAll);

        layout.addView(itemViewer);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null summary means every rating. itemClickListener is called without a null
                // check, so the constructor must receive a non-null one.
                itemClickListener.onItemClick(v, null);
                dismiss();
            }
        });

        layout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.drawable.selector_raised_btn_elevation));
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        // Set after the white colour, so the theme's selectableItemBackground is the background
        // that remains.
        layout.setBackgroundResource(typedValue.resourceId);
        return layout;
    }

    /**
     * Estimates the popup height as the anchor's height plus 40 dp per option row and a 1 dp
     * divider. Six rows on a 48 px anchor give 48 px plus toPx(241). It counts the current
     * children, so populateOptions must run first.
     */
    private int getDropdownHeight(View anchor) {
        final int divide = 1;
        return anchor.getHeight() +
                Dp.toPx(context, (optionContainer.getChildCount() * 40) + divide);
    }

    private void setupView() {
        // dismissListener is called without a null check and must be non-null. The dismissal time
        // is recorded after it, which starts the 150 ms reopen guard.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissListener.onDismiss();
                lastDismissTime = DateUtil.currentTimeMillis();
            }
        });

        View container = LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.review.R.layout.review_rating_filter_selector_dropdown_view, null);

        optionContainer = container.findViewById(com.telvilia.mobile.domain.review.R.id.option_view_container);
        topLine = container.findViewById(com.telvilia.mobile.domain.review.R.id.dropdown_view_top_line);
        bottomLine = container.findViewById(com.telvilia.mobile.domain.review.R.id.dropdown_view_bottom_line);

        setContentView(container);
        setOutsideTouchable(true); //화면의 다른 영역 터치 시 닫히도록 함
        // An empty background drawable lets the outside-touch setting above dismiss the popup on
        // platform versions that need a background for it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    private boolean isDismissedRecently() {
        // Milliseconds since the last dismissal; less than 150 counts as recent.
        return DateUtil.currentTimeMillis() - lastDismissTime < 150L;
    }

    /**
     * bottom 라인을 숨기고, 전체 선택 및 평점별 리스트 항목을 표시한다.
     *
     * @param selectedRatingIndex 전체 선택시에는0, 아니면 1~5 구분 된다.
     */
    private void showAbove(int selectedRatingIndex) {
        populateOptions(selectedRatingIndex);

        topLine.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.GONE);
    }

    /**
     * top 라인을 숨기고, 전체 선택 및 평점별 리스트 항목을 표시한다.
     *
     * @param selectedRatingIndex 전체 선택시에는0, 아니면 1~5 구분 된다.
     */
    private void showBelow(int selectedRatingIndex) {
        populateOptions(selectedRatingIndex);

        topLine.setVisibility(View.GONE);
        bottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * 전체 선택 및 평점별 옵션 그리기
     *
     * @param selectedRatingIndex 전체 선택시에는 0, 아니면 1~5 구분 된다.
     */
    private void populateOptions(int selectedRatingIndex) {
        // Clearing first lets setData and each show call rebuild the list without duplicating
        // rows.
        optionContainer.removeAllViews();
        boolean firstEveryAddedItem = true;

        // The select-all row is offered only when a specific rating (1–5) is selected. With 0, the
        // list starts directly with the first rating.
        if (selectedRatingIndex > 0) {
            optionContainer.addView(createSelectAllItem());
            firstEveryAddedItem = false;
        }

        if (CollectionUtil.isEmpty(summaries)) {
            return;
        }

        for (ReviewSummaryInfoVO summaryInfo : summaries) {
            View item = LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.review.R.layout.review_rating_filter_selectable_item_view, optionContainer, false);
            ReviewRatingSummaryView ratingSummaryView = item.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary);
            View divider = item.findViewById(com.telvilia.mobile.domain.review.R.id.option_divider);

            // The first rating row hides its divider only when no select-all row sits above it.
            if (firstEveryAddedItem) {
                firstEveryAddedItem = false;
                divider.setVisibility(View.GONE);
            }

            ratingSummaryView.setViewData(summaryInfo);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, summaryInfo);
                    dismiss();
                }
            });

            // Highlights the row that matches the current filter. With 0, no rating row matches.
            if (selectedRatingIndex == summaryInfo.getRating()) {
                item.setBackgroundColor(context.getResources().getColor(com.telvilia.mobile.domain.review.R.color.review_rating_selector_selected_option_bg));
            }
            optionContainer.addView(item);
        }
    }

    public boolean hasRoomBelow(View anchor) {
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);

        // context must be an Activity, because the next line casts it to read the display metrics.
        DisplayMetrics screen = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(screen);

        // The space from the anchor's top, in window coordinates, down to the display bottom.
        // Because getDropdownHeight includes the anchor's own height, this checks whether the
        // anchor plus the list fit.
        int floatingSpaceHeight = screen.heightPixels - anchorLocation[1];
        int dropdownHeight = getDropdownHeight(anchor);

        return floatingSpaceHeight > (dropdownHeight);
    }

    public void setData(List<ReviewSummaryInfoVO> summaries, int selectedRatingIndex) {
        this.summaries = summaries;
        populateOptions(selectedRatingIndex);
    }

    public boolean showAboveAnchor(View anchor, int selectedRatingIndex) {
        // The options are rebuilt before the show check, so they change even when showing is
        // refused.
        showAbove(selectedRatingIndex);
        // showAsDropDown places the popup under the anchor's bottom edge. Shifting it up by the
        // anchor height plus the list height puts the list's bottom at the anchor's top.
        return showIfAllowed(anchor, 0, -getDropdownHeight(anchor));
    }

    public boolean showBelowAnchor(View anchor, int selectedRatingIndex) {
        showBelow(selectedRatingIndex);
        return showDropDown(anchor);
    }

    public boolean showDropDown(View anchor) {
        return showIfAllowed(anchor, 0, 0);
    }

    /**
     * 드롭다운을 표시할지 정책을 판단하고, 표시한다.
     *
     * @param anchor 드롭다운이 앵커 뷰 아래 표시되기 위해서 필요한 앵커 뷰
     * @param xOff   x축이동
     * @param yOff   y축이동
     * @return 표시했으면 true
     */
    boolean showIfAllowed(View anchor, int xOff, int yOff) {
        // Returns false without showing while the popup is already open or within 150 ms of a
        // dismissal.
        if (isShowing() || isDismissedRecently()) {
            return false;
        } else {
            //앵커 뷰 너비에 맞춘다.
            setWidth(anchor.getWidth());
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            showAsDropDown(anchor, xOff, yOff);

            return true;
        }
    }
}
