/*
 * Adapts a thumbnail view to the template ViewHolder contract by forwarding each override to one
 * ViewHolderImpl built around that view. The companion object is the factory: it creates a
 * PortraitThumbnailView from the Context, wraps it in this holder and sets the tag on it. Binding
 * goes through onBindLegoPiece, and the key, event, logging and state lookups answer from whatever
 * the delegate holds. The class keeps no state of its own besides the delegate and the view.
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
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.PortraitThumbnailView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.ThumbnailViewInterface

class PortraitImageHolder(
    val contentView: ThumbnailViewInterface
) : ViewHolder<ThumbnailViewInterface> {

    /**
     * The view type is fixed here as RDS_SQUARE_IMAGE, so getViewType reports that value for every
     * instance, whatever viewType the factory was asked for.
     */
    private val viewHolder = ViewHolderImpl(
        ViewType.RDS_SQUARE_IMAGE,
        contentView
    )

    override fun getView(): ThumbnailViewInterface = viewHolder.view

    override fun getDataKey(): String? = viewHolder.dataKey

    /**
     * Resolves the key against the given data in the delegate, whereas the no-argument getDataKey
     * reads the delegate's dataKey property.
     */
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
     * Passes the template piece straight to the delegate; this class keeps no copy of it.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }

    companion object : ViewHolderFactory<ThumbnailViewInterface> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ThumbnailViewInterface> {
            // The viewType and config arguments are not read, and the tag is set on the new view,
            // null or not, before the holder is returned.
            return PortraitImageHolder(PortraitThumbnailView(context)).also {
                it.contentView.setTag(tag)
            }
        }
    }

}
