/*
 * Holds typed references to the five child views of the sdp_social_proof_item_view layout, two
 * images, two texts and a LinearLayout. inflate adds the layout's content straight into a
 * caller-supplied parent and then hands that same parent to bind, so the binding's root is the
 * parent itself rather than a newly created view. bind looks the children up by ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpSocialProofItemViewBinding implements ViewBinding {
  /**
   * The view bind was called with; when the binding comes from inflate, this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageNew;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textNew;

  private SdpSocialProofItemViewBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView imageNew, @NonNull LinearLayout newLayout, @NonNull TextView text,
      @NonNull TextView textNew) {
    this.rootView = rootView;
    this.image = image;
    this.imageNew = imageNew;
    this.newLayout = newLayout;
    this.text = text;
    this.textNew = textNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpSocialProofItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id still
    // holds the view that was not found. For example, if image and image_new resolve but
    // new_layout does not, the message names new_layout.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_new;
      ImageView imageNew = ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.new_layout;
      LinearLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_new;
      TextView textNew = ViewBindings.findChildViewById(rootView, id);
      if (textNew == null) {
        break missingId;
      }

      return new SdpSocialProofItemViewBinding((View) rootView, image, imageNew, newLayout, text,
          textNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SdpSocialProofItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly because the two-argument inflate adds the layout's content into
    // it and bind then searches parent itself, so a null parent fails here with the message parent
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sdp_social_proof_item_view, parent);
    return bind(parent);
  }
}
