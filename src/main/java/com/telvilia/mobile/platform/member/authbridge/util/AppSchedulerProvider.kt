/*
 * Supplies RxJava schedulers: io() returns the shared IO pool for blocking work, and ui() returns
 * the Android main thread for handling results.
 */
package com.telvilia.mobile.platform.member.authbridge.util

import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object AppSchedulerProvider: SchedulersProvider {
    override fun io(): Scheduler = Schedulers.io()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
