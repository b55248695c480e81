/*
 * Binds a banner row with an image, an end icon, and a value area made of a type name, a value
 * name and a sub-value name inside a container. inflate places the layout's children into the
 * given parent and binds that parent, which becomes the root. bind requires all six views and
 * throws with the resource name of the first one missing. Apart from the extra sub-value and
 * container views, the steps match the other banner binding.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemOptionBannerV2Binding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subValueName;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView valueName;

  @NonNull
  public final ConstraintLayout valueNameContainer;

  private ProductDetailViewItemOptionBannerV2Binding(@NonNull View rootView,
      @NonNull ImageView endIcon, @NonNull ImageView image, @NonNull TextView subValueName,
      @NonNull TextView typeName, @NonNull TextView valueName,
      @NonNull ConstraintLayout valueNameContainer) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.image = image;
    this.subValueName = subValueName;
    this.typeName = typeName;
    this.valueName = valueName;
    this.valueNameContainer = valueNameContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the annotation does not prevent it at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater adds the layout's views to parent here, so the binding that follows searches
    // parent for them.
    inflater.inflate(R.layout.product_detail_view_item_option_banner_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionBannerV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from end_icon to value_name_container in alphabetical order. The first failed
      // lookup ends the block with id still set to that view's id.
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_value_name;
      TextView subValueName = ViewBindings.findChildViewById(rootView, id);
      if (subValueName == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.value_name;
      TextView valueName = ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      // valueNameContainer is looked up like any other child, so its lookup succeeds only when a
      // view with this id sits below rootView.
      id = R.id.value_name_container;
      ConstraintLayout valueNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueNameContainer == null) {
        break missingId;
      }

      // subValueName, typeName and valueName are all TextView, so their argument order must match
      // the constructor exactly; a mix-up would compile without warning.
      return new ProductDetailViewItemOptionBannerV2Binding(rootView, endIcon, image, subValueName,
          typeName, valueName, valueNameContainer);
    }
    // If sub_value_name were absent, for instance, the lookups for end_icon and image would
    // succeed, the third would break out, and the message would end in ":id/sub_value_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
