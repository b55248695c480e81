/*
 * MVP presenter that is also a CoroutineScope. Coroutines launched in it run on the dispatcher
 * from mainDispatcherProvider and are children of one Job. unbindView cancels that Job before the
 * superclass unbinds.
 */
package com.telvilia.mobile.foundation.arch.legacy

import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class CoMvpBasePresenter<V : MvpView>(
    private val mainDispatcherProvider: MainDispatcherProvider
) : MvpBasePresenter<V>(), CoroutineScope {

    /**
     * The lazy delegate means the provider is first called when coroutineContext is read, not when
     * the presenter is built.
     */
    private val dispatcher: CoroutineDispatcher by lazy { mainDispatcherProvider.provide() }
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    override fun unbindView() {
        // A cancelled Job stays cancelled, so any coroutine launched after unbindView is cancelled
        // at once.
        job.cancel()
        super.unbindView()
    }
}
