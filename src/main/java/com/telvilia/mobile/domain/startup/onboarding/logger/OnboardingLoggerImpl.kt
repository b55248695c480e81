/*
 * Forwards an onboarding page's click and impression logging data to the log sender; when the
 * matching logging value is null, nothing is sent.
 */
package com.telvilia.mobile.domain.startup.onboarding.logger

import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingPage
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.IntroLogSender

class OnboardingLoggerImpl(private val logSender: IntroLogSender) : OnboardingLogger {

    override fun logButtonClick(page: OnboardingPage) {
        val logging = page.clickLogging
        logging?.let {
            logSender.sendClickLogWithLoggingVO(it)
        }
    }

    /**
     * Impression logging is read separately from click logging, so a page may send one without the
     * other.
     */
    override fun logPageImpression(page: OnboardingPage) {
        val logging = page.impressionLogging
        logging?.let {
            logSender.sendImpressionLogWithLoggingVO(it)
        }
    }
}
