/*
 * Binds a FrameLayout-rooted bottom sheet layout with a LinearLayout container, a close ImageView
 * and two TextViews for a title and the music license text. bind checks the four IDs in a fixed
 * order and builds the binding only after each one has been found. The first missing ID is
 * reported by name in a NullPointerException.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentDialogBottomSheetMusicLicenseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the bottom_sheet_container ID that the web-view bottom sheet binding also looks up.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView musicLicenseContent;

  @NonNull
  public final TextView titleText;

  private FragmentDialogBottomSheetMusicLicenseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull ImageView closeButton,
      @NonNull TextView musicLicenseContent, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.closeButton = closeButton;
    this.musicLicenseContent = musicLicenseContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBottomSheetMusicLicenseBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it identifies the failing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // This sheet's close button is found under close_button, not the iv_dialog_close ID the
      // dialog bindings use.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.music_license_content;
      TextView musicLicenseContent = ViewBindings.findChildViewById(rootView, id);
      if (musicLicenseContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; it is cast to FrameLayout, which throws
      // ClassCastException if it is another type.
      return new FragmentDialogBottomSheetMusicLicenseBinding((FrameLayout) rootView,
          bottomSheetContainer, closeButton, musicLicenseContent, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
