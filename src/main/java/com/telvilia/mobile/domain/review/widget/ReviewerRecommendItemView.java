/*
 * Compact page for one recommended review, created by the pager adapter. It inflates its layout
 * into itself and caches the child views. bind then fills the embedded product view, the reviewer
 * image and name, and the rating with a content summary. It mirrors the recommend dialog's binding
 * but shows getContentSummary rather than the full content, and has no click handling of its own.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.ReviewerReviewEntityVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewerRecommendItemView extends LinearLayout {
    private TextView reviewerNameText;
    private RatingStarView ratingStar;
    private TextView reviewContentText;
    private RoundedImageView profileImage;
    private ReviewerRecommendProductView productView;

    public ReviewerRecommendItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews(){
        // attachToRoot true adds the layout under this LinearLayout; both constructors run this so
        // bind can rely on every field.
        View fragmentView = LayoutInflater.from(getContext()).inflate(R.layout.inc_reviewer_recommend_item_view, this, true);
        productView = (ReviewerRecommendProductView) fragmentView.findViewById(R.id.reviewer_product);
        reviewerNameText = (TextView) fragmentView.findViewById(R.id.reviewer_name);
        reviewContentText = (TextView) fragmentView.findViewById(R.id.review_content);
        ratingStar = (RatingStarView) fragmentView.findViewById(R.id.reviewer_rating_star);
        // The rating type is fixed once at inflation; setReviewInfo only changes the rating value.
        ratingStar.setRatingType(RatingStarView.RatingType.PRODUCT_PLP);
        profileImage = (RoundedImageView) fragmentView.findViewById(R.id.reviewer_profile_image);
    }

    private void setReviewInfo(ReviewerReviewEntityVO reviewerReview){
        ratingStar.setRating(reviewerReview.getReview().getRating());
        ratingStar.update();

        WidgetUtil.setText(reviewContentText, reviewerReview.getReview().getContentSummary());
    }

    private void setReviewerInfo(ReviewerReviewEntityVO reviewerReview){

        // Falls back to empty_pimg when there is no image-path object or its reviewer path is
        // empty; the profile placeholder covers only the loading time.
        if (reviewerReview.getImagePath() != null && !StringUtil.isEmpty(reviewerReview.getImagePath().getReviewerImagePath())) {
            ImageLoader.get().load(reviewerReview.getImagePath().getReviewerImagePath()).placeholder(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile).into(profileImage);
        } else {
            profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg);
        }

        // An empty display name hides the name line entirely rather than showing the customer_sir
        // format with nothing in it.
        if (StringUtil.isEmpty(reviewerReview.getReview().getDisplayName())) {
            reviewerNameText.setVisibility(View.GONE);
        } else {
            reviewerNameText.setVisibility(View.VISIBLE);
            reviewerNameText.setText(
                    String.format(getContext().getString(com.telvilia.mobile.domain.review.common.R.string.customer_sir), reviewerReview.getReview().getDisplayName()));
        }
    }

    public ReviewerRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * reviewerReview and its review must be non-null, since each helper dereferences them.
     */
    public void bind(ReviewerReviewEntityVO reviewerReview){
        productView.bind(reviewerReview);
        setReviewerInfo(reviewerReview);
        setReviewInfo(reviewerReview);
    }
}
