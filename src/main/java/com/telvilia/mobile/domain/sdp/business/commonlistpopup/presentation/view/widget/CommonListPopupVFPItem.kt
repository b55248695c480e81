/*
 * Builds a product row for the popup list from a generated view binding that is attached to this
 * layout. bindProduct fills the image, title, price, rating and delivery badge from
 * DisplayItemData. isListedOrDefault flags decide whether each text field is visible. bindButton
 * chooses a link from the sales status, styles the bottom button, sets its text and wires a
 * throttled click. If the link has an image, loadImageSpan loads it asynchronously and later
 * replaces the button text with a version that embeds the image.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.NestedTextVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.sdp.interfaces.R
import com.telvilia.mobile.domain.sdp.interfaces.databinding.CommonListItemVfpBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class CommonListPopupVFPItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: CommonListItemVfpBinding

    init {
        binding = CommonListItemVfpBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setProductImage(productVO: DisplayItemData) {
        // The placeholder shows until the icon image finishes loading.
        ImageLoader.newRequester().load(productVO.iconLabel)
            .placeholder(R.drawable.list_loadingimage_hc).into(binding.productImg)
    }

    private fun setTitleText(productVO: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
            binding.titleText, productVO.seasonText, productVO.isListedOrDefault("title", true)
        )
    }

    /**
     * Both price views use the same "salesPrice" flag, so the amount and its unit show or hide
     * together.
     */
    private fun setPriceInfoText(productVO: DisplayItemData) {
        // price
        WidgetUtil.setTextWithVisibility(
            binding.priceText, productVO.displayName, productVO.isListedOrDefault("salesPrice", true)
        )

        // price 단위
        WidgetUtil.setTextWithVisibility(
            binding.priceTextPostfix, productVO.urlValue, productVO.isListedOrDefault("salesPrice", true)
        )
    }

    private fun setRateView(data: DisplayItemData) {
        // Visibility is reset first because a reused view may have been hidden by an earlier bind;
        // for example, a rating of 0.0 hides the stars and the count whatever the flags say.
        binding.reviewRatingView.visibility = VISIBLE
        if (data.rating > 0.0 && data.isListedOrDefault("ratingAverage", false)) {
            binding.reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP)
                .setRating(data.rating).refresh()
            // The count has its own flag, so stars can appear without a count.
            WidgetUtil.setTextWithVisibility(
                binding.reviewCountText, data.message, data.isListedOrDefault("ratingCount", false)
            )
        } else {
            binding.reviewRatingView.visibility = GONE
            binding.reviewCountText.visibility = GONE
        }
    }

    private fun setStyle(data: DisplayItemData) {
        TextAppearanceStyle.setTextAppearance(
            binding.priceText, TextAppearanceStyle.SALE_PRICE.resId
        )
        TextAppearanceStyle.setTextAppearance(
            binding.priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId
        )
        if (data.deliveryBadgeIconUrl.isNotEmpty()) {
            with(binding.defaultWowBadge) {
                // Clearing the image before the async load keeps a reused view from showing an
                // earlier badge.
                setImageResource(0)
                visibility = VISIBLE
                ImageLoader.newRequester().load(data.deliveryBadgeIconUrl).into(this)
            }
        } else {
            binding.defaultWowBadge.visibility = GONE
        }
    }

    /**
     * setStyle runs after the price texts are set and applies the sale text appearances to them.
     */
    fun bindProduct(displayItemData: DisplayItemData) {
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
    }

    private fun setButtonInfo(linkUrlVO: LinkUrlVO?) {
        // A null link leaves the button unchanged. Width and height override the layout only when
        // they are positive, while all four margins are always overwritten with dp values
        // converted to pixels.
        linkUrlVO?.let { vo ->
            vo.style?.let { style ->
                (binding.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    if (style.width > 0) {
                        width = Dp.viewToPixels(this@CommonListPopupVFPItem, style.width)
                    }
                    if (style.height > 0) {
                        height = Dp.viewToPixels(this@CommonListPopupVFPItem, style.height)
                    }
                    leftMargin = Dp.viewToPixels(this@CommonListPopupVFPItem, style.leftSpace)
                    rightMargin = Dp.viewToPixels(this@CommonListPopupVFPItem, style.rightSpace)
                    topMargin = Dp.viewToPixels(this@CommonListPopupVFPItem, style.topSpace)
                    bottomMargin = Dp.viewToPixels(this@CommonListPopupVFPItem, style.bottomSpace)
                }

                binding.bottomButton.apply {
                    val drawable = WidgetUtil.createStyledDrawable(style, context, true)
                    WidgetUtil.applyBackground(this, drawable)
                }
            }
            // Set at once; if the link carries an image, loadImageSpan later replaces this text.
            binding.bottomButton.text = SpannedUtil.buildSpannableList(context, vo.attributedTitle)
            loadImageSpan(vo.attributedTitle, vo.image)
        }
    }

    fun bindButton(
        salesStatusInfo: ProductVitaminVO?, displayItemData: DisplayItemData, listener: View.OnClickListener?
    ) {
        // apply returns its non-null receiver, so the run branch fires only for a null status. A
        // selected button uses infoLink; otherwise a sold-out item uses linkUrl and any other item
        // uses secondaryLink; a null status also uses secondaryLink.
        salesStatusInfo?.apply {
            if (salesStatusInfo.isBottomButtonSelected) {
                setButtonInfo(displayItemData.infoLink)
            } else {
                if (salesStatusInfo.isSoldOut) {
                    setButtonInfo(displayItemData.linkUrl)
                } else {
                    setButtonInfo(displayItemData.secondaryLink)
                }
            }
        } ?: kotlin.run { setButtonInfo(displayItemData.secondaryLink) }
        // The listener is given the button view; with a null listener a tap does nothing.
        WidgetUtil.setThrottledClickListener(binding.bottomButton) {
            listener?.onClick(binding.bottomButton)
        }
    }

    private fun loadImageSpan(list: List<NestedTextVO<*>?>?, imageVO: ImageVO?) {
        // Without an image the text from setButtonInfo stays; the requested size is applied only
        // when both dimensions are positive.
        if (imageVO == null) return
        ImageLoader.requesterFromContext(context).load(imageVO.url).apply {
            if (imageVO.width > 0 && imageVO.height > 0) {
                size(
                    Dp.viewToPixels(this@CommonListPopupVFPItem, imageVO.width),
                    Dp.viewToPixels(this@CommonListPopupVFPItem, imageVO.height)
                )
            }
        }.asBitmap().into { bitmap ->
            bitmap ?: return@into

            val drawable = BitmapDrawable(context.resources, bitmap).apply {
                // Bounds match the bitmap's pixel size, so the span draws it unscaled.
                setBounds(0, 0, bitmap.width, bitmap.height)

                // Values above 1 and values of 0 or less give full opacity; a fractional value
                // such as 0.5 gives 127.5, which toInt truncates to 127.
                val alpha = when {
                    imageVO.alpha > 1 -> 255// (Opaque) OR apha == 0 -> 255
                    imageVO.alpha > 0 -> (imageVO.alpha * 255).toInt()
                    else -> 255
                }
                setAlpha(alpha)
            }
            // Rebuilds the button text from the same attributed list, this time with the drawable
            // embedded.
            binding.bottomButton.text =
                SpannedUtil.buildWithDrawables(binding.bottomButton.context, list, drawable, null)
        }
    }
}
