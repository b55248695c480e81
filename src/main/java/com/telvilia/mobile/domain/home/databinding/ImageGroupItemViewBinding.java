/*
 * Looks up seven required children of an image item layout, including title texts, an image in a
 * CardView and a dimmed overlay view, and holds them in public final fields. inflate puts the
 * layout's views into the given parent and binds that parent, which becomes the root. bind can
 * also be used alone on an already inflated tree. Instances come only from bind, which either
 * finds every child or throws NullPointerException naming the first missing ID in lookup order.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;

public final class ImageGroupItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final View dimmedView;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subTitle;

  private ImageGroupItemViewBinding(@NonNull View rootView, @NonNull LinearLayout descLayout,
      @NonNull TextView descTitle, @NonNull View dimmedView, @NonNull CardView imageContainer,
      @NonNull ImageView itemImage, @NonNull TextView mainTitle, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.descTitle = descTitle;
    this.dimmedView = dimmedView;
    this.imageContainer = imageContainer;
    this.itemImage = itemImage;
    this.mainTitle = mainTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time, since the @NonNull annotation is not enforced and the
    // attaching inflate below needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to parent and returns
    // parent, so parent is what gets bound.
    inflater.inflate(R.layout.image_group_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageGroupItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // Each break leaves id at the ID just tried. For example, if dimmed_view is absent,
    // desc_layout and desc_title succeed, id equals R.id.dimmed_view, and the four later lookups
    // are skipped.
    missingId: {
      id = R.id.desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.dimmed_view;
      View dimmedView = ViewBindings.findChildViewById(rootView, id);
      if (dimmedView == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Three of the children are TextViews. The argument order must match the constructor,
      // because swapping descTitle, mainTitle or subTitle would compile but point fields at the
      // wrong views.
      return new ImageGroupItemViewBinding(rootView, descLayout, descTitle, dimmedView,
          imageContainer, itemImage, mainTitle, subTitle);
    }
    // The numeric ID becomes its package:type/entry resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
