/*
 * Fills each @BindView field of WritableReviewViewHolderV2 from the given root view.
 * Utils.findRequiredViewAsType fails when an id is missing or has the wrong type. unbind nulls the
 * same thirteen fields and can run only once; a second call throws IllegalStateException.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.MessageBox;

public class WritableReviewViewHolderV2_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeat call is caught.
   */
  private WritableReviewViewHolderV2 target;

  @UiThread
  public WritableReviewViewHolderV2_ViewBinding(WritableReviewViewHolderV2 target, View source) {
    this.target = target;

    // Every lookup is required, so any of these ids missing from the layout stops the binding in
    // the constructor.
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchaseDate'", TextView.class);
    target.productImageLayout = Utils.findRequiredViewAsType(source, R.id.product_image_layout, "field 'productImageLayout'", ViewGroup.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    // Bound as MessageBox, which must match the holder's declared field type.
    target.description = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'description'", MessageBox.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingBarText = Utils.findRequiredViewAsType(source, R.id.rating_bar_text, "field 'ratingBarText'", TextView.class);
    target.reviewHideIcon = Utils.findRequiredViewAsType(source, R.id.review_hide_icon, "field 'reviewHideIcon'", ImageView.class);
    target.reviewModifyButton = Utils.findRequiredViewAsType(source, R.id.review_write_button, "field 'reviewModifyButton'", ContainerButton.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.product_item_background_layout, "field 'backgroundLayout'", LinearLayout.class);
    target.bottomDividerContainer = Utils.findRequiredViewAsType(source, R.id.bottom_divider_container, "field 'bottomDividerContainer'", FrameLayout.class);
    target.swipeViewContainer = Utils.findRequiredViewAsType(source, R.id.cardview_container, "field 'swipeViewContainer'", CardView.class);
    target.reviewDeadlineText = Utils.findRequiredViewAsType(source, R.id.review_deadline_text, "field 'reviewDeadlineText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so this.target can be cleared before the fields are nulled.
    WritableReviewViewHolderV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseDate = null;
    target.productImageLayout = null;
    target.productImage = null;
    target.productName = null;
    target.description = null;
    target.ratingBar = null;
    target.ratingBarText = null;
    target.reviewHideIcon = null;
    target.reviewModifyButton = null;
    target.backgroundLayout = null;
    target.bottomDividerContainer = null;
    target.swipeViewContainer = null;
    target.reviewDeadlineText = null;
  }
}
