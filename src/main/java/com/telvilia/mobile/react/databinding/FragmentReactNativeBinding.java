/*
 * View binding for the fragment_react_native layout: inflate inflates it, optionally attaches it
 * to a parent, then passes the root to bind. Because the layout's root is itself the container,
 * getRoot and reactNativeContainer return the same FrameLayout.
 */
package com.telvilia.mobile.react.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.react.R;

public final class FragmentReactNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout reactNativeContainer;

  private FragmentReactNativeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout reactNativeContainer) {
    this.rootView = rootView;
    this.reactNativeContainer = reactNativeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_react_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the container; this cast throws ClassCastException if the root is not a
    // FrameLayout.
    FrameLayout reactNativeContainer = (FrameLayout) rootView;

    return new FragmentReactNativeBinding((FrameLayout) rootView, reactNativeContainer);
  }
}
