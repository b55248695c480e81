/*
 * Draws one row of the rating chart: a label for a star rating, a bar split into filled and empty
 * parts by a percentage, and that percentage as text. setData fills all four views and animates
 * the filled part. Any exception along the way hides the row instead of propagating.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ProductListRatingChartRowView extends LinearLayout {
    /**
     * Labels indexed directly by the rating value, loaded once in initView from the review rating
     * string array.
     */
    private String[] ratingIndexTexts;
    @BindView(R2.id.rating_score_text)           TextView ratingScoreText;
    @BindView(R2.id.rating_filled_bar)           ImageView ratingChartFilled;
    @BindView(R2.id.rating_empty_bar)            ImageView ratingChartNotFilled;
    @BindView(R2.id.review_rating_percent_text)  TextView ratingPercentText;

    public ProductListRatingChartRowView(Context context) {
        this(context, null);
    }

    public ProductListRatingChartRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LinearLayout.inflate(getContext(), R.layout.review_product_list_rating_chart_row_view, this);
        ButterKnife.bind(this, view);
        ratingIndexTexts = getContext().getResources().getStringArray(com.telvilia.mobile.domain.review.common.R.array.review_rating_index_text);
    }

    private Animation getChartAnimation() {
        // Scales the width from 0 to full while the height stays unchanged, pivoting at the left
        // edge by default and decelerating over 700 ms.
        Animation anim = new ScaleAnimation(0, 1, 1, 1);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(700);
        return anim;
    }

    public void setData(@NonNull ReviewSummaryInfoVO ratingSummary) {
        try {
            // A rating outside the array's bounds throws here, and the catch below then hides the
            // whole row.
            ratingScoreText.setText(ratingIndexTexts[ratingSummary.getRating()]);
            // The weights are crossed because both bars are MATCH_PARENT, and a LinearLayout gives
            // such a child less room the larger its weight. For 30 percent, the filled bar gets
            // weight 70 and ends up with 30 percent of the width, and the empty bar takes the
            // rest.
            ratingChartFilled.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                    , 100 - ratingSummary.getPercentage()));
            ratingChartNotFilled.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                    , ratingSummary.getPercentage()));
            ratingPercentText.setText(String.format(getResources().getString(R.string.helpful_rate_percent), NumberUtil.formatNumber(ratingSummary.getPercentage())));
            // At 0 percent the filled bar is hidden, so nothing animates. Any other value replays
            // the grow animation on every setData call.
            if (ratingSummary.getPercentage() == 0) {
                ratingChartFilled.setVisibility(GONE);
            } else {
                ratingChartFilled.setVisibility(VISIBLE);
                ratingChartFilled.startAnimation(getChartAnimation());
            }
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }
}
