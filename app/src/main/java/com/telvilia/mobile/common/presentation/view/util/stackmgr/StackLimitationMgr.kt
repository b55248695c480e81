/*
 * Enforces a per-class cap on how many instances of an Activity can be alive at once. It listens
 * to StackRecordMgr. When an Activity that implements StackLimitPage is created, it stores the
 * page's positive limit and raises that class's live count. If the count is then above the limit,
 * it looks up a surplus instance in StackRecordMgr's creation-ordered map and calls the listener
 * registered under that instance's hashCode. Destruction lowers the count. attach must run before
 * any instance can be looked up, and StackRecordMgr adds the new entry before notifying, so the
 * lookup already includes it.
 */
package com.telvilia.mobile.common.presentation.view.util.stackmgr

import android.app.Activity
import com.telvilia.mobile.foundation.util.L

object StackLimitationMgr : StackRecordMgr.StackListener {
    /**
     * Stays null until attach runs, and while it is null no listener is ever notified.
     */
    private var recordMgr: StackRecordMgr? = null
    private val pageCounts: MutableMap<String, Int> = mutableMapOf()
    private val pageLimits: MutableMap<String, Int> = mutableMapOf()
    /**
     * Keyed by Activity hashCode, the same key StackRecordMgr uses, so keys taken from its map
     * find the listener directly.
     */
    private val listeners: MutableMap<Int, StackLimitationListener> = mutableMapOf()


    // Picks the recorded instance of the page (in creation order) that exceeds the limit
    private fun notifyOverLimitation(pageName: String) {
        pageCounts[pageName]?.let { pageCount ->
            pageLimits[pageName]?.let { limit ->
                if (pageCount > limit) {
                    // With limit 2 and count 3, index is 0, the oldest live instance of that
                    // class; if that one is still alive when a fourth is created, index becomes 1.
                    val index = pageCount - limit - 1
                    recordMgr?.getActivityNames()?.filter {
                        it.value == pageName
                    }?.keys?.elementAt(index)?.let {
                        listeners[it]?.onOverLimitation()
                    }
                }
            }
        }
    }

    private fun recordLimit(pageName: String, stackPage: StackLimitPage) {
        (stackPage as StackLimitPage).limit.takeIf { it > 0 }?.let {
            pageLimits[pageName] = it
            L.f("StackLimitationMgr", "page : $pageName , limit: ${stackPage.limit}")
        }
    }

    private fun updatePageCount(pageName: String?, diff: Int) {
        pageName ?: return
        // A class with no entry starts from diff, so the first creation gives 1.
        val count = pageCounts[pageName]?.plus(diff) ?: diff
        // Dropping the entry at zero keeps the map to classes that have live instances, which
        // keeps the log output short.
        if (count == 0) {
            pageCounts.remove(pageName)
        } else {
            pageCounts[pageName] = count
        }
    }

    fun attach(recordMgr: StackRecordMgr?) {
        this.recordMgr = recordMgr
        recordMgr?.addListener(this)
        L.f("StackLimitationMgr", "attach limitation mgr ")
    }

    fun addListener(activity: Activity?, listener: StackLimitationListener?) {
        activity ?: return
        listener ?: return

        // A second registration for the same hashCode replaces the first.
        listeners[activity.hashCode()] = listener
    }

    fun removeListener(activity: Activity?) {
        activity ?: return

        listeners.remove(activity.hashCode())
    }

    override fun onActivityCreated(activity: Activity) {
        if (activity !is StackLimitPage) {
            return
        }

        activity.javaClass.canonicalName?.let { pageName ->
            recordLimit(pageName, activity)
            updatePageCount(pageName, 1)
            L.f("StackLimitationMgr", "pageSizeMap: add $pageCounts")
            // Only classes with a stored positive limit are checked for overflow.
            if (pageLimits[pageName] != null) {
                notifyOverLimitation(pageName)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is StackLimitPage) {
            return
        }

        // Classes without a canonical name are skipped here, just as on creation, so increments
        // and decrements stay paired.
        activity.javaClass.canonicalName?.let {
            updatePageCount(it, -1)
            L.f("StackLimitationMgr", "pageSizeMap: delete $pageCounts")
        }
    }

    /**
     * Activities opt in to limiting by implementing this, and limit is read again on every
     * creation.
     */
    interface StackLimitPage {
        val limit: Int
    }

    interface StackLimitationListener {
        fun onOverLimitation()
    }
}
