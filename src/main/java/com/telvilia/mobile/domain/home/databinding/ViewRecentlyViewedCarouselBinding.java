/*
 * Binds the recently viewed carousel, a HeaderUnit above a RecyclerView. inflate attaches the
 * layout's views to the given parent and then binds the parent, which becomes the root. bind finds
 * the header and the list in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ViewRecentlyViewedCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewRecentlyViewedCarouselBinding(@NonNull View rootView, @NonNull HeaderUnit header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentlyViewedCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is needed both to receive the inflated views and to be searched by bind, so a
    // null parent fails here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root without an attach flag attaches the views, which is why bind gets the
    // parent.
    inflater.inflate(R.layout.view_recently_viewed_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecentlyViewedCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The header is checked first: if both ids are missing, the message names header.
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewRecentlyViewedCarouselBinding(rootView, header, recyclerView);
    }
    // This runs only on the failure path and turns the failed id into a resource name, such as one
    // ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
