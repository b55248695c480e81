/*
 * Wraps a TextButton as a template view holder of type RDS_RICH_BUTTON. Every ViewHolder member is
 * forwarded to one private ViewHolderImpl built around the same button, so binding, data keys,
 * events, logging, state and the parent link all live in that delegate. The companion object acts
 * as the factory: it builds a new TextButton, copies the view tag onto it and wraps it, without
 * reading the requested view type or config.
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
import com.telvilia.mobile.rds.parts.TextButton

class LegoRdsRichTextButtonHolder(
    containerView: TextButton
) : ViewHolder<TextButton> {
    /**
     * Holds all template state for this holder; its view type is fixed to RDS_RICH_BUTTON whatever
     * viewType the factory was asked for.
     */
    private val holderImpl = ViewHolderImpl(ViewType.RDS_RICH_BUTTON, containerView)

    override fun getView(): TextButton {
        // The cast holds because the delegate was constructed with the TextButton passed to this
        // holder.
        return holderImpl.view as TextButton
    }

    override fun getDataKey(): String? {
        return holderImpl.dataKey
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // No button-specific binding happens here, so any styling of the piece is whatever
        // ViewHolderImpl applies.
        holderImpl.onBindLegoPiece(legoTemplate)
    }

    override fun getDataKey(legoData: LegoData): String? {
        // Resolves the key against one data item, unlike the no-argument form, which returns the
        // key the delegate has stored.
        return holderImpl.getDataKey(legoData)
    }

    override fun assignParent(parentNode: TemplateNode?) {
        // The parent is kept in the delegate, and getParent reads it back from the same place.
        holderImpl.assignParent(parentNode)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return holderImpl.findTemplateNodeById(id)
    }

    override fun getId(): String? {
        return holderImpl.id
    }

    override fun getEnableUIAttribute(): Boolean {
        return holderImpl.enableUIAttribute
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return holderImpl.innerParams
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        // Event and logging binders are looked up per data item by the delegate rather than cached
        // in this holder.
        return holderImpl.getEvent(legoData)
    }

    override fun getLoggingKey(): String? {
        return holderImpl.loggingKey
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return holderImpl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return holderImpl.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? {
        return holderImpl.parent
    }

    override fun getState(name: String?): UStateBindingVO? {
        // A null or unknown name is handled by the delegate; this holder adds no check.
        return holderImpl.getState(name)
    }

    override fun getViewType(): ViewType {
        return holderImpl.viewType
    }

    companion object : ViewHolderFactory<TextButton> {
        /**
         * Each call creates a fresh TextButton from the context, so no two holders share a view.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            viewTag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<TextButton> {
            return LegoRdsRichTextButtonHolder(TextButton(context).apply {
                // Sets the Android view tag to viewTag, which may be null.
                tag = viewTag
            })
        }
    }
}
