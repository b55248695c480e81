/*
 * Carries one crash or abnormal UI event as a SchemaModel. Builder setters record named values in
 * one map and free-form extras in another; build() copies both into a SystemException that cannot
 * be changed afterwards. That instance hands the named values out as mandatory and the extras
 * unchanged, under a fixed id and version.
 */
package com.telvilia.mobile.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The system exception (crash and abnormal UI) event. Built only through Builder; each field that
 * a builder call set is written into mandatory under its own name, and the extras go as they are.
 * The tree holds none of this schema's numbers, so its id is this placeholder.
 */
class SystemException private constructor(
    private val fields: Map<String, Any?>,
    override val extra: Map<String, Any?>
) : SchemaModel {
    /**
     * Every instance reports the same SCHEMA_ID, whatever fields were set.
     */
    override val id: String = SCHEMA_ID
    override val version: String = "1"
    /**
     * Each read gives a fresh mutable copy, so a caller's changes to it never reach fields or a
     * later read. withDefault makes getValue return null, instead of throwing, for a key whose
     * setter was never called.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = fields.toMutableMap().withDefault { null }

    /**
     * Each setter returns this same builder so calls chain, and a later call for the same field
     * replaces the earlier value.
     */
    class Builder {
        /**
         * Only the setters below write keys here, so a key appears in mandatory only if its setter
         * ran. A setter called with null still adds the key, with a null value.
         */
        private val fields = mutableMapOf<String, Any?>()
        private val extra = mutableMapOf<String, Any?>()

        fun eventName(eventName: String?) = apply { fields["eventName"] = eventName }
        fun category(category: String?) = apply { fields["category"] = category }
        fun type(type: String?) = apply { fields["type"] = type }
        fun subType(subType: String?) = apply { fields["subType"] = subType }
        fun domain(domain: String?) = apply { fields["domain"] = domain }
        fun pageName(pageName: String?) = apply { fields["pageName"] = pageName }
        fun activityName(activityName: String?) = apply { fields["activityName"] = activityName }
        fun activity(activity: String?) = apply { fields["activity"] = activity }
        fun component(component: String?) = apply { fields["component"] = component }
        fun module(module: String?) = apply { fields["module"] = module }
        fun networkType(networkType: String?) = apply { fields["networkType"] = networkType }
        fun network(network: String?) = apply { fields["network"] = network }
        fun errorCode(errorCode: String?) = apply { fields["errorCode"] = errorCode }
        fun code(code: String?) = apply { fields["code"] = code }
        fun message(message: String?) = apply { fields["message"] = message }
        fun exceptionName(exceptionName: String?) = apply { fields["exceptionName"] = exceptionName }
        fun exceptionTrack(exceptionTrack: String?) = apply { fields["exceptionTrack"] = exceptionTrack }
        fun crashLog(crashLog: String?) = apply { fields["crashLog"] = crashLog }
        fun stackTrace(stackTrace: String?) = apply { fields["stackTrace"] = stackTrace }
        fun backtrace(backtrace: String?) = apply { fields["backtrace"] = backtrace }
        fun errorLine(errorLine: String?) = apply { fields["errorLine"] = errorLine }
        fun symbol(symbol: String?) = apply { fields["symbol"] = symbol }
        /**
         * Unlike its neighbours, address takes Any?, so whatever object is passed goes into
         * mandatory as it is.
         */
        fun address(address: Any?) = apply { fields["address"] = address }
        fun fileName(fileName: String?) = apply { fields["fileName"] = fileName }
        fun filePath(filePath: String?) = apply { fields["filePath"] = filePath }
        fun functionName(functionName: String?) = apply { fields["functionName"] = functionName }
        fun lineNumber(lineNumber: String?) = apply { fields["lineNumber"] = lineNumber }
        fun androidClass(androidClass: String?) = apply { fields["androidClass"] = androidClass }
        fun androidFile(androidFile: String?) = apply { fields["androidFile"] = androidFile }
        fun androidLine(androidLine: String?) = apply { fields["androidLine"] = androidLine }
        /**
         * uptime and duration are the only Long-typed fields, so they are stored as numbers rather
         * than strings.
         */
        fun uptime(uptime: Long?) = apply { fields["uptime"] = uptime }
        fun duration(duration: Long?) = apply { fields["duration"] = duration }
        fun deviceName(deviceName: String?) = apply { fields["deviceName"] = deviceName }
        fun deviceModel(deviceModel: String?) = apply { fields["deviceModel"] = deviceModel }
        fun model(model: String?) = apply { fields["model"] = model }
        fun deviceInfo(deviceInfo: String?) = apply { fields["deviceInfo"] = deviceInfo }
        fun userAgent(userAgent: String?) = apply { fields["userAgent"] = userAgent }
        fun osType(osType: String?) = apply { fields["osType"] = osType }
        fun platform(platform: String?) = apply { fields["platform"] = platform }
        fun applicationId(applicationId: String?) = apply { fields["applicationId"] = applicationId }
        fun packageName(packageName: String?) = apply { fields["packageName"] = packageName }
        fun buildType(buildType: String?) = apply { fields["buildType"] = buildType }
        fun history(history: String?) = apply { fields["history"] = history }
        fun pageHistory(pageHistory: String?) = apply { fields["pageHistory"] = pageHistory }
        fun memoryReport(memoryReport: String?) = apply { fields["memoryReport"] = memoryReport }
        fun memoryInfo(memoryInfo: String?) = apply { fields["memoryInfo"] = memoryInfo }

        /**
         * extra and putExtra write to the same map, so either name can be used and the last write
         * for a key wins.
         */
        fun extra(key: String, value: Any?) = apply { extra[key] = value }
        fun putExtra(key: String, value: Any?) = apply { extra[key] = value }

        /**
         * toMap copies both maps, so builder calls made after build() do not change an instance
         * already built, and one builder can go on to build further events that share its fields.
         */
        fun build(): SystemException = SystemException(fields.toMap(), extra.toMap())
    }

    companion object {
        const val SCHEMA_ID = "0"
    }
}
