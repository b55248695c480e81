/*
 * Describes a one-click purchase page-landing log event as a SchemaModel. The nested Builder
 * collects nullable landing fields and creates instances through the private constructor.
 * getMandatory writes fixed domain, category, type, page and event keys plus the landing fields
 * into the instance's own LinkedHashMap and returns that map, so repeated calls overwrite the same
 * keys and keep their insertion order. getExtra returns the same map the Builder held.
 */
package com.telvilia.mobile.domain.order.schema

import com.telvilia.mobile.logger.SchemaModel

class CheckoutOneClickPurchasePageView : SchemaModel {
    private val pageId = "7072"
    private val landType:String?
    private val landResult:String?
    private val apiStartTime:String?
    private val apiEndTime:String?
    private val landAvailable:Boolean?
    private val extraMap: MutableMap<String, Any?>
    private val mandatoryMap: MutableMap<String, Any?>

    /**
     * Private, so instances come only from Builder.build, which leaves mandatory at its default
     * fresh LinkedHashMap.
     */
    private constructor(landType:String?, landResult: String?, apiStartTime: String?, apiEndTime: String?, landAvailable:Boolean?, extra: MutableMap<String, Any?>, mandatory: MutableMap<String, Any?> = LinkedHashMap()) {
        this.landType = landType
        this.landResult = landResult;
        this.apiStartTime = apiStartTime
        this.apiEndTime = apiEndTime
        this.landAvailable = landAvailable
        this.extraMap = extra
        this.mandatoryMap = mandatory
    }

    override fun getId(): String {
        return pageId
    }

    override fun getVersion(): String {
        return "1"
    }

    /**
     * This mutates and returns the instance's own map on each call. Fields never set on the
     * builder still appear as keys with null values.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryMap["domain"] = "checkout"
        mandatoryMap["logCategory"] = "view"
        mandatoryMap["logType"] = "page"
        mandatoryMap["pageName"] = "one_click_purchase"
        mandatoryMap["eventName"] = "page_landing"
        mandatoryMap["landType"] = landType
        mandatoryMap["landResult"] = landResult
        mandatoryMap["apiStartTime"] = apiStartTime
        mandatoryMap["apiEndTime"] = apiEndTime
        mandatoryMap["landAvailable"] = landAvailable
        return mandatoryMap
    }

    override fun getExtra(): MutableMap<String, Any?> {
        return extraMap
    }

    /**
     * Every field starts null and extra starts as a new empty map unless a map is passed to the
     * Builder constructor.
     */
    data class Builder(private var landType: String? = null,
                       private var landResult: String? = null,
                       private var apiStartTime: String? = null,
                       private var apiEndTime: String? = null,
                       private var landAvailable: Boolean? = null,
                       private val extra: MutableMap<String, Any?> = mutableMapOf() ) {

        fun setLandType(landType: String?) = apply { this.landType = landType }
        fun setLandResult(landResult: String?) = apply { this.landResult = landResult }
        fun setApiStartTime(apiStartTime: String?) = apply { this.apiStartTime = apiStartTime }
        fun setApiEndTime(apiEndTime: String?) = apply { this.apiEndTime = apiEndTime }
        /**
         * Unlike the other setters this takes a non-null Boolean, so landAvailable stays null only
         * if this is never called.
         */
        fun setLandAvailable(landAvailable: Boolean) = apply { this.landAvailable = landAvailable }
        fun build() = CheckoutOneClickPurchasePageView(landType = landType, landResult = landResult, apiStartTime = apiStartTime, apiEndTime = apiEndTime, landAvailable = landAvailable, extra = extra)
    }

    companion object
}
