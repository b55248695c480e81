/*
 * Binds the views of the fragment_easy_login_nudge_bottom_sheet_d layout to typed fields. An
 * inflate overload creates the tree and passes it to bind, or a caller binds an existing tree
 * directly. bind checks ten required children one by one, builds the object only when all are
 * present, and otherwise throws with the id of the first child it could not find. Compared with a
 * plain layout lookup, the fields here give a close button, a subtitle and a rounded image type
 * for the main picture.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.CheckBox;
import com.telvilia.mobile.rds.parts.RoundImageView;

/**
 * The only way to get an instance is bind, since the constructor is private, so every public field
 * is non-null once an object exists.
 */
public final class FragmentEasyLoginNudgeBottomSheetDBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxMessage;

  @NonNull
  public final ButtonComponentView closeButton;

  @NonNull
  public final ButtonComponentView ctaButton;

  @NonNull
  public final Guideline guidelineMainBottom;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  /**
   * Typed as RoundImageView, so the main_image element in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView mainImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentEasyLoginNudgeBottomSheetDBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxMessage,
      @NonNull ButtonComponentView closeButton, @NonNull ButtonComponentView ctaButton,
      @NonNull Guideline guidelineMainBottom, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull RoundImageView mainImage,
      @NonNull TextView subTitle, @NonNull TextView title) {
    // Plain field assignment; argument order must stay in step with the constructor call in bind,
    // since several arguments share a type and a swap would still compile.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxMessage = checkBoxMessage;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.guidelineMainBottom = guidelineMainBottom;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.mainImage = mainImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetDBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped, and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetDBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_d, parent, false);
    // Needs a non-null parent when true; the view is added at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetDBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before every search so that the code after the block knows which lookup
    // failed. Lookups run from check_box through close_button, cta_button, the guidelines,
    // main_image and sub_title to title; with both close_button and sub_title absent, only
    // close_button is reported.
    missingId: {
      id = R.id.check_box;
      // Searches the descendants of rootView, not rootView itself; if rootView is not a ViewGroup
      // this returns null and binding stops here.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_message;
      TextView checkBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMessage == null) {
        break missingId;
      }

      id = R.id.close_button;
      // closeButton and ctaButton share a type, so only their ids keep them apart; an id swapped
      // in the layout would bind without error.
      ButtonComponentView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cta_button;
      ButtonComponentView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.guideline_main_bottom;
      Guideline guidelineMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainBottom == null) {
        break missingId;
      }

      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      id = R.id.main_image;
      RoundImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all ten children were found; a root that is not a NestedScrollView throws
      // ClassCastException at this cast.
      return new FragmentEasyLoginNudgeBottomSheetDBinding((NestedScrollView) rootView, checkBox,
          checkBoxMessage, closeButton, ctaButton, guidelineMainBottom, guidelineMainEnd,
          guidelineMainStart, mainImage, subTitle, title);
    }
    // Only a break reaches here, leaving id at the failing view; getResourceName throws
    // Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException whose message ends with the full resource name
    // of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
