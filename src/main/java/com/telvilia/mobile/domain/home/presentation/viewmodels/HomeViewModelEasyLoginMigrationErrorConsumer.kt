/*
 * Swallows every throwable from the easy login migration stream, so none is logged or reported.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object HomeViewModelEasyLoginMigrationErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
