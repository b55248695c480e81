/*
 * Shows one selectable price-and-delivery option as a radio-style row that swaps between a
 * selected and an unselected item. setData and setSelected both go through bindSelection, which
 * picks the matching item from the stored info, binds each section through bindItem, records it as
 * currentItem, then applies the radio, background, margin and delivery-line state. The per-section
 * binders compare the new item with the previous currentItem to skip re-rendering unchanged price
 * texts. Click listeners read currentItem at click time, so they report whichever item is bound
 * when the tap happens.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddStackedItemBinding
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddInfoDTO
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddListDTO
import com.telvilia.mobile.domain.sdp.dto.ProgressBarInfo
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.isSameRichText
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PriceAndPddStackedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, ProductDetailScopedModuleStoreBinder {

    /**
     * Inflating with this as the parent attaches the layout directly under this ConstraintLayout.
     */
    private val binding = ProductDetailViewPriceAndPddStackedItemBinding.inflate(LayoutInflater.from(context), this)
    private var priceInfo: PriceAndPddInfoDTO? = null
    /**
     * Holds the item bound before the current bind, until bindSelection replaces it after bindItem
     * returns.
     */
    private var currentItem: PriceAndPddListDTO? = null
    private var selected = false
    private var productDetailScopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * Read once at construction from the font scale and passed on to the price policy handler.
     */
    private val useNewLayout = FontScaleInfoProvider.isLargeFontScale(context)
    /**
     * Written by bindDeliveryInfo during bindItem, which runs before applySelectionState, so
     * updateDeliveryInfo always sees the value from the newly bound item.
     */
    private var deliveryInfoMaxLines: Int = 2

    private val pricePolicyHandler = PricePolicyHandler(context, useNewLayout)

    /**
     * A null info or a null selected flag binds the unselected state.
     */
    fun setData(priceInfo: PriceAndPddInfoDTO?) {
        this.priceInfo = priceInfo
        this.selected = priceInfo?.selected ?: false

        bindSelection(this.selected)

        // Runs after bindSelection because both write the radio's checked state, and this call
        // fixes the radio's final visibility.
        updateRadioVisibility(priceInfo?.goneRadioButton ?: false, this.selected)

        // currentItem has just been set by bindSelection, so the exposure log belongs to the item
        // now on screen.
        ComponentLogFacade.sendExposureLogs(currentItem?.logging)
    }

    /**
     * radioSpace stands in for the hidden radio button so the row keeps its horizontal offset.
     */
    private fun updateRadioVisibility(goneRadioButton: Boolean, isSelected: Boolean) {
        if (goneRadioButton) {
            binding.radioButton.setGone()
            binding.radioSpace.setVisible()
        } else {
            binding.radioButton.setVisible()
            binding.radioButton.isChecked = isSelected
            binding.radioSpace.setGone()
        }
    }

    private fun bindSelection(isSelected: Boolean) {
        val targetItem = if (isSelected) {
            priceInfo?.selectedItem
        } else {
            priceInfo?.unselectedItem
        }

        bindItem(targetItem)
        // Must follow bindItem: the binders compare the incoming item against the previous
        // currentItem.
        currentItem = targetItem

        applySelectionState(isSelected)

        // The timer is hidden whenever the chosen item has no countdown, so it never lingers from
        // a previous item.
        val targetCountDown =
            if (isSelected) priceInfo?.selectedItem?.countDown else priceInfo?.unselectedItem?.countDown
        if (targetCountDown != null) {
            binding.timerView.setVisible()
            binding.timerView.setData(targetCountDown)
        } else {
            binding.timerView.setGone()
        }
    }

    private fun bindItem(dto: PriceAndPddListDTO?) {
        bindPriceDescription(dto)
        bindDiscountRate(dto)
        bindPrice(dto)
        bindDiscountBenefits(dto)
        bindShippingFee(dto)
        bindCouponMetaphor(dto)
        bindDeliveryInfo(dto)
        bindCashback(dto)
        bindSoldOutState(dto)

        applyBorderColors(dto)
        bindProgressBar(dto)

        // The title container is shown for every bind, even when dto is null.
        binding.priceTitleContainer.setVisible()
    }

    private fun bindPriceDescription(dto: PriceAndPddListDTO?) {
        // Re-rendering is skipped when the text equals the previous item's, and the view is only
        // forced visible when the new text is non-null; if both are null, the view keeps its
        // current visibility.
        if (!isSameRichText(currentItem?.priceDescription, dto?.priceDescription)) {
            bindRichText(binding.textPriceDescription, dto?.priceDescription)
        } else {
            dto.takeIf { it?.priceDescription != null }?.let { binding.textPriceDescription.setVisible() }
        }

        // A policy popup is tied to the text only when the item has policy info, and otherwise the
        // earlier listener is cleared so a stale popup cannot open.
        if (dto?.pricePolicyInfo != null) {
            ClickHookDispatcher.setOnClickListener(binding.textPriceDescription) {
                pricePolicyHandler.showPricePolicyPopup(it, dto)
            }
        } else {
            ClickHookDispatcher.setOnClickListener(binding.textPriceDescription, null)
        }
    }

    private fun bindDiscountRate(dto: PriceAndPddListDTO?) {
        bindRichText(binding.discountRateAndAnchorPrice, dto?.discountRateAndAnchorPrice)
    }

    private fun bindPrice(dto: PriceAndPddListDTO?) {
        // Same skip rule as the price description: equal text is not re-rendered.
        if (!isSameRichText(currentItem?.price, dto?.price)) {
            bindRichText(binding.price, dto?.price)
        } else {
            dto.takeIf { it?.price != null }?.let { binding.price.setVisible() }
        }
    }

    private fun bindDiscountBenefits(dto: PriceAndPddListDTO?) {
        bindRichText(binding.discountBenefitUnderPrice, dto?.discountBenefitUnderPrice?.description)
        bindRichText(binding.discountBenefit, dto?.discountBenefit?.description)
    }

    private fun bindShippingFee(dto: PriceAndPddListDTO?) {
        val shippingFeeFlexBox = dto?.shippingFeeFlexBox
        if (shippingFeeFlexBox != null) {
            binding.shippingFeeFlexbox.visibility = View.VISIBLE
            // Uses the scoped store's extension provider when bindScopedModuleStore was called
            // before this bind; otherwise it falls back to the default provider.
            binding.shippingFeeFlexbox.applyDataModel(
                shippingFeeFlexBox,
                serviceExtensionProvider = productDetailScopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getDefault()
            )
        } else {
            binding.shippingFeeFlexbox.visibility = View.GONE
        }
    }

    private fun bindCouponMetaphor(dto: PriceAndPddListDTO?) {
        val couponMetaphorFlexBox = dto?.couponMetaphor
        if (couponMetaphorFlexBox != null) {
            binding.couponMetaphorFlexbox.visibility = View.VISIBLE
            binding.couponMetaphorFlexbox.applyDataModel(couponMetaphorFlexBox)
        } else {
            binding.couponMetaphorFlexbox.visibility = View.GONE
        }
    }

    private fun bindDeliveryInfo(dto: PriceAndPddListDTO?) {
        // Falls back to 2 lines when the item does not specify a limit.
        deliveryInfoMaxLines = dto?.deliveryInfoMaxLines ?: 2
        binding.deliveryInfo.setData(dto?.deliveryInfoFlexBox)
        binding.deliveryInfo.setVisible(dto?.deliveryInfoFlexBox != null)
    }

    private fun bindCashback(dto: PriceAndPddListDTO?) {
        binding.cashbackInfo.applyDataModel(dto?.cashbackFlexbox)
        binding.cashbackInfo.setVisible(dto?.cashbackFlexbox != null)
    }

    private fun bindSoldOutState(dto: PriceAndPddListDTO?) {
        // A sold-out item unchecks and disables the radio, removes the root click listener and
        // disables the root, then returns, so the overlay visibility is left as the previous bind
        // set it.
        if (dto?.soldOut == true) {
            binding.radioButton.isChecked = false
            ClickHookDispatcher.setOnClickListener(binding.root, null)
            binding.radioButton.isEnabled = false
            binding.root.isEnabled = false
            return
        }

        // For a disabled item, the radio is disabled and the overlay is shown on top of it, so
        // taps land on onOverlayClicked instead.
        if (dto?.disable == true) {
            binding.radioButton.isEnabled = false
            binding.radioClickableOverlay.setVisible()
        } else {
            binding.radioButton.isEnabled = true
            binding.radioClickableOverlay.setGone()
        }

        binding.root.isEnabled = true
    }

    private fun bindProgressBar(dto: PriceAndPddListDTO?) {
        setProgressBar(dto?.progressBar)
    }

    /**
     * Installs three listeners that share one callback; each passes the clicked view and the item
     * bound at click time.
     */
    fun setOnSelectCallback(callback: ((View, PriceAndPddListDTO?) -> Unit)?) {
        ClickHookDispatcher.setOnClickListener(binding.root) {
            onRootClicked(callback, this, it)
        }

        ClickHookDispatcher.setOnClickListener(binding.radioClickableOverlay) {
            onOverlayClicked(this, callback, it)
        }

        ClickHookDispatcher.setOnClickListener(binding.radioButton) {
            onRadioClicked(callback, this, it)
        }
    }

    private fun onRadioClicked(
        callback: ((View, PriceAndPddListDTO?) -> Unit)?,
        me: PriceAndPddStackedItemView,
        it: View
    ) {
        // Checks the radio view's selected state, not its checked state, before forwarding.
        if (!it.isSelected && callback != null) {
            callback(it, me.currentItem)
        }
    }

    /**
     * Root clicks always forward, including a null currentItem, whenever a callback is set.
     */
    private fun onRootClicked(callback: ((View, PriceAndPddListDTO?) -> Unit)?, me: PriceAndPddStackedItemView, it: View) {
        callback?.invoke(it, me.currentItem)
    }

    // The overlay only forwards clicks while the current item is disabled
    private fun onOverlayClicked(
        me: PriceAndPddStackedItemView,
        callback: ((View, PriceAndPddListDTO?) -> Unit)?,
        it: View
    ) {
        if (me.currentItem?.disable == true && callback != null) {
            callback(it, me.currentItem)
        }
    }

    private fun setProgressBar(progressBarInfo: ProgressBarInfo?) {
        // Everything is hidden first so that a previous item's bar or title does not stay visible
        // when the new info omits it.
        binding.progressBarContainer.visibility = View.GONE
        binding.percentage.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        if (progressBarInfo == null) {
            return
        }

        val title = progressBarInfo.percentageTitle
        // The container appears if either the title or the progress is present.
        if (title != null) {
            binding.percentage.renderRichTextWithFlag(title)
            binding.percentage.visibility = View.VISIBLE
            binding.progressBarContainer.visibility = View.VISIBLE
        }

        val progress = progressBarInfo.progress
        if (progress != null) {
            // With the threshold at 90, a progress of 90 gets the complete drawable and 89 gets
            // the regular one.
            if (progress.toInt() >= 90) {
                binding.progressBar.progressDrawable =
                    WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_complete_style, null)
            } else {
                binding.progressBar.progressDrawable =
                    WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_style, null)
            }

            binding.progressBar.visibility = View.VISIBLE
            binding.progressBarContainer.visibility = View.VISIBLE
            animateProgress(binding.progressBar, progress.toInt())
        }
    }

    private fun animateProgress(progressBar: ProgressBar, target: Int) {
        // The animation starts from the bar's current value, so switching items animates from the
        // old percentage, for example from 40 to 75 over 500 ms.
        val startProgress = progressBar.progress
        progressBar.max = 100
        ObjectAnimator.ofInt(progressBar, "progress", startProgress, target).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 500
        }.start()
    }

    /**
     * A null list hides the view; any non-null list, even an empty one, shows it.
     */
    private fun bindRichText(view: TextView, richTexts: List<RichText>?) {
        view.renderRichTextWithFlag(richTexts)
        if (richTexts != null) {
            view.setVisible()
        } else {
            view.setGone()
        }
    }

    private fun applyBorderColors(dto: PriceAndPddListDTO?) {
        applyBorderStroke(binding.layoutRoot, dto?.selectedBorderColor)
        applyBorderStrokes(binding.layoutPriceDescription, dto?.selectedBorderColor)
    }

    /**
     * Expects the background to be a state container whose children at index 0 and 2 are layer
     * drawables with gradient layers. It sets a 1 dp stroke in the parsed color and stops at the
     * first child or layer that does not match the expected type, so earlier strokes may already
     * be applied.
     */
    private fun applyBorderStrokes(v: View, colorCode: String?) {
        if (colorCode == null) {
            return
        }
        val state = v.background.constantState as? DrawableContainer.DrawableContainerState ?: return

        val firstLayer = state.children.getOrNull(0) as? LayerDrawable ?: return
        val firstStroke = firstLayer.getDrawable(0) as? GradientDrawable ?: return
        firstStroke.setStroke(dpToPixels(1, context), WidgetUtil.parseColor(colorCode))

        val thirdLayer = state.children.getOrNull(2) as? LayerDrawable ?: return
        val thirdStroke = thirdLayer.getDrawable(0) as? GradientDrawable ?: return
        thirdStroke.setStroke(dpToPixels(1, context), WidgetUtil.parseColor(colorCode))
        val thirdInnerStroke = thirdLayer.getDrawable(1) as? GradientDrawable ?: return
        thirdInnerStroke.setStroke(dpToPixels(1, context), WidgetUtil.parseColor(colorCode))
    }

    /**
     * Only recolors the first gradient layer of the container's third child, and does nothing when
     * the color is null or the structure does not match.
     */
    private fun applyBorderStroke(v: View, colorCode: String?) {
        if (colorCode == null) {
            return
        }
        val state = v.background.constantState as? DrawableContainer.DrawableContainerState ?: return

        (state.children.getOrNull(2) as? LayerDrawable)
            ?.let { it.getDrawable(0) as? GradientDrawable }
            ?.apply { setStroke(dpToPixels(1, context), WidgetUtil.parseColor(colorCode)) }
    }

    /**
     * refreshDrawableState makes the selector background re-evaluate its state right after the
     * flag changes.
     */
    private fun updateSelectedLayout(isSelected: Boolean) {
        binding.layoutRoot.isSelected = isSelected
        binding.layoutRoot.refreshDrawableState()
        binding.layoutPriceDescription.setVisible()
    }

    private fun updateRadio(isSelected: Boolean) {
        binding.radioButton.isChecked = isSelected
    }

    /**
     * Beyond the framework flag, this rebinds the whole row to the selected or unselected item.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        this.selected = selected
        binding.layoutRoot.isSelected = selected
        binding.layoutRoot.refreshDrawableState()
        bindSelection(this.selected)
    }

    /**
     * Selected rows pass -1 as the limit; unselected rows use the limit stored from the bound
     * item.
     */
    private fun updateDeliveryInfo(isSelected: Boolean) {
        if (isSelected) {
            binding.deliveryInfo.updateMaxLineLimit(-1)
        } else {
            applyMaxLines(binding.deliveryInfo, deliveryInfoMaxLines)
        }
    }

    private fun applyMaxLines(view: MaxLineFlexBoxLayout, maxLines: Int?) {
        if (maxLines != null) {
            view.updateMaxLineLimit(maxLines)
        } else {
            view.updateMaxLineLimit(2)
        }
    }

    /**
     * The radio, background, margin and delivery lines are all derived from the same flag, so they
     * are updated together.
     */
    private fun applySelectionState(isSelected: Boolean) {
        updateRadio(isSelected)
        updateSelectedLayout(isSelected)
        updateLayoutMargin(isSelected)
        updateDeliveryInfo(isSelected)
    }

    private fun updateLayoutMargin(isSelected: Boolean) {
        (binding.layoutOptionBody.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = when {
            isSelected -> dpToPixels(12, context)
            else -> dpToPixels(12, context)
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.productDetailScopedModuleStore = scopedModuleStore
    }

    /**
     * The background goes to the inner root layout instead of this view, and the current selected
     * state is reapplied so the new drawable shows the correct state straight away.
     */
    override fun setBackgroundResource(resId: Int) {
        binding.layoutRoot.setBackgroundResource(resId)
        binding.layoutRoot.isSelected = isSelected
        binding.layoutRoot.refreshDrawableState()
    }
}
