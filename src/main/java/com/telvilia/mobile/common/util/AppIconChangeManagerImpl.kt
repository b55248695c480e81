/*
 * Switches the app's icon by enabling one component and disabling the others through
 * PackageManager, optionally backed by a cache of component states kept in shared preferences.
 * handleAppIcon and activateDummyAlias act only while the DEFAULT component reads as disabled, and
 * both route their writes through activateIcon or setComponentState. With the cache flag on, state
 * reads use an in-memory map loaded at construction, and writes run in a coroutine that updates
 * PackageManager first and the cache after. asyncCalibrateAppIconComponentStates re-reads the real
 * states to correct the cache, while with the flag off every read and write goes straight to
 * PackageManager.
 */
package com.telvilia.mobile.common.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppIconChangeManagerImpl(
    private val context: Context,
    private val sharedPref: CoupangSharedPref,
    private val crashlytics: CrashlyticsWrapper
) : AppIconChangeManager {

    private val packageManager: PackageManager = context.packageManager
    /**
     * Read once at construction, so every cache branch in this instance follows the same value for
     * its whole lifetime.
     */
    private val cacheEnabled = CommonABTestMap.isAppIconComponentCacheEnabled()

    private var job: Job? = null
    private var scope: CoroutineScope? = null

    /**
     * Null when caching is off. A null value inside the map marks a component whose state could
     * not be read, and it is persisted as -1.
     */
    private val componentStateCache: MutableMap<ComponentName, Int?>? =
        if (cacheEnabled) mutableMapOf() else null

    /**
     * Loads the persisted map before any state read, so the first getComponentState can be
     * answered from the cache.
     */
    init {
        if (cacheEnabled) {
            loadComponentStateCache()
        }
    }

    /**
     * The exposure log and the saved type are written on every call, even when no component
     * changes. A null type selects DUMMY. A type matching no Icon entry leaves all components as
     * they are.
     */
    override fun handleAppIcon(iconType: String?, vo: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(vo)
        saveIconType(iconType)
        if (!isDefaultDisabled()) return

        if (iconType != null) {
            activateIconType(iconType)
        } else {
            activateDummyIcon()
        }
    }

    /**
     * Returns true only when a type was stored and DEFAULT is disabled. With caching on, both
     * writes are dispatched as coroutines, so they may not have taken effect when this returns.
     */
    override fun activateDummyAlias(): Boolean {
        val storedIconType = getStoredIconType()

        if (storedIconType == null || !isDefaultDisabled()) {
            return false
        }

        setComponentState(toComponentName(Icon.DUMMY), PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        setComponentState(toComponentName(Icon.DEFAULT), PackageManager.COMPONENT_ENABLED_STATE_DISABLED)

        return true
    }

    /**
     * Relaunches the same activity class in a fresh task, closing this affinity's activities
     * first. A null activity does nothing, and failures are logged rather than thrown.
     */
    override fun restartApp(activity: Activity?) {
        activity ?: return
        val intent = Intent(activity, activity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        runCatching {
            activity.finishAffinity()
            activity.startActivity(intent)
        }.onFailure {
            crashlytics.logException(it)
        }
    }

    private fun activateIconType(iconType: String): Boolean {
        val targetIcon = Icon.entries.firstOrNull { it.iconType == iconType } ?: return false
        return activateIcon(targetIcon)
    }

    private fun activateDummyIcon(): Boolean {
        return activateIcon(Icon.DUMMY)
    }

    private fun toComponentName(icon: Icon): ComponentName {
        return ComponentName(context, icon.componentName)
    }

    /**
     * A null state from a failed read, or COMPONENT_ENABLED_STATE_DEFAULT (0), counts as not
     * disabled, so callers skip switching.
     */
    private fun isDefaultDisabled(): Boolean {
        return getComponentState(toComponentName(Icon.DEFAULT)) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    }

    private fun isComponentEnabled(componentName: ComponentName): Boolean {
        return getComponentState(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }

    /**
     * Returns false without writing if the target is already enabled. DEFAULT is never changed
     * here, and every other entry except the target is disabled.
     */
    private fun activateIcon(icon: Icon): Boolean {
        if (isComponentEnabled(toComponentName(icon))) return false
        if (cacheEnabled) {
            // The enable and the disable set go out as two separate batches, each launching its
            // own coroutine, with the enable launched first.
            batchSetComponentStates(mapOf(toComponentName(icon) to PackageManager.COMPONENT_ENABLED_STATE_ENABLED))
            val disableIcons = Icon.entries.filter {
                it != Icon.DEFAULT && it != icon
            }.associate {
                toComponentName(it) to PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            if (disableIcons.isNotEmpty()) {
                batchSetComponentStates(disableIcons)
            }
        } else {
            setComponentState(toComponentName(icon), PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            Icon.entries.filter {
                it != Icon.DEFAULT && it != icon
            }.forEach { otherIcon ->
                setComponentState(toComponentName(otherIcon), PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
            }
        }

        return true
    }

    /**
     * A cached null is treated as a miss and falls through to PackageManager. A fresh read is
     * stored and the whole cache is persisted. A failed read is logged and yields null.
     */
    private fun getComponentState(componentName: ComponentName): Int? {
        if (cacheEnabled) {
            componentStateCache?.get(componentName)?.let {
                return it
            }
        }
        return runCatching {
            val state = packageManager.getComponentEnabledSetting(componentName)
            if (cacheEnabled) {
                componentStateCache?.put(componentName, state)
                persistComponentStates()
            }
            state
        }.onFailure {
            crashlytics.logException(it)
        }.getOrNull()
    }

    private fun setComponentState(componentName: ComponentName, state: Int) {
        if (cacheEnabled) {
            batchSetComponentStates(mapOf(componentName to state))
        } else {
            runCatching {
                packageManager.setComponentEnabledSetting(
                    componentName,
                    state,
                    PackageManager.DONT_KILL_APP
                )
            }.onFailure {
                crashlytics.logException(it)
            }
        }
    }

    /**
     * On API 33 and later the settings are applied in one setComponentEnabledSettings call; below
     * that, one call is made per entry. ensureActive stops the work if the scope's job is
     * cancelled.
     */
    private fun batchSetComponentStates(states: Map<ComponentName, Int>) {
        if (states.isEmpty()) return
        ensureScope()

        // Logs anything that escapes the try block instead of letting it reach the scope.
        scope?.launch(Dispatchers.Main.immediate + CoroutineExceptionHandler { _, throwable ->
            crashlytics.logException(throwable)
        }) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val componentSettings: MutableList<PackageManager.ComponentEnabledSetting> =
                        ArrayList<PackageManager.ComponentEnabledSetting>(states.size)
                    for (entry in states.entries) {
                        coroutineContext.ensureActive()
                        componentSettings.add(
                            PackageManager.ComponentEnabledSetting(
                                entry.key, entry.value, PackageManager.DONT_KILL_APP
                            )
                        )
                    }
                    packageManager.setComponentEnabledSettings(componentSettings)
                } else {
                    for (entry in states.entries) {
                        coroutineContext.ensureActive()
                        packageManager.setComponentEnabledSetting(
                            entry.key, entry.value, PackageManager.DONT_KILL_APP
                        )
                    }
                }

                // The cache is updated only after the PackageManager writes have returned, and the
                // map update and persist run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    coroutineContext.ensureActive()
                    states.forEach { (component, state) ->
                        componentStateCache?.put(component, state)
                    }
                    persistComponentStates()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: RuntimeException) {
                crashlytics.logException(e)
                // The fallback retries each entry on its own and leaves the cache untouched.
                applyComponentStates(states)
            }
        }
    }

    /**
     * Each entry is tried independently, so one failing component does not block the rest.
     * Cancellation is still rethrown ahead of the RuntimeException catch.
     */
    private fun applyComponentStates(states: Map<ComponentName, Int>?) {
        states?.forEach { (component, state) ->
            try {
                packageManager.setComponentEnabledSetting(
                    component, state, PackageManager.DONT_KILL_APP
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: RuntimeException) {
                crashlytics.logException(e)
            }
        }
    }

    // Cache format: "className#packageName=state" entries joined by '|', -1 for an unknown state
    private fun loadComponentStateCache() {
        if (!cacheEnabled) return
        runCatching {
            // This return exits the whole function, because runCatching is inline, leaving the
            // empty map as it is when nothing was stored.
            val serialized = sharedPref.getString("APP_ICON_COMPONENT_STATE_CACHE", null) ?: return
            val loadedCache = LinkedHashMap<ComponentName, Int?>()
            for (entry in serialized.split("|")) {
                val parts = entry.split("=")
                // Malformed entries are skipped. For example, "Main#com.app=2" becomes
                // ComponentName("com.app", "Main") with state 2, while "=-1" or a non-numeric
                // state loads as null.
                if (parts.size == 2) {
                    val componentParts = parts[0].split("#")
                    if (componentParts.size == 2) {
                        val component = ComponentName(componentParts[1], componentParts[0])
                        val state = parts[1].toIntOrNull()?.takeIf { it != -1 }
                        loadedCache[component] = state
                    }
                }
            }
            // The contents are replaced only after the whole string has parsed, so a partial parse
            // is never mixed with old entries. On failure the map is emptied.
            componentStateCache?.clear()
            componentStateCache?.putAll(loadedCache)
        }.onFailure {
            componentStateCache?.clear()
            crashlytics.logException(it)
        }
    }

    private fun persistComponentStates() {
        if (!cacheEnabled) return
        // The full map is rewritten on each call, with null states written as -1 so the loader can
        // read them back.
        val serialized = componentStateCache?.entries?.joinToString("|") { entry ->
            "${entry.key.className}#${entry.key.packageName}=${entry.value ?: -1}"
        }

        sharedPref.commitString("APP_ICON_COMPONENT_STATE_CACHE", serialized)
    }

    /**
     * The scope is created once, lazily. The SupervisorJob keeps one failed batch from cancelling
     * the scope or the batches running beside it.
     */
    private fun ensureScope() {
        if (!cacheEnabled) return
        if (scope == null) {
            job = SupervisorJob()
            scope = CoroutineScope(job!! + Dispatchers.Main.immediate)
        }
    }

    /**
     * Does nothing when caching is off, so calibration never runs without a cache.
     */
    private fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        if (!cacheEnabled) return
        ensureScope()
        scope?.launch(block = block)
    }

    private fun saveIconType(iconType: String?) {
        sharedPref.commitString("APP_ICON_TYPE", iconType)
    }

    private fun getStoredIconType(): String? {
        return sharedPref.getString("APP_ICON_TYPE", null)
    }

    /**
     * Compares the real state of every Icon entry with the cache and overwrites any mismatch,
     * including failed reads, which are stored as null. The cache is persisted once, and only if
     * something changed.
     */
    override fun asyncCalibrateAppIconComponentStates() {
        if (!cacheEnabled) return
        launchInScope {
            withContext(Dispatchers.IO) {
                coroutineContext.ensureActive()
                var isDifferent = false
                Icon.entries.forEach { icon ->
                    val component = toComponentName(icon)
                    val actual = runCatching { packageManager.getComponentEnabledSetting(component) }.getOrNull()
                    if (componentStateCache?.get(component) != actual) {
                        componentStateCache?.put(component, actual)
                        isDifferent = true
                    }
                }

                if (isDifferent) {
                    persistComponentStates()
                }
            }
        }
    }
}
