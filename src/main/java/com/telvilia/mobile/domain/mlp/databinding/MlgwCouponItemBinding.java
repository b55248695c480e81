/*
 * Binds the mlgw_coupon_item layout, a ConstraintLayout root, to nine required children: text
 * fields, two circle images, a background layout, a background view and a button. inflate builds
 * the layout detached, optionally adds it to parent, and calls bind. bind checks each id in
 * alphabetical field order and throws a NullPointerException naming the first one not found. The
 * holder's fields are final and set once in the private constructor.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class MlgwCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so only base View methods are available without a cast.
   */
  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final TextView budget;

  @NonNull
  public final RelativeLayout couponBackground;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView leftCircle;

  @NonNull
  public final ImageView rightCircle;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  /**
   * Only reached from bind after every lookup has succeeded, so no field is ever null.
   */
  private MlgwCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundBottom, @NonNull ContainerButton bottomButton,
      @NonNull TextView budget, @NonNull RelativeLayout couponBackground,
      @NonNull TextView discount, @NonNull ImageView leftCircle, @NonNull ImageView rightCircle,
      @NonNull TextView timer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.bottomButton = bottomButton;
    this.budget = budget;
    this.couponBackground = couponBackground;
    this.discount = discount;
    this.leftCircle = leftCircle;
    this.rightCircle = rightCircle;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlgwCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout parameters while
    // leaving attachment to the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mlgw_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlgwCouponItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // When several children are missing, only the first in this order is reported; for example, if
    // both budget and timer are absent, the error names budget.
    missingId: {
      id = R.id.background_bottom;
      View backgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.budget;
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.coupon_background;
      RelativeLayout couponBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponBackground == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.left_circle;
      ImageView leftCircle = ViewBindings.findChildViewById(rootView, id);
      if (leftCircle == null) {
        break missingId;
      }

      id = R.id.right_circle;
      ImageView rightCircle = ViewBindings.findChildViewById(rootView, id);
      if (rightCircle == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even after
      // all nine lookups have passed.
      return new MlgwCouponItemBinding((ConstraintLayout) rootView, backgroundBottom, bottomButton,
          budget, couponBackground, discount, leftCircle, rightCircle, timer, title);
    }
    // The message joins the fixed prefix with the full resource name, for example a name ending in
    // id/timer when the timer lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
