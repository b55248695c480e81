/*
 * Wraps an optional UWidgetVO as a list, toggleable-view and feed entity whose layout key follows
 * the widget's current template name. Construction sets up the template, stamps the creation time
 * and builds the first key. getDynamicCommonListKey and toggleViewType then call refreshLayoutKey,
 * which rebuilds the key only when the template name has changed. The logging flag picks the log
 * source and is also pushed down to the widget.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.DynamicCommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.ViewToggleable
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

data class UWidgetEntity(
    val widget: UWidgetVO? = null
) : DynamicCommonListEntity, ViewToggleable, FeedItemEntity {
    companion object

    /**
     * Last string built by generateLayoutKeyString; it stays empty only until the refresh in init.
     */
    var generateLayoutKey: String = ""
        private set

    private val mDividerVO: DividerVO? by lazy { widget?.let { it.getDivider() } }
    private val layoutKey = UWidgetDynamicKey()
    /**
     * Null at start, so the first refresh always builds, since widgetCurrentTemplate is never
     * null.
     */
    private var lastTemplateName: String? = null
    private var toggleableViewType: CommonViewType? = null
    private var _isUsingLoggingManager: Boolean = false
    /**
     * Read once at construction; a missing or non-String value gives null and so no feed metadata.
     */
    private var feedType : String? = widget?.metadata?.get("feedType") as? String

    init {
        initTemplateName(widget)
        this.setWidgetCreateTimeNow()
        refreshLayoutKey()
    }

    override fun getDividerVO() = mDividerVO
    override fun getCommonViewType() = CommonViewType.U_WIDGET

    override fun getDynamicCommonListKey(): DynamicCommonListKey {
        refreshLayoutKey()
        return layoutKey
    }

    override fun getLoggingVO(): LoggingVO? {
        return if (isUsingLoggingManager) {
            // Prefers the widget's first lazy component log, falling back to the impression log
            // when that is null or there is no widget.
            widget?.let { it.getFirstLazyComponentLog() } ?: ComponentLogFacade.asLoggingVO(widget?.impression)
        } else {
            ComponentLogFacade.asLoggingVO(widget?.impression)
        }
    }

    override fun getLoggingUniqueId() = if (isUsingLoggingManager) {
        // This is a data class, so the hash is derived from widget.
        hashCode().toString()
    } else super<DynamicCommonListEntity>.getLoggingUniqueId()

    override fun isUsingLoggingManager() = _isUsingLoggingManager

    override fun setUsingLoggingManager(usingLoggingManager: Boolean) {
        _isUsingLoggingManager = usingLoggingManager
        widget?.let { it.setUsingLoggingManager(usingLoggingManager) }
    }

    /**
     * Gives the stored type only while currentTemplate equals its toString, e.g. a stored type
     * whose name matches the active template; every other case gives LIST.
     */
    override fun toggleableViewType() = if (widget?.currentTemplate == toggleableViewType.toString())
        toggleableViewType ?: CommonViewType.LIST else CommonViewType.LIST

    override fun toggleViewType(newViewType: CommonViewType) {
        toggleableViewType = newViewType
        val viewType = newViewType.toString()
        // The stored type changes even when the template map lacks that key; then currentTemplate
        // stays as it was and toggleableViewType reports LIST.
        widget?.template
            ?.takeIf { it.keys.contains(viewType) }
            ?.also { widget?.currentTemplate = viewType }
        refreshLayoutKey()
    }

    fun refreshLayoutKey() {
        if (lastTemplateName != widgetCurrentTemplate) {
            lastTemplateName = widgetCurrentTemplate
            generateLayoutKey = generateLayoutKeyString()
            layoutKey.template = widget?.let { it.getCurrentTemplateVO() }
            layoutKey.setKey(generateLayoutKey)
        }
    }

    /**
     * Uses the current template's source, else a key built from the template, else this entity's hash.
     */
    private fun generateLayoutKeyString(): String {
        widget?.let { widget ->
            widget.getCurrentTemplateVO()?.let { templateVO ->
                templateVO.source?.takeIf { it.isNotEmpty() }?.let { templateName -> return templateName }
                // Reached only when source is null or empty; the hash covers a null build result.
                return ULegoPieceTemplateVOKt.buildTemplateKey(templateVO) ?: hashCode().toString()
            }
        }
        return hashCode().toString()
    }


    /**
     * Falls back to "default" when the widget or its currentTemplate is null.
     */
    val widgetCurrentTemplate get() = widget?.currentTemplate ?: "default"

    override fun getMetadata() = feedMetadata

    private val feedMetadata : FeedItemMetadata? by lazy {
        feedType?.let { type ->
            FeedItemMetadata(
                feedType = type
            )
        }
    }
}
