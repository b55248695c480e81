/*
 * Binds an already-inflated AppBarLayout header, since only bind is offered, exposing its
 * collection detail view, Toolbar and CollapsingToolbarLayout. bind resolves
 * seller_collection_detail_view, toolbar and toolbar_layout in that order. It stops at the first
 * one it cannot find and throws a NullPointerException with that id's resource name. getRoot and
 * layout return the same AppBarLayout.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerCollectionDetailView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SellerCollectionDetailPageCollapsingHeaderBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout layout;

  public final SellerCollectionDetailView detailView;

  public final Toolbar toolbar;

  public final CollapsingToolbarLayout toolbarLayout;

  private SellerCollectionDetailPageCollapsingHeaderBinding(AppBarLayout rootView,
      AppBarLayout layout, SellerCollectionDetailView detailView,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.detailView = detailView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static SellerCollectionDetailPageCollapsingHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The caller must pass the AppBarLayout itself, not a parent containing it. Any other root
      // type fails this cast before the lookups run.
      AppBarLayout layout = (AppBarLayout) rootView;

      id = R.id.seller_collection_detail_view;
      SellerCollectionDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Every lookup searches from the root rather than from a view found earlier, so how toolbar
      // and toolbar_layout are nested does not affect whether either is found. The order only
      // decides which id a failure reports.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new SellerCollectionDetailPageCollapsingHeaderBinding((AppBarLayout) rootView, layout,
          detailView, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
