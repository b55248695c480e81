/*
 * Bridges the ABTest library to the app's delegate contract. init indexes the configured test
 * infos by key and collects all keys and the on-query logging keys. It then starts a worker that
 * builds ABTest with this delegate's lifecycle, request factory, tracker and version. Item reads,
 * the on-query list and the list-response handler call ensureInitialized first, so whichever
 * thread arrives first does the one-time build while the others wait on the lock.
 */
package com.telvilia.mobile.common.abtest.data.internal

import android.app.Application
import com.telvilia.mobile.abtest.ABTest
import com.telvilia.mobile.abtest.Version
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.extentions.ABTestDelegateLifecycle
import com.telvilia.mobile.abtest.extentions.ABTestDelegateRequestFactory
import com.telvilia.mobile.abtest.extentions.ABTestDelegateTracker
import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestDelegate
import com.telvilia.mobile.common.abtest.data.ABTestInteractor
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.monitoring.AMP
import java.util.concurrent.CountDownLatch

class ABTestDelegate(
    private val interactor: ABTestInteractor,
    private val abTestInfoList: Set<ABTestInfo>,
    private val application: Application,
    private val sharedPref: ABTestSharedPref
) : IABTestDelegate {

    /**
     * Maps key to info and is rebuilt by init; getABTestInfo gives null for unknown keys or before
     * init.
     */
    private val infoMap: HashMap<Int, ABTestInfo> by lazy { HashMap() }

    private val createLifecycle: ABTestDelegateLifecycle by lazy { ABTestDelegateLifecycle(this) }

    /**
     * Volatile so the unlocked first check sees the write made inside the lock.
     */
    @Volatile
    private var initialized = false
    private var initLatch: CountDownLatch? = null

    private val createRequestFactory: ABTestDelegateRequestFactory by lazy { ABTestDelegateRequestFactory(interactor) }

    private val createTrackerLifecycle: ABTestDelegateTracker by lazy { ABTestDelegateTracker(this, interactor) }


    // Builds the ABTest setup only once, guarded by double-checked locking.
    private fun ensureInitialized() {
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    ABTest.newBuilder()
                        .setApplication(application)
                        .setLifecycle(createLifecycle)
                        .setRequestFactory(createRequestFactory)
                        .setTracker(createTrackerLifecycle)
                        .setVersion(version)
                        .build()
                    application.registerActivityLifecycleCallbacks(ABTest.activityLifecycleCallbacks)
                    // Set only after build and registration, so a thread passing the unlocked
                    // check never sees a half-built setup.
                    initialized = true
                }
            }
        }
    }

    override fun clearLogHistory() {
        createTrackerLifecycle.clearLogHistory()
    }

    override fun getABTestInfo(abTestKey: Int): ABTestInfo? {
        return infoMap[abTestKey]
    }

    override fun getABTestItem(abTestKey: Int): ABTestItem {
        ensureInitialized()
        // Tracks the item, and records an AMP trace when it has an option, only when the last AB
        // list request succeeded; otherwise the item is read untracked.
        return if (sharedPref.isABListRequestSuccess) {
            ABTest.trackAndGetItem(abTestKey).also { item ->
                item.option?.let { option ->
                    AMP.recordAbTrace(item.key, option)
                }
            }
        } else {
            ABTest.getItem(abTestKey)
        }
    }


    override fun getAllABTestItemsWithoutLog(): Collection<ABTestItem> {
        ensureInitialized()
        return allKeys.map { ABTest.getItem(it) }
    }

    override fun getFallbackOptionKeys(): Set<Int> {
        return fallbackSet
    }

    private val onQueryList: ArrayList<Int> by lazy { ArrayList() }
    override fun getKeyListForOnQueryLogging(): List<Int> {
        ensureInitialized()
        return onQueryList
    }

    override fun getKeyListOfAllAbTest(): List<Int> {
        return allKeys
    }

    override fun init(
        application: Application,
        abTestInfoList: List<ABTestInfo>,
        shouldPublishInitEvent: Boolean
    ) {
        // Cleared first so a repeated init replaces the entries rather than appending: running it
        // twice over three infos leaves three keys.
        infoMap.clear()
        onQueryList.clear()
        allKeys.clear()
        for (info in this.abTestInfoList) {
            infoMap[info.abTestKey] = info
            if (info.logType == ABTestInfo.LogType.ON_QUERY) {
                onQueryList.add(info.abTestKey)
            }
            allKeys.add(info.abTestKey)
        }
        // The ABTest setup runs off the calling thread.
        val worker = Thread { initAndSignal() }
        worker.start()
    }

    private val allKeys: ArrayList<Int> by lazy { ArrayList() }

    private val fallbackSet by lazy {
        HashSet<Int>()
    }

    override fun onGetABListResponse(time: String, abList: List<ABTestItem>) {
        ensureInitialized()
        clearLogHistory()
        sharedPref.setLastABRequestTime(time)
        ABTest.updateItems(abList)
    }

    override fun trackABData(abTestKey: Int) {
        interactor.trackABData(abTestKey)
    }

    private fun initAndSignal() {
        ensureInitialized()
        // Counted down only after the build, so a waiter on the latch sees the setup complete.
        initLatch?.countDown()
    }

    /**
     * Read when the builder runs, choosing V2 when isB holds for AB_LIST_STORAGE_OPT and V1
     * otherwise; later flag changes do not rebuild.
     */
    val version: Version
        get() = if (isB(CommonABTestMap.AB_LIST_STORAGE_OPT)) Version.V2 else Version.V1
}
