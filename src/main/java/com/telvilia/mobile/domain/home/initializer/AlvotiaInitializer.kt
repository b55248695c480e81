/*
 * Schedules a delayed, A/B-gated start of the Alvotia SDK on the computation scheduler and, when
 * the device user has a non-empty member serial, passes it on as the account id. start cancels any
 * pending run before scheduling a new one, and cancel disposes it; both return at once while the
 * test is off.
 */
package com.telvilia.mobile.domain.home.initializer

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.alvotia.Alvotia
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class AlvotiaInitializer(
    private val schedulerProvider: SchedulerProvider,
    private val applicationContext: Context,
    private val deviceUser: DeviceUser
) {

    private var disposable: Disposable = Disposable.disposed()

    private fun initAlvotia(application: Application) {
        Alvotia.init(application)
        val memberSrl = deviceUser.memberSrl.takeIf { it.isNotEmpty() }
        memberSrl?.let {
            Alvotia.setAccountId(it)
        }
    }

    fun start() {
        if (!CommonABTestMap.isAlvotiaEnabled()) return

        cancel()

        // Only an Application context can be passed to init; any other Context type skips setup
        // silently.
        val application = applicationContext as? Application ?: return

        disposable = schedulerProvider.computation.scheduleDirect(
            {
                initAlvotia(application)
            },
            CommonABTestMap.alvotiaInitDelaySeconds(),
            TimeUnit.SECONDS
        )
    }

    fun cancel() {
        if (!CommonABTestMap.isAlvotiaEnabled()) return
        disposable.dispose()
    }

}
