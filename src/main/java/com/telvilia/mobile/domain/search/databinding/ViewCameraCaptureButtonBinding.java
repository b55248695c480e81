/*
 * Binds a capture-button layout whose root is a FrameLayout and which must contain a search icon
 * image. bind casts the root first, so a root that is not a FrameLayout fails with
 * ClassCastException before any lookup; it then finds search_icon or throws naming that id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ViewCameraCaptureButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frame;

  public final ImageView searchIcon;

  private ViewCameraCaptureButtonBinding(FrameLayout rootView,
      FrameLayout frame, ImageView searchIcon) {
    this.rootView = rootView;
    this.frame = frame;
    this.searchIcon = searchIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewCameraCaptureButtonBinding bind(View rootView) {
    // frame is the root itself, so frame and getRoot() return the same object.
    FrameLayout frame = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new ViewCameraCaptureButtonBinding((FrameLayout) rootView, frame, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
