/*
 * Wraps a view that is itself a TextView, with no child lookup; rootView and oosText are the same
 * object after the cast.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductUnitGroupOosTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView oosText;

  private ProductUnitGroupOosTextBinding(@NonNull TextView rootView, @NonNull TextView oosText) {
    this.rootView = rootView;
    this.oosText = oosText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupOosTextBinding bind(@NonNull View rootView) {
    // A null root fails here with "rootView"; a root that is not a TextView fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView oosText = (TextView) rootView;

    return new ProductUnitGroupOosTextBinding((TextView) rootView, oosText);
  }
}
