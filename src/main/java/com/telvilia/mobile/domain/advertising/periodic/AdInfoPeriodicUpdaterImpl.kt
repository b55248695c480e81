/*
 * Periodically refreshes ad info from the server and saves it through AdSharedPref, using either a
 * coroutine loop or a HandlerThread with a self-reposting Runnable, as chosen by an A/B test
 * value. startPeriodicUpdate registers a lifecycle observer and calls restartUpdates, which clears
 * every field of both modes before starting one of them. Each tick first waits the stored
 * interval, then requests only if the app is in the foreground; otherwise it sets updatePending,
 * which the observer's onForeground clears while making one request. onDestroy calls
 * stopPeriodicUpdate, which cancels both modes and unregisters the observer.
 */
package com.telvilia.mobile.domain.advertising.periodic

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.dto.JsonAdInfoVO
import com.telvilia.mobile.domain.advertising.lifecycle.AppLifecycleObserver
import com.telvilia.mobile.domain.advertising.lifecycle.AppLifecycleTracker
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AdInfoPeriodicUpdaterImpl(
    private val adSharedPref: AdSharedPref,
    private val advertisementInteractor: AdvertisementInteractor,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val advertisingABTest: AdvertisingABTest
) : AdInfoPeriodicUpdater {
    private var job: Job? = null
    private var scope: CoroutineScope? = null
    /**
     * Set by a tick that fires in the background and reset by onForeground, so any number of
     * missed background ticks leads to a single catch-up request.
     */
    private var updatePending = false
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var periodicRunnable: Runnable? = null

    private val lifecycleObserver = object : AppLifecycleObserver {
        override fun onForeground() {
            if (updatePending) {
                updatePending = false
                requestAdInfo()
            }
        }

        override fun onDestroy() {
            stopPeriodicUpdate()
        }
    }

    private fun getUpdateIntervalMinsValue(): Int {
        return adSharedPref.adInfoUpdateIntervalMins
    }

    /**
     * Checks only the mode the A/B test selects now: thread liveness in handler mode, job activity
     * in coroutine mode.
     */
    private fun isUpdaterRunning(): Boolean {
        return if (isHandlerBasedUpdate()) {
            handlerThread?.isAlive == true
        } else {
            job?.isActive == true
        }
    }

    private fun startCoroutineUpdate() {
        // Supervisor, IO Dispatcher 사용
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("AdInfoPeriodicUpdater"))
        job = scope?.launch {
            while (isActive) {
                // 사용자가 보고 있을 경우에만 업데이트 진행,
                // 바로 업데이트를 하지 않고 delay 후에 기능을 수행
                delay(getUpdateIntervalMinsValue() * 60 * 1000L)
                // An exception from the tracker or the request is caught here, so the loop keeps
                // running.
                runCatching {
                    if (AppLifecycleTracker.getInstance().isForeground()) {
                        requestAdInfo()
                    } else {
                        updatePending = true
                    }
                }
            }
        }
    }

    private fun startHandlerUpdate() {
        // The thread must be started before its looper is read to build the Handler.
        handlerThread = HandlerThread("AdInfoPeriodicUpdateThread").apply { start() }
        handler = Handler(handlerThread!!.looper)

        periodicRunnable = object : Runnable {
            override fun run() {
                runCatching {
                    if (AppLifecycleTracker.getInstance().isForeground()) {
                        requestAdInfo()
                    } else {
                        updatePending = true
                    }
                }
                // Reposting after the work means each interval counts from the end of the previous
                // run, with the interval read again each time.
                handler?.postDelayed(this, getUpdateIntervalMinsValue() * 60 * 1000L)
            }
        }
        // The first run comes one full interval after start, the same as in coroutine mode.
        handler?.postDelayed(periodicRunnable!!, getUpdateIntervalMinsValue() * 60 * 1000L)
    }

    // 1안 코루틴 / 2안 테스크 핸들러
    private fun isHandlerBasedUpdate(): Boolean {
        // Any value other than A selects the handler mode.
        return advertisingABTest.getEnableOptForInitGroup() != ABTestInfo.Value.A
    }

    /**
     * Both modes are cleared whatever mode is active, so restartUpdates can call this before
     * starting either one.
     */
    private fun stopPeriodicUpdate() {
        job?.cancel()
        job = null
        scope = null
        periodicRunnable?.let {
            handler?.removeCallbacks(it)
        }
        periodicRunnable = null
        handler = null
        handlerThread?.quit()
        handlerThread = null
        AppLifecycleTracker.getInstance().removeObserver(lifecycleObserver)
    }

    private fun requestAdInfo() {
        advertisementInteractor.loadAdInfo(object : HttpResponseCallback<JsonAdInfoVO>() {
            override fun onResponse(response: JsonAdInfoVO?) {
                // A null response or a null rData leaves the stored ad info unchanged.
                response?.rData?.let {
                    adSharedPref.setAdInfo(it)
                }
            }
        })
    }

    private fun restartUpdates() {
        stopPeriodicUpdate()
        if (isHandlerBasedUpdate()) {
            startHandlerUpdate()
        } else {
            startCoroutineUpdate()
        }
    }

    override fun startPeriodicUpdate(context: Context) {
        // An interval of 0, which is also the preference default when nothing is stored, disables
        // updating.
        if (getUpdateIntervalMinsValue() == 0) return

        // Returns without starting anything if an updater is already running.
        if (isUpdaterRunning()) {
            return
        }

        // The tracker is initialized before getInstance is used.
        AppLifecycleTracker.initialize(context)
        AppLifecycleTracker.getInstance().addObserver(lifecycleObserver)
        restartUpdates()
    }
}
