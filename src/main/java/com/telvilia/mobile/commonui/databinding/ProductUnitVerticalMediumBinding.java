/*
 * Binds a medium vertical product card with six child views: a bottom view, a color-option list, a
 * dynamic group container, a flexbox group below the image, a freebies view and an image group.
 * Five of these use the same ids and view classes as the large card binding; the sixth is a
 * generic bottom_view. inflate adds the layout's children into a non-null parent and binds that
 * parent as the root. bind looks the children up in alphabetical order of id and throws with the
 * first missing id's resource name, so a returned binding has all six fields set.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionListView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FlexboxBelowImageGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FreebiesView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView;

public final class ProductUnitVerticalMediumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bottomView is held as a plain View, so any view type with the id bottom_view satisfies bind.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ColorChipOptionListView colorOptionList;

  /**
   * The dynamic part uses the same container class as the large card, so code written against that
   * container works with either binding's field.
   */
  @NonNull
  public final LinearDynamicGroupContainer dynamicPart;

  @NonNull
  public final FlexboxBelowImageGroupView flexboxBelowImageGroup;

  @NonNull
  public final FreebiesView freebiesView;

  @NonNull
  public final ImageViewGroupView imagePart;

  private ProductUnitVerticalMediumBinding(@NonNull View rootView, @NonNull View bottomView,
      @NonNull ColorChipOptionListView colorOptionList,
      @NonNull LinearDynamicGroupContainer dynamicPart,
      @NonNull FlexboxBelowImageGroupView flexboxBelowImageGroup,
      @NonNull FreebiesView freebiesView, @NonNull ImageViewGroupView imagePart) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.colorOptionList = colorOptionList;
    this.dynamicPart = dynamicPart;
    this.flexboxBelowImageGroup = flexboxBelowImageGroup;
    this.freebiesView = freebiesView;
    this.imagePart = imagePart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitVerticalMediumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent cannot receive the inflated children, so it is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, making parent, not a new view, the node under
    // which bind searches.
    inflater.inflate(R.layout.product_unit_vertical_medium, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitVerticalMediumBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // As an example of the order, if color_option_list is present but dynamic_part is missing, id
    // stays at R.id.dynamic_part and the three later lookups are skipped.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.color_option_list;
      ColorChipOptionListView colorOptionList = ViewBindings.findChildViewById(rootView, id);
      if (colorOptionList == null) {
        break missingId;
      }

      id = R.id.dynamic_part;
      LinearDynamicGroupContainer dynamicPart = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPart == null) {
        break missingId;
      }

      id = R.id.flexbox_below_image_group;
      FlexboxBelowImageGroupView flexboxBelowImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexboxBelowImageGroup == null) {
        break missingId;
      }

      // The id searched is freebis_view, which differs from the field name freebiesView; the
      // layout must use this exact id.
      id = R.id.freebis_view;
      FreebiesView freebiesView = ViewBindings.findChildViewById(rootView, id);
      if (freebiesView == null) {
        break missingId;
      }

      id = R.id.image_part;
      ImageViewGroupView imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

      // The root is passed uncast, so whatever container the caller inflated into becomes the
      // binding's root.
      return new ProductUnitVerticalMediumBinding(rootView, bottomView, colorOptionList, dynamicPart,
          flexboxBelowImageGroup, freebiesView, imagePart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
