/*
 * Describes a list item built around a URL, with an optional header, divider, logging and fixed
 * contents. Its view type is looked up from the viewType string, and it creates a mutable state
 * map on demand. Two entities count as both the same item and the same content whenever their urls
 * are equal.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO

data class WebViewEntity(
        val id: String? = null,
        val header: HeaderVO? = null,
        val url: String = "",
        val scheme: String? = null,
        val divider: DividerVO? = null,
        val logging: LoggingVO? = null,
        val viewType: String? = null,
        val fixedContents: FixedContentsData? = null
) :  CommonListEntity, UpdatableItem,
        EntityState {
    override val commonViewType: CommonViewType
        get() {
            val type = CommonViewType.findCommonViewType(viewType)
            // When the lookup yields NONE, WEBVIEW_LIST_ITEM is used instead.
            return if (type == CommonViewType.NONE) CommonViewType.WEBVIEW_LIST_ITEM else type
        }
    override val loggingVO: LoggingVO?
        get() = logging

    /**
     * Built on the first stateMap read and reused after that; because it sits outside the
     * constructor, equals and copy ignore it.
     */
    private var cachedStateMap: MutableMap<StateKey, Any>? = null
    override val stateMap: Map<StateKey, Any>
        get() {
            var stateMap = cachedStateMap
            if (stateMap == null) {
                stateMap = mutableMapOf()
                cachedStateMap = stateMap
            }
            return stateMap
        }

    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        return entity is WebViewEntity && entity.url == this.url
    }

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is WebViewEntity && entity.url == this.url
    }
}
