/*
 * Base entity for a product unit widget whose values come from the widget's ProductUnitDataVO.
 * action, layoutId and metaDataVO are lazy, so they keep whatever the data held at first access.
 * productUnitStyle, uiState and getLoggingVO read the current data on every call. onWidgetSet
 * forwards the widget to a lazily created local UI state, which then answers getDynamicViewItem
 * lookups, and entity state lives in a private EntityStateImpl exposed through getStateMap.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitDataVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitUiStateVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.EntityStateImpl
import com.telvilia.mobile.common.dto.product.RdsProductUnitMetaDataVO
import com.telvilia.mobile.common.dto.product.RdsProductUnitMetaDataVOKt
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO

abstract class DynamicProductUnitWidgetEntity<T: ProductUnitDataVO> @JvmOverloads constructor(val createTime: Long = 0): LegoWidgetAsDynamicCommonListEntity<T>(), EntityState {

    var exposureStrategyVO: ExposureStrategyVO? = null
    val action: ActionVO<*>? by lazy {
        (widget?.data as? ProductUnitDataVO)?.action
    }

    val layoutId: String? by lazy {
        (widget?.data as? ProductUnitDataVO)?.layoutId
    }

    /**
     * Converted once on first access; it is null when widget data is missing or not a
     * ProductUnitDataVO.
     */
    val metaDataVO: RdsProductUnitMetaDataVO? by lazy {
        (widget?.data as? ProductUnitDataVO)?.let { el ->
            RdsProductUnitMetaDataVOKt.toRdsProductUnitMetaData(el)
        }
    }

    private val entityState: EntityStateImpl = EntityStateImpl()

    override fun getStateMap():Map<StateKey,Any> {
        return entityState.stateMap
    }
    val localUiState: RdsProductUnitWidgetLocalUIStateVO by lazy {
        RdsProductUnitWidgetLocalUIStateVO()
    }

    override fun getDynamicViewItem(dataKey: String): DynamicViewItemVO<*>? {
        return localUiState.getChild(dataKey)
    }

    val productUnitStyle: String?
        get() = (widget?.data as? ProductUnitDataVO)?.productUnitStyle

    /**
     * Writes straight into the widget data, so productUnitStyle reflects the change at once; it
     * does nothing when the data is absent or of another type.
     */
    internal fun setProductUnitStyle(value: String) {
        (widget?.data as? ProductUnitDataVO)?.productUnitStyle = value
    }

    /**
     * The getter creates and stores an empty ProductUnitUiStateVO on first read, so the result is
     * null only when the widget data itself is missing or of another type.
     */
    val uiState: ProductUnitUiStateVO?
        get() = (widget?.data as? ProductUnitDataVO)?.apply {
            if (uiState == null) {
                uiState = ProductUnitUiStateVO()
            }
        }?.uiState

    override fun getLegoPiece(): LegoPieceVO<*>? {
        return  _widgetDataModel?.layout
    }

    /**
     * The template is stored on the widget data model, then initialized; if the model is null,
     * only the initialization runs.
     */
    fun setLayoutTemplate(legoPieceVO: LegoPieceVO<*>) {
        _widgetDataModel?.layout =legoPieceVO
        initializeTemplate(legoPieceVO)
    }
    override fun onWidgetSet(widget: LegoWidgetVO<T>?) {
        super.onWidgetSet(widget)
        localUiState.setWidgetData(widget)
    }


    /**
     * The logging map is parsed again on every call with nothing cached, and a non-map value
     * yields null.
     */
    override fun getLoggingVO(): LoggingVO? {
            return ((widget?.data as? ProductUnitDataVO)?.logging as? Map<String?, Any?>)?.let { DisplayItemExtractUtil.toLogging(it) }
    }
}
