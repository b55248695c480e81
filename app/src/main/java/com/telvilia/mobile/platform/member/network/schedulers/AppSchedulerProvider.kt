/*
 * Supplies RxJava schedulers for injection: io() returns the shared Schedulers.io() pool for
 * background work and ui() returns the Android main-thread scheduler.
 */
package com.telvilia.mobile.platform.member.network.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class AppSchedulerProvider @Inject constructor() : SchedulersProvider {
    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
