/*
 * Binds the merge delivery bundle item info layout, exposing seven child views including an arrow,
 * a rounded image inside a container, a tag, and title and hint texts. inflate attaches the
 * layout's views directly into the supplied parent and then binds that parent, so the parent
 * becomes the binding's root. bind searches the root for each id in field order and throws with
 * the first missing id's resource name; otherwise it builds the binding through the private
 * constructor.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class RluxCheckoutViewMergeDeliveryBundleItemInfoBinding implements ViewBinding {
  /**
   * Holds whichever view bind received. When the binding comes from inflate, this is the caller's
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final Tag tag;

  @NonNull
  public final TextView title;

  /**
   * The fully qualified parameter types name the same classes as the imports. The constructor only
   * stores references and is reached only from bind.
   */
  private RluxCheckoutViewMergeDeliveryBundleItemInfoBinding(@NonNull android.view.View rootView,
      @NonNull android.widget.ImageView arrow,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat content,
      @NonNull android.widget.TextView hint,
      @NonNull com.telvilia.mobile.commonui.widget.image.RoundedImageView image,
      @NonNull android.widget.LinearLayout imageContainer, @NonNull Tag tag,
      @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.hint = hint;
    this.image = image;
    this.imageContainer = imageContainer;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxCheckoutViewMergeDeliveryBundleItemInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null explicitly because the layout is added into parent and parent is then bound.
    // Without a container there would be no root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This is the attaching form of inflate: the new views become children of parent. The returned
    // view is ignored because parent is what bind needs.
    inflater.inflate(R.layout.rlux_checkout_view_merge_delivery_bundle_item_info, parent);
    return bind(parent);
  }

  @NonNull
  public static RluxCheckoutViewMergeDeliveryBundleItemInfoBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    // Example: if image is missing, arrow, content and hint are found, id becomes R.id.image, the
    // lookup returns null, and control jumps past the return to the error path.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // Tag is the project widget class imported above and is looked up like any other child view.
      id = R.id.tag;
      Tag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast on rootView because the root field is declared as View, so any view type that
      // holds all seven children can be bound.
      return new RluxCheckoutViewMergeDeliveryBundleItemInfoBinding(rootView, arrow, content, hint,
          image, imageContainer, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
