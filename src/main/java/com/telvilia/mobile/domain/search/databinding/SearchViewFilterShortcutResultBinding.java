/*
 * Binds a layout whose root is a FlexboxLayout and exposes seven of its descendant views as typed
 * fields, one of them a UserPreferenceToggleV2. inflate creates the root, using parent's layout
 * params when a parent is given, and hands it to bind. bind resolves each id in a fixed order and
 * builds the binding only once every view is found. A missing view aborts with a
 * NullPointerException naming its resource, so a layout edit that drops or renames an id shows up
 * at bind time and not later at field access.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.itemview.UserPreferenceToggleV2;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchViewFilterShortcutResultBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ConstraintLayout layoutSort;

  @NonNull
  public final RelativeLayout layoutToggle;

  @NonNull
  public final RelativeLayout layoutToggleItem;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView textSort;

  /**
   * Found through the generic findChildViewById, so a view with this id but of another type throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final UserPreferenceToggleV2 userPreferenceToggle;

  private SearchViewFilterShortcutResultBinding(@NonNull FlexboxLayout rootView,
      @NonNull ImageView dropdownIcon, @NonNull ConstraintLayout layoutSort,
      @NonNull RelativeLayout layoutToggle, @NonNull RelativeLayout layoutToggleItem,
      @NonNull LinearLayout rightLayout, @NonNull TextView textSort,
      @NonNull UserPreferenceToggleV2 userPreferenceToggle) {
    this.rootView = rootView;
    this.dropdownIcon = dropdownIcon;
    this.layoutSort = layoutSort;
    this.layoutToggle = layoutToggle;
    this.layoutToggleItem = layoutToggleItem;
    this.rightLayout = rightLayout;
    this.textSort = textSort;
    this.userPreferenceToggle = userPreferenceToggle;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewFilterShortcutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FlexboxLayout itself is returned and later cast in bind;
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.search_view_filter_shortcut_result, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewFilterShortcutResultBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Ids are checked in field order from dropdown_icon to user_preference_toggle; if
    // dropdown_icon and layout_sort are found but layout_toggle is not, id still holds
    // R.id.layout_toggle at the break, and that is the name reported below.
    missingId: {
      id = R.id.dropdown_icon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      ConstraintLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      RelativeLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.layout_toggle_item;
      RelativeLayout layoutToggleItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleItem == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.text_sort;
      TextView textSort = ViewBindings.findChildViewById(rootView, id);
      if (textSort == null) {
        break missingId;
      }

      id = R.id.user_preference_toggle;
      UserPreferenceToggleV2 userPreferenceToggle = ViewBindings.findChildViewById(rootView, id);
      if (userPreferenceToggle == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root of the wrong type
      // throws ClassCastException instead of the missing-view error.
      return new SearchViewFilterShortcutResultBinding((FlexboxLayout) rootView, dropdownIcon,
          layoutSort, layoutToggle, layoutToggleItem, rightLayout, textSort, userPreferenceToggle);
    }
    // getResourceName turns the int id back into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
