/*
 * Wraps a QatcQuantityPickerView as a template view holder and forwards every ViewHolder call to a
 * ViewHolderImpl through Kotlin delegation, except onBindLegoPiece. onBindLegoPiece also saves the
 * bound piece's initial state and its first state key. findInnerEvent uses those two saved values
 * to choose a state and read one of its inner events, so it only has fallbacks after a bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QatcQuantityPickerView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.getOrSetCurrentState

/**
 * The default delegate is built on the same view passed in, so the holder and its delegate drive
 * one picker unless a caller supplies another delegate.
 */
class LegoQatcQuantityPickerViewHolder(view: QatcQuantityPickerView, private val delegate: ViewHolder<QatcQuantityPickerView> = ViewHolderImpl(
    ViewType.QATC_QUANTITY_PICKER, view
)
) : ViewHolder<QatcQuantityPickerView> by delegate {

    /**
     * Both fields stay null until onBindLegoPiece runs, and each bind replaces them.
     */
    private var initialState: String? = null
    private var firstStateKey: String? = null

    companion object: ViewHolderFactory<QatcQuantityPickerView> {
        const val DECREASE_QTY_EVENT = "onDecreaseQtyEvent"
        const val INCREASE_QTY_EVENT = "onIncreaseQtyEvent"
        const val REMOVE_FROM_CART_EVENT = "onRemoveFromCartEvent"

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<QatcQuantityPickerView> {
            return LegoQatcQuantityPickerViewHolder(
                view = QatcQuantityPickerView(context).apply {
                    this.tag = tag
                }
            )
        }
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        delegate.onBindLegoPiece(legoTemplate)
        initialState = legoTemplate.initialState
        // This is null when the piece has no states map or the map is empty. Otherwise it is the
        // first key in the map's iteration order.
        firstStateKey = legoTemplate.states?.keys?.firstOrNull()
    }

    // 현재 상태가 없으면 첫 번째 상태의 이벤트를 사용합니다.
    fun findInnerEvent(legoData: LegoData, eventKey: String): UEventBinderVO? {
        // Without an id there is nothing to look the current state up by, so the result is null.
        // Example: if the current state resolves to null and the states hold keys "a" and "b",
        // state "a" is used and its innerEvents entry for eventKey is returned. The result is null
        // if either lookup finds nothing.
        return id?.run {
            getState(legoData.getOrSetCurrentState(this, initialState) ?: firstStateKey)?.innerEvents?.get(eventKey)
        }
    }
}
