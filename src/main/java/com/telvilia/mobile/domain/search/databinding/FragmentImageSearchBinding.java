/*
 * Holds typed references to the views of the image search screen layout, so callers can skip
 * repeated findViewById calls. inflate builds R.layout.fragment_image_search and passes the new
 * root to bind. bind looks up each required child by id and hands the two sheet subtrees to
 * FragmentImageSearchResultsBinding and FragmentImageSearchHelpBottomSheetBinding. It throws as
 * soon as any lookup fails. A finished instance only stores the references, and because its fields
 * are final each one keeps pointing at the same view.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.CameraPreviewView;
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.UnifiedSelectableImageView;

public final class FragmentImageSearchBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it receives to CoordinatorLayout
   * instead of looking it up, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A child binding rather than a raw view. The views inside the results sheet are reached through
   * its own fields.
   */
  @NonNull
  public final FragmentImageSearchResultsBinding bottomSheetLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ImageButton btnRotateCamera;

  @NonNull
  public final CameraPreviewView cameraPreviewView;

  @NonNull
  public final RecyclerView detectedObjectsRecycler;

  /**
   * A child binding built from the view found under help_bottom_sheet_layout; its fields reach the
   * help sheet's inner views.
   */
  @NonNull
  public final FragmentImageSearchHelpBottomSheetBinding helpBottomSheetLayout;

  @NonNull
  public final View helpBottomSheetScrim;

  @NonNull
  public final LottieAnimationView loadingLottieOutsideUnifiedSelectableImage;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout topControlBar;

  @NonNull
  public final UnifiedSelectableImageView unifiedSelectableImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks.
   */
  private FragmentImageSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentImageSearchResultsBinding bottomSheetLayout, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFlash, @NonNull ImageButton btnHelp,
      @NonNull ImageButton btnRotateCamera, @NonNull CameraPreviewView cameraPreviewView,
      @NonNull RecyclerView detectedObjectsRecycler,
      @NonNull FragmentImageSearchHelpBottomSheetBinding helpBottomSheetLayout,
      @NonNull View helpBottomSheetScrim,
      @NonNull LottieAnimationView loadingLottieOutsideUnifiedSelectableImage,
      @NonNull FrameLayout loadingOverlay, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout topControlBar,
      @NonNull UnifiedSelectableImageView unifiedSelectableImage) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnHelp = btnHelp;
    this.btnRotateCamera = btnRotateCamera;
    this.cameraPreviewView = cameraPreviewView;
    this.detectedObjectsRecycler = detectedObjectsRecycler;
    this.helpBottomSheetLayout = helpBottomSheetLayout;
    this.helpBottomSheetScrim = helpBottomSheetScrim;
    this.loadingLottieOutsideUnifiedSelectableImage = loadingLottieOutsideUnifiedSelectableImage;
    this.loadingOverlay = loadingOverlay;
    this.loadingProgress = loadingProgress;
    this.topControlBar = topControlBar;
    this.unifiedSelectableImage = unifiedSelectableImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent still supplies layout
   * params, but inflate returns the new root instead of the parent, which is what bind must
   * receive. A true attachToParent needs a non-null parent, because parent.addView is called
   * without a check.
   */
  @NonNull
  public static FragmentImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Ids are checked in the order written, which is alphabetical, and the first null ends the
   * search. Only that id reaches the message: if both btn_flash and loading_overlay are absent, it
   * names btn_flash. The generic lookup takes its type from the variable, so a view of the wrong
   * class fails with ClassCastException at the assignment rather than at a null check.
   */
  @NonNull
  public static FragmentImageSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_layout;
      View bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }
      // The results sheet is bound at once, so a view missing inside it throws from
      // FragmentImageSearchResultsBinding.bind, naming that inner id, before btn_back and the
      // later ids are checked.
      FragmentImageSearchResultsBinding binding_bottomSheetLayout = FragmentImageSearchResultsBinding.bind(bottomSheetLayout);

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_rotate_camera;
      ImageButton btnRotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateCamera == null) {
        break missingId;
      }

      id = R.id.camera_preview_view;
      CameraPreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.detected_objects_recycler;
      RecyclerView detectedObjectsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detectedObjectsRecycler == null) {
        break missingId;
      }

      id = R.id.help_bottom_sheet_layout;
      View helpBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBottomSheetLayout == null) {
        break missingId;
      }
      // The help sheet gets the same early nested bind. A missing inner id such as help_body_text
      // surfaces here, ahead of help_bottom_sheet_scrim.
      FragmentImageSearchHelpBottomSheetBinding binding_helpBottomSheetLayout = FragmentImageSearchHelpBottomSheetBinding.bind(helpBottomSheetLayout);

      id = R.id.help_bottom_sheet_scrim;
      View helpBottomSheetScrim = ViewBindings.findChildViewById(rootView, id);
      if (helpBottomSheetScrim == null) {
        break missingId;
      }

      id = R.id.loading_lottie_outside_unified_selectable_image;
      LottieAnimationView loadingLottieOutsideUnifiedSelectableImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieOutsideUnifiedSelectableImage == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.top_control_bar;
      LinearLayout topControlBar = ViewBindings.findChildViewById(rootView, id);
      if (topControlBar == null) {
        break missingId;
      }

      id = R.id.unified_selectable_image;
      UnifiedSelectableImageView unifiedSelectableImage = ViewBindings.findChildViewById(rootView, id);
      if (unifiedSelectableImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast happens here, after every
      // lookup, so a wrong root type is reported only when every child was present.
      return new FragmentImageSearchBinding((CoordinatorLayout) rootView, binding_bottomSheetLayout,
          btnBack, btnFlash, btnHelp, btnRotateCamera, cameraPreviewView, detectedObjectsRecycler,
          binding_helpBottomSheetLayout, helpBottomSheetScrim,
          loadingLottieOutsideUnifiedSelectableImage, loadingOverlay, loadingProgress,
          topControlBar, unifiedSelectableImage);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that int
    // into its package:type/name form for the message, and the method throws instead of returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
