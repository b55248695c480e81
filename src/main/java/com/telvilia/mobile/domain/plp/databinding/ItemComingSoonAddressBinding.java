/*
 * Binds a ConstraintLayout row that holds a TextButton for the address and a divider View. inflate
 * creates the tree from item_coming_soon_address and leaves attachment to the attachToParent flag.
 * bind then finds address and divider, in that order, and throws on the first one missing.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ItemComingSoonAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton address;

  @NonNull
  public final View divider;

  private ItemComingSoonAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButton address, @NonNull View divider) {
    this.rootView = rootView;
    this.address = address;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingSoonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to parent. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_coming_soon_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingSoonAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextButton address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is looked up as a plain View, so any view type with this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new ItemComingSoonAddressBinding((ConstraintLayout) rootView, address, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
