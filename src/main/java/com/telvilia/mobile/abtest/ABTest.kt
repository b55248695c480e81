/*
 * Holds one process-wide A/B test instance that owns the item store, a refresh controller and a
 * tracker; every companion function reaches them through that shared singleton. Builder collects
 * the dependencies, and build() creates and stores the instance, which must happen before any
 * companion call or the lateinit field throws. Once registered as activity lifecycle callbacks,
 * the instance starts refreshing when an activity resumes and stops when one pauses.
 */
package com.telvilia.mobile.abtest

import android.app.Activity
import android.app.Application
import android.content.Context
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.internal.data.ABTestDataManager
import com.telvilia.mobile.abtest.internal.update.ABTestRefreshController
import com.telvilia.mobile.abtest.request.ABTestRequestFactory
import com.telvilia.mobile.abtest.request.ABTestTracker
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter

class ABTest private constructor(
        context: Context,
        factory: ABTestRequestFactory,
        abLifecycle: ABLifecycle,
        abTestTracker: ABTestTracker,
        version: Version
) : ActivityLifecycleAdapter() {

    private val refreshController : ABTestRefreshController
    private val tracker: ABTestTracker
    private var dataManager: ABTestDataManager

    init {
        tracker = abTestTracker
        dataManager = ABTestDataManager(context, abLifecycle, version)
        // The controller gets the same data manager that the companion reads from, so both work on
        // one store.
        refreshController = ABTestRefreshController(factory, dataManager)
    }

    override fun onActivityPaused(activity: Activity) {
        pauseRefresh()
    }

    override fun onActivityResumed(activity: Activity) {
        resumeRefresh()
    }

    class Builder() {

        /**
         * Version is the only setting with a default; the other four lateinit fields must all be
         * set, or build() throws when it reads them.
         */
        private var version : Version = Version.V1
        private lateinit var context: Context
        private lateinit var abLifecycle : ABLifecycle
        private lateinit var abTestTracker : ABTestTracker
        private lateinit var factory : ABTestRequestFactory

        fun setLifecycle(abLifecycle: ABLifecycle) : Builder {
            this.abLifecycle = abLifecycle
            return this
        }

        fun setTracker(tracker: ABTestTracker) : Builder {
            this.abTestTracker = tracker
            return this
        }

        fun setContext(context: Context) : Builder {
            this.context = context
            return this
        }

        fun setFactory(factory: ABTestRequestFactory) : Builder {
            this.factory = factory
            return this
        }

        fun setVersion(version: Version) : Builder {
            this.version = version
            return this
        }

        /**
         * Returns nothing, and each call replaces the stored singleton, so later companion calls
         * use the newest instance.
         */
        fun build() {
            createSingleton(context, factory, abLifecycle, abTestTracker, version)
        }

    }

    companion object {

        /**
         * Volatile makes a singleton assigned on one thread visible to readers on other threads.
         */
        @Volatile
        private lateinit var singleton: ABTest

        private fun createSingleton(context: Context, factory: ABTestRequestFactory, abLifecycle: ABLifecycle, tracker: ABTestTracker, version: Version) {
            singleton = ABTest (context, factory, abLifecycle, tracker, version)
        }

        fun trackAndGetItem(key : Int) : ABTestItem? {
            // The key is tracked before the lookup, even when the lookup returns null.
            singleton.tracker.trackTestKey(key)
            return singleton.dataManager.getABTestItem(key)
        }

        fun getItem(key: Int) : ABTestItem? {
            return singleton.dataManager.getABTestItem(key)
        }

        fun getActivityLifecycleCallbacks() : Application.ActivityLifecycleCallbacks {
            return singleton as Application.ActivityLifecycleCallbacks
        }

        fun newBuilder() : Builder {
            return Builder()
        }

        fun updateItems(itemList : List<ABTestItem>) {
            singleton.dataManager.replaceData(itemList)
        }

        /**
         * The lifecycle callbacks also call this and pauseRefresh, so the next activity pause or
         * resume can undo a manual call.
         */
        fun resumeRefresh() {
            singleton.refreshController.start()
        }

        fun pauseRefresh() {
            singleton.refreshController.stop()
        }

    }

}
