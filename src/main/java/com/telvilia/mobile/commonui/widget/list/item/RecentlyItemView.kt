/*
 * Binds one product from a display-item model into an inflated row layout: image, badges, title,
 * prices, delivery info, subscription prices, rating, best-seller badge and sales count. bindItem
 * is the only public entry point and calls the private binders in a fixed order, all writing into
 * the shared view binding. The order matters because bindDeliveryInfo reads the visibility of the
 * delivery flex box that bindDeliveryBenefit has just set. A non-empty sold-out text hides the
 * price and benefit blocks and switches subscription pricing to its out-of-stock layout.
 * Multi-part price strings are styled through the nested StyleBuilder, which sizes and bolds each
 * appended segment separately.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.dto.product.BadgeBackgroundType
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.displayitem.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemRecentlyViewedListBinding
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.extension.sdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.review.ReviewSimpleInfoView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Sp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RecentlyItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout and are reached only through this binding.
     */
    private val binding: ItemRecentlyViewedListBinding =
        ItemRecentlyViewedListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hides the view for a null or empty URL; otherwise shows it and starts an unsized load into
     * it.
     */
    private fun setImageUrl(view: ImageView, url: String?) {
        if (url == null || url.length == 0) {
            view.visibility = GONE
        } else {
            view.visibility = View.VISIBLE
            ImageLoader.newRequester().load(url).into(view)
        }
    }

    /**
     * Differs from setImageUrl in that it uses a requester tied to the view's context and, when
     * the model gives a positive width and height, asks the loader for that size converted from dp
     * to pixels.
     */
    private fun bindImageVO(view: ImageView, imageVO: ImageVO?) {
        val validImageVO = imageVO?.takeIf { !it.url.isNullOrEmpty() }
        if (validImageVO != null) {
            view.setVisible()
            val request = ImageLoader.requesterFromContext(view.context)
                .load(validImageVO.url)

            // Both dimensions must be positive; a model with only one of them set loads at the
            // loader's default size.
            if (validImageVO.width > 0 && validImageVO.height > 0) {
                request.size(
                    validImageVO.width.dpToPixels(view.context),
                    validImageVO.height.dpToPixels(view.context)
                )
            }
            request.into(view)
        } else {
            view.setGone()
        }
    }

    /**
     * A null badge hides the view; a badge with empty text shows a string formatted from its
     * prefix instead of its text.
     */
    private fun bindBadgeText(view: TextView, badgeVO: BadgeVO?) {
        if (badgeVO != null) {
            view.visibility = VISIBLE
            view.text = if (badgeVO.text.isNullOrEmpty()) {
                "%s%s".format(badgeVO.prefix, badgeVO.prefix)
            } else badgeVO.text
        } else {
            view.visibility = GONE
        }
    }

    /**
     * When the item is sold out, the whole benefit layout is hidden and none of its three badges
     * are bound.
     */
    private fun bindBenefitBadges(soldOutText: String?, displayItem: DisplayItemVO) {
        if (!soldOutText.isNullOrEmpty()) {
            binding.benefitLayout.visibility = GONE
        } else {
            binding.benefitLayout.visibility = VISIBLE
            bindBadgeText(binding.benefitText, displayItem.findBadgeByType(BadgeBackgroundType.BENEFIT))
            bindBadgeText(
                binding.saleStatusText,
                displayItem.findBadgeByType(BadgeBackgroundType.SALESTATUS)
            )
            bindBadgeText(
                binding.shippingText,
                displayItem.findBadgeByType(BadgeBackgroundType.SHIPPINGTYPE)
            )
        }
    }

    /**
     * Two sources for the delivery-benefit flex box: the entity's sdui2 data wins, and the display
     * item's flex box is used only when the entity gives none.
     */
    private fun bindDeliveryBenefit(displayItem: DisplayItemVO?, entity: ProductBaseEntity?) {
        val sdui2 = entity?.sdui2
        val sdui2FlexBox = sdui2?.pddFlexBoxWithCondition?.listViewPddFlexBox

        if (sdui2FlexBox != null) {
            binding.deliveryBenefitFlexBox.bindFlexLayoutSized(
                sdui2FlexBox,
                DependenciesProviderImpl.createCommonProvider(context),
                -1,
                updateSizeLocked = true
            )
            // Returning here skips the visibility handling below, so the visibility of this box on
            // this path is left to bindFlexLayoutSized.
            return
        }

        val flexBox = displayItem?.pddFlexBoxWithCondition?.listViewPddFlexBox

        // With neither source present the box is hidden, which later lets bindDeliveryInfo fall
        // back to the other delivery badges.
        if (flexBox != null) {
            binding.deliveryBenefitFlexBox.applyDataModel(flexBox)
            binding.deliveryBenefitFlexBox.setVisible()
        } else {
            binding.deliveryBenefitFlexBox.setGone()
        }
    }

    /**
     * The title is set even when null or empty; the other three fields hide their views when
     * empty.
     */
    private fun bindTitleInfo(
        title: String?,
        displayAttribute: String?,
        description: String?,
        basePriceDescription: String?
    ) {
        binding.infoTitle.text = title

        if (displayAttribute.isNullOrEmpty()) {
            binding.textDisplayAttr.visibility = GONE
        } else {
            binding.textDisplayAttr.visibility = VISIBLE
            binding.textDisplayAttr.text = displayAttribute
            // The attribute text always gets the same drawable at its start (left) position and
            // none on the other sides.
            binding.textDisplayAttr.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.srp_carit,
                0,
                0,
                0
            )
        }

        bindText(binding.itemDescription, description)
        bindText(binding.itemCreteriaInfo, basePriceDescription)
    }

    /**
     * The main image is resized to the panorama ratio before either load, so a square thumbnail is
     * fitted with FIT_CENTER into the panorama-shaped frame, while a panorama thumbnail is
     * stretched with FIT_XY.
     */
    private fun bindImages(
        thumbnailPanorama: String?,
        thumbnailSquare: String?,
        ribbon: String?,
        cornerTag: String?
    ) {
        setPanoramaImageSize(binding.itemImage)
        // The panorama thumbnail takes priority; the square thumbnail is used only when the
        // panorama URL is null or empty.
        if (!thumbnailPanorama.isNullOrEmpty()) {
            binding.itemImage.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader.newRequester()
                .load(thumbnailPanorama)
                .placeholder(R.drawable.maindeal_loading)
                .into(binding.itemImage)
        } else if (!thumbnailSquare.isNullOrEmpty()) {
            binding.itemImage.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageLoader.newRequester()
                .load(thumbnailSquare)
                .placeholder(R.drawable.maindeal_loading)
                .into(binding.itemImage)
        }
        setImageUrl(binding.itemImageClip, ribbon)
        setImageUrl(binding.itemImageCornerTag, cornerTag)
    }

    /**
     * Sold-out items hide the price layout entirely; otherwise the prefix, discount rate and
     * original price are bound individually.
     */
    private fun bindAppliedCoupon(
        soldOutText: String?,
        salesPricePrefix: String?,
        discountRate: String?,
        originalPrice: List<String>?
    ) {
        if (!soldOutText.isNullOrEmpty()) {
            binding.priceLayout.visibility = GONE
        } else {
            binding.priceLayout.visibility = VISIBLE
            bindText(binding.appliedCouponSalePricePrefix, salesPricePrefix)
            // The divider appears only when both the prefix and the discount rate are non-empty,
            // so it always sits between two visible texts.
            binding.appliedCouponSalePricePrefixDivider.setVisible(!salesPricePrefix.isNullOrEmpty() && !discountRate.isNullOrEmpty())
            bindText(binding.discountRate, discountRate)
            // Only the first element of the original price list decides visibility; it is joined
            // with the second element into one string.
            if (originalPrice?.getOrNull(0) != null) {
                binding.infoOriginalPrice.visibility = VISIBLE
                binding.infoOriginalPrice.text = "%s%s".format(
                    originalPrice?.getOrNull(0),
                    originalPrice?.getOrNull(1)
                )
                // The strike-through flag is OR-ed in so that other paint flags already set on the
                // view are kept.
                binding.infoOriginalPrice.paintFlags =
                    binding.infoOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.infoOriginalPrice.visibility = GONE
            }
        }
    }

    /**
     * Reuses the review view already at index 0 of the container, so rebinding the same row does
     * not stack extra children; one is created and added only when absent.
     */
    private fun bindRating(ratingCount: String?, ratingAverage: Double) {
        val reviewSimpleInfoView: ReviewSimpleInfoView
        val view = binding.reviewSimpleInfo.getChildAt(0)

        if (view is ReviewSimpleInfoView) {
            reviewSimpleInfoView = view
        } else {
            reviewSimpleInfoView = ReviewSimpleInfoView(context)
            binding.reviewSimpleInfo.addView(reviewSimpleInfoView)
        }

        // An empty rating count hides the container, but the review view is still created first so
        // later binds can reuse it.
        if (ratingCount.isNullOrEmpty()) {
            binding.reviewSimpleInfo.visibility = GONE
        } else {
            reviewSimpleInfoView.setReviewInfo(ratingCount, ratingAverage)
            binding.reviewSimpleInfo.visibility = VISIBLE
        }
    }

    private fun bindDeliveryInfo(
        salesPrice: List<String>?,
        unitPrice: String?,
        deliveryBadgeIconUrl: String?,
        deliveryBadgeIcon: ImageVO?,
        promiseDeliveryDate: List<String>?,
        uWidgetVO: UWidgetVO?
    ) {
        // The sales price list is treated as two segments, sized 16 (bold) and 15. For example,
        // ["12,900", "won"] gives a 6-character bold 16sp run followed by a 3-character 15sp run.
        StyleBuilder.of(binding.infoCoupangPrice)
            .append(salesPrice?.getOrNull(0))
            .size(16)
            .bold()
            .append(salesPrice?.getOrNull(1))
            .size(15)
            .apply()
        bindText(binding.itemBundleInfo, unitPrice)

        // Both badges are reset to hidden before the fallback chain, so only the badge chosen
        // below ends up visible.
        binding.sduiBadge.visibility = GONE
        binding.deliveryBadge.visibility = GONE

        // The badges are considered only when no delivery-benefit flex box is showing, which
        // depends on bindDeliveryBenefit having run earlier in bindItem.
        if (binding.deliveryBenefitFlexBox.visibility == GONE) {
            val activity = ActivityUtil.findActivity(context)
            binding.sduiBadge.bindWidget(activity, uWidgetVO)
            // The server-driven widget badge is tried first; when it stays hidden, an ImageVO icon
            // is preferred, and the plain icon URL is used only when that ImageVO is null.
            if (binding.sduiBadge.visibility == GONE) {
                deliveryBadgeIcon?.let {
                    bindImageVO(binding.deliveryBadge, it)
                } ?: setImageUrl(binding.deliveryBadge, deliveryBadgeIconUrl)
            }
        }

        // The promise-date list is turned into one spanned text; an empty result hides the view
        // through bindText.
        bindText(
            binding.promiseDeliveryDate,
            SpannedUtil.buildSpannableList(context, promiseDeliveryDate)
        )
    }

    /**
     * Shows the subscription price in its out-of-stock form only when a subscription price list is
     * present; an empty or null list hides the whole block.
     */
    private fun bindSubscriptionOutOfStock(
        subscribeSalesPrice: List<String>?,
        soldOutText: String?,
        subscriptionIconTextUrl: String?,
        subscribeDiscountRate: List<String>?
    ) {
        if (!subscribeSalesPrice.isNullOrEmpty()) {
            binding.subscribeInfoLayoutOos.visibility = VISIBLE
            StyleBuilder.of(binding.subscribeSalePriceOutOfStock)
                .append(subscribeSalesPrice.getOrNull(0))
                .size(18)
                .bold()
                .append(subscribeSalesPrice.getOrNull(1))
                .size(14)
                .apply()

            // The subscription icon and the discount rate are bound only when sold-out text is
            // present; bindSubscription calls this method only in that case.
            if (soldOutText.isNullOrEmpty()) {
                binding.outOfStockSubscriptionDeliveryBadge.visibility = GONE
            } else {
                setImageUrl(
                    binding.outOfStockSubscriptionDeliveryBadge,
                    subscriptionIconTextUrl
                )
            }

            if (soldOutText.isNullOrEmpty() || subscribeDiscountRate?.getOrNull(0) == null) {
                binding.outOfStockSubscriptionDeliveryDiscountRate.visibility = GONE
            } else {
                binding.outOfStockSubscriptionDeliveryDiscountRate.visibility = VISIBLE
                // The discount rate list is rendered as up to three segments with a space after
                // the first: the first two bold at 10sp and the third bold at 8sp.
                StyleBuilder.of(binding.outOfStockSubscriptionDeliveryDiscountRate)
                    .append(subscribeDiscountRate?.getOrNull(0))
                    .size(10)
                    .bold()
                    .append(" ")
                    .size(10)
                    .append(subscribeDiscountRate?.getOrNull(1))
                    .size(10)
                    .bold()
                    .append(subscribeDiscountRate?.getOrNull(2))
                    .size(8)
                    .bold()
                    .apply()
            }
        } else {
            binding.subscribeInfoLayoutOos.visibility = GONE
        }
    }

    /**
     * For subscribable items, fills the in-stock subscription block: price segments at 16/15sp,
     * the badge image, and the discount rate segments. Non-subscribable items hide the whole
     * block.
     */
    private fun bindSubscriptionPrice(
        subscribable: Boolean,
        subscribeSalesPrice: List<String>?,
        subscriptionIconTextUrl: String?,
        subscribeDiscountRate: List<String>?,
        subscriptionPromotion: String?,
        subscribeSalesPricePrefix: String?
    ) {
        if (subscribable) {
            binding.subscribePriceInfoLayout.visibility = VISIBLE
            StyleBuilder.of(binding.subscribeSalePriceNotOutOfStock)
                .append(subscribeSalesPrice?.getOrNull(0))
                .size(16)
                .bold()
                .append(subscribeSalesPrice?.getOrNull(1))
                .size(15)
                .apply()
            setImageUrl(binding.subscribeSubscriptionBadge, subscriptionIconTextUrl)
            StyleBuilder.of(binding.subscriptionDiscountRate)
                .append(subscribeDiscountRate?.getOrNull(0))
                .size(10)
                .append(" ")
                .size(10)
                .append(subscribeDiscountRate?.getOrNull(1))
                .size(10)
                .append(subscribeDiscountRate?.getOrNull(2))
                .size(8)
                .apply()
            // The promotion text view is only toggled here; its text is not set in this method.
            binding.subscriptionPromotionText.setVisible(!subscriptionPromotion.isNullOrEmpty() && subscribable)
            // This second builder writes to the same discount-rate view as the one above, and
            // apply() replaces the view's text, so the view ends up showing the grey 12sp prefix,
            // or is hidden if the prefix is null.
            StyleBuilder.of(binding.subscriptionDiscountRate)
                .append(subscribeSalesPricePrefix)
                .size(12)
                .color(context.resources.getColor(R.color.color_888888))
                .apply()
        } else {
            binding.subscribePriceInfoLayout.visibility = GONE
        }
    }

    /**
     * The out-of-stock subscription layout needs both conditions: the item is subscribable and the
     * sold-out text is non-empty. In that case the sold-out text is also shown in bold body style.
     */
    private fun bindSubscription(
        subscribable: Boolean,
        soldOutText: String?,
        subscribeSalesPrice: List<String>?,
        subscriptionIconTextUrl: String?,
        subscribeDiscountRate: List<String>?
    ) {
        if (subscribable && !soldOutText.isNullOrEmpty()) {
            binding.subscribeSaleLayoutOos.visibility = VISIBLE
            bindSubscriptionOutOfStock(
                subscribeSalesPrice,
                soldOutText,
                subscriptionIconTextUrl,
                subscribeDiscountRate
            )
            WidgetUtil.setTextAppearanceSafe(
                binding.outOfStockInfo,
                com.telvilia.mobile.design.R.style.Text_Body2_Bold
            )
            binding.outOfStockInfo.text = soldOutText
        } else {
            binding.subscribeSaleLayoutOos.visibility = GONE
        }
    }

    /**
     * Shared helper that treats null and empty text alike: the view is hidden and its old text is
     * left untouched, so it is only replaced when there is something to show.
     */
    private fun bindText(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            view.visibility = GONE
        } else {
            view.visibility = VISIBLE
            view.text = text
        }
    }

    /**
     * Maps the best-seller badge onto three views: url to icon, prefix to label, text to category.
     * A missing badge hides all three.
     */
    private fun setBestSellerBadgeLayout(badgeVO: BadgeVO?) {
        if (badgeVO != null) {
            setImageUrl(binding.bestSellerIcon, badgeVO.url)
            bindText(binding.bestSellerText, badgeVO.prefix)
            bindText(binding.bestSellerCategory, badgeVO.text)
        } else {
            binding.bestSellerIcon.visibility = GONE
            binding.bestSellerText.visibility = GONE
            binding.bestSellerCategory.visibility = GONE
        }
    }

    /**
     * Sets the view's width to the screen width and derives the height from the stored panorama
     * width/height setting. For example, a 1080px screen with a 2:1 setting gives 1080 × 1 / 2 =
     * 540px.
     */
    private fun setPanoramaImageSize(view: ImageView) {
        // Any exception, including integer division by zero when the stored width is 0, is logged
        // at debug level and the layout size is left as it was.
        try {
            val layoutParams = view.layoutParams
            val width = DisplayMetricsProvider.getScreenWidth(context)
            layoutParams.width = width
            layoutParams.height =
                width * AppInfoSharedPref.imgHeightThumbnailPanorama / AppInfoSharedPref.imgWidthThumbnailPanorama
        } catch (e: Exception) {
            L.d(RecentlyItemView::class.simpleName, e)
        }
    }

    /**
     * Builds styled text piece by piece; each style call applies to the most recently appended segment.
     */
    private class StyleBuilder private constructor(private val textView: TextView) {
        /**
         * Accumulates every appended segment; spans are set on it in place, and it is handed to
         * the TextView only in apply().
         */
        private val spannable = SpannableStringBuilder()
        /**
         * start and end mark the last appended segment, the range that size, bold and color act
         * on.
         */
        private var start = 0
        private var end = 0

        /**
         * Joined plain text of all appended segments; the style calls and apply() check this, not
         * the current segment, to decide whether anything was appended.
         */
        private var text = ""

        fun size(size: Int): StyleBuilder {
            // Once any text exists, a style call after a null append falls on the previous segment
            // again, because append(null) leaves start and end unchanged.
            if (text.isNotEmpty()) {
                spannable.setSpan(
                    AbsoluteSizeSpan(Sp.toSpPixels(size, textView.context)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return this
        }

        fun bold(): StyleBuilder {
            if (text.isNotEmpty()) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return this
        }

        /**
         * Unlike size and bold, the color span is set with SPAN_INTERMEDIATE rather than
         * SPAN_EXCLUSIVE_EXCLUSIVE.
         */
        fun color(color: Int): StyleBuilder {
            if (text.isNotEmpty()) {
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_INTERMEDIATE
                )
            }
            return this
        }

        /**
         * Null is skipped entirely. Otherwise the new segment begins where the previous one ended.
         * For example, appending "12,900" gives start 0, end 6, and then "won" gives start 6, end
         * 9.
         */
        fun append(text: String?): StyleBuilder {
            if (text != null) {
                spannable.append(text)
                this.text += text
                start = if (end > 0) end else 0
                end = start + text.length
            }
            return this
        }

        /**
         * Shows the view with the built spans when any text was appended, and hides it otherwise,
         * so an all-null price list hides its view.
         */
        fun apply() {
            if (StringUtil.isNotEmpty(text)) {
                textView.text = spannable
                textView.visibility = VISIBLE
            } else {
                textView.visibility = GONE
            }
        }

        companion object {
            fun of(textView: TextView): StyleBuilder {
                return StyleBuilder(textView)
            }
        }
    }

    /**
     * Binds every part of the row for one item. The steps can be called again on the same view,
     * since each binder resets the visibility of the views it owns. bindDeliveryBenefit must stay
     * before bindDeliveryInfo, because the delivery badge fallback reads the flex box visibility
     * it sets.
     */
    fun bindItem(item: DisplayItemVO, uWidgetVO: UWidgetVO?, entity: ProductBaseEntity?) {
        // The top divider is always hidden for this row.
        binding.topLine.setVisible(false)
        bindImages(item.thumbnailPanorama, item.thumbnailSquare, item.ribbon?.url, item.cornerTag?.url)
        bindBenefitBadges(item.soldOutText, item)
        bindTitleInfo(item.title, item.displayAttribute, item.description, item.basePriceDescription)
        bindAppliedCoupon(item.soldOutText, item.salesPricePrefix, item.discountRate, item.originalPrice)
        bindDeliveryBenefit(item, entity)
        bindDeliveryInfo(
            item.salesPrice,
            item.unitPrice,
            item.deliveryBadgeIconUrl,
            item.deliveryBadgeIcon,
            item.promiseDeliveryDate,
            uWidgetVO
        )
        // The in-stock and out-of-stock subscription blocks are separate layouts. Each is shown or
        // hidden by its own binder, so a sold-out subscribable item can have both bound.
        bindSubscriptionPrice(
            item.subscribable, item.subscribeSalesPrice, item.subscriptionBadge?.subscriptionIconTextUrl, item.subscribeDiscountRate,
            item.subscriptionPromotion, item.subscribeSalesPricePrefix
        )
        bindSubscription(
            item.subscribable, item.soldOutText, item.subscribeSalesPrice, item.subscriptionBadge?.subscriptionIconTextUrl,
            item.subscribeDiscountRate
        )
        bindRating(item.ratingCount, item.ratingAverage)
        // Only the badge of best-seller type is passed on; a null result hides all three
        // best-seller views.
        setBestSellerBadgeLayout(item.findBadgeByType(BadgeBackgroundType.BESTSELLER))
        // The sales count is optional and its view is hidden when the text is null or empty.
        bindText(binding.itemCount, item.salesCountText)
    }
}
