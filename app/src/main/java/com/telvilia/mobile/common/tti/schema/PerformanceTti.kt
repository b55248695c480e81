/*
 * Gathers time-to-interactive measurements for one page and exposes them as a SchemaModel log
 * record. A caller creates a Builder with a platform type and a tti value, chains setters,
 * optionally adds extra keys, and then calls build. build turns the platform enum into its string
 * and passes every field to the private constructor. The record's mandatory getter writes fixed
 * category entries plus every field, nulls included, into one map per instance and returns that
 * map, while extra comes straight from the builder.
 */
package com.telvilia.mobile.common.tti.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so Builder.build is the only way to create an instance. build never
 * passes mandatoryMap, so each instance gets its own fresh map from the default. withDefault only
 * changes getValue, which returns null for a missing key instead of throwing; plain get and
 * containsKey behave as usual.
 */
class PerformanceTti private constructor(

    private val pageName: String?,
    private val platformType: String?,
    private val tti: Long?,
    private val bounced: Boolean?,
    private val screenType: String?,
    private val viewCreateTime: Long?,
    private val apiResponseTime: Long?,
    private val viewBindingTime: Long?,
    private val imageLoadingTime: Long?,
    private val networkState: String?,
    private val carrier: String?,
    private val webViewVersion: String?,
    private val ixid: String?,
    private val async: Boolean?,
    private val serverTime: Long?,
    private val domReady: Long?,
    private val applicationId: String?,
    private val serverProcessingTime: Long?,
    private val serverFetchingTime: Long?,
    private val responseSize: Long?,
    private val akamaiToGatewayServiceTime: Long?,
    private val internalProcessingTime: Long?,
    private val transferTime: Long?,
    private val imageCount: Long?,
    private val prepareApiTime: Long?,
    private val prepareImageTime: Long?,
    private val maxImageSize: Long?,
    private val averageImageSize: Long?,
    private val parsingTime: Long?,
    private val pageVersion: String?,
    private val cdn: String?,
    private val viewUpdateTime: Long?,
    private val gatewayProcessingTime: Long?,
    private val responseTransferTime: Long?,
    private val apiBeforeFetchingTime: Long?,
    private val apiAfterFetchingTime: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // platformType and tti have no defaults and must be given, and every other field starts as
    // null. Because Builder is a data class, equals, hashCode, toString and copy cover every
    // constructor property, including extra and ignoredField. A copy shares the same extra map
    // instance. async, serverTime, domReady, applicationId and pageVersion have no setter here, so
    // they can only be set by naming them in a primary-constructor call.
    data class Builder(
        private var pageName: String? = null,
        private var platformType: PlatformType?,
        private var tti: Long?,
        private var bounced: Boolean? = null,
        private var screenType: String? = null,
        private var viewCreateTime: Long? = null,
        private var apiResponseTime: Long? = null,
        private var viewBindingTime: Long? = null,
        private var imageLoadingTime: Long? = null,
        private var networkState: String? = null,
        private var carrier: String? = null,
        private var webViewVersion: String? = null,
        private var ixid: String? = null,
        private var async: Boolean? = null,
        private var serverTime: Long? = null,
        private var domReady: Long? = null,
        private var applicationId: String? = null,
        private var serverProcessingTime: Long? = null,
        private var serverFetchingTime: Long? = null,
        private var responseSize: Long? = null,
        private var akamaiToGatewayServiceTime: Long? = null,
        private var internalProcessingTime: Long? = null,
        private var transferTime: Long? = null,
        private var imageCount: Long? = null,
        private var prepareApiTime: Long? = null,
        private var prepareImageTime: Long? = null,
        private var maxImageSize: Long? = null,
        private var averageImageSize: Long? = null,
        private var parsingTime: Long? = null,
        private var pageVersion: String? = null,
        private var cdn: String? = null,
        private var viewUpdateTime: Long? = null,
        private var gatewayProcessingTime: Long? = null,
        private var responseTransferTime: Long? = null,
        private var apiBeforeFetchingTime: Long? = null,
        private var apiAfterFetchingTime: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }, // Extensible fields
        private var ignoredField: Boolean? = null
    ) {

        // ignoredField is passed explicitly so that this call resolves to the primary constructor
        constructor(platformType: PlatformType?, tti: Long?) :
            this(platformType = platformType, tti = tti, ignoredField = null)

        // Each setter assigns one field and returns this same builder through apply, so calls
        // chain; passing null clears a value set earlier. For example,
        // Builder(PlatformType.NATIVE, 850L).setPageName("home").setBounced(false) leaves pageName
        // "home", bounced false, and all other optional fields null.
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }

        fun setBounced(bounced: Boolean?) = apply { this.bounced = bounced }

        fun setScreenType(screenType: String?) = apply { this.screenType = screenType }

        fun setViewCreateTime(viewCreateTime: Long?) = apply { this.viewCreateTime = viewCreateTime }

        fun setApiResponseTime(apiResponseTime: Long?) = apply { this.apiResponseTime = apiResponseTime }

        fun setViewBindingTime(viewBindingTime: Long?) = apply { this.viewBindingTime = viewBindingTime }

        fun setImageLoadingTime(imageLoadingTime: Long?) = apply { this.imageLoadingTime = imageLoadingTime }

        fun setNetworkState(networkState: String?) = apply { this.networkState = networkState }

        fun setCarrier(carrier: String?) = apply { this.carrier = carrier }

        fun setWebViewVersion(webViewVersion: String?) = apply { this.webViewVersion = webViewVersion }

        fun setIxid(ixid: String?) = apply { this.ixid = ixid }

        fun setServerProcessingTime(serverProcessingTime: Long?) = apply { this.serverProcessingTime = serverProcessingTime }

        fun setServerFetchingTime(serverFetchingTime: Long?) = apply { this.serverFetchingTime = serverFetchingTime }

        fun setResponseSize(responseSize: Long?) = apply { this.responseSize = responseSize }

        // Long names are wrapped onto two lines but work exactly like the one-line setters above.
        fun setAkamaiToGatewayServiceTime(akamaiToGatewayServiceTime: Long?) =
            apply { this.akamaiToGatewayServiceTime = akamaiToGatewayServiceTime }

        fun setInternalProcessingTime(internalProcessingTime: Long?) =
            apply { this.internalProcessingTime = internalProcessingTime }

        fun setTransferTime(transferTime: Long?) = apply { this.transferTime = transferTime }

        fun setImageCount(imageCount: Long?) = apply { this.imageCount = imageCount }

        fun setPrepareApiTime(prepareApiTime: Long?) = apply { this.prepareApiTime = prepareApiTime }

        fun setPrepareImageTime(prepareImageTime: Long?) = apply { this.prepareImageTime = prepareImageTime }

        fun setMaxImageSize(maxImageSize: Long?) = apply { this.maxImageSize = maxImageSize }

        fun setAverageImageSize(averageImageSize: Long?) = apply { this.averageImageSize = averageImageSize }

        fun setParsingTime(parsingTime: Long?) = apply { this.parsingTime = parsingTime }

        fun setCdn(cdn: String?) = apply { this.cdn = cdn }

        fun setViewUpdateTime(viewUpdateTime: Long?) = apply { this.viewUpdateTime = viewUpdateTime }

        fun setGatewayProcessingTime(gatewayProcessingTime: Long?) =
            apply { this.gatewayProcessingTime = gatewayProcessingTime }

        fun setResponseTransferTime(responseTransferTime: Long?) =
            apply { this.responseTransferTime = responseTransferTime }

        fun setApiBeforeFetchingTime(apiBeforeFetchingTime: Long?) =
            apply { this.apiBeforeFetchingTime = apiBeforeFetchingTime }

        fun setApiAfterFetchingTime(apiAfterFetchingTime: Long?) =
            apply { this.apiAfterFetchingTime = apiAfterFetchingTime }

        // The value must be non-null even though the map itself accepts null values. Putting the
        // same key twice keeps only the last value. Extra keys stay separate from the mandatory
        // map and never overwrite its entries.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        // Building neither resets nor copies the builder. The extra map is handed over as the same
        // instance, so putExtra calls made after build also appear in the built record, and two
        // records built from one builder share one extra map. For example, WEBVIEW becomes
        // "webview" through platformType?.value, and a null platformType stays null.
        fun build(): PerformanceTti = PerformanceTti(
            pageName = pageName,
            platformType = platformType?.value,
            tti = tti,
            bounced = bounced,
            screenType = screenType,
            viewCreateTime = viewCreateTime,
            apiResponseTime = apiResponseTime,
            viewBindingTime = viewBindingTime,
            imageLoadingTime = imageLoadingTime,
            networkState = networkState,
            carrier = carrier,
            webViewVersion = webViewVersion,
            ixid = ixid,
            async = async,
            serverTime = serverTime,
            domReady = domReady,
            applicationId = applicationId,
            serverProcessingTime = serverProcessingTime,
            serverFetchingTime = serverFetchingTime,
            responseSize = responseSize,
            akamaiToGatewayServiceTime = akamaiToGatewayServiceTime,
            internalProcessingTime = internalProcessingTime,
            transferTime = transferTime,
            imageCount = imageCount,
            prepareApiTime = prepareApiTime,
            prepareImageTime = prepareImageTime,
            maxImageSize = maxImageSize,
            averageImageSize = averageImageSize,
            parsingTime = parsingTime,
            pageVersion = pageVersion,
            cdn = cdn,
            viewUpdateTime = viewUpdateTime,
            gatewayProcessingTime = gatewayProcessingTime,
            responseTransferTime = responseTransferTime,
            apiBeforeFetchingTime = apiBeforeFetchingTime,
            apiAfterFetchingTime = apiAfterFetchingTime,
            extra = extra
        )
    }

    // The value string, not the enum name, is what ends up under the platformType key of the
    // mandatory map.
    enum class PlatformType(val value: String) {
        NATIVE("native"),
        WEBVIEW("webview"),
        BROWSER("browser")
    }

    // Fixed for every instance, whatever fields were set.
    override val id: String = "137"
    override val version: String = "12"

    // Each read writes all 40 entries into mandatoryMap, overwriting the previous ones, and
    // returns that same map rather than a copy, so repeated reads yield identical content. Null
    // fields are stored as keys with null values, so all 40 keys are always present. For example,
    // Builder(PlatformType.WEBVIEW, 1200L).build().mandatory holds platformType "webview", tti
    // 1200, bounced null and domain "tti".
    override val mandatory: Map<String, Any?> get() {
        val mandatory = mandatoryMap
        // The four literal entries (domain, logCategory, logType, eventName) are the same for
        // every record, and the other 36 puts copy constructor fields one to one under matching
        // key names.
        mandatory.put("domain", "tti")
        mandatory.put("logCategory", "system")
        mandatory.put("logType", "performance")
        mandatory.put("pageName", pageName)
        mandatory.put("eventName", "tti-logger")
        mandatory.put("platformType", platformType)
        mandatory.put("tti", tti)
        mandatory.put("bounced", bounced)
        mandatory.put("screenType", screenType)
        mandatory.put("viewCreateTime", viewCreateTime)
        mandatory.put("apiResponseTime", apiResponseTime)
        mandatory.put("viewBindingTime", viewBindingTime)
        mandatory.put("imageLoadingTime", imageLoadingTime)
        mandatory.put("networkState", networkState)
        mandatory.put("carrier", carrier)
        mandatory.put("webViewVersion", webViewVersion)
        mandatory.put("ixid", ixid)
        mandatory.put("async", async)
        mandatory.put("serverTime", serverTime)
        mandatory.put("domReady", domReady)
        mandatory.put("applicationId", applicationId)
        mandatory.put("serverProcessingTime", serverProcessingTime)
        mandatory.put("serverFetchingTime", serverFetchingTime)
        mandatory.put("responseSize", responseSize)
        mandatory.put("akamaiToGatewayServiceTime", akamaiToGatewayServiceTime)
        mandatory.put("internalProcessingTime", internalProcessingTime)
        mandatory.put("transferTime", transferTime)
        mandatory.put("imageCount", imageCount)
        mandatory.put("prepareApiTime", prepareApiTime)
        mandatory.put("prepareImageTime", prepareImageTime)
        mandatory.put("maxImageSize", maxImageSize)
        mandatory.put("averageImageSize", averageImageSize)
        mandatory.put("parsingTime", parsingTime)
        mandatory.put("pageVersion", pageVersion)
        mandatory.put("cdn", cdn)
        mandatory.put("viewUpdateTime", viewUpdateTime)
        mandatory.put("gatewayProcessingTime", gatewayProcessingTime)
        mandatory.put("responseTransferTime", responseTransferTime)
        mandatory.put("apiBeforeFetchingTime", apiBeforeFetchingTime)
        mandatory.put("apiAfterFetchingTime", apiAfterFetchingTime)

        // The caller gets the live mutable instance. Anything that casts it and adds keys will see
        // those keys survive later reads, because the getter only overwrites its own 40 keys and
        // never clears the map.
        return mandatory
    }

    companion object
}
