/*
 * Error handler for loading splash screen data that silently drops every throwable.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object LoadSplashScreenDataErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // NOP
    }
}
