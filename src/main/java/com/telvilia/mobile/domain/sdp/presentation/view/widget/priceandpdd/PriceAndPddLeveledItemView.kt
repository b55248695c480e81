/*
 * A selectable price and delivery-estimate option card that shows one of two item variants from a
 * PriceAndPddInfoDTO, depending on whether the card is selected. setData and setSelected both go
 * through bindSelectedState, which picks the selected or unselected item, rebinds every sub-view
 * through bindItem, and then records it as currentItem. Text fields are redrawn only when their
 * rich text differs from the previously shown item, so currentItem doubles as the diff baseline. A
 * scoped module store, if one has been bound, supplies the service extension provider for the
 * flexbox layouts; otherwise the default provider is used.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.animation.ObjectAnimator
import android.content.Context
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
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddLeveledItemBinding
import com.telvilia.mobile.domain.sdp.dto.HighlightTabVO
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddInfoDTO
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddListDTO
import com.telvilia.mobile.domain.sdp.dto.ProgressBarInfo
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.isRichTextEqual
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PriceAndPddLeveledItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder {
    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ProductDetailViewPriceAndPddLeveledItemBinding =
        ProductDetailViewPriceAndPddLeveledItemBinding.inflate(LayoutInflater.from(context), this)

    private val largeFont: Boolean = FontScaleInfoProvider.isLargeFontScale(context)
    /**
     * Handles the price-policy popup opened from the price description; it receives the large-font
     * flag read once at construction.
     */
    private val pricePolicyHandler: PricePolicyHandler = PricePolicyHandler(context, largeFont)

    private var priceAndPddInfo: PriceAndPddInfoDTO? = null
    /**
     * Item most recently bound; the bind methods compare against it, and clicks and exposure logs
     * report it.
     */
    private var currentItem: PriceAndPddListDTO? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * Line limit for delivery info while unselected; bindDeliveryInfo resets it for each item,
     * defaulting to 2.
     */
    private var maxDeliveryLines = 2

    val priceView: TextView
        get() = binding.price

    val highlightTab: TextView
        get() = binding.highlightTab

    val contentLayout: ViewGroup
        get() = binding.layoutOptionBody

    val anchorPriceView: TextView
        get() = binding.discountRateAndAnchorPrice

    /**
     * Assigning isSelected calls the overridden setSelected, which already binds once; the
     * explicit bind that follows finds currentItem unchanged, so text views are only made visible
     * rather than redrawn. The exposure log therefore reports the item chosen for the final
     * selection state.
     */
    fun setData(info: PriceAndPddInfoDTO?) {
        this.priceAndPddInfo = info

        isSelected = info?.selected ?: false
        bindSelectedState(isSelected)

        // 노출 로그 전송
        ComponentLogFacade.sendExposureLogs(currentItem?.logging)
    }

    /**
     * Keeps the inner root's drawable state in step with this view and swaps the shown item
     * variant whenever selection changes.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.layoutRoot.isSelected = selected
        binding.layoutRoot.refreshDrawableState()
        bindSelectedState(selected)
    }

    private fun bindSelectedState(isSelected: Boolean) {
        val newItemData: PriceAndPddListDTO? = if (isSelected) {
            priceAndPddInfo?.selectedItem
        } else {
            priceAndPddInfo?.unselectedItem
        }

        // bindItem must run before currentItem is replaced, because each bind method diffs the new
        // data against the old currentItem.
        bindItem(newItemData)
        currentItem = newItemData

        // 가격에 타이머가 있지만 보여지는 가격이 선택된 스위치에 따라서 변경 되므로 해당
        // 가격의 타이머 정보를 가져와서 타이머 뷰에 넣어 준다
        newItemData?.countDown?.let { countdownInfo ->
            binding.timerView.setVisible()
            binding.timerView.setData(countdownInfo)
        } ?: binding.timerView.setGone()

        // Runs after bindItem, so maxDeliveryLines already holds the new item's limit and
        // currentItem is the new item.
        updateDeliveryInfoMaxLines(isSelected)
    }

    private fun updateDeliveryInfoMaxLines(isSelected: Boolean) {
        // A selected card passes -1 instead of the stored limit; an unselected card with
        // deliveryInfoMaxLines = 3 gets 3. The flexbox data is applied again so the new limit
        // takes effect.
        val maxLineLimit = if (isSelected) -1 else maxDeliveryLines
        binding.deliveryInfo.setMaxLineLimit(maxLineLimit)
        currentItem?.deliveryInfoFlexBox?.let { deliveryInfoFlexBox ->
            binding.deliveryInfo.applyDataModel(
                deliveryInfoFlexBox,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefault(),
            )
        }
    }

    private fun bindItem(itemData: PriceAndPddListDTO?) {
        bindHighlightTab(itemData)
        bindPriceDescription(itemData)
        bindDiscountRateAndAnchorPrice(itemData)
        bindPrice(itemData)
        bindDiscountBenefit(itemData)
        bindShippingFee(itemData)
        bindDeliveryInfo(itemData)
        bindEnabledState(itemData)
        bindProgressBar(itemData)
    }

    private fun bindHighlightTab(itemData: PriceAndPddListDTO?) {
        // When the text is unchanged it is not redrawn; the tab is shown again only if the new
        // item has a highlight tab. If both are null the view keeps its current visibility.
        if (!isRichTextEqual(currentItem?.highlightTab?.text, itemData?.highlightTab?.text)) {
            binding.highlightTab.bindText(itemData?.highlightTab?.text)
        } else {
            itemData?.highlightTab?.let { binding.highlightTab.setVisible() }
        }

        // 하이라이트 탭 유무에 따른 라운드 배경 설정
        showHighlightBackground(itemData?.highlightTab)
    }

    private fun bindPriceDescription(itemData: PriceAndPddListDTO?) {
        if (!isRichTextEqual(currentItem?.priceDescription, itemData?.priceDescription)) {
            binding.textPriceDescription.bindText(itemData?.priceDescription)
        } else {
            itemData?.priceDescription?.let { binding.textPriceDescription.setVisible() }
        }

        // The click listener is installed only when the item carries price-policy info and is
        // cleared otherwise, so a listener from a previous item never survives.
        if (itemData?.pricePolicyInfo != null) {
            ClickHookDispatcher.setOnClickListener(binding.textPriceDescription) { view ->
                pricePolicyHandler.showPricePolicyPopup(view, itemData)
            }
        } else {
            ClickHookDispatcher.setOnClickListener(binding.textPriceDescription, null)
        }
    }

    private fun bindDiscountRateAndAnchorPrice(itemData: PriceAndPddListDTO?) {
        if (!isRichTextEqual(currentItem?.discountRateAndAnchorPrice, itemData?.discountRateAndAnchorPrice)) {
            binding.discountRateAndAnchorPrice.bindText(itemData?.discountRateAndAnchorPrice)
        } else {
            itemData?.discountRateAndAnchorPrice?.let { binding.discountRateAndAnchorPrice.setVisible() }
        }
    }

    private fun bindDiscountBenefit(itemData: PriceAndPddListDTO?) {
        // Always redrawn, without the equality check used by the other text fields.
        binding.discountBenefitUnderPrice.bindText(itemData?.discountBenefitUnderPrice?.description)
    }

    private fun bindPrice(itemData: PriceAndPddListDTO?) {
        if (!isRichTextEqual(currentItem?.price, itemData?.price)) {
            binding.price.bindText(itemData?.price)
        } else {
            itemData?.price?.let { binding.price.setVisible() }
        }
    }

    private fun bindShippingFee(itemData: PriceAndPddListDTO?) {
        if (itemData?.shippingFeeFlexBox != null) {
            binding.shippingFeeFlexbox.setVisible()
            binding.shippingFeeFlexbox.applyDataModel(
                itemData.shippingFeeFlexBox,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefault()
            )
        } else {
            binding.shippingFeeFlexbox.setGone()
        }
    }

    private fun bindDeliveryInfo(itemData: PriceAndPddListDTO?) {
        // An item with deliveryInfoMaxLines = 4 yields 4; a null item or a missing value yields 2.
        maxDeliveryLines = if (itemData != null && itemData.deliveryInfoMaxLines != null) itemData.deliveryInfoMaxLines!! else 2
        if (itemData?.deliveryInfoFlexBox != null) {
            binding.deliveryInfo.setVisible()
            binding.deliveryInfo.setMaxLineLimit(maxDeliveryLines)
            binding.deliveryInfo.applyDataModel(
                itemData.deliveryInfoFlexBox,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefault()
            )
        } else {
            binding.deliveryInfo.setGone()
        }
    }

    /**
     * A sold-out item also removes the root click listener, including one set by
     * setOnSelectCallback, and it stays removed until setOnSelectCallback is called again. A
     * disabled item only turns enabled off and keeps its listener.
     */
    private fun bindEnabledState(itemData: PriceAndPddListDTO?) {
        if (itemData?.soldOut == true) {
            ClickHookDispatcher.setOnClickListener(binding.root, null) // 선택 클릭 막기
            binding.root.isEnabled = false
        } else if (itemData?.disable == true) {
            binding.root.isEnabled = false
        } else {
            binding.root.isEnabled = true
        }
    }

    private fun bindProgressBar(itemData: PriceAndPddListDTO?) {
        setProgressBar(itemData?.progressBar)
    }

    private fun setProgressBar(progressBarInfo: ProgressBarInfo?) {
        // All three views are hidden first so nothing from the previous item remains when the new
        // item has no progress info.
        binding.progressBarContainer.visibility = View.GONE
        binding.percentage.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        progressBarInfo ?: return

        // The container becomes visible if either the title or the progress is present.
        progressBarInfo.percentageTitle?.let {
            binding.percentage.renderRichTextWithFlag(it)
            binding.percentage.visibility = View.VISIBLE
            binding.progressBarContainer.visibility = View.VISIBLE
        }

        progressBarInfo.progress?.let {
            val realPercent = it.toInt()
            // A progress of 90 or more uses the complete style; for example, 95 gets the complete
            // drawable and 60 gets the regular one.
            val progressBarAsset = if (realPercent >= 90) R.drawable.progress_bar_complete_style else R.drawable.progress_bar_style
            binding.progressBar.progressDrawable = WidgetUtil.getDrawableCompat(context.resources, progressBarAsset, null)
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBarContainer.visibility = View.VISIBLE
            animateProgress(binding.progressBar, realPercent)
        }
    }

    private fun animateProgress(progressBar: ProgressBar, targetProgress: Int) {
        // Animates the ProgressBar's progress property from its current value, so switching items
        // moves the bar from the old percentage instead of restarting at zero.
        val animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, targetProgress)
            .apply {
                interpolator = FastOutSlowInInterpolator()
                duration = 500
            }
        // The maximum is fixed at 100 before the animation starts, so the target is read as a
        // percentage.
        progressBar.max = 100 // 최대값 설정
        animator.start()
    }

    /**
     * Visibility follows only nullness: an empty list still renders and shows the view.
     */
    private fun TextView.bindText(data: List<RichTextAttributes>?) {
        this.renderRichTextWithFlag(data)
        if (data != null) {
            this.setVisible()
        } else {
            this.setGone()
        }
    }

    /**
     * The callback receives currentItem at click time, so it reflects the variant showing when
     * tapped, not when registered.
     */
    fun setOnSelectCallback(todo: ((view: View, item: PriceAndPddListDTO?) -> Unit)?) {
        ClickHookDispatcher.setOnClickListener(binding.root) { view ->
            todo?.invoke(view, currentItem)
        }
    }

    /**
     * 상단 하이라이트 탭 디자인 부분을 잘라내어 상단을 둥글게 마스킹합니다.
     *
     * @param highlightTabVO 상단 하이라이트 탭 디자인에 대한 정보
     */
    private fun showHighlightBackground(highlightTabVO: HighlightTabVO?) {
        // Choosing the background by highlight-tab text keeps the body's rounded corners matched
        // to whether a tab sits above it.
        val background = if (highlightTabVO?.text.isNullOrEmpty()) {
            // 옵션 아이템 뷰에 표시할 하이라이트 문구가 없을 경우, 옵션 아이템 뷰 전체를 둥글리는 배경을 설정합니다.
            R.drawable.selector_price_and_pdd_leveled_item_content_rounded_bg
        } else {
            // 옵션 아이템 뷰에 표시할 하이라이트 문구가 있을 경우, 전체 배경에서 상단의 둥근 모서리를 잘라낸 Selector 배경을 설정합니다.
            R.drawable.selector_price_and_pdd_leveled_item_content_bottom_rounded_bg
        }

        binding.layoutOptionBody.setBackgroundResource(background)
    }

    /**
     * Backgrounds set on this view go to the inner root, and its selected state is reapplied so a
     * selector drawable immediately shows the matching state.
     */
    override fun setBackgroundResource(resId: Int) {
        binding.layoutRoot.setBackgroundResource(resId)
        binding.layoutRoot.isSelected = this.isSelected
        binding.layoutRoot.refreshDrawableState()
    }

    /**
     * Only binds done after this call use the store's provider; items already bound keep the
     * provider they were given.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }
}
