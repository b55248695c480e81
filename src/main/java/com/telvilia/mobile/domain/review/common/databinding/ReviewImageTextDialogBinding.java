package com.telvilia.mobile.domain.review.common.databinding;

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

import com.telvilia.mobile.domain.review.common.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewImageTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself; when attachToParent is true the root is added manually, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.review_image_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImageTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order button_layout, cancel_button, content_text, top_image. id
    // is set before each lookup, so a break leaves it pointing at the first one not found.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ReviewImageTextDialogBinding((ConstraintLayout) rootView, buttonLayout,
          cancelButton, contentText, topImage);
    }
    // Turns the missing id into its resource name for the NullPointerException message, so the
    // failure names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
