/*
 * Holds typed references to the rounded image and text label of the item_image_text_label_search
 * layout, whose root is a LinearLayout. Either inflate overload builds the layout and passes its
 * root to bind. bind looks the two children up in order and throws, naming the first absent id,
 * when either is missing. The field names differ from the ids they bind: itemImage comes from
 * item_image_view and itemText from item_text_name.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;

public final class ItemImageTextLabelSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView itemImage;

  public final TextView itemText;

  private ItemImageTextLabelSearchBinding(LinearLayout rootView,
      RoundedImageView itemImage, TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent-derived layout
   * params.
   */
  public static ItemImageTextLabelSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageTextLabelSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the root's layout params; adding the
    // root happens below.
    View root = inflater.inflate(R.layout.item_image_text_label_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageTextLabelSearchBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // If this lookup fails, id still holds item_image_view, which is the name reported after the
      // block.
      id = R.id.item_image_view;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text_name;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemImageTextLabelSearchBinding((LinearLayout) rootView, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
