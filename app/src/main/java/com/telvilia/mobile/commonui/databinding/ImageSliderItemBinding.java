/*
 * Wraps the single ImageView of the image slider item layout. inflate creates the view unattached,
 * optionally adds it to parent, and passes it to bind, which casts it to ImageView and uses it for
 * both fields.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

/**
 * The layout root is itself the image, so getRoot and idIVImage return the same view.
 */
public final class ImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView idIVImage;

  private ImageSliderItemBinding(@NonNull ImageView rootView, @NonNull ImageView idIVImage) {
    this.rootView = rootView;
    this.idIVImage = idIVImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the returned root stays
    // the item itself. An attachToParent of true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException; no child lookup is done.
    ImageView idIVImage = (ImageView) rootView;

    return new ImageSliderItemBinding((ImageView) rootView, idIVImage);
  }
}
