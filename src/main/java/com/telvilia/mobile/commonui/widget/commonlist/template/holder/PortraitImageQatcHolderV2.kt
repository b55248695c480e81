/*
 * Adapts a PortraitWithQATCOverlayViewButtonLayout to the template ViewHolder contract, typed on
 * that layout class so getView returns it without a cast. Each override forwards to a single
 * ViewHolderImpl built around the layout, so data key, event, logging, state and parent queries
 * answer from that delegate. The class keeps no other state. The companion object creates the
 * layout from a Context, wraps it and sets its tag.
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
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.PortraitWithQATCOverlayViewButtonLayout

class PortraitImageQatcHolderV2(val contentView: PortraitWithQATCOverlayViewButtonLayout) :
    ViewHolder<PortraitWithQATCOverlayViewButtonLayout> {

    /**
     * The view type is fixed as RDS_PORTRAIT_IMAGE_QATC, which getViewType returns no matter which
     * viewType the factory received.
     */
    private val viewHolder = ViewHolderImpl(
        ViewType.RDS_PORTRAIT_IMAGE_QATC,
        contentView
    )

    override fun getView(): PortraitWithQATCOverlayViewButtonLayout = viewHolder.view

    override fun getDataKey(): String? = viewHolder.dataKey

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolder.getDataKey(legoData)
    }

    override fun assignParent(node: TemplateNode?) {
        viewHolder.assignParent(node)
    }

    /**
     * The search for a node by id is left wholly to the delegate, and a null id is passed on
     * unchanged.
     */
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

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }

    /**
     * Because the factory is the companion object, it is reached as
     * PortraitImageQatcHolderV2.onCreateViewHolder.
     */
    companion object : ViewHolderFactory<PortraitWithQATCOverlayViewButtonLayout> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<PortraitWithQATCOverlayViewButtonLayout> {
            // Only tag is used: viewType and config are not read. setTag runs on the new layout,
            // even for a null tag, before the holder is returned.
            return PortraitImageQatcHolderV2(PortraitWithQATCOverlayViewButtonLayout(context)).also {
                it.contentView.setTag(tag)
            }
        }
    }

}
