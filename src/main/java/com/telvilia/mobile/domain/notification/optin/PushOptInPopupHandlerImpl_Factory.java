/*
 * Dagger factory that assembles PushOptInPopupHandlerImpl from six injected dependencies, each
 * held as a Provider. get() resolves every provider at call time and passes the results to
 * newInstance, so each get() yields a new handler built from whatever the providers return at that
 * moment. Callers that already hold the dependencies can skip the providers and call newInstance
 * themselves.
 */
package com.telvilia.mobile.domain.notification.optin;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository;
import com.telvilia.mobile.domain.notification.interfaces.module.OptInUserGuideInteractor;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushOptInPopupHandlerImpl_Factory implements Factory<PushOptInPopupHandlerImpl> {
  private Provider<DeviceUser> userProvider;

  private Provider<PushBehavior> behaviorProvider;

  private Provider<ViewInteractorGlue> glueProvider;

  private Provider<OptInUserGuideInteractor> interactorProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<HomeLingoRepository> repositoryProvider;

  public PushOptInPopupHandlerImpl_Factory(Provider<DeviceUser> userProvider,
      Provider<PushBehavior> behaviorProvider, Provider<ViewInteractorGlue> glueProvider,
      Provider<OptInUserGuideInteractor> interactorProvider,
      Provider<CrashlyticsWrapper> wrapperProvider,
      Provider<HomeLingoRepository> repositoryProvider) {
    this.userProvider = userProvider;
    this.behaviorProvider = behaviorProvider;
    this.glueProvider = glueProvider;
    this.interactorProvider = interactorProvider;
    this.wrapperProvider = wrapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PushOptInPopupHandlerImpl get() {
    // Providers are resolved in constructor-parameter order and queried again on every call, so
    // whether the handler shares objects with other consumers is decided by the providers, not by
    // this factory.
    return newInstance(userProvider.get(), behaviorProvider.get(), glueProvider.get(), interactorProvider.get(), wrapperProvider.get(), repositoryProvider.get());
  }

  // Builds the handler from dependencies that are already resolved and passes them straight to the
  // constructor in the same order, with no provider involved.
  public static PushOptInPopupHandlerImpl newInstance(DeviceUser user, PushBehavior behavior,
      ViewInteractorGlue glue, OptInUserGuideInteractor interactor, CrashlyticsWrapper wrapper,
      HomeLingoRepository repository) {
    return new PushOptInPopupHandlerImpl(user, behavior, glue, interactor, wrapper, repository);
  }
}
