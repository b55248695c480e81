/*
 * Binds a countdown timer layout with one required TextView, inflated straight into a caller's
 * parent, which then serves as the binding's root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitCountdownTimerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView timerText;

  private ProductUnitCountdownTimerViewBinding(@NonNull View rootView,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitCountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is only an annotation; without this check a null parent
    // would fail later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_countdown_timer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitCountdownTimerViewBinding bind(@NonNull View rootView) {
    int id = R.id.timer_text;
    TextView timerText = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches only below the root, so a root that itself carries timer_text
    // still counts as missing.
    if (timerText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductUnitCountdownTimerViewBinding((View) rootView, timerText);
  }
}
