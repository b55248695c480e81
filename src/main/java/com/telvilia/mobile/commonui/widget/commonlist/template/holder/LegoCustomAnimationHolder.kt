/*
 * Wraps a CustomNativeAnimationView as a template view holder of type BUSINESS_CUSTOM_ANIMATION.
 * The class keeps no state of its own. Each method it overrides passes the call to one private
 * ViewHolderImpl built around the same view, so binding, keys, events, logging and parent lookup
 * all come from that implementation.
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
import com.telvilia.mobile.commonui.widget.animation.CustomNativeAnimationView

class LegoCustomAnimationHolder(customNativeAnimationView: CustomNativeAnimationView) :
    ViewHolder<CustomNativeAnimationView> {
    /**
     * Answers every getter below; its view type is fixed here and not taken from the factory.
     */
    private val viewHolder = ViewHolderImpl<CustomNativeAnimationView>(
        ViewType.BUSINESS_CUSTOM_ANIMATION,
        customNativeAnimationView
    )

    companion object : ViewHolderFactory<CustomNativeAnimationView> {
        // Builds a fresh animation view on each call. viewType, tag and config are not used, so
        // this view gets no tag.
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): LegoCustomAnimationHolder {
            return LegoCustomAnimationHolder(CustomNativeAnimationView(context))
        }
    }

    override fun getView(): CustomNativeAnimationView = viewHolder.view

    override fun getDataKey(): String? = viewHolder.dataKey

    /**
     * Resolved by the inner holder against the given data; no fallback is added when it returns
     * null.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolder.getDataKey(legoData)
    }

    /**
     * The node goes to the inner holder, which also answers getParent, so both calls reach the
     * same object.
     */
    override fun assignParent(node: TemplateNode?) {
        viewHolder.assignParent(node)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolder.findTemplateNodeById(id)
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

    override fun getState(key: String?): UStateBindingVO? {
        return viewHolder.getState(key)
    }

    /**
     * Always BUSINESS_CUSTOM_ANIMATION from the inner holder, whatever viewType the factory was
     * asked for.
     */
    override fun getViewType(): ViewType = viewHolder.viewType

    /**
     * Nothing specific to the animation view happens here; the piece is bound only by the inner
     * holder.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }
}
