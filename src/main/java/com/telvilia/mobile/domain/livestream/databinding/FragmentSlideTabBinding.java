/*
 * Binds the slide-tab layout: bind finds a tab row, a tab layout, a blank view and a pager under
 * the root by id. It stores them with the root, which must be a LinearLayout. A missing id makes
 * bind throw a NullPointerException naming the first id not found.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSlideTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabView;

  /**
   * A plain View, so any view class with the v_blank id satisfies the lookup.
   */
  @NonNull
  public final View vBlank;

  @NonNull
  public final WrapContentHeightViewPager viewPage;

  private FragmentSlideTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull TabLayout tabView, @NonNull View vBlank,
      @NonNull WrapContentHeightViewPager viewPage) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tabView = tabView;
    this.vBlank = vBlank;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the four ids in order and stops at the first missing one. The labelled block sends that
   * break past the return to the error path.
   */
  @NonNull
  public static FragmentSlideTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.view_page;
      WrapContentHeightViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only here, after every child has been found.
      return new FragmentSlideTabBinding((LinearLayout) rootView, llTab, tabView, vBlank, viewPage);
    }
    // id still holds the failed lookup's id, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
