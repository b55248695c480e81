/*
 * Adapts a DiscountRateComponentView to the template engine's ViewHolder interface by forwarding
 * every overridden call to a second ViewHolder, defaultViewHolder. By default that delegate is a
 * ViewHolderImpl of type RDS_DISCOUNT_RATE built on the same view. A caller may pass another
 * holder instead, and that holder then decides the view type, keys, binding, state and logging.
 * The companion factory creates the view from a context and relies on the default delegate.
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
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateComponentView

class LegoRdsDiscountRateViewHolder(
    view: DiscountRateComponentView,
    private val defaultViewHolder:ViewHolder<*> = ViewHolderImpl<DiscountRateComponentView>(ViewType.RDS_DISCOUNT_RATE, view)
): ViewHolder<DiscountRateComponentView> {
    private val componentView = view

    /**
     * The view comes from the delegate, not from the constructor's view. The cast throws
     * ClassCastException when a supplied delegate holds some other view type.
     */
    override fun getView(): DiscountRateComponentView = defaultViewHolder.view as DiscountRateComponentView

    override fun getDataKey(): String? = defaultViewHolder.dataKey

    /**
     * Each expression-bodied override below returns exactly what the delegate returns for the same
     * arguments, with no checks or defaults added here.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) = defaultViewHolder.onBindLegoPiece(legoTemplate)
    override fun getDataKey(legoData: LegoData): String? = defaultViewHolder.getDataKey(legoData)
    override fun assignParent(node: TemplateNode?) = defaultViewHolder.assignParent(node)
    override fun findTemplateNodeById(pieceId: String?): TemplateNode? = defaultViewHolder.findTemplateNodeById(pieceId)
    override fun getEnableUIAttribute(): Boolean  = defaultViewHolder.getEnableUIAttribute()
    override fun getEvent(legoData: LegoData): UEventBinderVO? = defaultViewHolder.getEvent(legoData)
    override fun getId(): String?  = defaultViewHolder.getId()
    override fun getInnerParams(): LegoInnerParamsVO? = defaultViewHolder.getInnerParams()
    override fun getLoggingKey(): String? = defaultViewHolder.getLoggingKey()
    override fun getMetadataKey(legoData: LegoData): String?  = defaultViewHolder.getMetadataKey(legoData)
    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? = defaultViewHolder.getOnLogging(legoData)
    override fun getParent(): TemplateNode? = defaultViewHolder.getParent()
    override fun getState(name: String?): UStateBindingVO? = defaultViewHolder.getState(name)
    override fun getViewType(): ViewType  = defaultViewHolder.getViewType()

    companion object: ViewHolderFactory<DiscountRateComponentView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<DiscountRateComponentView> {
            // The viewType, tag and config arguments are not read; the holder's type comes from
            // the default delegate's RDS_DISCOUNT_RATE.
            return LegoRdsDiscountRateViewHolder(DiscountRateComponentView(context))
        }
    }
}
