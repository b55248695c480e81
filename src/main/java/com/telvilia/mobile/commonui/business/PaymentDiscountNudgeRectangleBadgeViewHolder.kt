/*
 * Connects PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO data to a
 * PaymentDiscountNudgeRectangleBadgeView for the dynamic view item framework. The base holder
 * receives the VO, view and configuration classes through its constructor. The overrides check the
 * data, create and bind the view, and report no action or logging object.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.badge.PaymentDiscountNudgeRectangleBadgeView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

/**
 *
 *  DynamicViewItem 결제 혜택 뱃지 뷰 홀더
 */

class PaymentDiscountNudgeRectangleBadgeViewHolder(context: Context) : DynamicViewItemViewHolder<PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO, PaymentDiscountNudgeRectangleBadgeView, PaymentDiscountNudgeRectangleBadgeViewHolder.Configuration>(
        context,
        PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO::class.java,
        PaymentDiscountNudgeRectangleBadgeView::class.java,
        Configuration::class.java) {

    /**
     * Abstract and empty, it passes null for both base constructor arguments and serves only as
     * the configuration type parameter.
     */
    abstract class Configuration : DynamicViewItemConfiguration(null, null)

    override fun canBind(vo: PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO?, configuration: Configuration?): Boolean {
        /**
         * False when the VO is null or its data is null, so a VO without data is rejected.
         */
        return vo?.data != null
    }

    override fun onCreateView(context: Context): PaymentDiscountNudgeRectangleBadgeView {
        return PaymentDiscountNudgeRectangleBadgeView(context)
    }

    override fun onBind(vo: PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor,
                        configuration: Configuration?) {
        // Hands the whole VO, not only its data, to the view's own bindData.
        view.bindData(vo)
    }

    /**
     * Returns no action object, whatever the VO holds.
     */
    override fun onGetActionVO(vo: PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO?): Any? {
        return null
    }
}
