/*
 * Wraps a ModularWidget as a template view holder that carries the modular-widget view type. Each
 * ViewHolder member forwards to one private ViewHolderImpl, so the view, the parent node and the
 * binding of lego pieces are all managed by that delegate. The companion object is the factory. It
 * creates the widget from a Context, puts the requested tag on it and wraps it, so the template
 * code receives holders through onCreateViewHolder.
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
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

class LegoModularWidgetViewHolder(private val modularWidget: ModularWidget) :
    ViewHolder<ModularWidget> {

    /**
     * MODULAR_WIDGET_VIEW is fixed here, so getViewType never reflects the viewType argument
     * passed to the factory.
     */
    private val viewHolderImpl = ViewHolderImpl(ViewType.MODULAR_WIDGET_VIEW, modularWidget)

    override fun getView(): ModularWidget {
        // This cast is valid only while the delegate returns the ModularWidget instance it was
        // built with.
        return viewHolderImpl.getView() as ModularWidget
    }

    override fun getDataKey(): String? {
        return viewHolderImpl.getDataKey()
    }

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    override fun assignParent(node: TemplateNode?) {
        // Setting the parent through the delegate keeps getParent and findTemplateNodeById
        // consistent, because they call the same viewHolderImpl instance.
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
        // The lego piece is forwarded unchanged, and no ModularWidget-specific work runs here
        // before or after the call.
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object: ViewHolderFactory<ModularWidget> {
        /**
         * The factory uses only context and tag; viewType and config are never read.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ModularWidget> {
            return LegoModularWidgetViewHolder(
                ModularWidget(context).apply { this.tag = tag }
            )
        }
    }
}
