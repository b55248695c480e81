/*
 * Wraps a LottieAnimationView as a template view holder that carries the lottie-animation view
 * type. Every member is an expression body that forwards to a single private ViewHolderImpl, so
 * all template behaviour, including binding, lives in that delegate. The companion object is the
 * factory. It builds the view from a Context, sets the requested tag and returns it wrapped in a
 * new holder.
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
import com.telvilia.mobile.commonui.widget.animation.LottieAnimationView

class LegoLottieAnimationHolder(lottieAnimationView: LottieAnimationView) :
    ViewHolder<LottieAnimationView> {

    /**
     * The view type is fixed at construction, so getViewType returns BUSINESS_LOTTIE_ANIMATION
     * whatever type the factory was asked for.
     */
    private val viewHolderImpl = ViewHolderImpl(ViewType.BUSINESS_LOTTIE_ANIMATION, lottieAnimationView)

    /**
     * The cast holds only if the delegate returns the same LottieAnimationView that was passed to
     * the constructor.
     */
    override fun getView(): LottieAnimationView = viewHolderImpl.getView() as LottieAnimationView

    override fun getDataKey(): String? = viewHolderImpl.getDataKey()

    override fun getDataKey(legoData: LegoData): String? = viewHolderImpl.getDataKey(legoData)

    /**
     * This expression body takes its return type from the delegated call, which has to be Unit to
     * match the interface; the same holds for onBindLegoPiece.
     */
    override fun assignParent(node: TemplateNode?) = viewHolderImpl.assignParent(node)

    override fun findTemplateNodeById(key: String?): TemplateNode? = viewHolderImpl.findTemplateNodeById(key)

    override fun getEnableUIAttribute(): Boolean = viewHolderImpl.getEnableUIAttribute()

    override fun getEvent(legoData: LegoData): UEventBinderVO? = viewHolderImpl.getEvent(legoData)

    override fun getId(): String? = viewHolderImpl.getId()

    override fun getInnerParams(): LegoInnerParamsVO? = viewHolderImpl.getInnerParams()

    override fun getLoggingKey(): String? = viewHolderImpl.getLoggingKey()

    override fun getMetadataKey(legoData: LegoData): String? = viewHolderImpl.getMetadataKey(legoData)

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? = viewHolderImpl.getOnLogging(legoData)

    override fun getParent(): TemplateNode? = viewHolderImpl.getParent()

    override fun getState(key: String?): UStateBindingVO? = viewHolderImpl.getState(key)

    override fun getViewType(): ViewType = viewHolderImpl.getViewType()

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) = viewHolderImpl.onBindLegoPiece(legoTemplate)

    companion object : ViewHolderFactory<LottieAnimationView> {
        // viewType and config are ignored. Inside apply, the bare tag name is the parameter, not
        // the view's property, because parameters take precedence over implicit-receiver members.
        override fun onCreateViewHolder(context: Context, viewType: ViewType, tag: String?, config: ViewHolderFactoryConfig?): ViewHolder<LottieAnimationView> =
            LegoLottieAnimationHolder(LottieAnimationView(context).apply { this.tag = tag })
    }
}
