/*
 * Binds a ConstraintLayout bottom sheet made of two parts: an included header, exposed as its own
 * BottomSheetDialogHeaderBinding, and a ModularWidget. bind finds the header view, wraps it with
 * that binding's bind, and then finds the widget. It throws with the name of the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;

public final class LayoutWishBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the header's views are reached through this field's
   * own members.
   */
  @NonNull
  public final BottomSheetDialogHeaderBinding wishBottomSheetHeader;

  @NonNull
  public final ModularWidget wishFSPWidget;

  private LayoutWishBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDialogHeaderBinding wishBottomSheetHeader,
      @NonNull ModularWidget wishFSPWidget) {
    this.rootView = rootView;
    this.wishBottomSheetHeader = wishBottomSheetHeader;
    this.wishFSPWidget = wishFSPWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wish_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wish_bottom_sheet_header;
      // Found as a plain View because it is only passed on to the nested bind, not stored
      // directly.
      View wishBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (wishBottomSheetHeader == null) {
        break missingId;
      }
      // Runs before the widget lookup, so the header is bound even when wishFSPWidget turns out to
      // be missing.
      BottomSheetDialogHeaderBinding binding_wishBottomSheetHeader = BottomSheetDialogHeaderBinding.bind(wishBottomSheetHeader);

      id = R.id.wishFSPWidget;
      ModularWidget wishFSPWidget = ViewBindings.findChildViewById(rootView, id);
      if (wishFSPWidget == null) {
        break missingId;
      }

      return new LayoutWishBottomSheetBinding((ConstraintLayout) rootView,
          binding_wishBottomSheetHeader, wishFSPWidget);
    }
    // id holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
