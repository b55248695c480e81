/*
 * Turns the bundle set list layout into a typed holder: inflate builds the view tree and hands it
 * to bind, which finds the list, the total price widget and the divider under the root and keeps
 * them in final fields. bind returns a holder only when all three are found and throws otherwise,
 * so no partly filled instance exists.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetTotalPriceView;

public final class SdpViewBundleSetListViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView bundleSetList;

  public final BundleSetTotalPriceView bundleSetPriceView;

  public final View divider;

  private SdpViewBundleSetListViewBinding(ConstraintLayout rootView,
      RecyclerView bundleSetList, BundleSetTotalPriceView bundleSetPriceView,
      View divider) {
    this.rootView = rootView;
    this.bundleSetList = bundleSetList;
    this.bundleSetPriceView = bundleSetPriceView;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater always gets false, so parent only supplies layout params and the add is done here
   * instead. With attachToParent true, parent must be non-null or addView throws.
   */
  public static SdpViewBundleSetListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SdpViewBundleSetListViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id set to the ID that failed, which the code after the block reports.
    missingId: {
      id = R.id.bundle_set_list;
      RecyclerView bundleSetList = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetList == null) {
        break missingId;
      }

      id = R.id.bundle_set_price_view;
      BundleSetTotalPriceView bundleSetPriceView = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetPriceView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new SdpViewBundleSetListViewBinding((ConstraintLayout) rootView, bundleSetList,
          bundleSetPriceView, divider);
    }
    // getResourceName gives a package:type/entry string, so a missing divider yields a message
    // ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
