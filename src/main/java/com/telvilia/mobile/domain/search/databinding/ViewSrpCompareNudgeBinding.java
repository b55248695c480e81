/*
 * Gives typed access to the eleven views of the view_srp_compare_nudge layout that callers use.
 * inflate puts the layout's views straight into a parent the caller supplies, then hands that
 * parent to bind, so the parent itself becomes the binding's root. bind looks up each id under the
 * root in a fixed order and builds the object only when every lookup succeeds; otherwise it throws
 * and names the first id it could not find. All fields are final and set once by the private
 * constructor, so a binding never changes after bind returns.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewSrpCompareNudgeBinding implements ViewBinding {
  /**
   * The view that bind searched; when the binding comes from inflate, this is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeTouchArea;

  @NonNull
  public final FrameLayout compareButtonContainer;

  @NonNull
  public final LinearLayout comparisonSelectionContainer;

  @NonNull
  public final ContainerButton comparisonStartButton;

  @NonNull
  public final ContainerButton disabledCompareButton;

  @NonNull
  public final ContainerButton enabledCompareButton;

  @NonNull
  public final RecyclerView selectedItemList;

  @NonNull
  public final ImageView srpCompareNudgeClose;

  @NonNull
  public final LinearLayout srpCompareNudgeContent;

  @NonNull
  public final FlexboxLayout srpCompareNudgeTitle;

  @NonNull
  public final LinearLayout srpCompareNudgeTitleRow;

  /**
   * Private, so bind is the only way to get an instance, and each field is always a view that was
   * found under rootView.
   */
  private ViewSrpCompareNudgeBinding(@NonNull View rootView, @NonNull View closeTouchArea,
      @NonNull FrameLayout compareButtonContainer,
      @NonNull LinearLayout comparisonSelectionContainer,
      @NonNull ContainerButton comparisonStartButton,
      @NonNull ContainerButton disabledCompareButton,
      @NonNull ContainerButton enabledCompareButton, @NonNull RecyclerView selectedItemList,
      @NonNull ImageView srpCompareNudgeClose, @NonNull LinearLayout srpCompareNudgeContent,
      @NonNull FlexboxLayout srpCompareNudgeTitle,
      @NonNull LinearLayout srpCompareNudgeTitleRow) {
    this.rootView = rootView;
    this.closeTouchArea = closeTouchArea;
    this.compareButtonContainer = compareButtonContainer;
    this.comparisonSelectionContainer = comparisonSelectionContainer;
    this.comparisonStartButton = comparisonStartButton;
    this.disabledCompareButton = disabledCompareButton;
    this.enabledCompareButton = enabledCompareButton;
    this.selectedItemList = selectedItemList;
    this.srpCompareNudgeClose = srpCompareNudgeClose;
    this.srpCompareNudgeContent = srpCompareNudgeContent;
    this.srpCompareNudgeTitle = srpCompareNudgeTitle;
    this.srpCompareNudgeTitleRow = srpCompareNudgeTitleRow;
  }

  /**
   * Returns the view given to bind; after inflate that is the caller's own parent, which may also
   * hold children other than the nudge.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSrpCompareNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind needs the parent as its search root, and the two-argument inflate below attaches only
    // to a non-null root, so a null parent is rejected at once with the argument name as the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated views to parent, so the view it returns is not
    // needed; bind then finds those views by id under parent.
    inflater.inflate(R.layout.view_srp_compare_nudge, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException instead of returning null when a view is missing, so callers never
   * get a partly filled binding.
   */
  @NonNull
  public static ViewSrpCompareNudgeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // holding the id that was not found. The checks run in field order: if close_touch_area and
    // selected_item_list are both absent, only close_touch_area is reported.
    missingId: {
      id = R.id.close_touch_area;
      View closeTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (closeTouchArea == null) {
        break missingId;
      }

      id = R.id.compare_button_container;
      FrameLayout compareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (compareButtonContainer == null) {
        break missingId;
      }

      id = R.id.comparison_selection_container;
      LinearLayout comparisonSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (comparisonSelectionContainer == null) {
        break missingId;
      }

      id = R.id.comparison_start_button;
      ContainerButton comparisonStartButton = ViewBindings.findChildViewById(rootView, id);
      if (comparisonStartButton == null) {
        break missingId;
      }

      id = R.id.disabled_compare_button;
      ContainerButton disabledCompareButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledCompareButton == null) {
        break missingId;
      }

      id = R.id.enabled_compare_button;
      ContainerButton enabledCompareButton = ViewBindings.findChildViewById(rootView, id);
      if (enabledCompareButton == null) {
        break missingId;
      }

      id = R.id.selected_item_list;
      RecyclerView selectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemList == null) {
        break missingId;
      }

      id = R.id.srp_compare_nudge_close;
      ImageView srpCompareNudgeClose = ViewBindings.findChildViewById(rootView, id);
      if (srpCompareNudgeClose == null) {
        break missingId;
      }

      id = R.id.srp_compare_nudge_content;
      LinearLayout srpCompareNudgeContent = ViewBindings.findChildViewById(rootView, id);
      if (srpCompareNudgeContent == null) {
        break missingId;
      }

      id = R.id.srp_compare_nudge_title;
      FlexboxLayout srpCompareNudgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (srpCompareNudgeTitle == null) {
        break missingId;
      }

      id = R.id.srp_compare_nudge_title_row;
      LinearLayout srpCompareNudgeTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (srpCompareNudgeTitleRow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ViewSrpCompareNudgeBinding(rootView, closeTouchArea, compareButtonContainer,
          comparisonSelectionContainer, comparisonStartButton, disabledCompareButton,
          enabledCompareButton, selectedItemList, srpCompareNudgeClose, srpCompareNudgeContent,
          srpCompareNudgeTitle, srpCompareNudgeTitleRow);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
