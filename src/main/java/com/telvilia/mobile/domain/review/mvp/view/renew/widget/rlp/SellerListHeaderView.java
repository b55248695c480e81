/*
 * Fills a seller header from a review summary: an optional description, the seller badge and name,
 * and a score block with a badge image, a formatted score and a review count whose number is bold.
 * setData accepts only a ReviewSummaryVO and passes its seller widget to setSellerWidget, which
 * can also be called directly. Each piece is shown only when its value is present; a null widget
 * hides the description and the whole seller content. The views are bound once, at construction,
 * via initView.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSellerWidgetVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.SellerReviewFeedbackVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewInfoView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class SellerListHeaderView extends LinearLayout implements BaseView {
    /**
     * This field and the ones below are assigned by SellerListHeaderView_ViewBinding when initView
     * binds the inflated layout.
     */
    @BindView(R2.id.info_view) ReviewInfoView infoView;

    @BindView(R2.id.seller_content_layout) ViewGroup sellerContentLayout;
    @BindView(R2.id.seller_layout) ViewGroup sellerLayout;
    @BindView(R2.id.seller_badge_image) ImageView sellerBadge;
    @BindView(R2.id.seller_name) TextView sellerName;

    /**
     * Bound but not changed by this class; its visibility comes from the layout. The same holds
     * for sellerLayout and scoreLayout.
     */
    @BindView(R2.id.divider) View divider;

    @BindView(R2.id.score_layout) ViewGroup scoreLayout;
    @BindView(R2.id.score_badge_image) ImageView scoreBadge;
    @BindView(R2.id.score) TextView score;
    @BindView(R2.id.score_count) TextView scoreCount;

    public SellerListHeaderView(Context context) {
        this(context, null);
    }

    public SellerListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void setData(Object dto) {
        if (dto instanceof ReviewSummaryVO) {
            // Any other object is ignored, leaving the header as it was.
            setSellerWidget(((ReviewSummaryVO) dto).getSellerWidget());
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_seller_header_view, this, true);
        ButterKnife.bind(this, view);
    }

    public void setSellerWidget(ReviewSellerWidgetVO sellerWidget) {
        // A null widget hides everything except the score block inside the content layout, which
        // is hidden along with its parent.
        if (sellerWidget == null) {
            this.infoView.setVisibility(GONE);
            this.sellerContentLayout.setVisibility(GONE);
        } else {
            this.sellerContentLayout.setVisibility(VISIBLE);

            // The description is a collection, so it is checked with CollectionUtil. An empty or
            // null collection hides the info view.
            if (CollectionUtil.isNotEmpty(sellerWidget.getDescriptionText())) {
                this.infoView.setText(sellerWidget.getDescriptionText());
                this.infoView.setVisibility(VISIBLE);
            } else {
                this.infoView.setVisibility(GONE);
            }

            if (StringUtil.isNotEmpty(sellerWidget.getImagePath())) {
                // The image loader fills the badge, while visibility is set right away; the badge
                // is shown before the image finishes loading.
                ImageLoader.getInstance().load(sellerWidget.getImagePath()).into(this.sellerBadge);
                this.sellerBadge.setVisibility(VISIBLE);
            } else {
                this.sellerBadge.setVisibility(GONE);
            }

            if (StringUtil.isNotEmpty(sellerWidget.getSellerName())) {
                this.sellerName.setText(sellerWidget.getSellerName());
                this.sellerName.setVisibility(VISIBLE);
            } else {
                this.sellerName.setVisibility(GONE);
            }

            // With no summary, the score views are not touched and keep whatever an earlier call
            // put in them.
            if (sellerWidget.getSummary() != null) {
                SellerReviewFeedbackVO summary = sellerWidget.getSummary();
                // An empty badge URL leaves the score badge's previous image and visibility
                // unchanged; it is not hidden.
                if (StringUtil.isNotEmpty(summary.getBadgeImageUrl())) {
                    ImageLoader.getInstance().load(summary.getBadgeImageUrl()).into(this.scoreBadge);
                }

               // The decimal-formatted score fills the helpful-rate string resource.
               this.score.setText(String.format(getResources().getString(R.string.helpful_rate_percent), NumberUtil.formatDecimal(summary.getScore())));

               // The formatted count is kept separately because its length sets how much of the
               // final text is bold.
               String baseString = NumberUtil.formatNumber(summary.getCount());
                String totalText = String.format(getContext().getString(R.string.review_rating_count_text), baseString);

                SpannableStringBuilder ssb = new SpannableStringBuilder(totalText);
                // Bolds characters 0 to baseString.length() - 1, which matches the count only if
                // the string resource starts with it. Example: a 5-character count bolds the first
                // 5 characters. INCLUSIVE_EXCLUSIVE means text inserted at the start joins the
                // span and text at the end does not.
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, baseString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.scoreCount.setText(ssb, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
