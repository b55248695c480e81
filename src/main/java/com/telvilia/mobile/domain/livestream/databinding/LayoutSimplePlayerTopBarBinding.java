/*
 * Binds the close ImageView with id simple_player_top_view_close_view inside a FrameLayout root.
 * inflate builds layout_simple_player_top_bar without attaching it, adds it to parent only on
 * request, and then binds the new view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class LayoutSimplePlayerTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  private LayoutSimplePlayerTopBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimplePlayerTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_player_top_view_close_view;
      // A missing close view breaks out of the block here, and the resource name of this id
      // becomes the NullPointerException message.
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a FrameLayout.
      return new LayoutSimplePlayerTopBarBinding((FrameLayout) rootView, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSimplePlayerTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only through addView below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_simple_player_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
