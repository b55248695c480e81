/*
 * Binds a radio-button row for a bottom sheet: the radio button, an image and a label under a
 * ConstraintLayout root. inflate builds the row from its layout resource and passes the root to
 * bind. bind finds the three children by id, casts them, and builds the instance through the
 * private constructor, or throws naming the first absent id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class LayoutRadioBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RdsRadioButtonV2 bottomSheetRadioButton;

  @NonNull
  public final ImageView bottomSheetRadioFilterImage;

  @NonNull
  public final TextView bottomSheetRadioFilterLabel;

  private LayoutRadioBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RdsRadioButtonV2 bottomSheetRadioButton,
      @NonNull ImageView bottomSheetRadioFilterImage,
      @NonNull TextView bottomSheetRadioFilterLabel) {
    this.rootView = rootView;
    this.bottomSheetRadioButton = bottomSheetRadioButton;
    this.bottomSheetRadioFilterImage = bottomSheetRadioFilterImage;
    this.bottomSheetRadioFilterLabel = bottomSheetRadioFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is deferred so that bind gets the row
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_radio_bottom_sheet_item, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioBottomSheetItemBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; "id" holds the one that was missing when the block is left.
    int id;
    // The order is button, image, label. With the button present and the image absent, the
    // exception names bottom_sheet_radio_filter_image and the label is not searched.
    missingId: {
      id = R.id.bottom_sheet_radio_button;
      RdsRadioButtonV2 bottomSheetRadioButton = (RdsRadioButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRadioButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_radio_filter_image;
      ImageView bottomSheetRadioFilterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRadioFilterImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_radio_filter_label;
      TextView bottomSheetRadioFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRadioFilterLabel == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root becomes a ConstraintLayout by cast
      // here.
      return new LayoutRadioBottomSheetItemBinding((ConstraintLayout) rootView,
          bottomSheetRadioButton, bottomSheetRadioFilterImage, bottomSheetRadioFilterLabel);
    }
    // The resource name of the failed id, used only to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
