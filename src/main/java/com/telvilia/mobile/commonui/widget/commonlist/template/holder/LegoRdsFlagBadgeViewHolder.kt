/*
 * Wraps a FlagBadge so the template engine can use it as a node of type RDS_FLAG_BADGE. Each
 * overridden ViewHolder call is passed straight to one ViewHolderImpl constructed around the
 * badge. The companion factory is where holders come from. It builds the badge with its plain
 * context constructor, with no style argument, copies the tag onto it, and passes it to the
 * constructor. Binding, parent assignment, node lookup, state and logging queries then all live in
 * the impl.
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
import com.telvilia.mobile.rds.parts.FlagBadge

class LegoRdsFlagBadgeViewHolder(private val flagBadgeView: FlagBadge): ViewHolder<FlagBadge> {
    /**
     * The type RDS_FLAG_BADGE is fixed here, and getView returns the impl's view rather than
     * flagBadgeView directly.
     */
    private val viewHolderImpl = ViewHolderImpl<FlagBadge>(ViewType.RDS_FLAG_BADGE, flagBadgeView)
    override fun getView(): FlagBadge = viewHolderImpl.view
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
     * Binding is forwarded whole; no FlagBadge-specific handling is added here, so whatever the
     * piece carries reaches the badge only through the impl.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object: ViewHolderFactory<FlagBadge> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<FlagBadge> {
            // The viewType and config arguments are not read. Each call yields a new FlagBadge
            // from its single-argument constructor, so it takes that constructor's default look
            // rather than a named style.
            return LegoRdsFlagBadgeViewHolder(FlagBadge(context).apply {
                // The factory's tag, null included, is set on the new view before the holder wraps
                // it.
                this.tag = tag
            })
        }
    }
}
