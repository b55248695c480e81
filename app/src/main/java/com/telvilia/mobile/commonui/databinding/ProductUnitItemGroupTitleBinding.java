/*
 * Binds a group-title row whose root view is itself a LinearLayout holding one TextView. The
 * caller passes in an already inflated view, and bind looks up the text child by id. The returned
 * holder exposes the root both through getRoot and as titleLayout.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitItemGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ProductUnitItemGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitItemGroupTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root doubles as titleLayout, so both fields hold the same object. The cast throws
      // ClassCastException if the root is not a LinearLayout, and that happens before any child is
      // searched.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.item_group_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProductUnitItemGroupTitleBinding((LinearLayout) rootView, titleLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
