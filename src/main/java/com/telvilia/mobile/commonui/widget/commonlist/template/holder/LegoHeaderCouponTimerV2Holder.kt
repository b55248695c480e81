/*
 * Wraps an RdsHeaderCouponTimerV2View as a template view holder that carries the
 * header-coupon-timer-v2 view type. Each ViewHolder member is a one-line forward to a private
 * ViewHolderImpl, so this class stores nothing beyond that delegate. The companion object is the
 * factory. It creates a new view from the Context and wraps it, but it does not apply the tag
 * argument to the view.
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
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.RdsHeaderCouponTimerV2View

class LegoHeaderCouponTimerV2Holder(headerCouponTimerV2View: RdsHeaderCouponTimerV2View) :
    ViewHolder<RdsHeaderCouponTimerV2View> {

    /**
     * The view type is fixed here, so getViewType returns BUSINESS_HEADER_COUPON_TIMER_V2 whatever
     * viewType the factory received.
     */
    private val viewHolderImpl = ViewHolderImpl(ViewType.BUSINESS_HEADER_COUPON_TIMER_V2, headerCouponTimerV2View)

    /**
     * This cast succeeds only as long as viewHolderImpl hands back the RdsHeaderCouponTimerV2View
     * it was constructed with.
     */
    override fun getView(): RdsHeaderCouponTimerV2View = viewHolderImpl.getView() as RdsHeaderCouponTimerV2View

    override fun getDataKey(): String? = viewHolderImpl.getDataKey()

    override fun getDataKey(legoData: LegoData): String? = viewHolderImpl.getDataKey(legoData)

    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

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

    /**
     * The lego piece goes straight to the delegate, with no timer- or coupon-specific work before
     * or after the call.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    companion object : ViewHolderFactory<RdsHeaderCouponTimerV2View> {
        /**
         * Kotlin allows an override to narrow its return type, so code that calls this companion
         * directly receives LegoHeaderCouponTimerV2Holder instead of the generic ViewHolder.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): LegoHeaderCouponTimerV2Holder {
            // None of viewType, tag or config is used here, so the created view receives only the
            // Context.
            return LegoHeaderCouponTimerV2Holder(
                RdsHeaderCouponTimerV2View(context)
            )
        }
    }
}
