/*
 * Binds the drawing gift dialog: a ConstraintLayout root with a close button, an image and a title
 * text. bind looks up the three children in that order and returns a binding only when all are
 * present. Otherwise it throws, naming the first absent ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class DialogDrawingGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView drawingImage;

  @NonNull
  public final TextView title;

  private DialogDrawingGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView drawingImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.drawingImage = drawingImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A missing view breaks out with id still holding its ID. If drawing_image were absent,
   * close_button would be found, title would never be searched, and the message would name
   * drawing_image.
   */
  @NonNull
  public static DialogDrawingGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drawing_image;
      ImageView drawingImage = ViewBindings.findChildViewById(rootView, id);
      if (drawingImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type. It
      // runs only after all three lookups succeed.
      return new DialogDrawingGiftBinding((ConstraintLayout) rootView, closeButton, drawingImage,
          title);
    }
    // Reached only through a break. Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
