package com.telvilia.mobile.domain.search.common.moduleloader

import android.content.Context
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.common.imagesearch.InterpreterApiWrapperFactory
import com.telvilia.mobile.domain.search.common.logger.DynamicModuleLogger
import com.telvilia.mobile.foundation.util.L
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Repository managing the dynamic domain_imagesearch module lifecycle.
 *
 * Handles exclusively the interpreter wrapper factory that delegates
 * to the dynamically loaded module. Manages installation requests,
 * state tracking, and proper cleanup of resources.
 */
@Singleton
class DynamicModuleRepository(
    private val applicationContextModule: Context,
    private val splitInstallManager: SplitInstallManager,
    private val scheduledExecutor: ScheduledExecutorService
) {

    /**
     * Pairs the loaded factory with whether it was created right after an install that finished in
     * this process; isFromFreshInstall is read once, when the factory is created.
     */
    data class DynamicInterpreterWrapper(
        val factory: InterpreterApiWrapperFactory,
        val isFromFreshInstall: Boolean,
    )

    /**
     * Stays null until a factory is created. Once set, the fast path in initializeModule returns
     * early, so the value is never replaced.
     */
    private val interpreterWrapperState = MutableStateFlow<DynamicInterpreterWrapper?>(null)

    /**
     * Tracks whether a module installation was freshly installed during this session.
     * Once an installation completes, it stays in that state.
     */
    private val installStatusFlow = MutableStateFlow<InstallStatus>(InstallStatus.None)
    /**
     * Reset by each install request; every logged elapsed time is measured from it.
     */
    private var startTime: Long = 0L
    /**
     * At most one listener is registered at a time. The terminal states and a failed start
     * unregister it and clear this field.
     */
    private var listener: SplitInstallStateUpdatedListener? = null

    /**
     * Sealed interface for installation status.
     */
    sealed interface InstallStatus {
        /**
         * No installation has completed during this session.
         */
        data object None : InstallStatus

        /**
         * Module was installed for the first time during this session.
         * The installation completed and succeeded.
         */
        data object FirstTimeInstall : InstallStatus
    }

    /**
     * Loads InterpreterApiWrapperFactoryImpl class from the dynamic module.
     */
    private fun createInterpreterFactory(): InterpreterApiWrapperFactory? = try {
        val dynamicClassLoader = applicationContextModule.classLoader
        L.a("DynamicModuleRepository: Loading InterpreterApiWrapperFactoryImpl from dynamic module")

        // Load the InterpreterApiWrapperFactoryImpl class from the dynamic module
        val factoryClass = dynamicClassLoader.loadClass(
            "com.telvilia.mobile.domain.imagesearch.data.repository.impl.InterpreterApiWrapperFactoryImpl"
        )

        L.a("DynamicModuleRepository: Successfully loaded factory class: $factoryClass")

        // Create an instance using reflection
        val constructor = factoryClass.getDeclaredConstructor()
        val instance = constructor.newInstance()
        // A class that does not implement the interface yields null here rather than an exception.
        val factory = instance as? InterpreterApiWrapperFactory

        L.a("DynamicModuleRepository: Successfully created InterpreterApiWrapperFactory instance: $factory")

        factory
    } catch (e: Throwable) {
        // Throwable also catches linkage errors from a split that is only partly loaded. Every
        // failure is logged and ends as a null factory.
        DynamicModuleLogger.logOtherError(e.stackTraceToString())
        when (e) {
            is ClassNotFoundException -> L.d("DynamicModuleRepository: Factory class not found - module may not be loaded", e)
            is InstantiationException -> L.d("DynamicModuleRepository: Failed to instantiate factory class", e)
            else -> L.d("DynamicModuleRepository: Failed to get InterpreterApiWrapperFactory from dynamic module", e)
        }
        null
    }

    /**
     * Checks if the dynamic module is already installed.
     *
     * @return true if the module is actually installed, false otherwise
     */
    private fun isModuleInstalled(): Boolean {
        val installedModules = splitInstallManager.installedModules
        // Must match the module name requested in requestModuleInstall.
        val available = installedModules.contains("domain_imagesearch")
        L.a("DynamicModuleRepository: Module availability check: $available")
        return available
    }

    /**
     * Runs the installation request.
     *
     * @param onFinish Callback invoked with true if installation succeeded, false otherwise.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun requestModuleInstall(onFinish: (Boolean) -> Unit) {
        L.a("DynamicModuleRepository: Requesting module installation")

        startTime = System.currentTimeMillis()
        DynamicModuleLogger.logLoading()

        // Remove any existing listeners before adding a new one
        listener?.let { splitInstallManager.unregisterListener(it) }

        // The previous listener was unregistered just above, so only the newest request's onFinish
        // receives updates.
        listener = SplitInstallStateUpdatedListener { state ->
            @Suppress("ThrowableNotThrown")
            when (state.status()) {
                SplitInstallSessionStatus.DOWNLOADING -> {
                    val totalBytesToDownload = state.totalBytesToDownload()
                    val bytesDownloaded = state.bytesDownloaded()
                    // Total bytes can be zero before the size is known. For example, 512 of 2048
                    // bytes gives 25, and integer division truncates.
                    val percentDownloaded = if (totalBytesToDownload > 0) {
                        (bytesDownloaded * 100 / totalBytesToDownload)
                    } else {
                        0
                    }
                    L.a("DynamicModuleRepository: Downloading module: $percentDownloaded%")
                }

                SplitInstallSessionStatus.INSTALLING -> {
                    L.a("DynamicModuleRepository: Installing module...")
                }

                // The status is set to FirstTimeInstall before onFinish, because onFinish calls
                // initializeModule, which branches on that status.
                SplitInstallSessionStatus.INSTALLED -> {
                    L.a("DynamicModuleRepository: Module installed successfully")
                    val elapsed = System.currentTimeMillis() - startTime
                    listener?.let { splitInstallManager.unregisterListener(it) }
                    listener = null
                    installStatusFlow.update { InstallStatus.FirstTimeInstall }
                    DynamicModuleLogger.logLoaded(elapsed)
                    onFinish(true)
                }

                SplitInstallSessionStatus.FAILED -> {
                    L.d("DynamicModuleRepository: Module installation failed: ${state.errorCode()}")
                    val elapsed = System.currentTimeMillis() - startTime
                    listener?.let { splitInstallManager.unregisterListener(it) }
                    listener = null
                    DynamicModuleLogger.logError("Installation failed: error code ${state.errorCode()}", elapsed)
                    onFinish(false)
                }

                SplitInstallSessionStatus.CANCELED -> {
                    L.a("DynamicModuleRepository: Module installation canceled")
                    val elapsed = System.currentTimeMillis() - startTime
                    listener?.let { splitInstallManager.unregisterListener(it) }
                    listener = null
                    DynamicModuleLogger.logError("Installation canceled by user", elapsed)
                    onFinish(false)
                }

                // Confirmation is not requested here; this status only reports failure through
                // onFinish(false).
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> DynamicModuleLogger.logError(
                    "Requires User Confirmation",
                    System.currentTimeMillis() - startTime
                ).also { onFinish(false) }

                else -> L.a("DynamicModuleRepository: Module install status: ${state.status()}")
            }
        }

        // Cannot be null; the listener was assigned just above.
        splitInstallManager.registerListener(listener!!)

        val request = SplitInstallRequest.newBuilder()
            .addModule("domain_imagesearch")
            .build()

        // A failed start never reaches the listener, so the same cleanup runs here and the load
        // guard is released through onFinish(false).
        splitInstallManager.startInstall(request).addOnFailureListener { exception ->
            L.d("DynamicModuleRepository: Failed to start module installation", exception)
            val elapsed = System.currentTimeMillis() - startTime
            listener?.let { splitInstallManager.unregisterListener(it) }
            listener = null
            DynamicModuleLogger.logError(exception.message ?: "Failed to start installation", elapsed)
            onFinish(false)
        }
    }

    /**
     * Initializes the module without installation if already available.
     * Should be called from a background context to avoid blocking UI thread.
     * Creates the interpreter wrapper factory immediately if successful.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun initializeModule(): Boolean {
        // Module not installed
        if (!isModuleInstalled()) return false

        // Fast path: Interpreter wrapper already initialized
        if (interpreterWrapperState.value != null) {
            DynamicModuleLogger.logAlreadyLoaded()
            return true
        }

        // Exceptions from SplitCompat are logged and treated as failure
        val success: Boolean = try {
            // After an install in this process, SplitCompat.install and updateAppInfo run before
            // the native libraries load. Without them, the new split's code and .so files are not
            // visible to the running app. A failed library load throws and counts as failure.
            when (installStatusFlow.value) {
                is InstallStatus.FirstTimeInstall -> {
                    val ret = SplitCompat.install(applicationContextModule)
                    SplitInstallHelper.updateAppInfo(applicationContextModule.applicationContext)
                    SplitInstallHelper.loadLibrary(applicationContextModule.applicationContext, "tensorflowlite_gpu_jni")
                    SplitInstallHelper.loadLibrary(applicationContextModule.applicationContext, "tensorflowlite_jni")
                    ret
                }

                else -> {
                    // When this flag is set, SplitCompat.install is skipped and the installed
                    // module is treated as ready.
                    if (CommonABTestMap.P0()) {
                        true
                    } else {
                        SplitCompat.install(applicationContextModule)
                    }
                }
            }
        } catch (e: Throwable) {
            DynamicModuleLogger.logOtherError("Failed to initialize split compat $e")
            false
        }

        // Create the interpreter wrapper factory immediately if successful
        if (success) {
            // A null factory still returns success. The state stays null, so a later load retries
            // creation.
            val interpreter = createInterpreterFactory()
            val isFromFreshInstall = installStatusFlow.value == InstallStatus.FirstTimeInstall
            interpreter?.let {
                interpreterWrapperState.update { _ ->
                    DynamicInterpreterWrapper(
                        factory = it,
                        isFromFreshInstall = isFromFreshInstall
                    )
                }
                DynamicModuleLogger.logFactoryCreated(isFromFreshInstall)
            }
        }

        return success
    }

    /**
     * Returns the interpreter wrapper factory if available.
     */
    fun getInterpreterWrapper(): DynamicInterpreterWrapper? = interpreterWrapperState.value

    /**
     * Held from the start of a scheduled load until it succeeds, fails or throws, so installs
     * never overlap.
     */
    private val loadInProgress = AtomicBoolean(false)

    /**
     * Schedules the dynamic module load after a 10 second delay.
     *
     * If a load is already in progress when it runs, the load is skipped.
     * The atomic guard is released when the callback chain finishes.
     */
    fun scheduleInitialLoad() {
        // Ten seconds is converted to 10000 ms for the executor.
        scheduleLoad(10.seconds)
    }

    private fun scheduleLoad(delay: Duration) {
        scheduledExecutor.schedule({
            // A run that finds a load still waiting on install callbacks is dropped, not queued.
            if (!loadInProgress.compareAndSet(false, true)) {
                L.b("DynamicModuleRepository", "Another module load already in progress, skipping")
                return@schedule
            }

            // Only the first call clears the guard. Later calls from this run are no-ops, so they
            // cannot clear a guard taken by a newer load.
            var released = false
            val releaseLoadLock = {
                if (!released) {
                    loadInProgress.set(false)
                }
                released = true
            }

            try {
                // If module is already installed, initialize it
                if (initializeModule()) {
                    releaseLoadLock()
                    return@schedule
                }

                // If not installed, proceed with installation
                L.b("DynamicModuleRepository", "Starting module installation")
                // The guard stays held after this returns and is released only from the install
                // callback.
                requestModuleInstall { success ->
                    if (success) {
                        // Module installed successfully, try to initialize again
                        initializeModule()
                    }
                    releaseLoadLock()
                }
            } catch (e: Exception) {
                // Synchronous exceptions, such as from registering or starting the install,
                // release the guard so a later load can run.
                releaseLoadLock()
            }
        }, delay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
    }

    companion object
}
