/*
 * Defines the closed set of one-shot commands that the single sign-on page reacts to: close,
 * redirect, terms, login, account alerts and redirect checks. Every event that carries a redirect
 * target defaults selfCloseAfterRedirect to true.
 */
package com.telvilia.mobile.auth.presenter

sealed class SingleSignOnPageEvent {
    data object Close : SingleSignOnPageEvent()
    data class Redirect(
        val redirectUri: String,
        val selfCloseAfterRedirect: Boolean = true
    ) : SingleSignOnPageEvent()

    data class RequestTermsAgreement(val applicationName: String) : SingleSignOnPageEvent()
    data object LaunchLogin : SingleSignOnPageEvent()
    data class AlertInvalidAccount(val applicationName: String) : SingleSignOnPageEvent()
    data class ShowCrossLoginPrompt(
        val message: String?,
        val redirectUri: String,
        val selfCloseAfterRedirect: Boolean = true
    ) : SingleSignOnPageEvent()

    /**
     * OAuthSsoHubViewModel emits this event for both authorization-code redirects and error-status
     * redirects, instead of emitting Redirect directly.
     */
    data class CheckRedirectUrlValidness(
        val redirectUri: String,
        val selfCloseAfterRedirect: Boolean = true
    ) : SingleSignOnPageEvent()

    data class ShowInvalidRedirectUrlPrompt(val redirectUri: String) : SingleSignOnPageEvent()
}
