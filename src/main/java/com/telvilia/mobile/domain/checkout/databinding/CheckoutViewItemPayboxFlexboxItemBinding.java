/*
 * Binds a merge-style layout whose one required child is a FlexboxLayout. inflate adds the
 * layout's children straight into the given parent, and bind then finds the flexbox beneath it,
 * keeping the parent as the root.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemPayboxFlexboxItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexboxContainer;

  private CheckoutViewItemPayboxFlexboxItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexboxContainer) {
    this.rootView = rootView;
    this.flexboxContainer = flexboxContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemPayboxFlexboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflating, since the merged
    // children need a parent to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is not used; bind works on parent, which now holds the flexbox.
    inflater.inflate(R.layout.checkout_view_item_paybox_flexbox_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemPayboxFlexboxItemBinding bind(@NonNull View rootView) {
    int id;
    // If the flexbox lookup returns null, the block is left and the throw below reports
    // flexbox_container's resource name.
    missingId: {
      id = R.id.flexbox_container;
      FlexboxLayout flexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexboxContainer == null) {
        break missingId;
      }

      return new CheckoutViewItemPayboxFlexboxItemBinding(rootView, flexboxContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
