/*
 * Binds the item_fbi_widget_item layout. Its FrameLayout root contains a card view, an item image,
 * a border view, title, top and bottom info texts, a bottom badge, a pricing flexbox and a
 * container for price info. inflate builds the tree and passes its root to bind. bind checks
 * eleven child ids in the order of the constructor's parameters, then wraps everything in one
 * holder. The frame field is the root itself, so frame and getRoot return the same view.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.RoundRecBorderView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemFbiWidgetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundRecBorderView border;

  @NonNull
  public final ImageView bottomBadge;

  @NonNull
  public final TextView bottomInfo;

  @NonNull
  public final ConstraintLayout bottomInfoLayout;

  @NonNull
  public final FlexboxLayout bottomPricingUnitFlexbox;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView itemImage;

  /**
   * Holds the same view as rootView. bind sets it from the root by a cast rather than by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topInfo;

  private ItemFbiWidgetItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRecBorderView border, @NonNull ImageView bottomBadge,
      @NonNull TextView bottomInfo, @NonNull ConstraintLayout bottomInfoLayout,
      @NonNull FlexboxLayout bottomPricingUnitFlexbox, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView itemImage,
      @NonNull FrameLayout frame, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull TextView title, @NonNull TextView topInfo) {
    this.rootView = rootView;
    this.border = border;
    this.bottomBadge = bottomBadge;
    this.bottomInfo = bottomInfo;
    this.bottomInfoLayout = bottomInfoLayout;
    this.bottomPricingUnitFlexbox = bottomPricingUnitFlexbox;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.itemImage = itemImage;
    this.frame = frame;
    this.sduiPriceInfo = sduiPriceInfo;
    this.title = title;
    this.topInfo = topInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFbiWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. Adding it to the parent is left to the flag below.
    View root = inflater.inflate(R.layout.item_fbi_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFbiWidgetItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The checks run in sequence and a break skips the rest. For instance, a missing title is
    // reported only after border through sdui_price_info have all been found.
    missingId: {
      id = R.id.border;
      RoundRecBorderView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_badge;
      ImageView bottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadge == null) {
        break missingId;
      }

      id = R.id.bottom_info;
      TextView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottom_info_layout;
      ConstraintLayout bottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLayout == null) {
        break missingId;
      }

      id = R.id.bottom_pricing_unit_flexbox;
      FlexboxLayout bottomPricingUnitFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomPricingUnitFlexbox == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root's children, so it cannot return the root.
      // frame is therefore taken by casting rootView. No id is set for this step, so a failed cast
      // throws ClassCastException rather than reaching the missing-id report.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_info;
      TextView topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the binding root and once as frame, so both
      // refer to one FrameLayout.
      return new ItemFbiWidgetItemBinding((FrameLayout) rootView, border, bottomBadge, bottomInfo,
          bottomInfoLayout, bottomPricingUnitFlexbox, cardView, constraintLayout, itemImage, frame,
          sduiPriceInfo, title, topInfo);
    }
    // getResourceName turns the integer id left by the break into its package:type/name form, so
    // the exception names the view. For example, a missing top_info appears by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
