/*
 * One-off actions the view model asks the onboarding screen to carry out.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.viewstate

sealed class OnboardingViewEvent {
    object MoveToGateway : OnboardingViewEvent()
    object ShowNextPage : OnboardingViewEvent()
    object FinishOnboarding : OnboardingViewEvent()
    object ShowOnboardingFinishMessage : OnboardingViewEvent()
}
