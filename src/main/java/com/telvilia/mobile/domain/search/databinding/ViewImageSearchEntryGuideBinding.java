/*
 * Binds the image search entry guide: a ConstraintLayout holding a guide image and text, a
 * settings-permission text, and two LinearLayouts for allowing camera access and uploading an
 * image. There is no inflate method; bind works on an existing view and is also called from
 * ViewCameraPreviewBinding for its entry_guide child. Lookups stop at the first missing id, whose
 * resource name goes into the thrown NullPointerException.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ViewImageSearchEntryGuideBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout even though the name says button; the same holds for uploadImageButton.
   */
  public final LinearLayout allowCameraAccessButton;

  public final ImageView guideImage;

  public final TextView guideText;

  public final TextView permissionFromSettingsText;

  public final LinearLayout uploadImageButton;

  private ViewImageSearchEntryGuideBinding(ConstraintLayout rootView,
      LinearLayout allowCameraAccessButton, ImageView guideImage,
      TextView guideText, TextView permissionFromSettingsText,
      LinearLayout uploadImageButton) {
    this.rootView = rootView;
    this.allowCameraAccessButton = allowCameraAccessButton;
    this.guideImage = guideImage;
    this.guideText = guideText;
    this.permissionFromSettingsText = permissionFromSettingsText;
    this.uploadImageButton = uploadImageButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be a ConstraintLayout; otherwise the cast at the end throws
   * ClassCastException, but only after all five children are found.
   */
  public static ViewImageSearchEntryGuideBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The id, allow_camera_access_btn, differs from the field name, so search the layout by the
      // id when tracing this view; the same applies to upload_image_btn.
      id = R.id.allow_camera_access_btn;
      LinearLayout allowCameraAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (allowCameraAccessButton == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.permission_from_settings_text;
      TextView permissionFromSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (permissionFromSettingsText == null) {
        break missingId;
      }

      id = R.id.upload_image_btn;
      LinearLayout uploadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageButton == null) {
        break missingId;
      }

      return new ViewImageSearchEntryGuideBinding((ConstraintLayout) rootView,
          allowCameraAccessButton, guideImage, guideText, permissionFromSettingsText,
          uploadImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
