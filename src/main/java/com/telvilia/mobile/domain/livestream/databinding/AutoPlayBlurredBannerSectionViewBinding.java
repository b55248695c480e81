/*
 * View binding that inflates auto_play_blurred_banner_section_view and keeps typed references to
 * five child views under a ConstraintLayout root. inflate always inflates without attaching, adds
 * the root to parent only when asked, and hands the result to bind. bind looks up each ID in a
 * fixed order and either builds the binding or throws, naming the first ID it could not find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollInfiniteViewPager;
import com.telvilia.mobile.domain.livestream.R;

/**
 * A view binding for the layout file named {@code auto_play_blurred_banner_section_view.xml}.
 */
public final class AutoPlayBlurredBannerSectionViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given view to it; a root of another type
   * throws ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout blurredImageContainer;

  public final ImageView fadeInImage;

  public final ImageView fadeOutImage;

  public final AutoScrollInfiniteViewPager imagePager;

  public final FrameLayout imagePagerContainer;

  private AutoPlayBlurredBannerSectionViewBinding(ConstraintLayout rootView,
      FrameLayout blurredImageContainer, ImageView fadeInImage, ImageView fadeOutImage,
      AutoScrollInfiniteViewPager imagePager, FrameLayout imagePagerContainer) {
    this.rootView = rootView;
    this.blurredImageContainer = blurredImageContainer;
    this.fadeInImage = fadeInImage;
    this.fadeOutImage = fadeOutImage;
    this.imagePager = imagePager;
    this.imagePagerContainer = imagePagerContainer;
  }

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AutoPlayBlurredBannerSectionViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for the root's layout params and does
    // not add it yet; parent may be null at this step.
    View root = inflater.inflate(R.layout.auto_play_blurred_banner_section_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AutoPlayBlurredBannerSectionViewBinding bind(View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.blurred_image_container;
      FrameLayout blurredImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (blurredImageContainer == null) {
        break missingId;
      }

      id = R.id.fade_in_image;
      ImageView fadeInImage = ViewBindings.findChildViewById(rootView, id);
      if (fadeInImage == null) {
        break missingId;
      }

      id = R.id.fade_out_image;
      ImageView fadeOutImage = ViewBindings.findChildViewById(rootView, id);
      if (fadeOutImage == null) {
        break missingId;
      }

      id = R.id.image_pager;
      AutoScrollInfiniteViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_pager_container;
      FrameLayout imagePagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast to ConstraintLayout happens only now,
      // after the ID checks.
      return new AutoPlayBlurredBannerSectionViewBinding((ConstraintLayout) rootView,
          blurredImageContainer, fadeInImage, fadeOutImage, imagePager, imagePagerContainer);
    }
    // Example: if fade_in_image and image_pager are both absent, the block is left at
    // fade_in_image, so only that ID's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
