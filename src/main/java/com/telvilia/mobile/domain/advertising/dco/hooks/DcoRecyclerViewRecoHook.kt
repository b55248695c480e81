/*
 * Attaches impression logging to a DcoRecyclerView whose layout manager is a
 * CustomSystemGridLayoutManager, by hooking into DCO view creation. At creation it pulls per-item
 * feed ids and a shared LoggingVO from the inflater data through SchemaExtractor, then installs a
 * layout listener that runs logVisibleEntities on each layout pass. The first such pass finds a
 * fragment by walking up the view's parents and builds a RecoLoggingUtil from it; both are cached
 * in fields and reused by later passes. The scheduled logging receives a collector that builds
 * VisibleEntityInfo entries for positions with a laid-out child when it is called.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.telvilia.mobile.ads.dco.core.contract.DcoHook
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.adapter.DcoAdapter
import com.telvilia.mobile.ads.dco.ui.component.CustomSystemGridLayoutManager
import com.telvilia.mobile.ads.dco.ui.component.DcoLayoutManager
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.util.getVisibleRatio
import com.telvilia.mobile.domain.advertising.util.RecoLoggingUtil
import com.telvilia.mobile.domain.advertising.util.VisibleVisibleEntityCollector

class DcoRecyclerViewRecoHook : DcoHook {
    /**
     * Filled lazily by the first layout callback and then kept; while the lookup finds nothing,
     * fragment stays null and every later callback tries again.
     */
    private var fragment: Fragment? = null
    private var recoLoggingUtil: RecoLoggingUtil? = null

    override fun onDcoViewCreated(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        dcoItem: DcoItem,
        prevView: View?,
        currentView: View?
    ): View? {
        if (currentView is DcoRecyclerView) {
            val layoutManager = currentView.layoutManager
            val customLayoutManager = layoutManager as? CustomSystemGridLayoutManager

            // Only placement "250" gets impression logging, and only once per layout manager
            if (dcoInflaterContext.data?.placementId == "250" && customLayoutManager != null && customLayoutManager.layoutListener == null) {
                // The placementId check above already read data as non-null; ids and LoggingVO are
                // computed once here and captured by the listener, so later changes to the data
                // are not seen.
                val feedItemIds = SchemaExtractor.extractFeedItemIds(dcoInflaterContext.data!!)
                val loggingVo = SchemaExtractor.extractLoggingVO(dcoInflaterContext.data!!)

                // The listener captures currentView and dcoItem, so every layout pass logs against
                // the item this view was created for.
                customLayoutManager.layoutListener = DcoLayoutManager.LayoutListener {
                    logVisibleEntities(
                        loggingVo,
                        dcoItem,
                        currentView,
                        feedItemIds
                    )
                }
            }
        }
        // The view is never replaced here; the default hook result is returned on every path.
        return super.onDcoViewCreated(dcoInflaterContext, dcoItem, prevView, currentView)
    }

    private fun logVisibleEntities(
        loggingVO: LoggingVO?,
        dcoItem: DcoItem,
        recyclerView: DcoRecyclerView,
        feedItemIds: List<Pair<Int, String>>
    ) {
        // Both fields are assigned only after a successful lookup; an exception leaves them as
        // they were, so the next callback retries.
        if (fragment == null) {
            try {
                fragment = findFragmentForView(recyclerView)
                if (fragment != null) {
                    recoLoggingUtil = RecoLoggingUtil(fragment!!)
                }
            } catch (e: Exception) {}
        }

        // If either field is still null, this layout pass logs nothing.
        if (fragment != null && recoLoggingUtil != null) {
            recoLoggingUtil?.scheduleImpressionLogging(
                loggingVO,
                dcoItem._id,
                feedItemIds,
                object : VisibleVisibleEntityCollector {
                    // The scan runs only when RecoLoggingUtil asks for it, so it reflects the
                    // layout at that moment rather than when logging was scheduled.
                    override fun collectVisibleEntities(): List<Pair<Int, VisibleEntityInfo>> {
                        return buildVisibleEntityList(recyclerView)
                    }
                }
            )
        }
    }

    private fun buildVisibleEntityList(recyclerView: DcoRecyclerView): List<Pair<Int, VisibleEntityInfo>> {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val adapter = recyclerView.adapter as DcoAdapter
        val result = ArrayList<Pair<Int, VisibleEntityInfo>>()

        // Walks every adapter position and keeps those with a laid-out child and a non-null item;
        // with 10 items and children only at positions 2 to 4, the result is three pairs keyed 2,
        // 3 and 4.
        for (i in 0 until adapter.itemCount) {
            val childView = layoutManager.findViewByPosition(i)
            val dcoItem = adapter.getItem(i)
            val entity = if (childView != null && dcoItem != null) {
                val ratio = childView.getVisibleRatio()
                val info = VisibleEntityInfo(
                    view = childView,
                    data = dcoItem,
                    position = i,
                    source = "",
                    visibleRatio = ratio
                )
                i to info
            } else null

            entity?.let { result.add(it) }
        }

        return result
    }

    // Walks up the view hierarchy looking for the hosting activity's "HomeFragment"
    private fun findFragmentForView(view: View?): Fragment? {
        var currentView: View? = view

        // Each step checks the fragments of the activity behind the current view's context and
        // returns the first whose simple class name matches; if no ancestor yields a match, the
        // result is null.
        while (currentView != null) {
            val activity = currentView.context as? FragmentActivity
            val fragmentManager = activity?.supportFragmentManager

            fragmentManager?.fragments?.forEach { fragment ->
                if (fragment.javaClass.simpleName == "HomeFragment") {
                    return fragment
                }
            }

            currentView = currentView.parent as? View
        }

        return null
    }
}
