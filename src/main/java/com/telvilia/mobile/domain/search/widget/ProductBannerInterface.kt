/*
 * Binds the fields of one DisplayItemData product banner onto Android views through extension
 * methods that an implementing widget calls for each item. Most binders first ask isDisplayable
 * with a key and a false default, then set text or images and switch visibility, so each call
 * decides whether its own views appear. Images load through ImageLoader, and some variants attach
 * a LatencyManager listener to exactly one image. Two binders return whether anything ended up
 * visible. The interface holds no state between calls.
 */
package com.telvilia.mobile.domain.search.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag

interface ProductBannerInterface {

    /**
     * Sets the badge text every time, then returns early when adBadgeDescription is null or empty.
     * In that case the click listener, the ad mark and all visibilities keep whatever state they
     * had before.
     */
    fun DisplayItemData.bindAdBadge(adBadge: TextView, adBadgeIcon: View, adBadgeLayout: View, adMarkView: AdMarkView, sender: ViewEventSender?, productBase: ProductBannerEntity?) {
        adBadge.text = adBadgeText
        val badgeText = adBadgeDescription
        if (badgeText.isNullOrEmpty()) {
            return
        }
        adBadgeLayout.setOnClickListener {
            // A click first sends a view event. Only when productBase is a ProductBaseEntity is it
            // wrapped in a new DisplayItemData so that its sponsored logging can be sent as well.
            sender?.send(ViewEvent(it.context.getString(R.string.sponsored_badge_layout), it, productBase, -1))
            if (productBase is ProductBaseEntity) {
                val ads = DisplayItemData(productBase).sponsoredProperties
                if (ads != null) {
                    ViewEventLogHelper.sendLog(sender, it, ads.logging)
                }
            }
        }

        // Sponsored properties decide the form of the badge. Without them, the plain badge text
        // and icon show and the ad mark is gone. With them, the ad mark shows with its title and
        // icon, and the plain badge is hidden.
        val ads = sponsoredProperties
        if (ads != null) {
            adMarkView.setAdTitle(ads.titleText)
            adMarkView.setAdIcon(ads.icon)
        }

        if (sponsoredProperties == null) {
            adBadge.visibility = View.VISIBLE
            adBadgeIcon.visibility = View.VISIBLE
            adMarkView.visibility = View.GONE
        } else {
            adBadge.visibility = View.GONE
            adBadgeIcon.visibility = View.GONE
            adMarkView.visibility = View.VISIBLE
        }
    }

    /**
     *
     * @return show adShipping
     */
    fun DisplayItemData.bindAdShipping(adShippingTv: TextView, adShippingImg: ImageView): Boolean {
        // Both flags default to false when their key is missing.
        val isShowDeliveryBadgeImage = isDisplayable("deliveryBadgeIconUrl", false)
        val isShowShippingBadge = isDisplayable("shippingBadge", false)

        // Hiding both views first means at most one ends up visible, and the delivery icon wins
        // over the shipping text. For example, with a displayable icon URL and shipping text both
        // present, only the image shows.
        adShippingImg.visibility = View.GONE
        adShippingTv.visibility = View.GONE
        if (isShowDeliveryBadgeImage && !deliveryBadgeIconUrl.isNullOrEmpty()) {
            // Clearing the image first removes the previous item's picture while the new one
            // loads.
            adShippingImg.setImageResource(0)
            adShippingImg.visibility = View.VISIBLE
            ImageLoader.getInstance().load(deliveryBadgeIconUrl).into(adShippingImg)
        } else {
            if (isShowShippingBadge && !shippingBadgeText.isNullOrEmpty()) {
                adShippingTv.text = shippingBadgeText
                adShippingTv.visibility = View.VISIBLE
            }
        }
        // True only when this call made the image or the text visible.
        return adShippingImg.visibility == View.VISIBLE || adShippingTv.visibility == View.VISIBLE
    }

    fun DisplayItemData.bindDiscountRate(discountRateView: TextView) {
        // Blank text counts as hidden even when the key is displayable. Text is assigned only when
        // the view is shown.
        val isShowDiscountRate = isDisplayable("discountRate", false) && discountRate.isNotBlank()
        if (isShowDiscountRate) {
            discountRateView.text = discountRate
        }
        discountRateView.visibility = if (isShowDiscountRate) View.VISIBLE else View.GONE
    }

    fun DisplayItemData.bindDiscountBottomBadge(discountRateView: Tag) {
        // This branch sets no visibility itself and leaves the shown state to TagUtil.bindTag.
        if (isDisplayable("discountBottomBadge", false)) {
            TagUtil.bindTag(discountRateView, discountBottomBadge)
        } else {
            discountRateView.visibility = View.GONE
        }
    }

    fun DisplayItemData.bindAdMoreLink(adMoreLink: ImageView) {
        // The view is left untouched when there is no badge, or when the badge has no image.
        // Otherwise the image's width and height are converted from dp to pixels for this view's
        // context.
        val vo = adMoreLinkBadge ?: return
        val imageVO = vo.image
        if (imageVO != null) {
            ImageLoader.getInstance().load(imageVO.url).into(adMoreLink)
            WidgetUtil.setViewSize(adMoreLink, Dp.toPx(imageVO.width, adMoreLink.context), Dp.toPx(imageVO.height, adMoreLink.context))
        }
    }

    /**
     *
     * @return show pdd badge
     */
    fun DisplayItemData.bindPromiseDeliveryDate(adPddBadge: TextView): Boolean {
        // A non-displayable key and an empty date both hide the badge, and the return value
        // reflects the visibility this call set.
        if (isDisplayable("promiseDeliveryDate", false)) {
            if (!promiseDeliveryDate.isEmpty()) {
                adPddBadge.visibility = View.VISIBLE
                adPddBadge.text = SpannedUtil.toSpanned(promiseDeliveryDate)
            } else {
                adPddBadge.visibility = View.GONE
            }
        } else {
            adPddBadge.visibility = View.GONE
        }
        return adPddBadge.visibility == View.VISIBLE
    }

    fun DisplayItemData.bindProductImage(productImg: ImageView) {
        // The latency listener is keyed by the product image URL and attached to the product
        // image.
        ImageLoader.getInstance().load(productImageUrl).placeholder(R.drawable.list_loadingimage_hc).intoWithListener(productImg, LatencyManager.getInstance().createImageListener(productImageUrl, productImg))
    }

    /**
     * This and the next method load the same logo and product image and differ only in which image
     * reports latency: here the logo. The logo URL comes from attributes with an empty default.
     */
    fun DisplayItemData.bindLogoAndProductImagesWithLogoLatency(logoImg: ImageView, productImg: ImageView) {
        val brandLogo = DisplayItemExtractUtil.getString(attributes, "brandLogoUrl", "")
        ImageLoader.with(logoImg.context).load(brandLogo).placeholder(R.drawable.list_loadingimage_hc).intoWithListener(logoImg, LatencyManager.getInstance().createImageListener(brandLogo, logoImg))
        ImageLoader.with(productImg.context).load(productImageUrl).placeholder(R.drawable.list_loadingimage_hc).into(productImg)
    }

    fun DisplayItemData.bindLogoAndProductImagesWithProductLatency(logoImg: ImageView, productImg: ImageView) {
        val brandLogo = DisplayItemExtractUtil.getString(attributes, "brandLogoUrl", "")
        ImageLoader.with(logoImg.context).load(brandLogo).placeholder(R.drawable.list_loadingimage_hc).into(logoImg)
        ImageLoader.with(productImg.context).load(productImageUrl).placeholder(R.drawable.list_loadingimage_hc).intoWithListener(productImg, LatencyManager.getInstance().createImageListener(productImageUrl, productImg))
    }

    fun DisplayItemData.bindProductTitle(productTitle: TextView) {
        productTitle.text = SpannedUtil.toSpanned(titleAttributes)
    }

    /**
     * The rating count is considered only when the average is displayable. When the average is
     * hidden, only the layout is hidden, so the star and count views keep their earlier
     * visibility.
     */
    fun DisplayItemData.bindRating(ratingLayout: View, ratingStarView: StarRating, ratingCountView: TextView) {
        if (isDisplayable("ratingAverage", false)) {
            ratingLayout.visibility = View.VISIBLE
            ratingStarView.visibility = View.VISIBLE
            ratingStarView.setStyle(StarRating.Style.STAR_RATING_MEDIUM)
            ratingStarView.setRating(ratingAverage)

            val isShowRatingCnt = isDisplayable("ratingCount", false) && ratingCount.isNotBlank()
            if (isShowRatingCnt) {
                ratingCountView.text = ratingCount
            }
            ratingCountView.visibility = if (isShowRatingCnt) View.VISIBLE else View.GONE
        } else {
            ratingLayout.visibility = View.GONE
        }
    }
}
