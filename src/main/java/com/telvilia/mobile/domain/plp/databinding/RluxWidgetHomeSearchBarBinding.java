/*
 * Binds the single search bar of the home search bar widget layout, which is merged into a
 * caller's parent view. inflate adds the layout's content to parent and binds that parent, so
 * getRoot returns the parent. bind throws, naming the id, when the search bar is absent.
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

public final class RluxWidgetHomeSearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchBar searchBar;

  private RluxWidgetHomeSearchBarBinding(@NonNull View rootView, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxWidgetHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rlux_widget_home_search_bar, parent);
    // Binding the parent works because the inflated content now sits among its children, and
    // getRoot will return this same parent.
    return RluxWidgetHomeSearchBarBinding.bind(parent);
  }

  @NonNull
  public static RluxWidgetHomeSearchBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rds_search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new RluxWidgetHomeSearchBarBinding(rootView, searchBar);
    }
    // The message carries the full resource name of rds_search_bar, the only id this bind looks
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
