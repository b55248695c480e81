/*
 * Binds the mlp_social_proof_view layout, an image and a text view that inflate adds directly to a
 * caller's parent before binding that parent as the root. bind finds the image first and the text
 * second, throwing a NullPointerException that names whichever id is missing first.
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

public final class MlpSocialProofViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private MlpSocialProofViewBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpSocialProofViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is inflated into parent and then bound from it, so a null parent is refused at
    // once with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent here, which is why parent, not a returned view,
    // is handed to bind.
    inflater.inflate(R.layout.mlp_social_proof_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MlpSocialProofViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MlpSocialProofViewBinding(rootView, imageView, textView);
    }
    // If image is present but text is not, id holds R.id.text when the block is left, and its
    // resource name, such as package:id/text, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
