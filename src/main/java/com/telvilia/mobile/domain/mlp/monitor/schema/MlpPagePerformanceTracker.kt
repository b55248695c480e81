/*
 * Builds a performance log record for one page. The Builder gathers timings, a bounce flag,
 * identifiers, traffic details and free-form extra entries, and build hands them to the private
 * constructor. getMandatory turns the fields into a map under fixed domain, category and type
 * values, while getId and getVersion return constants of this class. Every field is nullable and
 * nothing checks that any was set, so a record built with no setters reports null for each field.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Private, so instances come from Builder.build. extra arrives as the builder's own map object,
 * not a copy.
 */
class MlpPagePerformanceTracker private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val apiResponseTime: Long?,
    private val imageLoadingTime: Long?,
    private val viewCreateTime: Long?,
    private val firstScreenReadyTime: Long?,
    private val submitTime: Long?,
    private val bounce: Boolean?,
    private val flowId: String?,
    private val pageId: String?,
    private val trafficType: String?,
    private val sourceType: String?,
    private val subSourceType: String?,
    private val scheme: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryEntries: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = "19751"
    private val schemaVersion: String = "1"

    override fun getId(): String {
        return schemaId
    }

    // Overwrites the same map on every call and returns it rather than a snapshot. The three fixed
    // entries are inserted first. Unset fields still get their keys, with null values, so a reader
    // cannot tell an unset time from one explicitly passed as null.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryEntries["domain"] = "mlp"
        mandatoryEntries["logCategory"] = "system"
        mandatoryEntries["logType"] = "performance"
        mandatoryEntries["pageName"] = pageName
        mandatoryEntries["eventName"] = eventName
        // Timing values pass through exactly as given, with no unit conversion or range check, so
        // zero or negative values reach the map unchanged.
        mandatoryEntries["apiResponseTime"] = apiResponseTime
        mandatoryEntries["imageLoadingTime"] = imageLoadingTime
        mandatoryEntries["viewCreateTime"] = viewCreateTime
        mandatoryEntries["firstScreenReadyTime"] = firstScreenReadyTime
        mandatoryEntries["submitTime"] = submitTime
        mandatoryEntries["bounce"] = bounce
        mandatoryEntries["flowId"] = flowId
        mandatoryEntries["pageId"] = pageId
        mandatoryEntries["trafficType"] = trafficType
        mandatoryEntries["sourceType"] = sourceType
        mandatoryEntries["subSourceType"] = subSourceType
        mandatoryEntries["scheme"] = scheme
        return mandatoryEntries
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    // As a data class, copy produces a second builder whose extra is the same map object. addExtra
    // on either builder therefore changes both.
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var apiResponseTime: Long? = null,
        private var imageLoadingTime: Long? = null,
        private var viewCreateTime: Long? = null,
        private var firstScreenReadyTime: Long? = null,
        private var submitTime: Long? = null,
        private var bounce: Boolean? = null,
        private var flowId: String? = null,
        private var pageId: String? = null,
        private var trafficType: String? = null,
        private var sourceType: String? = null,
        private var subSourceType: String? = null,
        private var scheme: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // extra is passed by reference, so calling addExtra on this builder after build also
        // changes the built instance's extra. Finish all additions before building if the record
        // must stay fixed.
        fun build(): MlpPagePerformanceTracker {
            return MlpPagePerformanceTracker(
                pageName = pageName,
                eventName = eventName,
                apiResponseTime = apiResponseTime,
                imageLoadingTime = imageLoadingTime,
                viewCreateTime = viewCreateTime,
                firstScreenReadyTime = firstScreenReadyTime,
                submitTime = submitTime,
                bounce = bounce,
                flowId = flowId,
                pageId = pageId,
                trafficType = trafficType,
                sourceType = sourceType,
                subSourceType = subSourceType,
                scheme = scheme,
                extra = extra
            )
        }

        fun setPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }

        // Only setEventName rejects null; every other setter in this builder accepts null to clear
        // its field.
        fun setEventName(eventName: String): Builder {
            this.eventName = eventName
            return this
        }

        fun setApiResponseTime(apiResponseTime: Long?): Builder {
            this.apiResponseTime = apiResponseTime
            return this
        }

        fun setImageLoadingTime(imageLoadingTime: Long?): Builder {
            this.imageLoadingTime = imageLoadingTime
            return this
        }

        fun setViewCreateTime(viewCreateTime: Long?): Builder {
            this.viewCreateTime = viewCreateTime
            return this
        }

        fun setFirstScreenReadyTime(firstScreenReadyTime: Long?): Builder {
            this.firstScreenReadyTime = firstScreenReadyTime
            return this
        }

        fun setSubmitTime(submitTime: Long?): Builder {
            this.submitTime = submitTime
            return this
        }

        fun setBounce(bounce: Boolean?): Builder {
            this.bounce = bounce
            return this
        }

        fun setFlowId(flowId: String?): Builder {
            this.flowId = flowId
            return this
        }

        fun setPageId(pageId: String?): Builder {
            this.pageId = pageId
            return this
        }

        fun setTrafficType(trafficType: String?): Builder {
            this.trafficType = trafficType
            return this
        }

        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        fun setSubSourceType(subSourceType: String?): Builder {
            this.subSourceType = subSourceType
            return this
        }

        fun setScheme(scheme: String?): Builder {
            this.scheme = scheme
            return this
        }

        // Stores value under key and replaces any earlier value for that key. value must be
        // non-null. Keys that match mandatory names such as domain land only in extra, which
        // getMandatory never reads.
        fun addExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }
    }

    companion object
}
