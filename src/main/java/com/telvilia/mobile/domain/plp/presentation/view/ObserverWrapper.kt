/*
 * LiveData Observer that passes each changed value, null included, to the wrapped function.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.lifecycle.Observer

internal class ObserverWrapper<T>(
    private val function: (T?) -> Unit
) : Observer<T> {
    override fun onChanged(t: T?) {
        function(t)
    }
}
