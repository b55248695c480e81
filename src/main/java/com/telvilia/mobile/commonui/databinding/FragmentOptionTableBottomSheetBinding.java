/*
 * Binds the fragment_option_table_bottom_sheet layout: a LinearLayout root with the same fragment,
 * header and footer containers as the generic bottom sheet binding, plus a divider view. inflate
 * creates the layout without attaching it during inflation and passes the root to bind. bind
 * requires all four children and throws naming the first one that is absent. All fields are final,
 * and getRoot returns the LinearLayout that bind received.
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

public final class FragmentOptionTableBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View, so any view class at divider_below_header is accepted; only its presence
   * is checked.
   */
  @NonNull
  public final View dividerBelowHeader;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayoutCompat llFooterContainer;

  @NonNull
  public final LinearLayoutCompat llHeaderContainer;

  /**
   * The two LinearLayoutCompat parameters share a type, so their order must match bind's call or
   * the footer and header would be swapped without a compile error.
   */
  private FragmentOptionTableBottomSheetBinding(@NonNull LinearLayout root,
      @NonNull View dividerBelowHeader, @NonNull FrameLayout flFragmentContainer,
      @NonNull LinearLayoutCompat llFooterContainer,
      @NonNull LinearLayoutCompat llHeaderContainer) {
    this.root = root;
    this.dividerBelowHeader = dividerBelowHeader;
    this.flFragmentContainer = flFragmentContainer;
    this.llFooterContainer = llFooterContainer;
    this.llHeaderContainer = llHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * attachToRoot is always false so the inflater returns the new root; when attachToParent is true
   * the root is added by hand, so parent must then be non-null.
   */
  @NonNull
  public static FragmentOptionTableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_table_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionTableBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // For example, if the divider is missing, the first break fires with id at
    // R.id.divider_below_header, and none of the container lookups run.
    missingId: {
      id = R.id.divider_below_header;
      View dividerBelowHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowHeader == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentOptionTableBottomSheetBinding((LinearLayout) rootView, dividerBelowHeader,
          flFragmentContainer, llFooterContainer, llHeaderContainer);
    }
    // The message carries the full resource name of the first missing ID, and the throw means no
    // partly bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
