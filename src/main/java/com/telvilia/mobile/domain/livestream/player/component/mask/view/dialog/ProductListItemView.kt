/*
 * A product row for the live player's product list, built on a ConstraintLayout whose child views
 * come from a lazily inflated binding. Construction only sets ripple foregrounds and the first
 * subscribe-button visibility. bind(product, position) then either collapses the row or fills
 * every field, with helper methods for the cash badge, clip button, purchase buttons and rating.
 * bind sets the visibility of the cart, purchase, tag, clip and subscribe views again, so
 * hideActions, hideRating and hideAlarmButton only hold if they are called after bind. windowWidth
 * should be set before bind, because bindCashBadge reads it.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPlayerListItemProductBinding
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindFlexBox
import com.telvilia.mobile.domain.livestream.util.bindFlexBoxLayout
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.domain.livestream.util.bindRating as bindStarRating
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.loadImage
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.show
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.floor

/**
 * 전시 상품 리스트가 보여지는 영역
 */
class ProductListItemView(
    context: Context,
    val repo: DataRepository?,
    val extra: Map<String, String>? = null,
    private val alarmEnabled: Boolean = false
) : ConstraintLayout(context) {

    companion object {
        private val defaultColor = WidgetUtil.parseColor("#aab5c0")
        /**
         * Width in dp taken off the row width to get the space left for the cash badge.
         */
        const val PRODUCT_RIGHT_CONTENT_EXCLUDE_SPACE = 128
        const val PRODUCT_CASH_BADGE_BOTTOM_MARGIN = 8

        fun getDefaultColor() = defaultColor

        /**
         * With applied true the text is always greyed; with applied false a view that is not
         * VISIBLE is left untouched. The span covers the whole current text.
         */
        fun applyForegroundColor(textView: TextView, applied: Boolean = true) {
            if (!applied && textView.visibility != View.VISIBLE) {
                return
            }

            val spannable = SpannableString.valueOf(textView.text)
            spannable.setSpan(ForegroundColorSpan(getDefaultColor()), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        }
    }

    /**
     * The binding inflates into this view as its parent, and the first access in init triggers
     * that inflation.
     */
    val binding: ViewPlayerListItemProductBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewPlayerListItemProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * The product from the last bind call, or null before the first one.
     */
    var data: Product? = null
    /**
     * When this is zero or negative, bindCashBadge uses the screen width instead.
     */
    var windowWidth: Int = 0

    init {
        binding.playerProductListItemBtnAddCart.applyRippleForeground()
        binding.playerProductListItemBtnDirectPurchase.applyRippleForeground()
        // This is only the starting state: bind later sets the visibility from
        // vodProductSubscribedState, whatever alarmEnabled was.
        binding.subscribeButton.visibility = if (alarmEnabled) {
            binding.subscribeButton.applyRippleForeground()
            View.VISIBLE
        } else {
            View.GONE
        }
        applyRippleForeground()
    }

    fun bind(product: Product, position: Int) {
        this.data = product

        // This is false whenever the repository, loader or current value is null.
        val isTypeTwoDetail = (repo?.detailLoader?.dataLiveData?.value?.let { it.feedType.isTypeTwo() } == true)
        // For example, in a type-two feed an explaining product at position 2 is collapsed, while
        // one at position 0 is shown with the explaining background.
        val isTypeTwoSecondExplainingProduct = isTypeTwoDetail && product.isExplaining && position != 0
        // The row height is updated before the early return, so a reused row that was collapsed
        // gets WRAP_CONTENT back when it shows a normal product.
        updateViewHeight(this, !isTypeTwoSecondExplainingProduct)
        if (isTypeTwoSecondExplainingProduct) {
            return
        }

        binding.playerProductListItemImg.loadImage(product.imageUrl)
        binding.playerProductListItemName.bindText(product.title)
        // applyStrikethrough changes the product's own attribute objects in place.
        binding.playerProductListItemInfo.bindText(applyStrikethrough(product.originalPrice))
        binding.playerProductListItemTag.setVisible(product.isExplaining)
        // A sequence of zero or less hides the number.
        if (product.sequence > 0) {
            binding.productSequence.text = product.sequence.toString()
            binding.productSequence.setVisible(true)
        } else {
            binding.productSequence.setVisible(false)
        }

        // A null state hides the button. true marks it completed, and false shows it as not
        // completed.
        binding.subscribeButton.visibility = if (product.vodProductSubscribedState == null) View.GONE else View.VISIBLE
        binding.subscribeButton.isCompleted = (product.vodProductSubscribedState == true)
        binding.subscribeButton.text = if (binding.subscribeButton.isCompleted) {
            getLocalizedString(R.string.receiving_notification_for_this_product)
        } else {
            getLocalizedString(R.string.product_get_live_alert)
        }
        binding.subscribeButton.startIcon =
            if (binding.subscribeButton.isCompleted) context.getDrawableSafely(R.drawable.rds_ic_alarmon_fill) else context.getDrawableSafely(R.drawable.rds_ic_alarm_outline)
        binding.subscribeButton.setStartIconTintColor(ColorStateList.valueOf(WidgetUtil.parseColor("#346aff")))

        // 할인율
        binding.tvDiscountRate.setTextOrHide(product.discountRate.joinTexts())
        // 쿠폰 배지
        binding.couponBadge.bindFlexBox(product.pricingDiscountBadgeInfo)
        // 즉시할인 혜택
        binding.playerInstantBenefit.setTextOrHide(product.instantBenefitStr)
        // 캐시 관련 혜택
        bindCashBadge(product.cashBackBadgeInfo)
        // play button
        bindClipButton(product)
        // 구매 버튼들
        bindPurchaseButtons(product)
        // 별점
        bindRating(product.ratingInfo)

        // The explaining background is used only on the first row of a type-two feed.
        val backgroundResId = if (isTypeTwoDetail && position == 0 && product.isExplaining) {
            R.color.live_product_list_item_explaining
        } else {
            R.color.live_product_list_item
        }
        setBackgroundColor(context.resources.getColor(backgroundResId))

        // 럭키뽑기
        binding.luckyRewardInfo.bindText(product.eventRewardDesc)

        // Only the text is set here; bindPurchaseButtons decides whether the mask is visible.
        if (product.isSoldOut && !product.soldOutDescription.isNullOrEmpty()) {
            binding.soldOutMaskView.bindText(product.soldOutDescription)
        }

        binding.tvSalePrice.bindText(product.salePrice)
        binding.tvUnitPrice.bindText(product.unitPrice)
        binding.ivDeliver.bindImageVoWithSize(product.deliveryIcon)

        binding.luxuryLayout.bindFlexBoxLayout(product.rluxFlexBox, false)
    }

    /**
     * The safe calls run on non-null binding views, so they behave like plain calls.
     */
    fun hideActions() {
        binding.playerProductListItemBtnAddCart?.setVisible(false)
        binding.playerProductListItemBtnDirectPurchase?.setVisible(false)
        binding.playerProductListItemTag?.setVisible(false)
        binding.playerProductListItemBtnPlayClip?.setVisible(false)
    }

    fun hideRating() {
        binding.starRatingView?.setVisible(false)
    }

    fun hideAlarmButton() {
        binding.subscribeButton?.setVisible(false)
    }

    /**
     * On each attach, this replaces whatever width the parent gave the row.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Example: an offset of 125500 ms floors to 125 s, so min 2 and remainSec 5 are passed to the
     * format string.
     */
    private fun formatClipTime(offset: Long): String? {
        val sec = floor(offset / 1000f).toLong()
        val min = sec / 60
        val remainSec = sec - (min * 60)

        return context?.getString(R.string.vod_clip_time_format, min, remainSec)
    }

    /**
     * The same list is returned with each element flagged. A null or empty list passes through
     * unchanged.
     */
    private fun applyStrikethrough(list: List<TextAttributeVO>?): List<TextAttributeVO>? {
        if (!list.isNullOrEmpty()) {
            list.forEach { textAttributeVO ->
                textAttributeVO.isStrikethrough = true
            }
        }
        return list
    }

    /**
     * A collapsed row is hidden and given height 0. A shown row gets WRAP_CONTENT. Before a parent
     * has set layout params, new ones are created with MATCH_PARENT width.
     */
    private fun updateViewHeight(targetView: View, displayHeight: Boolean) {
        targetView.setVisible(displayHeight)
        val heightValue = if (displayHeight) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            0
        }
        if (targetView.layoutParams != null) {
            targetView.layoutParams.height = heightValue
        } else {
            targetView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightValue)
        }
    }

    private fun bindCashBadge(flexBox: FlexBoxVO?) {
        WidgetUtil.setBottomMargin(binding.cashBadge, PRODUCT_CASH_BADGE_BOTTOM_MARGIN.dpToPixels(context))
        // Example: with windowWidth 1080 px and a density of 3, 128 dp is 384 px, so the badge
        // fills 696 px.
        val finalWidth = (if (windowWidth > 0) windowWidth else DisplayUtil.getScreenWidth(context)) - PRODUCT_RIGHT_CONTENT_EXCLUDE_SPACE.dpToPixels(context)
        binding.cashBadge.applyDataModel(flexBox, fillWidth = finalWidth)
    }

    private fun bindClipButton(product: Product) {
        val clipLiveData = product.clip
        // When there is no clip, the button is hidden. A missing offset is treated as 0 ms, which
        // formats as 0 and 0.
        if (clipLiveData == null) {
            binding.playerProductListItemBtnPlayClip?.setVisible(false)
        } else {
            binding.playerProductListItemBtnPlayClip.show()
            binding.playerProductListItemBtnPlayClipText.text = formatClipTime(clipLiveData.clipInfo?.offset ?: 0L)
        }
    }

    private fun bindPurchaseButtons(product: Product) {
        val isTravel: Boolean = product.isTravel
        // Add to cart depends only on validity and the travel flag, so a valid, non-travel,
        // sold-out product keeps the cart button.
        val didEnableAddCart = product.isValid && !isTravel
        // When the product is sold out or invalid, direct purchase is hidden, the mask shows only
        // if it is sold out, and the price info is greyed. Discount and benefit texts are greyed
        // only if they are visible.
        if (product.isSoldOut || !product.isValid) {
            binding.soldOutMaskView.setVisible(product.isSoldOut)
            binding.playerProductListItemBtnDirectPurchase.setVisible(false)

            applyForegroundColor(binding.playerProductListItemInfo)
            applyForegroundColor(binding.tvDiscountRate, applied = false)
            applyForegroundColor(binding.playerInstantBenefit, applied = false)
        } else {
            binding.soldOutMaskView.setVisible(false)
            binding.playerProductListItemBtnDirectPurchase.setVisible(!isTravel)
        }
        binding.playerProductListItemBtnAddCart.setVisible(didEnableAddCart)

        // The label is set only when the button is shown. A sold-out product gets the pre-add-cart
        // text, and any other product gets the add-cart text.
        if (binding.playerProductListItemBtnAddCart?.visibility == View.VISIBLE) {
            binding.playerProductListItemBtnAddCart.setText(
                if (product.isSoldOut) {
                    R.string.player_dialog_item_product_list_pre_add_cart
                } else {
                    R.string.player_dialog_item_product_list_add_cart
                }
            )
        }
    }

    private fun bindRating(info: RatingVO?) {
        binding.starRatingView.bindStarRating(info)
    }
}
