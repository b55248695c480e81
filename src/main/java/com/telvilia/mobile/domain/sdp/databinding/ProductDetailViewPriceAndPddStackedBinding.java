/*
 * Keeps typed references to the five required views of the stacked price-and-PDD layout: a top
 * Divider, an info LinearLayout, a view between the options and two PriceAndPddStackedItemView
 * options. It follows the same bind-or-inflate flow as the leveled layout binding, but binds
 * price_option_divider where that one binds option_spacing; divider_top, the info layout and both
 * option IDs are shared.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddStackedItemView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewPriceAndPddStackedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Declared as plain View, so any view class with the ID price_option_divider is accepted, unlike
   * the other fields, whose lookups cast to a specific type.
   */
  @NonNull
  public final View priceOptionDivider;

  @NonNull
  public final PriceAndPddStackedItemView firstOption;

  @NonNull
  public final PriceAndPddStackedItemView secondOption;

  private ProductDetailViewPriceAndPddStackedBinding(@NonNull View rootView,
      @NonNull Divider divider, @NonNull LinearLayout infoLayout,
      @NonNull View priceOptionDivider, @NonNull PriceAndPddStackedItemView firstOption,
      @NonNull PriceAndPddStackedItemView secondOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.priceOptionDivider = priceOptionDivider;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddStackedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_top;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price_and_pdd_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.price_option_divider;
      View priceOptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceOptionDivider == null) {
        break missingId;
      }

      id = R.id.price_option_first;
      PriceAndPddStackedItemView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.price_option_second;
      PriceAndPddStackedItemView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null, which is what lets the constructor
      // take every view as @NonNull.
      return new ProductDetailViewPriceAndPddStackedBinding(rootView, divider, infoLayout,
          priceOptionDivider, firstOption, secondOption);
    }
    // The break leaves id at the failing lookup; for a root that has none of these views, the
    // message names divider_top, the first ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPriceAndPddStackedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added to parent and parent is bound, so getRoot on the result returns the
    // parent, not the layout's own top view.
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_stacked, parent);
    return bind(parent);
  }
}
