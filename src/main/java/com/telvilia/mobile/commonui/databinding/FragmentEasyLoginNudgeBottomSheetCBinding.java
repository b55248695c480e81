/*
 * Binds the views of the fragment_easy_login_nudge_bottom_sheet_c layout to typed fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind finds every
 * required child by id and returns an object holding the scroll root plus nine child references,
 * all fixed at construction. A missing child, or a root of another type, makes binding throw
 * instead of returning a partly filled object.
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
 * The constructor is private, so instances come only from bind, which has already checked that
 * each of the nine children is non-null.
 */
public final class FragmentEasyLoginNudgeBottomSheetCBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the view it receives to NestedScrollView, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxMessage;

  @NonNull
  public final ButtonComponentView ctaButton;

  @NonNull
  public final FlexboxLayout descriptionContainer;

  /**
   * The three guidelines are looked up and required like any other child, so removing one from the
   * layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineMainBottom;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  private FragmentEasyLoginNudgeBottomSheetCBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxMessage,
      @NonNull ButtonComponentView ctaButton, @NonNull FlexboxLayout descriptionContainer,
      @NonNull Guideline guidelineMainBottom, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull ImageView mainImage,
      @NonNull TextView title) {
    // Only stores references and touches no view; the argument order must match the call at the
    // end of bind.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxMessage = checkBoxMessage;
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
  public static FragmentEasyLoginNudgeBottomSheetCBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the layout_ attributes on the root element, and
    // the caller must supply layout params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the parent is
    // used only to build layout params. Attaching separately below means bind always gets the
    // layout root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_c, parent, false);
    // A true flag requires a non-null parent; the one-argument overload always passes false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetCBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out, id
    // still names the view that was not found. If cta_button and title were both absent, the
    // message would name only cta_button, because the lookups run in the order written.
    missingId: {
      id = R.id.check_box;
      // findChildViewById searches below rootView and skips rootView itself, so a root that is not
      // a ViewGroup fails at this first lookup.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_message;
      TextView checkBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMessage == null) {
        break missingId;
      }

      id = R.id.cta_button;
      ButtonComponentView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description_container;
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

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentEasyLoginNudgeBottomSheetCBinding((NestedScrollView) rootView, checkBox,
          checkBoxMessage, ctaButton, descriptionContainer, guidelineMainBottom, guidelineMainEnd,
          guidelineMainStart, mainImage, title);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName gives its
    // package:type/entry name and throws Resources.NotFoundException if the root's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not as a layout or resource exception, so
    // callers catching failures must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
