/*
 * Binds the fragment_generic_bottom_sheet layout: a ConstraintLayout root holding a FrameLayout
 * fragment container and two LinearLayoutCompat containers whose IDs name them footer and header.
 * Only the three-argument inflate exists, so callers always choose the parent and the attachment.
 * inflate passes the new root to bind, which requires all three children and otherwise throws with
 * the first missing ID's name.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class FragmentGenericBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayoutCompat llFooterContainer;

  @NonNull
  public final LinearLayoutCompat llHeaderContainer;

  /**
   * Both LinearLayoutCompat parameters share a type, so footer and header must stay in this order
   * to match bind's call; a swap would compile and cross the two containers.
   */
  private FragmentGenericBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flFragmentContainer,
      @NonNull LinearLayoutCompat llFooterContainer,
      @NonNull LinearLayoutCompat llHeaderContainer) {
    this.root = root;
    this.flFragmentContainer = flFragmentContainer;
    this.llFooterContainer = llFooterContainer;
    this.llHeaderContainer = llHeaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false so the new root is returned for bind, then calls addView
   * itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // For example, if fl_fragment_container and ll_footer_container are found but
    // ll_header_container is not, id is left at R.id.ll_header_container and that name is
    // reported.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_footer_container;
      LinearLayoutCompat llFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFooterContainer == null) {
        break missingId;
      }

      id = R.id.ll_header_container;
      LinearLayoutCompat llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentGenericBottomSheetBinding((ConstraintLayout) rootView,
          flFragmentContainer, llFooterContainer, llHeaderContainer);
    }
    // getResourceName gives the readable package:type/entry form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
