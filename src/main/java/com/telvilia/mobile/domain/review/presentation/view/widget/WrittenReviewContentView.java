/*
 * Shows one written review: star rating, creation date, survey answers, title, body text, image
 * and video attachments, blind notices and a helpful-vote line. The layout binding is inflated and
 * attached as a field initializer, so it exists before the constructor body calls initViews, which
 * applies styling that never depends on data. bindReview then fills each section from a value
 * object. It can be called again for another review, because each optional section sets its
 * visibility in both branches.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.review.databinding.ReviewWrittenContentBinding;
import com.telvilia.mobile.domain.review.dto.WrittenReviewContentVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class WrittenReviewContentView extends LinearLayout {

    /**
     * Inflated with this view as parent and attachToRoot true, so the layout's children are added
     * directly to this LinearLayout. Field initializers run after super(), so getContext() is
     * already available here.
     */
    private final ReviewWrittenContentBinding binding = ReviewWrittenContentBinding.inflate(LayoutInflater.from
        (getContext()), this, true);

    /**
     * The two-argument constructor, the one Android's layout inflater calls; it delegates with a
     * default style of 0.
     */
    public WrittenReviewContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrittenReviewContentView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    /**
     * Applies per-instance settings once: ripple background, 16dp star size, no add-image button
     * in the slide, and thumbnails of 68dp converted to pixels for the device density.
     */
    private void initViews(Context context){
        binding.writtenSummaryLayout.setBackgroundResource(R.drawable.dc_btn_text_white_ripple);
        binding.smallStarRatingBar.setRatingType(RatingStarView.RatingType.RATING_16DP);
        binding.reviewImageSlide.setAttachImageButton(false);
        int imageSize = Dp.convertToPixels(context, 68);
        binding.reviewImageSlide.setSize(imageSize);
    }

    /**
     * 요약정보 + 리뷰 내용 채워넣기
     */
    public void bindReview(WrittenReviewContentVO reviewContent) {
        // A null review returns early and leaves whatever was bound before still on screen.
        if (reviewContent == null) return;

        binding.smallStarRatingBar.setRating(reviewContent.getRating());
        binding.smallStarRatingBar.refresh();

        // Formats the createdAt millis with the yyyy.MM.dd pattern and hands the result to
        // setTextOrHide.
        WidgetUtil.setTextOrHide(binding.writtenDate, DateUtil.formatMillis("yyyy.MM.dd", reviewContent.getCreatedAt()));

        binding.reviewItemSurveyLayout.setReviewSurveyAnswers(reviewContent.getReviewSurveyAnswers());

        if (StringUtil.isNotEmpty(reviewContent.getTitle())) {
            binding.itemTitle.setVisibility(View.VISIBLE);
            binding.itemTitle.setText(reviewContent.getTitle());
        } else {
            binding.itemTitle.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(reviewContent.getContent())) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(reviewContent.getContent());
        } else {
            binding.contentText.setVisibility(View.GONE);
        }

        // The slide is shown if either list has items; video attachments are set before image
        // attachments.
        if (CollectionUtil.isNotEmpty(reviewContent.getAttachments()) || CollectionUtil.isNotEmpty(reviewContent.getVideoAttachments())) {
            binding.reviewImageSlideLayout.setVisibility(View.VISIBLE);
            binding.reviewImageSlide.setVideoAttachments(reviewContent.getVideoAttachments());
            binding.reviewImageSlide.setAttachments(reviewContent.getAttachments());
        } else {
            binding.reviewImageSlideLayout.setVisibility(View.GONE);
        }
        // Attachment blinding is independent of whole-review blinding below, so both notices can
        // be visible at the same time.
        if (reviewContent.isAttachmentsBlinded()) {
            binding.imageBlindText.setVisibility(View.VISIBLE);
        } else {
            binding.imageBlindText.setVisibility(View.GONE);
        }

        if (reviewContent.isBlinded()) {
            final String blindName;
            // An empty blind reason falls back to a dash so the formatted notice never contains an
            // empty placeholder.
            if (StringUtil.isEmpty(reviewContent.getBlindContentName())) {
                blindName = "-";
            } else {
                blindName = reviewContent.getBlindContentName();
            }
            binding.itemBlindContent.setText(String.format(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_blind_new_text),
                blindName));
            binding.itemBlindContent.setVisibility(View.VISIBLE);
        } else {
            binding.itemBlindContent.setVisibility(View.GONE);
        }

        // The helpful line needs a positive count, non-empty content and an unblinded review; if
        // any condition fails it is hidden.
        if (reviewContent.getHelpfulTrueCount() > 0 && StringUtil
            .isNotEmpty(reviewContent.getContent()) && !reviewContent.isBlinded()) {
            String usefulCountText = String.format(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_useful_count_text),
                NumberUtil.formatDoubleOrZero(reviewContent.getHelpfulTrueCount()));
            SpannableStringBuilder sb = new SpannableStringBuilder(usefulCountText);
            // Bolds from index 0 to the length of the formatted count, so the bold range is
            // correct only when the string resource starts with the count. For example, if the
            // count formats as "12", the first two characters are bolded.
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, NumberUtil.formatDoubleOrZero(reviewContent
                .getHelpfulTrueCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.reviewUsefulInfo.setText(sb, TextView.BufferType.SPANNABLE);
            binding.reviewUsefulInfo.setVisibility(View.VISIBLE);
        } else {
            binding.reviewUsefulInfo.setVisibility(View.GONE);
        }
    }
}
