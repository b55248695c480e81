/*
 * Binds an info layout made of an image, a plain View overlay, a title and a subtitle, inflated
 * directly into a parent that becomes the root. bind resolves image, image_overlay, sub_title and
 * title in that order. It builds the binding only if all four exist, and otherwise throws naming
 * the first absent ID.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewFreebiesInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewFreebiesInfoBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull View imageOverlay, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreebiesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so nothing needs to be added afterward. Calling this twice on one parent
    // adds a second copy of the views.
    inflater.inflate(R.layout.view_freebies_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFreebiesInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fields are filled in constructor order, not lookup order. The constructor is private, so
      // bind and inflate are the only ways to get an instance.
      return new ViewFreebiesInfoBinding(rootView, image, imageOverlay, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
