/*
 * Binds the main header layout, a LinearLayout root, to four required children including a search
 * bar. Only bind is offered, so callers must already have the view tree. bind looks up the ids in
 * order and throws a NullPointerException with the resource name of the first one not found.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class MainHeaderviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView lineView;

  /**
   * Backed by the id rds_searchbar_layout, not by an id named after the field.
   */
  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final LinearLayout subTitlebarLayout;

  private MainHeaderviewBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull ImageView lineView, @NonNull SearchBar searchBar,
      @NonNull LinearLayout subTitlebarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lineView = lineView;
    this.searchBar = searchBar;
    this.subTitlebarLayout = subTitlebarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // This order decides which id is reported when several are absent: empty_view, line_view,
    // rds_searchbar_layout, sub_titlebar_layout.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.line_view;
      ImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rds_searchbar_layout;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sub_titlebar_layout;
      LinearLayout subTitlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitlebarLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new MainHeaderviewBinding((LinearLayout) rootView, emptyView, lineView, searchBar,
          subTitlebarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
