/*
 * Binds a divider and a no-result text inside a LinearLayout header. Callers inflate the layout
 * and hand its root to bind, which finds both children and builds the binding, or throws naming
 * the first id not found.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemSearchHeaderNoResultMessageLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as plain View, so the divider id may sit on any view type.
   */
  public final View divider;

  public final TextView searchNoResultText;

  private ItemSearchHeaderNoResultMessageLayoutBinding(LinearLayout rootView,
      View divider, TextView searchNoResultText) {
    this.rootView = rootView;
    this.divider = divider;
    this.searchNoResultText = searchNoResultText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * divider is checked before search_no_result_text, so if both are missing, the message names
   * divider.
   */
  public static ItemSearchHeaderNoResultMessageLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.search_no_result_text;
      TextView searchNoResultText = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ItemSearchHeaderNoResultMessageLayoutBinding((LinearLayout) rootView, divider,
          searchNoResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
