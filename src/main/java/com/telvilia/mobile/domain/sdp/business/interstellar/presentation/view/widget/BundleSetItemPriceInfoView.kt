/*
 * Binds a BundlePriceVO into the price block: final price, price title, badge, a row of discount
 * chips, a unit-price area and a discount flexbox. The showDiscountInfo and compact flags gate
 * both discount sections, and compact is also passed to text styling and thumbnail loading. The
 * unit-price area comes from the SDUI widget when one is passed, and otherwise from the price's
 * own flexbox data. The discount flexbox prefers the SDUI flexbox and falls back to the plain data
 * model.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.addWidgetView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithOptions
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetPriceViewBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePriceVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithTag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class BundleSetItemPriceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: SdpViewBundleSetPriceViewBinding =
        SdpViewBundleSetPriceViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPrice(
        price: BundlePriceVO?,
        badge: ImageVO?,
        widget: UWidgetVO? = null,
        showDiscountInfo: Boolean = true,
        compact: Boolean = false,
        showMargins: Boolean = false,
    ) {
        // The extra margins are only added here and never removed, so a view bound once with
        // showMargins keeps them on later binds.
        if (showMargins) {
            WidgetUtil.setRightMargin(
                binding.productPrice,
                4.dpToPixels(context)
            )
            WidgetUtil.setTopMargin(
                binding.productDiscountInfoFlexboxLayout,
                8.dpToPixels(context)
            )
        }
        // Each text row is shown only when its value exists and hidden otherwise, so a null price
        // hides both the price and the title.
        price?.finalPrice?.let { text ->
            binding.productPrice.setVisible()
            SdpTextUtil.setTextAttributes(
                binding.productPrice,
                text,
                compact
            )
        } ?: run {
            binding.productPrice.setGone()
        }

        price?.finalPriceTitle?.let { text ->
            binding.productDiscountLabel.setVisible()
            SdpTextUtil.setTextAttributes(
                binding.productDiscountLabel,
                text,
                compact
            )
        } ?: run {
            binding.productDiscountLabel.setGone()
        }

        // The badge is loaded with the compact flag. Without a badge it is hidden, but it is not
        // made visible again here when a later bind has one.
        badge?.let {
            SdpImageUtil.loadThumbnail(
                binding.productPriceBadge,
                it.url,
                it.width,
                it.height,
                compact
            )
        } ?: run {
            binding.productPriceBadge.visibility = GONE
        }


        // remove all views for rebinding
        binding.productDiscountInfoLayout.removeAllViews()
        // The chip row needs all three conditions: showDiscountInfo, not compact, and a non-empty
        // appliedDiscounts list. For example, compact=true with two discounts leaves the row GONE.
        // Otherwise one wrap-content BundleSetImageDescriptionView is added per discount, in list
        // order.
        if (showDiscountInfo && !compact && price?.appliedDiscounts.isNullOrEmpty().not()) {
            binding.productDiscountInfoLayout.visibility = VISIBLE
            price?.appliedDiscounts?.forEach {
                BundleSetImageDescriptionView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bindImageDescription(it)
                    // The qualified receiver is required because inside apply a plain binding
                    // would resolve to the child view's public binding field, not this view's.
                    this@BundleSetItemPriceInfoView.binding.productDiscountInfoLayout.addView(this)
                }
            }
        } else {
            binding.productDiscountInfoLayout.visibility = GONE
        }

        // 단위 가격 영역
        if (widget != null) {
            // A given widget takes priority, and productUnitFlexbox is then ignored. Its
            // dependencies use the Gson provider from the application-level Hilt entry point and
            // the unified protocol.
            binding.productPricingUnitFlexboxLayout.addWidgetView(
                widgetVO = widget,
                dependenciesProvider = DependenciesProviderImpl(
                    EntryPointAccessors.fromApplication(
                        context,
                        CommonUiModuleEntryPoint::class.java
                    ).commonGsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL
                ),
                shouldInjectOptionActionService = true
            )
        } else {
            // Without a widget, the unit area is bound only when the price carries a
            // productUnitFlexbox; otherwise the layout is left as it was.
            price?.productUnitFlexbox?.let { flexbox ->
                binding.productPricingUnitFlexboxLayout.bindDataModelWithTag(
                    tag = "pricingUnitFlexbox",
                    dataModel = flexbox,
                )
            }
        }

        // This section uses the same flag gate as the chip row but does not require the discount
        // list to be non-empty. An SDUI flexbox is bound with an action service provider attached.
        if (showDiscountInfo && !compact) {
            price?.sduiAppliedDiscountsFlexbox?.let { flexbox ->
                binding.productDiscountInfoFlexboxLayout.bindFlexLayoutWithOptions(
                    flexbox,
                    DependenciesProviderImpl(
                        EntryPointAccessors.fromApplication(
                            context,
                            CommonUiModuleEntryPoint::class.java
                        ).commonGsonProvider,
                        actionService = getActionServiceProvider(),
                        protocol = Protocol.UNIFIED_PROTOCOL
                    )
                )
            } ?: run {
                // Falls back to the plain flexbox model under a fixed tag. The model is null here
                // when price itself is null.
                binding.productDiscountInfoFlexboxLayout.bindDataModelWithTag(
                    tag = "appliedDiscounts",
                    dataModel = price?.appliedDiscountsFlexbox,
                )
            }
        }
    }
}
