/*
 * Binds the clear button, brand image and brand name text of a rounded-image shortcut item.
 * inflate builds a separate view tree, optionally adds it to parent, and binds against that new
 * tree, so the root is the layout's own ConstraintLayout rather than the parent. bind finds the
 * three children in order and throws an exception with the resource name of the first id that is
 * missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

public final class CommonItemRoundedImageShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RoundedImageView brandImageView;

  @NonNull
  public final TextView brandNameTextView;

  private CommonItemRoundedImageShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull RoundedImageView brandImageView,
      @NonNull TextView brandNameTextView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.brandImageView = brandImageView;
    this.brandNameTextView = brandNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemRoundedImageShortcutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params, while leaving
    // the decision to attach to the flag below.
    View root = inflater.inflate(R.layout.common_item_rounded_image_shortcut, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRoundedImageShortcutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return and falls through to the exception, with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.button_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.image_brand;
      RoundedImageView brandImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageView == null) {
        break missingId;
      }

      id = R.id.text_brand_name;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even though all three children were found.
      return new CommonItemRoundedImageShortcutBinding((ConstraintLayout) rootView, clearButton,
          brandImageView, brandNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
