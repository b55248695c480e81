/*
 * Supplies the product list loading use case for the alternative page from the hosting activity,
 * the device user and a network client, and leaves construction to the module's companion method.
 * The activity-scope metadata ties one instance to each activity component.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.ProductListLoadUseCase;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class AlternativePageActivityModule_Companion_ProvidesProductListLoadUseCaseFactory implements Factory<ProductListLoadUseCase> {
  /**
   * The hosting Activity is a dependency, so this binding can only be satisfied inside an
   * activity-level component and not in the singleton component.
   */
  private Provider<Activity> activityProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ProductListLoadUseCase get() {
    // Arguments go in the order of the static method's parameters: activity, user, network.
    return provideProductListLoadUseCase(activityProvider.get(), userProvider.get(), networkProvider.get());
  }

  public static ProductListLoadUseCase provideProductListLoadUseCase(Activity activity,
      DeviceUser user, CoupangNetwork network) {
    return Preconditions.d(AlternativePageActivityModule.Companion.providesProductListLoadUseCase(activity, user, network));
  }
}
