/*
 * Supplies language-selection bindings inside FragmentComponent, so each fragment gets its own
 * instances. The full use case puts an automatic and a manual language selector into
 * SelectLanguageUseCaseImpl, together with the application and default language providers. A
 * DisparityComponentProvider over SelectLanguageUseCase is bound for class-keyed lookup, and a
 * dependency-free dummy use case is provided as well.
 */
package com.telvilia.mobile.di

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProviderImpl
import com.telvilia.mobile.common.i18n.locale.SystemLocaleProviderImpl
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider
import com.telvilia.mobile.domain.startup.region.domain.DummySelectLanguageUseCaseImpl
import com.telvilia.mobile.domain.startup.region.domain.SelectLanguageUseCase
import com.telvilia.mobile.domain.startup.region.domain.SelectLanguageUseCaseImpl
import com.telvilia.mobile.domain.startup.region.i18n.AutoLanguageSelector
import com.telvilia.mobile.domain.startup.region.i18n.LanguageSelector
import com.telvilia.mobile.domain.startup.region.i18n.ManualLanguageSelector
import com.telvilia.mobile.domain.startup.region.view.LanguageSelectionViewImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
interface DisparityFragmentModule {
    /**
     * This binding lives only in the fragment component, so singleton-scoped code cannot inject
     * this provider.
     */
    @Binds
    fun bindSelectLanguageUseCaseProvider(impl: DisparityComponentProviderImpl<SelectLanguageUseCase>): DisparityComponentProvider<SelectLanguageUseCase>

    companion object {

        @Provides
        @FragmentScoped
        fun provideDummySelectLanguageUseCase(
        ): SelectLanguageUseCase {
            // The dummy needs no dependencies, and @FragmentScoped gives one instance per
            // fragment.
            return DummySelectLanguageUseCaseImpl()
        }

        // Must stay fragment-scoped. The manual selector's LanguageSelectionViewImpl wraps the
        // injecting Fragment, which Hilt supplies only inside FragmentComponent. A longer-lived
        // scope would hold that fragment after it is destroyed. The system locale and language
        // providers are created here for each use case instead of being injected.
        @Provides
        @FragmentScoped
        fun provideSelectLanguageUseCase(
            fragment: Fragment,
            introLogger: IntroLogger,
            i18nBehavior: I18nBehavior,
            applicationLanguageProvider: ApplicationLanguageProvider,
            defaultLanguageProvider: DefaultLanguageProvider,
        ): SelectLanguageUseCase {
            // The automatic selector is tried before the manual one
            return SelectLanguageUseCaseImpl(
                i18nBehavior,
                listOf<LanguageSelector>(
                    AutoLanguageSelector(
                        i18nBehavior,
                        SystemLanguageProviderImpl(
                            SystemLocaleProviderImpl(),
                        ),
                    ),
                    ManualLanguageSelector(
                        LanguageSelectionViewImpl(fragment),
                        introLogger,
                        i18nBehavior,
                    ),
                ),
                applicationLanguageProvider,
                defaultLanguageProvider,
            )
        }
    }
}
