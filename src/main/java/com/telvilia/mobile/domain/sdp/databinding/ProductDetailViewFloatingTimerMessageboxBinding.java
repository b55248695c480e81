/*
 * Binds a ConstraintLayout-rooted floating message box to a coupon button, a coupon description,
 * hh, mm and ss text views and a start icon, a second set of the same views whose names end in
 * New, and a flexbox and a linear container. inflate builds the layout without attaching it, adds
 * it to parent only on request, and passes it to bind. bind looks up all fourteen children in a
 * fixed order, stops at the first missing one and reports it, and otherwise casts the root to
 * ConstraintLayout for getRoot. Every field is final, so the same view instances are used for the
 * binding's lifetime.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewFloatingTimerMessageboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton checkCoupon;

  @NonNull
  public final ContainerButton checkCouponNew;

  @NonNull
  public final FlexboxLayout contentContainer;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponDescriptionNew;

  @NonNull
  public final TextView hh;

  @NonNull
  public final TextView hhNew;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView mm;

  @NonNull
  public final TextView mmNew;

  @NonNull
  public final TextView ss;

  @NonNull
  public final TextView ssNew;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView startIconNew;

  private ProductDetailViewFloatingTimerMessageboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton checkCoupon, @NonNull ContainerButton checkCouponNew,
      @NonNull FlexboxLayout contentContainer, @NonNull TextView couponDescription,
      @NonNull TextView couponDescriptionNew, @NonNull TextView hh, @NonNull TextView hhNew,
      @NonNull LinearLayout linearContainer, @NonNull TextView mm, @NonNull TextView mmNew,
      @NonNull TextView ss, @NonNull TextView ssNew, @NonNull ImageView startIcon,
      @NonNull ImageView startIconNew) {
    this.rootView = rootView;
    this.checkCoupon = checkCoupon;
    this.checkCouponNew = checkCouponNew;
    this.contentContainer = contentContainer;
    this.couponDescription = couponDescription;
    this.couponDescriptionNew = couponDescriptionNew;
    this.hh = hh;
    this.hhNew = hhNew;
    this.linearContainer = linearContainer;
    this.mm = mm;
    this.mmNew = mmNew;
    this.ss = ss;
    this.ssNew = ssNew;
    this.startIcon = startIcon;
    this.startIconNew = startIconNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewFloatingTimerMessageboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. attachToParent true requires a non-null parent
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.product_detail_view_floating_timer_messagebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is applied to the new root, not to parent, so the lookups are confined to this layout's
    // own views.
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewFloatingTimerMessageboxBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id, which is reported below.
    int id;
    // Checks run in declaration order from check_coupon to start_icon_new. A missing view ends the
    // search at once, so only the first gap is reported even if several ids are absent.
    missingId: {
      id = R.id.check_coupon;
      ContainerButton checkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupon == null) {
        break missingId;
      }

      id = R.id.check_coupon_new;
      ContainerButton checkCouponNew = ViewBindings.findChildViewById(rootView, id);
      if (checkCouponNew == null) {
        break missingId;
      }

      id = R.id.content_container;
      FlexboxLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_description_new;
      TextView couponDescriptionNew = ViewBindings.findChildViewById(rootView, id);
      if (couponDescriptionNew == null) {
        break missingId;
      }

      id = R.id.hh;
      TextView hh = ViewBindings.findChildViewById(rootView, id);
      if (hh == null) {
        break missingId;
      }

      id = R.id.hh_new;
      TextView hhNew = ViewBindings.findChildViewById(rootView, id);
      if (hhNew == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView mm = ViewBindings.findChildViewById(rootView, id);
      if (mm == null) {
        break missingId;
      }

      id = R.id.mm_new;
      TextView mmNew = ViewBindings.findChildViewById(rootView, id);
      if (mmNew == null) {
        break missingId;
      }

      id = R.id.ss;
      TextView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.ss_new;
      TextView ssNew = ViewBindings.findChildViewById(rootView, id);
      if (ssNew == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_icon_new;
      ImageView startIconNew = ViewBindings.findChildViewById(rootView, id);
      if (startIconNew == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded. A root of the wrong type with all
      // children present therefore fails with ClassCastException rather than the missing-view NPE.
      return new ProductDetailViewFloatingTimerMessageboxBinding((ConstraintLayout) rootView,
          checkCoupon, checkCouponNew, contentContainer, couponDescription, couponDescriptionNew,
          hh, hhNew, linearContainer, mm, mmNew, ss, ssNew, startIcon, startIconNew);
    }
    // For example, if check_coupon through hh exist but hh_new does not, id was last set to
    // R.id.hh_new and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
