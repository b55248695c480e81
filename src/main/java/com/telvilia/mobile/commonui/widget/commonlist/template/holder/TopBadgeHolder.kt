/*
 * Wraps a HardCodingTopBadgesView as a template ViewHolder of type TOPBADGE. Every interface
 * method is forwarded unchanged to one ViewHolderImpl built around the same view. Keys, events,
 * logging, state, parent links and piece binding therefore all live in that delegate rather than
 * in this class. The companion object serves as the factory: each call makes a new badge view from
 * the given Context and wraps it in a new holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.HardCodingTopBadgesView
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class TopBadgeHolder(private val contentView: HardCodingTopBadgesView): ViewHolder<HardCodingTopBadgesView> {

    /**
     * The delegate is built once per holder with the fixed TOPBADGE type, and getViewType and
     * getView both read back from it, so the reported type never depends on what the factory was
     * asked for.
     */
    private val viewHolderImpl:ViewHolderImpl<HardCodingTopBadgesView> = ViewHolderImpl(ViewType.TOPBADGE, contentView)

    override fun getView(): HardCodingTopBadgesView  = viewHolderImpl.view

    override fun getDataKey(): String? {
        return viewHolderImpl.dataKey
    }

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    override fun assignParent(node: TemplateNode?) {
        return viewHolderImpl.assignParent(node)
    }

    override fun findTemplateNodeById(nodeId: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(nodeId)
    }

    override fun getEnableUIAttribute(): Boolean {
        return viewHolderImpl.enableUIAttribute
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolderImpl.getEvent(legoData)
    }

    override fun getId(): String? {
        return viewHolderImpl.id
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return viewHolderImpl.innerParams
    }

    override fun getLoggingKey(): String? {
        return viewHolderImpl.loggingKey
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolderImpl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolderImpl.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? {
        return viewHolderImpl.parent
    }

    override fun getState(stateKey: String?): UStateBindingVO? {
        return viewHolderImpl.getState(stateKey)
    }

    override fun getViewType(): ViewType {
        return viewHolderImpl.viewType
    }

    /**
     * Binding a piece only updates the delegate; nothing in this class touches the badge view
     * during a bind.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object : ViewHolderFactory<HardCodingTopBadgesView> {

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            s: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<HardCodingTopBadgesView> {
            // Only the Context is used here, so the holder reports TOPBADGE whatever viewType or
            // config was requested, and every call yields its own view instance.
            return TopBadgeHolder(HardCodingTopBadgesView(context))
        }

    }
}
