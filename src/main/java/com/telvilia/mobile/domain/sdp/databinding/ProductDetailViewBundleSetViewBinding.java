/*
 * Binds the bundle set view layout: a HeaderUnit header, a BundleSetItemListView list, two plain
 * View separators, an rds Divider and an append bottom view. inflate places the layout's views
 * into the given parent, and bind looks up all six ids beneath it, so the parent becomes the
 * binding's root. Any missing id stops binding with a NullPointerException that names it.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetItemListView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewBundleSetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so bind accepts any view class under id append_bottom. The same holds for
   * divider and headerDivider.
   */
  @NonNull
  public final View appendBottom;

  @NonNull
  public final HeaderUnit bundleSetListHeader;

  @NonNull
  public final BundleSetItemListView bundleSetListView;

  @NonNull
  public final View divider;

  @NonNull
  public final View headerDivider;

  /**
   * Unlike divider and headerDivider, this field has the Divider widget type, so the view with id
   * rds_divider must be that class.
   */
  @NonNull
  public final Divider rdsDivider;

  private ProductDetailViewBundleSetViewBinding(@NonNull View rootView,
      @NonNull View appendBottom, @NonNull HeaderUnit bundleSetListHeader,
      @NonNull BundleSetItemListView bundleSetListView, @NonNull View divider,
      @NonNull View headerDivider, @NonNull Divider rdsDivider) {
    this.rootView = rootView;
    this.appendBottom = appendBottom;
    this.bundleSetListHeader = bundleSetListHeader;
    this.bundleSetListView = bundleSetListView;
    this.divider = divider;
    this.headerDivider = headerDivider;
    this.rdsDivider = rdsDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBundleSetViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six lookups one shared error path. A break jumps past the return
    // to the throw below, with id still naming the failed lookup. For example, if only
    // header_divider is absent, the first four lookups succeed and the message names
    // header_divider.
    missingId: {
      id = R.id.append_bottom;
      View appendBottom = ViewBindings.findChildViewById(rootView, id);
      if (appendBottom == null) {
        break missingId;
      }

      id = R.id.bundle_set_list_header;
      HeaderUnit bundleSetListHeader = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetListHeader == null) {
        break missingId;
      }

      id = R.id.bundle_set_list_view;
      BundleSetItemListView bundleSetListView = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetListView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.rds_divider;
      Divider rdsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rdsDivider == null) {
        break missingId;
      }

      return new ProductDetailViewBundleSetViewBinding(rootView, appendBottom, bundleSetListHeader,
          bundleSetListView, divider, headerDivider, rdsDivider);
    }
    // getResourceName resolves the int id to its resource name through the root view's Resources.
    // This puts a readable name in the exception message instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBundleSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    inflater.inflate(R.layout.product_detail_view_bundle_set_view, parent);
    return bind(parent);
  }
}
