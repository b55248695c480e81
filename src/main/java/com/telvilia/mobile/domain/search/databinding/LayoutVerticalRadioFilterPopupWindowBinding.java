/*
 * Wraps a view tree whose root is a ConstraintLayout and holds typed references to six of its
 * descendants: two plain Views, a FlexboxLayout, a RelativeLayout, a MaxHeightRecyclerView and a
 * TextButton. Both inflate overloads end in bind, and bind can also be called on a view the caller
 * already has. bind looks each child up once, and the final fields never change afterward.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.platform.member.widget.MaxHeightRecyclerView;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutVerticalRadioFilterPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FlexboxLayout bottomFilterFoot;

  @NonNull
  public final View gradient;

  @NonNull
  public final RelativeLayout layoutGradient;

  @NonNull
  public final MaxHeightRecyclerView radioListRecyclerView;

  @NonNull
  public final TextButton resetButton;

  private LayoutVerticalRadioFilterPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull FlexboxLayout bottomFilterFoot,
      @NonNull View gradient, @NonNull RelativeLayout layoutGradient,
      @NonNull MaxHeightRecyclerView radioListRecyclerView, @NonNull TextButton resetButton) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomFilterFoot = bottomFilterFoot;
    this.gradient = gradient;
    this.layoutGradient = layoutGradient;
    this.radioListRecyclerView = radioListRecyclerView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalRadioFilterPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root's XML layout params are not applied and the
    // root is not attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalRadioFilterPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching is done only by the addView below; a
    // non-null parent still supplies the root's layout params. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_vertical_radio_filter_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalRadioFilterPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first required view not found, in the order listed here.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_filter_foot;
      FlexboxLayout bottomFilterFoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilterFoot == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.layout_gradient;
      RelativeLayout layoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradient == null) {
        break missingId;
      }

      id = R.id.radio_list_recycler_view;
      MaxHeightRecyclerView radioListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (radioListRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // all six children exist.
      return new LayoutVerticalRadioFilterPopupWindowBinding((ConstraintLayout) rootView,
          bottomDivider, bottomFilterFoot, gradient, layoutGradient, radioListRecyclerView,
          resetButton);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing reset button
    // is reported by its package-qualified reset_button entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
