/*
 * Binds a layout whose root is itself a ViewPager2, so no child lookup is needed. The root is
 * stored twice, as rootView and as viewPager.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentViewpagerVideoBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentViewpagerVideoBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpagerVideoBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, although the parameter is marked @NonNull; a null root fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pager, so this is a cast rather than a search. A root of any other class
    // throws ClassCastException.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new FragmentViewpagerVideoBinding((ViewPager2) rootView, viewPager);
  }
}
