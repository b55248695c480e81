/*
 * Header-style row showing a product image, name, rating stars and rating count with an arrow.
 * initView inflates the layout and looks up the children once. The arrow's image and visibility
 * are then driven from outside, and a single item click listener receives taps through the
 * separate click listener class, which reads it via getClickListener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.view.widget.OnProductReviewItemClickListener;

public class ProductReviewItemView extends LinearLayout {
    private ImageView   productImage;
    private TextView    productNameText;
    private TextView    ratingCountText;
    private RatingStarView ratingStar;
    private RelativeLayout headerLayout;
    private ImageView   arrowImage;

    private OnProductReviewItemClickListener clickListener;

    public ProductReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Static package-level accessor so the separate click listener class can read the private
     * listener field.
     */
    static OnProductReviewItemClickListener getClickListener(ProductReviewItemView view) {
        return view.clickListener;
    }

    private void initView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.inc_product_review_item_view, this, true);
        headerLayout = view.findViewById(R.id.slot_item_header_layout);
        productImage = view.findViewById(R.id.review_item_product_image);

        ratingStar = view.findViewById(R.id.review_content_rating);
        productNameText = view.findViewById(R.id.review_item_product_name);
        ratingCountText = view.findViewById(R.id.review_content_rating_count);
        arrowImage = view.findViewById(R.id.review_content_arrow);
        arrowImage.setEnabled(false);
    }

    /**
     * A positive count shows the blue down arrow through setArrowImageByState(false); zero or a
     * negative count shows the gray down arrow, so a product with 0 ratings gets the gray arrow.
     */
    private void setArrowImageByRatingCount(long ratingCount) {
        if (ratingCount > 0) {
            setArrowImageByState(false);
        } else{
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_gray_down));
        }
    }

    /**
     * true shows the blue up arrow and false the blue down arrow; neither changes the arrow's
     * visibility.
     */
    public void setArrowImageByState(boolean isUp) {
        if (isUp) {
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_up));
        } else{
            arrowImage.setImageDrawable(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.arrow_blue_down));
        }
    }

    public void setArrowImageVisibility(int visibility) {
        arrowImage.setVisibility(visibility);
    }

    public void setReviewItemClickListener(OnProductReviewItemClickListener productReviewItemClickListener) {
        clickListener = productReviewItemClickListener;
        // The row is clickable only while a listener is set, so passing null also turns
        // clickability off.
        setClickable(productReviewItemClickListener != null);
    }
}
