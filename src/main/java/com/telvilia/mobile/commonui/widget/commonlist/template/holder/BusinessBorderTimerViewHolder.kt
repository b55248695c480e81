/*
 * Adapts a PromotionBorderTimerView to the ViewHolder contract by forwarding each member to a
 * private ViewHolderImpl built with ViewType.BUSINESS_BORDER_TIMER_INFO; binding, key lookup,
 * events, logging, state and the parent link are all handled there. On every call the companion
 * factory creates the timer view, sets its tag from the string it is given and wraps it in a new
 * holder. The holder keeps no state of its own beyond the delegate.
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
import com.telvilia.mobile.commonui.widget.PromotionBorderTimerView

class BusinessBorderTimerViewHolder(
    timerView: PromotionBorderTimerView
) : ViewHolder<PromotionBorderTimerView> {
    /**
     * The delegate holds the binding state; its view type stays BUSINESS_BORDER_TIMER_INFO even
     * when the factory was asked for a different viewType.
     */
    private val viewHolder = ViewHolderImpl(ViewType.BUSINESS_BORDER_TIMER_INFO, timerView)

    /**
     * Casts back to PromotionBorderTimerView, the type the delegate was built with, so callers get
     * the timer widget directly.
     */
    override fun getView(): PromotionBorderTimerView = viewHolder.getView() as PromotionBorderTimerView

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }
    /**
     * Each override from here down returns the delegate's result unchanged, so nullability and
     * defaults follow the delegate.
     */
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

    companion object : ViewHolderFactory<PromotionBorderTimerView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            id: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<PromotionBorderTimerView> {

            // The third factory argument, named id here, becomes the view's tag and may be null;
            // viewType and config are not read.
            return BusinessBorderTimerViewHolder(PromotionBorderTimerView(context).apply {
                tag = id
            })
        }
    }
}
