/*
 * Binds a blurred image pager layout, rooted at a RelativeLayout, to typed fields for its
 * container, line, two fading images, pager and indicator stub. inflate creates the layout from a
 * resource and passes the new root to bind. bind looks up each child in a fixed order and builds
 * the binding only when all of them are found; otherwise it throws naming the first missing id.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollInfiniteViewPager;
import com.telvilia.mobile.domain.home.R;

public final class BlurredImagePagerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blurredImageContainer;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView fadeInImage;

  @NonNull
  public final ImageView fadeOutImage;

  @NonNull
  public final AutoScrollInfiniteViewPager imagePager;

  /**
   * The field stays the ViewStub. After the stub is inflated it leaves the hierarchy, so the
   * custom indicator must be reached through the view that inflate returns.
   */
  @NonNull
  public final ViewStub indicatorCustomView;

  /**
   * Only bind reaches this constructor, and only with every view found, so no field is ever null.
   */
  private BlurredImagePagerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blurredImageContainer, @NonNull View bottomLine,
      @NonNull ImageView fadeInImage, @NonNull ImageView fadeOutImage,
      @NonNull AutoScrollInfiniteViewPager imagePager, @NonNull ViewStub indicatorCustomView) {
    this.rootView = rootView;
    this.blurredImageContainer = blurredImageContainer;
    this.bottomLine = bottomLine;
    this.fadeInImage = fadeInImage;
    this.fadeOutImage = fadeOutImage;
    this.imagePager = imagePager;
    this.indicatorCustomView = indicatorCustomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurredImagePagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params for the root, and inflate returns the new root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.blurred_image_pager_view, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six children in a fixed order and names the first one missing. For example, with
   * image_pager absent, blurred_image_container through fade_out_image are found and the exception
   * names image_pager.
   */
  @NonNull
  public static BlurredImagePagerViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.blurred_image_container;
      FrameLayout blurredImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (blurredImageContainer == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      id = R.id.indicator_custom_view;
      ViewStub indicatorCustomView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCustomView == null) {
        break missingId;
      }

      // The cast is left until all six views are found, so a root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new BlurredImagePagerViewBinding((RelativeLayout) rootView, blurredImageContainer,
          bottomLine, fadeInImage, fadeOutImage, imagePager, indicatorCustomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
