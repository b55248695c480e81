/*
 * Binds a bottom list item whose FrameLayout root contains a label and a check image. inflate()
 * builds the item from its layout, optionally adds it to a parent, and then binds it. bind() looks
 * up the label first and the image second, and throws as soon as either is missing, naming the
 * missing view.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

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

import com.telvilia.mobile.global.domain.lightspeed.R;

public final class ItemCvsBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchTypeText;

  @NonNull
  public final ImageView selectedCheckImage;

  /**
   * Receives the root and two views that bind() has already looked up and checked.
   */
  private ItemCvsBottomBinding(@NonNull FrameLayout rootView, @NonNull TextView searchTypeText,
      @NonNull ImageView selectedCheckImage) {
    this.rootView = rootView;
    this.searchTypeText = searchTypeText;
    this.selectedCheckImage = selectedCheckImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The item is added to it solely when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_cvs_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvsBottomBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, skipping the return and reaching the throw.
    missingId: {
      id = R.id.searchTypeText;
      TextView searchTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeText == null) {
        break missingId;
      }

      id = R.id.selectedCheckImage;
      ImageView selectedCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemCvsBottomBinding((FrameLayout) rootView, searchTypeText, selectedCheckImage);
    }
    // Builds a readable name from the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
