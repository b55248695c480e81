/*
 * Gives typed access to a FrameLayout root and two ImageViews from the common_view_wish_status
 * layout. inflate builds the view tree and passes its root to bind. bind casts the root, looks up
 * each child by ID, and either returns a new binding or throws naming the first missing ID.
 * Instances are created only through bind, so every field is non-null once a binding exists.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewWishStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, not a child; bind casts rootView once for this field and once
   * for the root field, so both refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView wishSelect;

  @NonNull
  public final ImageView wishUnselect;

  private CommonViewWishStatusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView wishSelect,
      @NonNull ImageView wishUnselect) {
    this.rootView = rootView;
    this.container = container;
    this.wishSelect = wishSelect;
    this.wishUnselect = wishUnselect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewWishStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies layout params without the view being added to it.
    // Attaching happens only in the next step when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.common_view_wish_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewWishStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      final FrameLayout rootView_ = (FrameLayout) rootView;
      final FrameLayout container = (FrameLayout) rootView;

      id = R.id.wish_select;
      ImageView wishSelect = ViewBindings.findChildViewById(rootView, id);
      if (wishSelect == null) {
        break missingId;
      }

      id = R.id.wish_unselect;
      ImageView wishUnselect = ViewBindings.findChildViewById(rootView, id);
      if (wishUnselect == null) {
        break missingId;
      }

      return new CommonViewWishStatusBinding(rootView_, container, wishSelect, wishUnselect);
    }
    // Reached only through a break, so id still holds the ID that failed; for example,
    // R.id.wish_unselect when wish_select was found but wish_unselect was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
