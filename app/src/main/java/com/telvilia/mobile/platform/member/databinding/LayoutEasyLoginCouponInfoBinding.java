/*
 * Binds a coupon-info layout with a RelativeLayout root and resolves two background images, two
 * side images, two inner linear layouts and four text views by ID. It offers only bind, so the
 * view must be inflated elsewhere first. The root also appears as the layout field. bind throws on
 * the first absent child, so a returned binding has every field filled.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class LayoutEasyLoginCouponInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgLeft;

  @NonNull
  public final ImageView bgRight;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCouponView;

  @NonNull
  public final TextView txtDescribe;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleCopy;

  private LayoutEasyLoginCouponInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgLeft, @NonNull ImageView bgRight, @NonNull RelativeLayout layout,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutCouponView, @NonNull TextView txtDescribe,
      @NonNull TextView txtDiscount, @NonNull TextView txtTitle, @NonNull TextView txtTitleCopy) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.layout = layout;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutContent = layoutContent;
    this.layoutCouponView = layoutCouponView;
    this.txtDescribe = txtDescribe;
    this.txtDiscount = txtDiscount;
    this.txtTitle = txtTitle;
    this.txtTitleCopy = txtTitleCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEasyLoginCouponInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Ten IDs are tried in this order. If txt_title and txt_title_copy are both absent, the
    // exception names txt_title and the later ID is never searched.
    missingId: {
      id = R.id.bg_left;
      ImageView bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bg_right;
      ImageView bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      // The layout field is the root, which the child lookup cannot return because it searches
      // only beneath the root; a non-RelativeLayout root fails this cast after the two background
      // lookups pass.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The generic lookup is assigned to the declared type, so a view under layout_content that
      // is not a LinearLayout raises ClassCastException here rather than counting as missing.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_coupon_view;
      LinearLayout layoutCouponView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponView == null) {
        break missingId;
      }

      id = R.id.txt_describe;
      TextView txtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (txtDescribe == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // txtTitleCopy has its own ID, txt_title_copy, so it is a separate view from txtTitle, not
      // the same one found twice.
      id = R.id.txt_title_copy;
      TextView txtTitleCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCopy == null) {
        break missingId;
      }

      // rootView and layout are passed the same RelativeLayout object.
      return new LayoutEasyLoginCouponInfoBinding((RelativeLayout) rootView, bgLeft, bgRight, layout,
          imgLeft, imgRight, layoutContent, layoutCouponView, txtDescribe, txtDiscount, txtTitle,
          txtTitleCopy);
    }
    // id still holds the ID of the failed lookup. If only bg_right is absent, the message ends
    // with its id/bg_right resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
