/*
 * Row view for a best review, showing the product image, name, price, reviewer, content and star
 * rating. Both constructors inflate the row layout into this view and cache its children. bind
 * then fills them from one review content object. The product and content layouts carry that
 * object as their tag, and the getters give outside code those layouts and the image.
 */
package com.telvilia.mobile.domain.review.widget;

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

  public BestReviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public BestReviewView(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View view = layoutInflater.inflate(R.layout.review_best_review_list_row, this, true);

    // The casts require these ids to be a RelativeLayout and a LinearLayout in the row layout. Any
    // other type throws ClassCastException here.
    productLayout = (RelativeLayout) view.findViewById(R.id.product_layout);
    contentLayout = (LinearLayout) view.findViewById(R.id.review_content_layout);
    productImage = view.findViewById(R.id.product_image);
    productName = view.findViewById(R.id.product_name);
    productPrice = view.findViewById(R.id.product_price);
    reviewerName = view.findViewById(R.id.reviewer_name);
    reviewContentText = view.findViewById(R.id.review_content_text);
    ratingStar = view.findViewById(R.id.product_rating_star);

    // Fixed transition name, the same for every row.
    productImage.setTransitionName("productImage");
  }

  private void bindPrice(ReviewContentVO contentVO) {
    // Zero or negative prices hide the price view.
    if (contentVO.getPrice() <= 0) {
      productPrice.setVisibility(GONE);
    } else {
      // Price text is the formatted number followed by the currency suffix from a string resource,
      // e.g. 12,000 plus the suffix.
      productPrice.setText(NumberUtil.formatNumber(contentVO.getPrice()) + getResources().getString(com.telvilia.mobile.commonui.R.string.regular_price_won));
      productPrice.setVisibility(VISIBLE);
    }
  }

  public void bind(ReviewContentVO contentVO) {
    // Image loads through the shared loader, with the placeholder shown while it loads.
    ImageLoader.getInstance()
        .load(contentVO.getItemImagePath())
        .placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc)
        .into(productImage);

    WidgetUtil.setText(productName, contentVO.getItemName());
    WidgetUtil.setText(reviewerName, contentVO.getDisplayName());
    WidgetUtil.setText(reviewContentText, contentVO.getContent());

    bindPrice(contentVO);
    ratingStar.setRating(contentVO.getRating());

    // Click handlers on either layout can get the bound review object back through getTag.
    productLayout.setTag(contentVO);
    contentLayout.setTag(contentVO);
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
