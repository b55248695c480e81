/*
 * Binds the image, message and reset-filter button of a no-result header whose root is a
 * LinearLayout. Callers inflate the layout themselves and pass the root to bind, which finds the
 * three children by id. bind returns a complete binding only when all three are found and
 * otherwise throws with the first missing id's name.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemSearchHeaderNoResultGeneralLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView noResultImage;

  public final TextView noResultMessage;

  /**
   * A plain android.widget.Button; the Rlux variant binds the same id as a ButtonComponentView
   * instead.
   */
  public final Button resetFilterButton;

  private ItemSearchHeaderNoResultGeneralLayoutBinding(LinearLayout rootView,
      ImageView noResultImage, TextView noResultMessage,
      Button resetFilterButton) {
    this.rootView = rootView;
    this.noResultImage = noResultImage;
    this.noResultMessage = noResultMessage;
    this.resetFilterButton = resetFilterButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks no_result_image, then no_result_message, then reset_filter_button. The id variable
   * tracks the current step, so a break reports the right name.
   */
  public static ItemSearchHeaderNoResultGeneralLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.no_result_image;
      ImageView noResultImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultImage == null) {
        break missingId;
      }

      id = R.id.no_result_message;
      TextView noResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (noResultMessage == null) {
        break missingId;
      }

      id = R.id.reset_filter_button;
      Button resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      // Casting requires the bound root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemSearchHeaderNoResultGeneralLayoutBinding((LinearLayout) rootView, noResultImage,
          noResultMessage, resetFilterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
