/*
 * View binding for the input display layout, exposing its LinearLayout root and a nested
 * LinearLayout frame. Only bind is offered, so callers inflate the layout themselves.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.rocketpay.R;

public final class RocketpayLayoutInputDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inputDisplayFrame;

  private RocketpayLayoutInputDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inputDisplayFrame) {
    this.rootView = rootView;
    this.inputDisplayFrame = inputDisplayFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketpayLayoutInputDisplayBinding bind(@NonNull View rootView) {
    // A missing frame is reported by its resource name in a NullPointerException. The root must
    // also be a LinearLayout for the cast at the end.
    int id = R.id.input_display_frame;
    LinearLayout inputDisplayFrame = rootView.findViewById(id);
    if (inputDisplayFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RocketpayLayoutInputDisplayBinding((LinearLayout) rootView, inputDisplayFrame);
  }
}
