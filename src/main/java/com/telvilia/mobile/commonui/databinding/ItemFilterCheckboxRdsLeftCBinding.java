/*
 * Binds a LinearLayout row holding a CheckBox and an inner LinearLayout. inflate builds
 * item_filter_checkbox_rds_left_c and passes the root to bind, which finds both children by id and
 * throws an exception naming the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.CheckBox;

public final class ItemFilterCheckboxRdsLeftCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The field is named checkbox, but bind looks it up under the checkbox_service id.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout layoutLeft;

  private ItemFilterCheckboxRdsLeftCBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout layoutLeft) {
    this.root = rootView;
    this.checkbox = checkbox;
    this.layoutLeft = layoutLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterCheckboxRdsLeftCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching and calls a method
    // on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_checkbox_rds_left_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCheckboxRdsLeftCBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.checkbox_service;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException rather than the missing-view NullPointerException.
      return new ItemFilterCheckboxRdsLeftCBinding((LinearLayout) rootView, checkbox, layoutLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
