/*
 * Exposes one entry object for monitoring: network interceptors and event-listener factories come
 * from NetworkErrorRegistrar, domain name, domain info and default extras go to AmpInfoCollector,
 * and A/B options go to ABTrace. It also decides whether the current process counts as the service
 * process.
 */
package com.telvilia.mobile.monitoring

import android.content.Context
import com.telvilia.mobile.monitoring.crash.ABTrace
import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.network.NetworkErrorRegistrar
import com.telvilia.mobile.monitoring.util.Process
import okhttp3.EventListener
import okhttp3.Interceptor
import org.json.JSONObject

object AMP {

    init {
        // Makes sure AmpInfoCollector is loaded together with AMP
        val collector = AmpInfoCollector
    }

    /**
     * Custom getter, so each access calls createInterceptor again instead of keeping one stored
     * value.
     */
    val networkInterceptor: Interceptor
        get() = NetworkErrorRegistrar.createInterceptor()

    fun getEventListenerFactory(): EventListener.Factory {
        return NetworkErrorRegistrar.createEventListenerFactory()
    }


    /**
     * Returns true for the main process (name equal to the package name), for names containing
     * :acra or :crashhandler, and when the lookup throws; a blank name is reported and then
     * compared, and a null name returns false.
     */
    fun isAmpServiceProcess(context: Context): Boolean {
        try {
            val processName = Process.getProcessName(context)
            if (processName.isNullOrBlank()) {
                AmpReporter.reportError("isAMPServiceProcess", IllegalStateException("isAMPServiceProcess can't get process name: $processName"))
            }
            if (processName != null) {
                if (processName == context.packageName
                    || processName.contains(":acra")
                    || processName.contains(":crashhandler")
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            // When the process name can't be checked, report it and treat this as the service process
            AmpReporter.reportError("check AMPServiceProcess failure", e)
            return true
        }
        return false
    }

    fun clearDomain() {
        // Clearing stores an empty domain name rather than null.
        AmpInfoCollector.setDomainName("")
    }

    fun setExtras(defaultMap: Map<String, Any>) {
        AmpInfoCollector.setDefaultMap(defaultMap)
    }

    fun setDomainInfo(domainInfo: JSONObject?) {
        AmpInfoCollector.setDomainInfo(domainInfo)
    }

    fun setDomain(domain: String) {
        AmpInfoCollector.setDomainName(domain)
    }

    fun recordAbTrace(key: Int, option: String) {
        ABTrace.putOption(key, option)
    }


}
