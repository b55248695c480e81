/*
 * Fills the toolTipManager field of an InsuranceRecommendFragment. injectMembers takes a value
 * from the provider and hands it to the static setter, which callers can also use alone.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InsuranceRecommendFragment_MembersInjector implements MembersInjector<InsuranceRecommendFragment> {
  private Provider<ToolTipManagerV2> toolTipManagerProvider;

  public static void injectToolTipManager(InsuranceRecommendFragment instance,
      ToolTipManagerV2 toolTipManager) {
    instance.toolTipManager = toolTipManager;
  }

  @Override
  public void injectMembers(InsuranceRecommendFragment instance) {
    // The provider is asked for a value on every injectMembers call. Whether instances are shared
    // depends on how the provider is bound.
    injectToolTipManager(instance, toolTipManagerProvider.get());
  }
}
