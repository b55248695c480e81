/*
 * Binds the item_wide_banner_pager_item_v3 layout, rooted in a ConstraintLayout, to typed fields
 * for five child views. inflate creates the tree with the parent used only for layout params, adds
 * it to the parent when asked, and binds the new root. bind resolves each child by ID in a fixed
 * order and throws with the resource name of the first one it cannot find.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.gateway.RluxGWVideoView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemWideBannerPagerItemV3Binding implements ViewBinding {
  /**
   * Comes from a cast in bind, so a root that is not a ConstraintLayout ends in
   * ClassCastException, which is raised only once every child has been found.
   */
  private final ConstraintLayout rootView;

  public final FlexboxLayout descriptionContainer;

  public final View fallbackBg;

  public final View gradientOverlay;

  public final ImageView itemImage;

  public final RluxGWVideoView itemVideo;

  private ItemWideBannerPagerItemV3Binding(ConstraintLayout rootView,
      FlexboxLayout descriptionContainer, View fallbackBg,
      View gradientOverlay, ImageView itemImage,
      RluxGWVideoView itemVideo) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.fallbackBg = fallbackBg;
    this.gradientOverlay = gradientOverlay;
    this.itemImage = itemImage;
    this.itemVideo = itemVideo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach set to false and adding the view manually gives the root params derived
   * from parent either way. When attachToParent is true, parent must be non-null or addView fails.
   */
  public static ItemWideBannerPagerItemV3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wide_banner_pager_item_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root only, never against parent.
    return bind(root);
  }

  /**
   * If description_container and item_video are both absent, the message names
   * description_container only, since it is checked first and the block exits at the first null.
   */
  public static ItemWideBannerPagerItemV3Binding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.description_container;
      FlexboxLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.fallback_bg;
      View fallbackBg = ViewBindings.findChildViewById(rootView, id);
      if (fallbackBg == null) {
        break missingId;
      }

      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_video;
      RluxGWVideoView itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      return new ItemWideBannerPagerItemV3Binding((ConstraintLayout) rootView, descriptionContainer,
          fallbackBg, gradientOverlay, itemImage, itemVideo);
    }
    // Resolves the failing ID to package:type/name, e.g. a name ending in id/gradient_overlay, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
