/*
 * Binds the fragment_wish_page_v2 layout, whose root must be a CoordinatorLayout, to typed fields
 * for its app bar, pager, snack bar container and tab strip. inflate builds the view tree
 * detached, adds it to the parent only if asked, and then hands the root to bind. bind looks up
 * each child by ID in a fixed order. It either builds the binding or throws a NullPointerException
 * that names the first ID it could not find.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.rds.units.TextTab;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWishPageV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager dibsListPager;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TextTab tabLayout;

  private FragmentWishPageV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewPager dibsListPager,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull TextTab tabLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dibsListPager = dibsListPager;
    this.snackBarContainer = snackBarContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishPageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than parent. Attaching is
    // done by hand below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_wish_page_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishPageV2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. On a break it still holds the ID that failed, which
    // lets the code after the block name it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dibs_list_pager;
      ViewPager dibsListPager = ViewBindings.findChildViewById(rootView, id);
      if (dibsListPager == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root view that is not a
      // CoordinatorLayout.
      return new FragmentWishPageV2Binding((CoordinatorLayout) rootView, appBarLayout,
          dibsListPager, snackBarContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
