/*
 * Wraps the common_view_filter_shortcut_result_with_text_button layout so callers reach its eight
 * named child views through typed final fields rather than repeated lookups. An instance comes
 * either from inflate, which builds the tree and then delegates to bind, or from bind directly
 * when the tree already exists. bind resolves every child once and passes them to the private
 * constructor, so all fields are non-null for the life of the binding. If any child is absent,
 * binding stops with an exception instead of producing a partly filled object.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CommonViewFilterShortcutResultWithTextButtonBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSort;

  @NonNull
  public final RelativeLayout layoutToggle;

  @NonNull
  public final RelativeLayout layoutToggleItem;

  @NonNull
  public final ImageView leftLinkImage;

  @NonNull
  public final TextButton leftLinkTextButton;

  @NonNull
  public final LinearLayout resultShortcutLeftBadge;

  @NonNull
  public final RelativeLayout resultShortcutRightLayout;

  @NonNull
  public final TextView textSort;

  private CommonViewFilterShortcutResultWithTextButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSort, @NonNull RelativeLayout layoutToggle,
      @NonNull RelativeLayout layoutToggleItem, @NonNull ImageView leftLinkImage,
      @NonNull TextButton leftLinkTextButton, @NonNull LinearLayout resultShortcutLeftBadge,
      @NonNull RelativeLayout resultShortcutRightLayout, @NonNull TextView textSort) {
    this.rootView = rootView;
    this.layoutSort = layoutSort;
    this.layoutToggle = layoutToggle;
    this.layoutToggleItem = layoutToggleItem;
    this.leftLinkImage = leftLinkImage;
    this.leftLinkTextButton = leftLinkTextButton;
    this.resultShortcutLeftBadge = resultShortcutLeftBadge;
    this.resultShortcutRightLayout = resultShortcutRightLayout;
    this.textSort = textSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static CommonViewFilterShortcutResultWithTextButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without
    // attaching; attachment, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.common_view_filter_shortcut_result_with_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFilterShortcutResultWithTextButtonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and each sets id first, so a failed check breaks out with id
    // naming the first absent view; if layout_sort is found but layout_toggle is not, the
    // exception names layout_toggle and later ids are never searched.
    missingId: {
      id = R.id.layout_sort;
      RelativeLayout layoutSort = rootView.findViewById(id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      RelativeLayout layoutToggle = rootView.findViewById(id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.layout_toggle_item;
      RelativeLayout layoutToggleItem = rootView.findViewById(id);
      if (layoutToggleItem == null) {
        break missingId;
      }

      id = R.id.left_link_image;
      ImageView leftLinkImage = rootView.findViewById(id);
      if (leftLinkImage == null) {
        break missingId;
      }

      id = R.id.left_link_text_button;
      TextButton leftLinkTextButton = rootView.findViewById(id);
      if (leftLinkTextButton == null) {
        break missingId;
      }

      id = R.id.result_shortcut_left_badge;
      LinearLayout resultShortcutLeftBadge = rootView.findViewById(id);
      if (resultShortcutLeftBadge == null) {
        break missingId;
      }

      id = R.id.result_shortcut_right_layout;
      RelativeLayout resultShortcutRightLayout = rootView.findViewById(id);
      if (resultShortcutRightLayout == null) {
        break missingId;
      }

      id = R.id.text_sort;
      TextView textSort = rootView.findViewById(id);
      if (textSort == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new CommonViewFilterShortcutResultWithTextButtonBinding((RelativeLayout) rootView,
          layoutSort, layoutToggle, layoutToggleItem, leftLinkImage, leftLinkTextButton,
          resultShortcutLeftBadge, resultShortcutRightLayout, textSort);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
