/*
 * Binds DisplayItemData fields into carousel grid cell views through extension functions with
 * default bodies, so an implementing class gets them without overriding. Most helpers gate a view
 * on isListedOrDefault with a key and a default, and otherwise set it to GONE, so each call sets
 * visibility both ways. Images load through ImageLoader. Only the main image wraps its listener
 * with LatencyManager.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

interface CarouselGridLayoutInterface {
    /**
     * iconLabel is the URL loaded, with list_loadingimage_hc as the placeholder. The latency
     * listener is created without a page.
     */
    fun DisplayItemData.displayImage(
        imageView: ImageView
    ) {
        val requester = ImageLoader.newRequester().load(iconLabel)
            .placeholder(R.drawable.list_loadingimage_hc)
        requester.into(
            imageView,
            LatencyManager.create().wrapListenerWithoutPage(iconLabel, imageView)
        )
    }

    /**
     * The title is gated by the "title" key, which defaults to true. That makes it the one field
     * shown unless it is explicitly excluded.
     */
    fun DisplayItemData.displayTitle(textView: TextView) {
        WidgetUtil.setTextWithVisibility(
            textView,
            seasonText,
            isListedOrDefault("title", true)
        )
    }

    /**
     * An icon badge wins over a text badge. It needs a non-empty tagType2 and
     * "deliveryBadgeIconUrl", and hides deliveryType. setImageResource(0) clears any earlier image
     * before the new one loads. deliveryType may be null, in which case only badgeView changes.
     */
    fun DisplayItemData.displayBadge(badgeView: ImageView, deliveryType: TextView?) {
        // 뱃지 아이콘 이미지로 보여야 하는 경우
        if (!tagType2.isNullOrEmpty() && isListedOrDefault("deliveryBadgeIconUrl", false)
        ) {
            badgeView.setImageResource(0)
            badgeView.visibility = View.VISIBLE
            ImageLoader.newRequester().load(tagType2).into(badgeView)
            if (deliveryType != null) {
                deliveryType.visibility = View.GONE
            }
        } else {
            badgeView.visibility = View.GONE

            // 텍스트로 보여줘야 하는 경우
            if (deliveryType != null) {
                val text = caption
                if (!text.isNullOrEmpty() && isListedOrDefault("shippingBadge", false)
                ) {
                    deliveryType.text = caption
                    deliveryType.visibility = View.VISIBLE
                } else {
                    deliveryType.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A rating of 0.0 or below hides the stars even when "ratingAverage" is listed.
     */
    fun DisplayItemData.displayReviewInfo(ratingStarView: RatingStarView) {
        if (rating > 0.0 && isListedOrDefault("ratingAverage", false)) {
            ratingStarView.visibility = View.VISIBLE
            ratingStarView.setRatingType(RatingStarView.RatingType.RATING_12DP)
                .setRating(rating)
                .refresh()
        } else {
            ratingStarView.visibility = View.GONE
        }
    }

    /**
     * The order of choice is: non-empty backgroundText.text as rich text, then currency as plain
     * text, then hidden. If backgroundText is null while "discountRate" is listed, the badge's
     * visibility is left as it was.
     */
    fun DisplayItemData.displayBtmBadge(btmBadge: TextView) {
        // 할인율 뱃지를 보여야 하는 경우
        if (isListedOrDefault("discountRate", false)) {
            val text: ImgBackgroundTextVO? = backgroundText
            if (text != null) {
                if (!text.text.isNullOrEmpty()) {
                    btmBadge.visibility = View.VISIBLE
                    btmBadge.text = SpannedUtil.buildSpannableList(
                        btmBadge.context,
                        text.text
                    )

                    val badgeBackgroundImage = text.image
                    if (badgeBackgroundImage != null) {
                        // The background is set only when the bitmap download completes, so the
                        // text can appear first.
                        ImageLoader.newRequester()
                            .load(badgeBackgroundImage.url)
                            .into(object : ImageDownLoadBitmapListener {
                                override fun onDownloadCompleted(bitmap: Bitmap) {
                                    btmBadge.setBackgroundDrawable(BitmapDrawable(bitmap))
                                }
                            })

                        // 이미지 사이즈가 있으면 뱃지 사이즈를 이미지 사이즈로 맞춤
                        if (badgeBackgroundImage.width > 0 && badgeBackgroundImage.height > 0) {
                            // Image width and height are treated as dp and converted with
                            // Dp.viewToPixels. If layoutParams is null, no size is set. Margins
                            // are zeroed so the badge matches the image bounds.
                            val layoutParams = btmBadge.layoutParams
                            layoutParams?.width =
                                Dp.viewToPixels(btmBadge, badgeBackgroundImage.width)
                            layoutParams?.height =
                                Dp.viewToPixels(btmBadge, badgeBackgroundImage.height)
                            btmBadge.layoutParams = layoutParams

                            WidgetUtil.setMargins(btmBadge, 0, 0, 0, 0)
                        }
                    }
                    // 뱃지 텍스트가 없는 경우
                } else if (!currency.isNullOrEmpty()) {
                    btmBadge.text = currency
                    btmBadge.visibility = View.VISIBLE
                } else {
                    btmBadge.visibility = View.GONE
                }
            }
        } else {
            btmBadge.visibility = View.GONE
        }
    }
}
