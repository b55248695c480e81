/*
 * Binds a DisplayItemData product to banner widgets through default extension methods that an
 * implementing view calls with its own views. Most methods check a field with isListedOrDefault,
 * which defaults to false here, and hide the view otherwise, so a field shows only when it is
 * listed and has content. Images load through ImageLoader with a shared loading placeholder, and
 * the product or logo load is tracked with a LatencyManager listener. setDeliveryBadge and setPDD
 * return whether they left anything visible, and the ad badge opens a popup built by the private
 * showDescriptionDialog.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag

interface ProductBannerInterface {

    fun DisplayItemData.setProductTitle(
        productTitle: TextView
    ) {
        // The title is built as spannable text from highlightList rather than set from a plain
        // string.
        productTitle.text = SpannedUtil.buildSpannableList(productTitle.context, highlightList)
    }

    fun DisplayItemData.setProductImage(
        productImg: ImageView
    ) {
        val url = iconLabel
        // This uses a new requester that is not tied to the view's context, and the latency
        // listener is keyed by the same url that is loaded.
        ImageLoader.newRequester().load(url).placeholder(R.drawable.list_loadingimage_hc).into(productImg, LatencyManager.create().wrapListenerWithoutPage(url, productImg))
    }

    fun DisplayItemData.setProductImageWithProductFirst(
        logoImg: ImageView,
        productImg: ImageView
    ) {
        // If auxMap has no brandLogoUrl entry, this yields an empty string, which is still passed
        // to the loader.
        val brandLogoUrl = DisplayItemExtractUtil.getStringValue(auxMap, "brandLogoUrl", "")
        // In this variant only the product image below carries the latency listener, and the logo
        // load is not tracked.
        ImageLoader.requesterFromContext(logoImg.context).load(brandLogoUrl).placeholder(R.drawable.list_loadingimage_hc).into(logoImg)
        val url = iconLabel
        ImageLoader.requesterFromContext(productImg.context).load(url).placeholder(R.drawable.list_loadingimage_hc).into(productImg, LatencyManager.create().wrapListenerWithoutPage(url, productImg))
    }

    fun DisplayItemData.setProductImageWithLogoFirst(
        logoImg: ImageView,
        productImg: ImageView
    ) {
        val brandLogoUrl = DisplayItemExtractUtil.getStringValue(auxMap, "brandLogoUrl", "")
        // This mirrors the method above: here the logo load carries the latency listener and the
        // product image load is not tracked.
        ImageLoader.requesterFromContext(logoImg.context).load(brandLogoUrl).placeholder(R.drawable.list_loadingimage_hc).into(logoImg, LatencyManager.create().wrapListenerWithoutPage(brandLogoUrl, logoImg))
        val url = iconLabel
        ImageLoader.requesterFromContext(productImg.context).load(url).placeholder(R.drawable.list_loadingimage_hc).into(productImg)
    }

    fun DisplayItemData.setDiscountRate(
        discountRateView: TextView
    ) {
        // Text is assigned only on the visible branch, so a hidden view keeps whatever text it had
        // before.
        val visibility = if (isListedOrDefault("discountRate", false) && discountRate.isNotBlank()) {
            discountRateView.text = discountRate
            View.VISIBLE
        } else View.GONE
        discountRateView.visibility = visibility
    }

    fun DisplayItemData.setDiscountRate(
        discountRateView: Tag
    ) {
        // Unlike the TextView overload, this one does not check the discountRate text; when the
        // flag is set, the tag and badge go to TagUtil.bindBadge and visibility is not touched
        // here.
        if (!isListedOrDefault("discountBottomBadge", false)) {
            discountRateView.visibility = View.GONE
            return
        }
        TagUtil.bindBadge(discountRateView, badge)
    }

    fun DisplayItemData.setMoreLinkImg(
        adMoreLink: ImageView
    ) {
        // If backgroundTextTop or its image is null, nothing happens and the view keeps its
        // previous image and size.
        backgroundTextTop?.image?.let {
            ImageLoader.newRequester().load(it.url).into(adMoreLink)
            // The image's width and height are dp values and are converted to pixels before the
            // view is resized.
            WidgetUtil.setLayoutSize(adMoreLink, Dp.toPixels(it.width, adMoreLink.context), Dp.toPixels(it.height, adMoreLink.context))
        }
    }

    fun DisplayItemData.setAdBadgePopup(
        adBadge: TextView,
        adBadgeLayout: View
    ) {
        // The separator text is set before the early return, so it appears even when no popup is
        // wired.
        adBadge.text = separator
        if (sponsoredDescription.isNullOrEmpty()) return
        // The click target is the whole badge layout, not only the text.
        ClickHookDispatcher.setOnClickListener(adBadgeLayout) {
            showDescriptionDialog(adBadgeLayout.context, sponsoredDescription)
        }
    }

    fun DisplayItemData.setDeliveryBadge(
        adShippingTv: TextView,
        adShippingImg: ImageView
    ): Boolean {

        // Either icon flag selects the image path, while shippingBadge separately enables the text
        // fallback.
        val isImageBadge =
            isListedOrDefault("deliveryBadgeIconUrl", false)
                || isListedOrDefault("deliveryBadgeIcon", false)
        val hasTextBadge = isListedOrDefault("shippingBadge", false)

        // Both views start hidden so that the returned value reflects only what this call shows.
        adShippingImg.visibility = View.GONE
        adShippingTv.visibility = View.GONE

        if (isImageBadge) {
            // symbol2 carries both the url and the dp size; without a url this branch is skipped
            // and the fallbacks below apply.
            val imageUrl = symbol2?.url
            if (!imageUrl.isNullOrEmpty()) {
                symbol2?.let { imageVo ->
                    val lp = adShippingImg.layoutParams
                    lp.width = imageVo.width.dpToPixels(adShippingImg.context)
                    lp.height = imageVo.height.dpToPixels(adShippingImg.context)

                    adShippingImg.visibility = View.VISIBLE
                    ImageLoader.newRequester().load(imageVo.url).into(adShippingImg)
                }
                // Returning here skips the icon-url and text fallbacks.
                return adShippingImg.visibility == View.VISIBLE || adShippingTv.visibility == View.VISIBLE
            }
        }

        // Without a sized image badge, fall back to the plain icon URL, then to the text badge
        if (isImageBadge && !deliveryBadgeIconUrl.isNullOrEmpty()) {
            // This clears any previous drawable so an old badge does not show while the new url
            // loads.
            adShippingImg.setImageResource(0)
            adShippingImg.visibility = View.VISIBLE
            ImageLoader.newRequester().load(deliveryBadgeIconUrl).into(adShippingImg)
        } else if (hasTextBadge) {
            // Example: with deliveryBadgeIcon listed, no symbol2 url, an empty
            // deliveryBadgeIconUrl, and shippingBadge listed with a caption, the image path falls
            // through, the text view is shown, and the method returns true.
            if (caption.isNullOrEmpty().not()) {
                adShippingTv.text = caption
                adShippingTv.visibility = View.VISIBLE
            }
        }

        // This returns false when neither view was shown, for example when no badge flag is
        // listed.
        return adShippingImg.visibility == View.VISIBLE || adShippingTv.visibility == View.VISIBLE
    }

    fun DisplayItemData.setPDD(
        adPddBadge: TextView
    ): Boolean {
        // The badge is shown only when the flag is listed and promiseDeliveryDate is non-empty; in
        // every other case it is hidden.
        if (!isListedOrDefault("promiseDeliveryDate", false)) {
            adPddBadge.visibility = View.GONE
        } else {
            if (promiseDeliveryDate.isNotEmpty()) {
                adPddBadge.visibility = View.VISIBLE
                adPddBadge.text = SpannedUtil.buildSpannableList(adPddBadge.context, promiseDeliveryDate)
            } else {
                adPddBadge.visibility = View.GONE
            }
        }

        return adPddBadge.visibility == View.VISIBLE
    }

    /**
     * 평점(별, 리뷰 개수) 관련 설정
     */
    fun DisplayItemData.setRatingView(ratingLayout: View, ratingStarView: StarRating, ratingCountView: TextView) {
        // When ratingAverage is unlisted, only the outer layout is hidden, and the star and count
        // views keep their earlier visibility inside it.
        if (isListedOrDefault("ratingAverage", false)) {
            ratingLayout.visibility = View.VISIBLE
            ratingStarView.visibility = View.VISIBLE
            ratingStarView.setStyle(StarRating.Style.STAR_RATING_MEDIUM)
            ratingStarView.setRating(rating)
            // The count needs its own flag and non-blank text, so the stars can appear without a
            // count.
            ratingCountView.visibility = if (isListedOrDefault("ratingCount", false) && ratingCount.isNotBlank()) {
                ratingCountView.text = ratingCount
                View.VISIBLE
            } else View.GONE
        } else {
            ratingLayout.visibility = View.GONE
        }
    }

    /**
     * This shows the description in a popup with one right-side button, labelled from
     * str_identify, that only dismisses the dialog.
     */
    private fun showDescriptionDialog(context: Context, description: String) {
        val properties = Popup.builder(context)
                .setMessage(description)
                .setRightButton(DialogButtonInfo.createButton(context.resources.getString(R.string.str_identify),
                        DialogButtonStyle.TEXT_PRIMARY) { dialog, _ -> dialog.dismiss() })
                .create()

        // The dialog is shown through TouchHookDispatcher instead of directly.
        TouchHookDispatcher.showDialog(properties)
    }
}
