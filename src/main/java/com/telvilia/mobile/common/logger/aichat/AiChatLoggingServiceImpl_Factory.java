/*
 * Dagger factory that builds AiChatLoggingServiceImpl from four providers: the AI chat repository,
 * a relative time source, a coroutine dispatcher and a Crashlytics wrapper.
 */
package com.telvilia.mobile.common.logger.aichat;

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IODispatcher qualifier that Dagger applies to one of the injected dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AiChatLoggingServiceImpl_Factory implements Factory<AiChatLoggingServiceImpl> {
  private Provider<AIChatRepository> repositoryProvider;

  private Provider<RelativeTimeProvider> relativeTimeProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public AiChatLoggingServiceImpl get() {
    // Calls each provider on every get, in the order repository, time, dispatcher and wrapper,
    // then builds a new service, and whether those values are shared depends on how each one is
    // bound.
    return newInstance(repositoryProvider.get(), relativeTimeProvider.get(), dispatcherProvider.get(), wrapperProvider.get());
  }

  public static AiChatLoggingServiceImpl newInstance(AIChatRepository repository,
      RelativeTimeProvider relativeTimeProvider, CoroutineDispatcher dispatcher,
      CrashlyticsWrapper wrapper) {
    return new AiChatLoggingServiceImpl(repository, relativeTimeProvider, dispatcher, wrapper);
  }
}
