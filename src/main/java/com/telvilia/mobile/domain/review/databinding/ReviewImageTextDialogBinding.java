/*
 * Binds the review_image_text_dialog layout, whose ConstraintLayout root holds a button row, a
 * cancel image, a content text view and a top image. The one-argument inflate forwards to the
 * three-argument form with no parent and no attaching; that form inflates the layout and passes
 * its root to bind. bind finds the four children by ID in order and throws a NullPointerException
 * naming the first one absent.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewImageTextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView topImage;

  private ReviewImageTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView cancelButton,
      @NonNull TextView contentText, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewImageTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewImageTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_image_text_dialog, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImageTextDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // id is updated before each lookup, so after a break it names the missing view, for example
    // content_text when button_layout and cancel_button were found.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new ReviewImageTextDialogBinding((ConstraintLayout) rootView, buttonLayout,
          cancelButton, contentText, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
