/*
 * Binds a title bar container view and the collapsible search bar container inside it. bind is the
 * only factory, so the caller supplies an already built RluxTitleBarContainerView. bind casts it,
 * then looks up the one required child. The root and the container field refer to the same view.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxCollapsibleSearchBarContainerView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxTitleBarContainerView;

public final class RluxTitleBarContainerBinding implements ViewBinding {
  @NonNull
  private final RluxTitleBarContainerView rootView;

  @NonNull
  public final RluxTitleBarContainerView container;

  @NonNull
  public final RluxCollapsibleSearchBarContainerView searchBarContainer;

  private RluxTitleBarContainerBinding(@NonNull RluxTitleBarContainerView rootView,
      @NonNull RluxTitleBarContainerView container,
      @NonNull RluxCollapsibleSearchBarContainerView searchBarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public RluxTitleBarContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxTitleBarContainerBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException instead of the
    // missing-id NullPointerException.
    RluxTitleBarContainerView container = (RluxTitleBarContainerView) rootView;

    int id = R.id.searchbar_container;
    RluxCollapsibleSearchBarContainerView searchBarContainer = ViewBindings.findChildViewById(
        rootView, id);
    // With a single child there is no labeled block; the missing id is reported right here by its
    // resource name.
    if (searchBarContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RluxTitleBarContainerBinding((RluxTitleBarContainerView) rootView, container,
        searchBarContainer);
  }
}
