/*
 * Declares the contract for producing the referrer and app execute type passed to the splash
 * screen.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view

interface SplashIntentParameterBuilder {
    fun build(): SplashIntentParameter

    data class SplashIntentParameter(
        val referrer: String,
        val appExecuteType: String
    )
}
