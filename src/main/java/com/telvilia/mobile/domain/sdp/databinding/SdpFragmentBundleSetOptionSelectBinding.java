/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView for bundle set options.
 * inflate builds the tree detached, adds it to parent only when attachToParent is true, and then
 * calls bind. bind finds the list by id and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpFragmentBundleSetOptionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bundleSetOptionList;

  private SdpFragmentBundleSetOptionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bundleSetOptionList) {
    this.rootView = rootView;
    this.bundleSetOptionList = bundleSetOptionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpFragmentBundleSetOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params that match the parent's type,
    // while leaving the add as a separate, optional step.
    View root = inflater.inflate(R.layout.sdp_fragment_bundle_set_option_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpFragmentBundleSetOptionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bundle_set_option_list;
      RecyclerView bundleSetOptionList = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetOptionList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds. A root of another
      // type fails with ClassCastException here.
      return new SdpFragmentBundleSetOptionSelectBinding((ConstraintLayout) rootView,
          bundleSetOptionList);
    }
    // The id of the missing list is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
