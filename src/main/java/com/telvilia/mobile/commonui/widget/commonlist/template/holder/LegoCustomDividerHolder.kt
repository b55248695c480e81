/*
 * Wraps a DynamicCustomDividerView as a template view holder of type BUSINESS_CUSTOM_DIVIDER.
 * There is no state beyond one private ViewHolderImpl around the same view. Each overridden method
 * delegates to it, so keys, events, logging, state lookup, parent handling and binding all follow
 * that implementation.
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
import com.telvilia.mobile.commonui.widget.DynamicCustomDividerView

class LegoCustomDividerHolder(customDividerView: DynamicCustomDividerView) :
    ViewHolder<DynamicCustomDividerView> {
    /**
     * Sole source of every answer below; its view type is fixed here and not taken from the
     * factory.
     */
    private val viewHolder = ViewHolderImpl<DynamicCustomDividerView>(
        ViewType.BUSINESS_CUSTOM_DIVIDER,
        customDividerView
    )

    companion object : ViewHolderFactory<DynamicCustomDividerView> {
        // Creates one divider view per call and copies the tag onto it before wrapping; viewType
        // and config play no part.
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<DynamicCustomDividerView> {
            val view = DynamicCustomDividerView(context)
            view.tag = tag
            return LegoCustomDividerHolder(view)
        }
    }

    override fun getView(): DynamicCustomDividerView = viewHolder.view

    override fun getDataKey(): String? = viewHolder.dataKey

    /**
     * Data-key lookup against the given LegoData is done only by the inner holder; a null result
     * passes through unchanged.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolder.getDataKey(legoData)
    }

    /**
     * The node is handed to the inner holder, which also answers getParent, so the two stay
     * consistent.
     */
    override fun assignParent(node: TemplateNode?) {
        viewHolder.assignParent(node)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolder.findTemplateNodeById(id)
    }

    /**
     * Read straight from the inner holder; nothing here changes it for the divider.
     */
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

    /**
     * Logging binders come from the inner holder; this class adds no divider-specific logging.
     */
    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolder.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? = viewHolder.parent

    override fun getState(key: String?): UStateBindingVO? {
        return viewHolder.getState(key)
    }

    /**
     * Always BUSINESS_CUSTOM_DIVIDER, whatever viewType reached the factory.
     */
    override fun getViewType(): ViewType = viewHolder.viewType

    /**
     * Divider binding is left entirely to the inner holder; no piece field is applied to the view
     * here.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }
}
