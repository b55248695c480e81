/*
 * Adapts a PortraitThumbnailViewV2 to the template ViewHolder contract, typed on the concrete view
 * class so getView hands callers that class without a cast. Every override forwards to one
 * ViewHolderImpl built around the view, so key, event, logging, state and parent lookups all
 * answer from the delegate. The companion object is the factory that creates the view from a
 * Context, wraps it and sets its tag.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.PortraitThumbnailViewV2

class PortraitImageHolderV2(val contentView: PortraitThumbnailViewV2) : ViewHolder<PortraitThumbnailViewV2> {

    /**
     * The view type is fixed as RDS_PORTRAIT_IMAGE, and getViewType returns it for every instance
     * regardless of the factory's viewType argument.
     */
    private val viewHolder = ViewHolderImpl(
        ViewType.RDS_PORTRAIT_IMAGE,
        contentView
    )

    override fun getView(): PortraitThumbnailViewV2 = viewHolder.view

    override fun getDataKey(): String? = viewHolder.dataKey

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolder.getDataKey(legoData)
    }

    override fun assignParent(node: TemplateNode?) {
        viewHolder.assignParent(node)
    }

    override fun findTemplateNodeById(nodeId: String?): TemplateNode? {
        return viewHolder.findTemplateNodeById(nodeId)
    }

    override fun getEnableUIAttribute(): Boolean = viewHolder.enableUIAttribute

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolder.getEvent(legoData)
    }

    override fun getId(): String? = viewHolder.id

    override fun getInnerParams(): LegoInnerParamsVO? = viewHolder.innerParams

    override fun getLoggingKey(): String? = viewHolder.loggingKey

    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolder.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolder.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? = viewHolder.parent

    override fun getState(propertyName: String?): UStateBindingVO? {
        return viewHolder.getState(propertyName)
    }

    override fun getViewType(): ViewType = viewHolder.viewType

    /**
     * The piece is handed only to the delegate and this holder stores nothing itself, so every
     * later lookup depends on how the delegate handles it.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }

    /**
     * Because the factory is the companion object, it is reached through the class name, as
     * PortraitImageHolderV2.onCreateViewHolder.
     */
    companion object : ViewHolderFactory<PortraitThumbnailViewV2> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<PortraitThumbnailViewV2> {
            // viewType and config are ignored, and the tag is applied to the new view even when it
            // is null.
            return PortraitImageHolderV2(PortraitThumbnailViewV2(context)).also {
                it.contentView.setTag(tag)
            }
        }
    }

}
