/*
 * Binds the two views of the switch layout, a FlexboxLayout and a plain divider view, to typed
 * fields. inflate adds the layout's views to a caller-supplied parent and hands that parent to
 * bind. bind looks up each required child by id and either returns a binding with both fields set
 * or throws, naming the first id not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewSwitchRocketMarketBinding implements ViewBinding {
  private final View rootView;

  public final FlexboxLayout flexboxComponent;

  public final View ghostLoggingDivider;

  private ProductDetailViewSwitchRocketMarketBinding(View rootView,
      FlexboxLayout flexboxComponent, View ghostLoggingDivider) {
    this.rootView = rootView;
    this.flexboxComponent = flexboxComponent;
    this.ghostLoggingDivider = ghostLoggingDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches below rootView, so
   * rootView's own id is never matched. Checks run in field order, so if both views are absent
   * only flexbox_component is reported.
   */
  public static ProductDetailViewSwitchRocketMarketBinding bind(View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flexbox_component;
      FlexboxLayout flexboxComponent = ViewBindings.findChildViewById(rootView, id);
      if (flexboxComponent == null) {
        break missingId;
      }

      id = R.id.ghost_logging_divider;
      View ghostLoggingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ghostLoggingDivider == null) {
        break missingId;
      }

      return new ProductDetailViewSwitchRocketMarketBinding(rootView, flexboxComponent,
          ghostLoggingDivider);
    }
    // id still holds the id that failed, so getResourceName turns it into a package-qualified name
    // ending in, for example, id/ghost_logging_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductDetailViewSwitchRocketMarketBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and parent itself, not a new
    // view, becomes the root that getRoot returns.
    inflater.inflate(R.layout.product_detail_view_switch_rocket_market, parent);
    return bind(parent);
  }
}
