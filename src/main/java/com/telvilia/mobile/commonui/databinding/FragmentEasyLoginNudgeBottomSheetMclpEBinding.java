/*
 * Holds typed references to the views of the fragment_easy_login_nudge_bottom_sheet_mclp_e layout,
 * so callers reach each child without repeated lookups. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up all eighteen required child views by ID and calls the
 * private constructor only when every one is found. Callers can also call bind directly on a view
 * that already holds this layout. Every field is final and set once in the constructor, and
 * getRoot returns the same NestedScrollView that bind received.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Child views are public final fields that callers read directly; the root stays private and is
 * reached only through getRoot, whose return type is narrowed to NestedScrollView.
 */
public final class FragmentEasyLoginNudgeBottomSheetMclpEBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Typed as the CheckBox imported from the same component packages as ButtonComponentView, not
   * android.widget.CheckBox, so the view at check_box must be of that class for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxMessage;

  @NonNull
  public final ButtonComponentView closeButton;

  @NonNull
  public final ButtonComponentView ctaButton;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  /**
   * The three guidelines are looked up like any other view, so a layout without one of them fails
   * bind just as a missing text view would.
   */
  @NonNull
  public final Guideline guidelineMainBottom;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final LinearLayout icons;

  @NonNull
  public final TextView text1Bottom;

  @NonNull
  public final TextView text1Top;

  @NonNull
  public final TextView text2Bottom;

  @NonNull
  public final TextView text2Top;

  @NonNull
  public final TextView text3Bottom;

  @NonNull
  public final TextView text3Top;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the call in bind; many adjacent parameters share a
   * type, so a swap would still compile and bind the wrong view.
   */
  private FragmentEasyLoginNudgeBottomSheetMclpEBinding(@NonNull NestedScrollView root,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxMessage,
      @NonNull ButtonComponentView closeButton, @NonNull ButtonComponentView ctaButton,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull LinearLayout group3,
      @NonNull Guideline guidelineMainBottom, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull LinearLayout icons,
      @NonNull TextView text1Bottom, @NonNull TextView text1Top, @NonNull TextView text2Bottom,
      @NonNull TextView text2Top, @NonNull TextView text3Bottom, @NonNull TextView text3Top,
      @NonNull TextView title) {
    this.root = root;
    this.checkBox = checkBox;
    this.checkBoxMessage = checkBoxMessage;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.guidelineMainBottom = guidelineMainBottom;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.icons = icons;
    this.text1Bottom = text1Bottom;
    this.text1Top = text1Top;
    this.text2Bottom = text2Bottom;
    this.text2Top = text2Top;
    this.text3Bottom = text3Bottom;
    this.text3Top = text3Top;
    this.title = title;
  }

  /**
   * Returns the view bind was given; the cast in bind has already ensured it is a
   * NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container
   * and nothing is attached; the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMclpEBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes are resolved against
   * it, and attachToRoot is always false, so inflate returns the new root rather than the parent.
   * The root is then added by hand when attachToParent is true, which requires parent to be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMclpEBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_mclp_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be an already inflated root of this layout, and lookups search the views beneath
   * it. A view of the wrong class at one of these IDs fails the typed assignment with
   * ClassCastException instead of producing the missing-view error.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMclpEBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label lets any failed lookup skip the constructor call with a single break, and id still
    // holds the failing ID when control leaves the block. For example, if check_box and
    // check_box_message are found but close_button is not, id is left at R.id.close_button and the
    // message names that entry.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.check_box;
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

      id = R.id.group_1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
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

      id = R.id.icons;
      LinearLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.text_1_bottom;
      TextView text1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (text1Bottom == null) {
        break missingId;
      }

      id = R.id.text_1_top;
      TextView text1Top = ViewBindings.findChildViewById(rootView, id);
      if (text1Top == null) {
        break missingId;
      }

      id = R.id.text_2_bottom;
      TextView text2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (text2Bottom == null) {
        break missingId;
      }

      id = R.id.text_2_top;
      TextView text2Top = ViewBindings.findChildViewById(rootView, id);
      if (text2Top == null) {
        break missingId;
      }

      id = R.id.text_3_bottom;
      TextView text3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (text3Bottom == null) {
        break missingId;
      }

      id = R.id.text_3_top;
      TextView text3Top = ViewBindings.findChildViewById(rootView, id);
      if (text3Top == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so every constructor argument
      // meets its @NonNull contract; the root cast throws ClassCastException if the root is not a
      // NestedScrollView.
      return new FragmentEasyLoginNudgeBottomSheetMclpEBinding((NestedScrollView) rootView,
          checkBox, checkBoxMessage, closeButton, ctaButton, group1, group2, group3,
          guidelineMainBottom, guidelineMainEnd, guidelineMainStart, icons, text1Bottom, text1Top,
          text2Bottom, text2Top, text3Bottom, text3Top, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view by its layout ID. The local name missingId does not clash with the
    // label, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means bind never returns a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
