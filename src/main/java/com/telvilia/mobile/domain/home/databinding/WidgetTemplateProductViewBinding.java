/*
 * Binds the product-card template layout to typed references for its eight child views. inflate
 * attaches the layout to the given parent and then binds that same parent, so the parent is both
 * the lookup root and the binding's root. bind looks up each child by id in a fixed order. It
 * either returns a binding holding all eight or throws, naming the first id it could not find.
 * Every field is final and set only by the private constructor, which bind alone calls.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template.ProductThumbnailView;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class WidgetTemplateProductViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout pricingFlexbox;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final ProductThumbnailView productThumbnail;

  @NonNull
  public final QuickAddToCartGroupView qatcButton;

  @NonNull
  public final TextView rank;

  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final StarRating starRating;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so each public
   * field stays non-null for the life of the binding.
   */
  private WidgetTemplateProductViewBinding(@NonNull View rootView,
      @NonNull FlexboxLayout pricingFlexbox, @NonNull LinearLayout productInfoLayout,
      @NonNull ProductThumbnailView productThumbnail, @NonNull QuickAddToCartGroupView qatcButton,
      @NonNull TextView rank, @NonNull LegoContainerView sduiBadge,
      @NonNull StarRating starRating, @NonNull TextView title) {
    this.rootView = rootView;
    this.pricingFlexbox = pricingFlexbox;
    this.productInfoLayout = productInfoLayout;
    this.productThumbnail = productThumbnail;
    this.qatcButton = qatcButton;
    this.rank = rank;
    this.sduiBadge = sduiBadge;
    this.starRating = starRating;
    this.title = title;
  }

  /**
   * When the binding came from inflate, this is the parent passed in, not a separately inflated
   * view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTemplateProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is caught here and reported with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent; its return
    // value is ignored because bind searches parent directly.
    inflater.inflate(R.layout.widget_template_product_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTemplateProductViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in 'id' for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if both rank and title were
      // missing the error would name only rank.
      id = R.id.pricing_flexbox;
      FlexboxLayout pricingFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (pricingFlexbox == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_thumbnail;
      ProductThumbnailView productThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (productThumbnail == null) {
        break missingId;
      }

      id = R.id.qatc_button;
      QuickAddToCartGroupView qatcButton = ViewBindings.findChildViewById(rootView, id);
      if (qatcButton == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; any break skips this return.
      return new WidgetTemplateProductViewBinding(rootView, pricingFlexbox, productInfoLayout,
          productThumbnail, qatcButton, rank, sduiBadge, starRating, title);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // reads like "Missing required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
