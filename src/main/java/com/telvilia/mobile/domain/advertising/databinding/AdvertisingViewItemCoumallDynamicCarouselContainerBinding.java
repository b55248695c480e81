/*
 * Inflates and binds a carousel container layout rooted in a LinearLayout. Its six required
 * children are a RecyclerView, a Divider, a FillTab, a HeaderUnit, an ImageTab and a
 * StoreProductErrorPageView. inflate creates the tree unattached, optionally adds it to the
 * parent, and passes the inflated root to bind. bind resolves each child by id in a fixed order
 * and stops at the first missing one. On success it stores the cast root and all six children in
 * final fields for the caller to populate.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.domain.advertising.coumall.view.StoreProductErrorPageView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.FillTab;
import com.telvilia.mobile.rds.units.HeaderUnit;
import com.telvilia.mobile.rds.units.ImageTab;

public final class AdvertisingViewItemCoumallDynamicCarouselContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final Divider divider;

  @NonNull
  public final FillTab fillTab;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final ImageTab imageTab;

  @NonNull
  public final StoreProductErrorPageView storeErrorPage;

  private AdvertisingViewItemCoumallDynamicCarouselContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonList, @NonNull Divider divider, @NonNull FillTab fillTab,
      @NonNull HeaderUnit header, @NonNull ImageTab imageTab,
      @NonNull StoreProductErrorPageView storeErrorPage) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.divider = divider;
    this.fillTab = fillTab;
    this.header = header;
    this.imageTab = imageTab;
    this.storeErrorPage = storeErrorPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingViewItemCoumallDynamicCarouselContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, which is
    // what bind needs to search under and cast.
    View root = inflater.inflate(R.layout.advertising_view_item_coumall_dynamic_carousel_container, parent, false);
    if (attachToParent) {
      // The view is added to the parent by hand only on request, so attachToParent true with a
      // null parent cannot succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingViewItemCoumallDynamicCarouselContainerBinding bind(
      @NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order is common_list, divider, fillTab, header, imageTab, store_error_page. If
      // divider and header are both missing, only divider is reported, because the block exits at
      // the first null.
      id = R.id.common_list;
      RecyclerView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fillTab;
      FillTab fillTab = ViewBindings.findChildViewById(rootView, id);
      if (fillTab == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageTab;
      ImageTab imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      // The error page is a required child like the others, so the binding cannot be built without
      // it even if it is never shown.
      id = R.id.store_error_page;
      StoreProductErrorPageView storeErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (storeErrorPage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new AdvertisingViewItemCoumallDynamicCarouselContainerBinding((LinearLayout) rootView,
          commonList, divider, fillTab, header, imageTab, storeErrorPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
