/*
 * Collects the views of the camera preview screen: the preview surface, overlay and focus views,
 * instruction and status texts, a loading indicator, a gallery button, and two nested bindings for
 * the capture button and the entry guide. inflate adds the layout's views into the given parent
 * and binds against that parent, while bind on its own works on any root that already holds the
 * views. bind looks up each id in turn, hands the capture button and entry guide to their own bind
 * methods, and throws naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.CameraFrameOverlayView;
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.FocusIndicatorView;

public final class ViewCameraPreviewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind received; after inflate it is the
   * parent.
   */
  private final View rootView;

  /**
   * Nested binding for btn_capture, giving access to its frame and search icon rather than the raw
   * view.
   */
  public final ViewCameraCaptureButtonBinding captureButton;

  public final ImageButton galleryButton;

  public final CameraFrameOverlayView cameraFrameOverlay;

  public final FrameLayout captureControlsContainer;

  public final TextView captureLabel;

  public final ViewImageSearchEntryGuideBinding entryGuide;

  public final TextView errorText;

  public final FocusIndicatorView focusIndicator;

  public final TextView imageSearchingText;

  public final LinearLayout instructionContainer;

  public final TextView instructionDescription;

  public final TextView instructionText;

  public final ProgressBar loadingIndicator;

  public final PreviewView previewView;

  private ViewCameraPreviewBinding(View rootView,
      ViewCameraCaptureButtonBinding captureButton, ImageButton galleryButton,
      CameraFrameOverlayView cameraFrameOverlay,
      FrameLayout captureControlsContainer, TextView captureLabel,
      ViewImageSearchEntryGuideBinding entryGuide, TextView errorText,
      FocusIndicatorView focusIndicator, TextView imageSearchingText,
      LinearLayout instructionContainer, TextView instructionDescription,
      TextView instructionText, ProgressBar loadingIndicator,
      PreviewView previewView) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.galleryButton = galleryButton;
    this.cameraFrameOverlay = cameraFrameOverlay;
    this.captureControlsContainer = captureControlsContainer;
    this.captureLabel = captureLabel;
    this.entryGuide = entryGuide;
    this.errorText = errorText;
    this.focusIndicator = focusIndicator;
    this.imageSearchingText = imageSearchingText;
    this.instructionContainer = instructionContainer;
    this.instructionDescription = instructionDescription;
    this.instructionText = instructionText;
    this.loadingIndicator = loadingIndicator;
    this.previewView = previewView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate methods in this package, this one offers no way to leave the
   * views detached: the parent is required and always receives them.
   */
  public static ViewCameraPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because the views are inflated into the parent and then bound with the
    // parent as root, so without a parent there is nothing to hold them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so the
    // lookups in bind search below the parent.
    inflater.inflate(R.layout.view_camera_preview, parent);
    return bind(parent);
  }

  public static ViewCameraPreviewBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_capture;
      View btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }
      // The nested bind runs before the gallery button is checked and throws on its own if
      // btn_capture is not a FrameLayout or lacks search_icon. That exception passes straight out,
      // so the message names search_icon even if later views are missing too.
      ViewCameraCaptureButtonBinding captureButton = ViewCameraCaptureButtonBinding.bind(btnCapture);

      id = R.id.btn_gallery;
      ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.camera_frame_overlay;
      CameraFrameOverlayView cameraFrameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrameOverlay == null) {
        break missingId;
      }

      id = R.id.capture_controls_container;
      FrameLayout captureControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureControlsContainer == null) {
        break missingId;
      }

      id = R.id.capture_label;
      TextView captureLabel = ViewBindings.findChildViewById(rootView, id);
      if (captureLabel == null) {
        break missingId;
      }

      id = R.id.entry_guide;
      View entryGuide = ViewBindings.findChildViewById(rootView, id);
      if (entryGuide == null) {
        break missingId;
      }
      // Same pattern: the entry guide view must be a ConstraintLayout holding the five guide
      // children, or ViewImageSearchEntryGuideBinding.bind throws before error_text is examined.
      ViewImageSearchEntryGuideBinding entryGuideBinding = ViewImageSearchEntryGuideBinding.bind(entryGuide);

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.focus_indicator;
      FocusIndicatorView focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.image_searching_text;
      TextView imageSearchingText = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchingText == null) {
        break missingId;
      }

      id = R.id.instruction_container;
      LinearLayout instructionContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionContainer == null) {
        break missingId;
      }

      id = R.id.instruction_description;
      TextView instructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (instructionDescription == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root is passed without a cast, so any View type is accepted as long as all fourteen
      // lookups succeeded.
      return new ViewCameraPreviewBinding(rootView, captureButton, btnGallery, cameraFrameOverlay,
          captureControlsContainer, captureLabel, entryGuideBinding, errorText, focusIndicator,
          imageSearchingText, instructionContainer, instructionDescription, instructionText,
          loadingIndicator, previewView);
    }
    // Reached only through a break, with id set to the last id tried. For example, if
    // loading_indicator is missing, the message reports that name and preview_view is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
