/*
 * Binds the member_auto_easy_login_bottom_sheet_group_c layout and exposes its action and cancel
 * buttons, its start and end guidelines, its subtitle and its title as fields. Only the
 * three-argument inflate is offered, so callers must always decide on a parent. That method
 * inflates the layout and delegates to bind. Bind looks up the six children in a fixed order and
 * builds the binding only if every one is present. The root view must be a ConstraintLayout
 * because bind casts it.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.view.EllipsizedTextView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class MemberAutoEasyLoginBottomSheetGroupCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton actionButton;

  @NonNull
  public final ContainerButton cancelButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EllipsizedTextView title;

  private MemberAutoEasyLoginBottomSheetGroupCBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton actionButton, @NonNull ContainerButton cancelButton,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView subtitle, @NonNull EllipsizedTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberAutoEasyLoginBottomSheetGroupCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and is added to the parent only on request. Passing the
    // parent anyway lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.member_auto_easy_login_bottom_sheet_group_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberAutoEasyLoginBottomSheetGroupCBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so leaving this block keeps the id of the first
    // lookup that failed. For example, if button_action is found but button_cancel is not, the
    // second check breaks and the error reports button_cancel.
    missingId: {
      id = R.id.button_action;
      ContainerButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      ContainerButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      EllipsizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. A root of any type other than
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new MemberAutoEasyLoginBottomSheetGroupCBinding((ConstraintLayout) rootView,
          actionButton, cancelButton, endGuideline, startGuideline, subtitle, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // without resolving the number by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
