/*
 * Holds typed references to the cart_handlerbar_preview layout: a handlebar preview layout, a text
 * for the remaining count, and three ImageComponentView preview images, all under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up five children by ID and
 * takes the image container from the root itself. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class CartHandlerbarPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout handlebarPreviewLayout;

  @NonNull
  public final TextView handlebarPreviewRestCount;

  /**
   * Backed by the root itself rather than by a lookup, so it is the same LinearLayout as rootView
   * and as the result of getRoot().
   */
  @NonNull
  public final LinearLayout previewImageContainer;

  /**
   * Declared and passed to the constructor in the order One, Three, Two. Any new call to the
   * constructor must follow that order, not the numeric one.
   */
  @NonNull
  public final ImageComponentView previewImageOne;

  @NonNull
  public final ImageComponentView previewImageThree;

  @NonNull
  public final ImageComponentView previewImageTwo;

  private CartHandlerbarPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout handlebarPreviewLayout, @NonNull TextView handlebarPreviewRestCount,
      @NonNull LinearLayout previewImageContainer, @NonNull ImageComponentView previewImageOne,
      @NonNull ImageComponentView previewImageThree, @NonNull ImageComponentView previewImageTwo) {
    this.rootView = rootView;
    this.handlebarPreviewLayout = handlebarPreviewLayout;
    this.handlebarPreviewRestCount = handlebarPreviewRestCount;
    this.previewImageContainer = previewImageContainer;
    this.previewImageOne = previewImageOne;
    this.previewImageThree = previewImageThree;
    this.previewImageTwo = previewImageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent only gives layout parameters, then calls addView on
   * parent when attachToParent is true. parent must be non-null in that case.
   */
  @NonNull
  public static CartHandlerbarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_handlerbar_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHandlerbarPreviewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. If the handlebar preview layout and rest count are found
    // but preview_image_three is missing, the message names preview_image_three.
    int id;
    missingId: {
      id = R.id.handlebar_preview_layout;
      LinearLayout handlebarPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (handlebarPreviewLayout == null) {
        break missingId;
      }

      id = R.id.handlebar_preview_rest_count;
      TextView handlebarPreviewRestCount = ViewBindings.findChildViewById(rootView, id);
      if (handlebarPreviewRestCount == null) {
        break missingId;
      }

      // Taken by casting the root, not by ID, so it needs no null check. A root that is not a
      // LinearLayout throws ClassCastException here, before the preview images are looked up.
      LinearLayout previewImageContainer = (LinearLayout) rootView;

      id = R.id.preview_image_one;
      ImageComponentView previewImageOne = ViewBindings.findChildViewById(rootView, id);
      if (previewImageOne == null) {
        break missingId;
      }

      id = R.id.preview_image_three;
      ImageComponentView previewImageThree = ViewBindings.findChildViewById(rootView, id);
      if (previewImageThree == null) {
        break missingId;
      }

      id = R.id.preview_image_two;
      ImageComponentView previewImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (previewImageTwo == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object that previewImageContainer
      // already holds.
      return new CartHandlerbarPreviewBinding((LinearLayout) rootView, handlebarPreviewLayout,
          handlebarPreviewRestCount, previewImageContainer, previewImageOne, previewImageThree,
          previewImageTwo);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
