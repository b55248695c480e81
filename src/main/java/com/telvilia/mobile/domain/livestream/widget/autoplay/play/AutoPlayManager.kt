/*
 * Defines a per-owner autoplay manager together with a companion that keeps one manager and one
 * PlaySettings for each LifecycleOwner in weak-keyed maps. The static entry points take the owner
 * from an explicit argument or else find it from the target View, then forward the call to that
 * owner's manager. notify calls and getAutoplayController do nothing when no manager exists. Only
 * update and updateByUser create managers, and only for late-enough reasons or start-level
 * actions. release drops both map entries, and the next call for that owner builds fresh settings.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.widget.autoplay.AutoPlayDispatcherImpl
import com.telvilia.mobile.domain.livestream.widget.autoplay.DetectorSettingFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.util.WeakHashMap

interface AutoPlayManager {
    val lifecycleOwner: LifecycleOwner
    val settings: PlaySettings
    fun getAutoplayController(target: AutoPlayTarget): Pair<AutoPlayController, VideoSource>?
    fun onUserActiveChanged(isActive: Boolean)
    fun onPageVisibleChanged(isVisible: Boolean)
    fun onPlayTargetDetached(target: AutoPlayTarget)
    fun onHierarchyChanged(scroller: ViewGroup)
    fun update(target: AutoPlayTarget, reason: Reason)
    fun updateByUser(target: AutoPlayTarget, action: Action)
    fun onReleased()

    companion object {
        val detectorSettingFactory by lazy { DetectorSettingFactory() }
        // Checks only the primary ABI, ignoring case; this gates user updates, detector creation
        // and native loading.
        val isArmSupported by lazy {
            Build.SUPPORTED_ABIS[0].let { abi ->
                "arm64-v8a".equals(abi, true) || "armeabi-v7a".equals(abi, true)
            }
        }
        val releaseDelayMs = 30000000L

        // Null means loading was never tried, and the guard in loadNativeLibraries relies on that.
        private var liteAvLoaded: Boolean? = null

        private val managersByOwner = WeakHashMap<LifecycleOwner, AutoPlayManager>()
        private val settingsByOwner = WeakHashMap<LifecycleOwner, PlaySettings>()

        // Caches on first use: the first call builds the settings through the factory and stores
        // them, and later calls return the same instance until release.
        fun getPlaySettings(owner: LifecycleOwner): PlaySettings =
            settingsByOwner[owner] ?: detectorSettingFactory.createPlaySettings(owner).also { settingsByOwner[owner] = it }

        // Never creates a manager; returns null when no owner resolves or the owner has no
        // manager.
        fun getAutoplayController(target: AutoPlayTarget, owner: LifecycleOwner? = null): Pair<AutoPlayController, VideoSource>? =
            (owner ?: (target as? View)?.findLifecycleOwner())?.let { managersByOwner[it]?.getAutoplayController(target) }

        fun notifyUserActiveChanged(owner: LifecycleOwner, isActive: Boolean) { managersByOwner[owner]?.onUserActiveChanged(isActive) }
        fun notifyPageVisibleChanged(owner: LifecycleOwner, isVisible: Boolean) { managersByOwner[owner]?.onPageVisibleChanged(isVisible) }
        fun notifyPlayTargetDetached(owner: LifecycleOwner, target: AutoPlayTarget) { managersByOwner[owner]?.onPlayTargetDetached(target) }
        fun notifyHierarchyChanged(owner: LifecycleOwner, scroller: ViewGroup) { managersByOwner[owner]?.onHierarchyChanged(scroller) }

        // Unlike updateByUser, this does not check the ABI and may create a manager through
        // getOrCreateManager.
        fun update(target: AutoPlayTarget, reason: Reason, owner: LifecycleOwner? = null) {
            (owner ?: (target as? View)?.findLifecycleOwner())?.let { owner ->
                getOrCreateManager(target, reason, owner)?.update(target, reason)
            }
        }

        fun updateByUser(target: AutoPlayTarget, action: Action, owner: LifecycleOwner? = null) {
            if (!isArmSupported) return

            (owner ?: (target as? View)?.findLifecycleOwner())?.let { owner ->
                val mgr = managersByOwner[owner] ?: if (action >= Action.START) getOrCreateManager(target, Reason.USER, owner) else null
                mgr?.updateByUser(target, action)
            }
        }

        // Removes the manager before calling onReleased, and drops the cached settings so they are
        // rebuilt on next use.
        fun release(owner: LifecycleOwner) {
            managersByOwner.remove(owner)?.onReleased()
            settingsByOwner.remove(owner)
        }

        // Defaults to true when there is no manager or the manager is not an
        // AutoPlayDispatcherImpl.
        fun canDispatch(owner: LifecycleOwner, target: AutoPlayTarget, reason: Reason): Boolean =
            (managersByOwner[owner] as? AutoPlayDispatcherImpl)?.isReasonAllowed(target, reason) ?: true

        private fun getOrCreateManager(target: AutoPlayTarget, reason: Reason, owner: LifecycleOwner): AutoPlayManager? =
            managersByOwner[owner] ?: run {
                // Compares by Reason's declaration order; reasons declared before RESUME return
                // null and create nothing.
                if (reason >= Reason.RESUME) {
                    // The manager is stored before the detector check so that
                    // notifyUserActiveChanged below finds it in the map; otherwise that call would
                    // do nothing.
                    AutoPlayDispatcherImpl(owner, getPlaySettings(owner)).also { mgr ->
                        managersByOwner[owner] = mgr

                        // A user-driven creation returns at once, skipping the scroller check.
                        if (reason == Reason.USER) return@run mgr

                        (target as? ViewBoundsOwner)?.run {
                            // If the target's ancestor scroller already has an activated detector,
                            // the new manager is marked user-active right away.
                            if (ScrollerOwnerDetectorFactory.findDetector(ancestorScrollView)?.activated == true) {
                                notifyUserActiveChanged(owner, true)
                            }
                        }
                    }

                } else null
            }

        // Loads the Tencent player native libraries and classes once; stays false if loading fails.
        fun loadNativeLibraries() {
            // Any earlier attempt, successful or not, or a non-ARM device ends the call here, so
            // loading is tried at most once.
            if (liteAvLoaded != null || !isArmSupported) return

            // Marked before loading, so a later call stops at the guard even if this attempt
            // throws.
            liteAvLoaded = false

            // The libraries load first, then Class.forName forces the player classes to
            // initialize; catching Throwable covers link errors and initializer failures alike.
            try {
                System.loadLibrary("liteavsdk")
                System.loadLibrary("txffmpeg")
                Class.forName(TXVodPlayer::class.java.name)
                Class.forName(TXLivePlayer::class.java.name)
                Class.forName(TXCloudVideoView::class.java.name)

                liteAvLoaded = true
            } catch (e: Throwable) {
            }
        }
    }
}
