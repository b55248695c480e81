/*
 * Dagger Factory for ContributionActionStreamImpl; get delegates to newInstance, which constructs
 * a new object with its own MutableLiveData on every call.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
})
public final class ContributionActionStreamImpl_Factory implements Factory<ContributionActionStreamImpl> {
  @Override
  public ContributionActionStreamImpl get() {
    return newInstance();
  }

  public static ContributionActionStreamImpl newInstance() {
    return new ContributionActionStreamImpl();
  }

  // Initialization-on-demand holder: INSTANCE is built only when this class first loads.
  private static final class InstanceHolder {
    static final ContributionActionStreamImpl_Factory INSTANCE = new ContributionActionStreamImpl_Factory();
  }
}
