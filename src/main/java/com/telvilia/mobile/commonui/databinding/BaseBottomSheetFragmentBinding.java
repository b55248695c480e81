/*
 * Holds the views of a bottom sheet fragment layout: a ConstraintLayout root, a header and a
 * LinearLayoutCompat entity container. The header is exposed as its own nested binding, built by
 * passing the header view to BottomSheetDialogHeaderBinding.bind. inflate creates the tree, and
 * bind checks both children, throwing for the first id it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class BaseBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDialogHeaderBinding bottomSheetHeader;

  @NonNull
  public final LinearLayoutCompat commonBottomSheetEntityContainer;

  private BaseBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDialogHeaderBinding bottomSheetHeader,
      @NonNull LinearLayoutCompat commonBottomSheetEntityContainer) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.commonBottomSheetEntityContainer = commonBottomSheetEntityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters; the tree joins parent
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.base_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_header;
      View bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }
      // The header view is wrapped by its own binding class before the container lookup runs. Any
      // exception from that bind propagates unchanged and is not turned into this method's
      // missing-view message.
      BottomSheetDialogHeaderBinding binding_bottomSheetHeader = BottomSheetDialogHeaderBinding.bind(bottomSheetHeader);

      id = R.id.common_bottom_sheet_entity_container;
      LinearLayoutCompat commonBottomSheetEntityContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonBottomSheetEntityContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new BaseBottomSheetFragmentBinding((ConstraintLayout) rootView,
          binding_bottomSheetHeader, commonBottomSheetEntityContainer);
    }
    // Only failures of this method's own two lookups reach here, and the message names the id that
    // was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
