/*
 * Keeps the state of an alternative products page on top of the shared product list model,
 * including a map from service shortcut id to selected flag. buildShortcutLogging and
 * initSelections both read the first SERVICE shortcut bar of header, so header must be set before
 * either is called.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.model

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.AlternativePageHeaderVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar

class AlternativePageModel : BaseProductListModel() {

    var logging: LoggingVO? = null
    var pageUrl: String? = null
    var params: Map<String, Any?>? = null
    var header: AlternativePageHeaderVO? = null
    var emptyPage: EmptyPageVO? = null
    var currentSort: String = ""
    var enabled: Boolean = true

    private val selections = mutableMapOf<String, Boolean>()
    private var shortcutLogging: Map<String, LoggingVO> = emptyMap()

    /**
     * Returns the live map rather than a copy, so later changes show through it.
     */
    fun getSelections(): Map<String, Boolean> = selections

    fun putSelection(id: String, selected: Boolean) {
        selections[id] = selected
    }

    /**
     * For selections {a=true, b=false, c=true} this returns [a, c], in insertion order.
     */
    fun getSelected(): List<String> = selections.filter { it.value }.map { it.key }

    fun getShortcutLogging(): Map<String, LoggingVO> = shortcutLogging

    /**
     * Null unless params holds a String under that key.
     */
    fun getSourceType(): String? = params?.get("sourceType") as? String

    // Maps each service shortcut id to its logging data
    fun buildShortcutLogging() {
        val shortcutFilterBarVO = header?.shortcutFilters
            ?.firstOrNull { it.type == FilterShortcutBar.Type.SERVICE }

        // The map is rebuilt whole on each call, and for duplicate ids toMap keeps the last pair.
        shortcutLogging = shortcutFilterBarVO?.shortcuts?.mapNotNull {
            val id = it.id
            val logging = it.loggingVO
            if (id != null && logging != null) id to logging else null
        }?.toMap() ?: emptyMap()
    }

    // Copies the selected state of each service shortcut that has an id
    fun initSelections() {
        val shortcuts = header?.shortcutFilters
            ?.firstOrNull { it.type == FilterShortcutBar.Type.SERVICE }
            ?.shortcuts ?: return

        // Entries are added or overwritten, never removed, so ids absent from a newer header keep
        // their old flags.
        shortcuts.filter { it.id != null }.forEach { shortcut ->
            selections[shortcut.id!!] = shortcut.isSelected
        }
    }
}
