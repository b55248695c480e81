/*
 * Lets callers get main-thread and IO schedulers without depending on one concrete implementation.
 */
package com.telvilia.mobile.common.usecase.schedulers

import io.reactivex.Scheduler

interface SchedulersProvider {
    fun getMainThreadScheduler(): Scheduler
    fun getIoScheduler(): Scheduler
}
