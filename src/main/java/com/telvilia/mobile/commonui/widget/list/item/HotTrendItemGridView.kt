/*
 * Shows one product as a grid cell: square image, rank, best badge, sponsored mark, title, coupon
 * prefix, discount, original and sale prices, delivery badge, sold-out text and rating. bindData
 * wraps the entity in a DisplayItemData and passes it through a fixed series of setters. Each
 * setter sets both the content and the visibility of its views, and most set both branches of
 * their sold-out styling, so earlier state is overwritten on a rebind. A non-empty soldOutText
 * greys out text and dims badges. Click handlers go through the navigator and sponsored-badge
 * controller that bindScopedModuleStore copies in, and each is resolved only when a tap happens.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.databinding.ItemGridHotTrendLayoutBinding
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.rds.elements.R as RdsR

/**
 * Acts as a grid item wrapper and as a product list item, and takes its click collaborators from a
 * ProductScopedModuleStore.
 */
class HotTrendItemGridView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr), GridItemView.GridItemViewWrapper,
    ProductListItemInterface, ProductListItemViewInterface, ScopedModuleStoreBinder<ProductScopedModuleStore> {
    /**
     * Stays null until bindScopedModuleStore runs, and it is read with ?.value when a tap happens,
     * so a tap before then, or with a null store entry, does nothing.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    var lazySponsoredBadgeUIController: Lazy<SponsoredBadgeUIController>? = null

    /**
     * attachToRoot is true, so the layout's children become direct children of this
     * ConstraintLayout. The ripple foreground is set once here rather than on every bind.
     */
    private val binding = ItemGridHotTrendLayoutBinding.inflate(LayoutInflater.from(context), this, true).apply {
        root.foreground = ContextCompat.getDrawable(context, CommonUiR.drawable.ripple_list_item_bg)
    }

    /**
     * Entities that are not a ProductBaseEntity reach bindData as null. The position and mode
     * arguments are not used.
     */
    override fun setViewData(entity: CommonListEntity?, position: Int, mode: ViewMode?) {
        bindData(entity as? ProductBaseEntity)
    }

    override fun bindData(entity: ProductBaseEntity?) {
        val displayItemData = DisplayItemData(entity)

        setItemImage(displayItemData)

        setRankingScore(displayItemData)

        setBestBadge(displayItemData)

        setAdLayout(displayItemData)

        setInfoTitle(displayItemData)

        setAppliedCouponSalePricePrefix(displayItemData)

        setDiscountRate(displayItemData)

        setOriginalPriceSentence(displayItemData)

        setSalesPriceSentence(displayItemData)

        // Only a ProductVitaminEntity can supply the server-driven delivery badge; any other
        // entity passes null here.
        setDeliveryBadge(displayItemData, (entity as? ProductVitaminEntity)?.sduiDeliveryBadge)

        setOOS(displayItemData)

        setRatingLayout(
            displayItemData,
            binding.layoutRating,
            binding.ratingStarView,
            binding.ratingCount,
        )

        // The listeners are replaced on each bind, so each one captures the entity from the latest
        // bind.
        ClickHookDispatcher.setOnClickListener(binding.root) { onLandingClick(entity, it) }

        ClickHookDispatcher.setOnClickListener(binding.adLayout) { onSponsoredBadgeClick(entity, it) }
    }

    private fun onLandingClick(entity: ProductBaseEntity?, view: View?) {
        lazyListItemEntityNavigator?.value?.landing(entity, view!!)
    }

    private fun onSponsoredBadgeClick(entity: ProductBaseEntity?, view: View?) {
        (entity as? ProductVitaminEntity)?.let {
            lazySponsoredBadgeUIController?.value?.showPopup(it)
        }
    }

    /**
     * The server-driven badge is bound first. Its resulting visibility decides whether the image
     * badge is used as a fallback.
     */
    private fun setDeliveryBadge(displayItemData: DisplayItemData, vo: UWidgetVO?) {
        bindWidget(
            binding.sduiBadge,
            ActivityUtil.findActivity(context),
            vo,
        )

        // The fallback image badge from tagType2 is used only when bindWidget left sduiBadge GONE.
        // Its visibility follows the "deliveryBadgeIconUrl" key, defaulting to true.
        if (binding.sduiBadge.visibility == View.GONE) {
            binding.deliveryBadge.setVisible(
                displayItemData.isListedOrDefault("deliveryBadgeIconUrl", true),
            )
            // The image load is issued even when the badge has just been hidden.
            ImageLoader.newRequester().load(displayItemData.tagType2)
                .into(binding.deliveryBadge)

        } else {
            binding.deliveryBadge.visibility = View.GONE
        }

        // Sold-out items dim both badges to 40% opacity. The else branch restores full opacity so
        // a rebound view does not stay dimmed.
        if (displayItemData.soldOutText.isNotEmpty()) {
            binding.deliveryBadge.alpha = 0.4f
            binding.sduiBadge.alpha = 0.4f
        } else {
            binding.deliveryBadge.alpha = 1f
            binding.sduiBadge.alpha = 1f
        }
    }

    /**
     * Serves both original-price fields, and noteIndex selects the list element. An index outside
     * the list gives null text instead of throwing: with a one-element list, index 1 leaves the
     * postfix empty.
     */
    private fun setOriginalPriceText(
        displayItemData: DisplayItemData,
        view: View,
        textView: TextView,
        noteIndex: Int,
    ) {
        textView.setVisible(
            displayItemData.isListedOrDefault("originalPrice", false),
        )
        val originalPriceList = displayItemData.originalPrice
        val text = if (noteIndex in originalPriceList.indices) originalPriceList[noteIndex] else null
        textView.text = text
        // OR-ing keeps the existing paint flags and adds strike-through, so repeated binds leave
        // the same result.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The colour is set after the text appearance, so a colour in the style cannot override
        // the grey or normal colour chosen below.
        WidgetUtil.setTextAppearanceSafe(textView, R.style.Text_Body1_Regular)

        if (displayItemData.soldOutText.isNotEmpty()) {
            textView.setTextColor(
                ContextCompat.getColor(view.context, RdsR.color.rds_gray_400),
            )
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    CommonUiR.color.gray_888888,
                ),
            )
        }
    }

    private fun setAdLayout(displayItemData: DisplayItemData) {
        // Both the layout and its icon are hidden when sponsoredIconUrl is empty, but the load
        // request is still made.
        binding.adLayout.setVisible(displayItemData.sponsoredIconUrl.isNotEmpty())
        binding.adLayoutIcon.setVisible(displayItemData.sponsoredIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(displayItemData.sponsoredIconUrl)
            .into(binding.adLayoutIcon)
    }

    private fun setAppliedCouponSalePricePrefix(displayItemData: DisplayItemData) {
        binding.appliedCouponSalePricePrefix.setVisible(
            displayItemData.isListedOrDefault("salesPricePrefix", true)
                    && displayItemData.salesPricePrefix.isNotEmpty(),
        )

        binding.appliedCouponSalePricePrefix.text = displayItemData.salesPricePrefix

        WidgetUtil.setTextAppearanceSafe(
            binding.appliedCouponSalePricePrefix,
            R.style.Text_Coupon_Sale_Price,
        )

        // There is no else branch here, so this view keeps whatever colour the text appearance
        // applied when the item is not sold out.
        if (displayItemData.soldOutText.isNotEmpty()) {
            binding.appliedCouponSalePricePrefix.setTextColor(
                ContextCompat.getColor(context, RdsR.color.rds_gray_400),
            )
        }


        // The divider between the coupon prefix and the discount appears only when both are listed
        // and both have text. If either is missing, it is hidden.
        if (displayItemData.salesPricePrefix.isNotEmpty()
            && displayItemData.isListedOrDefault(
                "salesPricePrefix",
                false,
            )
            && displayItemData.isListedOrDefault("discountRate", false)
            && displayItemData.discountRate.isNotEmpty()
        ) {
            binding.divider.setVisible(true)
        } else {
            binding.divider.setVisible(false)
        }
    }

    private fun setBestBadge(displayItemData: DisplayItemData) {
        binding.bestBadge.setVisible(displayItemData.floatingTitleBackground.isNotEmpty())

        if (displayItemData.floatingTitleBackground.isNotEmpty()) {
            // For example, an opaque 0xFF112233 becomes 0xCC112233 as the first colour, while the
            // plain colour is passed as the second argument with a width of 1.
            val colorInt: Int = displayItemData.floatingTitleBackground.parseColorOrDefault()

            // First colour is the badge colour with its alpha bits XOR-ed by 0x33
            val drawable: Drawable =
                WidgetUtil.createBorderDrawable(0x33000000 xor colorInt, colorInt, 1)

            CompatUtils.setBackground(binding.bestBadge, drawable)
        }
    }

    private fun setDiscountRate(displayItemData: DisplayItemData) {
        binding.discountRate.setVisible(
            displayItemData.isListedOrDefault("discountRate", false),
        )

        binding.discountRate.text = displayItemData.discountRate

        WidgetUtil.setTextAppearanceSafe(binding.discountRate, R.style.Text_Body1_Regular)

        if (displayItemData.soldOutText.isNotEmpty()) {
            binding.discountRate.setTextColor(ContextCompat.getColor(context, RdsR.color.rds_gray_400))
        } else {
            binding.discountRate.setTextColor(ContextCompat.getColor(context, CommonUiR.color.gray_333333))
        }
    }

    private fun setInfoTitle(displayItemData: DisplayItemData) {
        binding.infoTitle.setVisible(
            displayItemData.isListedOrDefault("title", true),
        )

        WidgetUtil.setTextAppearanceSafe(binding.infoTitle, R.style.Text_Body2_Regular)

        binding.infoTitle.text = displayItemData.seasonText
    }

    private fun setItemImage(displayItemData: DisplayItemData) {
        val screenWidth: Int = DisplayMetricsProvider.getScreenWidth(context)
        // The image is a square filling half of the width left after 41dp. For example, on a
        // 1080px screen at density 3, 41dp is 123px, so (1080 − 123) / 2 = 478px by integer
        // division. If nothing remains, the existing layout params are kept.
        if (screenWidth - Dp.viewToPixels(this, 41) > 0) {
            val imageWidth: Int =
                (screenWidth - Dp.viewToPixels(this, 41)) / 2
            val imageParams = LayoutParams(imageWidth, imageWidth)

            binding.itemImage.layoutParams = imageParams
        }
        // The placeholder goes in before the async load, so a reused view does not show the
        // previous product's image while the new one loads.
        binding.itemImage.setImageResource(CommonUiR.drawable.list_loadingimage_hc)
        ImageLoader.newRequester().load(displayItemData.iconLabel)
            .into(binding.itemImage)
    }

    private fun setOOS(displayItemData: DisplayItemData) {
        binding.outOfStockInfo.setVisible(
            displayItemData.isListedOrDefault("soldOutText", false),
        )

        WidgetUtil.setTextAppearanceSafe(
            binding.outOfStockInfo,
            R.style.Text_Body2_Bold,
        )

        binding.outOfStockInfo.text = displayItemData.soldOutText
    }

    /**
     * Index 0 fills the main original-price text and index 1 fills the postfix. Both follow the
     * same "originalPrice" visibility key.
     */
    private fun setOriginalPriceSentence(displayItemData: DisplayItemData) {
        setOriginalPriceText(
            displayItemData,
            this,
            textView = binding.originalPrice,
            noteIndex = 0,
        )

        setOriginalPriceText(
            displayItemData,
            this,
            textView = binding.originalPricePostfix,
            noteIndex = 1,
        )
    }

    private fun setRankingScore(displayItemData: DisplayItemData) {
        // Rank 0 hides the badge. Any other value, including a negative one, is shown as its
        // decimal string.
        if (displayItemData.rank == 0) {
            binding.rankingScore.setVisible(false)
        } else {
            binding.rankingScore.setVisible(true)
            binding.rankingScore.setBackgroundResource(CommonUiR.drawable.cardframe_ranking)
            binding.rankingScore.text = displayItemData.rank.toString()
        }
    }

    private fun setSalesPriceSentence(displayItemData: DisplayItemData) {
        binding.infoSalesPrice.setVisible(
            displayItemData.isListedOrDefault("salesPrice", true),
        )

        // getOrNull leaves the text null when the list has no element at this index. The same
        // applies to the postfix at index 1.
        binding.infoSalesPrice.text = displayItemData.salesPrice.getOrNull(0)

        // The postfix shares the "salesPrice" key with the main price, so the two are always shown
        // or hidden together.
        binding.infoSalesPricePostfix.setVisible(
            displayItemData.isListedOrDefault("salesPrice", true),
        )

        binding.infoSalesPricePostfix.text = displayItemData.salesPrice.getOrNull(1)

        WidgetUtil.setTextAppearanceSafe(binding.infoSalesPrice, R.style.Text_Title_Bold)

        WidgetUtil.setTextAppearanceSafe(binding.infoSalesPricePostfix, R.style.Text_Body2_Bold)


        if (displayItemData.soldOutText.isNotEmpty()) {
            binding.infoSalesPrice.setTextColor(ContextCompat.getColor(context, RdsR.color.rds_gray_400))
            binding.infoSalesPricePostfix.setTextColor(ContextCompat.getColor(context, RdsR.color.rds_gray_400))
        } else {
            binding.infoSalesPrice.setTextColor(ContextCompat.getColor(context, CommonUiR.color.black_111111))
            binding.infoSalesPricePostfix.setTextColor(
                ContextCompat.getColor(
                    context,
                    CommonUiR.color.black_111111,
                ),
            )
        }
    }

    /**
     * Copies the store's Lazy references, not their values. Replacing the store's fields later
     * does not reach a view that is already bound.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        lazyListItemEntityNavigator = scopedModuleStore.listItemEntityNavigator
        lazySponsoredBadgeUIController = scopedModuleStore.sponsoredBadgeUIController
    }
}
