/*
 * Binds R.layout.sdp_fragment_size_conversion_chart. inflate builds the RelativeLayout root,
 * optionally attaches it, and passes it to bind. bind finds footer, guide_image and header, then
 * hands the table view to SdpViewSizeConversionChartTableBinding.bind. The result holds that
 * nested binding rather than the table view itself.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class SdpFragmentSizeConversionChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final HeaderUnit header;

  /**
   * Nested binding built from the view with id table, not that view itself.
   */
  @NonNull
  public final SdpViewSizeConversionChartTableBinding table;

  private SdpFragmentSizeConversionChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout footer, @NonNull ImageView guideImage, @NonNull HeaderUnit header,
      @NonNull SdpViewSizeConversionChartTableBinding table) {
    this.rootView = rootView;
    this.footer = footer;
    this.guideImage = guideImage;
    this.header = header;
    this.table = table;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpFragmentSizeConversionChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_fragment_size_conversion_chart, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpFragmentSizeConversionChartBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a miss can report it.
    int id;
    missingId: {
      id = R.id.footer;
      LinearLayout footer = (LinearLayout) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = (ImageView) rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = (HeaderUnit) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.table;
      // Found as a plain View because the typed lookups for its contents happen in the nested
      // bind.
      View table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }
      // Called only after table is found; whatever the nested bind throws is not caught here and
      // does not go through this method's missing-id message.
      SdpViewSizeConversionChartTableBinding binding_table = SdpViewSizeConversionChartTableBinding.bind(table);

      // The root is cast to RelativeLayout last, once all four lookups have passed.
      return new SdpFragmentSizeConversionChartBinding((RelativeLayout) rootView, footer, guideImage,
          header, binding_table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
