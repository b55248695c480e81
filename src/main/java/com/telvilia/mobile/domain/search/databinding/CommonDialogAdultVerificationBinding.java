/*
 * Binds common_dialog_adult_verification, which has a ConstraintLayout root with a content
 * TextView and a title TextView. The one-argument inflate builds a tree that is never attached,
 * and the three-argument form may attach it to a parent. Both forms end in bind, which finds
 * R.id.content and then R.id.title and throws NullPointerException naming the first one missing.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class CommonDialogAdultVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.content; titleText is likewise bound from R.id.title.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private CommonDialogAdultVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAdultVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and no parent-generated layout
    // params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAdultVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_adult_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAdultVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both TextViews are missing the exception names content.
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CommonDialogAdultVerificationBinding((ConstraintLayout) rootView, contentText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
