/*
 * Binds the campaign dialog layout, whose root is a ConstraintLayout, to typed fields for its
 * button text, campaign image and close icon. bind looks up the three children in that order and
 * either builds the binding or throws, naming the first absent ID. Every field on a returned
 * instance is therefore non-null.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  /**
   * Must be a ShapeableImageView in the layout. A plain ImageView at campaign_image would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView campaignImage;

  @NonNull
  public final ImageView closeIcon;

  private DialogCampaignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonText,
      @NonNull ShapeableImageView campaignImage, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.campaignImage = campaignImage;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A missing child breaks out of the labeled block with id still set to its ID. If close_icon
   * were absent, the two earlier lookups would succeed and the message would end with the
   * close_icon resource name.
   */
  @NonNull
  public static DialogCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.campaign_image;
      ShapeableImageView campaignImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignImage == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new DialogCampaignBinding((ConstraintLayout) rootView, buttonText, campaignImage,
          closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
