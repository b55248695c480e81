/*
 * Wraps a product list item that can be backed either by a UWidgetVO or by the older resource and
 * display-item data inherited from ProductVitaminEntity. Nearly every getter and setter checks
 * uWidgetVO first, reading or writing the widget's template or metadata through the uwidget helper
 * functions, and defers to the superclass when no widget is attached. Logging and the item
 * resource are built lazily from the widget on first access and then cached. Search id, keyword,
 * rank and item ids come from the "mandatory" part of the common bypass log params, with the
 * display item as a second source for ids. Equality checks for list diffing compare view types
 * plus either subview types, data hashes or unique ids, depending on feature switches.
 */
package com.telvilia.mobile.common.dto.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.AsyncRequestInfoVO
import com.telvilia.mobile.common.dto.product.ExperimentsVO
import com.telvilia.mobile.common.dto.product.ItemResourceVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.getDisplayItem
import com.telvilia.mobile.common.dto.uwidget.getImpressionRank
import com.telvilia.mobile.common.dto.uwidget.getInitialTemplateName
import com.telvilia.mobile.common.dto.uwidget.getProductUnitLogging
import com.telvilia.mobile.common.dto.uwidget.getProductUnitRank
import com.telvilia.mobile.common.dto.uwidget.getSmallHit
import com.telvilia.mobile.common.dto.uwidget.setImpressionRank
import com.telvilia.mobile.common.dto.uwidget.setProductUnitRank
import com.telvilia.mobile.common.dto.uwidget.setSmallHit
import com.telvilia.mobile.common.dto.uwidget.getMutableWidgetMetadata
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.Fallbackable

data class LegoProductEntity(
        val data: LinkedHashMap<String, DynamicComponentItemVO<*>>? = null,
        @Deprecated("Use event instead as this field is deprecated under PUP to UWidget migration.")
        val events: List<EventVO>? = null,
        val event: Map<String, UEventVO>? = null,
        private var subViewTypeOverride: String? = null,
        var uWidgetVO: UWidgetVO? = null
) : ProductVitaminEntity() {

    /**
     * Evaluated once on first read and then kept, so setting or replacing uWidgetVO afterwards
     * does not change it; if no widget is attached at that moment, the resource or display-item
     * logging is used for good.
     */
    val rootLogging: LoggingVO by lazy {
        uWidgetVO?.let { getProductUnitLogging(it) }
                ?: loggingFromResource
    }

    /**
     * Only assigned by buildUWidgetItemResourceVO, and it is not reset when uWidgetVO changes
     * later.
     */
    private var uWidgetItemResourceVO: ItemResourceVO? = null

    /**
     * Null when no widget is attached, which lets callers fall through to the next source of view
     * type.
     */
    private val commonViewTypeFromUWidget: CommonViewType?
        get() {
            val uWidget = uWidgetVO ?: return null
            return CommonViewType.findCommonViewType(uWidget.currentTemplate)
        }

    private val loggingFromResource: LoggingVO
        get() {
            // The base resource is read directly, since the overridden one is built from rootLogging.
            val fromResource = super.getResource()?.logging?.takeIf { it?.adLog != null }
            // Used whenever the resource has no logging or that logging lacks an adLog.
            val fromDisplayItem: LoggingVO = DisplayItemData(displayItem).logging
            return fromResource ?: fromDisplayItem
        }

    private fun buildUWidgetItemResourceVO(uWidget: UWidgetVO) {
        val resourceVO = ItemResourceVO().apply {
            // Experiments are set only when the metadata entry is a MutableMap; a missing or
            // non-Boolean flag becomes false, so {"hideSimilarProductWidget": true} gives
            // ExperimentsVO(true, false).
            experiments = (uWidget.metadata?.get("experiments") as? MutableMap<*, *>)?.let { experimentsMap ->
                ExperimentsVO(
                        (experimentsMap["hideSimilarProductWidget"] as? Boolean) ?: false,
                        (experimentsMap["updateSimilarProductWidget"] as? Boolean) ?: false
                )
            }
            logging = rootLogging
        }
        uWidgetItemResourceVO = resourceVO
    }

    private fun setCommonViewTypeFromUWidget(viewType: CommonViewType) {
        uWidgetVO?.let { uWidget ->
            val viewTypeKey = viewType.value()
            // If the widget has no template under this view type's key, currentTemplate stays as
            // it was and nothing is reported.
            if (uWidget.template?.containsKey(viewTypeKey) == true) {
                uWidget.currentTemplate = viewTypeKey
            }
        }
    }

    override fun commonTypeGetter(): CommonViewType {
        // Priority is the widget's current template, then viewTypeOverride, then the resource's
        // parentViewType, then the superclass; a parentViewType that maps to NONE is skipped by
        // the takeIf.
        return commonViewTypeFromUWidget
                ?: viewTypeOverride
                ?: (resource?.parentViewType?.let { CommonViewType.findCommonViewType(it) }
                        ?: CommonViewType.NONE)
                        .takeIf { it != CommonViewType.NONE }
                ?: super.commonTypeGetter()
    }

    /**
     * Setting a common view type switches the widget's current template rather than storing the
     * type.
     */
    override fun onCommonViewTypeSet(newCommonViewType: CommonViewType) = setCommonViewTypeFromUWidget(newCommonViewType)

    override fun getAdLog(): LoggingItemVO? {
        return if (uWidgetVO != null) rootLogging.adLog else super.getAdLog()
    }

    override fun getAsyncRequestInfo(): AsyncRequestInfoVO? {
        val map = uWidgetVO.getMutableWidgetMetadata()
        // Metadata with a map here wins; a missing or non-String type or url becomes an empty
        // string rather than null.
        val asyncRequestInfoMap = map?.get(ASYNC_REQUEST_INFO_KEY) as? Map<String, Any?>
        return if (asyncRequestInfoMap != null) {
            AsyncRequestInfoVO(
                    type = asyncRequestInfoMap["type"] as? String ?: "",
                    url = asyncRequestInfoMap["url"] as? String ?: ""
            )
        } else {
            resource?.asyncRequestInfo
        }
    }

    fun getCommonBypassLogParams(): Map<String, Any?>? {
        val bypassParams = uWidgetVO?.getMutableWidgetMetadata()
                ?.get("commonBypassLogParams") as? Map<String, Any?>
        // Only the "mandatory" sub-map is used, and the resource's value is consulted whenever the
        // widget has none, whether or not a widget is attached.
        val mandatory = bypassParams?.get("mandatory") as? Map<String, Any?>
        return when {
            mandatory != null -> mandatory
            else -> resource?.commonBypassLogParams?.mandatory
        }
    }

    override fun getCommonViewType() = commonViewTypeFromUWidget ?: super.getCommonViewType()

    override fun getDisplayItem(): Map<String, Any?>? {
        return getDisplayItem(uWidgetVO) ?: super.getDisplayItem()
    }

    override fun setDisplayItem(item: Map<String, Any?>?) {
        // apply returns the metadata map itself, so the superclass setter runs only when there is
        // no widget or it has no metadata.
        uWidgetVO?.getMutableWidgetMetadata()?.apply {
            @Suppress("UNCHECKED_CAST")
            (this as MutableMap<String, Any?>).put(DISPLAY_ITEM_KEY, item)
        } ?: super.setDisplayItem(item)
    }

    override fun getImpressionRank(): Int {
        return uWidgetVO?.let { getImpressionRank(it) } ?: super.getImpressionRank()
    }

    override fun setImpressionRank(rank: Int) {
        uWidgetVO?.let { setImpressionRank(it, rank) } ?: super.setImpressionRank(rank)
    }

    override fun getLoggingVO(): LoggingVO? {
        return if (uWidgetVO != null && rootLogging != null) rootLogging else super.getLoggingVO()
    }

    fun getParentViewType(): String? {
        return uWidgetVO?.let { getInitialTemplateName(it) } ?: resource?.parentViewType
    }

    override fun getRank(): Int {
        return uWidgetVO?.let { getProductUnitRank(it) } ?: super.getRank()
    }

    override fun setRank(rank: Int) {
        uWidgetVO?.let { setProductUnitRank(it, rank) } ?: super.setRank(rank)
    }

    /**
     * The return inside let means an attached widget always takes this path, building the resource
     * once and returning the cached copy after that.
     */
    override fun getResource(): ItemResourceVO? {
        uWidgetVO?.let {
            if (uWidgetItemResourceVO == null) {
                buildUWidgetItemResourceVO(it)
            }
            return uWidgetItemResourceVO
        }

        return super.getResource()
    }

    override fun getSearchId(): String {
        return getCommonBypassLogParams()?.get("searchId")?.toString() ?: super.getSearchId()
    }

    override fun getSearchKeyword(): String {
        return getCommonBypassLogParams()?.get("q")?.toString() ?: super.getSearchKeyword()
    }

    fun getSearchRank(): Int? {
        // Only a Long value counts; a searchRank stored as an Int or a String gives null.
        return (getCommonBypassLogParams()?.get("searchRank") as? Long)?.toInt()
    }

    override fun getSubViewType(): SubViewType {
        return getSubViewTypeValue()?.let { SubViewType(it) } ?: SubViewType.NONE
    }

    fun getSubViewTypeValue(): String? {
        uWidgetVO?.let { uWidget ->
            return uWidget.template?.get(uWidget.currentTemplate)?.source?.substringBefore("://")
        }

        // Without a widget, an explicit override wins; otherwise the resource viewType is used
        // only when it is not a known common view type.
        return takeIf { subViewTypeOverride != null }?.subViewTypeOverride
                ?: if (CommonViewType.findCommonViewType(resource?.viewType) == CommonViewType.NONE) resource?.viewType
                else null
    }

    /**
     * Selects the first template whose source scheme matches value, leaving currentTemplate
     * unchanged if none matches; the override is stored either way but only read when no widget is
     * attached.
     */
    fun setSubViewTypeValue(value: String?) {
        uWidgetVO?.let { uWidget ->
            uWidget.template?.let { templates ->
                templates.entries
                        .firstOrNull { entry -> entry.value?.source?.substringBefore("://") == value }
                        ?.key?.let {
                            uWidget.currentTemplate = it
                        }
            }
        }

        subViewTypeOverride = value
    }

    fun getUIAttributeParams(): Map<String, String>? {
        val uWidget = uWidgetVO
        if (uWidget == null) {
            return resource?.uiAttributeParams
        }

        // An existing map is returned as a copy; when absent or of another type, a new empty map
        // is put into the metadata and that same map is returned, or an unattached empty map if
        // the widget has no metadata.
        return uWidget.getMutableWidgetMetadata()?.get("uiAttributeParams")
                ?.let { it as? Map<String, String> }
                ?.toMap()
                ?: mutableMapOf<String, String>().also { newMap ->
                    uWidgetVO.getMutableWidgetMetadata()?.put("uiAttributeParams", newMap)
                }
    }

    /**
     * A value that does not parse as a Long, such as "12a", becomes null and falls through to the
     * display item.
     */
    fun getVendorItemIdOrNull(): Long? {
        return getCommonBypassLogParams()
                ?.get("vendorItemId")
                ?.toString()
                ?.toLongOrNull()
                ?: displayItem?.get("vendorItemId")?.toString()?.toLongOrNull()
    }

    fun id(): String? {
        return getCommonBypassLogParams()
                ?.get("id")
                ?.toString()
                ?: displayItem?.get("id")?.toString()
    }

    /**
     * With a widget attached, the flag is read from and written to the widget rather than the
     * superclass.
     */
    override var isSmallHit: Boolean
        get() = uWidgetVO?.let { getSmallHit(it) } ?: super.isSmallHit
        set(smallHit) {
            val uWidget = uWidgetVO
            if (uWidget != null) setSmallHit(uWidget, smallHit) else super.isSmallHit = smallHit
        }

    fun itemId(): String? {
        return getCommonBypassLogParams()
                ?.get("itemId")
                ?.toString()
                ?: displayItem?.get("itemId")?.toString()
    }

    /**
     * Only another LegoProductEntity can match. One path compares hash codes of the data maps,
     * with a null map counted as 0; the other compares uniqueId.
     */
    override fun isContentSameWith(entity: CommonListEntity?) = (entity as? LegoProductEntity)?.let { lego ->
        Fallbackable.callOrFallback(featureId = "SPE-9378",
                isEnabled = true,
                feature = {
                    (lego.data?.hashCode() ?: 0) == (data?.hashCode() ?: 0)
                },
                fallback = {
                    lego.uniqueId == uniqueId
                }
        )
    } ?: false

    /**
     * The feature flag decides whether items with the same common view type are matched by subview
     * type value or by uniqueId.
     */
    override fun isItemSameWith(entity: CommonListEntity?) = (entity as? LegoProductEntity)?.let { lego ->
        Fallbackable.callOrFallback(featureId = "SPE-8348",
                isEnabled = CommonFeatureFlag.isSdpeSupportReplacePuActionEnabled(),
                feature = {
                    lego.commonViewType == this.commonViewType && lego.getSubViewTypeValue() == this.getSubViewTypeValue()
                },
                fallback = {
                    lego.commonViewType == this.commonViewType && lego.uniqueId == this.uniqueId
                }
        )
    } ?: false

    companion object {
        /**
         * Metadata key for the async request type and url read by getAsyncRequestInfo.
         */
        private const val ASYNC_REQUEST_INFO_KEY: String = "asyncRequestInfo"

        const val DISPLAY_ITEM_KEY: String = "displayItem"
    }
}
