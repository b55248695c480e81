package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * idBadge refers to the ViewStub itself. Once the stub is inflated it removes itself from the
 * hierarchy, so the field does not point at the inflated badge.
 */
public final class ImageSliderWithBadgeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub idBadge;

  @NonNull
  public final ImageView idIVImage;

  private ImageSliderWithBadgeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub idBadge, @NonNull ImageView idIVImage) {
    this.rootView = rootView;
    this.idBadge = idBadge;
    this.idIVImage = idIVImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderWithBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_slider_with_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderWithBadgeItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The stub is checked before the idIVImage, so it is the one reported when both are missing.
      id = R.id.idBadge;
      ViewStub idBadge = ViewBindings.findChildViewById(rootView, id);
      if (idBadge == null) {
        break missingId;
      }

      id = R.id.idIVImage;
      ImageView idIVImage = ViewBindings.findChildViewById(rootView, id);
      if (idIVImage == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws.
      return new ImageSliderWithBadgeItemBinding((RelativeLayout) rootView, idBadge, idIVImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
