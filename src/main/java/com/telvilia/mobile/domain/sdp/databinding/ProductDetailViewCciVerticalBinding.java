/*
 * Binds a vertical layout holding two FlexboxLayouts and a LinearLayoutCompat checkbox list. bind
 * resolves flexbox_error, then the checkbox list, then product_detail_cci_flexbox under the root.
 * It throws a NullPointerException naming the first id it cannot find. inflate adds the layout's
 * views directly into a required parent and binds that parent, so the parent becomes the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewCciVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout errorFlexbox;

  @NonNull
  public final LinearLayoutCompat productDetailCciCheckboxList;

  @NonNull
  public final FlexboxLayout productDetailCciFlexbox;

  private ProductDetailViewCciVerticalBinding(@NonNull View rootView,
      @NonNull FlexboxLayout errorFlexbox,
      @NonNull LinearLayoutCompat productDetailCciCheckboxList,
      @NonNull FlexboxLayout productDetailCciFlexbox) {
    this.rootView = rootView;
    this.errorFlexbox = errorFlexbox;
    this.productDetailCciCheckboxList = productDetailCciCheckboxList;
    this.productDetailCciFlexbox = productDetailCciFlexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewCciVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flexbox_error;
      // findChildViewById returns its result as the declared type. A view with this id but of
      // another class therefore fails with ClassCastException instead of the missing-id message.
      FlexboxLayout errorFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (errorFlexbox == null) {
        break missingId;
      }

      id = R.id.product_detail_cci_checkbox_list;
      LinearLayoutCompat productDetailCciCheckboxList = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCciCheckboxList == null) {
        break missingId;
      }

      id = R.id.product_detail_cci_flexbox;
      FlexboxLayout productDetailCciFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCciFlexbox == null) {
        break missingId;
      }

      return new ProductDetailViewCciVerticalBinding(rootView, errorFlexbox,
          productDetailCciCheckboxList, productDetailCciFlexbox);
    }
    // This is reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewCciVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, and bind(parent) then searches parent's children. getRoot
    // therefore returns the parent, not a new view.
    inflater.inflate(R.layout.product_detail_view_cci_vertical, parent);
    return bind(parent);
  }

}
