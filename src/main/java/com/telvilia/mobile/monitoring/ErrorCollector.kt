/*
 * Deprecated singleton that passes ErrorLog records to a LogRequester backed by a Volley request
 * queue, optionally adding string extras from a DataProvider. initialize, called directly or
 * through the Initializer builder, must run before getInstance. It builds the instance, wires the
 * requester and optional CrashReporter in setupCollectors, and stores it. When crash reporting is
 * disabled no requester is set, so every send call does nothing.
 */
package com.telvilia.mobile.monitoring

import android.app.Application
import com.android.volley.toolbox.Volley
import com.telvilia.mobile.monitoring.crash.CrashReporter
import com.telvilia.mobile.monitoring.internal.CrashCollector
import com.telvilia.mobile.monitoring.internal.LogRequester

@Deprecated("Please use Lumberjack for logging purpose")
class ErrorCollector private constructor(
    private val dataProvider: DataProvider?,
    private val crashReporterDisabled: Boolean,
    private val debugMode: Boolean,
    private val useCrashReporter: Boolean,
    private val domainNameProvider: DomainNameProvider?
) {
    private var logRequester: LogRequester? = null
    private var crashCollector: CrashCollector? = null

    /**
     * A CrashReporter is created only when useCrashReporter is set; otherwise the collector stays
     * null.
     */
    private fun getCrashCollector(application: Application) = if (useCrashReporter) CrashReporter(application)  else null

    private fun getLogRequester(application: Application): LogRequester {
        // Each call creates a new Volley queue from the application; setupCollectors calls it once
        // per instance.
        return ErrorLogRequester(Volley.newRequestQueue(application)).apply {
            setDebugMode(this@ErrorCollector.debugMode)
        }
    }

    private fun setupCollectors(application: Application) {
        // The disabled flag skips both collectors, leaving them null.
        if (crashReporterDisabled) {
            return
        }
        setLogRequester(getLogRequester(application))
        setCrashCollector(getCrashCollector(application))
    }

    private fun addExtra(errorLog: ErrorLog) {
        // A null provider or a null map adds nothing. Every value is turned into text, so {"k":
        // null, "n": 3} becomes {"k": "null", "n": "3"}.
        dataProvider?.provide()?.mapValues { (_, value) -> value.toString() }?.run {
            errorLog.putExtras(this)
        }
    }

    ////////////////////////////////
    // Public method
    ////////////////////////////////
    fun log(e: ErrorLog) {
        // Sends without provider extras.
        sendLog(e)
    }

    fun sendLog(e: ErrorLog, includeExtra: Boolean = false) {
        if (includeExtra) {
            addExtra(e)
        }
        // The log is dropped when no requester was set.
        logRequester?.request(e)
    }

    fun sendLogWithDomain(e: ErrorLog, includeExtra: Boolean) {
        if (includeExtra) {
            addExtra(e)
        }

        // With a provider, a copy of the log whose project is chosen from its crash log is sent;
        // otherwise the log is sent unchanged.
        logRequester?.request(
            domainNameProvider?.let { provider ->
                e.toBuilder().setProject(provider.provide(e.crashLog)).build()
            } ?: e
        )
    }

    internal fun setLogRequester(logRequester: LogRequester?) {
        this.logRequester = logRequester
    }

    fun setCrashCollector(crashCollector: CrashCollector?) {
        this.crashCollector = crashCollector
    }

    companion object {
        @Volatile
        private var instance: ErrorCollector? = null

        @JvmStatic
        fun getInstance(): ErrorCollector {
            // Throws IllegalStateException until initialize has stored an instance.
            return checkNotNull(instance) { "Must Initialize ErrorCollector before using get()" }
        }

        fun initialize(
            application: Application,
            provider: DataProvider?,
            disable: Boolean,
            debug: Boolean,
            hasCrashReporter: Boolean,
            crashDomainNameProvider: DomainNameProvider?
        ) {
            // Once an instance is stored, later calls return without effect, so the first
            // configuration stays.
            if (instance == null) {
                synchronized(this) {
                    ErrorCollector(
                        provider, disable, debug,
                        hasCrashReporter, crashDomainNameProvider
                    )
                        .apply { setupCollectors(application) }
                        .also { instance = it }
                }
            }
        }

        fun createInitializer(application: Application) = Initializer(application)

    }

    class Initializer(private val application: Application) {
        // nullable arguments
        private var dataProvider: DataProvider? = null

        //Non-nullable
        private var crashReporterEnabled = true

        private var debugMode = false
        private var useCrashReporter = false
        private var domainNameProvider: DomainNameProvider? = null

        fun enableCrashReporter() = this.apply {
            useCrashReporter = true
        }

        fun withDomainNameProvider(provider: DomainNameProvider) = this.apply {
            this.domainNameProvider = provider
        }

        fun withDebug(debug: Boolean) = this.apply {
            this.debugMode = debug
        }

        fun withDataProvider(provider: DataProvider) = this.apply {
            this.dataProvider = provider
        }

        fun initialize() {
            initialize(
                application,
                dataProvider,
                !crashReporterEnabled,
                debugMode,
                useCrashReporter,
                domainNameProvider
            )
        }
    }
}
