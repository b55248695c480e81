/*
 * Wraps a ContainerButton so the template engine can use it as a node of type
 * RDS_CONTAINER_BUTTON. Each ViewHolder call this class overrides is handed to one ViewHolderImpl
 * built around the same view. The companion object is the factory the engine uses to make holders.
 * It creates the button in the FILL_BLUE_SMALL style, copies the tag onto it, and passes it to the
 * constructor. After that, binding, parent assignment, node lookups, state and logging queries all
 * go through the impl, which is the class's only field, so whatever the holder remembers is kept
 * there.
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
import com.telvilia.mobile.rds.parts.ContainerButton

class LegoRdsContainerButtonHolder(containerView: ContainerButton): ViewHolder<ContainerButton> {
    /**
     * The view type is fixed here as RDS_CONTAINER_BUTTON rather than taken from the factory's
     * viewType argument, and getView reads the view back from this impl rather than from the
     * constructor parameter.
     */
    private val viewHolderImpl = ViewHolderImpl<ContainerButton>(ViewType.RDS_CONTAINER_BUTTON, containerView)


    override fun getView(): ContainerButton = viewHolderImpl.view
    override fun getDataKey(): String? = viewHolderImpl.dataKey

    /**
     * The no-argument getDataKey reads the impl's dataKey property, while this overload passes the
     * LegoData for the impl to resolve; both answers come from the impl.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

    override fun findTemplateNodeById(nodeId: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(nodeId)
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

    /**
     * Binding is forwarded whole; no ContainerButton-specific handling is added here, so whatever
     * the piece carries reaches the button only through the impl.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object: ViewHolderFactory<ContainerButton> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ContainerButton> {
            // The viewType and config arguments are not read, so every call yields a new
            // FILL_BLUE_SMALL button wrapped as RDS_CONTAINER_BUTTON.
            return LegoRdsContainerButtonHolder(ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_SMALL).apply {
                // The factory's tag, null included, is set on the new view before the holder wraps
                // it.
                this.tag = tag
            })
        }
    }
}
