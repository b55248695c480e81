/*
 * Binds two interfaces to their implementations in ActivityRetainedComponent:
 * SdpLandingApiPrefetchAgent to SdpLandingApiPrefetchAgentImpl, and StatusProvider to
 * StatusProviderImpl. Both bindings are @ActivityRetainedScoped, so one instance of each is shared
 * within an activity's retained component and survives configuration changes.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider;
import com.telvilia.mobile.domain.sdp.data.repository.StatusProviderImpl;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgentImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(value=ActivityRetainedComponent.class)
public interface ProductDetailActivityRetainedModule {
  @Binds
  @ActivityRetainedScoped
  @NotNull
  SdpLandingApiPrefetchAgent bindSdpLandingApiPrefetchAgent(
      @NotNull SdpLandingApiPrefetchAgentImpl repositoryImpl);

  /**
   * Dagger keys this binding on the return type StatusProvider, not on the method name.
   */
  @Binds
  @ActivityRetainedScoped
  @NotNull
  StatusProvider bindStatusRepository(@NotNull StatusProviderImpl repositoryImpl);
}
