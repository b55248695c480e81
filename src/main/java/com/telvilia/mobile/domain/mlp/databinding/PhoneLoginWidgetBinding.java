/*
 * Binds the phone login widget layout, rooted at a ConstraintLayout, to typed fields for its
 * banner, login and signup buttons, phone number input, title and description texts and two
 * ViewStubs. inflate builds the tree detached, adds it to the parent only when asked and passes
 * the inflated root to bind. bind looks up all eleven views in a fixed order and throws a
 * NullPointerException naming the first id that resolves to nothing. As a result, a layout edit
 * that drops or renames one of these ids fails at bind time rather than on first use.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AdaptiveTextViewGroup;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.InputField;

public final class PhoneLoginWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerArrow;

  /**
   * Looked up under the id btn_login, not an id matching the field name.
   */
  @NonNull
  public final ContainerButton loginButton;

  /**
   * Looked up under the id btn_signup, not an id matching the field name.
   */
  @NonNull
  public final ContainerButton signupButton;

  @NonNull
  public final LinearLayout couponBanner;

  @NonNull
  public final InputField editPhoneNumber;

  /**
   * A ViewStub is replaced in the hierarchy once it is inflated, so after inflation this reference
   * keeps the stub, not a view in the tree.
   */
  @NonNull
  public final ViewStub horProductInfoStub;

  /**
   * The same ViewStub rule applies as for horProductInfoStub: the field holds the stub, not the
   * view it inflates into.
   */
  @NonNull
  public final ViewStub productInfoStub;

  @NonNull
  public final AdaptiveTextViewGroup textBannerCoupon;

  @NonNull
  public final FrameLayout textBannerCouponContainer;

  @NonNull
  public final TextView textBannerDesc;

  @NonNull
  public final TextView textTitle;

  private PhoneLoginWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerArrow, @NonNull ContainerButton loginButton,
      @NonNull ContainerButton signupButton, @NonNull LinearLayout couponBanner,
      @NonNull InputField editPhoneNumber, @NonNull ViewStub horProductInfoStub,
      @NonNull ViewStub productInfoStub, @NonNull AdaptiveTextViewGroup textBannerCoupon,
      @NonNull FrameLayout textBannerCouponContainer, @NonNull TextView textBannerDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bannerArrow = bannerArrow;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
    this.couponBanner = couponBanner;
    this.editPhoneNumber = editPhoneNumber;
    this.horProductInfoStub = horProductInfoStub;
    this.productInfoStub = productInfoStub;
    this.textBannerCoupon = textBannerCoupon;
    this.textBannerCouponContainer = textBannerCouponContainer;
    this.textBannerDesc = textBannerDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the widget's own ConstraintLayout. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_login_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_arrow;
      ImageView bannerArrow = ViewBindings.findChildViewById(rootView, id);
      if (bannerArrow == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ContainerButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      ContainerButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.coupon_banner;
      LinearLayout couponBanner = ViewBindings.findChildViewById(rootView, id);
      if (couponBanner == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      InputField editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      // Both stubs are required, so bind has to run while they are still in the tree. Once a stub
      // is inflated it is removed, and this lookup would return null unless the inflated view
      // reuses the stub's id.
      id = R.id.hor_product_info_stub;
      ViewStub horProductInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (horProductInfoStub == null) {
        break missingId;
      }

      id = R.id.product_info_stub;
      ViewStub productInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (productInfoStub == null) {
        break missingId;
      }

      id = R.id.text_banner_coupon;
      AdaptiveTextViewGroup textBannerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textBannerCoupon == null) {
        break missingId;
      }

      id = R.id.text_banner_coupon_container;
      FrameLayout textBannerCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (textBannerCouponContainer == null) {
        break missingId;
      }

      id = R.id.text_banner_desc;
      TextView textBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBannerDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new PhoneLoginWidgetBinding((ConstraintLayout) rootView, bannerArrow, loginButton,
          signupButton, couponBanner, editPhoneNumber, horProductInfoStub, productInfoStub,
          textBannerCoupon, textBannerCouponContainer, textBannerDesc, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
