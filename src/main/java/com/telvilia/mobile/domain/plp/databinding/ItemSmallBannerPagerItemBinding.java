/*
 * Binds the item_small_banner_pager_item layout, whose root must be a ConstraintLayout, to typed
 * fields for its five children. inflate builds the view tree using the parent only as a
 * layout-params source, optionally adds it to that parent, and passes the new root to bind. bind
 * finds each child by ID in a fixed order and throws with the resource name of the first one
 * absent.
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

public final class ItemSmallBannerPagerItemBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so binding a root of any other type fails with ClassCastException,
   * but only after all five child lookups have succeeded.
   */
  private final ConstraintLayout rootView;

  public final FlexboxLayout descriptionContainer;

  public final View fallbackBg;

  public final View gradientOverlay;

  public final ImageView itemImage;

  public final RluxGWVideoView itemVideo;

  private ItemSmallBannerPagerItemBinding(ConstraintLayout rootView,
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
   * Passing parent with attach set to false lets the inflater build layout params from the parent
   * while leaving the actual add to the addView below. With attachToParent true and a null parent,
   * the addView call fails.
   */
  public static ItemSmallBannerPagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_small_banner_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly inflated root rather than parent, so only views inside this item are
    // searched.
    return bind(root);
  }

  /**
   * Lookup order decides which ID the error names: with item_image and item_video both absent, the
   * message names item_image, because the block is left at the first null.
   */
  public static ItemSmallBannerPagerItemBinding bind(View rootView) {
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

      return new ItemSmallBannerPagerItemBinding((ConstraintLayout) rootView, descriptionContainer,
          fallbackBg, gradientOverlay, itemImage, itemVideo);
    }
    // Turns the numeric ID left in id into its full resource name, e.g. one ending in
    // id/fallback_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
