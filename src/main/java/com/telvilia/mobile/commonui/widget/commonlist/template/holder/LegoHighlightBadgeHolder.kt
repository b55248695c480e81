/*
 * Wraps an ImageBackgroundTextView as a template view holder that carries the highlight-badge view
 * type. Each interface member has a block body that returns or calls the matching method on one
 * private ViewHolderImpl, so parent links, keys, events, logging and state all come from that
 * delegate. The companion object is the factory. It creates the view from a Context, puts the
 * requested tag on it and wraps it in a new holder.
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
import com.telvilia.mobile.commonui.widget.badge.ImageBackgroundTextView

class LegoHighlightBadgeHolder(highlightBadgeView: ImageBackgroundTextView) :
    ViewHolder<ImageBackgroundTextView> {

    /**
     * The view type is bound once at construction, so getViewType reports BUSINESS_HIGHLIGHT_BADGE
     * regardless of the viewType given to the factory.
     */
    private val viewHolderImpl = ViewHolderImpl(ViewType.BUSINESS_HIGHLIGHT_BADGE, highlightBadgeView)

    override fun getView(): ImageBackgroundTextView {
        // The cast back to ImageBackgroundTextView relies on the delegate returning the exact view
        // passed in at construction.
        return viewHolderImpl.getView() as ImageBackgroundTextView
    }

    override fun getDataKey(): String? {
        return viewHolderImpl.getDataKey()
    }

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    /**
     * getParent and findTemplateNodeById also call this same viewHolderImpl instance, so this
     * class never caches the parent itself.
     */
    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

    override fun findTemplateNodeById(key: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(key)
    }

    override fun getEnableUIAttribute(): Boolean {
        return viewHolderImpl.getEnableUIAttribute()
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolderImpl.getEvent(legoData)
    }

    override fun getId(): String? {
        return viewHolderImpl.getId()
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return viewHolderImpl.getInnerParams()
    }

    override fun getLoggingKey(): String? {
        return viewHolderImpl.getLoggingKey()
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolderImpl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolderImpl.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? {
        return viewHolderImpl.getParent()
    }

    override fun getState(key: String?): UStateBindingVO? {
        return viewHolderImpl.getState(key)
    }

    override fun getViewType(): ViewType {
        return viewHolderImpl.getViewType()
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object : ViewHolderFactory<ImageBackgroundTextView> {
        /**
         * The factory reads only context and tag; viewType and config are part of the interface
         * signature but are ignored here.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ImageBackgroundTextView> {
            return LegoHighlightBadgeHolder(
                ImageBackgroundTextView(context).apply {
                    // Inside apply, tag refers to the function parameter rather than the view's
                    // own property, because parameters outrank implicit-receiver members, so the
                    // caller's tag is written to the view.
                    this.tag = tag
                }
            )
        }
    }

}
