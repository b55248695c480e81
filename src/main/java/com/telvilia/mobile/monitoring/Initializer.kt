/*
 * Starts app monitoring from an Application and a Configuration. The Configuration constructor
 * records the start time and global collector settings and registers context, ANR and crash
 * registrars. Configuration.Builder.applyTo must then set the metric flags, since initialize reads
 * them. initialize may stop early outside the AMP service process, then sets up the enabled
 * metrics and registrars, sends one amp_initialize event from the process named after the package,
 * and finally hands the config and an error reporter to the infra-level Initializer.
 */
package com.telvilia.mobile.monitoring

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.telvilia.mobile.infra.amp.Registrar
import com.telvilia.mobile.infra.amp.Reporter
import com.telvilia.mobile.infra.amp.crashhandler.CrashHandlerRegistrar
import com.telvilia.mobile.monitoring.anr.AnrRegistrarWrap
import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.crash.BuildType
import com.telvilia.mobile.monitoring.crash.ContextRegistrar
import com.telvilia.mobile.monitoring.crash.JavaCrashRegistrar
import com.telvilia.mobile.monitoring.crash.SharedPreferenceRegistrar
import com.telvilia.mobile.monitoring.crash.nativecrash.NativeCrashCallbackImpl
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.metric.frame.FrameMetricsTrace
import com.telvilia.mobile.monitoring.metric.frame.ScreenTypeProvider
import com.telvilia.mobile.monitoring.metric.start.AppStartTimeMetricTrace
import com.telvilia.mobile.monitoring.network.NetworkErrorRegistrar
import com.telvilia.mobile.monitoring.schema.AmpInitialize
import com.telvilia.mobile.monitoring.util.Process

object Initializer {

    private fun setupMetrics(application: Application, config: Configuration) {
        if (config.isAppStartEnabled) {
            val handler = Handler(Looper.getMainLooper())

            val appStart = AppStartTimeMetricTrace
            appStart.isColdLaunch = config.isSharedPreferencesEnabled
            appStart.register(application)

            // The runnable is queued on the main looper, so it runs only after the main thread
            // finishes its current work.
            handler.post(AppStartTimeMetricTrace.StartFromBackgroundRunnable(appStart))
        }

        if (config.isFrameMetricsEnabled) {
            val frameMetricsTrace = FrameMetricsTrace
            frameMetricsTrace.register(application)
            // The provider is null when the Builder never set one.
            frameMetricsTrace.setScreenTypeProvider(config.screenTypeProvider)
        }

        if (config.isNetworkErrorEnabled) {
            config.registrars.add(NetworkErrorRegistrar())
        }

        if (config.isSharedPreferencesEnabled) {
            config.registrars.add(SharedPreferenceRegistrar())
        }
    }

    /**
     * The client version, event name, page name and domain are fixed; only the package name and
     * member value vary.
     */
    private fun sendInitEvent(app: Application, memberSrl: String?) {
        val builder = AmpInitialize.Builder()
        val model = builder.setApplicationId(app.packageName)
            .setClientVersion("0.37.10")
            .setEventName("amp_initialize")
            .setPageName("none")
            .setDomain("amp")
            .build()

        AmpEvent.EventSender()
            .withModel(model)
            .withMemberSrl(memberSrl).
            send()
    }

    fun initialize(application: Application, config: Configuration) {
        // When AMP is required and this is not the AMP service process, nothing is set up at all:
        // no metrics, no init event and no infra initialization.
        if (config.isAmpRequired && !AMP.isAmpServiceProcess(application)) {
            return
        }

        // Adapter that forwards every exception the infra layer reports to AmpReporter.reportError
        // unchanged.
        val reporter = object: Reporter {
            override fun reportException(message: String?, ns: Throwable?, extraInfo: Map<String, String>?) {
                AmpReporter.reportError(message, ns, extraInfo)
            }
        }

        // Must run before the infra initializer below, so the registrars it adds are already in
        // config.registrars when the config is handed over.
        setupMetrics(application, config)

        val packageName = application.packageName
        if (packageName != null) {
            // A failure to read the process name or to send the event is swallowed, so
            // initialization still continues.
            try {
                val process = Process
                val processName = process.getProcessName(application)
                // Only the process named after the package sends the init event
                if (packageName == processName) {
                    // Hiding sends an empty string in place of the collected member value.
                    val memberSrl = if (config.isMemberSrlHidden) "" else AmpInfoCollector.getMemberSrl()
                    sendInitEvent(application, memberSrl)
                }
            } catch (ignored: Exception) {
            }
        }

        // Runs in every process that passed the early check, not only the one named after the
        // package.
        com.telvilia.mobile.infra.amp.Initializer.initialize(application, config, reporter)
    }

    /**
     * Constructing one has side effects: it sets global AmpInfoCollector state and evaluates each
     * of the three enable lambdas once to pick registrars, so their later results do not change
     * what is registered.
     */
    class Configuration(buildType: BuildType,
                        enabledAnr: () -> Boolean,
                        enabledJavaCrash: () -> Boolean,
                        enabledNativeCrash: () -> Boolean,
                        domain: (String) -> String,
                        dataProvider: DataProvider?
    ) : com.telvilia.mobile.infra.amp.Configuration {
        /**
         * Filled in order: ContextRegistrar first, then ANR, native crash and Java crash when
         * enabled, then the network-error and shared-preference registrars added by setupMetrics.
         */
        override val registrars: ArrayList<Registrar> = arrayListOf()

        val domain: (String) -> String
        /**
         * These flags start false and are normally set through Builder.applyTo; initialize reads
         * them.
         */
        var isAppStartEnabled = false
        var isFrameMetricsEnabled = false
        var isNetworkErrorEnabled = false
        var isAmpRequired = false
        var isMemberSrlHidden = false
        var isSharedPreferencesEnabled = false

        var screenTypeProvider: ScreenTypeProvider? = null

        private val buildType: BuildType
        private val enabledAnr: () -> Boolean
        private val enabledJavaCrash: () -> Boolean
        private val enabledNativeCrash: () -> Boolean
        private val dataProvider: DataProvider?
        
        init {
            this.enabledAnr = enabledAnr
            this.enabledJavaCrash = enabledJavaCrash
            this.enabledNativeCrash = enabledNativeCrash
            this.buildType = buildType
            this.domain = domain
            this.dataProvider = dataProvider

            // Uses elapsed realtime, not wall-clock time, so the recorded start is unaffected by
            // clock changes.
            AmpInfoCollector.setStartTime(SystemClock.elapsedRealtime())
            AmpInfoCollector.setBuildType(buildType)
            AmpInfoCollector.setDataProvider(dataProvider)
            AmpInfoCollector.setDomainMap(domain)
            AmpInfoCollector.setEnabled(true)

            registrars.add(ContextRegistrar())

            if (enabledAnr()) {
                registrars.add(AnrRegistrarWrap())
            }
            if (enabledNativeCrash()) {
                registrars.add(CrashHandlerRegistrar(NativeCrashCallbackImpl()))
            }
            if (enabledJavaCrash()) {
                registrars.add(JavaCrashRegistrar())
            }
        }

        /**
         * Does not create a Configuration. applyTo copies every flag onto an existing one,
         * overwriting values set there before, so it must run before Initializer.initialize.
         */
        class Builder {
            private var appStartEnabled = false
            private var frameMetricsEnabled = false
            private var screenTypeProvider: ScreenTypeProvider? = null
            private var networkErrorEnabled = false
            private var ampRequired = false
            private var memberSrlHidden = false
            private var sharedPreferencesEnabled = false

            fun applyTo(config: Configuration) {
                config.isAppStartEnabled = appStartEnabled
                config.isFrameMetricsEnabled = frameMetricsEnabled
                config.screenTypeProvider = screenTypeProvider
                config.isNetworkErrorEnabled = networkErrorEnabled
                config.isMemberSrlHidden = memberSrlHidden
                config.isAmpRequired = ampRequired
                config.isSharedPreferencesEnabled = sharedPreferencesEnabled
            }

            fun setAmpRequired(enabled: Boolean) {
                ampRequired = enabled
            }

            fun setAppStartEnabled(enabled: Boolean) {
                appStartEnabled = enabled
            }

            fun setFrameMetricsEnabled(enabled: Boolean) {
                frameMetricsEnabled = enabled
            }

            fun setNetworkErrorEnabled(enabled: Boolean) {
                networkErrorEnabled = enabled
            }

            fun setSharedPreferencesEnabled(enabled: Boolean) {
                sharedPreferencesEnabled = enabled
            }

            fun setMemberSrlHidden(hidden: Boolean) {
                memberSrlHidden = hidden
            }

            fun setScreenTypeProvider(provider: ScreenTypeProvider?) {
                screenTypeProvider = provider
            }
        }

        /**
         * Equality covers only the constructor arguments. The mutable flags, screen type provider
         * and registrars are ignored, so two configs differing only in Builder settings are equal.
         */
        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Configuration) {
                return false
            }
            // buildType is compared by reference, while the lambdas and dataProvider use equals.
            if (this.buildType !== other.buildType) {
                return false
            }
            if (this.enabledAnr != other.enabledAnr) {
                return false
            }
            if (this.enabledJavaCrash != other.enabledJavaCrash) {
                return false
            }
            if (this.enabledNativeCrash != other.enabledNativeCrash) {
                return false
            }
            if (this.domain != other.domain) {
                return false
            }
            return this.dataProvider == other.dataProvider
        }

        override fun hashCode(): Int {
            // Combines the same six fields that equals checks, using 31 as the multiplier and 0
            // for a null dataProvider, which keeps hashCode consistent with equals.
            var result = this.buildType.hashCode()
            result = 31 * result + this.enabledAnr.hashCode()
            result = 31 * result + this.enabledJavaCrash.hashCode()
            result = 31 * result + this.enabledNativeCrash.hashCode()
            result = 31 * result + this.domain.hashCode()
            result = 31 * result + (this.dataProvider?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Configuration(buildType=" + buildType +
                    ", enabledAnr=" + enabledAnr +
                    ", enabledJavaCrash=" + enabledJavaCrash +
                    ", enabledNativeCrash=" + enabledNativeCrash +
                    ", domain=" + domain +
                    ", dataProvider=" + dataProvider + ")"
        }
    }
}
