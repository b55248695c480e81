/*
 * Binds the category home search bar layout by inflating it into a required parent and then
 * finding its single SearchBar child, stored as searchBar.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class PlpViewCategoryHomeSearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchBar searchBar;

  private PlpViewCategoryHomeSearchBarBinding(@NonNull View rootView,
      @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent as the attach root, so the layout's views become children of parent, and
   * parent is what bind receives as root.
   */
  @NonNull
  public static PlpViewCategoryHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.plp_view_category_home_search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static PlpViewCategoryHomeSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure reports rds_search_bar through the resource name
    // built below.
    missingId: {
      id = R.id.rds_search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new PlpViewCategoryHomeSearchBarBinding(rootView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
