/*
 * Binds the horizontal_product_unit_v2 layout's three required children, using the caller's parent
 * as the root rather than a view of its own. inflate inflates the layout into parent and then runs
 * bind on parent. bind looks up dynamic_part, footer_part and image_part in that order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpImageViewGroupView;

public final class HorizontalProductUnitV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearDynamicGroupContainer dynamicPart;

  @NonNull
  public final FrameLayout footerPart;

  @NonNull
  public final MlpImageViewGroupView imagePart;

  private HorizontalProductUnitV2Binding(@NonNull View rootView,
      @NonNull LinearDynamicGroupContainer dynamicPart, @NonNull FrameLayout footerPart,
      @NonNull MlpImageViewGroupView imagePart) {
    this.rootView = rootView;
    this.dynamicPart = dynamicPart;
    this.footerPart = footerPart;
    this.imagePart = imagePart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalProductUnitV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, since the inflation below attaches
    // into parent and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated views to parent, so bind
    // must run on parent rather than on the return value.
    inflater.inflate(R.layout.horizontal_product_unit_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static HorizontalProductUnitV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.dynamic_part;
      LinearDynamicGroupContainer dynamicPart = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPart == null) {
        break missingId;
      }

      id = R.id.footer_part;
      FrameLayout footerPart = ViewBindings.findChildViewById(rootView, id);
      if (footerPart == null) {
        break missingId;
      }

      id = R.id.image_part;
      MlpImageViewGroupView imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

      return new HorizontalProductUnitV2Binding(rootView, dynamicPart, footerPart, imagePart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
