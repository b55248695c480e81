/*
 * Gives typed access to eight required children of the
 * product_detail_view_item_consolidate_benefit_simplify layout. These are a cashback container, a
 * frame, a text description, a flexbox description, an end icon with a separate click area, a
 * ButtonComponentView and a ConstraintLayout Barrier. inflate adds the layout's views into a
 * non-null parent and then binds that parent. bind can also be used on any view already holding
 * these IDs. Lookups run in the order the fields are declared and stop at the first absent ID. A
 * returned instance therefore has all eight fields set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemConsolidateBenefitSimplifyBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull LinearLayout cashbackInfoContainer;

  public final @NonNull FrameLayout content;

  public final @NonNull TextView description;

  public final @NonNull FlexboxLayout descriptionFlexbox;

  public final @NonNull ImageView endIcon;

  /**
   * Looked up as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  public final @NonNull View endIconClickArea;

  public final @NonNull ButtonComponentView rightButton;

  /**
   * A Barrier is a layout helper, but it still needs a view with this ID in the layout; without
   * one, bind throws like it does for any missing child.
   */
  public final @NonNull Barrier rightButtonLeftBarrier;

  private ProductDetailViewItemConsolidateBenefitSimplifyBinding(@NonNull View rootView,
      @NonNull LinearLayout cashbackInfoContainer, @NonNull FrameLayout content,
      @NonNull TextView description, @NonNull FlexboxLayout descriptionFlexbox,
      @NonNull ImageView endIcon, @NonNull View endIconClickArea,
      @NonNull ButtonComponentView rightButton, @NonNull Barrier rightButtonLeftBarrier) {
    this.rootView = rootView;
    this.cashbackInfoContainer = cashbackInfoContainer;
    this.content = content;
    this.description = description;
    this.descriptionFlexbox = descriptionFlexbox;
    this.endIcon = endIcon;
    this.endIconClickArea = endIconClickArea;
    this.rightButton = rightButton;
    this.rightButtonLeftBarrier = rightButtonLeftBarrier;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemConsolidateBenefitSimplifyBinding bind(
      @NonNull View rootView) {
    int id;
    // Breaking out leaves id on the failed lookup; the checks run from cashback_info_container
    // through right_button_left_barrier. Example: with the first six present and right_button
    // absent, the exception names right_button and the barrier is not searched.
    missingId: {
      id = R.id.cashback_info_container;
      LinearLayout cashbackInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackInfoContainer == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_flexbox;
      FlexboxLayout descriptionFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFlexbox == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_icon_click_area;
      View endIconClickArea = ViewBindings.findChildViewById(rootView, id);
      if (endIconClickArea == null) {
        break missingId;
      }

      id = R.id.right_button;
      ButtonComponentView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_left_barrier;
      Barrier rightButtonLeftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonLeftBarrier == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the arguments go in the same order as
      // the constructor's parameters.
      return new ProductDetailViewItemConsolidateBenefitSimplifyBinding(rootView,
          cashbackInfoContainer, content, description, descriptionFlexbox, endIcon, endIconClickArea,
          rightButton, rightButtonLeftBarrier);
    }
    // The resource name of the missing ID is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemConsolidateBenefitSimplifyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is both where the layout's views are placed and the view that gets bound, so it
    // cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new children are added to parent and no separate root is kept; getRoot will return
    // parent.
    inflater.inflate(R.layout.product_detail_view_item_consolidate_benefit_simplify, parent);
    return bind(parent);
  }
}
