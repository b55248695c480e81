/*
 * Registers Hilt bindings at ViewModel scope for the onboarding flow: its data source, URI
 * building, repositories, use cases and logger. The single companion provider builds the
 * new-install checker, giving it the application Context and a lambda that reads the first-launch
 * value from AppInfoSharedPref. The onboarding and back-try-time repositories are
 * @ViewModelScoped, so each ViewModel shares one instance of each. The other bindings add no
 * scope.
 */
package com.telvilia.mobile.domain.intro.module

import android.content.Context

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.domain.startup.onboarding.datasource.NewInstallCheckerImpl
import com.telvilia.mobile.domain.startup.onboarding.datasource.OnboardingRemoteDataSource
import com.telvilia.mobile.domain.startup.onboarding.datasource.OnboardingUriBuilder
import com.telvilia.mobile.domain.startup.onboarding.datasource.OnboardingUriBuilderImpl
import com.telvilia.mobile.domain.startup.onboarding.datasource.OnboardingUriProvider
import com.telvilia.mobile.domain.startup.onboarding.datasource.OnboardingUriProviderImpl
import com.telvilia.mobile.domain.startup.onboarding.domain.CompleteOnboardingUseCase
import com.telvilia.mobile.domain.startup.onboarding.domain.CompleteOnboardingUseCaseImpl
import com.telvilia.mobile.domain.startup.onboarding.domain.GetOnboardingUseCase
import com.telvilia.mobile.domain.startup.onboarding.domain.GetOnboardingUseCaseImpl
import com.telvilia.mobile.domain.startup.onboarding.domain.TryToGoBackPageUseCase
import com.telvilia.mobile.domain.startup.onboarding.domain.TryToGoBackPageUseCaseImpl
import com.telvilia.mobile.domain.startup.onboarding.logger.OnboardingLogger
import com.telvilia.mobile.domain.startup.onboarding.logger.OnboardingLoggerImpl
import com.telvilia.mobile.domain.startup.onboarding.repository.NewInstallChecker
import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingDataSource
import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingRepository
import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingRepositoryImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.BackTryTimeRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.BackTryTimeRepositoryImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.CurrentTimeRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.CurrentTimeRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface OnboardingViewModelModule {

    companion object {

        /**
         * Reads the stored first-launch value anew on every call. No result is cached here.
         */
        private fun getAppInfo(): String = AppInfoSharedPref.getFirstLaunch()

        @Provides
        @ViewModelScoped
        fun createNewInstallChecker(
            @ApplicationContext context: Context
        ): NewInstallChecker {
            // The lambda body runs whenever NewInstallCheckerImpl invokes it, not when this
            // provider runs. The checker therefore sees the preference value current at that
            // moment.
            return NewInstallCheckerImpl(context) { getAppInfo() }
        }
    }

    /**
     * Scoped, so every consumer inside one ViewModel shares a single OnboardingRepositoryImpl.
     */
    @Binds
    @ViewModelScoped
    fun bindOnboardingRepository(
        impl: OnboardingRepositoryImpl
    ): OnboardingRepository

    /**
     * Binds a class without the Impl suffix used elsewhere. Dagger needs only that
     * OnboardingRemoteDataSource is a subtype of OnboardingDataSource and has its own binding.
     */
    @Binds
    fun bindOnboardingRemoteDataSource(
        impl: OnboardingRemoteDataSource
    ): OnboardingDataSource

    @Binds
    fun bindOnboardingUriProvider(
        impl: OnboardingUriProviderImpl
    ): OnboardingUriProvider

    @Binds
    fun bindTryToGoBackPageUseCase(
        impl: TryToGoBackPageUseCaseImpl
    ): TryToGoBackPageUseCase

    @Binds
    fun bindOnboardingUriBuilder(
        impl: OnboardingUriBuilderImpl
    ): OnboardingUriBuilder

    @Binds
    fun bindCurrentTimeRepository(
        impl: CurrentTimeRepositoryImpl
    ): CurrentTimeRepository

    @Binds
    fun bindGetOnboardingUseCase(
        impl: GetOnboardingUseCaseImpl
    ): GetOnboardingUseCase

    /**
     * Scoped, so all consumers within one ViewModel work against the same
     * BackTryTimeRepositoryImpl instance. Without the scope, each injection point would get
     * whatever its unscoped binding produces.
     */
    @Binds

    @ViewModelScoped
    fun bindBackTryTimeRepository(
        impl: BackTryTimeRepositoryImpl
    ): BackTryTimeRepository

    @Binds
    fun bindCompleteOnboardingUseCase(
        impl: CompleteOnboardingUseCaseImpl
    ): CompleteOnboardingUseCase

    @Binds
    fun bindOnboardingLogger(
        impl: OnboardingLoggerImpl
    ): OnboardingLogger
}
