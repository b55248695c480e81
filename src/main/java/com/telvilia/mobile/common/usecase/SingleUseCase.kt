/*
 * Runs a Single built by the subclass on the io scheduler and delivers its result on the ui
 * scheduler. It remembers the disposable of the latest subscription so callers can ask whether
 * that work is still live.
 */
package com.telvilia.mobile.common.usecase

import com.telvilia.mobile.common.usecase.schedulers.SchedulersProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

abstract class SingleUseCase<T:Any, in P>(private val schedulersProvider: SchedulersProvider) {

  /**
   * Overwritten on each subscribe, so only the newest subscription is tracked.
   */
  private var currentDisposable: Disposable? = null

  fun execute(params:P): Single<T> {
    return buildUseCaseSingle(params)
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.ui())
        .doOnSubscribe { disposable -> this.currentDisposable = disposable }
  }

  /**
   * True before any subscription, since the field starts null.
   */
  fun isDisposed(): Boolean = currentDisposable?.isDisposed ?: true

  protected abstract fun buildUseCaseSingle(params:P): Single<T>

  abstract class Observer<T: Any> : DisposableSingleObserver<T>() {

    override fun onError(e: Throwable) {
      dispose()
    }

    override fun onSuccess(t: T) {
      dispose()
    }
  }
}
