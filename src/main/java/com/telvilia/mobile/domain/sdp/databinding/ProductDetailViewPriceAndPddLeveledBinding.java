/*
 * Keeps typed references to the five required views of the leveled price-and-PDD layout: a top
 * Divider, a Space, an info LinearLayout and two PriceAndPddLeveledItemView options. Callers
 * either pass an inflated view to bind or call inflate, which attaches the layout to a parent and
 * then binds that parent. bind resolves the IDs in a fixed alphabetical order and stops at the
 * first missing one, so any binding it returns has every field set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddLeveledItemView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewPriceAndPddLeveledBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final PriceAndPddLeveledItemView firstOption;

  @NonNull
  public final PriceAndPddLeveledItemView secondOption;

  private ProductDetailViewPriceAndPddLeveledBinding(@NonNull View rootView, @NonNull Divider divider,
      @NonNull Space space, @NonNull LinearLayout infoLayout,
      @NonNull PriceAndPddLeveledItemView firstOption,
      @NonNull PriceAndPddLeveledItemView secondOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.space = space;
    this.infoLayout = infoLayout;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddLeveledBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after an early break, it still holds the ID that was
    // not found.
    int id;
    missingId: {
      id = R.id.divider_top;
      // Looks only below rootView, never at rootView itself, and yields null when rootView is not
      // a ViewGroup, so such a root fails here on divider_top.
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.option_spacing;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.price_and_pdd_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.price_option_first;
      PriceAndPddLeveledItemView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.price_option_second;
      PriceAndPddLeveledItemView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      return new ProductDetailViewPriceAndPddLeveledBinding(rootView, divider, space, infoLayout,
          firstOption, secondOption);
    }
    // Reached only by a break: if divider_top is found but option_spacing is not, the message ends
    // with the full resource name of option_spacing, and only that first absent ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPriceAndPddLeveledBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the layout to parent, so bind below searches the parent's whole
    // subtree, earlier siblings included.
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_leveled, parent);
    return bind(parent);
  }
}
