/*
 * Displays one best-review row: product image, name and price, plus the reviewer name, review text
 * and star rating, all from a ReviewContentVO. initViews inflates the row layout once. bindData
 * fills every field and stores the same VO as the tag of the product and content layouts. The
 * getters expose those layouts and the image so a caller can attach listeners and read the bound
 * review back from the clicked view.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class BestReviewView extends LinearLayout {
    private ImageView productImage;
    private TextView productName;
    private TextView productPrice;
    private TextView reviewerName;
    private TextView reviewContentText;
    private ReviewRatingStar ratingStar;

    private ViewGroup productLayout;
    private ViewGroup contentLayout;

    public BestReviewView(Context context) {
        super(context);
        initViews();
    }

    public BestReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_best_review_list_row, this, true);
        // These casts require the ids to be a RelativeLayout and a LinearLayout in the inflated
        // layout; any other type throws ClassCastException at construction.
        productLayout = (RelativeLayout) view.findViewById(R.id.product_layout);
        contentLayout = (LinearLayout) view.findViewById(R.id.review_content_layout);
        productImage = view.findViewById(R.id.product_image);
        productName = view.findViewById(R.id.product_name);
        productPrice = view.findViewById(R.id.product_price);
        reviewerName = view.findViewById(R.id.reviewer_name);
        reviewContentText = view.findViewById(R.id.review_content_text);
        ratingStar = view.findViewById(R.id.product_rating_star);
        // A fixed transition name lets this image take part in a shared-element transition with a
        // screen that uses the same name.
        productImage.setTransitionName("productImage");
    }

    private void bindPrice(ReviewContentVO data) {
        // A zero or negative price hides the text. A positive one, such as 12000, is formatted by
        // NumberUtil and followed by the won suffix resource.
        if (data.getPrice() <= 0) {
            productPrice.setVisibility(View.GONE);
        } else {
            productPrice.setText(NumberUtil.formatNumber(data.getPrice())
                    + getResources().getString(com.telvilia.mobile.commonui.R.string.regular_price_won));
            productPrice.setVisibility(View.VISIBLE);
        }
    }

    public void bindData(ReviewContentVO data) {
        // The placeholder drawable is shown in the image view while the request loads.
        ImageLoader.requester().load(data.getItemImagePath()).placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc).into(productImage);
        WidgetUtil.setTextOrHide(productName, data.getItemName());
        WidgetUtil.setTextOrHide(reviewerName, data.getDisplayName());
        WidgetUtil.setTextOrHide(reviewContentText, data.getContent());
        bindPrice(data);
        ratingStar.setRating(data.getRating());

        // Tags are overwritten on every bind, so they always hold the most recently bound review.
        productLayout.setTag(data);
        contentLayout.setTag(data);
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public ImageView getProductImage() {
        return productImage;
    }

    public ViewGroup getProductLayout() {
        return productLayout;
    }
}
