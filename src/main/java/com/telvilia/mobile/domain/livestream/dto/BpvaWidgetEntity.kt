/*
 * Presents one main ad creative and optional sub creatives as a list widget, maps its ad view type
 * onto a shared view type, and exposes ad logs and impression URLs. The impression URL getters,
 * getAdLogList and getLoggingVO each run one lazy step on first use, guarded by adLogs being null.
 * That step records the view impression URLs and stamps the widget's view type onto every
 * creative. It also empties each adzerk viewImpression in place, so the creatives' logging objects
 * change for anyone else holding them.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO

data class BpvaWidgetEntity(
    val viewType: BpvaViewType?,
    var mainCreative: CreativeEntity,
    val subCreatives: List<CreativeEntity> = emptyList(),
    val divider: DividerVO?,
    var logging: LoggingVO?,
    var contentMode: String = "full"
) : CommonListEntity, AdLogList, ILogging {

    private var adLogs: List<LoggingItemVO>? = null
    val mainImpressionUrl: String?
        get() {
            if (adLogs == null) ensureViewImpressionCleared()
            return mainImpressionUrlValue
        }
    val subImpressionUrls: List<String>
        get() {
            if (adLogs == null) ensureViewImpressionCleared()
            return subImpressionUrlsValue
        }
    private var mainImpressionUrlValue: String? = null
    private var subImpressionUrlsValue: List<String> = mutableListOf()

    override fun getCommonViewType(): CommonViewType =
        when (viewType) {
            BpvaViewType.GW_MID_VIDEO_ADS,
            BpvaViewType.GW_MID_MULTI_VIDEO_ADS,
            BpvaViewType.GW_C3_VIDEO_ADS,
            BpvaViewType.SSVA_BRAND_VIDEO_ADS,
            BpvaViewType.GW_C3_MULTI_BRAND_VIDEO_ADS ->
                CommonViewType.SSVA_BRAND_VIDEO_ADS
            BpvaViewType.SSVA_PRODUCT_VIDEO_ADS,
            BpvaViewType.GW_C3_MULTI_PRODUCT_VIDEO_ADS ->
                CommonViewType.SSVA_PRODUCT_VIDEO_ADS
            BpvaViewType.SSVA_SCALE_INSIDE_BRAND_VIDEO_ADS ->
                CommonViewType.SSVA_SCALE_BRAND_VIDEO_ADS
            else ->
                if (viewType == null) {
                    CommonViewType.NONE
                } else {
                    CommonViewType.findCommonViewType(viewType.toString()) ?: CommonViewType.NONE
                }
        }

    override fun getAdLogList(): List<LoggingItemVO> {
        if (adLogs == null) ensureViewImpressionCleared()
        return adLogs.orEmpty()
    }

    @androidx.annotation.Nullable
    override fun getDividerVO(): Nothing? = null

    override fun getLoggingVO(): LoggingVO? {
        if (adLogs == null) ensureViewImpressionCleared()
        // The widget's own logging wins over the main creative's.
        return logging ?: mainCreative.logging
    }

    // Collects the view impression URLs once, then blanks them in the adzerk logs.
    private fun ensureViewImpressionCleared() {
        val subImpressionList = mutableListOf<String>()
        val adLogList = mutableListOf<LoggingItemVO>()

        val adzerkLog = mainCreative.logging?.adzerkLog
        // Must be read before the adzerk log is blanked below; an empty URL becomes null.
        mainImpressionUrlValue = adzerkLog?.viewImpression?.takeIf { it.isNotEmpty() }

        // Assigning the lists before filling them marks the step done, so it never runs again.
        adLogs = adLogList
        subImpressionUrlsValue = subImpressionList

        mainCreative.pViewType = viewType
        adzerkLog?.let {
            it.viewImpression = ""
            adLogList += it
        }

        subCreatives.forEach { creative ->
            creative.pViewType = viewType
            val subAdzerkLog = creative.logging?.adzerkLog
            subAdzerkLog?.let {
                // A missing sub URL is kept as an empty string, giving one entry per sub creative
                // that has an adzerk log.
                val subViewImpressionUrl = it.viewImpression.orEmpty()
                subImpressionList += subViewImpressionUrl
                it.viewImpression = ""
                // CTA creatives still give their URL and are blanked, but their log stays out of
                // the ad log list.
                if (creative.type != "CTA") {
                    adLogList += it
                }
            }
        }
    }

    constructor() : this(
        viewType = null,
        mainCreative = CreativeEntity(),
        subCreatives = emptyList(),
        divider = null,
        logging = null
    )
}
