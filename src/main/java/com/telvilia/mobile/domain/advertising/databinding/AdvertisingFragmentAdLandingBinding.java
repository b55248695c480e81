/*
 * Wraps the advertising_fragment_ad_landing layout, binding only its LinearLayout root. Inflation
 * goes through the three-argument inflate, which inflates against parent, adds the view when
 * attachToParent is true, and passes the result to bind.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.R;

public final class AdvertisingFragmentAdLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdvertisingFragmentAdLandingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingFragmentAdLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingFragmentAdLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; attaching is done by addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.advertising_fragment_ad_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingFragmentAdLandingBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new AdvertisingFragmentAdLandingBinding((LinearLayout) rootView);
  }
}
