/*
 * Connects the cart_intersitial_coupon layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by id and passes them all to the private
 * constructor. The root must be a LinearLayout, and callers read and update the views through the
 * public final fields. If any child is missing from the tree, bind throws before an instance is
 * created, so a binding never holds a partial set of views.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartIntersitialCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final TextView descContent;

  @NonNull
  public final ImageView descStartIcon;

  @NonNull
  public final TextView descSuffix;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ProgressBar thresholdProgress;

  @NonNull
  public final TextView timerDesc;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are non-null
   * here.
   */
  private CartIntersitialCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponValue, @NonNull LinearLayout descContainer,
      @NonNull TextView descContent, @NonNull ImageView descStartIcon,
      @NonNull TextView descSuffix, @NonNull Divider divider,
      @NonNull ProgressBar thresholdProgress, @NonNull TextView timerDesc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.couponValue = couponValue;
    this.descContainer = descContainer;
    this.descContent = descContent;
    this.descStartIcon = descStartIcon;
    this.descSuffix = descSuffix;
    this.divider = divider;
    this.thresholdProgress = thresholdProgress;
    this.timerDesc = timerDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so bind always receives the new layout's own root. Attaching is
    // done separately below. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.cart_intersitial_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block is left by break as soon as a lookup returns null, and id still holds the
    // id that failed. For example, if coupon_value is found but desc_container is not, the block
    // exits with id equal to R.id.desc_container. The remaining seven lookups never run.
    missingId: {
      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.desc_container;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.desc_content;
      TextView descContent = ViewBindings.findChildViewById(rootView, id);
      if (descContent == null) {
        break missingId;
      }

      id = R.id.desc_start_icon;
      ImageView descStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (descStartIcon == null) {
        break missingId;
      }

      id = R.id.desc_suffix;
      TextView descSuffix = ViewBindings.findChildViewById(rootView, id);
      if (descSuffix == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.threshold_progress;
      ProgressBar thresholdProgress = ViewBindings.findChildViewById(rootView, id);
      if (thresholdProgress == null) {
        break missingId;
      }

      id = R.id.timer_desc;
      TextView timerDesc = ViewBindings.findChildViewById(rootView, id);
      if (timerDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new CartIntersitialCouponBinding((LinearLayout) rootView, couponValue, descContainer,
          descContent, descStartIcon, descSuffix, divider, thresholdProgress, timerDesc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
