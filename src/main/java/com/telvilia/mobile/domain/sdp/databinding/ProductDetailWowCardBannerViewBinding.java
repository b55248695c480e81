/*
 * Gives typed access to a single card banner view inside a small layout. inflate adds the layout's
 * views directly into the given parent and then binds against that parent, so the parent becomes
 * the binding's root. bind finds the banner by id and throws a NullPointerException naming the id
 * if it is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.CardBannerSimpleView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailWowCardBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardBannerSimpleView cardBannerView;

  private ProductDetailWowCardBannerViewBinding(@NonNull View rootView,
      @NonNull CardBannerSimpleView cardBannerView) {
    this.rootView = rootView;
    this.cardBannerView = cardBannerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailWowCardBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens, because
    // this layout is always inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent, which is
    // why the lookup below searches parent itself.
    inflater.inflate(R.layout.product_detail_wow_card_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailWowCardBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.wow_card_banner;
      CardBannerSimpleView cardBannerView = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerView == null) {
        break missingId;
      }

      return new ProductDetailWowCardBannerViewBinding(rootView, cardBannerView);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
