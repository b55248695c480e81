/*
 * Holds direct references to the child views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. Instances come from the static
 * bind method. It finds each required child by resource id under the given root and throws a
 * NullPointerException naming the first one not found. Otherwise it casts the root and passes it
 * with every view to the private constructor. The object keeps no other state, and getRoot returns
 * that root unchanged.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Divider;

/**
 * Every field is final and set only in the constructor, so a binding stays tied to the view tree
 * it was built from; a newly inflated tree needs its own bind call.
 */
public final class DialogNicknameEditorBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as its concrete ConstraintLayout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Marked NonNull like every view field, because bind builds the object only after each lookup
   * has returned a non-null view.
   */
  @NonNull
  public final CheckBox cbDialogPrivacy;

  @NonNull
  public final Divider dividerTitle;

  @NonNull
  public final EditText etDialogInput;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView ivDialogClear;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  @NonNull
  public final LinearLayout subscribeManualPushContent;

  @NonNull
  public final TextView tvDialogError;

  @NonNull
  public final TextView tvDialogInputTips;

  @NonNull
  public final TextView tvDialogInputTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as CheckedTextView, so the view under tv_subscribe must be one: the lookup's generic
   * result is cast on assignment, and a view of another class fails there with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final CheckedTextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribeDesc;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private DialogNicknameEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDialogPrivacy, @NonNull Divider dividerTitle,
      @NonNull EditText etDialogInput, @NonNull ImageView imgLeft, @NonNull ImageView ivDialogClear,
      @NonNull ImageView ivDialogClose, @NonNull ConstraintLayout subscribeLayout,
      @NonNull LinearLayout subscribeManualPushContent, @NonNull TextView tvDialogError,
      @NonNull TextView tvDialogInputTips, @NonNull TextView tvDialogInputTitle,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPrivacy, @NonNull TextView tvSubmit,
      @NonNull CheckedTextView tvSubscribe, @NonNull TextView tvSubscribeDesc) {
    this.rootView = rootView;
    this.cbDialogPrivacy = cbDialogPrivacy;
    this.dividerTitle = dividerTitle;
    this.etDialogInput = etDialogInput;
    this.imgLeft = imgLeft;
    this.ivDialogClear = ivDialogClear;
    this.ivDialogClose = ivDialogClose;
    this.subscribeLayout = subscribeLayout;
    this.subscribeManualPushContent = subscribeManualPushContent;
    this.tvDialogError = tvDialogError;
    this.tvDialogInputTips = tvDialogInputTips;
    this.tvDialogInputTitle = tvDialogInputTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmit = tvSubmit;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeDesc = tvSubscribeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must already hold the inflated layout; bind only looks views up and inflates nothing
   * itself.
   */
  @NonNull
  public static DialogNicknameEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return, and falls through
    // to the throw with id still holding the failing resource id. Lookups run in the order
    // written, so if both tv_privacy and tv_submit were absent, only tv_privacy would be reported.
    missingId: {
      id = R.id.cb_dialog_privacy;
      CheckBox cbDialogPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogPrivacy == null) {
        break missingId;
      }

      id = R.id.divider_title;
      Divider dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.et_dialog_input;
      EditText etDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInput == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.iv_dialog_clear;
      ImageView ivDialogClear = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClear == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_manual_push_content;
      LinearLayout subscribeManualPushContent = ViewBindings.findChildViewById(rootView, id);
      if (subscribeManualPushContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_error;
      TextView tvDialogError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_tips;
      TextView tvDialogInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_title;
      TextView tvDialogInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      CheckedTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_desc;
      TextView tvSubscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDesc == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another class with
      // every child present fails with ClassCastException rather than the missing-view message.
      return new DialogNicknameEditorBinding((ConstraintLayout) rootView, cbDialogPrivacy,
          dividerTitle, etDialogInput, imgLeft, ivDialogClear, ivDialogClose, subscribeLayout,
          subscribeManualPushContent, tvDialogError, tvDialogInputTips, tvDialogInputTitle,
          tvDialogTitle, tvPrivacy, tvSubmit, tvSubscribe, tvSubscribeDesc);
    }
    // Turns the numeric id into its resource name, one ending in id/tv_submit for example, so the
    // exception names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
