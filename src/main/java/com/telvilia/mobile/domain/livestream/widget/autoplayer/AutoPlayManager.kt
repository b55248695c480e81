/*
 * Keeps a process-wide registry that maps each LifecycleOwner to one AutoPlayManager and one
 * cached AutoPlaySettings, both held in insertion-ordered maps in the companion object.
 * attachTarget creates the manager on first use with that owner's settings. The other dispatch
 * functions forward only to a manager that already exists and do nothing otherwise. Settings are
 * built once per owner through a lazily created AutoPlayScrollerDetectorFactory. removeOwner drops
 * both entries for an owner.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.foundation.util.L

interface AutoPlayManager {
    fun removeTarget(target: AutoPlayTarget)
    fun addTarget(target: AutoPlayTarget)
    fun onActiveChanged(active: Boolean)
    fun onVisibilityChanged(visible: Boolean)
    fun release()

    companion object {
        // Entries stay here until removeOwner is called; releaseManager does not remove them.
        private val managers: MutableMap<LifecycleOwner, AutoPlayManager> = LinkedHashMap()
        private val playSettingsByOwner: MutableMap<LifecycleOwner, AutoPlaySettings> = LinkedHashMap()
        private val scrollerDetectorFactoryLazy = lazy { AutoPlayScrollerDetectorFactory() }

        fun attachTarget(owner: LifecycleOwner, target: AutoPlayTarget) {
            // getOrPut builds the manager only on the first attach for this owner, resolving its
            // settings at that moment; later attaches reuse the same instance.
            managers
            .getOrPut(owner) { AutoPlayDispatcherImpl(owner, getPlaySettings(owner)) }
            .addTarget(target)
        }

        fun removeTarget(owner: LifecycleOwner, target: AutoPlayTarget) {
            managers[owner]?.let { m ->
                m.removeTarget(target)
            }
        }

        fun dispatchActive(owner: LifecycleOwner, active: Boolean) {
            managers[owner]?.let { m ->
                m.onActiveChanged(active)
            }
        }

        fun dispatchVisibility(owner: LifecycleOwner, visible: Boolean) {
            managers[owner]?.let { m ->
                m.onVisibilityChanged(visible)
            }
        }

        // Calls release but keeps the map entry, so a later attachTarget for the same owner reuses
        // this released manager.
        fun releaseManager(owner: LifecycleOwner) {
            managers[owner]?.let { m ->
                m.release()
            }
        }

        fun removeOwner(owner: LifecycleOwner) {
            managers.remove(owner)
            playSettingsByOwner.remove(owner)
        }

        internal val scrollerDetectorFactory: AutoPlayScrollerDetectorFactory get() = scrollerDetectorFactoryLazy.value

        internal fun log(block: () -> CharSequence) {
            // The block is evaluated on every call; an empty result is dropped and anything else
            // gets the "LiveWidget:" prefix.
            block().takeIf { it.isNotEmpty() }?.let { L.log("LiveWidget:$it") }
        }

        internal fun getPlaySettings(owner: LifecycleOwner): AutoPlaySettings {
            // On a cache miss, settings are built from the owner's class name, then stored and
            // logged before they are returned.
            return playSettingsByOwner[owner]
                ?: scrollerDetectorFactory
                .createSettings(owner)
                .also { settings ->
                    playSettingsByOwner[owner] = settings
                    log { "${settings.ownerToken} > $settings" }
                }
        }

        @Suppress("DEPRECATION")
        internal fun isArmDevice(): Boolean {
            // On API 21+ the first entry of SUPPORTED_ABIS, the preferred ABI, is checked; older
            // releases use the deprecated CPU_ABI.
            val abi: String? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                    Build.SUPPORTED_ABIS[0]
                else -> Build.CPU_ABI
            }
            // Only these two ARM ABIs count, compared case-insensitively; any other value or a
            // null abi gives false.
            return "arm64-v8a".equals(abi, ignoreCase = true) || "armeabi-v7a".equals(abi, ignoreCase = true)
        }
    }
}
