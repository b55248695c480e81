/*
 * Wraps a MessageBoxComponentView in a holder that hands ViewHolder calls to a ViewHolderImpl
 * tagged RDS_MESSAGE_BOX_V3. Binding a lego piece first lets the delegate bind it, then caches the
 * piece's initial state and its end-button event. resolveEndButtonEvent later looks up the current
 * state in LegoData and prefers that state's own end-button event over the cached one. Until
 * onBindLegoPiece has run, both cached values are null, so the fallback is null too.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.MessageBoxLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.getOrSetCurrentState
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView

class RdsMessageBoxV3ViewHolder(
        private val view: MessageBoxComponentView,
        private val defaultViewHolder: ViewHolder<MessageBoxComponentView> = ViewHolderImpl(ViewType.RDS_MESSAGE_BOX_V3, view)
) : ViewHolder<MessageBoxComponentView> by defaultViewHolder {

    /**
     * This is offered to getOrSetCurrentState as the state for this holder's id.
     */
    private var initialState: String? = null
    /**
     * This is the fallback end-button event used when no state-specific event is found.
     */
    private var endButtonEvent: UEventBinderVO? = null

    override fun getView(): MessageBoxComponentView {
        return defaultViewHolder.view
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        defaultViewHolder.onBindLegoPiece(legoTemplate)

        this.initialState = legoTemplate.initialState
        // Pieces that are not MessageBoxLegoPieceVO, or that have no innerParams, leave the
        // fallback null.
        this.endButtonEvent = (legoTemplate as? MessageBoxLegoPieceVO)?.innerParams?.onEndButtonEvent
    }

    /**
     * 현재 상태의 innerEvents에 onEndButtonEvent가 있으면 그 값을 반환하고,
     * 없거나 id가 없는 경우 onBindLegoPiece에서 결정된 기본값을 반환한다.
     */
    fun resolveEndButtonEvent(legoData: LegoData): UEventBinderVO? {
        // id and getState come from the delegate; without an id there is no state to look up, so
        // the cached event is returned directly.
        val id = id ?: return endButtonEvent
        val currentState = legoData.getOrSetCurrentState(id, initialState)
        // If the current state is unknown or its innerEvents has no "onEndButtonEvent" key, the
        // cached event from binding is used instead.
        return getState(currentState)?.innerEvents?.get(END_BUTTON_EVENT) ?: endButtonEvent
    }

    companion object : ViewHolderFactory<MessageBoxComponentView> {
        /**
         * This is the innerEvents key read by resolveEndButtonEvent.
         */
        const val END_BUTTON_EVENT = "onEndButtonEvent"

        override fun onCreateViewHolder(
                context: Context,
                viewType: ViewType,
                key: String?,
                factoryConfig: ViewHolderFactoryConfig?
        ): ViewHolder<MessageBoxComponentView> {
            return RdsMessageBoxV3ViewHolder(MessageBoxComponentView(context))
        }
    }
}
