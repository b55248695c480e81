/*
 * Renders one product card in the cart interstitial. bindData converts a
 * CartInterstitialProductEntity into a CartInterstitialDisplayItem, fills text, images, badges and
 * one action button from it, and passes the raw entity to the presenter. Clicks are not handled
 * here: they leave as ViewEvent objects through the caller's ViewEventSender. The presenter
 * reports timer and status text back through the CartTimerView callbacks. It is told about window
 * visibility changes and is stopped on detach. On attach the view searches up to three ancestors
 * for a CountDownTimerStore, and measureHeight binds a throwaway instance just to read its height.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.commonui.rds.BadgeUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.CountDownTimerStore
import com.telvilia.mobile.domain.cart.CountDownTimerStoreOwner
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartTimerView
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartTimerViewPresenter
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.hasActiveUnionEntity
import com.telvilia.mobile.domain.cart.databinding.CartReminderHorizontalItemV2Binding
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton

/**
 * 장바구니 interstitial 화면에서 쓰여지는 상품 아이템 뷰
 */
class CartCommonLayout : MvpConstraintLayout<CartTimerView, CartTimerViewPresenter>, CartTimerView, CountDownTimerStoreOwner {

    /**
     * Inflated with attachToParent set to true, so the layout's root is added as a child of this
     * view while the property initializer runs.
     */
    private val binding: CartReminderHorizontalItemV2Binding =
        CartReminderHorizontalItemV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Inner root of the inflated layout, whose height bindData overrides when the display item
     * supplies one.
     */
    private val rootLayout: ConstraintLayout = binding.root

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * The presenter receives this view as its CartTimerView, which is how the show and hide timer
     * and status methods below get called.
     */
    override fun createPresenter(): CartTimerViewPresenter {
        return CartTimerViewPresenter(this)
    }

    /**
     * Returns this so callers such as measureHeight can measure or add the view directly. A null
     * item, or any item that is not a CartInterstitialProductEntity, returns immediately and
     * leaves whatever an earlier bind put on screen. Click listeners are replaced on every call,
     * so they always carry the latest item and position.
     */
    fun bindData(item: CommonListEntity?, viewEventSender: ViewEventSender?, position: Int): View {

        if (item == null || item !is CartInterstitialProductEntity) return this

        val displayItem = CartInterstitialDisplayItem.from(item)

        // Height is applied only when viewSize.height is non-null. Otherwise the layout params
        // keep the height from inflation or from an earlier bind.
        displayItem.viewSize.height?.toInt()?.let {
            // 루트 레이아웃 높이를 아이템 높이로 설정
            val params = rootLayout.layoutParams
            params.height = it
            rootLayout.setLayoutParams(params)
        }

        // The presenter gets the original entity, not the derived display item.
        presenter.updateItem(item)

        CartUtil.setAttributeTextPlain(binding.productTitle, displayItem.title)
        CartUtil.setAttributeTextPlain(binding.salePrice, displayItem.salePrice)
        CartUtil.setAttributeTextPlain(binding.originalPrice, displayItem.originalPrice)
        CartUtil.setAttributeTextPlain(binding.unitPrice, displayItem.unitPrice)
        CartUtil.setAttributeTextPlain(binding.deliveryInfo, displayItem.deliveryInfo)
        CartUtil.setAttributeTextPlain(binding.benefitInfo, displayItem.benefitInfo)
        CartUtil.setImage(binding.productImage, displayItem.image)
        CartUtil.setImage(binding.badgeImage, displayItem.badgeImage)

        // setDiscountRate reads binding.unitPrice's visibility, so it runs after unitPrice is
        // bound above.
        setDiscountRate(displayItem)
        setStarRating(displayItem)
        // item.parent is passed so the coupon badge can check whether the group's coupon tip is
        // already applied.
        setCouponIcon(displayItem, item.parent)
        setStockRemainingBadge(displayItem)

        bindButton(displayItem, viewEventSender, item, position)

        // Image and title send the same "event_go_to_sdp" event. With a null sender these clicks
        // do nothing.
        binding.productImage.setOnClickListener { viewEventSender?.send(ViewEvent("event_go_to_sdp", this, item, position)) }
        binding.productTitle.setOnClickListener { viewEventSender?.send(ViewEvent("event_go_to_sdp", this, item, position)) }

        return this
    }

    private fun bindButton(
        displayItem: CartInterstitialDisplayItem,
        viewEventSender: ViewEventSender?,
        item: CommonListEntity,
        position: Int
    ) {
        // Exactly one of three branches fills these values. Selected items get a check icon and no
        // event. Items whose unionLocalEntity can be added to the cart get the add event.
        // Everything else gets the remove event and a trash icon, including the case where
        // unionLocalEntity is null.
        val linkUrlVO: LinkUrlVO?
        val buttonEvent: String?
        val buttonText: String
        val style: ContainerButton.Style
        val icon: Drawable?

        if (displayItem.isSelected) {
            linkUrlVO = displayItem.selectedButton
            // A null event turns the selected button's click into a no-op in the handler below.
            buttonEvent = null
            style = ContainerButton.Style.TINT_BLUE_GRAY_MEDIUM
            buttonText = context.getString(R.string.cart_reminder_selected_button)
            icon = context.getDrawable(R.drawable.rds_ic_check_outline_12)
        } else if (displayItem.unionLocalEntity?.canAddToCart() == true) {
            linkUrlVO = displayItem.buyButton
            buttonEvent = "cart_reminder_add_to_cart"
            style = ContainerButton.Style.OUTLINE_BLUE_MEDIUM
            buttonText = context.getString(R.string.cart_reminder_buy_button)
            icon = null
        } else {
            linkUrlVO = displayItem.removeButton
            buttonEvent = "cart_reminder_remove_from_cart"
            style = ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM
            buttonText = context.getString(R.string.cart_reminder_remove_button)
            icon = context.getDrawable(R.drawable.rds_ic_trash_outline)
        }

        binding.actionButton.setStyle(style)
        binding.actionButton.setStartIcon(icon)
        // A server-supplied attributedTitle wins. The local string resource is used only when
        // linkUrlVO or its attributedTitle is null.
        linkUrlVO?.attributedTitle?.let {
            binding.actionButton.text = SpannedUtil.toSpanned(it)
        } ?: binding.actionButton.setText(buttonText)

        // The lambda captures this bind's event, item and position, so a later bind's throttled
        // click reports the new values.
        CartUtil.bindThrottledClick(binding.actionButton) {
            if (buttonEvent != null) {
                viewEventSender?.send(ViewEvent(buttonEvent, this, item, position))
            }
        }
    }

    /**
     * The applied-coupon look requires two things: the item is active or selected, and the parent
     * group's coupon tip converts to a local entity with isApplied true. The other two outcomes
     * are identical, using the normal coupon tip, the coupon icon and a blue-gray fill.
     */
    private fun setCouponIcon(displayItem: CartInterstitialDisplayItem, mixedParent: CartInterstitialGroupEntity?) {
        val couponTip: List<TextAttributeVO>
        val color: Int
        val icon: Drawable?

        if (hasActiveUnionEntity(displayItem) || displayItem.isSelected) {
            val couponTipLocal = mixedParent?.couponTip?.let { toLocalEntity(it) }
            if (couponTipLocal != null && couponTipLocal.isApplied) {
                couponTip = displayItem.appliedCouponTip
                icon = context.getDrawable(R.drawable.rds_ic_check_outline_12)
                // Color 0 is transparent in ARGB, so ColorStateList.valueOf(0) leaves the applied
                // badge without a visible fill.
                color = 0
            } else {
                couponTip = displayItem.couponTip
                icon = context.getDrawable(R.drawable.rds_ic_coupon_color)
                color = context.resources.getColor(R.color.rds_bluegray_100)
            }
        } else {
            couponTip = displayItem.couponTip
            icon = context.getDrawable(R.drawable.rds_ic_coupon_color)
            color = context.resources.getColor(R.color.rds_bluegray_100)
        }

        binding.couponBadge.setStartIcon(icon)
        binding.couponBadge.setSolidColor(ColorStateList.valueOf(color))

        CartUtil.setAttributeTextPlain(binding.couponBadge, couponTip)
    }

    /**
     * The badge is bound first and then adjusted. A null VO leaves only what bindTextBadge did. A
     * VO with null text hides the badge. Text without a leftIcon gets the default clock icon.
     */
    private fun setStockRemainingBadge(displayItem: CartInterstitialDisplayItem) {
        val remainingBadgeVO = displayItem.stockRemainingBadge
        BadgeUtil.bindTextBadge(binding.stockRemainingTextBadge, remainingBadgeVO)

        remainingBadgeVO?.let {
            if (it.text == null) {
                setVisible(binding.stockRemainingTextBadge, false)
            } else if (remainingBadgeVO.leftIcon == null) {
                binding.stockRemainingTextBadge.startIcon = ContextCompat.getDrawable(context, R.drawable.rds_ic_clock_filled)
            }
        }
    }

    private fun setStarRating(displayItem: CartInterstitialDisplayItem) {
        val ratingHit = displayItem.rating
        // Hidden when there is no rating or when the count string is exactly "(0)". For example, a
        // count of "(12)" with a rating shows the stars.
        if (ratingHit != null && "(0)" != displayItem.ratingCount) {
            setVisible(binding.starRating, true)
            binding.starRating.setRating(ratingHit)
            binding.starRating.setEndText(displayItem.ratingCount)
        } else {
            setVisible(binding.starRating, false)
        }
    }

    private fun setDiscountRate(displayItem: CartInterstitialDisplayItem) {
        // TextUtils.isEmpty treats null and "" the same, and both hide the discount rate.
        if (!TextUtils.isEmpty(displayItem.discountRate)) {
            binding.discountRate.text = displayItem.discountRate
            binding.discountRate.visibility = View.VISIBLE
        } else {
            binding.discountRate.visibility = View.GONE
        }
        if (binding.discountRate.visibility == View.VISIBLE
            && binding.unitPrice.visibility == View.GONE
        ) {
            // The cast requires discountRate's parent to be a LinearLayout. The extra 4 dp bottom
            // margin is applied only when the discount is visible and the unit price is GONE.
            val param = binding.discountRate.layoutParams as LinearLayout.LayoutParams
            param.bottomMargin = dpToPx(4, context)
            binding.discountRate.setLayoutParams(param)
        }
    }

    /**
     * The notice is expressed only as a disabled action button.
     */
    override fun showUnionLocalNotice() {
        binding.actionButton.setEnabled(false)
    }

    override fun showTimer(timerText: String, timerColor: String?) {
        // An empty timer text hides the timer view. A color is applied only when one is given, and
        // applying it also forces alpha back to 1.
        WidgetUtil.setTextWithVisibility(binding.timerText, timerText, timerText.isNotEmpty())
        timerColor?.let {
            binding.timerText.alpha = 1f
            binding.timerText.setBackgroundColor(WidgetUtil.parseColor(it))
        }
    }

    override fun hideTimer() {
        binding.timerText.visibility = View.GONE
    }

    override fun showStatusText(statusText: List<TextAttributeVO>) {
        WidgetUtil.setAttributedText(binding.statusText, statusText)
    }

    override fun hideStatusText() {
        binding.statusText.visibility = View.GONE
    }

    /**
     * Assigned only in onAttachedToWindow, and stays null when no checked ancestor implements
     * CountDownTimerStore.
     */
    private var timerStore: CountDownTimerStore? = null

    override fun onAttachedToWindow() {
        // The loop runs for i from 0 to 2, so it checks the parent, grandparent and
        // great-grandparent and stops at the first match.
        var parent = this.parent
        var i = 0
        while (i < 3) {
            if (parent is CountDownTimerStore) {
                timerStore = parent
                break
            }
            parent = parent?.parent
            i++
        }
        // The store is resolved before super.onAttachedToWindow runs.
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The timer is stopped before the view leaves the window.
        presenter.stopTimer()
        super.onDetachedFromWindow()
    }

    override fun getCountDownTimerStore(): CountDownTimerStore? {
        return timerStore
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE counts as visible. INVISIBLE and GONE both report false to the presenter.
        presenter.onVisibilityChanged(visibility == View.VISIBLE)
    }

    companion object {

        /**
         * Builds a fresh instance that is never attached, so no timer store is found. An
         * UNSPECIFIED spec yields the natural height, unless the entity's viewSize.height has
         * already fixed the root layout's height.
         */
        fun measureHeight(context: Context, entity: CartInterstitialProductEntity, viewEventSender: ViewEventSender?, position: Int): Int {
            val view = CartCommonLayout(context).bindData(entity, viewEventSender, position)
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return view.measuredHeight
        }
    }
}
