/*
 * Binds the two child views this layout needs: a checkbox and a flexbox container. bind checks for
 * checkbox first and flexbox_content second, and throws naming the first one that is missing.
 * inflate attaches the layout to a parent and binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemAppleCareOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  @NonNull
  public final FlexboxLayout flexboxContent;

  private ProductDetailViewItemAppleCareOptionBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkbox, @NonNull FlexboxLayout flexboxContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flexboxContent = flexboxContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemAppleCareOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // If checkbox is found but flexbox_content is not, id is R.id.flexbox_content at the break
      // and the message names that id. If both are absent, only checkbox is reported.
      id = R.id.flexbox_content;
      FlexboxLayout flexboxContent = ViewBindings.findChildViewById(rootView, id);
      if (flexboxContent == null) {
        break missingId;
      }

      return new ProductDetailViewItemAppleCareOptionBinding(rootView, checkbox, flexboxContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemAppleCareOptionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_apple_care_option, parent);
    return ProductDetailViewItemAppleCareOptionBinding.bind(parent);
  }
}
