/*
 * Binds the two text views of the sdp_view_size_conversion_chart_selected_item layout. inflate
 * attaches the layout to a required parent and binds against that parent, so getRoot returns the
 * caller's ViewGroup. bind finds selected_description, then size_value, by ID and throws
 * NullPointerException naming whichever is missing first.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

import java.util.Objects;

public final class SdpViewSizeConversionChartSelectedItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectedDescription;

  @NonNull
  public final TextView sizeValue;

  private SdpViewSizeConversionChartSelectedItemBinding(@NonNull View rootView,
      @NonNull TextView selectedDescription, @NonNull TextView sizeValue) {
    this.rootView = rootView;
    this.selectedDescription = selectedDescription;
    this.sizeValue = sizeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewSizeConversionChartSelectedItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the layout is attached into it and bind
    // searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sdp_view_size_conversion_chart_selected_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SdpViewSizeConversionChartSelectedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // If both IDs are absent, only selected_description is reported, because the block breaks on
    // the first failure.
    missingId: {
      id = R.id.selected_description;
      TextView selectedDescription = rootView.findViewById(id);
      if (selectedDescription == null) {
        break missingId;
      }

      id = R.id.size_value;
      TextView sizeValue = rootView.findViewById(id);
      if (sizeValue == null) {
        break missingId;
      }

      // rootView is stored uncast, so a root of any View type is accepted.
      return new SdpViewSizeConversionChartSelectedItemBinding(rootView, selectedDescription,
          sizeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
