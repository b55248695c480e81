/*
 * Holds typed references to a header layout's root, its dismiss image and its title text, all
 * taken from a view that is already inflated. bind looks up each child by ID and either returns a
 * binding with every field set or throws, so no caller holds a binding with a null field.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;

public final class BottomSheetDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root, since both are the bound rootView cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView titleText;

  private BottomSheetDialogHeaderBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView dismissButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.dismissButton = dismissButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetDialogHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException first.
    RelativeLayout headerLayout = (RelativeLayout) rootView;

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names the
    // first missing child.
    missingId: {
      id = R.id.image_dismiss_bottom_sheet;
      ImageView dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_header_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetDialogHeaderBinding((RelativeLayout) rootView, headerLayout,
          dismissButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
