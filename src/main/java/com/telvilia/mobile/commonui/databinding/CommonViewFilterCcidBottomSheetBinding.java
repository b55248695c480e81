/*
 * Wraps the CCID bottom-sheet layout in typed fields. Both inflate variants build the tree and
 * pass its root to bind. bind finds the description text and the flexbox option list under that
 * root, casts the root to ConstraintLayout, and returns the wrapper. Callers may also call bind on
 * a tree inflated elsewhere.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CommonViewFilterCcidBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FlexboxLayout optionList;

  private CommonViewFilterCcidBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull FlexboxLayout optionList) {
    this.rootView = rootView;
    this.description = description;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterCcidBottomSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails, it still holds the id of the
    // missing view. The lookups run in field order, and the first absent view ends the block.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.option_list;
      FlexboxLayout optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonViewFilterCcidBottomSheetBinding((ConstraintLayout) rootView, description,
          optionList);
    }
    // This line is reached only through break. If option_list is absent, the message carries the
    // full resource name of R.id.option_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonViewFilterCcidBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewFilterCcidBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_filter_ccid_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
