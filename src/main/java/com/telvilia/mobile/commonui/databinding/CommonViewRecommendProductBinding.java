/*
 * Exposes only the RelativeLayout root of the common_view_recommend_product layout; no child views
 * are bound, so nothing can be reported missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class CommonViewRecommendProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CommonViewRecommendProductBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters during inflation; attachToParent true then
    // requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.common_view_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewRecommendProductBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException.
    return new CommonViewRecommendProductBinding((RelativeLayout) rootView);
  }
}
