/*
 * Stands in a common list as a loading placeholder and keeps a reference to its parent widget
 * entity.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class LoadingPlaceholderEntity(val parentWidgetEntity: ModularWidgetEntity) : CommonListEntity, Serializable, VO {

    /**
     * Returns a constant view type whatever the parent entity holds.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.LOADING_PLACEHOLDER_ENTITY

    /**
     * A placeholder never carries logging data.
     */
    override fun getLoggingVO(): LoggingVO? = null
}
