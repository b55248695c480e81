/*
 * Binds the delete-item bottom sheet: a ConstraintLayout root that holds a header and a footer
 * LinearLayoutCompat container. inflate builds the layout detached, adds it to the parent only if
 * asked, then hands it to bind. bind looks up both containers and throws with the missing view's
 * resource name if either is absent.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.fbi.R;

public final class FragmentDeleteFbiItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFooterContainer;

  @NonNull
  public final LinearLayoutCompat llHeaderContainer;

  private FragmentDeleteFbiItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llFooterContainer, @NonNull LinearLayoutCompat llHeaderContainer) {
    this.rootView = rootView;
    this.llFooterContainer = llFooterContainer;
    this.llHeaderContainer = llHeaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteFbiItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params
    // without adding the view; whether to attach is decided just below.
    View root = inflater.inflate(R.layout.fragment_delete_fbi_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteFbiItemBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ll_footer_container;
      LinearLayoutCompat llFooterContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llFooterContainer == null) {
        break missingId;
      }

      id = R.id.ll_header_container;
      LinearLayoutCompat llHeaderContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDeleteFbiItemBottomSheetBinding((ConstraintLayout) rootView,
          llFooterContainer, llHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
