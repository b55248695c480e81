/*
 * Adapts a HardCodingPddView to the ViewHolder interface. Each method shown forwards to an inner
 * ViewHolderImpl of type PDD that wraps the same view, so state such as the parent, the data key
 * and the bound piece lives in that inner holder. The companion factory builds a fresh view and
 * holder on every call and ignores its viewType, dataKey and config arguments.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context

import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.HardCodingPddView
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

/**
 * contentView is used only to build the inner holder. Reads go through holder.view.
 */
class PddViewHolder(private val contentView: HardCodingPddView): ViewHolder<HardCodingPddView> {
    /**
     * The type is fixed to PDD, whatever viewType the factory was given.
     */
    private val holder = ViewHolderImpl(ViewType.PDD,contentView)
    override fun getView(): HardCodingPddView {
        return holder.view
    }

    /**
     * Returns the inner holder's stored key. The overload below derives a key from the given
     * LegoData instead.
     */
    override fun getDataKey(): String? {
        return holder.dataKey
    }

    override fun getDataKey(legoData: LegoData): String? {
        return holder.getDataKey(legoData)
    }
    /**
     * The parent is stored in the inner holder, and getParent reads it back from there.
     */
    override fun assignParent(node: TemplateNode?) {
        holder.assignParent(node)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return holder.findTemplateNodeById(id)
    }

    override fun getEnableUIAttribute(): Boolean {
        return holder.getEnableUIAttribute()
    }

    /**
     * Event, logging, metadata and state lookups all resolve against the inner holder's bound
     * data.
     */
    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return holder.getEvent(legoData)
    }

    override fun getId(): String? {
        return holder.id
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return holder.innerParams
    }

    override fun getLoggingKey(): String? {
        return holder.loggingKey
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return holder.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return holder.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? {
        return holder.parent
    }

    override fun getState(memberId: String?): UStateBindingVO? {
        return holder.getState(memberId)
    }

    override fun getViewType(): ViewType {
        return holder.viewType
    }

    /**
     * Only updates the inner holder. Unlike OneOfMultiUWidgetViewHolder, it does not call
     * renderLegoPiece on the view here.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        holder.onBindLegoPiece(legoTemplate)
    }

    companion object : ViewHolderFactory<HardCodingPddView>{
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            dataKey: String?,
            viewHolderConfig: ViewHolderFactoryConfig?
        ): ViewHolder<HardCodingPddView> {
            // The dataKey argument is not passed on, so getDataKey() reflects only what the inner
            // holder holds.
            val holder = HardCodingPddView(context)
            return PddViewHolder(holder)
        }

    }
}
