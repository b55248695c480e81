package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file named {@code activity_simple_player.xml}.
 */
public final class ActivitySimplePlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes one FrameLayout for both.
   */
  public final FrameLayout content;

  private ActivitySimplePlayerBinding(FrameLayout rootView, FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the views of an inflated layout to a new binding.
   *
   * @param view The root of the inflated {@code activity_simple_player.xml} layout hierarchy.
   * @return A ActivitySimplePlayerBinding.
   */
  public static ActivitySimplePlayerBinding bind(View view) {
    // A null view is rejected here; a view that is not a FrameLayout fails the cast below with
    // ClassCastException.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout content = (FrameLayout) view;

    return new ActivitySimplePlayerBinding((FrameLayout) view, content);
  }
}
