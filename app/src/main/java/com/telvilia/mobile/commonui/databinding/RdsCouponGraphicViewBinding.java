/*
 * Binds the parts of a coupon graphic that are inflated into a parent the caller supplies: two
 * corner views, a text view, end-shape and notch images, and a ConstraintLayout guideline. inflate
 * requires a non-null parent, adds the layout's children to it, and passes that parent to bind,
 * which makes it the binding's root. bind resolves the six children in declaration order, stops at
 * the first absent one and throws with its resource name. On success, all six fields are non-null.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class RdsCouponGraphicViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomRightCorner;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final ImageView endShape;

  @NonNull
  public final ImageView notch;

  /**
   * Although a Guideline draws nothing, bind finds and checks it the same way as the visible
   * children, so its absence also aborts binding.
   */
  @NonNull
  public final Guideline perforatedTipGuideline;

  @NonNull
  public final View topRightCorner;

  private RdsCouponGraphicViewBinding(@NonNull View rootView, @NonNull View bottomRightCorner,
      @NonNull TextView couponText, @NonNull ImageView endShape, @NonNull ImageView notch,
      @NonNull Guideline perforatedTipGuideline, @NonNull View topRightCorner) {
    this.rootView = rootView;
    this.bottomRightCorner = bottomRightCorner;
    this.couponText = couponText;
    this.endShape = endShape;
    this.notch = notch;
    this.perforatedTipGuideline = perforatedTipGuideline;
    this.topRightCorner = topRightCorner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RdsCouponGraphicViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent
    // at once, which is why bind below receives parent.
    inflater.inflate(R.layout.rds_coupon_graphic_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RdsCouponGraphicViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Six lookups run in this order; a layout lacking both notch and top_right_corner reports
      // only notch, because the block is left at the first miss.
      id = R.id.bottom_right_corner;
      View bottomRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightCorner == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.end_shape;
      ImageView endShape = ViewBindings.findChildViewById(rootView, id);
      if (endShape == null) {
        break missingId;
      }

      id = R.id.notch;
      ImageView notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      id = R.id.perforated_tip_guideline;
      // If a view with this id exists but is not a Guideline, this assignment fails with a
      // ClassCastException rather than the missing-view message.
      Guideline perforatedTipGuideline = ViewBindings.findChildViewById(rootView, id);
      if (perforatedTipGuideline == null) {
        break missingId;
      }

      id = R.id.top_right_corner;
      View topRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (topRightCorner == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the root is kept as the uncast View
      // that bind received.
      return new RdsCouponGraphicViewBinding(rootView, bottomRightCorner, couponText, endShape,
          notch, perforatedTipGuideline, topRightCorner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
