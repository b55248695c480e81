/*
 * Provides a base view holder that carries no data. Every lookup, such as id, keys, parent, state
 * and logging, returns null, and binding a lego piece does nothing. The view type defaults to
 * EMPTY unless a subclass passes another.
 */
package com.telvilia.mobile.commonui.template

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData

abstract class EmptyViewHolder(private val viewType: ViewType = ViewType.EMPTY) : ViewHolder<View> {

    override fun getViewType(): ViewType = viewType

    /**
     * Uses the interface's default implementation explicitly.
     */
    override fun getEnableUIAttribute(): Boolean = ViewHolder.DefaultImpls.getEnableUIAttribute(this)

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) = Unit

    override fun getId(): String? = null

    override fun getDataKey(): String? = null

    override fun getInnerParams(): LegoInnerParamsVO? = null

    override fun getLoggingKey(): String? = null

    override fun getDataKey(legoData: LegoData): String? = null

    override fun getEvent(legoData: LegoData): Nothing? = null

    override fun getMetadataKey(legoData: LegoData): Nothing? = null

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? = null

    override fun getParent(): Nothing? = null

    override fun getState(key: String?): Nothing? = null

    /**
     * Reading the view always throws, so code that reaches viewHolder.view, such as
     * AlignmentHandler or FlexHandler, must not be given an empty holder.
     */
    override fun getView(): View = throw UnsupportedOperationException("EmptyViewHolder returns no view")

    override fun findTemplateNodeById(id: String?): Nothing? = null

    override fun assignParent(parent: TemplateNode?) {
        TemplateNode.DefaultImpls.assignParent(this, parent)
    }
}
