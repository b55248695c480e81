/*
 * Wraps another list entity so it is shown with the headless widget view type, taking its name
 * from the wrapped entity's type and its event listeners from the wrapped entity when it supports
 * them.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.MlpBaseEventObserverWidgetEntity
import com.telvilia.mobile.common.dto.widget.MlpEventHandlerV0
import com.telvilia.mobile.domain.mlp.extension.getEntityType

internal class WidgetHiddenEntity(
        var realEntity: CommonListEntity
) : MlpBaseEventObserverWidgetEntity() {

    /**
     * Read once at construction, so if realEntity is later replaced the name still reflects the
     * first entity, while getListener reads whatever entity is current.
     */
    private val widgetId: String? = realEntity.getEntityType()

    override fun getCommonViewType(): CommonViewType = CommonViewType.MLP_HEADLESS_WIDGET

    override fun getName(): String? = widgetId

    /**
     * Returns null when the wrapped entity is not an event-observer widget.
     */
    override fun getListener(): List<MlpEventHandlerV0>? = (realEntity as? MlpBaseEventObserverWidgetEntity)?.listener
}
