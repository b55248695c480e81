/*
 * Holds an RdsCouponGraphic for the template list and implements ViewHolder by hand. Each method
 * is forwarded to a private ViewHolderImpl built around the same coupon view with the
 * RDS_BUSINESS_COUPON type. The companion factory creates the graphic, copies the requested tag
 * onto it and wraps it. The holder keeps no state of its own, so binding, lookups and logging keys
 * all come from the delegate.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.bussiness.RdsCouponGraphic
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

/**
 * RDS 쿠폰 컴포넌트 홀더를 표현합니다.
 */
class LegoRdsBusinessCouponViewHolder(
    private val couponView: RdsCouponGraphic,
 ) : ViewHolder<RdsCouponGraphic> {

    /**
     * The delegate is created once per holder with couponView as its view, and getView below reads
     * it back from the delegate.
     */
    private val delegate = ViewHolderImpl(ViewType.RDS_BUSINESS_COUPON, couponView)

    companion object: ViewHolderFactory<RdsCouponGraphic> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<RdsCouponGraphic> {
            // Each call builds a new graphic, so a holder never shares its view with another
            // holder.
            return LegoRdsBusinessCouponViewHolder(
                couponView = RdsCouponGraphic(context).apply {
                    this.tag = tag
                }
            )
        }
    }

    /**
     * The cast holds because the delegate was constructed with couponView. Building it with a
     * different view class would make this line throw ClassCastException.
     */
    override fun getView(): RdsCouponGraphic = delegate.view as RdsCouponGraphic

    override fun getDataKey() = delegate.dataKey

    override fun getDataKey(legoData: LegoData) = delegate.getDataKey(legoData)

    /**
     * The parent is passed to the delegate, and getParent below reads from that same delegate.
     */
    override fun assignParent(node: TemplateNode?) {
        delegate.assignParent(node)
    }

    override fun findTemplateNodeById(id: String?) = delegate.findTemplateNodeById(id)

    override fun getEnableUIAttribute() = delegate.enableUIAttribute

    override fun getEvent(legoData: LegoData) = delegate.getEvent(legoData)

    override fun getId() = delegate.id

    override fun getInnerParams() = delegate.innerParams

    override fun getLoggingKey() = delegate.loggingKey

    override fun getMetadataKey(legoData: LegoData) = delegate.getMetadataKey(legoData)

    override fun getOnLogging(legoData: LegoData) = delegate.getOnLogging(legoData)

    override fun getParent() = delegate.parent

    override fun getState(key: String?) = delegate.getState(key)

    override fun getViewType() = delegate.viewType

    /**
     * Binding only updates the delegate. Unlike the quantity picker holder, this holder saves no
     * state from the piece.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        delegate.onBindLegoPiece(legoTemplate)

    }

}
