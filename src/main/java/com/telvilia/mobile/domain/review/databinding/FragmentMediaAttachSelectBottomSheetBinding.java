/*
 * Binds the fragment_media_attach_select_bottom_sheet layout to a LinearLayout root with three
 * required children: two LinearLayouts and a Button. inflate inflates the layout and passes the
 * root to bind, which finds the children by id in order and builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class FragmentMediaAttachSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout galleryButton;

  private FragmentMediaAttachSelectBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraButton, @NonNull Button closeButton,
      @NonNull LinearLayout galleryButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.closeButton = closeButton;
    this.galleryButton = galleryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaAttachSelectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching to a non-null parent
    // is done by hand when requested.
    View root = inflater.inflate(R.layout.fragment_media_attach_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaAttachSelectBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here with id still holding that view's id; if close_button is
    // missing, camera_button was found and the message names close_button.
    missingId: {
      id = R.id.camera_button;
      LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      // The generic lookup casts to Button, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      LinearLayout galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout.
      return new FragmentMediaAttachSelectBottomSheetBinding((LinearLayout) rootView, cameraButton,
          closeButton, galleryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
