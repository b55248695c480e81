/*
 * Supplies the production RxJava schedulers: Android's main-thread scheduler for UI work and the
 * shared IO pool for blocking work.
 */
package com.telvilia.mobile.common.usecase.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulersProvider {
    override fun getMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun getIoScheduler(): Scheduler {
        return Schedulers.io()
    }
}
