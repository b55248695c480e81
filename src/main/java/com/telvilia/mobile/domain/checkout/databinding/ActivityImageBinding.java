/*
 * Binds a layout holding one ImageView and an included title bar under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind checks image, then layout_title_bar, wraps
 * the title bar in TitlebarLayoutBinding, and throws, naming the first missing id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.domain.checkout.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  private ActivityImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TitlebarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.image = image;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the inflated root, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The found include is wrapped in its own binding, so titleBar holds a binding rather than
      // the view.
      TitlebarLayoutBinding titleBar = TitlebarLayoutBinding.bind(layoutTitleBar);

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type, after both lookups have passed.
      return new ActivityImageBinding((ConstraintLayout) rootView, image, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
