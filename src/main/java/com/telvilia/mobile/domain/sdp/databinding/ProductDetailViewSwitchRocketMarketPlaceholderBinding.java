/*
 * Binds a layout that holds one ConstraintLayout placeholder container. inflate attaches the
 * layout to a required parent and passes that parent to bind, so the binding's root is the parent.
 * bind returns a binding only when the container is found below that root, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewSwitchRocketMarketPlaceholderBinding implements ViewBinding {
  private final View rootView;

  public final ConstraintLayout switchRocketMarketPlaceholderContainer;

  private ProductDetailViewSwitchRocketMarketPlaceholderBinding(View rootView,
      ConstraintLayout switchRocketMarketPlaceholderContainer) {
    this.rootView = rootView;
    this.switchRocketMarketPlaceholderContainer = switchRocketMarketPlaceholderContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With only one required view, any failure here is for
   * switch_rocket_market_placeholder_container. findChildViewById does not check rootView itself,
   * so a root that carries this id alone still fails.
   */
  public static ProductDetailViewSwitchRocketMarketPlaceholderBinding bind(View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.switch_rocket_market_placeholder_container;
      ConstraintLayout switchRocketMarketPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchRocketMarketPlaceholderContainer == null) {
        break missingId;
      }

      return new ProductDetailViewSwitchRocketMarketPlaceholderBinding(rootView, switchRocketMarketPlaceholderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductDetailViewSwitchRocketMarketPlaceholderBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // parent must be non-null because the layout's views are attached to it and it becomes the
    // root passed to bind; a null parent fails here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_switch_rocket_market_placeholder, parent);
    return bind(parent);
  }
}
