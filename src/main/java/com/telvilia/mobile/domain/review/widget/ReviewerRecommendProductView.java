/*
 * Product block shared by the recommend page and the recommend dialog, showing a review entity's
 * product image, name and price. It has only the XML-inflation constructor, so it is created from
 * a layout and filled through bind.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.ReviewerReviewEntityVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;

public class ReviewerRecommendProductView extends LinearLayout {
    private ImageView productImage;
    private TextView productNameText;
    private TextView productPriceText;

    public ReviewerRecommendProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        View fragmentView = LayoutInflater.from(getContext()).inflate(R.layout.reviewer_product_layout, this, true);
        productImage = (ImageView) fragmentView.findViewById(R.id.product_image);
        productNameText = (TextView) fragmentView.findViewById(R.id.product_name_text);
        productPriceText = (TextView) fragmentView.findViewById(R.id.product_price_text);
    }

    private void setProductInfo(ReviewerReviewEntityVO reviewerReview){
        if (reviewerReview.getImagePath() != null && !StringUtil.isEmpty(reviewerReview.getImagePath().getItemImagePath())) {
            // FIT_XY for a loaded image and FIT_CENTER for the fallback, so the fallback keeps its
            // proportions while real images fill the frame.
            productImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.get().load(reviewerReview.getImagePath().getItemImagePath()).placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc).into(productImage);
        } else {
            productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            productImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.no_image_hc);
        }

        WidgetUtil.setText(productNameText, reviewerReview.getReview().getProductName());

        // A negative price hides the price line; zero is still shown.
        if (reviewerReview.getReview().getPrice() < 0) {
            productPriceText.setVisibility(View.GONE);
        } else {
            // The pattern groups digits by three, so 1234567 becomes "1,234,567". That text fills
            // the regular_price_won_bold format, and Html.fromHtml then renders its markup.
            String priceString = new DecimalFormat("###,###,###").format(reviewerReview.getReview().getPrice());
            String tempHtml = getContext().getString(com.telvilia.mobile.commonui.R.string.regular_price_won_bold);
            tempHtml = String.format(tempHtml, priceString);
            productPriceText.setText(Html.fromHtml(tempHtml));
            // Visibility is reset to VISIBLE because an earlier bind with a negative price may
            // have hidden the line.
            productPriceText.setVisibility(View.VISIBLE);
        }
    }

    public void bind(ReviewerReviewEntityVO reviewerReview){
        setProductInfo(reviewerReview);
    }
}
