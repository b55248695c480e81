/*
 * Binds discount-rate VOs into a DiscountRateComponentView. This item never exposes an action, and
 * logging comes from its data. canBind requires a non-empty textExpression or text. onBind passes
 * the data to applyDiscountRate together with an alpha from the VO's style and a service provider.
 * Both values have fallbacks, so a missing style or configuration still binds.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateComponentView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.applyDiscountRate

open class DefaultDiscountRateViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<DiscountRateDynamicViewItemVO, DiscountRateComponentView, DefaultDiscountRateViewItemHolder.DiscountRateConfiguration>
        (
        context,
        DiscountRateDynamicViewItemVO::class.java,
        DiscountRateComponentView::class.java,
        DiscountRateConfiguration::class.java
    ) {

    /**
     * Adds no members; only the serviceProvider inherited from DynamicViewItemConfiguration is
     * read here.
     */
    class DiscountRateConfiguration : DynamicViewItemConfiguration()

    companion object {
        fun create() = DiscountRateConfiguration()
    }

    override fun onCreateView(context: Context): DiscountRateComponentView = DiscountRateComponentView(context)

    /**
     * Always null, so discount-rate items carry no action.
     */
    override fun onGetActionVO(vo: DiscountRateDynamicViewItemVO?) = null

    override fun onGetLoggingVO(vo: DiscountRateDynamicViewItemVO?) = vo?.data?.logging

    /**
     * Unlike the badge and button checks, no image counts here: only a non-empty textExpression or
     * text makes the item bindable.
     */
    open override fun canBind(vo: DiscountRateDynamicViewItemVO?, configuration: DiscountRateConfiguration?) =
        !(vo?.data?.textExpression.isNullOrEmpty())
            || !(vo?.data?.text.isNullOrEmpty())

    override fun onBind(vo: DiscountRateDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: DiscountRateConfiguration?) {
        // alpha is 1F when vo, style or alpha is null. The provider is the singleton when the
        // configuration or its serviceProvider is null.
        view.applyDiscountRate(
            vo = vo?.data,
            alpha = vo?.style?.alpha ?: 1F,
            extensionServiceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
        )
    }

}
