/*
 * Binds the views of the fragment_easy_login_nudge_bottom_sheet_mclp_c layout to typed fields. An
 * inflate overload builds the tree and passes it to bind, or bind wraps a tree the caller already
 * has. bind checks seventeen required children in a fixed order, with one id variable tracking the
 * current lookup, and either builds the object or throws naming the first child it could not find.
 * The children include three LinearLayout groups, a LinearLayout of icons and three top and bottom
 * text pairs numbered 1 to 3, besides the checkbox, its message, the action button, the title and
 * three guidelines. All references are final and set once in the private constructor.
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
 * Only bind can create an instance, and it first confirms that all seventeen children exist, so no
 * field is ever null.
 */
public final class FragmentEasyLoginNudgeBottomSheetMclpCBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind's cast requires the layout's top element to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxMessage;

  @NonNull
  public final ButtonComponentView ctaButton;

  /**
   * Field names drop the underscores of the layout ids, so group1 binds group_1 and text1Bottom
   * binds text_1_bottom; renaming an id in the layout changes which lookup in bind must be edited.
   */
  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final Guideline guidelineMainBottom;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  /**
   * Bound as a LinearLayout like the groups; bind holds only the container, not the views inside
   * it.
   */
  @NonNull
  public final LinearLayout icons;

  /**
   * The six text fields come in top and bottom pairs per number 1 to 3, and each is looked up
   * separately, so a layout missing any one of them fails to bind.
   */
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

  private FragmentEasyLoginNudgeBottomSheetMclpCBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxMessage,
      @NonNull ButtonComponentView ctaButton, @NonNull LinearLayout group1,
      @NonNull LinearLayout group2, @NonNull LinearLayout group3,
      @NonNull Guideline guidelineMainBottom, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull LinearLayout icons,
      @NonNull TextView text1Bottom, @NonNull TextView text1Top, @NonNull TextView text2Bottom,
      @NonNull TextView text2Top, @NonNull TextView text3Bottom, @NonNull TextView text3Top,
      @NonNull TextView title) {
    // Assignment only; many arguments share TextView or LinearLayout types, so the order in bind's
    // constructor call is the only thing keeping, for example, text1Top and text1Bottom from being
    // swapped.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxMessage = checkBoxMessage;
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMclpCBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMclpCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects;
    // the parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_mclp_c, parent, false);
    // Requires a non-null parent when true; the root is added after any children the parent
    // already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMclpCBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is assigned before its search so a break leaves it pointing at the failed lookup.
    // Within each numbered pair the bottom text is checked before the top one: with text_1_top and
    // text_1_bottom both missing, the message names text_1_bottom.
    missingId: {
      id = R.id.check_box;
      // Searches below rootView and skips rootView itself; when rootView is not a ViewGroup this
      // returns null and binding stops at check_box.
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

      id = R.id.group_1;
      // A view of another class under group_1 throws ClassCastException at this assignment rather
      // than being reported as missing.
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
      // Checked after the three guidelines and before the text pairs, so with icons and text_3_top
      // both missing the message names icons.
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

      // Runs only after all seventeen lookups succeeded; the cast throws ClassCastException when
      // the root is not a NestedScrollView.
      return new FragmentEasyLoginNudgeBottomSheetMclpCBinding((NestedScrollView) rootView,
          checkBox, checkBoxMessage, ctaButton, group1, group2, group3, guidelineMainBottom,
          guidelineMainEnd, guidelineMainStart, icons, text1Bottom, text1Top, text2Bottom,
          text2Top, text3Bottom, text3Top, title);
    }
    // Reached only through a break, so id is the first missing view in lookup order;
    // getResourceName throws Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding failure is thrown as a NullPointerException carrying the full resource name, so the
    // message says which layout element to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
