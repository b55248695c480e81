/*
 * Builds RecyclerView scroll detectors and per-owner auto-play settings. createDetector accepts
 * only a RecyclerView whose lifecycle owner the delegated ViewLifecycleOwnerFinder can find. It
 * returns null unless auto-play is enabled for that owner, and otherwise returns an
 * AutoPlayRecyclerScrollerDetector with the owner's cached settings. createSettings is reached
 * through AutoPlayManager.getPlaySettings and chooses its adjustments by the owner class's simple
 * name.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.livestream.abtest.LiveABTest
import com.telvilia.mobile.domain.livestream.widget.vision.ScrollerOwnerDetector
import com.telvilia.mobile.domain.livestream.widget.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.vision.ViewLifecycleOwnerFinder
import com.telvilia.mobile.domain.livestream.widget.vision.ViewLifecycleOwnerFinderDefault
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

internal class AutoPlayScrollerDetectorFactory(private val lifecycleOwnerFinder: ViewLifecycleOwnerFinder =
                                                      ViewLifecycleOwnerFinderDefault()) : ScrollerOwnerDetectorFactory,
    AutoPlaySettingsFactory,
    ViewLifecycleOwnerFinder by lifecycleOwnerFinder {

    override fun isSupported(scroller: ViewGroup) = scroller is RecyclerView

    override fun createDetector(scroller: ViewGroup, owner: ViewBoundsOwner): ScrollerOwnerDetector<*>? {
        val rv = scroller as? RecyclerView ?: return null
        // Without a lifecycle owner no detector is made, because targets are registered per owner.
        val lifecycleOwner = findLifecycleOwner(rv, true) ?: return null
        return if(isAutoPlayEnabled(lifecycleOwner)) {
            val settings = AutoPlayManager.getPlaySettings(lifecycleOwner)
            return AutoPlayRecyclerScrollerDetector(lifecycleOwner, rv, settings)
        } else {
            null
        }
    }

    private fun isAutoPlayEnabled(lifecycleOwner: LifecycleOwner): Boolean {
        // An ARM ABI is always required; the live home and streamer detail owners then enable
        // auto-play on any network, and every other owner needs Wi-Fi.
        return AutoPlayManager.isArmDevice() && when (lifecycleOwner.javaClass.simpleName) {
            "LiveHomeMainFragment", "StreamerDetailFragment" -> true
            else -> NetworkInfoUtil.isWifiConnected(ModuleManager.get<Context>(CommonModule.APPLICATION_CONTEXT))
        }
    }

    /**
     * Starts from the AutoPlaySettings defaults and changes only the delays and stopThreshold;
     * owner names that match no branch keep the defaults.
     */
    fun createSettings(owner: LifecycleOwner) = owner.javaClass.simpleName.let { ownerName ->
        AutoPlaySettings(ownerName).also { s ->
            when(ownerName) {
                AutoPlaySettings.OWNER_LIVE_HOME -> {
                    // Live home takes a single value from LiveABTest and uses it for both the
                    // active and inactive delays.
                    val delay = LiveABTest.autoPlayDelay()
                    s.delayActive = delay
                    s.delayInactive = delay
                }
                AutoPlaySettings.OWNER_MAIN_HOME, AutoPlaySettings.OWNER_MAIN_HOME_B -> {
                    // Both main home names get a delayInactive of 1000, and stopThreshold is set
                    // to 0.6f, the same value as the default.
                    s.delayInactive = 1000L
                    s.stopThreshold = 0.6f
                }
            }
        }
    }
}
