/*
 * Binds the live search screen: a ConstraintLayout root with one FrameLayout content container,
 * which bind finds by ID and the private constructor stores.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentLiveSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout liveSearchContentContainer;

  private FragmentLiveSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout liveSearchContentContainer) {
    this.rootView = rootView;
    this.liveSearchContentContainer = liveSearchContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSearchBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so id is always R.id.live_search_content_container whenever the
    // error path runs.
    missingId: {
      id = R.id.live_search_content_container;
      FrameLayout liveSearchContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveSearchContentContainer == null) {
        break missingId;
      }

      return new FragmentLiveSearchBinding((ConstraintLayout) rootView, liveSearchContentContainer);
    }
    // The thrown NullPointerException carries the resource name rather than the raw int, so the
    // failing ID can be read straight from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
