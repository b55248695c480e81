/*
 * Binds the seller_store_sub_category_filter_item_layout tree, a FrameLayout root with a single
 * custom text view under category_name. inflate builds it detached, attaches it to parent on
 * request, and delegates to bind. bind looks up category_name and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.seller.R;

public final class SellerStoreSubCategoryFilterItemLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CoupangTextView categoryName;

  public final FrameLayout layout;

  private SellerStoreSubCategoryFilterItemLayoutBinding(FrameLayout rootView,
      CoupangTextView categoryName, FrameLayout layout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.layout = layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SellerStoreSubCategoryFilterItemLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_store_sub_category_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerStoreSubCategoryFilterItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.category_name;
      // The lookup result is cast to the custom text view class on assignment, so a plain TextView
      // under category_name throws ClassCastException rather than binding.
      CoupangTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root is cast only after category_name is found, and it must be a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      return new SellerStoreSubCategoryFilterItemLayoutBinding((FrameLayout) rootView, categoryName,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
