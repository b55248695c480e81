/*
 * Binds the search bar and back button of the collapsible search bar container layout, which is
 * inflated into a caller's parent rather than returned as a separate root. inflate attaches the
 * layout's children to the parent and binds that parent. bind resolves the search bar and then the
 * back button, and throws naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class ViewCollapsibleSearchbarContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final AppCompatImageButton subBackButton;

  private ViewCollapsibleSearchbarContainerBinding(@NonNull View rootView,
      @NonNull SearchBar searchBar, @NonNull AppCompatImageButton subBackButton) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.subBackButton = subBackButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollapsibleSearchbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no layout root of its own to return, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_collapsible_searchbar_container, parent);
    return ViewCollapsibleSearchbarContainerBinding.bind(parent);
  }

  @NonNull
  public static ViewCollapsibleSearchbarContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rds_searchbar;
      // The found view is cast to SearchBar at this assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-id path.
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sub_back_button;
      AppCompatImageButton subBackButton = ViewBindings.findChildViewById(rootView, id);
      if (subBackButton == null) {
        break missingId;
      }

      return new ViewCollapsibleSearchbarContainerBinding(rootView, searchBar, subBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
