/*
 * Supplies the autoplay configuration: it builds a PlaySettings for a lifecycle owner, tuned by
 * the simple class name of the activity that hosts that owner, and it builds scroll detectors only
 * for RecyclerViews. createPlaySettings resolves the activity name and then passes
 * configureSettings to PlaySettings.create as a callback that applies the values for that
 * activity. createScrollBoundsDetector gets its settings through AutoPlayManager's per-owner
 * cache, so a detector and its owner's manager share one PlaySettings.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayRecyclerScrollerDetector
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySettings
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySettingsFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetector
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.google.android.material.appbar.AppBarLayout

class DetectorSettingFactory : ScrollerOwnerDetectorFactory, PlaySettingsFactory {
    /**
     * Branches are exact string matches, taken either from activityNames by index or from literal
     * names; a name that matches no branch, such as "LiveRoomActivity" at index 1, only gets the
     * wifi-only value.
     */
    private fun configureSettings(activityName: String, factory: DetectorSettingFactory, playSettings: PlaySettings) = with(playSettings) {
        when (activityName) {
            activityNames[0] -> {
                setStartThreshold(-1f)
            }
            "MainActivity" -> {
                setInactiveDelay(1_000)
                setWillRefreshResume(true)
                setScrollingDetect(true)
            }
            activityNames[4] -> {
                setActiveDelay(10_000)
                setInactiveDelay(10_000)
                setHierarchyDelay(64)
            }
            activityNames[2] -> {
                setActiveDelay(10_000)
                setInactiveDelay(10_000)
                setHierarchyDelay(64)
            }
            activityNames[3] -> {
                setStartThreshold(-1f)
            }
            "SearchRedesignActivity" -> {
                setScrollingDetect(true)
                setWifiOnly(true)
            }
        }

        // Runs after the when, so it alone decides wifi-only: true for any name outside
        // activityNames, such as "MainActivity", and false for the five listed names.
        setWifiOnly(activityName !in factory.activityNames)
    }

    /**
     * A Fragment resolves to its host activity and a View to the activity found from it; either
     * one falls through when nothing is found, as for a detached fragment.
     */
    private fun resolveActivityName(owner: LifecycleOwner, debug: Boolean): String {
        when (owner) {
            is Fragment -> owner.activity?.run { return javaClass.simpleName }
            is View -> owner.findActivity()?.run { return javaClass.simpleName }
        }

        // When debug is true, an Activity owner names itself, so an Activity passed straight in
        // still gets its own per-activity values.
        if (debug) {
            when (owner) {
                is Activity -> return owner.javaClass.simpleName
            }
        }

        return ""
    }

    override fun createPlaySettings(owner: LifecycleOwner): PlaySettings {
        val name = owner.javaClass.simpleName
        val activityName = resolveActivityName(owner, true)

        // The owner's own class name and its activity name are kept apart, so a fragment is set up
        // by the activity that hosts it.
        return PlaySettings.create(name, activityName) { ps -> configureSettings(activityName, this@DetectorSettingFactory, ps) }
    }

    override fun createScrollBoundsDetector(scroller: ViewGroup, owner: ViewBoundsOwner): ScrollerOwnerDetector? {
        val recyclerView = scroller as? RecyclerView ?: return null
        // Shadows the owner parameter, so the detector is tied to the RecyclerView's own lifecycle
        // owner rather than the ViewBoundsOwner passed in.
        val owner = recyclerView.findLifecycleOwner() ?: return null
        val settings = AutoPlayManager.getPlaySettings(owner)

        return if ( AutoPlayManager.isArmSupported ) AutoPlayRecyclerScrollerDetector(owner, recyclerView, settings)
        else null
    }

    override fun isScrollView(scroller: ViewGroup): Boolean = scroller is RecyclerView || scroller is AppBarLayout

    /**
     * Order matters because configureSettings picks entries by index: 0 is MyLive, 2 is LiveHome,
     * 3 is StreamerDetail and 4 is LiveSearch.
     */
    private val activityNames: List<String> = listOf(
        "MyLiveActivity",
        "LiveRoomActivity",
        "LiveHomeActivity",
        "StreamerDetailActivity",
        "LiveSearchActivity"
    )
}
