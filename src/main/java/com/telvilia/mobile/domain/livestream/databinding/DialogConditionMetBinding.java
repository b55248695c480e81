/*
 * Binds the condition-met dialog layout: bind finds a cancel button, a check image, an apply text
 * and a title under a ConstraintLayout root and keeps them as final fields, failing at the first
 * one that is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;

public final class DialogConditionMetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView eventApply;

  @NonNull
  public final TextView title;

  private DialogConditionMetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView checkImage, @NonNull TextView eventApply,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkImage = checkImage;
    this.eventApply = eventApply;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConditionMetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break out of this block therefore leaves id on the
    // first view that was not found, and the views after it are never searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.event_apply;
      TextView eventApply = rootView.findViewById(id);
      if (eventApply == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new DialogConditionMetBinding((ConstraintLayout) rootView, cancelButton, checkImage,
          eventApply, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // the failure is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
