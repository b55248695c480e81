/*
 * Adapts a BusinessInfiniteGravityView to the template ViewHolder contract so the template system
 * can create and query it as a node. The companion object is the factory: it builds the view from
 * a Context and wraps it in this holder. After that, every interface member forwards unchanged to
 * one ViewHolderImpl. That ViewHolderImpl holds the view, its fixed view type and the template
 * state, such as the parent, the keys and the bound lego piece.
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
import com.telvilia.mobile.commonui.widget.infinite.BusinessInfiniteGravityView

class BusinessInfiniteGravityHolder(businessInfiniteGravityView: BusinessInfiniteGravityView) : ViewHolder<BusinessInfiniteGravityView> {
    /**
     * The view type is fixed here to BUSINESS_INFINITE_GRAVITY, so getViewType never reflects the
     * type the factory was called with.
     */
    private val viewHolderImpl =
        ViewHolderImpl(ViewType.BUSINESS_INFINITE_GRAVITY, businessInfiniteGravityView)

    companion object : ViewHolderFactory<BusinessInfiniteGravityView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            id: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BusinessInfiniteGravityView> {
            // The id, viewType and config arguments are all unused, and the factory does not set
            // the view's tag.
            return BusinessInfiniteGravityHolder(
                BusinessInfiniteGravityView(context))
        }
    }

    override fun getView(): BusinessInfiniteGravityView {
        return viewHolderImpl.view
    }

    override fun getDataKey(): String? {
        return viewHolderImpl.dataKey
    }

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    /**
     * Both assignParent and getParent go through viewHolderImpl, so the parent link lives there
     * and not in this holder.
     */
    override fun assignParent(parent: TemplateNode?) {
        viewHolderImpl.assignParent(parent)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(id)
    }

    override fun getEnableUIAttribute(): Boolean {
        return viewHolderImpl.enableUIAttribute
    }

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

    override fun getParent(): TemplateNode? {
        return viewHolderImpl.parent
    }

    /**
     * The state name is passed straight through, null included.
     */
    override fun getState(state: String?): UStateBindingVO? {
        return viewHolderImpl.getState(state)
    }

    override fun getViewType(): ViewType {
        return viewHolderImpl.viewType
    }

    /**
     * The piece goes to the same ViewHolderImpl that every getter in this holder reads from.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }
}
