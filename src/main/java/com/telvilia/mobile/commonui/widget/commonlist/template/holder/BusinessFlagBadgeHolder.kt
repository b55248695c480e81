/*
 * Hosts a BusinessFlagBadge in a template list by implementing ViewHolder by hand. Each member
 * shown forwards to a private ViewHolderImpl tagged BUSINESS_FLAG_BADGE. That impl owns the data
 * key, parent link, events, logging, state lookups and inner params, so the holder adds no
 * behaviour of its own. The companion factory builds a new badge view and wraps it in a holder.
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
import com.telvilia.mobile.rds.view.business.BusinessFlagBadge

class BusinessFlagBadgeHolder(view: BusinessFlagBadge) : ViewHolder<BusinessFlagBadge> {

    /**
     * Because the view type is fixed here, getViewType returns BUSINESS_FLAG_BADGE whatever
     * viewType the factory received.
     */
    private val viewHolderImpl = ViewHolderImpl(
        viewType = ViewType.BUSINESS_FLAG_BADGE,
        view = view
    )
    private val badgeView = view

    companion object : ViewHolderFactory<BusinessFlagBadge> {
        /**
         * The viewType, id and config arguments are not used. Each call creates a new view and a
         * new holder.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            id: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BusinessFlagBadge> {
            val badgeView = BusinessFlagBadge(context)
            return BusinessFlagBadgeHolder(badgeView)
        }
    }

    override fun getView(): BusinessFlagBadge = viewHolderImpl.view

    /**
     * The no-argument overload returns the key held by the impl. The overload below asks the impl
     * to derive a key from the given LegoData.
     */
    override fun getDataKey(): String? = viewHolderImpl.dataKey

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    override fun getEnableUIAttribute(): Boolean = viewHolderImpl.enableUIAttribute

    override fun getViewType(): ViewType = viewHolderImpl.viewType

    override fun getParent(): TemplateNode? = viewHolderImpl.parent

    /**
     * The parent link lives in viewHolderImpl, so getParent only returns a node assigned through
     * this method.
     */
    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolderImpl.getEvent(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolderImpl.getOnLogging(legoData)
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolderImpl.getMetadataKey(legoData)
    }

    override fun getState(key: String?): UStateBindingVO? {
        return viewHolderImpl.getState(key)
    }

    /**
     * The search is delegated to viewHolderImpl.
     */
    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(id)
    }

    override fun getInnerParams(): LegoInnerParamsVO? = viewHolderImpl.innerParams

    override fun getLoggingKey(): String? = viewHolderImpl.loggingKey

    /**
     * The piece is handed to viewHolderImpl, which supplies the values the getters here return;
     * the holder caches nothing itself.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    override fun getId(): String? = viewHolderImpl.id
}
