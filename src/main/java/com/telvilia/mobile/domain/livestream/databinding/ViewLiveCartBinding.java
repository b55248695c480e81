/*
 * Binds the live cart layout, whose root must be a FrameLayout holding a live_cart_count TextView.
 * Unlike the inflate methods that take only a parent, inflate here creates a fresh root, attaches
 * it only on request, and binds against that root. getRoot therefore returns the layout's own
 * FrameLayout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView liveCartCount;

  private ViewLiveCartBinding(@NonNull FrameLayout rootView, @NonNull TextView liveCartCount) {
    this.rootView = rootView;
    this.liveCartCount = liveCartCount;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_cart_count;
      TextView liveCartCount = rootView.findViewById(id);
      if (liveCartCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout; it runs only after
      // the count view was found.
      return new ViewLiveCartBinding((FrameLayout) rootView, liveCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLiveCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent without being
    // added yet; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
