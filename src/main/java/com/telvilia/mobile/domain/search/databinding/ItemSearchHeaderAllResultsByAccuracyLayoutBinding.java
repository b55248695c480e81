/*
 * Binds a ConstraintLayout header made of a divider, a show-all-results check box and a
 * description text. There is no inflate method, so callers must inflate the layout themselves and
 * pass its root to bind. bind resolves three ids in order and either builds the binding or throws,
 * naming the first missing id. The root must be a ConstraintLayout, because bind casts it before
 * building the binding.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ItemSearchHeaderAllResultsByAccuracyLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type carrying the divider id satisfies the lookup.
   */
  public final View divider;

  public final RdsCheckBoxV2 showAllResultsCheck;

  public final TextView showAllResultsDescriptionText;

  private ItemSearchHeaderAllResultsByAccuracyLayoutBinding(ConstraintLayout rootView,
      View divider, RdsCheckBoxV2 showAllResultsCheck,
      TextView showAllResultsDescriptionText) {
    this.rootView = rootView;
    this.divider = divider;
    this.showAllResultsCheck = showAllResultsCheck;
    this.showAllResultsDescriptionText = showAllResultsDescriptionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is divider, show_all_results_check, then show_all_results_description_text; when
   * several are missing, only the earliest in this order is reported.
   */
  public static ItemSearchHeaderAllResultsByAccuracyLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.show_all_results_check;
      // A view with this id that is not an RdsCheckBoxV2 throws ClassCastException here instead of
      // taking the missing-id path.
      RdsCheckBoxV2 showAllResultsCheck = ViewBindings.findChildViewById(rootView, id);
      if (showAllResultsCheck == null) {
        break missingId;
      }

      id = R.id.show_all_results_description_text;
      TextView showAllResultsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (showAllResultsDescriptionText == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null; a root that is not a ConstraintLayout
      // fails at this cast.
      return new ItemSearchHeaderAllResultsByAccuracyLayoutBinding((ConstraintLayout) rootView,
          divider, showAllResultsCheck, showAllResultsDescriptionText);
    }
    // Resolves the failing numeric id to its resource name, such as one ending in
    // id/show_all_results_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
