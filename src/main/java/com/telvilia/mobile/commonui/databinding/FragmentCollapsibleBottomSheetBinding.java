/*
 * Binds the collapsible bottom sheet layout, a LinearLayout root with a header container, a
 * fragment container and a footer container. bind needs all three ids under the given root and
 * throws on the first one missing. inflate creates the root under an optional parent, attaches it
 * only on request, and then binds that root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class FragmentCollapsibleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout with an id, usable as the host for a fragment placed between the header and
   * footer containers.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayoutCompat llFooterContainer;

  @NonNull
  public final LinearLayoutCompat llHeaderContainer;

  private FragmentCollapsibleBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LinearLayoutCompat llFooterContainer,
      @NonNull LinearLayoutCompat llHeaderContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.llFooterContainer = llFooterContainer;
    this.llHeaderContainer = llHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollapsibleBottomSheetBinding bind(@NonNull View rootView) {
    // The order is fragment container, footer, then header, so if several are missing the error
    // reports the fragment container first.
    int id;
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

      // Throws ClassCastException when the given root is not a LinearLayout, even though all three
      // children were found.
      return new FragmentCollapsibleBottomSheetBinding((LinearLayout) rootView, flFragmentContainer,
          llFooterContainer, llHeaderContainer);
    }
    // Example: with the header container absent, id stays at R.id.ll_header_container and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCollapsibleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is not attached here, so it can still be added below or left for the caller to
    // place.
    View root = inflater.inflate(R.layout.fragment_collapsible_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
