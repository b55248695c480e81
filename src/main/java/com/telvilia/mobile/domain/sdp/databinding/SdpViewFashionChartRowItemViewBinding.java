/*
 * Binds the sdp_view_fashion_chart_row_item_view layout, whose children are inflated straight into
 * a caller-supplied parent, and keeps references to an item container and two divider views.
 * inflate attaches the children to parent and then binds parent itself, so the binding's root is
 * the caller's view rather than a new one. bind fails with a NullPointerException naming the first
 * absent child.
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

public final class SdpViewFashionChartRowItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, and bind stores it
   * without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final View thickDivider;

  @NonNull
  public final View thinDivider;

  private SdpViewFashionChartRowItemViewBinding(@NonNull View rootView,
      @NonNull LinearLayout itemContainer, @NonNull View thickDivider, @NonNull View thinDivider) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.thickDivider = thickDivider;
    this.thinDivider = thinDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewFashionChartRowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message parent before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, since attachToRoot
    // defaults to true when a root is given.
    inflater.inflate(R.layout.sdp_view_fashion_chart_row_item_view, parent);
    // Binding the parent works because its new children now carry the three required ids.
    return bind(parent);
  }

  @NonNull
  public static SdpViewFashionChartRowItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.thick_divider;
      View thickDivider = ViewBindings.findChildViewById(rootView, id);
      if (thickDivider == null) {
        break missingId;
      }

      id = R.id.thin_divider;
      View thinDivider = ViewBindings.findChildViewById(rootView, id);
      if (thinDivider == null) {
        break missingId;
      }

      return new SdpViewFashionChartRowItemViewBinding(rootView, itemContainer, thickDivider,
          thinDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
