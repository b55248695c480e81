/*
 * Renders one written review: star rating, creation date, survey answers, title, body, attached
 * videos and photos, blind notices and a helpful-count line. The constructor inflates the layout
 * and applies fixed styling once. bindData then sets text and shows or hides each section from a
 * WrittenReviewContentVO, so a reused view switches cleanly between reviews. Survey answers go to
 * ReviewSurveyAnswerLayout and attachments to ReviewImageAttachView.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewContentVO;
import com.telvilia.mobile.domain.review.widget.ImageBlindTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class WrittenReviewContentView extends LinearLayout {
    @BindView(R2.id.root_layout)
    ViewGroup rootLayout;
    @BindView(R2.id.written_summary_layout)
    ViewGroup summaryLayout;
    @BindView(R2.id.small_star_ratingbar)
    RatingStarView ratingView;
    @BindView(R2.id.written_date)
    TextView writtenDateTxt;
    @BindView(R2.id.review_useful_info)
    TextView usefulInfoTxt;

    @BindView(R2.id.review_content_detail_layout)
    ViewGroup contentDetailLayout;
    @BindView(R2.id.review_item_survey_layout)
    ReviewSurveyAnswerLayout surveyLayout;

    @BindView(R2.id.item_blind_content)
    TextView contentBlind;
    @BindView(R2.id.item_title)
    TextView titleTxt;
    @BindView(R2.id.content_text)
    TextView contentTxt;

    @BindView(R2.id.review_image_slide_layout)
    ViewGroup imageSlideLayout;
    @BindView(R2.id.review_image_slide)
    ReviewImageAttachView imageSlideView;
    @BindView(R2.id.image_blind_text)
    ImageBlindTextView imageBlindTextView;

    public WrittenReviewContentView(Context context, @Nullable AttributeSet attrs) {
        // Passes style attribute 0 so both constructors end up in initView.
        this(context, attrs, 0);
    }

    public WrittenReviewContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.review_written_content, this, true));
        // Styling that does not depend on the review is applied once here rather than on every
        // bind.
        summaryLayout.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_text_white_ripple);
        ratingView.setRatingType(RatingStarView.RatingType.RATING_16DP);
        // The attachment strip is display-only: no add-image button, and each thumbnail is sized
        // to 68dp.
        imageSlideView.setAttachImageButton(false);
        imageSlideView.setSize(Dp.toPx(context, 68));
    }

    public void bindData(WrittenReviewContentVO reviewContentVO) {
        // Null leaves whatever the previous bind showed.
        if (reviewContentVO == null) {
            return;
        }

        ratingView.setRating(reviewContentVO.getRating());
        ratingView.refresh();
        // Creation date is printed with a four-digit year, then month and day, separated by dots.
        WidgetUtil.setTextToView(writtenDateTxt, DateUtil.formatDate("yyyy.MM.dd", reviewContentVO.getCreatedAt()));

        // Survey answers are handed over unchecked; what an empty or null list shows is decided by
        // ReviewSurveyAnswerLayout.
        surveyLayout.bindAnswers(reviewContentVO.getReviewSurveyAnswers());

        if (StringUtil.isNotEmpty(reviewContentVO.getTitle())) {
            titleTxt.setVisibility(VISIBLE);
            titleTxt.setText(reviewContentVO.getTitle());
        } else {
            titleTxt.setVisibility(GONE);
        }
        if (StringUtil.isNotEmpty(reviewContentVO.getContent())) {
            contentTxt.setVisibility(VISIBLE);
            contentTxt.setText(reviewContentVO.getContent());
        } else {
            contentTxt.setVisibility(GONE);
        }

        // The strip appears when either list has items; videos are set first and photos appended
        // after them, and when both are empty the strip is only hidden, not emptied.
        if(CollectionUtil.isNotEmpty(reviewContentVO.getAttachments()) || CollectionUtil.isNotEmpty(reviewContentVO.getVideoAttachments())) {
            imageSlideLayout.setVisibility(VISIBLE);
            imageSlideView.setItems(reviewContentVO.getVideoAttachments());
            imageSlideView.addItems(reviewContentVO.getAttachments());
        } else {
            imageSlideLayout.setVisibility(GONE);
        }

        // The photo-blind notice depends only on its own flag, independent of whether the
        // attachment strip is shown.
        if(reviewContentVO.isAttachmentsBlinded()) {
            imageBlindTextView.setVisibility(VISIBLE);
        } else {
            imageBlindTextView.setVisibility(GONE);
        }

        if (reviewContentVO.isBlinded()) {
            // A missing blind-reason name is shown as "-" inside the blind notice template.
            String blindName = StringUtil.isEmpty(reviewContentVO.getBlindContentName()) ? "-" : reviewContentVO.getBlindContentName();
            contentBlind.setText(String.format(getContext().getString(R.string.review_blind_new_text), blindName));
            contentBlind.setVisibility(VISIBLE);
        } else {
            contentBlind.setVisibility(GONE);
        }

        // The helpful line needs all three conditions: a count above 0, a non-empty body, and an
        // unblinded review; a count of 12 on a blinded review stays hidden.
        if(reviewContentVO.getHelpfulTrueCount()>0 && StringUtil.isNotEmpty(reviewContentVO.getContent()) && !reviewContentVO.isBlinded()){
            String usefulCountStr = NumberUtil.formatCount(reviewContentVO.getHelpfulTrueCount());
            String totalStr = String.format(getContext().getString(R.string.review_useful_count_text),
                    usefulCountStr);

            SpannableStringBuilder ssb = new SpannableStringBuilder(totalStr);
            // Bold covers the first usefulCountStr.length() characters, which matches the count
            // only because the template starts with it; "12" bolds characters 0 and 1.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, usefulCountStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // SPANNABLE keeps the bold span attached to the displayed text.
            usefulInfoTxt.setText(ssb, TextView.BufferType.SPANNABLE);
            usefulInfoTxt.setVisibility(VISIBLE);
        } else {
            usefulInfoTxt.setVisibility(GONE);
        }
    }
}
