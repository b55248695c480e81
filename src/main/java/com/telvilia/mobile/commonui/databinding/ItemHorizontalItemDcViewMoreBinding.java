/*
 * Binds a LinearLayout item whose root doubles as the container field, plus two required children,
 * an image and a text. inflate builds the tree, and bind checks the children in order, throwing a
 * NullPointerException that names the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ItemHorizontalItemDcViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView moreText;

  /**
   * Parameter order (root, image, container, text) differs from field order; bind passes the root
   * for both rootView and container.
   */
  private ItemHorizontalItemDcViewMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreImage, @NonNull LinearLayout container, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.container = container;
    this.moreImage = moreImage;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalItemDcViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root, which bind needs for its cast; attaching
    // with a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_item_dc_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalItemDcViewMoreBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      // Not looked up: container is the root itself, so it needs no id check, but the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so moreImage and moreText are non-null here.
      return new ItemHorizontalItemDcViewMoreBinding(container, moreImage, container,
          moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
