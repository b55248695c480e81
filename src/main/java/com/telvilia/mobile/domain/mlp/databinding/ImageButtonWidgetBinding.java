/*
 * Binds the image_button_widget layout, a FrameLayout root with content, text and three image
 * children, to typed fields. inflate builds the layout detached, optionally adds it to parent,
 * then calls bind. bind looks up five ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class ImageButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind sets both from the one root view cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView startImage;

  private ImageButtonWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentRoot, @NonNull TextView contentText, @NonNull ImageView endImage,
      @NonNull ImageView image, @NonNull FrameLayout root, @NonNull ImageView startImage) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.contentText = contentText;
    this.endImage = endImage;
    this.image = image;
    this.root = root;
    this.startImage = startImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so parent only supplies layout parameters; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.image_button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.content_root;
      FrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.end_image;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is not looked up by id; the passed view itself fills this field, and a root that
      // is not a FrameLayout fails here with ClassCastException before start_image is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.start_image;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      return new ImageButtonWidgetBinding((FrameLayout) rootView, contentRoot, contentText, endImage,
          image, root, startImage);
    }
    // id still holds the last id tried, so the message names the exact child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
