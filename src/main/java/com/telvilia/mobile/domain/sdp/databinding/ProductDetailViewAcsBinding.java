/*
 * Holds references to the two containers of the product_detail_view_acs layout, a FlexboxLayout
 * and a LinearLayoutCompat. inflate attaches the layout to a required parent and binds against
 * that parent. bind throws if either container is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewAcsBinding implements ViewBinding {
  private final View rootView;

  public final FlexboxLayout acsFlexbox;

  public final LinearLayoutCompat acsRadioList;

  private ProductDetailViewAcsBinding(View rootView, FlexboxLayout acsFlexbox,
      LinearLayoutCompat acsRadioList) {
    this.rootView = rootView;
    this.acsFlexbox = acsFlexbox;
    this.acsRadioList = acsRadioList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProductDetailViewAcsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_acs, parent);
    // The parent itself is the root here, so getRoot returns the caller's ViewGroup and the
    // lookups search the views under it.
    return bind(parent);
  }

  public static ProductDetailViewAcsBinding bind(View rootView) {
    int id;
    missingId: {
      // The flexbox is checked first, so when both views are missing the message names
      // product_detail_acs_flexbox.
      id = R.id.product_detail_acs_flexbox;
      FlexboxLayout acsFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (acsFlexbox == null) {
        break missingId;
      }

      id = R.id.product_detail_acs_radio_list;
      LinearLayoutCompat acsRadioList = ViewBindings.findChildViewById(rootView, id);
      if (acsRadioList == null) {
        break missingId;
      }

      return new ProductDetailViewAcsBinding(rootView, acsFlexbox, acsRadioList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
