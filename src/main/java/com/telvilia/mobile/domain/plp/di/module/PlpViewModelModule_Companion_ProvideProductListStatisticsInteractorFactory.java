/*
 * Builds the ProductListStatisticsInteractor for a view model from six inputs: the application
 * Context, a referrer store, a view-interactor glue object, the device user, and the device and
 * font-scale info providers. get() fetches each from its provider. The static proxy forwards them
 * to PlpViewModelModule.Companion.provideProductListStatisticsInteractor and passes the result
 * through Preconditions.d. The interactor then feeds the ProductListLogger factory.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.content.Context;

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

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata({
    "com.telvilia.mobile.common.di.qualifier.ScopeQualifier",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideProductListStatisticsInteractorFactory implements Factory<ProductListStatisticsInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  // Bound under ApplicationContext according to the qualifier metadata, so this is the
  // application-wide Context.
  private Provider<Context> contextProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  public static ProductListStatisticsInteractor proxyProvideProductListStatisticsInteractor(
      Context context, ReferrerStore referrerStore, ViewInteractorGlue viewInteractorGlue,
      DeviceUser deviceUser, DeviceInfoProvider deviceInfoProvider,
      FontScaleInfoProvider fontScaleInfoProvider) {
    return Preconditions.d(PlpViewModelModule.Companion.provideProductListStatisticsInteractor(context, referrerStore, viewInteractorGlue, deviceUser, deviceInfoProvider, fontScaleInfoProvider));
  }

  // Context is passed first even though its field is declared third. The order follows the proxy's
  // parameter list, not the field order, and all six types differ, so a mix-up fails to compile.
  @Override
  public ProductListStatisticsInteractor get() {
    return proxyProvideProductListStatisticsInteractor(contextProvider.get(), referrerStoreProvider.get(), viewInteractorGlueProvider.get(), deviceUserProvider.get(), deviceInfoProviderProvider.get(), fontScaleInfoProviderProvider.get());
  }
}
