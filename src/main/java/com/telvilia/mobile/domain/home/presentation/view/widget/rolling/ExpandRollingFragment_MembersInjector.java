/*
 * Sets the crashlyticsWrapper field of ExpandRollingFragment. injectMembers takes one object from
 * the provider, casts it and passes it to the static setter, which assigns it without a null
 * check.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.rolling;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExpandRollingFragment_MembersInjector implements MembersInjector<ExpandRollingFragment> {
  private Provider crashlyticsWrapperProvider;

  @Override
  public void injectMembers(ExpandRollingFragment instance) {
    // The provider is raw, so a value that is not a CrashlyticsWrapper fails this cast with
    // ClassCastException.
    injectCrashlyticsWrapper(instance, (CrashlyticsWrapper) crashlyticsWrapperProvider.get());
  }

  public static void injectCrashlyticsWrapper(ExpandRollingFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }
}
