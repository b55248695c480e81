/*
 * Runs the intro startup sequence once a view is bound. Inside one coroutine it sends queued logs,
 * resolves the market, refreshes entrance data from local storage, and then checks the language.
 * If the language changed, the app restarts; otherwise the user preferences are logged and the
 * core intro is shown. The presenter's main dispatcher comes from a fallback provider chosen by an
 * A/B test flag, and its diagnostics are forwarded to the intro logger as soon as they are
 * collected. The crash reporter is built lazily, only when a missing market must be reported.
 */
package com.telvilia.mobile.domain.startup.region.presenter

import android.content.Context

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.startup.region.domain.SelectLanguageUseCase
import com.telvilia.mobile.domain.startup.region.domain.SelectMarketUseCase
import com.telvilia.mobile.domain.startup.region.i18n.DefaultRegionSelector
import com.telvilia.mobile.domain.startup.region.view.IntroView
import com.telvilia.mobile.foundation.arch.legacy.CoMvpBasePresenter
import com.telvilia.mobile.foundation.arch.legacy.MainDispatcherDiagnostics
import com.telvilia.mobile.foundation.arch.legacy.MainDispatcherFallbackListener
import com.telvilia.mobile.foundation.arch.legacy.MainDispatcherProvider

import kotlinx.coroutines.launch

class IntroPresenter(
    private val regionSelector: DefaultRegionSelector,
    private val entranceService: EntranceService,
    private val crashlyticsProvider: () -> CrashlyticsWrapper,
    private val introLogger: IntroLogger,
    private val selectMarketUseCase: SelectMarketUseCase,
    private val selectLanguageUseCaseProvider: DisparityComponentProvider,
    private val isDebug: () -> Boolean,
    context: Context,
) : CoMvpBasePresenter<IntroView>(
    MainDispatcherProvider.createFallbackProvider(
        CommonABTestMap.dispatcherAbTest(),
        context,
        object : MainDispatcherFallbackListener {
            /**
             * Diagnostics go straight to the logger, which sends them immediately rather than
             * queueing them.
             */
            override fun onDiagnosticsCollected(diagnostics: MainDispatcherDiagnostics) {
                introLogger.logFallbackDispatcherUsed(diagnostics)
            }
        }
    )
) {

    // The provider is invoked at most once, and only if the MarketNotFound branch is reached.
    private val crashlyticsLazy = lazy { createCrashlyticsWrapper() }
    private fun createCrashlyticsWrapper(): CrashlyticsWrapper {
        return crashlyticsProvider.invoke()
    }
    private fun crashlytics(): CrashlyticsWrapper {
        return crashlyticsLazy.value
    }

    override fun bindView(view: IntroView) {
        super.bindView(view)
        // All steps run in order within a single coroutine. A later step starts only after the
        // previous suspend call returns.
        launch {
            // Runs first, so logs queued before binding are sent ahead of the market and language
            // work.
            introLogger.sendPendingLogs()

            when (selectMarketUseCase.selectMarket()) {
                is SelectMarketUseCase.SelectMarketResponse.MarketChanged,
                SelectMarketUseCase.SelectMarketResponse.MarketNotChanged -> {
                    // do nothing
                }
                is SelectMarketUseCase.SelectMarketResponse.MarketNotFound -> {
                    // A missing or invalid market is reported to the crash reporter as a non-fatal
                    // error.
                    val exception = IllegalStateException("Any Region is not set or it is invalid!!")
                    crashlytics().logException(exception)

                    // Debug builds rethrow, which ends the coroutine before the entrance update.
                    // Other builds carry on as if a market had been found.
                    if (isDebug()) {
                        throw exception
                    }
                }
            }

            // Runs for every market outcome except the debug rethrow.
            entranceService.updateFromLocal()

            // The use case is looked up by its class key and cast. If the provider returns another
            // type, the cast throws.
            when ((selectLanguageUseCaseProvider[SelectLanguageUseCase::class.java] as SelectLanguageUseCase).selectLanguage()) {
                is SelectLanguageUseCase.SelectLanguageResponse.LanguageChanged -> {
                    // The restart path sends no user-preferences log and does not show the core
                    // intro.
                    this@IntroPresenter.view.restartApp()
                }
                is SelectLanguageUseCase.SelectLanguageResponse.LanguageNotChanged -> {
                    // Preferences are sent only when the language is unchanged, just before the
                    // core intro is shown.
                    introLogger.sendIntroUserPreferences(regionSelector.getSystemTimeZoneString(), regionSelector.getSystemLocaleString())
                    this@IntroPresenter.view.showCoreAppIntro()
                }
            }
        }
    }

    companion object
}
