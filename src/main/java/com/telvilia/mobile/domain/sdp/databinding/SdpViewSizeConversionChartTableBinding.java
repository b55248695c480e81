/*
 * Binds a root LinearLayout and three children found by ID: a fixed SizeConversionChartColumn and
 * two LinearLayouts. Only bind is offered, so the caller supplies an already inflated root. bind
 * finds fixed_column, scroll_content and table_area in that order and throws NullPointerException
 * naming the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.sizeconversion.SizeConversionChartColumn;

public final class SdpViewSizeConversionChartTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeConversionChartColumn fixedColumn;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final LinearLayout tableArea;

  private SdpViewSizeConversionChartTableBinding(@NonNull LinearLayout rootView,
      @NonNull SizeConversionChartColumn fixedColumn, @NonNull LinearLayout scrollContent,
      @NonNull LinearLayout tableArea) {
    this.rootView = rootView;
    this.fixedColumn = fixedColumn;
    this.scrollContent = scrollContent;
    this.tableArea = tableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewSizeConversionChartTableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each lookup that finds nothing breaks out with id naming that child, and the throw after the
    // block reports it. For example, a missing scroll_content reports R.id.scroll_content even if
    // table_area is also missing.
    missingId: {
      id = R.id.fixed_column;
      SizeConversionChartColumn fixedColumn = rootView.findViewById(id);
      if (fixedColumn == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.table_area;
      LinearLayout tableArea = rootView.findViewById(id);
      if (tableArea == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-ID error.
      return new SdpViewSizeConversionChartTableBinding((LinearLayout) rootView, fixedColumn,
          scrollContent, tableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
