/*
 * Binds the cart_intersitial_fbt_view_pager layout, with a RelativeLayout root, to typed fields
 * for its background image, top container, ViewPager2, header container and PageIndicator. inflate
 * builds the tree and passes its root to bind. bind resolves all five children by id before
 * calling the private constructor, so an instance exists only when the whole set was found. The
 * pager and indicator are held as separate fields, and nothing here links them, so keeping pages
 * and indicator in step is up to the caller.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialFbtViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout customTopContainer;

  @NonNull
  public final ViewPager2 fbtViewPager;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final PageIndicator indicator;

  private CartIntersitialFbtViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout customTopContainer,
      @NonNull ViewPager2 fbtViewPager, @NonNull RelativeLayout headerContainer,
      @NonNull PageIndicator indicator) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.customTopContainer = customTopContainer;
    this.fbtViewPager = fbtViewPager;
    this.headerContainer = headerContainer;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialFbtViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added to it below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cart_intersitial_fbt_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialFbtViewPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If indicator is the only missing view, the first four lookups succeed and the block exits
    // with id set to R.id.indicator, so the exception names indicator.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.custom_top_container;
      FrameLayout customTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTopContainer == null) {
        break missingId;
      }

      id = R.id.fbt_view_pager;
      ViewPager2 fbtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fbtViewPager == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so passing a view of another type to bind fails with
      // ClassCastException.
      return new CartIntersitialFbtViewPagerBinding((RelativeLayout) rootView, backgroundImage,
          customTopContainer, fbtViewPager, headerContainer, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
