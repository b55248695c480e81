/*
 * Exposes an EatsBenefitMessageBoxNudging view as the root of a ViewBinding, and getRoot returns
 * the rootView field exactly as it stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.home.presentation.view.widget.EatsBenefitMessageBoxNudging;

public final class EatsBenefitMessageBoxNudgingBinding implements ViewBinding {
  private EatsBenefitMessageBoxNudging rootView;

  @Override
  @NonNull
  public EatsBenefitMessageBoxNudging getRoot() {
    return rootView;
  }
}
