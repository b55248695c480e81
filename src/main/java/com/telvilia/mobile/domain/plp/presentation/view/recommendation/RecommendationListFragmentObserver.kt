/*
 * Turns a Kotlin function into a LiveData Observer that passes each value on to it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import androidx.lifecycle.Observer

internal class RecommendationListFragmentObserver<T>(private val function: Function1<T, Unit>) : Observer<T> {
    override fun onChanged(t: T) = function.invoke(t)
}
