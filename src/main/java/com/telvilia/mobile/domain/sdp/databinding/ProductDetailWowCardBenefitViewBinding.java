/*
 * Gives typed access to a description text view and an end icon image view from one layout. As
 * with the banner binding, inflate attaches the views into parent and binds parent as the root.
 * bind looks up both children in order and fails on the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailWowCardBenefitViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView endIconView;

  private ProductDetailWowCardBenefitViewBinding(@NonNull View rootView,
      @NonNull TextView descriptionView, @NonNull ImageView endIconView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.endIconView = endIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailWowCardBenefitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflating, since the views are
    // always attached to an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_wow_card_benefit_view, parent);
    // The views were added to parent by the call above, so parent is the root that bind searches
    // and stores.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailWowCardBenefitViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description first, then end icon. id is reassigned before each one, so the error
    // path names whichever id failed. For example, if description is found but end_icon is not,
    // the message names end_icon.
    missingId: {
      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIconView = ViewBindings.findChildViewById(rootView, id);
      if (endIconView == null) {
        break missingId;
      }

      return new ProductDetailWowCardBenefitViewBinding(rootView, descriptionView, endIconView);
    }
    // The id left in id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
