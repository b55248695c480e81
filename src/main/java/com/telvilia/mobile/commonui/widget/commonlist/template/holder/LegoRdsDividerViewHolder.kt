/*
 * Wraps a Divider so the template engine can use it as a node of type RDS_DIVIDER. Each ViewHolder
 * call this class overrides is forwarded unchanged to a ViewHolderImpl built on the same view. The
 * engine gets holders through the companion factory, which creates a HORIZONTAL_MEDIUM divider,
 * copies the tag onto it and passes it to the constructor. From then on, binding a lego piece,
 * setting the parent node, looking up nodes, and reading keys, state and logging data all happen
 * in the impl. This class adds no behaviour of its own.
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
import com.telvilia.mobile.rds.parts.Divider

class LegoRdsDividerViewHolder(view: Divider): ViewHolder<Divider> {
    /**
     * The type RDS_DIVIDER is fixed here, and getView returns the impl's view rather than the
     * constructor argument.
     */
    private val viewHolderImpl = ViewHolderImpl<Divider>(ViewType.RDS_DIVIDER, view)
    private val divider = view
    override fun getView(): Divider = viewHolderImpl.view
    override fun getDataKey(): String? = viewHolderImpl.dataKey
    /**
     * The no-argument getDataKey reads the impl's dataKey property, while this overload passes the
     * LegoData for the impl to resolve.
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
     * The piece is handed over unchanged; the divider's appearance is set only by the style chosen
     * in the factory and by whatever the impl applies.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object: ViewHolderFactory<Divider> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<Divider> {
            // The viewType and config arguments are not read, so every call yields a new
            // HORIZONTAL_MEDIUM divider wrapped as RDS_DIVIDER.
            return LegoRdsDividerViewHolder(Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM).apply {
                // The factory's tag, null included, is set on the new view before the holder wraps
                // it.
                this.tag = tag
            })
        }
    }
}
