/*
 * Drives periodic onTick calls to registered ChronometerSubscriber objects, and pauses, resumes
 * and tears itself down with the lifecycle of the given owner. Subscribers are held only by weak
 * reference in a concurrent set. One Rx interval ticker, tracked in the shared
 * CompositeDisposable, runs while the set is non-empty and the owner is not paused. After
 * ON_DESTROY that composite is null, so no later call can start a ticker.
 */
package com.telvilia.mobile.common.event.time

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class LifeCycleChronometer(
    lifecycleOwner: LifecycleOwner,
    private val scheduler: Scheduler,
    private val intervalMillis: Long
) : Chronometer, LifecycleObserver {

    constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner, AndroidSchedulers.mainThread(), 1000L)

    /**
     * Its size doubles as the running flag: 0 means no ticker, and null after onDestroy makes
     * every size check false.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * A concurrent set lets the ticker iterate it on another thread while subscribe or unsubscribe
     * change it.
     */
    private val subscribers: MutableSet<WeakReference<ChronometerSubscriber>> = Collections.newSetFromMap(ConcurrentHashMap())

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun startTicker() {
        // Emits at once, then every intervalMillis, fanning out to each subscriber; collected
        // references yield null and are skipped, and errors are swallowed.
        val disposable = Observable.interval(0L, intervalMillis, TimeUnit.MILLISECONDS)
            .flatMap { Observable.fromIterable(subscribers) }
            .observeOn(scheduler)
            .subscribe({ it.get()?.onTick() }, { })

        disposables?.add(disposable)
    }

    private fun clearDisposables() {
        disposables?.clear()
    }

    override fun clear() {
        clearDisposables()
        subscribers.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        subscribers.clear()
        disposables?.apply {
            if (!isDisposed) dispose()
        }
        disposables = null
    }

    /**
     * Stops ticking but keeps subscribers, so onResume can restart.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        clearDisposables()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (subscribers.isNotEmpty()) {
            if (disposables?.size() == 0) startTicker()
        }
    }

    override fun subscribe(subscriber: ChronometerSubscriber) {
        subscribers.add(WeakReference(subscriber))
        // Starts a ticker even while paused; subscribing three views in a row still starts only
        // one.
        if (disposables?.size() == 0) startTicker()
    }

    override fun unsubscribe(subscriber: ChronometerSubscriber) {
        // Matches are copied before removal, so every reference to this subscriber goes.
        val targetSet = subscribers.filterTo(ArrayList()) { it.get() == subscriber }
        subscribers.removeAll(targetSet)

        // Collected references still count, so the ticker keeps running until they are removed.
        if (subscribers.isEmpty()) {
            clearDisposables()
        }
    }

    companion object
}

/**
 * ChronometerSubscriber 를 구현한 하위의 View 를 찾아서 이벤트를 발생시키는 유틸펑션
 */
@SuppressLint("CheckResult")
fun ViewGroup.tickForChildren() {
    // Only direct children are checked, not deeper descendants.
    children.filterIsInstance<ChronometerSubscriber>().forEach { it.onTick() }
}
