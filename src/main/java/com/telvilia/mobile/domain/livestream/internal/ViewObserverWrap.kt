/*
 * Adapts a ViewObserver into a LiveData Observer that passes its fixed view along with each
 * changed value.
 */
package com.telvilia.mobile.domain.livestream.internal

import android.view.View
import androidx.lifecycle.Observer

private class ViewObserverWrap<out V : View, T>(
        val view: V, val delegate: ViewObserver
) : Observer<T> {
    override fun onChanged(value: T) {
        delegate.onChanged(view, value)
    }
}
