/*
 * Wraps the result shortcut bottom sheet, a ConstraintLayout holding one recycler view. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds the recycler view
 * by id and builds the instance, or throws naming that id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class LayoutResultShortcutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView resultShortcutRecyclerView;

  private LayoutResultShortcutBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView resultShortcutRecyclerView) {
    this.rootView = rootView;
    this.resultShortcutRecyclerView = resultShortcutRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultShortcutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultShortcutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, since inflate would then return the parent and bind would
    // search that instead.
    View root = inflater.inflate(R.layout.layout_result_shortcut_bottom_sheet, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultShortcutBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up the required direct child; "id" holds it if it was missing when the block is left.
    int id;
    // With a single lookup, the exception below can only name result_shortcut_recycler_view.
    missingId: {
      id = R.id.result_shortcut_recycler_view;
      RecyclerView resultShortcutRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultShortcutRecyclerView == null) {
        break missingId;
      }

      return new LayoutResultShortcutBottomSheetBinding((ConstraintLayout) rootView,
          resultShortcutRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
