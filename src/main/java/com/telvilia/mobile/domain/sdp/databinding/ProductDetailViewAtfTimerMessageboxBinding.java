/*
 * Binds a layout rooted at a ConstraintLayout that holds two ContainerButton views, a
 * FlexboxLayout, a LinearLayout, TextViews and ImageViews, most of them in a plain and a New
 * variant. bind resolves sixteen ids in a fixed order and, once all are found, casts the given
 * view itself to ConstraintLayout for use as the root. Unlike the other bindings here, whose
 * inflate attaches into the parent, this inflate builds a detached view, optionally adds it to the
 * parent and binds that inflated view. The root is therefore the layout's own top view, not the
 * parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewAtfTimerMessageboxBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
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
  public final TextView leftTimeText;

  @NonNull
  public final TextView leftTimeTextNew;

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

  private ProductDetailViewAtfTimerMessageboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton checkCoupon, @NonNull ContainerButton checkCouponNew, @NonNull FlexboxLayout contentContainer,
      @NonNull TextView couponDescription, @NonNull TextView couponDescriptionNew, @NonNull TextView hh, @NonNull TextView hhNew,
      @NonNull TextView leftTimeText, @NonNull TextView leftTimeTextNew, @NonNull LinearLayout linearContainer, @NonNull TextView mm,
      @NonNull TextView mmNew, @NonNull TextView ss, @NonNull TextView ssNew, @NonNull ImageView startIcon,
      @NonNull ImageView startIconNew) {
    this.rootView = rootView;
    this.checkCoupon = checkCoupon;
    this.checkCouponNew = checkCouponNew;
    this.contentContainer = contentContainer;
    this.couponDescription = couponDescription;
    this.couponDescriptionNew = couponDescriptionNew;
    this.hh = hh;
    this.hhNew = hhNew;
    this.leftTimeText = leftTimeText;
    this.leftTimeTextNew = leftTimeTextNew;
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
  public static ProductDetailViewAtfTimerMessageboxBinding bind(@NonNull View view) {
    // Set before each lookup so that a missing child is reported by its own resource name.
    int id;
    missingId: {
      id = R.id.check_coupon;
      // The lookup result is cast on assignment, so a view of another class under check_coupon
      // fails here with a ClassCastException instead of the missing-id error.
      ContainerButton checkCoupon = ViewBindings.findChildViewById(view, id);
      if (checkCoupon == null) {
        break missingId;
      }

      id = R.id.check_coupon_new;
      ContainerButton checkCouponNew = ViewBindings.findChildViewById(view, id);
      if (checkCouponNew == null) {
        break missingId;
      }

      id = R.id.content_container;
      FlexboxLayout contentContainer = ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      TextView couponDescription = ViewBindings.findChildViewById(view, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_description_new;
      TextView couponDescriptionNew = ViewBindings.findChildViewById(view, id);
      if (couponDescriptionNew == null) {
        break missingId;
      }

      id = R.id.hh;
      TextView hh = ViewBindings.findChildViewById(view, id);
      if (hh == null) {
        break missingId;
      }

      id = R.id.hh_new;
      TextView hhNew = ViewBindings.findChildViewById(view, id);
      if (hhNew == null) {
        break missingId;
      }

      id = R.id.left_time_text;
      TextView leftTimeText = ViewBindings.findChildViewById(view, id);
      if (leftTimeText == null) {
        break missingId;
      }

      id = R.id.left_time_text_new;
      TextView leftTimeTextNew = ViewBindings.findChildViewById(view, id);
      if (leftTimeTextNew == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(view, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView mm = ViewBindings.findChildViewById(view, id);
      if (mm == null) {
        break missingId;
      }

      id = R.id.mm_new;
      TextView mmNew = ViewBindings.findChildViewById(view, id);
      if (mmNew == null) {
        break missingId;
      }

      id = R.id.ss;
      TextView ss = ViewBindings.findChildViewById(view, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.ss_new;
      TextView ssNew = ViewBindings.findChildViewById(view, id);
      if (ssNew == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(view, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_icon_new;
      ImageView startIconNew = ViewBindings.findChildViewById(view, id);
      if (startIconNew == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another type that does
      // hold all sixteen children fails here with a ClassCastException, not with the missing-id
      // error.
      return new ProductDetailViewAtfTimerMessageboxBinding((ConstraintLayout) view, checkCoupon,
          checkCouponNew, contentContainer, couponDescription, couponDescriptionNew, hh, hhNew,
          leftTimeText, leftTimeTextNew, linearContainer, mm, mmNew, ss, ssNew, startIcon,
          startIconNew);
    }
    // Example: if every id up to linear_container resolves but mm does not, id holds the mm id and
    // the message carries its resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewAtfTimerMessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout parameters for the
    // top view, while leaving that view detached so the flag below decides.
    View root = inflater.inflate(R.layout.product_detail_view_atf_timer_messagebox, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here with a NullPointerException; with false,
      // parent is used only for layout parameters during inflation.
      parent.addView(root);
    }
    // Binds the inflated view, not parent, so the lookups cover only this layout's children even
    // after it has been added to a parent that holds other views.
    return bind(root);
  }
}
