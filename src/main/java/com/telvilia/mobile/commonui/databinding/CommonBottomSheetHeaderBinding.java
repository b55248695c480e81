/*
 * Inflates the common_bottom_sheet_header layout and binds its close button, back icon and title.
 * inflate creates the tree and then calls bind. bind checks the three IDs in a fixed order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatTextView title;

  private CommonBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ImageView backIcon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.backIcon = backIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but is not attached at this point. It
    // is added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.common_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    // A break leaves the block with id set to the lookup that failed. If closeButton and title are
    // both missing, only the close button's ID is reported, because it is checked first.
    missingId: {
      id = R.id.iv_header_close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.navigate_back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CommonBottomSheetHeaderBinding((ConstraintLayout) rootView, closeButton, backIcon,
          title);
    }
    // The ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
