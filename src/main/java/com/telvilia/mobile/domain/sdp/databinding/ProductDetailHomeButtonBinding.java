/*
 * Wraps a layout whose root is itself a single TextView, exposing it both through getRoot and as
 * homeButton. inflate builds it detached and optionally adds it to a parent, and bind only casts
 * the given view.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailHomeButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView homeButton;

  private ProductDetailHomeButtonBinding(@NonNull TextView rootView,
      @NonNull TextView homeButton) {
    this.rootView = rootView;
    this.homeButton = homeButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailHomeButtonBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so the only checks are this null test and the cast below,
    // which throws ClassCastException when the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView homeButton = (TextView) rootView;

    return new ProductDetailHomeButtonBinding((TextView) rootView, homeButton);
  }
}
