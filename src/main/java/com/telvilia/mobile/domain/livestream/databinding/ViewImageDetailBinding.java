/*
 * Maps the image detail layout onto two typed fields: an ImageView from stream_image and a
 * TextView from stream_info. bind looks them up under a root in that order and throws
 * NullPointerException naming the first absent id. inflate attaches the layout directly into a
 * parent and binds against that parent, which getRoot then returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewImageDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView streamImage;

  @NonNull
  public final TextView streamInfo;

  private ViewImageDetailBinding(@NonNull View rootView, @NonNull ImageView streamImage,
      @NonNull TextView streamInfo) {
    this.rootView = rootView;
    this.streamImage = streamImage;
    this.streamInfo = streamInfo;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With both views absent, the first break fires here and the message names stream_image;
    // stream_info is never looked up.
    missingId: {
      id = R.id.stream_image;
      ImageView streamImage = rootView.findViewById(id);
      if (streamImage == null) {
        break missingId;
      }

      id = R.id.stream_info;
      TextView streamInfo = rootView.findViewById(id);
      if (streamInfo == null) {
        break missingId;
      }

      return new ViewImageDetailBinding(rootView, streamImage, streamInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the binding's root is parent
    // itself, not the layout's top view.
    inflater.inflate(R.layout.view_image_detail, parent);
    return bind(parent);
  }
}
