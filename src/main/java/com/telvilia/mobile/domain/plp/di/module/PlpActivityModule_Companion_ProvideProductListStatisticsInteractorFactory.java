/*
 * Supplies the activity-scoped ProductListStatisticsInteractor. get resolves six inputs: the
 * Activity, ReferrerStore, ViewInteractorGlue, DeviceUser, DeviceInfoProvider and
 * FontScaleInfoProvider. The static method passes them in that order to
 * PlpActivityModule.Companion.provideProductListStatisticsInteractor and returns its result
 * through Preconditions.d. The interactor is one of the ProductListLogger factory's inputs, so
 * these referrer, user, device and font-scale values feed product list logging by way of it.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListStatisticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideProductListStatisticsInteractorFactory implements Factory<ProductListStatisticsInteractor> {
  private Provider<Activity> activityProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public ProductListStatisticsInteractor get() {
    // Every provider is read on each call, and the arguments follow the static method's parameter
    // order.
    return provideProductListStatisticsInteractor(activityProvider.get(), referrerStoreProvider.get(), viewInteractorGlueProvider.get(), deviceUserProvider.get(), deviceInfoProviderProvider.get(), fontScaleInfoProviderProvider.get());
  }

  /**
   * Public and static, so a caller holding all six values can build the interactor directly.
   */
  public static ProductListStatisticsInteractor provideProductListStatisticsInteractor(
      Activity activity, ReferrerStore referrerStore, ViewInteractorGlue viewInteractorGlue,
      DeviceUser deviceUser, DeviceInfoProvider deviceInfoProvider,
      FontScaleInfoProvider fontScaleInfoProvider) {
    return Preconditions.d(PlpActivityModule.Companion.provideProductListStatisticsInteractor(activity, referrerStore, viewInteractorGlue, deviceUser, deviceInfoProvider, fontScaleInfoProvider));
  }
}
