/*
 * RxJava error callback for review rating submission that only writes the throwable to the debug
 * log under the HomeViewModel tag.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.functions.Consumer

internal object HomeViewModelSubmitProductReviewRatingErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        L.d("HomeViewModel", "submitProductReviewRating error", error)
    }
}
