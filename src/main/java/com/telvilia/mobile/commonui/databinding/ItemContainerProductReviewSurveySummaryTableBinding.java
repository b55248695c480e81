/*
 * Returns a TableLayout field from getRoot as the binding root; it declares no child-view fields
 * and no inflate or bind methods.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemContainerProductReviewSurveySummaryTableBinding implements ViewBinding {
  @NonNull
  private TableLayout rootView;

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }
}
