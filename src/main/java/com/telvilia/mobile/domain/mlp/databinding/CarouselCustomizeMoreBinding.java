/*
 * Binds a LinearLayout holding an image and a text, with the root also exposed as container.
 * inflate creates the layout unattached, adds it to the parent if requested, and binds against the
 * layout's own root. bind finds more_image and more_text in that order, throwing with the missing
 * id's name.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class CarouselCustomizeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView moreText;

  /**
   * The parameter order differs from the field declaration order: the image comes before the
   * container. Callers must pass arguments in this parameter order.
   */
  private CarouselCustomizeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreImage, @NonNull LinearLayout container, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.moreImage = moreImage;
    this.container = container;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselCustomizeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.carousel_customize_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselCustomizeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing more_image is reported first, and a wrong
      // root type throws ClassCastException before more_text is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order of root, image, container and text. The root and
      // container are the same object.
      return new CarouselCustomizeMoreBinding((LinearLayout) rootView, moreImage, container,
          moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
