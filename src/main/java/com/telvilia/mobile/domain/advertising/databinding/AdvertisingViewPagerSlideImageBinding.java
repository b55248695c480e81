/*
 * Adds a slide-image layout into a given parent and binds its pager and indicator. inflate checks
 * the parent, inflates the layout directly into it and then binds the parent itself. The parent
 * therefore becomes the binding root, and both children are searched for beneath it. bind resolves
 * dot_page_indicator before view_pager and reports the first id not found.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.domain.advertising.view.widget.ThumbnailPagerIndicator;

public final class AdvertisingViewPagerSlideImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThumbnailPagerIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  private AdvertisingViewPagerSlideImageBinding(@NonNull View rootView,
      @NonNull ThumbnailPagerIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingViewPagerSlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" before any inflation, because the
    // two-argument inflate would otherwise attach to nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this inflate overload attaches the inflated views to it, so they become
    // descendants of parent.
    inflater.inflate(R.layout.advertising_view_pager_slide_image, parent);
    // bind receives the parent, not an inflated root, so getRoot later returns that same parent.
    return bind(parent);
  }

  @NonNull
  public static AdvertisingViewPagerSlideImageBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    missingId: {
      // The view with id dot_page_indicator is a ThumbnailPagerIndicator, exposed as indicator,
      // and it is looked up before the pager.
      id = R.id.dot_page_indicator;
      ThumbnailPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new AdvertisingViewPagerSlideImageBinding(rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
