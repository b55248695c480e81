/*
 * Installs the blank-detection feature module on demand and creates a single cached detector
 * instance from it by reflection. installModule registers a split-install listener that, once the
 * module is INSTALLED, loads its code and the TensorFlow Lite native library, then records success
 * in initialized. getOrCreateApi checks module availability, instantiates and initializes the
 * implementation class once, and reuses it afterwards.
 */
package com.telvilia.mobile.common.blankdetection

import android.content.Context
import com.telvilia.mobile.monitoring.AmpReporter
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import javax.inject.Singleton

@Singleton
class BlankDetectionProvider {

    /**
     * Cached detector; set at most once by getOrCreateApi and never cleared here.
     */
    @Volatile
    private var api: BlankDetectionApi? = null

    /**
     * Starts true and is set false only when post-install setup throws.
     */
    @Volatile
    private var initialized = true

    /**
     * Returned to callers to keep the manager and its registered listener together; it declares no
     * members of its own.
     */
    class SplitInstallHandle internal constructor(
        private val manager: SplitInstallManager,
        private val listener: SplitInstallStateUpdatedListener
    )

    fun installModule(
        context: Context,
        onProgress: ((SplitInstallSessionState) -> Unit)? = null,
        onReady: (() -> Unit)? = null,
        onFailure: ((Exception) -> Unit)? = null
    ): SplitInstallHandle {
        val manager = SplitInstallManagerFactory.create(context)
        /**
         * Every state update reaches onProgress, but setup runs only for the INSTALLED status.
         */
        val listener = SplitInstallStateUpdatedListener { state ->
            onProgress?.invoke(state)
            if (state.status() == SplitInstallSessionStatus.INSTALLED) {
                try {
                    // SplitCompat.install makes the newly installed module's code usable from the
                    // running app without a restart.
                    SplitCompat.install(context.applicationContext)
                    SplitInstallHelper.updateAppInfo(context.applicationContext)
                    try {
                        // If loading through the split helper throws, System.loadLibrary is tried;
                        // if that also throws, the outer catch marks initialization as failed.
                        SplitInstallHelper.loadLibrary(context.applicationContext, "tensorflowlite_jni")
                    } catch (e: Throwable) {
                        AmpReporter.e(e.message, e)
                        System.loadLibrary("tensorflowlite_jni")
                    }
                    // 설치 완료 후 초기화 상태 갱신
                    initialized = true
                } catch (e: Throwable) {
                    initialized = false
                    AmpReporter.e(e.message, e)
                }
                // onReady runs after INSTALLED whether setup succeeded or not, so callers should
                // check isInitialized.
                onReady?.invoke()
            }
        }
        /**
         * The listener is registered before the install starts so state updates for this request
         * reach it.
         */
        manager.registerListener(listener)

        val request = SplitInstallRequest.newBuilder().addModule(moduleName).build()
        /**
         * onFailure covers only failure of the start-install task; later session failures arrive
         * as states through onProgress.
         */
        manager.startInstall(request).addOnFailureListener { e ->
            onFailure?.invoke(e)
        }
        return SplitInstallHandle(manager, listener)
    }

    /** Unified access: returns API instance if module installed, else null. */
    fun getApi(context: Context): BlankDetectionApi? = getOrCreateApi(context)

    /** Check module installation status. */
    fun isModuleAvailable(context: Context): Boolean {
        // If the implementation class already loads, the module counts as available without asking
        // the install manager.
        if (isImplClassPresent()) return true
        val manager = SplitInstallManagerFactory.create(context)
        return manager.installedModules.contains(moduleName)
    }

    private fun isImplClassPresent(): Boolean = try {
        Class.forName(implClassName)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Initialize flag */
    fun isInitialized(): Boolean = initialized

    /**
     * Synchronized so concurrent callers create at most one instance.
     */
    @Synchronized
    fun getOrCreateApi(context: Context): BlankDetectionApi? {
        if (!isModuleAvailable(context)) return null
        if (api == null) {
            // The implementation needs a no-argument constructor; if the loaded class is not a
            // BlankDetectionApi, the cast gives null, api stays null and creation is retried on
            // the next call.
            api = runCatching {
                val clazz = Class.forName(implClassName)
                val instance = clazz.getDeclaredConstructor().newInstance() as? BlankDetectionApi
                // 초기화 추가
                instance?.init(context.applicationContext)
                instance
            }.getOrElse { e ->
                AmpReporter.e("create BlankDetectionApi", e)
                // This return leaves getOrCreateApi itself, so a failed creation or init is
                // reported and nothing is cached.
                return null
            }
        }
        return api
    }

    companion object {
        private const val moduleName = "blankdetection"
        private const val implClassName = "com.telvilia.mobile.blankdetection.BlankDetectionApiImpl"
    }
}
