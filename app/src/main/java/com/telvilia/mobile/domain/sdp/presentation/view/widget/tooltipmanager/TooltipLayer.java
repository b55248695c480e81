/*
 * Describes a tooltip host layer as a nullable root view group plus nullable layout parameters for
 * placing tooltips in it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface TooltipLayer {
  @Nullable
  ViewGroup getRootView();

  @Nullable
  ViewGroup.LayoutParams getLayerParameter();
}
