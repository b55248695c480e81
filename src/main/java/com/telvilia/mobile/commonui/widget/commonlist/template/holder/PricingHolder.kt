/*
 * Adapts a PricingGroupView to the template ViewHolder contract by forwarding each override to one
 * ViewHolderImpl built around it, with the view type fixed as PRICING. The view is private, so
 * outside code reaches it only through getView, which reads it from the delegate. The companion
 * factory builds the view from a Context and wraps it. Unlike the image holders it sets no tag,
 * and it reads none of viewType, tag or config.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PricingGroupView
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class PricingHolder(private val contentView: PricingGroupView) : ViewHolder<PricingGroupView> {

    /**
     * PRICING is set once here and is what getViewType reports for every instance, whatever
     * viewType the factory was called with.
     */
    private val viewHolder = ViewHolderImpl(
        ViewType.PRICING,
        contentView
    )

    override fun getView(): PricingGroupView = viewHolder.view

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

    /**
     * Returns the delegate's binding for the named property; the lookup, including its handling of
     * a null name, happens in ViewHolderImpl.
     */
    override fun getState(propertyName: String?): UStateBindingVO? {
        return viewHolder.getState(propertyName)
    }

    override fun getViewType(): ViewType = viewHolder.viewType

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }

    companion object : ViewHolderFactory<PricingGroupView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<PricingGroupView> {
            // The tag argument is not applied, so the new view keeps whatever tag it was
            // constructed with.
            return PricingHolder(PricingGroupView(context))
        }
    }

}
