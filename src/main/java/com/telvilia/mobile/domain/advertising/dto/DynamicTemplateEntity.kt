/*
 * Wraps a DCO template as a feed list entity and supplies the logging built from it. getLoggingVO
 * builds a LoggingVO once and caches it. It takes either the dcoContent logging or the
 * variableFacade logging, rewrites the map's bypass section with
 * mergeRecoImpression2ExposureSchemas, then stamps tab names into the exposure schema.
 * getAdLogList and getProductLoggingVOList walk the carousel tree of the variableFacade and the
 * DcoItem tree, collecting ad logs and per-product LoggingVOs. The scroll, visibility and
 * viewability fields hold state that callers set and read back through the impression interfaces.
 */
package com.telvilia.mobile.domain.advertising.dto

import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.mlp.AdditionalInfoProvider
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Every interface method is answered from the template or from fields on this instance.
 * getEntityList returns just this entity, and the group header, footer and style are always null.
 */
data class DynamicTemplateEntity(
    var viewType: String = "",
    var template: DcoItemVO? = null,
    var isHorizontalList: Boolean? = false,
    var rank: Int = 0,
    val adRequest: AdRequestVO? = null,
    private val metadata : FeedItemMetadata? = null,
    private val style: StyleVO? = null) : CommonListEntity,
    AdLogList,
    GroupBase,
    HorizontalImpressionable,
    FeedItemEntity,
    StyledWidgetEntity,
    VO,
    AdditionalInfoProvider {

    private val gson = Gson()
    var isVHPreload: Boolean = false
    /**
     * Starts at -1, below any scrolled count a caller can set.
     */
    private var lastSentNumScrolledToItems: Int = -1
    private var divider: DividerVO? = null
    private var loggingVO: LoggingVO? = null
    private var numScrolledToItems: Int = 0
    private var numVisibleItems: Int = 0
    private var viewabilityLoggingItems: Set<Int>? = null
    var tabName: String? = null
    var tabNames: String? = null
    var additionalInfo: WidgetAdditionalInfo? = null
        private set

    override fun getCommonViewType(): CommonViewType = CommonViewType.DYNAMIC_TEMPLATE

    override fun getDividerVO(): DividerVO? = divider

    override fun getEntityList(): List<CommonListEntity> = listOf(this)

    override fun getGroupFooter(): HeaderVO? = null

    override fun getGroupHeader(): HeaderVO? = null

    override fun getLastSentNumScrolledToItems(): Int = lastSentNumScrolledToItems

    override fun setLastSentNumScrolledToItems(lastSent: Int) {
        lastSentNumScrolledToItems = lastSent
    }

    /**
     * Once a LoggingVO is cached, each call runs insertTabInfo again, so tabName or tabNames set
     * after the first build still reach the exposure schema. If no logging map is found, null is
     * returned and nothing is cached, so the next call tries again.
     */
    override fun getLoggingVO(): LoggingVO? {
        loggingVO?.run {
            insertTabInfo()
            return loggingVO
        }
        val logging = HashMap<String, Any>()
        // dcoContent logging wins unless it contains the "reference" key. For example,
        // {"reference": …} falls through to variableFacade logging, and a missing dcoContent map
        // does the same.
        val loggingMap = template?.dcoContent?.logging?.takeIf {
            !it.containsKey(REC0_REFERENCE)
        } ?: template?.variableFacade?.logging
        // This changes the map in place before it is wrapped. It runs only on calls that find no
        // cached LoggingVO.
        mergeRecoImpression2ExposureSchemas(loggingMap)
        loggingMap?.let {
            logging[LOGGING] = it
            loggingVO = DisplayItemData(logging).logging
            insertTabInfo()
        }
        return loggingVO
    }

    override fun getMetadata(): FeedItemMetadata? = metadata

    override fun getNumScrolledToItems(): Int = numScrolledToItems

    override fun getNumVisibleItems(): Int = numVisibleItems

    override fun getStyle(): StyleVO? = style

    override fun setNumScrolledToItems(num: Int) {
        numScrolledToItems = num
    }

    override fun setNumVisibleItems(num: Int) {
        numVisibleItems = num
    }

    override fun getGroupStyle(): StyleVO? = null

    override fun setViewabilityLoggingItems(items: Set<Int>?) {
        viewabilityLoggingItems = items
    }

    override fun getViewabilityLoggingItems(): Set<Int>? = viewabilityLoggingItems

    /**
     * Writes into the mandatory map of the cached exposure schema. It does nothing when there is
     * no LoggingVO yet or the schema has no mandatory map.
     */
    fun insertTabInfo() {
        tabName?.let {
            loggingVO?.exposureSchema?.mandatory?.put("tabName", "$it")
        }
        tabNames?.let {
            loggingVO?.exposureSchema?.mandatory?.put("tabNames", "$it")
        }
    }

    /**
     * Ad logs from the variableFacade tree come first, followed by those from the dcoContent tree.
     */
    override fun getAdLogList(): List<LoggingItemVO> {
        val logList: MutableList<LoggingItemVO> = mutableListOf()

        template?.variableFacade?.run {
            loggingList(this, logList)
        }

        template?.dcoContent?.run {
            getProductAdLogs(this, logList)
        }

        return logList
    }

    fun getProductLoggingVOList(): List<LoggingVO> {
        val productLoggingList: MutableList<LoggingVO> = mutableListOf()

        template?.variableFacade?.run {
            productLoggingVOList(this, productLoggingList)
        }
        template?.dcoContent?.run {
            getProductLogs(this, productLoggingList)
        }

        return productLoggingList
    }

    private fun addInternalLogging(variableFacade: VariableFacade, logList: MutableList<LoggingItemVO>) {
        addVideoLogging(variableFacade, logList)
    }

    /**
     * Needs a "video" entry whose value is a JSON object with a "logging" member. A
     * JsonSyntaxException while parsing is swallowed, so no log is added in that case.
     */
    private fun addVideoLogging(variableFacade: VariableFacade, logList: MutableList<LoggingItemVO>) {
        if (variableFacade.variableMap?.containsKey("video") != true) {
            return
        }
        var loggingVO: LoggingVO? = null
        val videoLogging = variableFacade.variableMap?.get("video")?.getAsJsonObjectOrNull()
        val loggingObj = videoLogging?.asMap()?.get("logging")
        try {
            loggingVO = gson.fromJson(loggingObj, LoggingVO::class.java)
        } catch (_: JsonSyntaxException) {
        }
        loggingVO?.adLog?.run {
            logList.add(this)
        }
    }

    /**
     * Walks depth first. Each facade adds its own adLog, then its video adLog, then recurses into
     * each non-null carousel child.
     */
    private fun loggingList(variableFacade: VariableFacade, logList: MutableList<LoggingItemVO>) {
        val logging = variableFacade.logging?.run {
            this.parseLoggingVo()
        }
        logging?.adLog?.run {
            logList.add(this)
        }
        addInternalLogging(variableFacade, logList)

        variableFacade.carouselItemVariableFacades?.forEach {
            it?.run {
                loggingList(this, logList)
            }
        }
    }

    /**
     * Only the direct carousel children count. The facade's own logging and anything nested deeper
     * are not read.
     */
    private fun productLoggingVOList(variableFacade: VariableFacade, logList: MutableList<LoggingVO>) {
        variableFacade.carouselItemVariableFacades?.forEach {
            it?.run {
                val logging = this.logging?.parseLoggingVo()
                if (logging != null) {
                    logList.add(logging)
                }
            }
        }
    }

    /**
     * Wraps the map under the "logging" key so DisplayItemData can parse it the same way
     * getLoggingVO does.
     */
    fun Map<String, Any>.getLoggingVO(): LoggingVO {
        val displayLoggingMap = HashMap<String, Any>()
        displayLoggingMap[LOGGING] = this
        return DisplayItemData(displayLoggingMap).logging
    }

    /**
     * Adds the node's adLog and then recurses into its items, stopping at product nodes. A product
     * node's own adLog is still added, but its children are skipped.
     */
    private fun getProductAdLogs(dcoItem: DcoItem, logList: MutableList<LoggingItemVO>) {
        dcoItem.logging?.let {
            val display = it.getLoggingVO()
            display.adLog?.run {
                logList.add(this)
            }
        }
        if (dcoItem.product == true) {
            return
        }
        dcoItem.items?.forEach {
            getProductAdLogs(it, logList)
        }
    }

    /**
     * Uses the same traversal and stopping rule as the overload above, but returns a new list
     * instead of filling one.
     */
    private fun getProductAdLogs(dcoItem: DcoItem): List<LoggingItemVO> {
        val adLogs = mutableListOf<LoggingItemVO>()
        dcoItem.logging?.let {
            val display = it.getLoggingVO()
            display.adLog?.run {
                adLogs.add(this)
            }
        }
        if (dcoItem.product == true) {
            return adLogs
        }
        dcoItem.items?.forEach {
            adLogs.addAll(getProductAdLogs(it))
        }

        return adLogs
    }

    /**
     * Only product nodes contribute, each with its full LoggingVO. A product node without logging
     * adds nothing and is not descended into, and the logging of non-product nodes is ignored.
     */
    private fun getProductLogs(dcoItem: DcoItem, logList: MutableList<LoggingVO>) {
        if (dcoItem.product == true) {
            dcoItem.logging?.let {
                val display = it.getLoggingVO()
                logList.add(display)
            }
            return
        }
        dcoItem.items?.forEach {
            getProductLogs(it, logList)
        }
    }

    /*
    Copies the exposure rank into the reco impression schema and appends that schema to the bypass exposure schemas.
     */
    @VisibleForTesting
    fun mergeRecoImpression2ExposureSchemas(logging: Map<*, *>?) {
        // Returns early unless the logging map has a bypass entry that casts to a mutable map.
        val bypass = (logging ?: return)[BYPASS] as? MutableMap<Any?, Any?> ?: return

        val recoImpressionSchema = bypass[RECO_IMPRESSION_SCHEMA]
        val exposureSchema = bypass[EXPOSURE_SCHEMA] as? Map<*, *>
        val rank = (exposureSchema?.get(MANDATORY) as? Map<*, *>)?.get(RANK)
        // The feed rank is copied only when the reco schema is a mutable map, the exposure schema
        // has a mandatory rank, and the reco id equals the direct-delivery constant. For example,
        // rank 3.0 gives 3, "5" gives 5, and "abc" gives 0.
        if (recoImpressionSchema != null && exposureSchema != null && rank != null && recoImpressionSchema is MutableMap<*, *>) {
            val idStr = (recoImpressionSchema as MutableMap<Any?, Any?>).get(ID)?.toString()

            if (DIRECT_DELIVERY_RECO_IMPRESSION_ID == idStr) {
                val mandatory = recoImpressionSchema.get(MANDATORY) as? MutableMap<Any?, Any?>
                val feedRank = when (rank) {
                    is Number -> rank.toInt()
                    else -> rank.toString().toIntOrNull() ?: 0
                }
                mandatory?.put(KEY_FEED_RANK, feedRank)
            }
        }

        // This step does not depend on the id check. Any existing exposureSchemas list or array is
        // copied, and a single value is wrapped. For example, [A] becomes [A, reco], an absent
        // entry becomes [reco], and B becomes [B, reco].
        if (recoImpressionSchema != null) {
            val existingSchemas: Any? = bypass.get(EXPOSURE_SCHEMAS)
            val exposureSchemaList = mutableListOf<Any?>().apply {
                when (existingSchemas) {
                    is List<*> -> existingSchemas.forEach { add(it) }
                    is Array<*> -> existingSchemas.forEach { add(it) }
                    null -> {}
                    else -> add(existingSchemas)
                }
                add(recoImpressionSchema)
            }
            bypass[EXPOSURE_SCHEMAS] = exposureSchemaList
        }
    }

    override fun provideAdditionalInfo(): WidgetAdditionalInfo? {
        return additionalInfo
    }

    /**
     * False only when both contents are null, which includes a null template.
     */
    fun isRenderAble(): Boolean {
        return !(template?.dcoContent == null && template?.variableFacade == null)
    }

    /**
     * True unless the placement id equals the listing constant, so a null template or a null
     * placement id counts as a feed item.
     */
    fun isFeedItem(): Boolean {
        return template?.placementId != C3_LISTING_PLACEMENT_ID
    }

    companion object {
        private const val BYPASS = "bypass"
        private const val KEY_FEED_RANK = "feedRank"
        private const val ID = "id"
        private const val RECO_IMPRESSION_SCHEMA = "recoImpressionSchema"
        private const val RANK = "rank"
        private const val DIRECT_DELIVERY_RECO_IMPRESSION_ID = "17261"
        private const val MANDATORY = "mandatory"
        private const val EXPOSURE_SCHEMA = "exposureSchema"
        private const val EXPOSURE_SCHEMAS = "exposureSchemas"
        private const val REC0_REFERENCE = "reference"
        private const val LOGGING = "logging"
        const val C3_LISTING_PLACEMENT_ID = "17"
    }
}
