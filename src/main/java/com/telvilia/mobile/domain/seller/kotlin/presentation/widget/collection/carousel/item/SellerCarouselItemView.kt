/*
 * Binds seller collection cards for a horizontal carousel inside a RecyclerView. createViewHolder
 * inflates either a narrow or a wide layout and sizes the wide one from the screen width, and
 * bindViewHolder hands each entity to ViewHolder.bind. bind hides the card for a null entity;
 * otherwise it wires clicks, loads the main and tag images, and fills badges, title, keywords and
 * then a small or large price block. Each price view is derived independently from the original,
 * sale and discount amounts, where a missing amount counts as 0.0. A click first notifies the
 * adapter listener and then routes the entity's requestUri through the scheme handler obtained
 * from the Hilt entry point.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.i18n.currency.ECommerceCurrencyBehaviorImpl
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.common.kotlin.SellerEntryPoint
import com.telvilia.mobile.domain.seller.kotlin.model.dto.BadgeVO
import com.telvilia.mobile.domain.seller.kotlin.model.dto.OnSellerAdapterEventListener
import com.telvilia.mobile.domain.seller.kotlin.model.dto.PriceVO
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.HorizontalBadgeListLayout
import com.telvilia.mobile.foundation.util.ListUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.EntryPointAccessors

/**
 * Stateless adapter delegate, so all per-item state lives in the inner ViewHolder, and one
 * instance can create and bind any number of holders.
 */
class SellerCarouselItemView : SellerListItemViewHolder<SellerCollectionEntity, SellerCarouselItemView.ViewHolder> {
    /**
     * lazy is passed to the holder unopened, so its value is only read when bind runs.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: SellerCarouselListItemType, lazy: Lazy<*>?): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            when (viewType) {
                // Only SELLER_COLLECTION_CAROUSEL_ITEM gets the narrow layout, and every other
                // item type falls through to the wide layout.
                SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_ITEM -> R.layout.seller_collection_carousel_item_layout
                else -> R.layout.seller_collection_carousel_wide_item_layout
            }, parent, false
        )
        // The holder is built before the wide sizing below because that sizing reaches the image
        // through viewHolder.mainImage.
        val viewHolder = ViewHolder(view, lazy)

        when (viewType) {
            SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_ITEM -> {}
            else -> {
                // Wide cards are the screen width minus a fixed margin; for example, a 1080px
                // screen with a 60px margin gives 1020px.
                val layoutWidth = DeviceInfoUtil.getScreenWidth(parent.context) - parent.resources.getDimension(R.dimen.seller_collection_carousel_wide_item_margin_for_width).toInt()
                WidgetUtil.setLayoutWidth(view, layoutWidth)
                // The image height is half of (card width minus the image margin), giving a 2:1
                // box; continuing the example with a 40px image margin, (1020 - 40) / 2 = 490px.
                WidgetUtil.setLayoutHeight(viewHolder.mainImage, (layoutWidth - viewHolder.itemView.resources.getDimension(R.dimen.seller_collection_carousel_wide_item_image_margin_for_width).toInt()) / 2)
            }
        }

        return viewHolder
    }

    override fun bindViewHolder(holder: ViewHolder, item: SellerCollectionEntity, position: Int, listener: OnSellerAdapterEventListener?) {
        holder.bind(item, position, listener)
    }

    /**
     * proxyLazy must hold an InjectedImageLoadRequesterProxy or be null, because bind casts its
     * value to that type.
     */
    inner class ViewHolder(itemView: View, private val proxyLazy: Lazy<*>?) : RecyclerView.ViewHolder(itemView) {
        /**
         * The three colour strings are passed to TextAttributeVO for the discount rate, the struck
         * original price and the sale price respectively.
         */
        private val discountColor = "#AE0000"
        private val strikeColor = "#888888"
        private val priceColor = "#111111"

        private val container: View = itemView.findViewById(R.id.layout)
        /**
         * Public, unlike the other views, because createViewHolder resizes it for wide cards.
         */
        val mainImage: ImageView = itemView.findViewById(R.id.main_image)
        private val tagImage: ImageView = itemView.findViewById(R.id.tag_image)
        private val badgeList: HorizontalBadgeListLayout = itemView.findViewById(R.id.horizontal_badge_list_layout)
        private val titleText: TextView = itemView.findViewById(R.id.title_text)
        private val keywordText: TextView = itemView.findViewById(R.id.keyword_text)
        private val priceLayout: View = itemView.findViewById(R.id.price_layout)
        private val discountRateText: TextView = itemView.findViewById(R.id.discount_rate_text)
        private val originalPriceText: TextView = itemView.findViewById(R.id.original_price_text)
        private val salePriceText: TextView = itemView.findViewById(R.id.sale_price_text)

        private fun handleItemClick(entity: SellerCollectionEntity, position: Int, listener: OnSellerAdapterEventListener?, view: View) {
            // The listener is told first, and navigation still happens when the listener is null.
            listener?.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, entity, position, null)

            // The entry point is resolved on every click rather than cached, and the URI is opened
            // with the container's context.
            val sellerEntryPoint = EntryPointAccessors.fromApplication(itemContext, SellerEntryPoint::class.java)
            sellerEntryPoint.schemeHandler.handleUrl(container.context, entity.requestUri)
        }

        private fun bindDiscountRate(vo: PriceVO) {
            // A rate of zero or below hides the view; the old text is left in place, since nothing
            // is written when the rate is hidden.
            val isDiscountRate = vo.discountRate > 0
            WidgetUtil.setVisibleOrGone(discountRateText, isDiscountRate)

            if (isDiscountRate) {
                val attributes = arrayListOf<TextAttributeVO>()

                // The rate number and the "%" unit become two separate spans in discountColor,
                // joined by buildSpannableList.
                val discountRate = TextAttributeVO(vo.discountRate.toString(), discountColor, true, 20, true)
                val discountRateUnit = TextAttributeVO("%", discountColor, true, 12, true)

                attributes.add(discountRate)
                attributes.add(discountRateUnit)

                WidgetUtil.setTextOrHide(discountRateText, SpannedUtil.buildSpannableList(itemContext, attributes))
            }
        }

        private fun bindOriginalPrice(vo: PriceVO) {
            // The provider's behaviour must be an ECommerceCurrencyBehaviorImpl, or this cast
            // throws.
            val currencyBehavior = EntryPointAccessors.fromApplication(itemContext, SellerEntryPoint::class.java).currencyBehaviorProvider.currencyBehavior as ECommerceCurrencyBehaviorImpl
            // A null wrapper or null amount becomes 0.0, so "missing" and "zero" are handled
            // identically in all the comparisons below.
            val originalPrice = vo.originalPriceWrapper?.amount?.toDouble() ?: 0.0
            val salePrice = vo.salePriceWrapper?.amount?.toDouble() ?: 0.0
            val discountPrice = vo.discountPriceWrapper?.amount?.toDouble() ?: 0.0

            // This reduces to: show when sale and discount are both non-zero, or when original and
            // sale are both non-zero and differ. For example, original 15000, sale 12000, discount
            // 0 shows; original 12000, sale 12000, discount 0 hides.
            val isOriginalPriceVisible = !((originalPrice == 0.0 || salePrice == 0.0 || discountPrice == 0.0) && (salePrice == 0.0 || discountPrice == 0.0) && (originalPrice == 0.0 || salePrice == 0.0 || originalPrice == salePrice))
            WidgetUtil.setVisibleOrGone(originalPriceText, isOriginalPriceVisible)

            if (isOriginalPriceVisible) {
                // For a visible row this yields the original price, except when the original is 0
                // while sale and discount are set; then the sale price is struck instead. For
                // example, original 0, sale 12000, discount 9000 strikes 12000.
                val originalPriceText = when {
                    (originalPrice == 0.0 || salePrice == 0.0 || discountPrice == 0.0) -> when {
                        (salePrice == 0.0 || discountPrice == 0.0) -> when {
                            (originalPrice == 0.0 || salePrice == 0.0) -> 0.0
                            else -> originalPrice
                        }
                        else -> salePrice
                    }
                    else -> originalPrice
                }

                // Both the amount and the currency-unit spans are struck through, so the whole
                // price reads as crossed out.
                val originalPriceAttributes = TextAttributeVO(strikeColor, false, 12, true).also { it.setStrikethrough(true) }
                val originalPriceAttributesUnit = TextAttributeVO(strikeColor, false, 10, true).also { it.setStrikethrough(true) }
                val priceAttributeList = currencyBehavior.formatPriceAttributes(
                    originalPriceText,
                    itemContext.getString(R.string.format_price_unit_won_suffix),
                    originalPriceAttributes,
                    originalPriceAttributesUnit
                )

                // A value of zero or below sends null instead of spans.
                WidgetUtil.setTextOrHide(
                    this.originalPriceText,
                    if (originalPriceText <= 0) {
                        null
                    } else {
                        SpannedUtil.buildSpannableList(itemContext, priceAttributeList)
                    }
                )
            }
        }

        private fun bindSmallPrice(entity: SellerCollectionEntity) {
            // The price block appears whenever a sale amount exists, even one of 0, and is set to
            // gone only when the sale wrapper or its amount is null.
            entity.price?.salePriceWrapper?.amount?.toDouble()?.let {
                WidgetUtil.setVisibleOrGone(priceLayout, true)

                // Discount rate, original price and sale price are bound in turn, and each one
                // sets its own view's visibility.
                entity.price?.run {
                    bindDiscountRate(this)
                    bindOriginalPrice(this)
                    bindSalePrice(this)
                }
            } ?: WidgetUtil.setVisibleOrGone(priceLayout, false)
        }

        private fun bindSalePrice(vo: PriceVO) {
            val currencyBehavior = EntryPointAccessors.fromApplication(itemContext, SellerEntryPoint::class.java).currencyBehaviorProvider.currencyBehavior as ECommerceCurrencyBehaviorImpl
            val originalPrice = vo.originalPriceWrapper?.amount?.toDouble() ?: 0.0
            val salePrice = vo.salePriceWrapper?.amount?.toDouble() ?: 0.0
            val discountPrice = vo.discountPriceWrapper?.amount?.toDouble() ?: 0.0

            // Both sale and discount set gives the discount price. A sale price without a discount
            // gives the sale price. Only the original set gives the original price. Original and
            // discount set without a sale gives the discount price. Anything else gives 0. For
            // example, 15000/12000/9000 shows 9000, and 15000/0/0 shows 15000.
            val priceText = when {
                (salePrice == 0.0 || discountPrice == 0.0) -> when {
                    (salePrice != 0.0) -> salePrice
                    (originalPrice != 0.0 && salePrice == 0.0 && discountPrice == 0.0) -> originalPrice
                    (originalPrice == 0.0 || discountPrice == 0.0) -> 0.0
                    else -> discountPrice
                }
                else -> discountPrice
            }


            val originalPriceAttributes = TextAttributeVO(priceColor, true, 14, true)
            val originalPriceAttributesUnit = TextAttributeVO(priceColor, false, 10, true)
            val priceAttributeList = currencyBehavior.formatPriceAttributes(
                priceText,
                itemContext.getString(R.string.format_price_unit_won_suffix),
                originalPriceAttributes,
                originalPriceAttributesUnit
            ).also {
                // Appends "~" to the first span, so formatPriceAttributes must return a non-empty
                // list or first() throws. The suffix is added even when the price later turns out
                // to be hidden.
                it.first().text = "${it.first().text}~"
            }

            // Nonpositive prices send null, so a card can show a struck original price with no
            // sale price beside it.
            WidgetUtil.setTextOrHide(
                this.salePriceText,
                if (priceText <= 0) {
                    null
                } else {
                    SpannedUtil.buildSpannableList(itemContext, priceAttributeList)
                }
            )
        }

        /**
         * Same rule as bindDiscountRate, only with the larger numeric sizes 40 and 20 passed for
         * the rate and the unit.
         */
        private fun bindLargeDiscountRate(vo: PriceVO) {
            val isDiscountRate = vo.discountRate > 0
            WidgetUtil.setVisibleOrGone(discountRateText, isDiscountRate)

            if (isDiscountRate) {
                val attributes = arrayListOf<TextAttributeVO>()

                val discountRate = TextAttributeVO(vo.discountRate.toString(), discountColor, true, 40, true)
                val discountRateUnit = TextAttributeVO("%", discountColor, true, 20, true)

                attributes.add(discountRate)
                attributes.add(discountRateUnit)

                WidgetUtil.setTextOrHide(discountRateText, SpannedUtil.buildSpannableList(itemContext, attributes))
            }
        }

        /**
         * Same visibility and value selection as bindOriginalPrice; only the size arguments 14 and
         * 12 differ.
         */
        private fun bindLargeOriginalPrice(vo: PriceVO) {
            val currencyBehavior = EntryPointAccessors.fromApplication(itemContext, SellerEntryPoint::class.java).currencyBehaviorProvider.currencyBehavior as ECommerceCurrencyBehaviorImpl
            val originalPrice = vo.originalPriceWrapper?.amount?.toDouble() ?: 0.0
            val salePrice = vo.salePriceWrapper?.amount?.toDouble() ?: 0.0
            val discountPrice = vo.discountPriceWrapper?.amount?.toDouble() ?: 0.0

            val isOriginalPriceVisible = !((originalPrice == 0.0 || salePrice == 0.0 || discountPrice == 0.0) && (salePrice == 0.0 || discountPrice == 0.0) && (originalPrice == 0.0 || salePrice == 0.0 || originalPrice == salePrice))
            WidgetUtil.setVisibleOrGone(originalPriceText, isOriginalPriceVisible)

            if (isOriginalPriceVisible) {
                val originalPriceText = when {
                    (originalPrice == 0.0 || salePrice == 0.0 || discountPrice == 0.0) -> when {
                        (salePrice == 0.0 || discountPrice == 0.0) -> when {
                            (originalPrice == 0.0 || salePrice == 0.0) -> 0.0
                            else -> originalPrice
                        }
                        else -> salePrice
                    }
                    else -> originalPrice
                }

                val originalPriceAttributes = TextAttributeVO(strikeColor, false, 14, true).also { it.setStrikethrough(true) }
                val originalPriceAttributesUnit = TextAttributeVO(strikeColor, false, 12, true).also { it.setStrikethrough(true) }
                val priceAttributeList = currencyBehavior.formatPriceAttributes(
                    originalPriceText,
                    itemContext.getString(R.string.format_price_unit_won_suffix),
                    originalPriceAttributes,
                    originalPriceAttributesUnit
                )

                WidgetUtil.setTextOrHide(
                    this.originalPriceText,
                    if (originalPriceText <= 0) {
                        null
                    } else {
                        SpannedUtil.buildSpannableList(itemContext, priceAttributeList)
                    }
                )
            }
        }

        /**
         * Same gating as bindSmallPrice, but it calls the large variants, which write into the
         * same three views.
         */
        private fun bindLargePrice(entity: SellerCollectionEntity) {
            entity.price?.salePriceWrapper?.amount?.toDouble()?.let {
                WidgetUtil.setVisibleOrGone(priceLayout, true)

                entity.price?.run {
                    bindLargeDiscountRate(this)
                    bindLargeOriginalPrice(this)
                    bindLargeSalePrice(this)
                }
            } ?: WidgetUtil.setVisibleOrGone(priceLayout, false)
        }

        /**
         * Same price selection and "~" suffix as bindSalePrice, with sizes 20 and 14.
         */
        private fun bindLargeSalePrice(vo: PriceVO) {
            val currencyBehavior = EntryPointAccessors.fromApplication(itemContext, SellerEntryPoint::class.java).currencyBehaviorProvider.currencyBehavior as ECommerceCurrencyBehaviorImpl
            val originalPrice = vo.originalPriceWrapper?.amount?.toDouble() ?: 0.0
            val salePrice = vo.salePriceWrapper?.amount?.toDouble() ?: 0.0
            val discountPrice = vo.discountPriceWrapper?.amount?.toDouble() ?: 0.0

            val priceText = when {
                (salePrice == 0.0 || discountPrice == 0.0) -> when {
                    (salePrice != 0.0) -> salePrice
                    (originalPrice != 0.0 && salePrice == 0.0 && discountPrice == 0.0) -> originalPrice
                    (originalPrice == 0.0 || discountPrice == 0.0) -> 0.0
                    else -> discountPrice
                }
                else -> discountPrice
            }


            val originalPriceAttributes = TextAttributeVO(priceColor, true, 20, true)
            val originalPriceAttributesUnit = TextAttributeVO(priceColor, false, 14, true)
            val priceAttributeList = currencyBehavior.formatPriceAttributes(
                priceText,
                itemContext.getString(R.string.format_price_unit_won_suffix),
                originalPriceAttributes,
                originalPriceAttributesUnit
            ).also {
                it.first().text = "${it.first().text}~"
            }

            WidgetUtil.setTextOrHide(
                this.salePriceText,
                if (priceText <= 0) {
                    null
                } else {
                    SpannedUtil.buildSpannableList(itemContext, priceAttributeList)
                }
            )
        }

        fun bind(entity: SellerCollectionEntity?, position: Int, listener: OnSellerAdapterEventListener?) {
            // A null entity collapses the whole card and skips every other step, so a recycled
            // holder keeps its previous content underneath the hidden container.
            entity ?: let {
                WidgetUtil.setVisibleOrGone(container, false)
                return
            }

            WidgetUtil.setVisibleOrGone(container, true)
            // The click lambda captures this entity and this position as they were when bind ran.
            ClickHookDispatcher.setOnClickListener(container) { view ->
                handleItemClick(entity, position, listener, view)
            }

            /**
             * Main Image
             * */
            val imageRequestProcessorProxy = proxyLazy?.value as InjectedImageLoadRequesterProxy?
            val imageRequester = imageRequestProcessorProxy?.imageLoadRequester ?: ImageLoader.newRequester()

            // A null image URL is passed as an empty string, and the same string keys the latency
            // listener, so the placeholder stays in place for it.
            imageRequester.load(entity.image?.url ?: "")
                .from("seller-item")
                .placeholder(com.telvilia.mobile.design.R.drawable.dc_display_placeholderimage_120)
                .fitCenter()
                .dontAnimate()
                .into(
                    this.mainImage,
                    LatencyManager.create().wrapListenerWithoutPage(
                        entity.image?.url ?: "",
                        this.mainImage
                    )
                )

            /**
             * Tag Image
             * */
            if (entity.tagImage?.url.isNullOrBlank()) {
                WidgetUtil.setVisibleOrGone(tagImage, false)
            } else {
                // When either declared dimension is 0, the tag loads without a size; otherwise the
                // dp width and height are converted to pixels with the container's context and
                // passed to size().
                if (entity.tagImage?.width == 0 || entity.tagImage?.height == 0) {
                    imageRequester.load(entity.tagImage?.url)
                        .from("seller-item")
                        .dontAnimate()
                        .into(tagImage)
                } else {
                    imageRequester.load(entity.tagImage?.url ?: "")
                        .from("seller-item")
                        .size(
                            entity.tagImage?.width?.let { Dp.toPixels(it, container.context) } ?: 0,
                            entity.tagImage?.height?.let { Dp.toPixels(it, container.context) } ?: 0
                        )
                        .allowOriginalSize(true)
                        .asBitmap()
                        .fitCenter()
                        .dontAnimate()
                        .into(tagImage)
                }
            }

            /**
             * Badge
             * */
            if (entity.badges.isEmpty()) {
                val textAttributeVO = TextAttributeVO()
                textAttributeVO.size = 14
                textAttributeVO.isDip = true
                textAttributeVO.text = " "

                // An empty badge list is replaced on the entity itself by one badge holding a
                // single space at size 14 dip, so a later bind of the same entity sees a non-empty
                // list.
                entity.badges = ListUtil.singletonListOrEmpty(BadgeVO(textAttributeVO))
            }
            // Badge taps go through the same click path but report the container, not the badge
            // view, to the listener.
            ClickHookDispatcher.setOnClickListener(this.badgeList) {
                handleItemClick(entity, position, listener, container)
            }
            this.badgeList.setData(entity.badges)

            /**
             * Title
             * */
            WidgetUtil.setTextOrHide(this.titleText, entity.title)

            /**
             * Keyword
             * */
            WidgetUtil.setTextOrHide(
                this.keywordText,
                if (entity.viewType == CommonViewType.SELLER_COLLECTION_CAROUSEL_ITEM.value()) {
                    ""
                } else {
                    // Search tags are shown only for the non-narrow view type; the narrow type
                    // gets an empty string instead.
                    SpannedUtil.buildSpannableList(itemContext, entity.searchTags)
                }
            )

            /**
             * Price
             * */
            if (SellerCarouselListItemType.valueOf(entity.sellerViewType) == SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_ITEM) {
                // The price style follows sellerViewType resolved through
                // SellerCarouselListItemType.valueOf, which is a different field from the viewType
                // used for keywords.
                bindSmallPrice(entity)
            } else {
                bindLargePrice(entity)
            }
        }


    }
}
