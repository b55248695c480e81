/*
 * Stacks one ProductListRatingChartRowView per star rating vertically, with spacers between them,
 * and rebuilds all rows on each setData.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 *
 *  별점 별 퍼센트 bar 5개를 세로로 보여주는 rating chart
 */

public class ProductListRatingChartView extends LinearLayout {

    public ProductListRatingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        // The spacer drawable goes only between rows, not above the first or below the last.
        setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_5));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setData(@NonNull List<ReviewSummaryInfoVO> ratingSummaryList) {
        // Old rows are removed first, so a list of the wrong size leaves the chart empty rather
        // than showing stale rows.
        removeAllViews();
        if(CollectionUtil.isEmpty(ratingSummaryList) || ratingSummaryList.size() != 5) {
            return;
        }
        // Rows are added in list order, so the on-screen order is whatever order the caller's list
        // has.
        for (int i = 0; i < 5; i ++) {
            ProductListRatingChartRowView productRow = new ProductListRatingChartRowView(getContext());
            productRow.setData(ratingSummaryList.get(i));
            addView(productRow);
        }
    }

}
