/*
 * Wraps an already-inflated header view and exposes its dismiss image and title text as typed
 * fields. There is no inflate method here, so callers must inflate or include the header
 * themselves and pass its root to bind. bind looks up both children by ID and either returns a
 * filled binding or throws, naming the first ID it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class BottomSheetDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView titleText;

  private BottomSheetDialogHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView dismissButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.dismissButton = dismissButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogHeaderBinding bind(@NonNull View rootView) {
    // The root itself is cast and kept as headerLayout, so headerLayout and getRoot return the
    // same view. A root of any other type fails here with ClassCastException, before any child
    // lookup runs.
    RelativeLayout headerLayout = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.image_dismiss_bottom_sheet;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetDialogHeaderBinding((RelativeLayout) rootView, headerLayout,
          dismissButton, titleText);
    }
    // id still holds the ID whose lookup just failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
