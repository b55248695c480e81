/*
 * Wraps an ExpandableCircularButtonView as a template view holder of type
 * EXPANDABLE_CIRCULAR_BUTTON. One private ViewHolderImpl built around the button handles every
 * overridden call: view access, data and metadata keys, events, logging, state, parent handling
 * and binding. The class adds no behaviour of its own. Its factory is the only place that shapes
 * the view before wrapping, by setting the tag.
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
import com.telvilia.mobile.commonui.widget.ExpandableCircularButtonView

class LegoExpandableCircularButtonViewHolder(view: ExpandableCircularButtonView) :
    ViewHolder<ExpandableCircularButtonView> {
    /**
     * Fixes the view type for this holder; getViewType reports this value no matter which viewType
     * the factory received.
     */
    private val viewHolder = ViewHolderImpl<ExpandableCircularButtonView>(
        ViewType.EXPANDABLE_CIRCULAR_BUTTON,
        view
    )
    /**
     * Refers to the same button object that the inner holder was given.
     */
    private val buttonView: ExpandableCircularButtonView = view

    companion object : ViewHolderFactory<ExpandableCircularButtonView> {
        /**
         * Makes a new button for each call and sets the tag inside apply, so the view is tagged
         * before the holder exists; viewType and config are ignored.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ExpandableCircularButtonView> {
            return LegoExpandableCircularButtonViewHolder(
                ExpandableCircularButtonView(context).apply {
                    setTag(tag)
                }
            )
        }
    }

    override fun getView(): ExpandableCircularButtonView = viewHolder.view

    override fun getDataKey(): String? = viewHolder.dataKey

    /**
     * Keys are resolved by the inner holder against the given data; a null result is returned as
     * is.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolder.getDataKey(legoData)
    }

    /**
     * Parent assignment goes to the inner holder, which also answers getParent, so both see the
     * same node.
     */
    override fun assignParent(node: TemplateNode?) {
        viewHolder.assignParent(node)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolder.findTemplateNodeById(id)
    }

    override fun getEnableUIAttribute(): Boolean = viewHolder.enableUIAttribute

    /**
     * Event binders come from the inner holder; the button adds no handler of its own here.
     */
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

    /**
     * State lookup by key, including a null key, is handled only by the inner holder.
     */
    override fun getState(key: String?): UStateBindingVO? {
        return viewHolder.getState(key)
    }

    override fun getViewType(): ViewType = viewHolder.viewType

    /**
     * Only the inner holder's bind runs; expanding or styling the button is not driven from this
     * method.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }
}
