/*
 * Binds the seller_store_sub_category_selected_item_layout tree, a LinearLayout holding an arrow
 * ImageView and a category_name TextView. inflate builds the tree detached, adds it to parent only
 * when asked, and calls bind. bind finds arrow before category_name and throws a
 * NullPointerException carrying the resource name of whichever lookup fails first.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class SellerStoreSubCategorySelectedItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView arrow;

  public final TextView categoryName;

  public final LinearLayout layout;

  private SellerStoreSubCategorySelectedItemLayoutBinding(LinearLayout rootView,
      ImageView arrow, TextView categoryName, LinearLayout layout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.categoryName = categoryName;
    this.layout = layout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SellerStoreSubCategorySelectedItemLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.seller_store_sub_category_selected_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerStoreSubCategorySelectedItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when arrow and category_name were both found.
      LinearLayout layout = (LinearLayout) rootView;

      return new SellerStoreSubCategorySelectedItemLayoutBinding((LinearLayout) rootView, arrow,
          categoryName, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
