/*
 * Dagger factory that builds AIChatRepositoryImpl from seven dependencies: local and remote chat
 * data sources, a Gson provider, a coroutine dispatcher, a crash reporting wrapper, a relative
 * time provider and the member service. The generated component passes one Provider per dependency
 * to the constructor. get() resolves all of them and hands them to newInstance. The qualifier
 * metadata records that the dispatcher is bound under the IODispatcher qualifier.
 */
package com.telvilia.mobile.common.data.repository.aichat;

import com.telvilia.mobile.common.data.datasource.aichat.AIChatRemoteDataSource;
import com.telvilia.mobile.common.data.datasource.aichat.AiChatLocalDataSource;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;
import com.telvilia.mobile.platform.member.service.MemberService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope metadata means the binding is unscoped, so Dagger calls get() for each request and
 * get() always constructs a new repository.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AIChatRepositoryImpl_Factory implements Factory<AIChatRepositoryImpl> {
  private final Provider<AiChatLocalDataSource> localDataSourceProvider;

  private final Provider<AIChatRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CommonGsonProvider> gsonProviderProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<RelativeTimeProvider> relativeTimeProviderProvider;

  private final Provider<MemberService> memberServiceProvider;

  public AIChatRepositoryImpl_Factory(Provider<AiChatLocalDataSource> localDataSourceProvider,
      Provider<AIChatRemoteDataSource> remoteDataSourceProvider,
      Provider<CommonGsonProvider> gsonProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<RelativeTimeProvider> relativeTimeProviderProvider,
      Provider<MemberService> memberServiceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.gsonProviderProvider = gsonProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.relativeTimeProviderProvider = relativeTimeProviderProvider;
    this.memberServiceProvider = memberServiceProvider;
  }

  @Override
  public AIChatRepositoryImpl get() {
    // Every provider is queried on each call, so any dependency that is itself unscoped is also
    // created anew for each repository.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), gsonProviderProvider.get(), dispatcherProvider.get(), crashlyticsWrapperProvider.get(), relativeTimeProviderProvider.get(), memberServiceProvider.get());
  }

  // Static entry point that bypasses the providers and needs all seven dependencies passed in
  // directly.
  public static AIChatRepositoryImpl newInstance(AiChatLocalDataSource localDataSource,
      AIChatRemoteDataSource remoteDataSource, CommonGsonProvider gsonProvider,
      CoroutineDispatcher dispatcher, CrashlyticsWrapper crashlyticsWrapper,
      RelativeTimeProvider relativeTimeProvider, MemberService memberService) {
    return new AIChatRepositoryImpl(localDataSource, remoteDataSource, gsonProvider, dispatcher, crashlyticsWrapper, relativeTimeProvider, memberService);
  }
}
