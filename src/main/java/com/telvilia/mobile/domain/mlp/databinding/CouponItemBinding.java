/*
 * Binds the coupon item layout, a LinearLayout row with an inner content layout, a red-line image
 * and four text views. inflate creates the row unattached and adds it to the parent only on
 * request, then bind finds each child in turn. A NullPointerException naming the first missing id
 * is thrown if any child is absent.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner LinearLayout found by coupon_list_content; it is separate from the root row.
   */
  @NonNull
  public final LinearLayout couponListContent;

  @NonNull
  public final ImageView couponRedLine;

  @NonNull
  public final TextView discountText;

  /**
   * Bound as a TextView even though its name says button, so only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView endButton;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final TextView titleText;

  private CouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponListContent, @NonNull ImageView couponRedLine,
      @NonNull TextView discountText, @NonNull TextView endButton,
      @NonNull TextView periodTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.couponListContent = couponListContent;
    this.couponRedLine = couponRedLine;
    this.discountText = discountText;
    this.endButton = endButton;
    this.periodTitle = periodTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row itself, which bind needs as its search start and
    // cast target.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    // Callers must pass a non-null parent whenever they pass true here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the throw below, with id left on the view that was not found.
    missingId: {
      id = R.id.coupon_list_content;
      LinearLayout couponListContent = ViewBindings.findChildViewById(rootView, id);
      if (couponListContent == null) {
        break missingId;
      }

      id = R.id.coupon_red_line;
      ImageView couponRedLine = ViewBindings.findChildViewById(rootView, id);
      if (couponRedLine == null) {
        break missingId;
      }

      // The field name and id differ here: discountText is filled from the view with id discount.
      id = R.id.discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.end_button;
      TextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.period_title;
      TextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      // Likewise, titleText comes from the id title, not title_text.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CouponItemBinding((LinearLayout) rootView, couponListContent, couponRedLine,
          discountText, endButton, periodTitle, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
