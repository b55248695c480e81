/*
 * Binds the views of the fragment_easy_login_nudge_bottom_sheet_e layout to typed fields. The
 * inflate overloads create the tree and delegate to bind, which can also wrap a tree inflated
 * elsewhere. bind looks up ten required children in a fixed order, keeps the id of the current
 * lookup in one variable, and either builds the object from all of them or throws naming the first
 * one missing. Every reference, including the NestedScrollView root, is final and set once, so the
 * object mirrors the tree as it was when bound.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind through the private constructor, so a caller never sees a null
 * field.
 */
public final class FragmentEasyLoginNudgeBottomSheetEBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind's cast makes a NestedScrollView top element a precondition of
   * the layout.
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

  /**
   * Held as FlexboxLayout, so the description_container element must be that class; bind fails
   * with ClassCastException otherwise.
   */
  @NonNull
  public final FlexboxLayout descriptionContainer;

  @NonNull
  public final Guideline guidelineMainBottom;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  /**
   * Plain ImageView type, so any ImageView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  private FragmentEasyLoginNudgeBottomSheetEBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxMessage,
      @NonNull ButtonComponentView closeButton, @NonNull ButtonComponentView ctaButton,
      @NonNull FlexboxLayout descriptionContainer, @NonNull Guideline guidelineMainBottom,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull ImageView mainImage, @NonNull TextView title) {
    // Assignment only; closeButton and ctaButton, and the three guidelines, share types, so
    // reordering arguments in bind would compile yet swap the fields.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxMessage = checkBoxMessage;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.descriptionContainer = descriptionContainer;
    this.guidelineMainBottom = guidelineMainBottom;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.mainImage = mainImage;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetEBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes are ignored until the caller
    // supplies layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetEBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root; an attaching
    // inflate would return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_e, parent, false);
    // A true flag with a null parent fails at addView; the root is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetEBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Setting id before each search is what lets the code after the block report the right view.
    // Order runs check_box, check_box_message, close_button, cta_button, description_container,
    // the guidelines, main_image, title; if description_container and main_image were both
    // missing, only description_container would be named.
    missingId: {
      id = R.id.check_box;
      // Looks only below rootView, skipping rootView itself; a root that is not a ViewGroup yields
      // null here.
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
      ButtonComponentView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cta_button;
      ButtonComponentView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description_container;
      // The declared type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException at this assignment rather than breaking out.
      FlexboxLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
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
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once all ten lookups succeeded; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new FragmentEasyLoginNudgeBottomSheetEBinding((NestedScrollView) rootView, checkBox,
          checkBoxMessage, closeButton, ctaButton, descriptionContainer, guidelineMainBottom,
          guidelineMainEnd, guidelineMainStart, mainImage, title);
    }
    // Reached only by a break, so id is the first missing view; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, and the exception type is NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
