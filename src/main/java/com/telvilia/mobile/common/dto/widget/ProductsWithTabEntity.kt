/*
 * Holds a product widget made of a header, a tab bar and per-tab content, and exposes it as a list
 * entity with impression logging and per-entity UI state. The mutable counters and the state map
 * are declared outside the constructor, so they stay out of equals, hashCode and copy.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.foundation.dto.VO

data class ProductsWithTabEntity(
        val style: StyleVO? = null,
        val header: FlexBoxVO? = null,
        val sduiHeader: UDynamicLayoutVO? = null,
        val tab: FillTabVO? = null,
        val tabContent: List<TabContentVO>? = null,
        val viewType: String? = null,
        val logging: LoggingVO? = null
) : CommonListEntity, VO, EntityState, HorizontalImpressionable {

    override var numScrolledToItems: Int = 0

    override var numVisibleItems: Int = 0

    override var viewabilityLoggingItems: Set<Int>? = null

    // Per-entity UI state; excluded from serialization
    @Transient
    private val store: MutableMap<StateKey, Any> = LinkedHashMap()

    /**
     * Starts at -1, below the 0 that numScrolledToItems starts from, so the two differ before
     * anything is recorded.
     */
    override var lastSentNumScrolledToItems: Int = -1

    override fun getCommonViewType(): CommonViewType {
        // Any lookup result other than NONE is used as is; NONE falls back to PRODUCTS_WITH_TAB.
        val viewType = CommonViewType.findCommonViewType(viewType)
        return if (viewType != CommonViewType.NONE) {
            viewType
        } else CommonViewType.PRODUCTS_WITH_TAB
    }

    override fun getLoggingUniqueId(): String {
        // A data class hashCode covers only constructor properties, so entities with equal content
        // share one id, and scroll counters never change it.
        return hashCode().toString()
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getStateMap(): MutableMap<StateKey, Any> {
        // Returns the live map itself, so writes by callers persist on this entity.
        return store
    }

    override fun isUsingLoggingManager(): Boolean {
        return true
    }
}
