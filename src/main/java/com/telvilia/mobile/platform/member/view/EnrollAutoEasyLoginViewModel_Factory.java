/*
 * Dagger factory that builds EnrollAutoEasyLoginViewModel from five providers. The constructor
 * only stores the providers and resolves nothing. get() pulls one value from each provider in
 * constructor order and passes them to newInstance. newInstance is the single place that calls the
 * ViewModel constructor, so code that already holds the values can call it directly.
 */
package com.telvilia.mobile.platform.member.view;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollAutoEasyLoginViewModel_Factory implements Factory<EnrollAutoEasyLoginViewModel> {
    private final Provider<SavedStateHandle> handleProvider;

    private final Provider<UpdateAutoLoginTargetUseCase> useCaseProvider;

    private final Provider<MemberInfoCache> cacheProvider;

    private final Provider<RegionBehaviorProvider> regionProvider;

    private final Provider<EasyLoginLogger> loggerProvider;

    public EnrollAutoEasyLoginViewModel_Factory(Provider<SavedStateHandle> handleProvider,
            Provider<UpdateAutoLoginTargetUseCase> useCaseProvider,
            Provider<MemberInfoCache> cacheProvider, Provider<RegionBehaviorProvider> regionProvider,
            Provider<EasyLoginLogger> loggerProvider) {
        this.handleProvider = handleProvider;
        this.useCaseProvider = useCaseProvider;
        this.cacheProvider = cacheProvider;
        this.regionProvider = regionProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public EnrollAutoEasyLoginViewModel get() {
        // Each call asks every provider again and builds a new ViewModel. Whether the dependencies
        // are shared between ViewModels depends on each provider's own scoping, not on this
        // factory.
        return newInstance(handleProvider.get(), useCaseProvider.get(), cacheProvider.get(), regionProvider.get(), loggerProvider.get());
    }

    /**
     * The argument order must match the ViewModel constructor: handle, use case, cache, region,
     * logger.
     */
    public static EnrollAutoEasyLoginViewModel newInstance(SavedStateHandle handle,
            UpdateAutoLoginTargetUseCase useCase, MemberInfoCache cache,
            RegionBehaviorProvider region, EasyLoginLogger logger) {
        return new EnrollAutoEasyLoginViewModel(handle, useCase, cache, region, logger);
    }
}
