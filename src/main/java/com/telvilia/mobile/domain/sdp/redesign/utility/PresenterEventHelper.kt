/*
 * Adds LiveData observation and a lifecycle-owner lookup to EventHelper for presenters, taking the
 * screen name from mvpView.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telvilia.mobile.foundation.mvp.MvpView

/**
 * presenter 에서 사용하기 위한 event helper.
 */
interface PresenterEventHelper : EventHelper {
    val mvpView: MvpView

    override val screenName: String?
        get() = getContextTag(mvpView)

    override val lifecycleOwner: LifecycleOwner?

    fun <T> observeLiveData(data: LiveData<T>?, block: (T) -> Unit) {
        // Does nothing when either the owner or the LiveData is null; otherwise the observer is
        // tied to the owner's lifecycle.
        lifecycleOwner?.let { owner ->
            data?.observe(owner) {
                block.invoke(it)
            }
        }
    }

    fun findLifecycleOwner(): LifecycleOwner? = when (val view = mvpView) {
        is LifecycleOwner -> view
        is View -> findLifecycleOwner(view)
        else -> null
    }
}
