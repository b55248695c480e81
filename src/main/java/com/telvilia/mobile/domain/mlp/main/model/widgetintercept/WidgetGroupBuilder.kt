/*
 * Declares a ViewStateProvider extension for building widget groups from a source entity; each
 * member has a default body that returns null, returns false or does nothing, so implementers
 * override only what they use.
 */
package com.telvilia.mobile.domain.mlp.main.model.widgetintercept

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider

interface WidgetGroupBuilder : ViewStateProvider {
    @Deprecated("Please use the other function", ReplaceWith("buildWidget(CommonListEntity, WidgetListOperator)"))
    fun buildWidget(originEntity: CommonListEntity, entityList: List<CommonListEntity>): CommonListEntity? = null

    fun buildWidget(originEntity: CommonListEntity, widgetListOperator: WidgetListOperator<CommonListEntity>): Boolean =
        false

    fun clear() {}
}
