/*
 * Binds the delivery privacy dialog: a ConstraintLayout root with a close icon, a LinearLayout
 * content area, a privacy text and a title. bind requires all four children and reports the first
 * one missing. A successful result gives non-null public fields, and getRoot returns the root
 * typed as ConstraintLayout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class DialogDeliveryPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Bound as a LinearLayout. bind checks only that a view of this class exists at
   * ll_dialog_content, not what it contains.
   */
  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private DialogDeliveryPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llDialogContent,
      @NonNull TextView privacyContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialogContent = llDialogContent;
    this.privacyContent = privacyContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches iv_dialog_close, ll_dialog_content, privacy_content, then tv_dialog_title. Because
   * the break leaves id at the failed search, a layout missing both privacy_content and
   * tv_dialog_title reports only privacy_content.
   */
  @NonNull
  public static DialogDeliveryPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_content;
      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast happens after all children are found, so a wrong root type throws
      // ClassCastException here.
      return new DialogDeliveryPrivacyBinding((ConstraintLayout) rootView, ivDialogClose,
          llDialogContent, privacyContent, tvDialogTitle);
    }
    // Reached only via break. getResourceName supplies a readable package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
