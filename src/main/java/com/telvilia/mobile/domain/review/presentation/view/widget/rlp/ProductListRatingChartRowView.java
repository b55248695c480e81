/*
 * Draws one row of the rating chart: a score label, a two-part bar and a percentage. setData sizes
 * the two bar images by layout weight so they share the row in proportion to the percentage, then
 * animates filledBar. Any exception while binding hides the whole row.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ProductListRatingChartRowView extends LinearLayout {

    TextView scoreText;

    ImageView filledBar;

    ImageView emptyBar;

    TextView percentText;

    private String[] indexTexts;

    public ProductListRatingChartRowView(final Context context) {
        this(context, null);
    }

    public ProductListRatingChartRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View view = inflate(getContext(), R.layout.review_product_list_rating_chart_row_view, this);
        scoreText = (TextView) view.findViewById(R.id.rating_score_text);
        filledBar = (ImageView) view.findViewById(R.id.rating_filled_bar);
        emptyBar = (ImageView) view.findViewById(R.id.rating_empty_bar);
        percentText = (TextView) view.findViewById(R.id.review_rating_percent_text);
        // The labels are loaded once per row and indexed directly by the rating value in setData.
        indexTexts = getContext().getResources().getStringArray(com.telvilia.mobile.domain.review.common.R.array.review_rating_index_text);
    }

    private Animation getChartAnimation() {
        // Scales X from 0 to full width around the default left pivot over 700 ms, slowing toward
        // the end, while Y stays at full scale.
        final Animation anim = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(700);
        return anim;
    }

    public void setData(@NonNull final ReviewSummaryInfoVO data) {
        try {
            // A rating outside the bounds of indexTexts throws here, and the catch hides the row.
            scoreText.setText(indexTexts[data.getRating()]);
            // The weights split the row: with a percentage of 30, filledBar gets weight 70 and
            // emptyBar weight 30.
            filledBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 100 - data.getPercentage()));
            emptyBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, data.getPercentage()));
            percentText.setText(String.format(getResources().getString(R.string.helpful_rate_percent), NumberUtil.formatNumber(data.getPercentage())));

            // At zero percent, filledBar is set GONE and skips the animation.
            if(data.getPercentage() == 0) {
                filledBar.setVisibility(GONE);
            } else {
                filledBar.setVisibility(VISIBLE);
                filledBar.startAnimation(getChartAnimation());
            }

        } catch(Exception e) {
            setVisibility(GONE);
        }
    }
}
