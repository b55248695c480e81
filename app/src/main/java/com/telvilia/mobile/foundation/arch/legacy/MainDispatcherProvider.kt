/*
 * Supplies the coroutine dispatcher for main-thread work, either Dispatchers.Main directly or
 * through a wrapper that asks a primary provider and switches to a backup provider when the
 * primary throws. Every withFallback overload forwards to createFallbackProvider, whose defaults
 * fill in any arguments left out. On each provide call, the enabled wrapper builds a fresh
 * diagnostics record from several describe helpers covering ServiceLoader factories, coroutines
 * version strings, class loader chains and split APK paths. Success hands the record only to the
 * listener, while failure also logs it before the backup is used.
 */
package com.telvilia.mobile.foundation.arch.legacy

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceLoader

/**
 * Callers obtain instances from the companion, either the plain default or a fallback wrapper
 * built by withFallback.
 */
interface MainDispatcherProvider {

    /**
     * Provide [CoroutineDispatcher] to be used as the Main dispatcher.
     *
     * @return [CoroutineDispatcher] for Dispatchers.Main
     */
    fun provide(): CoroutineDispatcher

    companion object {

        private const val TAG = "MainDispatcherProvider"

        /**
         * Reads Dispatchers.Main on every provide call instead of caching it, so an initialization
         * failure surfaces at each call.
         */
        private val defaultProvider = object : MainDispatcherProvider {
            override fun provide(): CoroutineDispatcher = Dispatchers.Main
        }

        @JvmStatic
        val default: MainDispatcherProvider
            get() = defaultProvider

        /**
         * Log main dispatcher initialization failure with comprehensive diagnostic information.
         *
         * @param diagnostics Diagnostic information collected when initialization failed
         */
        private fun logDiagnostics(diagnostics: MainDispatcherDiagnostics) {
            // Only the catch branch of the fallback wrapper calls this, so the exception is
            // present and its stack trace is printed through the throwable argument.
            Log.e(TAG, "=== MainDispatcher Initialization Failed - Using Fallback ===")
            Log.e(TAG, "Exception: ${diagnostics.exception?.message}", diagnostics.exception)
            Log.e(TAG, "Factories: ${diagnostics.factoryInfo}")
            Log.e(TAG, "Coroutines Version: ${diagnostics.coroutinesVersion}")
            Log.e(TAG, "ClassLoader Info: ${diagnostics.classLoaderInfo}")
            Log.e(TAG, "ServiceLoader Context: ${diagnostics.serviceLoaderContext}")
            Log.e(TAG, "Split Source Dirs: ${diagnostics.splitSourceDirs}")
        }

        /**
         * Worked cases: ("1.0", "2.0") gives "buildConfig=1.0, runtime=2.0 [MISMATCH!]"; (null,
         * "2.0") gives "buildConfig=unknown, runtime=2.0" with no flag; a null runtime drops both
         * the runtime part and the flag.
         */
        internal fun describeVersion(buildConfig: String?, runtime: String?): String {
            return buildString {
                append("buildConfig=${buildConfig ?: "unknown"}")
                if (runtime != null) {
                    append(", runtime=$runtime")
                    if (buildConfig != null && buildConfig != runtime) {
                        append(" [MISMATCH!]")
                    }
                }
            }
        }

        internal fun collectDiagnostics(
            exception: Throwable?,
            context: Context?
        ): MainDispatcherDiagnostics {
            // Pass null for the exception on the success path; every field is computed eagerly at
            // construction.
            return MainDispatcherDiagnostics(
                exception = exception,
                factoryInfo = describeFactories(),
                coroutinesVersion = describeCoroutinesVersion(),
                classLoaderInfo = describeClassLoaders(context),
                splitSourceDirs = describeSplitSourceDirs(context),
                serviceLoaderContext = describeLoaders()
            )
        }

        /**
         * A null context or any thrown error becomes descriptive text, so diagnostics collection
         * never throws from here.
         */
        internal fun describeClassLoaders(context: Context?): String {
            return runCatching {
                if (context == null) {
                    return@runCatching "context not provided"
                }

                val appClassLoader = context.classLoader
                val coroutinesClassLoader = Dispatchers::class.java.classLoader

                buildString {
                    // The equality shown uses identity, so two distinct loaders that print alike
                    // still report false.
                    append("app=$appClassLoader, dispatchers=$coroutinesClassLoader, equal=${appClassLoader === coroutinesClassLoader}")

                    // Walks at most five ancestors. A comma follows only parent1 and parent2, so
                    // in a five-deep chain parent3, parent4 and parent5 run together.
                    var parentLoader = appClassLoader?.parent
                    var level = 1
                    append(" | appCL parents: ")
                    while (parentLoader != null && level <= 5) {
                        append("parent$level=$parentLoader")
                        parentLoader = parentLoader.parent
                        level++
                        if (parentLoader != null && level <= 3) append(", ")
                    }

                    // Repeats the same bounded walk for the loader that defined Dispatchers,
                    // allowing the two chains to be compared.
                    parentLoader = coroutinesClassLoader?.parent
                    level = 1
                    append(" | dispatchersCL parents: ")
                    while (parentLoader != null && level <= 5) {
                        append("parent$level=$parentLoader")
                        parentLoader = parentLoader.parent
                        level++
                        if (parentLoader != null && level <= 3) append(", ")
                    }
                }
            }.getOrElse { error -> "error: ${error.message}" }
        }

        internal fun describeCoroutinesVersion(): String {
            // The build-side value is a fixed literal. The runtime value comes from the jar
            // manifest's Package implementation version and is null when the package or that
            // attribute is absent.
            val buildConfigVersion = runCatching { "1.7.3" }.getOrNull()
            val runtimeVersion = Dispatchers::class.java.`package`?.implementationVersion

            return describeVersion(buildConfigVersion, runtimeVersion)
        }

        @OptIn(InternalCoroutinesApi::class)
        internal fun describeFactories(): String {
            return runCatching {
                // Uses the factory class's own loader rather than the thread context loader.
                // toList instantiates each entry, so a failing provider turns the whole result
                // into "Failed to enumerate".
                val serviceLoader = ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader)
                val factories = serviceLoader.toList()
                buildString {
                    append("count=${factories.size}")
                    factories.forEach { factory ->
                        append(", ${factory::class.java.name}(priority=${factory.loadPriority})")
                    }
                }
            }.getOrElse { error -> "Failed to enumerate: ${error.message}" }
        }

        @OptIn(InternalCoroutinesApi::class)
        internal fun describeLoaders(): String {
            // Each lookup is wrapped separately, so a failure prints as "null" without hiding the
            // others.
            val factoryClassLoader = runCatching { MainDispatcherFactory::class.java.classLoader }.getOrNull()
            val threadClassLoader = runCatching { Thread.currentThread().contextClassLoader }.getOrNull()
            val systemClassLoader = runCatching { ClassLoader.getSystemClassLoader() }.getOrNull()

            return buildString {
                append("MainDispatcherFactory.class.classLoader=$factoryClassLoader")
                append(" | Thread.contextClassLoader=$threadClassLoader")
                // Structural inequality, so two null loaders count as equal and produce no flag.
                if (factoryClassLoader != threadClassLoader) {
                    append(" [DIFFERENT!]")
                }
                append(" | SystemClassLoader=$systemClassLoader")
            }
        }

        internal fun describeSplitSourceDirs(context: Context?): String {
            // joinToString uses its default ", " separator. A null context, applicationInfo or
            // splitSourceDirs array yields the fallback text.
            return runCatching {
                context
                    ?.applicationInfo
                    ?.splitSourceDirs
                    ?.joinToString(prefix = "", postfix = "")
                    ?: "none or context not provided"
            }.getOrElse { error -> "error: ${error.message}" }
        }

        /**
         * Returns a [MainDispatcherProvider] that provides different [CoroutineDispatcher]
         * depending on **result of attempts to initialize Dispatchers.Main**.
         * - success: the dispatcher of the main dispatch provider,
         * - failure: custom [CoroutineDispatcher] (by the backup dispatch provider)
         *
         * @param enabled whether to try the main dispatch provider with a fallback; if false, [Dispatchers.Main] is used directly
         */
        @JvmStatic
        fun withFallback(enabled: Boolean): MainDispatcherProvider {
            // Each overload adds one more argument, and createFallbackProvider defaults the rest.
            return createFallbackProvider(enabled)
        }

        @JvmStatic
        fun withFallback(enabled: Boolean, context: Context?): MainDispatcherProvider {
            return createFallbackProvider(enabled, context)
        }

        @JvmStatic
        fun withFallback(
            enabled: Boolean,
            context: Context?,
            fallbackListener: MainDispatcherFallbackListener?
        ): MainDispatcherProvider {
            return createFallbackProvider(enabled, context, fallbackListener)
        }

        @JvmStatic
        fun withFallback(
            enabled: Boolean,
            context: Context?,
            fallbackListener: MainDispatcherFallbackListener?,
            mainDispatchProvider: ThrowableDispatchProvider
        ): MainDispatcherProvider {
            return createFallbackProvider(enabled, context, fallbackListener, mainDispatchProvider)
        }

        @JvmStatic
        fun withFallback(
            enabled: Boolean,
            context: Context?,
            fallbackListener: MainDispatcherFallbackListener?,
            mainDispatchProvider: ThrowableDispatchProvider,
            backupMainDispatchProvider: DispatchProvider
        ): MainDispatcherProvider {
            return createFallbackProvider(
                enabled,
                context,
                fallbackListener,
                mainDispatchProvider,
                backupMainDispatchProvider
            )
        }

        /**
         * Omitted arguments default to no context, no listener and the INSTANCE objects of the two
         * internal providers.
         */
        private fun createFallbackProvider(
            enabled: Boolean,
            context: Context? = null,
            fallbackListener: MainDispatcherFallbackListener? = null,
            mainDispatchProvider: ThrowableDispatchProvider = MainDispatcherProviderInternal.INSTANCE,
            backupMainDispatchProvider: DispatchProvider = BackupMainDispatcherProviderInternal.INSTANCE
        ): MainDispatcherProvider {
            return object : MainDispatcherProvider {
                override fun provide(): CoroutineDispatcher {
                    // When disabled, no diagnostics are collected and the listener is never
                    // called.
                    if (!enabled) return Dispatchers.Main
                    return try {
                        // The record is rebuilt after every successful provide, so each call pays
                        // for a ServiceLoader scan and the loader walks. Because the listener runs
                        // inside the try block, an exception it throws here leads into the
                        // fallback branch.
                        mainDispatchProvider.provide().also {
                            val diagnostics = collectDiagnostics(null, context)
                            fallbackListener?.onDiagnosticsCollected(diagnostics)
                        }
                    } catch (e: Throwable) {
                        val diagnostics = collectDiagnostics(e, context)
                        logDiagnostics(diagnostics)
                        fallbackListener?.onDiagnosticsCollected(diagnostics)
                        // Nothing here wraps the backup provider or the listener call above it, so
                        // an exception from either reaches the caller of provide.
                        backupMainDispatchProvider.provide()
                    }
                }
            }
        }
    }
}
