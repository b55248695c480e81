/*
 * Binds an already inflated list layout whose root is a FrameLayout, exposing a debug text view,
 * the home RecyclerView, an error view, a progress container and a mask view. There is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind finds the five
 * children by id in that order.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.domain.search.R;

public final class SearchHomeListLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView debugText;

  public final RecyclerView homeListView;

  public final CommonErrorView homeLoadErrorView;

  public final FrameLayout homeLoadProgressBar;

  public final View listMask;

  /**
   * Private; only bind calls it, after every child has been found.
   */
  private SearchHomeListLayoutBinding(FrameLayout rootView, TextView debugText,
      RecyclerView homeListView, CommonErrorView homeLoadErrorView, FrameLayout homeLoadProgressBar,
      View listMask) {
    this.rootView = rootView;
    this.debugText = debugText;
    this.homeListView = homeListView;
    this.homeLoadErrorView = homeLoadErrorView;
    this.homeLoadProgressBar = homeLoadProgressBar;
    this.listMask = listMask;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SearchHomeListLayoutBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Each lookup overwrites id before the null test, so a break leaves id at the first absent
    // child; for example, a missing home_list_view stops the search there even if later ids are
    // also absent.
    missingId: {
      id = R.id.debug_text;
      TextView debugText = ViewBindings.findChildViewById(rootView, id);
      if (debugText == null) {
        break missingId;
      }

      id = R.id.home_list_view;
      RecyclerView homeListView = ViewBindings.findChildViewById(rootView, id);
      if (homeListView == null) {
        break missingId;
      }

      id = R.id.home_load_error_view;
      CommonErrorView homeLoadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadErrorView == null) {
        break missingId;
      }

      id = R.id.home_load_progress_bar;
      FrameLayout homeLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadProgressBar == null) {
        break missingId;
      }

      id = R.id.list_mask;
      View listMask = ViewBindings.findChildViewById(rootView, id);
      if (listMask == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups, so a root of another type throws
      // ClassCastException only when all five children exist.
      return new SearchHomeListLayoutBinding((FrameLayout) rootView, debugText, homeListView,
          homeLoadErrorView, homeLoadProgressBar, listMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
