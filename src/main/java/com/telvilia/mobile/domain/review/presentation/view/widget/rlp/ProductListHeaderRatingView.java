/*
 * Shows the average rating, a star bar and the total count, with a foldable chart of per-score
 * rows beneath. The view starts folded. Tapping the expand area or the arrow flips between expand
 * and fold, and each of those does nothing if the view is already in that state. The optional
 * OnExpandClickListener is then notified. bindRatingSummary hides the whole view first and shows
 * it again only after data is bound, so null data leaves it hidden.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.databinding.ReviewProductListHeaderRatingViewBinding;
import com.telvilia.mobile.domain.review.presentation.view.widget.Expandable;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ProductListHeaderRatingView extends LinearLayout implements Expandable {

    private final ReviewProductListHeaderRatingViewBinding binding;
    private OnExpandClickListener expandClickListener;

    public ProductListHeaderRatingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        binding = ReviewProductListHeaderRatingViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        setupViews();
    }

    /**
     * The chart and divider start GONE, which is what fold and the click handler read as the
     * folded state.
     */
    private void setupViews() {
        binding.divider.setVisibility(GONE);
        binding.ratingChart.setVisibility(GONE);
        binding.ratingStar.setRatingType(RatingStarView.RatingType.RATING_24DP);
        ClickHookDispatcher.setOnClickListener(binding.expandLayout, getExpandListener());
        ClickHookDispatcher.setOnClickListener(binding.expandArrow, getExpandListener());
    }

    private View.OnClickListener getExpandListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // isShown is true only when the chart and all its ancestors are visible. It is
                // read before toggling, so the listener receives the old state, where true means
                // this tap folded the chart.
                final boolean isExpanded = binding.ratingChart.isShown();

                if (isExpanded) {
                    fold();
                } else {
                    expand();
                }

                if (expandClickListener != null) {
                    expandClickListener.onExpandClick(isExpanded);
                }
            }
        };
    }

    public void bindRatingSummary(final ReviewRatingSummaryTotalVO data) {
        setVisibility(GONE);
        if (data == null) {
            return;
        }

        binding.ratingText.setText(String.valueOf(data.getRatingAverage()));
        binding.ratingStar.setRating(data.getRatingAverage()).refresh();

        // The count is formatted first so that its length can bound the bold span. With a
        // five-character count text the span covers characters 0 through 4, which bolds the count
        // only when the review_rating_count_text format starts with it.
        final String totalRatingCountText = NumberUtil.formatDoubleOrZero(data.getRatingCount());
        final String totalRatingText = String.format(getContext().getString(R.string.review_rating_count_text), totalRatingCountText);
        final SpannableStringBuilder totalRatingCountBoldText = new SpannableStringBuilder(totalRatingText);

        totalRatingCountBoldText.setSpan(new StyleSpan(Typeface.BOLD), 0, totalRatingCountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.ratingCountText.setText(totalRatingCountBoldText, TextView.BufferType.SPANNABLE);

        // An empty or null summary list leaves the chart with whatever rows it already had. The
        // chart itself also drops its rows unless exactly five entries arrive.
        if (CollectionUtil.isNotEmpty(data.getRatingSummaries())) {
            binding.ratingChart.setData(data.getRatingSummaries());
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void expand() {
        // The guard stops repeated calls from re-setting the text or rotation. The arrow turns 180
        // degrees so it points the other way.
        if (binding.ratingChart.getVisibility() != VISIBLE) {
            binding.ratingChart.setVisibility(VISIBLE);
            binding.divider.setVisibility(VISIBLE);
            binding.expandText.setText(getResources().getString(R.string.fold));
            binding.expandArrow.setRotation(180);
        }
    }

    @Override
    public void fold() {
        if (binding.ratingChart.getVisibility() == VISIBLE) {
            binding.ratingChart.setVisibility(GONE);
            binding.divider.setVisibility(GONE);
            binding.expandText.setText(getResources().getString(R.string.see_details));
            binding.expandArrow.setRotation(0);
        }
    }

    public void setExpandClickListener(final OnExpandClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }
}
