/*
 * Exposes an RDSDropDownSortNavigatorV2 as the root of this binding, typed so callers reach the
 * navigator through getRoot without casting.
 */
package com.telvilia.mobile.domain.plp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.presentation.view.widget.RDSDropDownSortNavigatorV2;

public final class PlpViewRdsDropdownBinding implements ViewBinding {
  @NonNull
  private RDSDropDownSortNavigatorV2 rootView;

  @Override
  @NonNull
  public RDSDropDownSortNavigatorV2 getRoot() {
    return rootView;
  }
}
