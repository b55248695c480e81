/*
 * Binds the short-form home layout: bind finds five descendant views by id, one after another. It
 * then wraps them, together with a ConstraintLayout root, in final fields. The first id not found
 * ends the search, and bind throws a NullPointerException that names that id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.livestream.R;

public final class FragmentShortFormHomeBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat navigationBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TabMenu tabMenu;

  private FragmentShortFormHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat navigationBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list,
      @NonNull TabMenu tabMenu) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.navigationBar = navigationBar;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labelled block lets any failed lookup break straight to the error path. id keeps the
   * failing id for the exception message.
   */
  @NonNull
  public static FragmentShortFormHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.short_form_home_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.short_form_home_navigation_bar;
      LinearLayoutCompat navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.short_form_home_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The list is looked up under short_from_home_list. That spelling is the id a layout must
      // use for this lookup to succeed.
      id = R.id.short_from_home_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // tab_menu is also looked up by the streamer detail binding; each search runs only under its
      // own root.
      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of the wrong class therefore
      // shows up as a ClassCastException only when every child exists.
      return new FragmentShortFormHomeBinding((ConstraintLayout) rootView, backButton,
          navigationBar, swipeRefresh, list, tabMenu);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
