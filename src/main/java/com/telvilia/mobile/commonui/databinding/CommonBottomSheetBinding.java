/*
 * Inflates the common_bottom_sheet layout and binds its views: a ModularWidget plus a header that
 * is bound through its own nested binding. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by ID and throws if any one is missing, so a returned binding
 * always has every field set.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;

public final class CommonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModularWidget widget;

  @NonNull
  public final BottomSheetDialogHeaderBinding header;

  private CommonBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModularWidget widget, @NonNull BottomSheetDialogHeaderBinding header) {
    this.rootView = rootView;
    this.widget = widget;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root get layout params from the parent
    // without being added to it. The addView call then attaches it by hand, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.common_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed. For
    // example, if FSPWidget is found but bottom_sheet_header is not, the error message names
    // bottom_sheet_header.
    missingId: {
      id = R.id.FSPWidget;
      ModularWidget widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding, which runs its own checks for missing views
      // and can throw in turn.
      BottomSheetDialogHeaderBinding binding_header = BottomSheetDialogHeaderBinding.bind(header);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommonBottomSheetBinding((ConstraintLayout) rootView, widget, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
