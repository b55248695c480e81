/*
 * Stacks five RatingChartRowView rows, created once in the constructor, into a star-rating
 * distribution chart. bindRatings turns the summary list into a percent array indexed by rating
 * minus one. It then binds each row through bindRow, which reads that array in reverse order, and
 * marks as selected the rows whose rating is in the selected list.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class RatingChartView extends LinearLayout {
    /**
     * Percent per rating, indexed by rating minus one. It is replaced on every bindRatings call
     * and left null when the input is not exactly five entries.
     */
    private int[] ratingPercents;
    private OnClickListener clickListener;

    public RatingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupRows();
    }

    /**
     * 평점별 %를 int 배열로 변환한다.
     *
     * @param ratingSummaries 평점별 % 데이터
     * @return 각 인덱스가 별점 - 1을 나타내는 int 배열, 데이터가 5개가 아니면 null
     */
    private int[] toPercentArray(List<ReviewSummaryInfoVO> ratingSummaries) {
        if (CollectionUtil.isEmpty(ratingSummaries)) {
            return null;
        }

        if (ratingSummaries.size() != 5) {
            return null;
        }

        int[] percentArray = {0, 0, 0, 0, 0};
        for (ReviewSummaryInfoVO ratingSummary : ratingSummaries) {
            // Ratings must lie in 1–5, or this throws ArrayIndexOutOfBoundsException. A duplicated
            // rating overwrites the earlier value and leaves another slot at 0. For example,
            // ratings 5,4,3,2,1 with 60,20,10,5,5 give {5,5,10,20,60}.
            percentArray[ratingSummary.getRating() - 1] = ratingSummary.getPercentage();
        }
        return percentArray;
    }

    private void setupRows() {
        setDividerDrawable(getResources().getDrawable(R.drawable.spacer_review_image_grid_child));
        // 1 << 1 equals LinearLayout.SHOW_DIVIDER_MIDDLE (2), so the spacer drawable appears only
        // between rows.
        setShowDividers(1 << 1); //SHOW_DIVIDER_MIDDLE

        final int ratingRowCount = 5;
        for (int i = 0; i < ratingRowCount; i++) {
            RatingChartRowView ratingChartRowView = new RatingChartRowView(getContext());
            addView(ratingChartRowView);
        }
    }

    public void bindRatings(List<ReviewSummaryInfoVO> ratingSummaries, List<Integer> selectedRatings) {
        ratingPercents = toPercentArray(ratingSummaries);

        // Any input other than five summaries leaves the rows as they were last bound.
        if (ratingPercents == null || ratingPercents.length != 5) {
            return;
        }

        for (int i = 0; i < 5; i++) {
            if (getChildAt(i) instanceof RatingChartRowView) {
                // The rating comes from list position i, while bindRow takes the percent from slot
                // 4 - i, which is the share of rating 5 - i. The two agree when the list runs from
                // 5 stars down to 1.
                int rating = ratingSummaries.get(i).getRating();
                RatingChartRowView ratingChartRowView = (RatingChartRowView) getChildAt(i);

                //차트 렌더링
                bindRow(ratingChartRowView, i, rating);

                //선택된 별점이면 선택 상태로 표시한다.
                boolean selected = selectedRatings.contains(rating);
                ratingChartRowView.setSelected(selected);
            }
        }
    }

    protected void bindRow(final RatingChartRowView row, final int index, final int rating) {
        int percent = 0;
        if (ratingPercents.length > 0) { //별점 비율 배열은 1점부터 저장되어 있으므로 index를 거꾸로 매핑한다.
            percent = ratingPercents[4 - index];
        }

        row.bindRating(rating, percent);

        //0%인 bar는 선택이 되어선 안되므로 클릭 불가
        if (percent > 0) {
            // 선택 상태를 토글한다.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean selected = !row.isSelected();
                    row.setSelected(selected);
                    if (clickListener != null) {
                        clickListener.onRatingSelected(selected, rating);
                    }
                }
            });
        }

        //행 클릭은 사용하지 않는다.
        row.setClickable(false);
        row.setOnClickListener(null);
    }

    public interface OnClickListener extends View.OnClickListener {
        void onRatingSelected(boolean selected, int rating);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
