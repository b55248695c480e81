/*
 * Binds an AppBarLayout-rooted header with two collapsing toolbar layouts, a background view and a
 * stub for an above-fold layout. Only bind is offered, so the caller supplies an already built
 * view tree. bind checks each child by id and throws, naming the first one absent. The root is
 * exposed both as rootView and as container.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class TravelGatewayPageCollapsingHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * A ViewStub removes itself from its parent when inflated, so bind must run before this stub is
   * inflated or the lookup fails.
   */
  @NonNull
  public final ViewStub aboveFoldLayoutStub;

  @NonNull
  public final AppBarLayout container;

  @NonNull
  public final CollapsingToolbarLayout titleToolbarLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View topBgView;

  private TravelGatewayPageCollapsingHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull ViewStub aboveFoldLayoutStub, @NonNull AppBarLayout container,
      @NonNull CollapsingToolbarLayout titleToolbarLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull View topBgView) {
    this.rootView = rootView;
    this.aboveFoldLayoutStub = aboveFoldLayoutStub;
    this.container = container;
    this.titleToolbarLayout = titleToolbarLayout;
    this.toolbarLayout = toolbarLayout;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayPageCollapsingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.above_fold_layout_stub;
      ViewStub aboveFoldLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (aboveFoldLayoutStub == null) {
        break missingId;
      }

      // The root must be an AppBarLayout; the cast throws ClassCastException otherwise, but only
      // once the stub lookup has succeeded.
      AppBarLayout container = (AppBarLayout) rootView;

      id = R.id.title_toolbar_layout;
      CollapsingToolbarLayout titleToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Found as a plain View, so any view type under top_bg_view passes the check.
      id = R.id.top_bg_view;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      return new TravelGatewayPageCollapsingHeaderBinding((AppBarLayout) rootView,
          aboveFoldLayoutStub, container, titleToolbarLayout, toolbarLayout, topBgView);
    }
    // Reached only through a break, with id on the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
