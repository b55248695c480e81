/*
 * Wraps an ExpandableTooltipView as a template view holder that carries the
 * expandable-tooltip-nudge view type. Every ViewHolder member forwards to a single ViewHolderImpl,
 * which keeps the view together with whatever template state the interface exposes, so this class
 * adds no logic of its own. The companion object acts as the factory. It builds a fresh view from
 * the supplied Context, stores the requested tag on it and wraps it, so the list code obtains
 * holders through onCreateViewHolder.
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
import com.telvilia.mobile.commonui.widget.tooltip.ExpandableTooltipView

class LegoExpandableTooltipNudgeHolder(expandableTooltipView: ExpandableTooltipView) :
    ViewHolder<ExpandableTooltipView> {

    /**
     * The view type is fixed at construction, so getViewType reports
     * BUSINESS_EXPANDABLE_TOOLTIP_NUDGE no matter which type was passed to the factory.
     */
    private val viewHolderImpl = ViewHolderImpl(ViewType.BUSINESS_EXPANDABLE_TOOLTIP_NUDGE, expandableTooltipView)

    /**
     * The cast back to ExpandableTooltipView depends on viewHolderImpl returning the same view
     * that was handed to this constructor.
     */
    override fun getView(): ExpandableTooltipView = viewHolderImpl.getView() as ExpandableTooltipView

    override fun getDataKey(): String? = viewHolderImpl.getDataKey()

    override fun getDataKey(legoData: LegoData): String? = viewHolderImpl.getDataKey(legoData)

    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

    override fun findTemplateNodeById(key: String?): TemplateNode? = viewHolderImpl.findTemplateNodeById(key)

    override fun getEnableUIAttribute(): Boolean = viewHolderImpl.getEnableUIAttribute()

    override fun getEvent(legoData: LegoData): UEventBinderVO? = viewHolderImpl.getEvent(legoData)

    override fun getId(): String? = viewHolderImpl.getId()

    override fun getInnerParams(): LegoInnerParamsVO? = viewHolderImpl.getInnerParams()

    override fun getLoggingKey(): String? = viewHolderImpl.getLoggingKey()

    override fun getMetadataKey(legoData: LegoData): String? = viewHolderImpl.getMetadataKey(legoData)

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? = viewHolderImpl.getOnLogging(legoData)

    override fun getParent(): TemplateNode? = viewHolderImpl.getParent()

    override fun getState(key: String?): UStateBindingVO? = viewHolderImpl.getState(key)

    override fun getViewType(): ViewType = viewHolderImpl.getViewType()

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object : ViewHolderFactory<ExpandableTooltipView> {
        /**
         * Only context and tag affect the result; viewType and config are accepted to satisfy the
         * factory interface but are never read.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ExpandableTooltipView> {
            return LegoExpandableTooltipNudgeHolder(
                ExpandableTooltipView(context).apply {
                    // Inside apply, the bare name tag resolves to the function parameter rather
                    // than the view's own property, because parameters take precedence over
                    // implicit-receiver members, so the requested tag is the one stored.
                    this.tag = tag
                }
            )
        }
    }
}
