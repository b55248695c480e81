/*
 * Binds a layout that has no child lookups: the LinearLayout root is the only view held, exposed
 * both as getRoot and as container. inflate creates it unattached, optionally adds it to the
 * parent, and passes the root to bind.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.mlp.R;

public final class CarouselLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private CarouselLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.carousel_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselLoadingBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the cast, so this check makes a null fail with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are one object; the cast throws ClassCastException if the view is not
    // a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new CarouselLoadingBinding((LinearLayout) rootView, container);
  }
}
