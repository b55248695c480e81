/*
 * Binds a layout whose root view is itself a TopActionBar, so the binding needs no child lookups.
 * inflate builds the lib_actionbar_layout tree and hands it to bind, which checks and casts the
 * root.
 */
package com.telvilia.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.payment.internal.widget.TopActionBar;

public final class LibActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final TopActionBar rootView;

  @NonNull
  public final TopActionBar topActionBar;

  private LibActionbarLayoutBinding(@NonNull TopActionBar rootView,
      @NonNull TopActionBar topActionBar) {
    this.rootView = rootView;
    this.topActionBar = topActionBar;
  }

  @Override
  @NonNull
  public TopActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActionbarLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as topActionBar, so getRoot and the field return the same view; a root of
    // any other type fails here with ClassCastException.
    TopActionBar topActionBar = (TopActionBar) rootView;

    return new LibActionbarLayoutBinding((TopActionBar) rootView, topActionBar);
  }
}
