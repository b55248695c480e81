/*
 * Renders a bordered block with two price sections, wow and non-wow, read from the TwoPriceInfoVO
 * found under "twoPriceInfo" in the product's dynamic data. bindData finds that object and hands
 * each price to its own binder. Each binder shows or hides its section and fills its two rich-text
 * rows. A divider is shown only when both prices exist. Only the wow section and its icon can take
 * clicks. The non-wow section has its listener cleared and is marked not clickable on every bind
 * where its price is present.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.TwoPriceInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.TwoPriceItemVO
import com.telvilia.mobile.common.dto.product.displayitem.findDynamicDataProvider
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupVerticalTwoPricingBinding
import com.telvilia.mobile.commonui.rds.openplatform.image.setRemoteImage
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@SuppressLint("ViewConstructor")
class VerticalTwoPricingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * The two-argument binding inflate attaches the inflated views directly to this layout, so the
     * binding's views are children of this ConstraintLayout.
     */
    private val binding = ProductUnitGroupVerticalTwoPricingBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        setBackgroundResource(R.drawable.bg_vertical_two_pricing_border)
    }

    fun bindData(productUnit: ProductUnitDataVO) {
        // A non-vitamin entity returns without touching any view, so content and visibility from
        // an earlier bind stay as they were.
        val productBaseEntity = productUnit.productBaseEntity as? ProductVitaminEntity ?: return

        val dynamicDataProvider = productBaseEntity.findDynamicDataProvider()
        // If the info is missing, the whole view is hidden and neither section is bound.
        val twoPriceInfo = dynamicDataProvider?.get("twoPriceInfo") as? TwoPriceInfoVO ?: run {
            setGone()
            return
        }

        bindWowPrice(twoPriceInfo.wowPrice)
        bindNonWowPrice(twoPriceInfo.nonWowPrice)

        // For example, wow present and non-wow null hides the divider, while both present shows
        // it.
        if (twoPriceInfo.wowPrice != null && twoPriceInfo.nonWowPrice != null) {
            binding.twoPricingDivider.setVisible()
        } else {
            binding.twoPricingDivider.setGone()
        }
    }

    /**
     * Fills the wow section from one price item. When the item is null, the section is hidden and
     * the icon is given a null URL.
     */
    private fun bindWowPrice(wowPrice: TwoPriceItemVO?) {
        if (wowPrice == null) {
            binding.wowPriceSection.setGone()
            binding.wowRightIcon.setRemoteImage(null, skipCORSCheck = true)
            return
        }

        binding.wowPriceSection.setVisible()

        binding.wowPriceDesc.bindRichTextItems(wowPrice.priceDesc)
        binding.wowPriceAndDiscount.bindRichTextItems(wowPrice.priceAndDiscount)

        binding.wowRightIcon.setRemoteImage(wowPrice.rightIcon?.url, skipCORSCheck = true)

        // One listener is shared by the section and the icon, so tapping either one dispatches the
        // action first and then sends the click logs. The listener captures this bind's wowPrice.
        val action = wowPrice.action
        if (action != null) {
            val clickListener = View.OnClickListener {
                CommonActionHandler.dispatchAction(context, action)
                ComponentLogFacade.sendClickLogs(wowPrice.logging)
            }
            ClickHookDispatcher.setOnClickListener(binding.wowPriceSection, clickListener)
            ClickHookDispatcher.setOnClickListener(binding.wowRightIcon, clickListener)
        } else {
            ClickHookDispatcher.setOnClickListener(binding.wowPriceSection, null)
            binding.wowPriceSection.isClickable = false

            ClickHookDispatcher.setOnClickListener(binding.wowRightIcon, null)
            binding.wowRightIcon.isClickable = false
        }
    }

    /**
     * Same section handling as the wow price, but this section has no icon and no action handling.
     */
    private fun bindNonWowPrice(nonWowPrice: TwoPriceItemVO?) {
        if (nonWowPrice == null) {
            binding.nonWowPriceSection.setGone()
            return
        }

        binding.nonWowPriceSection.setVisible()

        binding.nonWowPriceDesc.bindRichTextItems(nonWowPrice.priceDesc)
        binding.nonWowPriceAndDiscount.bindRichTextItems(nonWowPrice.priceAndDiscount)

        ClickHookDispatcher.setOnClickListener(binding.nonWowPriceSection, null)
        binding.nonWowPriceSection.isClickable = false
    }
}
