/*
 * Dagger factory for the service-selection activity view model, which takes no dependencies. get()
 * delegates to the static newInstance(), so every call builds a new view model and none is shared.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceSelectionActivityViewModel_Factory implements Factory<ServiceSelectionActivityViewModel> {
  @Override
  public ServiceSelectionActivityViewModel get() {
    return newInstance();
  }

  public static ServiceSelectionActivityViewModel newInstance() {
    return new ServiceSelectionActivityViewModel();
  }

  private static final class InstanceHolder {
    static final ServiceSelectionActivityViewModel_Factory INSTANCE = new ServiceSelectionActivityViewModel_Factory();
  }
}
