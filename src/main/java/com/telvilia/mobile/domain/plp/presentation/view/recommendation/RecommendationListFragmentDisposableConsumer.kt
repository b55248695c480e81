/*
 * Rx error consumer that takes any Throwable and does nothing with it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import io.reactivex.rxjava3.functions.Consumer

internal object RecommendationListFragmentDisposableConsumer : Consumer<Throwable> {
    /**
     * accept hands off to handleError, whose body is empty.
     */
    override fun accept(throwable: Throwable) = handleError(throwable)
    private fun handleError(throwable: Throwable) {
        // Silent
    }
}
