/*
 * Stacks rating rows vertically with a small spacer drawable between each pair of rows. setData
 * clears the existing rows first, then builds one ProductListRatingChartRowView per entry, in list
 * order, but only when the list has exactly five entries. Any other size leaves the chart empty.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ProductListRatingChartView extends LinearLayout {

    public ProductListRatingChartView(final Context context, final AttributeSet attr) {
        super(context, attr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_5));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setData(@NonNull final List<ReviewSummaryInfoVO> dataList) {
        removeAllViews();
        // A list of four or six entries is dropped entirely rather than partly drawn.
        if(CollectionUtil.isEmpty(dataList) || dataList.size() != 5) {
            return;
        }
        for(int i=0; i<5; i++) {
            final ProductListRatingChartRowView rowView = new ProductListRatingChartRowView(getContext());
            rowView.setData(dataList.get(i));
            addView(rowView);
        }
    }

}
