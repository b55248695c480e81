/*
 * Puts a MultiImageViewPager in a view holder of type RDS_MULTI_IMAGES. Each ViewHolder method
 * declared here passes the call to a ViewHolderImpl built in the constructor, written out by hand
 * instead of with the by clause used in the other holders. The holder keeps no state of its own
 * besides that delegate. Binding, event, logging and state lookups therefore all act on the
 * delegate.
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
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MultiImageViewPager

class LegoRdsMultiImageHolder(view: MultiImageViewPager) : ViewHolder<MultiImageViewPager> {
    /**
     * The pager is held only inside this delegate; getView reads it back from there.
     */
    private val viewHolder: ViewHolder<MultiImageViewPager> = ViewHolderImpl(ViewType.RDS_MULTI_IMAGES, view)

    companion object : ViewHolderFactory<MultiImageViewPager> {
        override fun onCreateViewHolder(context: Context, viewType: ViewType, tag: String?, config: ViewHolderFactoryConfig?): ViewHolder<MultiImageViewPager> {
            // The factory ignores viewType and config and only sets the tag on the new pager.
            return LegoRdsMultiImageHolder(MultiImageViewPager(context).apply { setTag(tag) })
        }
    }

    /**
     * Kotlin property syntax here calls the delegate's getDataKey(). The same holds for id,
     * innerParams, loggingKey, parent, view and viewType below.
     */
    override fun getDataKey(): String? = viewHolder.dataKey

    override fun getDataKey(legoData: LegoData): String? = viewHolder.getDataKey(legoData)

    /**
     * Assigning a parent changes the delegate, so getParent returns the node passed here.
     */
    override fun assignParent(node: TemplateNode?) {
        this.viewHolder.assignParent(node)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? = this.viewHolder.findTemplateNodeById(id)

    override fun getEnableUIAttribute(): Boolean = this.viewHolder.getEnableUIAttribute()

    /**
     * The event is resolved entirely by the delegate from the given LegoData.
     */
    override fun getEvent(legoData: LegoData): UEventBinderVO? = viewHolder.getEvent(legoData)

    override fun getId(): String? = viewHolder.id

    override fun getInnerParams(): LegoInnerParamsVO? = viewHolder.innerParams

    override fun getLoggingKey(): String? = viewHolder.loggingKey

    override fun getMetadataKey(legoData: LegoData): String? = viewHolder.getMetadataKey(legoData)

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? = viewHolder.getOnLogging(legoData)

    override fun getParent(): TemplateNode? = viewHolder.parent

    /**
     * State lookup by key goes to the delegate, using whatever it stored at bind time.
     */
    override fun getState(key: String?): UStateBindingVO? = viewHolder.getState(key)

    override fun getView(): MultiImageViewPager = viewHolder.view

    override fun getViewType(): ViewType = viewHolder.viewType

    /**
     * Binding only updates the delegate. The pager itself gets nothing directly from this holder.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolder.onBindLegoPiece(legoTemplate)
    }
}
