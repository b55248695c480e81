/*
 * Renders one selectable price-and-delivery card that switches between the selectedItem and
 * unselectedItem variants of its data whenever setData or setSelected changes the selection. Both
 * entry points go through bindSelection. It runs bindItem's section binders on the chosen variant
 * and only then stores that variant as currentItem, so the price binders can compare the new text
 * with what is already shown. After that it shows or hides the countdown timer and sets the
 * delivery-info line limit, which is lifted while the card is selected. bindScopedModuleStore
 * should be called before binding so flexbox sections use the scoped extension provider instead of
 * the global fallback.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddHorizontalItemBinding
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddInfoDTO
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddListDTO
import com.telvilia.mobile.domain.sdp.dto.ProgressBarInfo
import com.telvilia.mobile.domain.sdp.dto.RichTextItemDTO
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.isEqualRichText
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.richText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.jvm.JvmOverloads

class PriceAndPddHorizontalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ContextEventHelper, ProductDetailScopedModuleStoreBinder {
    /**
     * Stays null until bindScopedModuleStore is called, and every flexbox bind falls back to
     * RdsExtensionServiceProvider while it is null.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private val binding: ProductDetailViewPriceAndPddHorizontalItemBinding =
        ProductDetailViewPriceAndPddHorizontalItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction and handed to PricePolicyHandler.
     */
    private val isLargeFont: Boolean = FontScaleInfoProvider.isLargeFontScale(context)
    private val pricePolicyHandler = PricePolicyHandler(context, isLargeFont)
    private var data: PriceAndPddInfoDTO? = null
    private var selected: Boolean = false
    /**
     * Variant last bound by bindSelection; the price binders, the click callback, applyMaxLines
     * and exposure logging all read it.
     */
    private var currentItem: PriceAndPddListDTO? = null
    /**
     * Collapsed line limit for delivery info, taken from the current variant and defaulting to 2;
     * applyMaxLines falls back to it while the card is unselected.
     */
    private var maxLines: Int = 2

    /**
     * Visibility depends only on null-ness, so an empty non-null list still leaves the view
     * visible.
     */
    private fun bindText(textView: TextView, items: List<RichTextItemDTO>?) {
        textView.richText(items)
        if (items != null) {
            textView.setVisible()
        } else {
            textView.setGone()
        }
    }

    private fun bindDeliveryInfo(item: PriceAndPddListDTO?) {
        // Assigned before the flexbox check, so applyMaxLines uses the new variant's limit even
        // when this variant has no delivery flexbox.
        maxLines = item?.deliveryInfoMaxLines ?: 2
        if (item?.deliveryInfoFlexBox != null) {
            binding.deliveryInfo.setVisible()
            binding.deliveryInfo.setMaxLineLimit(maxLines)

            // Bound here with the collapsed limit; when the card is selected, applyMaxLines
            // rebinds the same flexbox with -1.
            binding.deliveryInfo.bindDataModel(
                item.deliveryInfoFlexBox,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getServiceExtensionProvider()
            )
        } else {
            binding.deliveryInfo.setGone()
        }
    }

    private fun bindDiscountBenefit(item: PriceAndPddListDTO?) {
        bindText(binding.discountBenefitUnderPrice, item?.discountBenefitUnderPrice?.description)
    }

    private fun bindDiscountRate(item: PriceAndPddListDTO?) {
        // currentItem still holds the previous variant at this point; if both variants carry equal
        // rich text, the text is not re-rendered and only its visibility is restored.
        if (!isEqualRichText(currentItem?.discountRateAndAnchorPrice, item?.discountRateAndAnchorPrice)) {
            bindText(binding.discountRateAndAnchorPrice, item?.discountRateAndAnchorPrice)
        } else if (item?.discountRateAndAnchorPrice != null) {
            binding.discountRateAndAnchorPrice.setVisible()
        }
    }

    private fun bindPrice(item: PriceAndPddListDTO?) {
        if (!isEqualRichText(currentItem?.price, item?.price)) {
            bindText(binding.price, item?.price)
        } else if (item?.price != null) {
            binding.price.setVisible()
        }
    }

    private fun bindPriceDescription(item: PriceAndPddListDTO?) {
        if (!isEqualRichText(currentItem?.priceDescription, item?.priceDescription)) {
            bindText(binding.textPriceDescription, item?.priceDescription)
        } else if (item?.priceDescription != null) {
            binding.textPriceDescription.setVisible()
        }

        // apply returns the non-null pricePolicyInfo, so the elvis branch runs only when the
        // variant has no policy; the listener is then cleared so the other variant's popup cannot
        // open.
        item?.pricePolicyInfo?.apply {
            ClickHookDispatcher.setOnClickListener(binding.textPriceDescription) {
                pricePolicyHandler.showPricePolicyPopup(it, item)
            }
        } ?: ClickHookDispatcher.setOnClickListener(binding.textPriceDescription, null)
    }

    private fun bindProgress(item: PriceAndPddListDTO?) {
        setProgressBar(item?.progressBar)
    }

    private fun bindShippingFee(item: PriceAndPddListDTO?) {
        if (item?.shippingFeeFlexBox != null) {
            binding.shippingFeeFlexbox.setVisible()
            binding.shippingFeeFlexbox.bindDataModel(
                item.shippingFeeFlexBox,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getServiceExtensionProvider()
            )
        } else {
            binding.shippingFeeFlexbox.setGone()
        }
    }

    private fun bindEnabled(item: PriceAndPddListDTO?) {
        // Sold out also removes the root click listener, so setOnSelectCallback must be called
        // again before a later variant can be selected; disable only turns enabled off and keeps
        // the listener.
        if (item?.soldOut == true) {
            ClickHookDispatcher.setOnClickListener(binding.root, null)
            binding.root.isEnabled = false
        } else if (item?.disable == true) {
            binding.root.isEnabled = false
        } else {
            binding.root.isEnabled = true
        }
    }

    /**
     * All binders run before bindSelection updates currentItem, which the equality checks in the
     * price binders depend on.
     */
    private fun bindItem(item: PriceAndPddListDTO?) {
        bindPriceDescription(item)
        bindDiscountRate(item)
        bindPrice(item)
        bindDiscountBenefit(item)
        bindShippingFee(item)
        bindDeliveryInfo(item)
        bindEnabled(item)
        bindProgress(item)
    }

    private fun applyMaxLines(isExpanded: Boolean) {
        // Passes -1 when expanded in place of the stored collapsed limit.
        val maxLines = if (isExpanded) -1 else maxLines
        binding.deliveryInfo.setMaxLineLimit(maxLines)
        // Rebinds the current flexbox so the new limit applies to content that is already laid
        // out.
        currentItem?.deliveryInfoFlexBox?.let {
            binding.deliveryInfo.bindDataModel(
                it,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getServiceExtensionProvider()
            )
        }
    }

    private fun bindSelection(isSelected: Boolean) {
        val currentSelectedItem =
            if (isSelected)
                data?.selectedItem
            else
                data?.unselectedItem
        // The chosen variant is bound first; for example, selecting a card whose selectedItem has
        // the same price as unselectedItem leaves that price text untouched.
        bindItem(currentSelectedItem)

        val currentItem = currentSelectedItem

        // Assigned only after bindItem so that the binders compared against the previous variant.
        this.currentItem = currentItem

        // Same variant as currentSelectedItem, read again from data; a variant without countDown
        // hides the timer.
        val countDownInfoItemDTO =
            if (isSelected)
                data?.selectedItem?.countDown
            else
                data?.unselectedItem?.countDown

        countDownInfoItemDTO?.apply {
            binding.timerView.setVisible()
            binding.timerView.setData(this)
        } ?: binding.timerView.setGone()

        // Runs after currentItem is updated, so it rebinds the new variant's delivery flexbox.
        applyMaxLines(isSelected)
    }

    fun setData(data: PriceAndPddInfoDTO?) {
        this.data = data
        // The data's own flag replaces any earlier setSelected call; null data or a missing flag
        // gives false.
        selected = data?.selected == true
        bindSelection(selected)

        // Called on every setData, and with plain let, null is passed when the variant has no
        // logging.
        currentItem?.logging.let { ComponentLogFacade.sendExposureLogs(it) }
    }

    fun setOnSelectCallback(listener: ((View, PriceAndPddListDTO?) -> Unit)?) {
        // currentItem is read at click time, so the listener receives the variant shown at that
        // moment, not the one shown at registration.
        ClickHookDispatcher.setOnClickListener(binding.root) {
            listener?.invoke(it, currentItem)
        }
    }

    /**
     * Mirrors the state onto the inner layoutRoot so its state-dependent drawable refreshes, then
     * rebinds the matching variant.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        this.selected = selected

        binding.layoutRoot.isSelected = selected
        binding.layoutRoot.refreshDrawableState()

        bindSelection(selected)
    }

    /**
     * Backgrounds go to the inner layoutRoot, not to this view, and the current selection is
     * reapplied so a state-list drawable shows the correct state at once.
     */
    override fun setBackgroundResource(resid: Int) {
        binding.layoutRoot.setBackgroundResource(resid)
        binding.layoutRoot.isSelected = isSelected
        binding.layoutRoot.refreshDrawableState()
    }

    private fun setProgressBar(progressBarInfo: ProgressBarInfo?) {
        // All three views are hidden first so nothing from the previous variant stays; either a
        // title or a progress value makes the container visible again.
        binding.progressBarContainer.visibility = GONE
        binding.percentage.visibility = GONE
        binding.progressBar.visibility = GONE
        if (progressBarInfo == null) return

        progressBarInfo.percentageTitle?.let { percentageTitle ->
            binding.percentage.richText(percentageTitle)
            binding.percentage.visibility = VISIBLE
            binding.progressBarContainer.visibility = VISIBLE
        }

        // The value is converted with toInt; 90 or more uses the complete drawable, for example 90
        // is complete and 89 uses the normal style.
        progressBarInfo.progress?.toInt()?.let { progress ->
            binding.progressBar.apply {
                if (progress >= 90) {
                    progressDrawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_complete_style, null)
                } else {
                    progressDrawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_style, null)
                }
                visibility = VISIBLE
            }
            binding.progressBarContainer.visibility = VISIBLE
            animateProgressBar(binding.progressBar, progress)
        }
    }

    private fun animateProgressBar(progressBar: ProgressBar, progress: Int) {
        // Animates from whatever the bar currently shows, so switching variants slides between the
        // two values instead of restarting from zero.
        val currentProgress = progressBar.progress
        val progressArray = intArrayOf(currentProgress, progress)
        val maxProgress = 100
        // Max is reset to 100 on every call so the target reads as a percentage; ProgressBar
        // clamps values outside 0 to max.
        progressBar.max = maxProgress
        val animation = ObjectAnimator.ofInt(progressBar, "progress", *progressArray)

        animation.interpolator = FastOutSlowInInterpolator()
        // 500 ms with FastOutSlowIn easing; a new call starts another animator without cancelling
        // one that is still running.
        animation.duration = 500
        animation.start()
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        // Stored only; later binds read rdsConfig from it, while sections already bound keep the
        // provider they were given.
        this.scopedModuleStore = scopedModuleStore
    }
}
