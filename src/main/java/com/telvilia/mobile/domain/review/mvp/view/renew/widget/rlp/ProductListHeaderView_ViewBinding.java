/*
 * Fills the header's nine view fields from a view tree by resource id and clears them again on
 * unbind; ButterKnife.bind finds this class by its name.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewInfoView;

public class ProductListHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ProductListHeaderView target;

  @UiThread
  public ProductListHeaderView_ViewBinding(ProductListHeaderView target, View source) {
    this.target = target;

    target.productInfoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'productInfoView'", ReviewInfoView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productDivider = Utils.findRequiredView(source, R.id.product_divider, "field 'productDivider'");
    target.reviewRatingSummaryView = Utils.findRequiredViewAsType(source, R.id.review_rating_view, "field 'reviewRatingSummaryView'", ProductListHeaderRatingView.class);
    target.reviewSurveySummaryView = Utils.findRequiredViewAsType(source, R.id.review_survey_view, "field 'reviewSurveySummaryView'", ProductListHeaderSurveyView.class);
    target.imageDivider = Utils.findRequiredView(source, R.id.image_divider, "field 'imageDivider'");
    target.imageCollectionView = Utils.findRequiredViewAsType(source, R.id.attached_collection_image, "field 'imageCollectionView'", ReviewImageCollectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInfoView = null;
    target.contentLayout = null;
    target.productImage = null;
    target.productName = null;
    target.productDivider = null;
    target.reviewRatingSummaryView = null;
    target.reviewSurveySummaryView = null;
    target.imageDivider = null;
    target.imageCollectionView = null;
  }
}
