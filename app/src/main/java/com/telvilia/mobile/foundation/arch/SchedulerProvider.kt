/*
 * Groups RxJava schedulers into one holder that can be passed through a constructor. By default it
 * points at the Android main thread and the standard RxJava pools, and tests may pass
 * replacements. Only mainThread, io and computation can be read from outside.
 */
package com.telvilia.mobile.foundation.arch

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class SchedulerProvider(
    val mainThread: Scheduler = AndroidSchedulers.mainThread(),
    val io: Scheduler = Schedulers.io(),
    private val newThread: Scheduler = Schedulers.newThread(),
    val computation: Scheduler = Schedulers.computation(),
    private val single: Scheduler = Schedulers.single(),
    private val trampoline: Scheduler = Schedulers.trampoline()
)
