/*
 * Base for use cases that produce a Single. Subclasses supply buildUseCaseSingle, and
 * executeOnSchedulers chains it with calls taking the provider's io and ui schedulers. It also
 * records the latest subscription so isDisposed can report on it.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableSingleObserver

abstract class SingleUseCase<T, in P>(
    private val schedulersProvider: SchedulersProvider
) {
    /**
     * Holds only the most recent subscription; an earlier one is overwritten, not disposed.
     */
    private var disposable: Disposable? = null

    /**
     * Disposes itself after either terminal event; a subclass overriding these should call super
     * to keep that.
     */
    abstract class Observer<T> : DisposableSingleObserver<T>() {
        override fun onSuccess(t: T) {
            dispose()
        }

        override fun onError(e: Throwable) {
            dispose()
        }
    }

    protected abstract fun buildUseCaseSingle(params: P): Single<T>
    fun executeOnSchedulers(params: P): Single<T> {
        return buildUseCaseSingle(params)
            .S(schedulersProvider.io())
            .G(schedulersProvider.ui())
            .doOnSubscribe(Consumer<Disposable> {
                setDisposable(it)
            })
    }

    private fun setDisposable(disposable: Disposable) {
        this.disposable = disposable
    }

    // Treated as disposed when nothing has been subscribed yet
    fun isDisposed(): Boolean {
        return disposable?.isDisposed ?: true
    }
}
