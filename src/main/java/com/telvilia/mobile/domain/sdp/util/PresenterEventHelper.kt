/*
 * Gives a presenter a lifecycle owner and a context key, both derived from its MvpView, and
 * observes LiveData under that owner.
 */
package com.telvilia.mobile.domain.sdp.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.foundation.mvp.MvpView

interface PresenterEventHelper : EventHelper {
    /**
     * A view that is itself a LifecycleOwner is used directly. A plain Android View gets an owner
     * from getOrCreateLifecycleOwner. Any other view gives null.
     */
    override val lifecycleOwner: LifecycleOwner?
        get() = when (val view = mvpView) {
            is LifecycleOwner -> view
            is View -> view.getOrCreateLifecycleOwner()
            else -> null
        }
    override val contextInfo: String?
        get() = mvpView.eventKeyOf()
    val mvpView: MvpView
    /**
     * With no owner or no LiveData this silently registers nothing, and block is never called.
     */
    fun <T> observe(data: LiveData<T>?, block: (T) -> Unit) {
        val owner = lifecycleOwner
        if (owner != null && data != null) data.observe(owner) { block(it) }
    }
}
