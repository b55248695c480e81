/*
 * Attaches a ReviewListPageItemViewHolder's view fields to views looked up by ID under a source
 * view, and later detaches them. The constructor writes each found view straight into the holder's
 * fields. unbind sets every one of those fields back to null and drops the holder reference. A
 * binding must be built before unbind is called, and unbind works once only: a second call finds
 * the holder reference already null and throws. Any field added to the constructor needs a
 * matching null assignment in unbind, or the holder keeps that view after unbinding.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.widget.ReviewAttachedImageSlideView;
import com.telvilia.mobile.domain.review.widget.ReviewSurveyAnswerTableLayout;

public class ReviewListPageItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It stays set from construction until unbind, and
     * null here means the bindings are already cleared.
     */
    private ReviewListPageItemViewHolder target;

    @UiThread
    public ReviewListPageItemViewHolder_ViewBinding(ReviewListPageItemViewHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the ID is missing under source, and
        // the quoted field text is what names the field in that error. Each lookup therefore needs
        // the ID present in the inflated layout and the view to be of the given class.
        target.profileLayout = Utils.findRequiredViewAsType(source, R.id.reviewer_profile_layout, "field 'profileLayout'", ViewGroup.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.reviewer_profile_image, "field 'profileImage'", CircleImageView.class);
        // The lookup goes by the layout ID, not by the field name. The ID and the field are named
        // differently here, so renaming either one means changing this line and the description
        // string together.
        target.userDisplayName = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userDisplayName'", TextView.class);
        target.reviewerBadgeLayout = Utils.findRequiredViewAsType(source, R.id.reviewer_badge_layout, "field 'reviewerBadgeLayout'", ViewGroup.class);
        target.reviewInfoLayout = Utils.findRequiredViewAsType(source, R.id.review_info_layout, "field 'reviewInfoLayout'", ViewGroup.class);
        target.ratingStar = Utils.findRequiredViewAsType(source, R.id.small_star_ratingbar, "field 'ratingStar'", RatingStarView.class);
        target.sellerFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.seller_feedback_layout, "field 'sellerFeedbackLayout'", ViewGroup.class);
        target.sellerFeedbackIcon = Utils.findRequiredViewAsType(source, R.id.seller_feedback_icon, "field 'sellerFeedbackIcon'", ImageView.class);
        target.sellerFeedbackText = Utils.findRequiredViewAsType(source, R.id.seller_feedback_text, "field 'sellerFeedbackText'", TextView.class);
        target.writtenDate = Utils.findRequiredViewAsType(source, R.id.written_date, "field 'writtenDate'", TextView.class);
        target.reviewContentLayout = Utils.findRequiredViewAsType(source, R.id.review_content_layout, "field 'reviewContentLayout'", ViewGroup.class);
        target.optionName = Utils.findRequiredViewAsType(source, R.id.item_option_name, "field 'optionName'", TextView.class);
        target.imageSlideLayout = Utils.findRequiredViewAsType(source, R.id.review_image_slide_layout, "field 'imageSlideLayout'", ViewGroup.class);
        target.imageSlideView = Utils.findRequiredViewAsType(source, R.id.review_image_slide, "field 'imageSlideView'", ReviewAttachedImageSlideView.class);
        target.imageBlindText = Utils.findRequiredViewAsType(source, R.id.image_blind_text, "field 'imageBlindText'", ImageBlindTextView.class);
        target.contentBodyLayout = Utils.findRequiredViewAsType(source, R.id.review_content_body, "field 'contentBodyLayout'", ViewGroup.class);
        target.blindInfoText = Utils.findRequiredViewAsType(source, R.id.item_blind_title, "field 'blindInfoText'", TextView.class);
        target.reviewContentTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'reviewContentTitle'", TextView.class);
        target.reviewContentText = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'reviewContentText'", TextView.class);
        target.reviewSurveyAnswerTable = Utils.findRequiredViewAsType(source, R.id.review_item_survey_table, "field 'reviewSurveyAnswerTable'", ReviewSurveyAnswerTableLayout.class);
        target.etcLayout = Utils.findRequiredViewAsType(source, R.id.etc_layout, "field 'etcLayout'", ViewGroup.class);
        target.modifyReview = Utils.findRequiredViewAsType(source, R.id.modify_review, "field 'modifyReview'", TextView.class);
        target.reportReview = Utils.findRequiredViewAsType(source, R.id.report_review, "field 'reportReview'", TextView.class);
        // usefulDivider is held as a plain View, so the untyped findRequiredView is used and no
        // class check or cast is made.
        target.usefulDivider = Utils.findRequiredView(source, R.id.review_useful_info_divider, "field 'usefulDivider'");
        target.usefulInfoLayout = Utils.findRequiredViewAsType(source, R.id.review_useful_info_layout, "field 'usefulInfoLayout'", ViewGroup.class);
        target.usefulInfoTitleText = Utils.findRequiredViewAsType(source, R.id.review_useful_info_title, "field 'usefulInfoTitleText'", TextView.class);
        target.usefulInfoText = Utils.findRequiredViewAsType(source, R.id.review_useful_info, "field 'usefulInfoText'", TextView.class);
        target.helpfulLayout = Utils.findRequiredViewAsType(source, R.id.review_helpful_layout, "field 'helpfulLayout'", ViewGroup.class);
        target.helpfulBtn = Utils.findRequiredViewAsType(source, R.id.review_helpful, "field 'helpfulBtn'", Button.class);
        target.unhelpfulBtn = Utils.findRequiredViewAsType(source, R.id.review_unhelpful, "field 'unhelpfulBtn'", Button.class);
        // lastDivider is also an untyped View and is bound the same way as usefulDivider.
        target.lastDivider = Utils.findRequiredView(source, R.id.last_divider, "field 'lastDivider'");
    }

    /**
     * Marked CallSuper so that any subclass overriding unbind still reaches this body and the
     * holder fields get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local first so that this.target can be cleared before the
        // fields are nulled through the local copy.
        ReviewListPageItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call takes the throw
        // path above.
        this.target = null;

        // Nulling each field lets the holder be kept or reused without keeping the old view tree
        // reachable through these references.
        target.profileLayout = null;
        target.profileImage = null;
        target.userDisplayName = null;
        target.reviewerBadgeLayout = null;
        target.reviewInfoLayout = null;
        target.ratingStar = null;
        target.sellerFeedbackLayout = null;
        target.sellerFeedbackIcon = null;
        target.sellerFeedbackText = null;
        target.writtenDate = null;
        target.reviewContentLayout = null;
        target.optionName = null;
        target.imageSlideLayout = null;
        target.imageSlideView = null;
        target.imageBlindText = null;
        target.contentBodyLayout = null;
        target.blindInfoText = null;
        target.reviewContentTitle = null;
        target.reviewContentText = null;
        target.reviewSurveyAnswerTable = null;
        target.etcLayout = null;
        target.modifyReview = null;
        target.reportReview = null;
        target.usefulDivider = null;
        target.usefulInfoLayout = null;
        target.usefulInfoTitleText = null;
        target.usefulInfoText = null;
        target.helpfulLayout = null;
        target.helpfulBtn = null;
        target.unhelpfulBtn = null;
        target.lastDivider = null;
    }
}
