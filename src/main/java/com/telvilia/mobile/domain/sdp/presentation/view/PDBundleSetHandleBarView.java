/*
 * View contract for an MVP presenter driving a bundle-set handle bar: it can close the bar, or
 * redraw it from two non-null value objects plus two int values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface PDBundleSetHandleBarView extends MvpView
{
  public abstract void close();

  public abstract void updateHandleBarContent(@NotNull BundleSetHandleBarInfoVO handleBarInfo, @NotNull BundleSetHandleBarVO handleBar, int primaryValue, int secondaryValue);
}
