/*
 * Binds the subscription-info layout, which holds thirteen required children: arrow images with a
 * FrameLayout, badge images, an info icon, several text views, a FlexboxLayout and a top divider
 * view. inflate pours the layout's children into the given parent and binds that parent, so
 * getRoot returns the parent. bind looks up each ID in declaration order and throws with the
 * resource name of the first absent one. A binding exists only once all thirteen lookups have
 * succeeded.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewSubscribeInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Required alongside arrow; bind fails if either of the two IDs is absent from the layout.
   */
  @NonNull
  public final ImageView arrowCollapsed;

  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView badgePlus;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  /**
   * Here divider is a TextView, while the stock-info binding types the same ID name as a plain
   * View, so each layout decides which type sits at R.id.divider.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final FlexboxLayout subscribeContainer;

  /**
   * Typed only as View, so any kind of view at top_divider satisfies this lookup.
   */
  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, after each of the thirteen views has been found.
   */
  private ProductDetailViewSubscribeInfoBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrowCollapsed, @NonNull FrameLayout arrowLayout,
      @NonNull ImageView badge, @NonNull ImageView badgePlus, @NonNull TextView description,
      @NonNull TextView discount, @NonNull TextView discountLabel, @NonNull TextView divider,
      @NonNull ImageView infoIcon, @NonNull TextView label,
      @NonNull FlexboxLayout subscribeContainer, @NonNull View topDivider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowCollapsed = arrowCollapsed;
    this.arrowLayout = arrowLayout;
    this.badge = badge;
    this.badgePlus = badgePlus;
    this.description = description;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.divider = divider;
    this.infoIcon = infoIcon;
    this.label = label;
    this.subscribeContainer = subscribeContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSubscribeInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported below.
    int id;
    missingId: {
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        id = R.id.arrow;
        break missingId;
      }

      ImageView arrowCollapsed = ViewBindings.findChildViewById(rootView, R.id.arrow_collapsed);
      if (arrowCollapsed == null) {
        id = R.id.arrow_collapsed;
        break missingId;
      }

      FrameLayout arrowLayout = ViewBindings.findChildViewById(rootView, R.id.arrow_layout);
      if (arrowLayout == null) {
        id = R.id.arrow_layout;
        break missingId;
      }

      ImageView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }

      ImageView badgePlus = ViewBindings.findChildViewById(rootView, R.id.badge_plus);
      if (badgePlus == null) {
        id = R.id.badge_plus;
        break missingId;
      }

      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      TextView discount = ViewBindings.findChildViewById(rootView, R.id.discount);
      if (discount == null) {
        id = R.id.discount;
        break missingId;
      }

      TextView discountLabel = ViewBindings.findChildViewById(rootView, R.id.discount_label);
      if (discountLabel == null) {
        id = R.id.discount_label;
        break missingId;
      }

      // If the view at R.id.divider in this layout is not a TextView, the inferred cast throws
      // ClassCastException here instead of taking the missing-ID path.
      TextView divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.id.info_icon);
      if (infoIcon == null) {
        id = R.id.info_icon;
        break missingId;
      }

      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      FlexboxLayout subscribeContainer = ViewBindings.findChildViewById(rootView, R.id.subscribe_container);
      if (subscribeContainer == null) {
        id = R.id.subscribe_container;
        break missingId;
      }

      View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);
      if (topDivider == null) {
        id = R.id.top_divider;
        break missingId;
      }

      // Arguments must match the constructor's parameter order; several ImageView and TextView
      // parameters share a type, so swapping two of them would compile and bind the wrong views.
      return new ProductDetailViewSubscribeInfoBinding((View) rootView, arrow, arrowCollapsed,
          arrowLayout, badge, badgePlus, description, discount, discountLabel, divider, infoIcon,
          label, subscribeContainer, topDivider);
    }
    // id is always set here, because only a break that assigned it can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewSubscribeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, which is why bind searches the parent and returns
    // it as root.
    inflater.inflate(R.layout.product_detail_view_subscribe_info, parent);
    return bind(parent);
  }
}
