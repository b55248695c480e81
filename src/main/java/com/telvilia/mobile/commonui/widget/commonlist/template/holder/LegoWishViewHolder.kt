/*
 * Shows an add-to-wish view as a template node. The companion factory creates an AddToWishView,
 * tags it with the caller's tag and wraps it in this holder. All ViewHolder calls, including keys,
 * events, logging, state and binding, are forwarded to one ViewHolderImpl built for
 * PRODUCT_UNIT_WISH. The factory's viewType and config arguments are not read. Any change to how
 * this node binds or looks up data therefore belongs in that delegate, not here.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AddToWishView
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class LegoWishViewHolder(private val wishView: AddToWishView): ViewHolder<AddToWishView> {
    /**
     * The type is fixed at PRODUCT_UNIT_WISH, so getViewType returns it no matter which viewType
     * the factory received.
     */
    private val viewHolderImpl = ViewHolderImpl<AddToWishView>(ViewType.PRODUCT_UNIT_WISH, wishView)

    companion object : ViewHolderFactory<AddToWishView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<AddToWishView> {
            // The tag goes onto the view before it is wrapped, so it stays reachable from the view
            // alone.
            val wishView = AddToWishView(context).apply { setTag(tag) }
            return LegoWishViewHolder(wishView)
        }
    }

    override fun getView(): AddToWishView {
        // Hands back the delegate's view cast to AddToWishView so callers get the typed view.
        return viewHolderImpl.view as AddToWishView
    }

    override fun getDataKey(): String? {
        return viewHolderImpl.dataKey
    }

    /**
     * This overload resolves the key against the given LegoData through the delegate; the one
     * above reads the key already held there.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

    override fun findTemplateNodeById(s: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(s)
    }

    override fun getEnableUIAttribute(): Boolean {
        return viewHolderImpl.enableUIAttribute
    }

    /**
     * Event and logging binders are read per LegoData by the delegate; this holder adds nothing to
     * them.
     */
    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolderImpl.getEvent(legoData)
    }

    override fun getId(): String? {
        return viewHolderImpl.id
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return viewHolderImpl.innerParams
    }

    override fun getLoggingKey(): String? {
        return viewHolderImpl.loggingKey
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolderImpl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolderImpl.getOnLogging(legoData)
    }

    /**
     * Parent comes from whatever node was last passed to assignParent through the delegate.
     */
    override fun getParent(): TemplateNode? {
        return viewHolderImpl.parent
    }

    override fun getState(s: String?): UStateBindingVO? {
        return viewHolderImpl.getState(s)
    }

    override fun getViewType(): ViewType {
        return viewHolderImpl.viewType
    }

    /**
     * Binding a piece only updates the delegate; the AddToWishView is not touched here.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }
}
