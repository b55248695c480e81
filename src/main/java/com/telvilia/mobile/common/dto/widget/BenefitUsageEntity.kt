/*
 * Holds one benefit-usage widget's data for list rendering. It resolves the view type against a
 * fixed fallback, exposes its logging data, and builds a per-instance state map lazily on first
 * use. All constructor values are nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import java.util.EnumMap

data class BenefitUsageEntity(
    val initialAction: BenefitUsageInitialAction?,
    val viewType: String?,
    val header: BenefitUsageHeaderVO?,
    val body: BenefitUsageBodyVO?,
    val requestUri: String?,
    val logging: LoggingVO?
) : CommonListEntity, EntityState {
    /**
     * Declared in the class body, not the constructor, so it is left out of equals, hashCode, copy
     * and toString.
     */
    private var stateStore: EnumMap<StateKey, Any>? = null

    private val fallbackViewType: CommonViewType
        get() = CommonViewType.WOW_BENEFIT_USAGE_DASHBOARD

    override fun getCommonViewType(): CommonViewType {
        val type = CommonViewType.findCommonViewType(viewType)
        // When the lookup yields NONE, the dashboard type is returned instead, so this method
        // never returns NONE.
        return if (type === CommonViewType.NONE) {
            fallbackViewType
        } else type
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    // Created on first access.
    override fun getStateMap(): MutableMap<StateKey, Any> {
        var stateStore = this.stateStore
        if (stateStore == null) {
            stateStore = EnumMap(StateKey::class.java)
            this.stateStore = stateStore
        }
        return stateStore
    }
}
