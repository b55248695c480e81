/*
 * Binds a banner layout with a background ImageView, a TextView and a MultipleLinkImageView to
 * typed fields. inflate adds the layout straight into the given parent and binds the parent as
 * root, so the three views are looked up among the parent's descendants. bind checks them in the
 * order bg_image, content_text, image and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.multiplelink.MultipleLinkImageView;

public final class MultipleTextImageBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final MultipleLinkImageView image;

  private MultipleTextImageBannerBinding(@NonNull View rootView, @NonNull ImageView bgImage,
      @NonNull TextView contentText, @NonNull MultipleLinkImageView image) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.contentText = contentText;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleTextImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is inflated into it and the parent
    // also becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.multiple_text_image_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static MultipleTextImageBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      MultipleLinkImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new MultipleTextImageBannerBinding(rootView, bgImage, contentText, image);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message names the view, for example one ending in id/content_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
