/*
 * Shows a seller header above a review list: an optional description, a seller badge and name, and
 * a score block with a percent score and a review count whose number is bold. update accepts a
 * review summary and forwards its seller widget to setSellerWidget. setSellerWidget shows or hides
 * each part according to which fields are present.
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

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSellerWidgetVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.SellerReviewFeedbackVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.databinding.ReviewSellerHeaderViewBinding;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class SellerListHeaderView extends LinearLayout implements BaseView {

    /**
     * Inflated and attached in a field initialiser, which runs right after super(), so initView
     * has nothing left to do.
     */
    private final ReviewSellerHeaderViewBinding binding =
            ReviewSellerHeaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public SellerListHeaderView(Context context) {
        this(context, null);
    }

    public SellerListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void initView() {
    }

    public void setSellerWidget(ReviewSellerWidgetVO vo) {

        // With no seller widget, both the info text and the whole content layout are hidden.
        if (vo == null) {
            binding.infoView.setVisibility(View.GONE);
            binding.sellerContentLayout.setVisibility(View.GONE);
            return;
        }

        binding.sellerContentLayout.setVisibility(View.VISIBLE);

        // Each part is shown only when its value is non-empty and hidden otherwise. So a rebind
        // with less data hides the parts that earlier data had shown.
        if (CollectionUtil.isNotEmpty(vo.getDescriptionText())) {
            binding.infoView.setText(vo.getDescriptionText());
            binding.infoView.setVisibility(View.VISIBLE);
        } else {
            binding.infoView.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(vo.getImagePath())) {
            ImageLoader.newRequester().load(vo.getImagePath()).into(binding.sellerBadgeImage);
            binding.sellerBadgeImage.setVisibility(View.VISIBLE);
        } else {
            binding.sellerBadgeImage.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(vo.getSellerName())) {
            binding.sellerName.setText(vo.getSellerName());
            binding.sellerName.setVisibility(View.VISIBLE);
        } else {
            binding.sellerName.setVisibility(View.GONE);
        }

        // When the summary is null, the score, score badge and count views are not touched and
        // keep what they showed before. A missing badge URL likewise leaves the badge image as it
        // was.
        if (vo.getSummary() != null) {
            SellerReviewFeedbackVO feedback = vo.getSummary();
            if (StringUtil.isNotEmpty(feedback.getBadgeImageUrl())) {
                ImageLoader.newRequester().load(feedback.getBadgeImageUrl()).into(binding.scoreBadgeImage);
            }
            binding.score.setText(String.format(getResources().getString(R.string.helpful_rate_percent), NumberUtil.formatRate(feedback.getScore())));
            // The count is formatted once and reused, so the bold span's length matches the text
            // placed into the template.
            final String countStr = NumberUtil.formatCount(feedback.getCount());
            final String fullStr = String.format(getContext().getString(R.string.review_rating_count_text), countStr);
            final Spannable sb = new SpannableStringBuilder(fullStr);

            // The formatted count is expected at the start of the text and is shown in bold
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, countStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // BufferType.SPANNABLE keeps the bold span on the displayed text.
            binding.scoreCount.setText(sb, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void update(Object data) {
        // Any other data type, including null, leaves the header unchanged.
        if (data instanceof ReviewSummaryVO) {
            ReviewSummaryVO vo = (ReviewSummaryVO) data;
            setSellerWidget(vo.getSellerWidget());
        }
    }
}
