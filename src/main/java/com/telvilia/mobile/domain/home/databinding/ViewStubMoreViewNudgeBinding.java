package com.telvilia.mobile.domain.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.home.presentation.view.widget.MoreViewNudge;

/**
 * A view binding for {@link com.telvilia.mobile.domain.home.presentation.view.widget.MoreViewNudge} which only binds the nudge's root view.
 */
public final class ViewStubMoreViewNudgeBinding implements ViewBinding {
  private MoreViewNudge rootView;

  /**
   * Narrows ViewBinding's View return type to MoreViewNudge, so callers get the nudge without a
   * cast.
   */
  @Override
  public MoreViewNudge getRoot() {
    return rootView;
  }
}
