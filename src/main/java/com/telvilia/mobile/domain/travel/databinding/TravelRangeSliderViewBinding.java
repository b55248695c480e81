/*
 * Binds the range-slider layout, a LinearLayout root with a divider view and a RangeSlider, into
 * two final fields. inflate builds the tree unattached, adds it to the parent only when asked,
 * then calls bind. bind finds the divider and then the slider by id, and throws with the resource
 * name of whichever is absent first.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.design.seekbar.RangeSlider;
import com.telvilia.mobile.domain.travel.R;

public final class TravelRangeSliderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final RangeSlider rangeSlider;

  private TravelRangeSliderViewBinding(@NonNull LinearLayout rootView,
      @NonNull View itemDivider, @NonNull RangeSlider rangeSlider) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.rangeSlider = rangeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelRangeSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the LinearLayout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.travel_range_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelRangeSliderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id still set.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names item_divider rather than
      // range_slider.
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.range_slider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children resolve, so a missing child is
      // reported before a wrong root type.
      return new TravelRangeSliderViewBinding((LinearLayout) rootView, itemDivider, rangeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
