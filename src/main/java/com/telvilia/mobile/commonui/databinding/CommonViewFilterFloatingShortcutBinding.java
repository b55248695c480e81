/*
 * Holds typed references into the floating shortcut layout. The constructor is private, so
 * instances come only from inflate or bind. inflate builds the tree from its resource and hands
 * the root to bind. bind looks up three linear layouts and two plain views, keeping the root as a
 * ConstraintLayout. bind can also wrap a tree that the caller inflated itself.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewFilterFloatingShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFoldShortcut;

  @NonNull
  public final LinearLayout layoutShortcut;

  @NonNull
  public final LinearLayout layoutSubShortcut;

  @NonNull
  public final View optionDelimiterLine;

  @NonNull
  public final View viewDivider;

  private CommonViewFilterFloatingShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFoldShortcut, @NonNull LinearLayout layoutShortcut,
      @NonNull LinearLayout layoutSubShortcut, @NonNull View optionDelimiterLine,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutFoldShortcut = layoutFoldShortcut;
    this.layoutShortcut = layoutShortcut;
    this.layoutSubShortcut = layoutSubShortcut;
    this.optionDelimiterLine = optionDelimiterLine;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterFloatingShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_view_filter_floating_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFilterFloatingShortcutBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order: fold shortcut, shortcut, sub shortcut, delimiter line,
    // divider. Suppose the first three are found but option_delimiter_line is not. Then id still
    // holds that id when the break fires, and the message names it.
    int id;
    missingId: {
      id = R.id.layout_fold_shortcut;
      LinearLayout layoutFoldShortcut = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoldShortcut == null) {
        break missingId;
      }

      id = R.id.layout_shortcut;
      LinearLayout layoutShortcut = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortcut == null) {
        break missingId;
      }

      id = R.id.layout_sub_shortcut;
      LinearLayout layoutSubShortcut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubShortcut == null) {
        break missingId;
      }

      id = R.id.option_delimiter_line;
      View optionDelimiterLine = ViewBindings.findChildViewById(rootView, id);
      if (optionDelimiterLine == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // five children were found.
      return new CommonViewFilterFloatingShortcutBinding((ConstraintLayout) rootView,
          layoutFoldShortcut, layoutShortcut, layoutSubShortcut, optionDelimiterLine, viewDivider);
    }
    // The numeric id becomes its full resource name so that the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
