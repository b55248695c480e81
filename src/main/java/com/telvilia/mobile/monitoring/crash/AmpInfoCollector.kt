/*
 * Gathers the context attached to crash reports in one process-wide object: setters store
 * configuration such as build type, domain data, start time and preferences, and getters read it
 * back when a report is built. Some getters return stored values, others query the device live
 * (package info, memory, process name, boot time), and some read keys from the data provider's map
 * on each call. Navigation history comes from a HistoryManagerImp that also serves as the activity
 * lifecycle callbacks, so it only records once those callbacks are registered through
 * getLifecycleCallbacks. setDomainMap must run before resolveDomain, since domainMap is lateinit.
 */
package com.telvilia.mobile.monitoring.crash

import android.app.ActivityManager
import android.app.Application
import android.content.pm.PackageManager
import android.os.Debug
import android.os.Process
import android.os.SystemClock

import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.DataProvider
import com.telvilia.mobile.monitoring.history.HistoryManager
import com.telvilia.mobile.monitoring.history.HistoryManagerImp
import com.telvilia.mobile.monitoring.history.data.toJsonString
import com.telvilia.mobile.monitoring.storage.AmpSharedPreference
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient

import org.json.JSONException
import org.json.JSONObject

internal object AmpInfoCollector {

    /**
     * Its map is fetched again on every call to getAbFallback, getMemberSrl, getUserAgent and
     * getProvidedInfo; while it is null, all four return null.
     */
    private var dataProvider: DataProvider? = null

    private var enabled: Boolean = false

    private var buildType: BuildType = BuildType.DEV

    private var context: Context? = null

    /**
     * Stays null until getFeatureFlagInt gets a non-null flag map, so each lookup retries the
     * fetch until one succeeds.
     */
    private var exceptionMap: Map<String, Any>? = null

    /**
     * Reading this before setDomainMap throws UninitializedPropertyAccessException, which
     * resolveDomain does not catch.
     */
    private lateinit var domainMap: (String) -> String

    private var startTime: Long = 0L

    /**
     * May hold null; getDomainName turns that into an empty string.
     */
    private var currentDomainName: String? = ""

    private val historyManager: HistoryManager = HistoryManagerImp()

    private var preference: AmpSharedPreference? = null

    private var defaultMap = mapOf<String, Any>()

    private var domainInfo: JSONObject? = null


    fun setDefaultMap(extraMap: Map<String, Any>) {
        defaultMap = extraMap
    }

    fun setBuildType(type: BuildType) {
        buildType = type
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setDataProvider(dataProvider: DataProvider?) {
        this.dataProvider = dataProvider
    }

    fun setDomainInfo(domainInfo: JSONObject?) {
        this.domainInfo = domainInfo
    }

    fun setDomainMap(domain: (String) -> String) {
        domainMap = domain
    }

    fun setDomainName(domainName: String?) {
        currentDomainName = domainName
    }

    /**
     * Only the first non-zero time is kept, because later calls see startTime already set; passing
     * 0 leaves it unset.
     */
    fun setStartTime(time: Long) {
        if (startTime == 0L) startTime = time
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getAbFallback() = dataProvider?.provide()?.get("abFallback")?.toString()

    fun getVersionCode(): Int {
        val packageName = (context?.application?.packageManager?.getPackageInfo(
                context?.application?.packageName ?: "",
                0
            ))?.versionCode ?: 0

        return packageName
    }

    fun getPreference() = preference

    fun getDefaultMap() = defaultMap

    /**
     * The FF-AMP-exception flag map as getFeatureFlagInt last read it; empty before the first read.
     */
    fun getExceptionMap(): Map<String, Any> = exceptionMap ?: emptyMap()

    fun getBuildType() = buildType

    fun getContext() = context

    /**
     * A null name returns null without calling domainMap.
     */
    fun resolveDomain(domainName: String?) = domainName?.let { domainMap(it) }

    /**
     * When the serialized domain info is longer than 10240 characters, it is rebuilt by adding
     * entries in key order while their stringified values still fit in a 10240-character budget.
     * An entry that would overflow is skipped, but later, shorter ones can still fit: with a
     * budget of 10240, values of 6000, 5000 and 4000 characters keep the first and third, 10000 in
     * all. Kept values are stored as strings, not nested objects.
     */
    fun getDomainInfo(): String = try {
        val realDomainInfo = (domainInfo?.toString() ?: "")

        if (realDomainInfo.length > 10240) {
            val sumJson = JSONObject()
            if (domainInfo != null) {
                val item: Iterator<String>? = domainInfo?.keys()
                if (item != null) {
                    var domainInfoLen = 0

                    while (item.hasNext()) {
                        val domain = item.next()
                        val realDomainData = domainInfo?.get(domain)
                        val Data = realDomainData.toString()
                        if(domainInfoLen + Data.length <= 10240){
                            sumJson.put(domain, Data)
                            domainInfoLen += Data.length
                        }
                    }
                }
            }
            sumJson.toString()
        } else {
            realDomainInfo
        }

    } catch (e: Exception) {
        // On any failure the empty string is returned, so the report carries no domain info.
        AmpReporter.reportError("getDomainInfo", e.cause)
        ""
    }

    /**
     * Returns the flag value for key as an Int and falls back to 30 when the key is absent, of
     * another type, or the lookup fails. For example "45" gives 45, 12.9 gives 12, and a
     * non-numeric string such as "abc" throws NumberFormatException, which is caught, so 30 is
     * returned.
     */
    fun getFeatureFlagInt(key : String): Int{
        var res = 30
        try {
            if(exceptionMap == null){
                val featureFlag = FeatureFlagClient.getInstance().getJson("FF-AMP-exception")?.getParsedMap()
                exceptionMap = featureFlag
            }
            if(exceptionMap?.get(key) is String){
                res = (exceptionMap?.get(key) as? String)?.toInt() ?: 30
            } else if(exceptionMap?.get(key) is Int) {
                res = (exceptionMap?.get(key) as? Int) ?: 30
            } else if(exceptionMap?.get(key) is Double) {
                res = (exceptionMap?.get(key) as? Double)?.toInt() ?: 30
            } else if(exceptionMap?.get(key) is Long) {
                res = (exceptionMap?.get(key) as? Long)?.toInt() ?: 30
            }
        } catch (e : Exception) {
            // do nothing
        }
        return res
    }

    fun getProvidedInfo() = dataProvider?.provide()

    /**
     * The same HistoryManagerImp instance that getHistoryJson reads, so history only fills once
     * these callbacks are registered with the Application.
     */
    fun getLifecycleCallbacks(): Application.ActivityLifecycleCallbacks = historyManager

    fun getAction() = context?.activityInfo?.intent?.action ?: ""

    fun getIntentData() = context?.activityInfo?.intent?.dataString ?: ""

    fun getActivityName() = context?.activityInfo?.name ?: "unknown"

    /**
     * Gives 0 when no application context is set or the package is not found.
     */
    fun getLastUpdateTime() = try {
        context?.application?.let { application ->
            val packageManager = application.packageManager
            packageManager.getPackageInfo(application.packageName, 0).lastUpdateTime
        } ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        0
    }

    fun getMemberSrl() = dataProvider?.provide()?.get("memberSrl")?.toString()

    /**
     * Builds a JSON object of system memory figures (only when ActivityManager is available) plus
     * this process's memory summary. Any exception is reported and an empty string returned
     * instead of partial JSON.
     */
    fun getMemoryReport(): String {
        try {
            val jsonObj = JSONObject()
            val memoryInfo = ActivityManager.MemoryInfo()
            val am =
                context?.application?.getSystemService(android.content.Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.run {
                getMemoryInfo(memoryInfo)

                // With 2 GB available of 8 GB total, availPct is 0.25, so the report shows 25.00%
                // available and 75.00% used.
                val availPct = memoryInfo.availMem.toDouble() / memoryInfo.totalMem

                val availPct100 = String.format("%.2f%%", availPct * 100)
                val usedPct100 = String.format("%.2f%%", (1 - availPct) * 100)

                jsonObj.put(
                    "SystemAvailMem",
                    formatSize(memoryInfo.availMem.toDouble())
                ) // AvailMem 物理内存空闲
                jsonObj.put("SystemLowMem", memoryInfo.lowMemory) // lowMemory 是否lowMemory
                jsonObj.put(
                    "SystemTotalMem",
                    formatSize(memoryInfo.totalMem.toDouble())
                ) // totalMem总物理内存
                jsonObj.put(
                    "SystemThreshold",
                    formatSize(memoryInfo.threshold.toDouble())
                ) // threshold
                jsonObj.put("SystemAvailMemPct", availPct100)
                jsonObj.put("SystemUsedMemPct", usedPct100)
            }
            // getMemoryStat reports kilobytes as strings, so each value is multiplied by 1024
            // before formatSize. A missing stat gives null, and JSONObject.put with a null value
            // leaves that key out.
            val memoryInfodbg = Debug.MemoryInfo()
            Debug.getMemoryInfo(memoryInfodbg)
            jsonObj.put(
                "JavaHeap",
                memoryInfodbg.getMemoryStat("summary.java-heap")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "NativeHeap",
                memoryInfodbg.getMemoryStat("summary.native-heap")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "Code",
                memoryInfodbg.getMemoryStat("summary.code")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "Stack",
                memoryInfodbg.getMemoryStat("summary.stack")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "Graphics",
                memoryInfodbg.getMemoryStat("summary.graphics")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "PrivateOther",
                memoryInfodbg.getMemoryStat("summary.private-other")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "System",
                memoryInfodbg.getMemoryStat("summary.system")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "Total",
                memoryInfodbg.getMemoryStat("summary.total-pss")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            jsonObj.put(
                "TotalSwap",
                memoryInfodbg.getMemoryStat("summary.total-swap")?.toDouble()
                    ?.let { formatSize(1024 * it) })
            return jsonObj.toString()
        } catch (e: Exception) {
            AmpReporter.reportError("Memory Info Collect failed", e)
        }
        return ""
    }

    fun getDomainName() = currentDomainName ?: ""

    /**
     * The JSONException from serializing the history goes to the caller, not caught here.
     */
    @Throws(JSONException::class)
    fun getHistoryJson() = historyManager.getHistory().toJsonString()

    /**
     * Scans the running processes for one whose pid matches this process. It returns an empty
     * string when there is no context, the list is null or nothing matches.
     */
    fun getProcessName(): String {
        val am = context?.application?.let {
            it.getSystemService(android.content.Context.ACTIVITY_SERVICE) as ActivityManager
        }
        am?.runningAppProcesses?.forEach {
            if (it.pid == Process.myPid()) {
                return it.processName
            }
        }
        return ""
    }

    fun getStartTime() = startTime

    /**
     * Wall-clock time minus the time elapsed since boot gives the device boot time in epoch
     * milliseconds. For example, 1,000,000 now minus 400,000 elapsed gives 600,000.
     */
    fun getBootTime() = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    fun isEnabled() = enabled

    fun getUserAgent() = dataProvider?.provide()?.get("userAgent")?.toString()

    fun setPreference(preference: AmpSharedPreference?) {
        this.preference = preference
    }

    /**
     * Takes bytes and picks the first unit below 1024 of that unit. For example, 1536 bytes gives
     * "1.50KB" and 5,242,880 bytes gives "5.00MB"; anything of 1024 MB or more is shown in GB.
     */
    private fun formatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1024) {
            return String.format("%.2fKB", kb)
        }

        val mb = kb / 1024
        if (mb < 1024) {
            return String.format("%.2fMB", mb)
        }

        val gb = mb / 1024
        return String.format("%.2fGB", gb)
    }

}
