/*
 * Binds a best-ranking carousel item's image, rank text, price info, pricing unit and title onto a
 * caller-supplied parent that serves as the root. inflate attaches the layout to parent and binds
 * parent. bind resolves the five children in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first id not found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemBestRankingCarouselV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final LegoContainerView priceInfo;

  @NonNull
  public final FlexboxLayout pricingUnit;

  @NonNull
  public final TextView titleText;

  private ItemBestRankingCarouselV2Binding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TextView rankText, @NonNull LegoContainerView priceInfo,
      @NonNull FlexboxLayout pricingUnit, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rankText = rankText;
    this.priceInfo = priceInfo;
    this.pricingUnit = pricingUnit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestRankingCarouselV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard because @NonNull is not enforced at runtime and the attach below requires
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_best_ranking_carousel_v2, parent);
    // Binding parent means getRoot returns parent and the lookups cover every child parent holds.
    return bind(parent);
  }

  @NonNull
  public static ItemBestRankingCarouselV2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // Field names differ from the ids here: sdui_price_info backs priceInfo, and
      // server_driven_pricing_unit backs pricingUnit.
      id = R.id.sdui_price_info;
      LegoContainerView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.server_driven_pricing_unit;
      // A view with this id that is not a FlexboxLayout fails with ClassCastException rather than
      // the missing-view message.
      FlexboxLayout pricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricingUnit == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemBestRankingCarouselV2Binding(rootView, imageView, rankText, priceInfo,
          pricingUnit, titleText);
    }
    // With rankText and titleText both absent, rankText is checked first, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
