/*
 * Fills one product card in a horizontal list from a DisplayItemData by running the private
 * setters that bindItem calls in a fixed order. Each setter reads the binding's views and decides
 * their visibility from whether the data is present and from isListedOrDefault flags looked up by
 * string key with a fallback value. Every setter writes its views on every bind, in each branch,
 * so a reused card ends up showing the new item's state. The bottom discount badge is bound
 * separately: bindBottomBadge hands the ViewStub to the delegate that also backs the
 * AddDiscountBottomBadgeDelegate interface.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.databinding.ItemHorizontalProductLabelCardViewBinding
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class ProductLabelCardView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), AddDiscountBottomBadgeDelegate {

    /**
     * Inflated with attachToParent true, so the layout is added to this view during construction
     * and is ready before any bind call.
     */
    private val binding = ItemHorizontalProductLabelCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the bottom discount badge logic, and the interface override forwards to it unchanged.
     */
    private val bottomBadgeDelegate = AddDiscountBottomBadgeDelegateImpl()

    /**
     * The container is visible when an image URL or text attributes exist, and each child is
     * toggled on its own. For example, a URL with null attributes shows the container and the icon
     * but hides the text. When neither exists, the early return leaves the children's visibility
     * as it was, because the hidden container already covers them.
     */
    private fun bindBadge(layoutBtmBadge: LinearLayout, badgeUrl: String?, textAttributes: List<TextAttributeVO>?) {
        val hasImage = !badgeUrl.isNullOrEmpty()
        val hasText = !textAttributes.isNullOrEmpty()
        val visible = hasImage || hasText
        WidgetUtil.setVisibleOrGone(layoutBtmBadge, visible)

        if (!visible) {
            return
        }

        WidgetUtil.setVisibleOrGone(binding.iconBadge, hasImage)
        if (hasImage) {
            ImageLoader.newRequester().load(badgeUrl).into(binding.iconBadge)
        }

        WidgetUtil.setVisibleOrGone(binding.textBadge, hasText)
        if (hasText) {
            binding.textBadge.text = SpannedUtil.buildSpannableList(context, textAttributes)
        }
    }

    private fun setBtmBadges(data: DisplayItemData) {
        val badges = data.buildBadgeVOs()

        if (badges.isNullOrEmpty()) {
            WidgetUtil.setVisibleOrGone(binding.layoutBtmBadge, false)
        } else {
            // Only the first badge is shown and any later ones are ignored.
            val badge = badges[0]
            bindBadge(binding.layoutBtmBadge, badge.url, badge.textAttr)
        }
    }

    private fun setHighlightBadges(data: DisplayItemData) {
        val backgroundTexts = data.buildBackgroundTexts()

        // 노출 대상이 아니거나 목록이 비어 있으면 Highlight Badge 를 보여주지 않는다.
        if (data.isListedOrDefault("highlightBadges", false) && !CollectionUtil.isEmpty(backgroundTexts)) {
            WidgetUtil.setVisibleOrGone(binding.layoutHighlightBadges, true)
            // The activity found from the context picks the layout style: search-renew activities
            // get setSearchRenewBadges and all others get setBadges.
            when(ActivityUtil.findActivity(context)) {
                is SearchRenewActivityMarker -> binding.layoutHighlightBadges.setSearchRenewBadges(backgroundTexts)
                else -> binding.layoutHighlightBadges.setBadges(backgroundTexts)
            }
        } else {
            WidgetUtil.setVisibleOrGone(binding.layoutHighlightBadges, false)
        }
    }

    private fun setPriceInfoText(data: DisplayItemData) {
        // Each call sets the text and the visibility together. Both original-price views share the
        // "originalPrice" key, so they appear or disappear as a pair. salesPrice defaults to shown
        // while the other keys default to hidden.
        WidgetUtil.setTextWithVisibility(binding.discountRate, data.currency, data.isListedOrDefault("discountRate", false))
        WidgetUtil.setTextWithVisibility(binding.originalPrice, data.relatedText, data.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(binding.originalPricePostfix, data.secondaryLabel, data.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(binding.priceText, data.displayName, data.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(binding.priceTextPostfix, data.urlValue, data.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(binding.salesPricePrefix, data.priceLabel2, data.isListedOrDefault("salesPricePrefix", false))
        // The strike-through flag is OR'd into the existing flags, so binding again keeps it set
        // and leaves the other paint flags intact.
        binding.originalPrice.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        binding.originalPricePostfix.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    private fun setProductImage(data: DisplayItemData) {
        // The placeholder shows until the load finishes, and the listener is wrapped by
        // LatencyManager using the same image URL.
        ImageLoader.newRequester().load(data.iconLabel).placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.productImg, LatencyManager.create().wrapListenerWithoutPage(data.iconLabel, binding.productImg))
    }

    private fun setProductTopLabelText(data: DisplayItemData) {
        val attrs = data.optionAttributes
        // When the attributes are empty, the label is hidden but its old text is not cleared.
        WidgetUtil.setVisibleOrGone(binding.productTopLabel, !attrs.isNullOrEmpty())
        if (!attrs.isNullOrEmpty()) {
            binding.productTopLabel.text = SpannedUtil.buildSpannableList(context, attrs)
        }
    }

    private fun setRateView(data: DisplayItemData) {
        // The view is made visible first and hidden only in the failing branch. The negated test
        // also hides it when the rating is NaN. For example, a rating of 0.0 hides both the stars
        // and the count whatever the flags say, while 4.5 with "ratingAverage" listed draws the
        // stars and leaves the count to the "ratingCount" flag.
        binding.reviewRatingView.visibility = View.VISIBLE
        if (!(data.rating > 0.0) || !data.isListedOrDefault("ratingAverage", false)) {
            binding.reviewRatingView.visibility = View.GONE
            binding.reviewCountText.visibility = View.GONE
        } else {
            binding.reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(data.rating).refresh()
            WidgetUtil.setTextWithVisibility(binding.reviewCountText, data.message, data.isListedOrDefault("ratingCount", false))
        }
    }

    private fun setStockRemainingLayout(data: DisplayItemData) {
        val styles = data.styleMap
        val banners = data.banners

        val stockRemainingLayout = binding.stockRemainingLayout
        // Visibility depends only on styleMap being non-empty, but the banner text is written in
        // both cases.
        stockRemainingLayout.setVisible(!styles.isEmpty())
        binding.stockRemainingTextBadge.text = SpannedUtil.fromObjectList(context, banners)
    }

    private fun setStyle(data: DisplayItemData) {
        // The appearance is applied again on every bind. The else branch below does not reset the
        // price colors, so this is the only step here that can replace a color left by an earlier
        // faded bind.
        TextAppearanceStyle.setTextAppearance(binding.priceText, TextAppearanceStyle.SALE_PRICE.getResId())
        TextAppearanceStyle.setTextAppearance(binding.priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId())
        // A non-empty leadingText recolors the price text, shows that text in outOfStockInfo and
        // fades the badge to 0.4 alpha. Otherwise the info is hidden and the alpha is restored to
        // 1.
        if (StringUtil.isNotEmpty(data.leadingText)) {
            binding.priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            binding.priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            WidgetUtil.setTextOrHide(binding.outOfStockInfo, data.leadingText)
            binding.defaultWowBadge.alpha = 0.4f
        } else {
            binding.outOfStockInfo.visibility = View.GONE
            binding.defaultWowBadge.alpha = 1f
        }

        if (StringUtil.isNotEmpty(data.tagType2)) {
            // The image is cleared before the load so that a reused view does not show the
            // previous item's badge while the new one loads.
            binding.defaultWowBadge.setImageResource(0)
            binding.defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.newRequester().load(data.tagType2).into(binding.defaultWowBadge)
        } else binding.defaultWowBadge.visibility = View.GONE
    }

    private fun setTitleText(data: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(binding.titleText, data.seasonText, data.isListedOrDefault("title", true))
    }

    /**
     * component 를 표시한다.
     *
     * @param displayItemData view 에 보여질 콘텐츠 item
     */
    fun bindItem(displayItemData: DisplayItemData) {
        // setStyle runs after setPriceInfoText, so its colors are the last ones written to the
        // price views in a bind.
        setProductTopLabelText(displayItemData)
        setProductImage(displayItemData)
        setStockRemainingLayout(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setBtmBadges(displayItemData)
        setHighlightBadges(displayItemData)
    }

    fun bindBottomBadge(displayItemData: DisplayItemData, lazyTrackingLogger: Lazy<Any?>) {
        val viewStub = binding.bottomBadgeContainerStub
        // showBtnText is not passed, so it takes the interface's default value.
        bindDiscountBottomBadge(viewStub, displayItemData, lazyTrackingLogger = lazyTrackingLogger)
    }

    fun getBottomView(): View = binding.bottomView

    /**
     * Passes all four arguments to the delegate unchanged.
     */
    override fun bindDiscountBottomBadge(viewStub: ViewStub, displayItemData: DisplayItemData, showBtnText: Boolean, lazyTrackingLogger: Lazy<Any?>?) {
        bottomBadgeDelegate.bindDiscountBottomBadge(viewStub, displayItemData, showBtnText, lazyTrackingLogger)
    }
}
