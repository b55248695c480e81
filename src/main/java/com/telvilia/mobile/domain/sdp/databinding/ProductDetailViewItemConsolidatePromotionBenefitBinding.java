/*
 * Gives typed access to six required children of the
 * product_detail_view_item_consolidate_promotion_benefit layout. These are a barrier, a cashback
 * container, a plain click area view, an EllipsizeTextView description and start and end icons.
 * inflate adds that layout's views into a non-null parent and binds the parent. bind searches the
 * given view for each ID in a fixed order and throws naming the first one missing. getRoot returns
 * whichever view was bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemConsolidatePromotionBenefitBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull Barrier barrier;

  public final @NonNull LinearLayout cashbackInfoContainer;

  /**
   * Typed only as View, so the lookup accepts any view class with this ID.
   */
  public final @NonNull View clickArea;

  /**
   * The lookup's result is assigned to EllipsizeTextView, so a view of another class under this ID
   * fails with a ClassCastException, not the missing-ID exception.
   */
  public final @NonNull EllipsizeTextView description;

  public final @NonNull ImageView endIcon;

  public final @NonNull ImageView startIcon;

  private ProductDetailViewItemConsolidatePromotionBenefitBinding(@NonNull View rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout cashbackInfoContainer,
      @NonNull View clickArea, @NonNull EllipsizeTextView description, @NonNull ImageView endIcon,
      @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cashbackInfoContainer = cashbackInfoContainer;
    this.clickArea = clickArea;
    this.description = description;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemConsolidatePromotionBenefitBinding bind(
      @NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that ID. The order is barrier,
    // cashback_info_container, click_area, description, end_icon, start_icon, so if only barrier
    // is missing, the message names barrier.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cashback_info_container;
      LinearLayout cashbackInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackInfoContainer == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.description;
      EllipsizeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new ProductDetailViewItemConsolidatePromotionBenefitBinding(rootView, barrier,
          cashbackInfoContainer, clickArea, description, endIcon, startIcon);
    }
    // Only reached through a break; getResourceName turns the missing ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemConsolidatePromotionBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first because parent is both where the views are placed and what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into parent, so bind(parent) below finds them there.
    inflater.inflate(R.layout.product_detail_view_item_consolidate_promotion_benefit, parent);
    return bind(parent);
  }
}
