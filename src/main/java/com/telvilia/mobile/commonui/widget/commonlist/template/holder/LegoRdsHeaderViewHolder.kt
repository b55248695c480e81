/*
 * Puts a large-style HeaderUnit in a view holder that hands the ViewHolder interface to a
 * ViewHolderImpl of type RDS_HEADER. It also keeps the bound piece's initial state and end-button
 * event. onBindLegoPiece fills those two fields, so findEndButtonEvent depends on a bind having
 * happened first. That method prefers the end-button event of the current state and falls back to
 * the one from the piece's own params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.HeaderLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.getOrSetCurrentState
import com.telvilia.mobile.rds.units.HeaderUnit

class LegoRdsHeaderViewHolder(
    private val headerUnit: HeaderUnit,
    private val defaultViewHolder: ViewHolder<HeaderUnit> = ViewHolderImpl(ViewType.RDS_HEADER, headerUnit)
) : ViewHolder<HeaderUnit> by defaultViewHolder {

    /**
     * Replaced on each bind. It is passed to getOrSetCurrentState as the state to use for this
     * holder's id.
     */
    private var initialState: String? = null
    /**
     * It stays null when the bound piece is not a HeaderLegoPieceVO or has no onEndButtonEvent.
     */
    private var endButtonEvent: UEventBinderVO? = null

    companion object : ViewHolderFactory<HeaderUnit> {
        /**
         * This is the key for the end-button event in a state's innerEvents map.
         */
        const val END_BUTTON_EVENT = "onEndButtonEvent"

        /**
         * ViewHolder 생성 함수
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<HeaderUnit> {
            // viewType, tag and config are ignored, so every header built here uses Style.LARGE.
            return LegoRdsHeaderViewHolder(HeaderUnit.create(context, HeaderUnit.Style.LARGE))
        }
    }

    fun findEndButtonEvent(legoData: LegoData): UEventBinderVO? {
        // With no id there is no state to look up, so the event saved at bind time is returned.
        val id = getId() ?: return endButtonEvent
        val currentState = legoData.getOrSetCurrentState(id, initialState)
        // If the state is missing or has no END_BUTTON_EVENT entry, the bound piece's event is
        // used instead.
        return getState(currentState)?.innerEvents?.get(END_BUTTON_EVENT) ?: endButtonEvent
    }

    override fun getView(): HeaderUnit {
        return defaultViewHolder.getView() as HeaderUnit
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // The delegate binds first, and only then are the header-specific fields taken from the
        // same piece.
        defaultViewHolder.onBindLegoPiece(legoTemplate)
        initialState = legoTemplate.initialState
        endButtonEvent = (legoTemplate as? HeaderLegoPieceVO)?.innerParams?.onEndButtonEvent
    }

}
