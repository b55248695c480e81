/*
 * Implements ViewBinding around one stored root view, which getRoot hands back unchanged without
 * any lookups.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewProductDetailOverallSummaryItemProductBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
