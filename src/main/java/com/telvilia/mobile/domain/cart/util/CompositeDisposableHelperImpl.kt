/*
 * Keeps one lazily created CompositeDisposable that can be cleared and then replaced:
 * getDisposable hands out a new container whenever none exists yet or the old one is disposed.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper

import io.reactivex.rxjava3.disposables.CompositeDisposable

class CompositeDisposableHelperImpl : CompositeDisposableHelper{
    private var disposable: CompositeDisposable? = null
    /**
     * The != false test is true both when nothing is stored and when the stored container is
     * disposed; RxJava disposes anything added to a disposed container at once.
     */
    override fun getDisposable() =
        if (disposable?.isDisposed != false) CompositeDisposable().also { disposable = it } else disposable!!

    /**
     * The next getDisposable call then creates a new container, so subscriptions added after this
     * are not cancelled by it.
     */
    override fun disposeAll() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }
}
