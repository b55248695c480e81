/*
 * Binds an option item layout with a description text and a title text to two typed fields.
 * inflate attaches the layout to the given parent and binds against it. bind finds desc and then
 * title, and throws, naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewInstantOptionPickerItemTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Comes from the id desc, whose name is shorter than this field's name.
   */
  @NonNull
  public final TextView description;

  /**
   * The id title is shared with another layout in this package, so a view from either layout
   * matches when it sits under the root.
   */
  @NonNull
  public final TextView title;

  /**
   * bind calls this only after both views were found.
   */
  private ProductDetailViewInstantOptionPickerItemTextViewBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are attached to parent, which becomes the root of the returned binding.
   */
  @NonNull
  public static ProductDetailViewInstantOptionPickerItemTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_instant_option_picker_item_text_view, parent);
    return bind(parent);
  }

  /**
   * If both views are missing, only desc is reported, because its lookup runs first.
   */
  @NonNull
  public static ProductDetailViewInstantOptionPickerItemTextViewBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView description = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (description == null) {
        id = R.id.desc;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ProductDetailViewInstantOptionPickerItemTextViewBinding(rootView, description,
          title);
    }
    // Turns the numeric id into its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
