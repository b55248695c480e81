/*
 * Binds the divider, header, product list and video banner children of the
 * item_rlux_brand_banner_view layout. As in the video view binding, inflate adds the layout's
 * contents directly to a required parent and binds against that parent, so getRoot returns the
 * caller's own ViewGroup. bind looks up four ids in order (divider, header_view, products_view,
 * video_view) and throws for the first one that is missing. headerView and productsView are both
 * FlexboxLayout and are told apart only by their ids.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.RluxBrandBannerVideoView;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The root is a plain View, so bind accepts any view without a cast; after inflate, it is the
 * parent passed in.
 */
public final class ItemRluxBrandBannerViewBinding implements ViewBinding {
  private final View rootView;

  public final Divider divider;

  public final FlexboxLayout headerView;

  public final FlexboxLayout productsView;

  public final RluxBrandBannerVideoView videoView;

  private ItemRluxBrandBannerViewBinding(View rootView, Divider divider,
      FlexboxLayout headerView, FlexboxLayout productsView,
      RluxBrandBannerVideoView videoView) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerView = headerView;
    this.productsView = productsView;
    this.videoView = videoView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null; the inflated contents are attached to it, and it becomes the
   * binding's root.
   */
  public static ItemRluxBrandBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, so the inflated root view itself is not kept; only
    // parent is.
    inflater.inflate(R.layout.item_rlux_brand_banner_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run beneath rootView in order. If both divider and video_view are absent, only divider
   * is named, because the check stops at the first failure.
   */
  public static ItemRluxBrandBannerViewBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_view;
      FlexboxLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.products_view;
      FlexboxLayout productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // videoView is a RluxBrandBannerVideoView, a view type defined in the presentation layer and
      // placed into this layout.
      RluxBrandBannerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemRluxBrandBannerViewBinding(rootView, divider, headerView, productsView,
          videoView);
    }
    // id still holds the value from the failed step, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
