/*
 * Renders a seller's satisfaction summary as a row with a label, a rating, a count and an info
 * icon, and opens a detail dialog when any part of that row is tapped. bindReviews fills the row
 * from an SdpSellerReviewsVO and keeps that object's popup data in a field. The shared click
 * handler reads that field and, when it is set, passes it to showReviewPopup, which builds and
 * shows the dialog. The row and the dialog each show the rating either as a percent text with an
 * optional thumb icon or as a star rating, never both. The bound child views must be in place
 * before bindReviews is called.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerReviewsPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerReviewsVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.StarRating;

public class SellerReviewsView extends LinearLayout {

    @BindView(R2.id.seller_satisfaction_label)
    TextView sellerSatisfactionLabelTextView;
    @BindView(R2.id.thumb_up_icon)
    ImageView thumbUpIconImageView;
    @BindView(R2.id.seller_review_rating_percent)
    TextView sellerReviewRatingPercentTextView;
    @BindView(R2.id.seller_review_rating_count)
    TextView sellerReviewRatingCountTextView;
    @BindView(R2.id.seller_review_info_icon)
    ImageView sellerReviewInfoIconImageView;
    @BindView(R2.id.thumb_up_rating)
    StarRating thumbUpRatingView;

    /**
     * Holds the popup data from the most recent bindReviews call. It is null until then, or when
     * that call had none, and while it is null every tap on the row is ignored.
     */
    private SdpSellerReviewsPopupVO sellerReviewPopupVo;

    public SellerReviewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SellerReviewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the row layout with this view as parent, so its children become this view's
     * children, then binds the annotated fields and the click handler to them. Both constructors
     * call this, so the fields are set before any bind call.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.inc_sdp_new_seller_reviews, this);
        ButterKnife.bind(this, container);
    }

    /**
     * Each call sets every child's visibility again, so rebinding a row leaves nothing shown from
     * the previous data. isDimmed is passed to each text helper and lowers the star rating and the
     * info icon to 0.4 alpha.
     */
    public void bindReviews(@NonNull SdpSellerReviewsVO reviews, boolean isDimmed) {

        SdpTextUtil.setTextAttributesWithFlag(sellerSatisfactionLabelTextView, reviews.getSellerSatisfactionLabel(), isDimmed);

        final Double thumbUpRatingNumber = reviews.getThumbUpRatingNumber();
        // A null number selects the percent layout, which shows the percent text plus the icon
        // when it has a URL and hides the stars. A value such as 4.5 hides the text and the icon
        // and shows the star rating set to 4.5.
        if (thumbUpRatingNumber == null) {
            sellerReviewRatingPercentTextView.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributesWithFlag(sellerReviewRatingPercentTextView, reviews.getSellerReviewRatingPercent(), isDimmed);

            SdpResourceVO thumbUpIcon = reviews.getThumbUpIcon();
            // The icon is shown only when a resource exists and its URL is non-empty; otherwise it
            // is set to GONE.
            if (thumbUpIcon != null && StringUtil.isNotEmpty(thumbUpIcon.getUrl())) {
                SdpImageUtil.loadImage(thumbUpIconImageView, thumbUpIcon.getUrl(), 0, 0, isDimmed);
                thumbUpIconImageView.setVisibility(VISIBLE);
            } else {
                thumbUpIconImageView.setVisibility(GONE);
            }

            thumbUpRatingView.setVisibility(GONE);
        } else {
            sellerReviewRatingPercentTextView.setVisibility(GONE);
            thumbUpIconImageView.setVisibility(GONE);
            thumbUpRatingView.setVisibility(VISIBLE);
            thumbUpRatingView.setRating(thumbUpRatingNumber);
            thumbUpRatingView.setAlpha(isDimmed ? 0.4F : 1.0F);
        }

        SdpTextUtil.setTextAttributesWithFlag(sellerReviewRatingCountTextView, reviews.getSellerReviewRatingCount(), isDimmed);

        if (reviews.getSellerReviewPopupVo() != null) {
            sellerReviewInfoIconImageView.setVisibility(VISIBLE);
            sellerReviewInfoIconImageView.setAlpha(isDimmed ? 0.4F : 1.0F);
        } else {
            sellerReviewInfoIconImageView.setVisibility(GONE);
        }

        // This is overwritten on each call, so a row rebound with no popup data stops opening the
        // dialog for the earlier seller.
        sellerReviewPopupVo = reviews.getSellerReviewPopupVo();

        ComponentLogFacade.sendLog(reviews.getLogging());
    }


    /**
     * Only the icon's visibility changes here. The stored popup data stays, so taps on the other
     * parts still open the dialog when that data is set.
     */
    public void setInfoIconVisible(boolean visible) {
        sellerReviewInfoIconImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * One handler serves all six bound views, so the whole row acts as a single tap target for the
     * popup.
     */
    @OnClick({R2.id.seller_satisfaction_label, R2.id.thumb_up_rating, R2.id.thumb_up_icon, R2.id.seller_review_rating_percent, R2.id.seller_review_rating_count, R2.id.seller_review_info_icon})
    public void onViewClicked() {
        if (sellerReviewPopupVo != null) {
            showReviewPopup(sellerReviewPopupVo);
        }
    }

    /**
     * Builds a new dialog on each call from the given data alone, apart from the row's bound
     * state. Popup content is never dimmed: every text helper gets false, and no alpha is set on
     * the star rating.
     */
    public void showReviewPopup(@NonNull SdpSellerReviewsPopupVO popupVo) {
        final Activity activity = ActivityUtil.getActivity(getContext());
        // With no activity, or one that is finishing, the method returns with nothing shown and no
        // log sent.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        // The view is inflated with no parent and is not attached, because it is handed to the
        // dialog helper. Its eight children are found by id on this view instead of through bound
        // fields.
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.popup_seller_reviews_info, null, false);

        TextView title = container.findViewById(R.id.title);
        TextView sellerName = container.findViewById(R.id.seller_name);
        TextView sellerReviewRatingPercent = container.findViewById(R.id.seller_review_rating_percent);
        TextView sellerReviewRatingCount = container.findViewById(R.id.seller_review_rating_count);
        ImageView sellerBadge = container.findViewById(R.id.seller_badge);
        ImageView thumbUpIcon = container.findViewById(R.id.thumb_up_icon);
        TextView desc = container.findViewById(R.id.seller_reviews_desc);
        StarRating thumbUpRating = container.findViewById(R.id.thumb_up_rating);

        final Double thumbUpRatingNumber = popupVo.getThumbUpRatingNumber();
        // This is the same percent-versus-stars choice as in bindReviews, applied to the popup's
        // own rating data.
        if (thumbUpRatingNumber == null) {
            sellerReviewRatingPercent.setVisibility(VISIBLE);

            SdpTextUtil.setTextAttributesWithFlag(sellerReviewRatingPercent, popupVo.getSellerReviewRatingPercent(), false);


            SdpResourceVO thumbUpIconVO = popupVo.getThumbUpIcon();
            if (thumbUpIconVO != null && StringUtil.isNotEmpty(thumbUpIconVO.getUrl())) {
                SdpImageUtil.loadImage(thumbUpIcon, thumbUpIconVO.getUrl(), 0, 0, false);
                thumbUpIcon.setVisibility(VISIBLE);
            } else {
                thumbUpIcon.setVisibility(GONE);
            }

            thumbUpRating.setVisibility(GONE);
        } else {
            sellerReviewRatingPercent.setVisibility(GONE);
            thumbUpIcon.setVisibility(GONE);
            thumbUpRating.setVisibility(VISIBLE);
            thumbUpRating.setRating(thumbUpRatingNumber);
        }

        SdpTextUtil.setTextAttributesWithFlag(title, popupVo.getSellerServiceSatisfactionLabel(), false);
        SdpTextUtil.setTextAttributesWithFlag(sellerName, popupVo.getSellerName(), false);
        SdpTextUtil.setTextAttributesWithFlag(sellerReviewRatingCount, popupVo.getSellerReviewRatingCount(), false);
        SdpTextUtil.setTextAttributesWithFlag(desc, popupVo.getSellerReviewPopupDesc(), false);

        SdpResourceVO sellerBadgeVO = popupVo.getSellerBadge();
        if (sellerBadgeVO != null && StringUtil.isNotEmpty(sellerBadgeVO.getUrl())) {
            SdpImageUtil.loadImage(sellerBadge, sellerBadgeVO.getUrl(), 0, 0, false);
            sellerBadge.setVisibility(VISIBLE);
        } else {
            sellerBadge.setVisibility(GONE);
        }

        Dialog dialog = CommonDialog.createDialog(activity, container);
        // When createDialog returns null, nothing is shown, the log is not sent and no close
        // handler is set.
        if (dialog != null) {
            dialog.show();

            // re-send the popup impression log each time it is shown
            LoggingVO logging = popupVo.getLogging();
            if (logging != null) {
                logging.setLogSent(false);
                ComponentLogFacade.sendLog(logging);
            }

            View closeView = container.findViewById(R.id.close);
            // The listener is attached after show and dismisses the dialog instance captured by
            // the lambda.
            closeView.setOnClickListener(view -> dialog.dismiss());
        }
    }
}
