/*
 * Binds a single required TextView, found by option_attribute_info, from a layout that inflate
 * attaches directly under a caller-supplied parent. inflate adds the inflated views to parent and
 * then calls bind on that parent, so the parent itself becomes the binding's root. bind fails with
 * a NullPointerException naming the resource when the text view cannot be found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitGroupOptionAttributeInfoStaticBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optionAttributeInfo;

  private ProductUnitGroupOptionAttributeInfoStaticBinding(@NonNull View rootView,
      @NonNull TextView optionAttributeInfo) {
    this.rootView = rootView;
    this.optionAttributeInfo = optionAttributeInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupOptionAttributeInfoStaticBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // which is why bind is run on parent rather than on a returned view.
    inflater.inflate(R.layout.product_unit_group_option_attribute_info_static, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupOptionAttributeInfoStaticBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.option_attribute_info;
      TextView optionAttributeInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionAttributeInfo == null) {
        break missingId;
      }

      return new ProductUnitGroupOptionAttributeInfoStaticBinding(rootView, optionAttributeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
