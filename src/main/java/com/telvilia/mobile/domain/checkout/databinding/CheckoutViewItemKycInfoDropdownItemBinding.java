/*
 * Binds the checkout_view_item_kyc_info_dropdown_item layout, which inflates directly into a
 * required parent that then serves as the binding's root. bind needs two children under that root,
 * a Dropdown and a title TextView. It throws a NullPointerException naming whichever id is missing
 * first.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Dropdown;

public final class CheckoutViewItemKycInfoDropdownItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Dropdown dropdownItem;

  @NonNull
  public final TextView title;

  private CheckoutViewItemKycInfoDropdownItemBinding(@NonNull View rootView,
      @NonNull Dropdown dropdownItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.dropdownItem = dropdownItem;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemKycInfoDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly, since the annotation alone does not stop a null argument; the
    // message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.checkout_view_item_kyc_info_dropdown_item, parent);
    // Binding against parent works because the inflater has already attached the layout's children
    // to it.
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemKycInfoDropdownItemBinding bind(@NonNull View rootView) {
    int id;
    // dropdown_item is checked before title, so if both are missing the message names
    // dropdown_item.
    missingId: {
      id = R.id.dropdown_item;
      Dropdown dropdownItem = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckoutViewItemKycInfoDropdownItemBinding(rootView, dropdownItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
