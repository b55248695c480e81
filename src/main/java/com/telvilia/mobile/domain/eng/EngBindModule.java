/*
 * Hilt module that maps each engineering-mode interface to the implementation injected across the
 * singleton component. Each @Binds method only declares the mapping, so every implementation named
 * here must itself be constructible by Dagger; the generated factories for these classes supply
 * the instances. Code that Hilt does not inject reaches the same bindings through EngEntryPoint.
 */
package com.telvilia.mobile.domain.eng;

import com.telvilia.mobile.domain.eng.common.EngInfoProvider;
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker;
import com.telvilia.mobile.domain.eng.common.EngModeSwitch;
import com.telvilia.mobile.domain.eng.common.EngNetworkValidator;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.eng.deeplink.EngModeMenuRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.eng.internal.EngSharedPrefImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface EngBindModule {
    /**
     * ReleaseEngInfoProvider always returns null from getUserInfo, so every EngInfoProvider
     * injected from this component yields no UserInfo.
     */
    @Binds
    @NotNull
    EngInfoProvider bindEngInfoProvider(@NotNull final ReleaseEngInfoProvider releaseEngInfoProviderImpl);

    @Binds
    @NotNull
    EngNetworkValidator bindEngNetworkValidator(@NotNull final EngNetworkValidatorImpl engNetworkValidatorImpl);

    /**
     * This binding resolves the Provider<EngSharedPref> that EngModeOnOffCheckerImpl's factory and
     * members injector use to fill its field.
     */
    @Binds
    @NotNull
    EngSharedPref bindEngSharedPref(@NotNull final EngSharedPrefImpl engSharedPrefImpl);

    @Binds
    @NotNull
    EngModeOnOffChecker bindEngModeOnOffChecker(@NotNull final EngModeOnOffCheckerImpl engModeOnOffCheckerImpl);

    @Binds
    @NotNull
    EngModeMenuRemoteIntentBuilder bindEngModeMenuRemoteIntentBuilder(
            @NotNull final EngModeMenuRemoteIntentBuilderImpl engModeMenuRemoteIntentBuilderImpl);

    @Binds
    @NotNull
    EngModeSwitch bindEngModeSwitch(@NotNull final EngModeSwitchImpl engModeSwitchImpl);
}
