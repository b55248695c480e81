/*
 * Adapts a BrandLinkView to the ViewHolder contract by forwarding every member by hand to a
 * private ViewHolderImpl built with ViewType.BRANDLINK, so binding, data keys, events, logging,
 * state and parent links all live in that delegate. The companion object acts as the factory: it
 * creates the view, gives it a fixed tag and wraps it in a new holder. The holder keeps no state
 * of its own beyond the delegate.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BrandLinkView
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class BrandLinkHolder(contentView: BrandLinkView) : ViewHolder<BrandLinkView> {
    /**
     * Built once per holder around the same view this class exposes; its view type is always
     * BRANDLINK, whatever viewType was passed to the factory.
     */
    private val viewHolder = ViewHolderImpl(ViewType.BRANDLINK, contentView)

    /**
     * Casts the delegate's view back to BrandLinkView, the type it was constructed with, so
     * callers get the concrete widget.
     */
    override fun getView(): BrandLinkView = viewHolder.getView() as BrandLinkView

    /**
     * Binding goes straight to the delegate; this holder adds no handling of its own for the
     * piece.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }
    override fun getDataKey(): String? = viewHolder.getDataKey()
    override fun getDataKey(legoData: LegoData): String? = viewHolder.getDataKey(legoData)
    override fun assignParent(parent: TemplateNode?) = viewHolder.assignParent(parent)
    override fun findTemplateNodeById(id: String?): TemplateNode? = viewHolder.findTemplateNodeById(id)
    override fun getEnableUIAttribute(): Boolean = viewHolder.getEnableUIAttribute()
    override fun getEvent(legoData: LegoData): UEventBinderVO? = viewHolder.getEvent(legoData)
    override fun getId(): String? = viewHolder.getId()
    override fun getInnerParams(): LegoInnerParamsVO? = viewHolder.getInnerParams()
    override fun getLoggingKey(): String? = viewHolder.getLoggingKey()
    override fun getMetadataKey(legoData: LegoData): String? = viewHolder.getMetadataKey(legoData)
    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? = viewHolder.getOnLogging(legoData)
    override fun getParent(): TemplateNode? = viewHolder.getParent()
    override fun getState(id: String?): UStateBindingVO? = viewHolder.getState(id)
    override fun getViewType(): ViewType = viewHolder.getViewType()

    companion object : ViewHolderFactory<BrandLinkView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            url: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BrandLinkView> {
            // viewType, url and config are not used, so every instance gets the same fixed tag
            // string, unlike the holders in this package that tag with the url.
            return BrandLinkHolder(BrandLinkView(context).apply {
                tag = "/brand_shop_info_layout_click"
            })
        }
    }
}
