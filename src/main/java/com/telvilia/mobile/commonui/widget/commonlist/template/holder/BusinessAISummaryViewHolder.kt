/*
 * Wraps a BusinessAISummaryView in a ViewHolder that passes every interface member to a private
 * ViewHolderImpl built with ViewType.ANIMATED_AI_SUMMARY. Binding a lego piece, resolving data and
 * metadata keys, events, logging, state lookups and parent links therefore all run in that
 * delegate. The companion factory builds the view from a context, tags it with the url it receives
 * and wraps it. The holder stores nothing apart from the delegate and a reference to the view.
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
import com.telvilia.mobile.commonui.widget.BusinessAISummaryView

class BusinessAISummaryViewHolder(businessAISummaryView: BusinessAISummaryView) : ViewHolder<BusinessAISummaryView> {

    /**
     * View type is fixed to ANIMATED_AI_SUMMARY here; the viewType given to the factory never
     * reaches the delegate.
     */
    private val viewHolder = ViewHolderImpl(ViewType.ANIMATED_AI_SUMMARY, businessAISummaryView)
    private val businessAISummaryView = businessAISummaryView

    /**
     * Returns the delegate's view cast to BusinessAISummaryView, the type handed to the delegate's
     * constructor.
     */
    override fun getView(): BusinessAISummaryView = viewHolder.getView() as BusinessAISummaryView

    /**
     * Only forwards to the delegate, so whatever the delegate does with the piece is the whole
     * binding behaviour.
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

    companion object : ViewHolderFactory<BusinessAISummaryView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            url: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BusinessAISummaryView> {
            // The url becomes the view's tag unchanged, so a null url leaves the tag null;
            // viewType and config are ignored.
            return BusinessAISummaryViewHolder(BusinessAISummaryView(context).apply {
                tag = url
            })
        }
    }

}
