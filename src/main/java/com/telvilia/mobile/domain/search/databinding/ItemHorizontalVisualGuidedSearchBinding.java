/*
 * Holds typed references to the image and text children of the
 * item_horizontal_visual_guided_search layout, whose root is a LinearLayout. inflate builds the
 * layout, adds it to the parent when asked, and hands the root to bind. bind finds each child by
 * id and then either returns a binding or throws, naming the first id it could not find. All
 * fields are final, so a binding does not change after bind returns.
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

public final class ItemHorizontalVisualGuidedSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView itemImage;

  public final TextView itemText;

  private ItemHorizontalVisualGuidedSearchBinding(LinearLayout rootView,
      RoundedImageView itemImage, TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHorizontalVisualGuidedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it yet, so attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_horizontal_visual_guided_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHorizontalVisualGuidedSearchBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemHorizontalVisualGuidedSearchBinding((LinearLayout) rootView, itemImage,
          itemText);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, so a
    // missing item_text yields a name ending in id/item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
