/*
 * Binds the dialog_image_resolution layout, holding typed references to two Buttons, three
 * LinearLayouts, two ImageViews, a SeekBar and a title TextView inside a FrameLayout root. Both
 * inflate overloads end in bind. bind resolves nine child IDs in field order, aliases the root as
 * rootContainer, and constructs the binding only once every lookup has succeeded; otherwise it
 * throws with the name of the first missing ID.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class DialogImageResolutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout descriptionLeftLayout;

  @NonNull
  public final LinearLayout descriptionRightLayout;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ImageView resolutionLevelImage;

  @NonNull
  public final SeekBar resolutionSeekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView velocityLevelImage;

  /**
   * bind passes the same root object as both rootView and rootContainer. Several parameters share
   * a type (two Buttons, three LinearLayouts, two ImageViews), so a swapped argument in bind would
   * still compile; only positional order keeps each view in its own field.
   */
  private DialogImageResolutionBinding(@NonNull FrameLayout rootView,
      @NonNull Button applyButton, @NonNull Button cancelButton,
      @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout descriptionLeftLayout,
      @NonNull LinearLayout descriptionRightLayout, @NonNull FrameLayout rootContainer,
      @NonNull ImageView resolutionLevelImage, @NonNull SeekBar resolutionSeekBar,
      @NonNull TextView titleText, @NonNull ImageView velocityLevelImage) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionLeftLayout = descriptionLeftLayout;
    this.descriptionRightLayout = descriptionRightLayout;
    this.rootContainer = rootContainer;
    this.resolutionLevelImage = resolutionLevelImage;
    this.resolutionSeekBar = resolutionSeekBar;
    this.titleText = titleText;
    this.velocityLevelImage = velocityLevelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: the result has no parent, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageResolutionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves the block with id naming the
    // absent view, and all later lookups are skipped. If description_left and title were both
    // missing, the message would name description_left only, since it is searched fourth and title
    // eighth.
    missingId: {
      id = R.id.button_apply;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_left;
      LinearLayout descriptionLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLeftLayout == null) {
        break missingId;
      }

      id = R.id.description_right;
      LinearLayout descriptionRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRightLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups but needs no ID, so a ClassCastException here surfaces
      // as itself rather than through the missing-ID message.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.resolution_level_image;
      ImageView resolutionLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLevelImage == null) {
        break missingId;
      }

      id = R.id.resolution_seek_bar;
      SeekBar resolutionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSeekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.velocity_level_image;
      ImageView velocityLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (velocityLevelImage == null) {
        break missingId;
      }

      return new DialogImageResolutionBinding((FrameLayout) rootView, applyButton, cancelButton,
          descriptionLayout, descriptionLeftLayout, descriptionRightLayout, rootContainer,
          resolutionLevelImage, resolutionSeekBar, titleText, velocityLevelImage);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
