/*
 * Binds one CartInterstitialProductEntity into an inflated card layout: texts, images, discount
 * rate, star rating, coupon tag and stock badge, plus one action area chosen from the item's
 * flags. Clicks on the card and its buttons go to a CartInterstitialProductUIController, read from
 * a Lazy only when a click happens. A CartTimerViewPresenter drives the timer, status text and
 * bottom-button state back through the CartTimerView overrides. On attach the view looks up a
 * CountDownTimerStore among its ancestors, and on detach it clears the presenter's disposables.
 * The companion builds a separate instance just to measure a card's height.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.commonui.rds.BadgeUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.QuickViewButtonClickArea
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartResourceWrapperProxy
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.UIAccelerateTool
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.bindQuantityPicker as bindQatcQuantityPicker
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.isDisplayable
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy.CartTimerView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy.CartTimerViewPresenter
import com.telvilia.mobile.domain.cart.databinding.CartReminderFbtHorizontalItemBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.util.CountDownTimerStore
import com.telvilia.mobile.domain.cart.util.CountDownTimerStoreOwner
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible as setVisibleFlag
import com.telvilia.mobile.rds.extension.bindQuantityPicker
import com.telvilia.mobile.rds.extension.minusButton
import com.telvilia.mobile.rds.extension.plusButton
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.jvm.JvmOverloads

/**
 * Extends MvpConstraintLayout with itself as the view type, so presenter calls land in the
 * CartTimerView overrides below. As a CountDownTimerStoreOwner it exposes whatever store
 * findAndStoreTimerStore found.
 */
class CartFbtLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpConstraintLayout<CartTimerView, CartTimerViewPresenter>(context, attrs, defStyleAttr),
    CartTimerView,
    CountDownTimerStoreOwner {

    /**
     * Inflated with attachToParent true, so the binding root is a child of this layout. rootLayout
     * below is that child, not this view.
     */
    private val binding = CartReminderFbtHorizontalItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val rootLayout = binding.root // ConstraintLayout
    /**
     * Null until an attach finds a store among the ancestors. It is only overwritten when a store
     * is found, so a value from an earlier attach is kept otherwise.
     */
    private var timerStore: CountDownTimerStore? = null
    /**
     * Set only when the view stub is inflated. Later binds reuse it because the stub has no parent
     * after inflation.
     */
    private var qatcPicker: QATCQuantityPicker? = null

    override fun getCountDownTimerStore(): CountDownTimerStore? = timerStore

    /**
     * Returns this view through apply, so measureHeight can chain a measure call onto the result.
     * The Lazy handlers are only read inside click callbacks, bindQuickViewButton and the non-AB
     * image branch.
     */
    fun bind(entity: CommonListEntity?,
             position: Int,
             isAbTestEnabled: Boolean,
             controllerHandler: Lazy<CartInterstitialProductUIController?>? = null,
             resourceWrapperPresenterHandler: Lazy<CartResourceWrapperProxy?>? = null): View = apply {
        // Any entity other than a product returns the view untouched, keeping whatever an earlier
        // bind set.
        if (entity == null || entity !is CartInterstitialProductEntity) return@apply

        val item = CartInterstitialDisplayItem.obtain(entity)

        // The priority value is used as a pixel height for the inner root: priority 120.0 becomes
        // height 120. Comparing first skips updateLayoutParams, which reassigns the params and
        // requests layout, when the height already matches. A null priority leaves the height as
        // it is.
        item.localEntity.priority?.toInt()?.let { priority ->
            if (rootLayout.layoutParams.height != priority) {
                rootLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = priority
                }
            }
        }

        CartUtil.setTextAttributes(binding.title, item.name)
        CartUtil.setTextAttributes(binding.discount, item.originalPriceText)
        CartUtil.setTextAttributes(binding.finalPrice, item.finalPriceText)
        CartUtil.setTextAttributes(binding.unitPrice, item.unitPriceExpression)
        CartUtil.setTextAttributes(binding.discountRate, item.discountDetail)
        CartUtil.setTextAttributes(binding.wishTag, item.recoReasonTag)
        // Both the caller's flag and UIAccelerateTool's flag must be true to use applyImageVO.
        // Otherwise the presenter gets the entity and resource wrapper, and images go through
        // CartUtil.bindImage. In the first branch the presenter is not updated for this item.
        if (isAbTestEnabled && UIAccelerateTool.isAbTestEnabled) {
            UIAccelerateTool.applyImageVO(binding.thumbnail, item.image)
            UIAccelerateTool.applyImageVO(binding.deliveryImg, item.badgeImage)
        } else {
            val resourceWrapper = resourceWrapperPresenterHandler?.value?.resourceWrapper
            presenter.updateItem(entity, resourceWrapper)
            CartUtil.bindImage(binding.thumbnail, item.image)
            CartUtil.bindImage(binding.deliveryImg, item.badgeImage)
        }
        // Must run before updateTopMargin, which reads the rate view's visibility.
        setDiscountRate(item)
        setStarRating(item)

        bindCouponTip(item, entity.parent)

        setStockRemainingBadge(item)

        // The quick-view flag wins. With it, the circular quick-view button and the bottom button
        // are bound together. Without it and with the QATC flag, the bottom layout is hidden and
        // the QATC picker is used. With neither flag, only the bottom button is bound.
        if (item.isQvFlag) {
            bindQuickViewButton(item, controllerHandler, entity, isAbTestEnabled, position)
            bindBottomButton(item, entity, controllerHandler, position)
        } else {
            binding.buttonCircularFoldable.setGone()
            if (item.isQatcFlag) {
                binding.bottomButtonLayout.setGone()
                setQatcButton(item, entity, controllerHandler, position)
            } else {
                bindBottomButton(item, entity, controllerHandler, position)
            }
        }
        // Runs after setDiscountRate so that it sees the rate visibility just decided.
        updateTopMargin()

        // Card-wide click listeners are set only when the flag is false, so the instance built by
        // measureHeight (flag true) gets none.
        if (!isAbTestEnabled) {
            // The clicked view is ignored. The click opens quick view when the item's quick-view
            // clickArea is WIDGET_ITEM, and calls eventGotoSdp otherwise.
            val onItemClick = { defaultAction: Any ->
                if (item.quickView?.clickArea == QuickViewButtonClickArea.WIDGET_ITEM) {
                    controllerHandler?.value?.eventOpenQuickView(entity, position)
                } else {
                    controllerHandler?.value?.eventGotoSdp(entity, position)
                }
            }
            ClickHookDispatcher.setOnClickListener(binding.thumbnail) { view -> onItemClick(view) }
            ClickHookDispatcher.setOnClickListener(binding.title) { view -> onItemClick(view) }
            ClickHookDispatcher.setOnClickListener(binding.root) { view -> onItemClick(view) }
        }
    }

    /**
     * BadgeUtil.bind runs even for a null badge. A badge without text is hidden, and a badge
     * without a left icon gets the filled clock drawable.
     */
    private fun setStockRemainingBadge(item: CartInterstitialDisplayItem) {
        item.stockRemainingBadge.let {
            BadgeUtil.bind(binding.stockRemainingTextBadge, it)
            if (it == null) return

            if (it.text == null) {
                binding.stockRemainingTextBadge.setVisibleFlag(false)
                return
            }

            if (it.leftIcon == null) {
                binding.stockRemainingTextBadge.setStartIcon(ContextCompat.getDrawable(context, R.drawable.rds_ic_clock_filled))
            }
        }
    }

    /**
     * The rate shows only for a non-empty string. When it shows and unit price is gone, it gets a
     * 4dp bottom margin; otherwise the margin is left as it was. The cast requires the rate view's
     * parent to be a LinearLayout.
     */
    private fun setDiscountRate(item: CartInterstitialDisplayItem) {
        if (item.discountRate.isNullOrEmpty().not()) {
            binding.rate.text = item.discountRate
            binding.rate.visibility = View.VISIBLE
        } else {
            binding.rate.visibility = View.GONE
        }
        if (binding.rate.visibility == View.VISIBLE && binding.unitPrice.visibility == View.GONE) {
            val params = binding.rate.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = 4.dpToPixels(context)
            binding.rate.layoutParams = params
        }
    }

    /**
     * Hidden when the average is null or 0.0, or the count text is null, empty or exactly "(0)".
     * For example, 4.5 with "(12)" shows the rating, while 4.5 with "(0)" hides it.
     */
    private fun setStarRating(item: CartInterstitialDisplayItem) {
        val ratingAverage = item.ratingAverage
        val ratingCount = item.ratingCountText

        if (ratingAverage == null
            || "(0)" == ratingCount
            || ratingAverage == 0.0
            || ratingCount.isNullOrEmpty()) {
            binding.starRating.setVisibleFlag(false)
        } else {
            binding.starRating.setVisibleFlag(true)
            binding.starRating.setRating(ratingAverage)
            binding.starRating.setEndText(ratingCount)
        }
    }

    /**
     * The stub is inflated on the first call only. Its parent is null afterwards, so later calls
     * reuse the stored picker. The picker's value comes from localEntity.duration truncated to
     * Int. The casts hold because bind has already rejected non-product entities.
     */
    private fun setQatcButton(item: CartInterstitialDisplayItem,
                              entity: CommonListEntity,
                              controllerHandler: Lazy<CartInterstitialProductUIController?>? = null,
                              position: Int) {
        if (binding.viewStubQatcButton.parent != null) {
            qatcPicker = binding.viewStubQatcButton.inflate() as? QATCQuantityPicker
        }
        qatcPicker?.bindQatcQuantityPicker(item.localEntity.duration.toInt(), item.bottomQuantityPicker?.quantityPicker,
            object : QATCQuantityPicker.QATCQuantityPickerListener {
                override fun onValueChange(qatcQuantityPicker: QATCQuantityPicker, newVal: Int) {
                    // QATCQuantityPicker.QATCQuantityPickerListener 를 그대로 사용하기 위해 구현..
                }

                // The circular button and the plus button both raise the quantity by the same
                // controller event.
                override fun onCircularButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                    controllerHandler?.value?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity,
                        position)
                }

                override fun onPickerPlusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                    controllerHandler?.value?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity,
                        position)
                }

                override fun onPickerMinusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                    controllerHandler?.value?.eventDecreaseProductQuantity(entity as CartInterstitialProductEntity,
                        position)
                }
            })
    }

    /**
     * With a quick-view button, it is bound and shown only for an EntityState entity. For other
     * entities the early return leaves its visibility unchanged. Without a button, it is hidden.
     */
    private fun bindQuickViewButton(item: CartInterstitialDisplayItem,
                                    controllerHandler: Lazy<CartInterstitialProductUIController?>? = null,
                                    entity: CommonListEntity,
                                    isAbTestEnabled: Boolean,
                                    position: Int) {
        item.quickView?.button?.let {
            if (entity is EntityState) {
                binding.buttonCircularFoldable.bindButton(it, entity as EntityState, isAbTestEnabled) { view ->
                    controllerHandler?.value?.eventOpenQuickView(entity, position)
                }
                binding.buttonCircularFoldable.setVisible()
            }
            return@bindQuickViewButton
        }
        binding.buttonCircularFoldable.setGone()
    }

    /**
     * The delivery image gets a 6dp top margin only when both unit price and rate are gone, and 0
     * otherwise. It reads visibilities set earlier in bind.
     */
    private fun updateTopMargin() {
        (binding.deliveryImg.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParam ->
            if (binding.unitPrice.visibility == View.GONE && binding.rate.visibility == View.GONE) {
                layoutParam.topMargin = 6.dpToPixels(context)
            } else {
                layoutParam.topMargin = 0.dpToPixels(context)
            }
        }
    }

    /**
     * The checked look needs a coupon tip on the parent group whose local entity reports
     * isChecked, plus an item that is displayable or from selected items. That look uses a fill of
     * color int 0 (fully transparent), a check icon and the selected coupon texts. Otherwise the
     * tag gets the coupon icon, a blue-gray fill and the plain coupon text.
     */
    private fun bindCouponTip(item: CartInterstitialDisplayItem, entity: CartInterstitialGroupEntity?) {
        val couponTip = entity?.couponTip

        if ((item.isDisplayable() || item.isFromSelectedItems) &&
            entity != null && couponTip != null && couponTip.toLocalEntity()?.isChecked == true) {
            binding.couponTag.setSolidColor(ColorStateList.valueOf(0))
            binding.couponTag.setStartIcon(context.getDrawable(R.drawable.rds_ic_check_outline_12))
            CartUtil.setTextAttributes(binding.couponTag, item.selectedCouponTexts)
        } else {
            binding.couponTag.setStartIcon(context.getDrawable(
                R.drawable.rds_ic_coupon_color))
            binding.couponTag.setSolidColor(ColorStateList.valueOf(context.resources.getColor(R.color.rds_bluegray_100)))

            CartUtil.setTextAttributes(binding.couponTag, item.couponTagText)
        }
    }

    /**
     * Hides the whole bottom area when the item asks. Otherwise it shows a quantity picker when
     * the item carries one, or a single buy/remove button.
     */
    private fun bindBottomButton(item: CartInterstitialDisplayItem, entity: CommonListEntity,
                                 controllerHandler: Lazy<CartInterstitialProductUIController?>? = null, position: Int) {
        if (item.isHideBottomButton) {
            binding.bottomButtonLayout.setGone()
        } else {
            binding.bottomButtonLayout.setVisible()
            binding.bottomButton.setFontScale(true)
            if (item.bottomQuantityPicker?.quantityPicker != null) {
                bindQuantityPicker(item, entity, controllerHandler, position)
            } else {
                bindBuyOrRemoveButton(item, controllerHandler, entity, position)
            }
        }
    }

    /**
     * Picks one of three button states. From selected items, it shows a check icon and has no
     * click action. When localEntity.isVisible is true, it is an add-to-cart button. Otherwise it
     * is a remove button with a trash icon. The button title comes from the state's LinkUrlVO
     * attributedTitle when present, and falls back to the string resource.
     */
    private fun bindBuyOrRemoveButton(item: CartInterstitialDisplayItem,
                                      controllerHandler: Lazy<CartInterstitialProductUIController?>? = null,
                                      entity: CommonListEntity, position: Int) {
        val onClick: ((CartInterstitialProductUIController) -> Unit)?
        val style: ContainerButton.Style
        var data: LinkUrlVO?
        val messageText: String?
        val icon: Drawable?
        if (item.isFromSelectedItems) {
            data = item.selectedButton
            style = ContainerButton.Style.TINT_BLUE_GRAY_MEDIUM
            messageText = context.getString(R.string.cart_reminder_selected_button)
            icon = context.getDrawable(R.drawable.rds_ic_check_outline_12)
            onClick = null
        } else if (item.localEntity.isVisible) {
            // 상품이 바로구매 가능한 상태일 경우
            onClick = { controller -> addToCart(entity, position, controller) }
            data = item.addCartButton
            style = ContainerButton.Style.OUTLINE_BLUE_MEDIUM
            messageText = context.getString(R.string.cart_reminder_buy_button)
            icon = null
        } else {
            data = item.removeCartButton
            onClick = { controller -> removeFromCart(entity, position, controller) }
            messageText = context.getString(R.string.cart_reminder_remove_button)
            style = ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM
            icon = context.getDrawable(R.drawable.rds_ic_trash_outline)
        }
        binding.bottomButton.setStyle(style)
        binding.bottomButton.setStartIcon(icon)
        data?.attributedTitle?.let {
            binding.bottomButton.setText(SpannedUtil.buildSpannableList(context, it))
        } ?: binding.bottomButton.setText(messageText)
        // The click is bound in all three states, but in the selected state onClick is null, so
        // invokeWithController does nothing.
        CartUtil.bindClick(binding.bottomButton) { controllerHandler.invokeWithController(onClick) }
    }

    private fun addToCart(entity: CommonListEntity,
                          position: Int,
                          controller: CartInterstitialProductUIController?) {
        // A non-product entity is passed on as null rather than cast.
        controller?.eventAddToCart(if (entity is CartInterstitialProductEntity) entity else null, position)
    }

    private fun removeFromCart(entity: CommonListEntity,
                               position: Int,
                               controller: CartInterstitialProductUIController?) {
        controller?.eventRemoveFromCart(entity as CartInterstitialProductEntity, position)
    }

    /**
     * A duration of 0 shows a buy button that raises the quantity, and hides the picker. Any other
     * duration shows the picker with that value, hides the button, and binds plus and minus only
     * if the extension finds those buttons. A duration of 1 puts a trash icon on the picker, so
     * that minus reads as removal; a duration of 3 shows no icon.
     */
    private fun bindQuantityPicker(item: CartInterstitialDisplayItem, entity: CommonListEntity,
                                   controllerHandler: Lazy<CartInterstitialProductUIController?>? = null, position: Int) {

        if (item.localEntity.duration == 0L) {
            val addCartButton = item.addCartButton
            binding.bottomButton.setText(if (addCartButton != null) {
                SpannedUtil.buildSpannableList(binding.bottomButton.context,
                    addCartButton.attributedTitle)
            } else {
                binding.bottomButton.context.getString(R.string.cart_reminder_buy_button)
            })
            binding.bottomButton.setStyle(ContainerButton.Style.OUTLINE_BLUE_MEDIUM)
            CartUtil.bindClick(binding.bottomButton) { controllerHandler.invokeWithController(
                { controller -> increaseOnBuyClick(controller, entity, position) }
            ) }
            binding.bottomQuantityPicker.visibility = View.GONE
            binding.bottomButton.visibility = View.VISIBLE
        } else {
            binding.bottomQuantityPicker.bindQuantityPicker(item.bottomQuantityPicker?.quantityPicker)
            binding.bottomQuantityPicker.setValue(item.localEntity.duration.toInt())
            binding.bottomQuantityPicker.setConstantIcon(
                if (item.localEntity.duration == 1L) binding.bottomQuantityPicker.context.getDrawable(R.drawable.rds_ic_trash_outline) else null
            )
            binding.bottomQuantityPicker.plusButton?.let {
                CartUtil.bindClick(it) { controllerHandler.invokeWithController(
                    { controller -> increaseOnPlusClick(controller, entity, position) }
                ) }
            }
            binding.bottomQuantityPicker.minusButton?.let {
                CartUtil.bindClick(it) { controllerHandler.invokeWithController(
                    { controller -> decreaseOnMinusClick(controller, entity, position) }
                ) }
            }

            binding.bottomButton.visibility = View.GONE
            binding.bottomQuantityPicker.visibility = View.VISIBLE
        }
    }

    /**
     * The buy-button and plus-button handlers send the same increase event, and the minus handler
     * sends the decrease event. Each casts the entity to a product entity.
     */
    private fun increaseOnBuyClick(ui: CartInterstitialProductUIController?, entity: CommonListEntity, position: Int) {
        ui?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity, position)
    }

    private fun increaseOnPlusClick(ui: CartInterstitialProductUIController?, entity: CommonListEntity, position: Int) {
        ui?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity, position)
    }


    private fun decreaseOnMinusClick(ui: CartInterstitialProductUIController?, entity: CommonListEntity, position: Int) {
        ui?.eventDecreaseProductQuantity(entity as CartInterstitialProductEntity, position)
    }

    /**
     * The presenter receives this view, so its calls come back to the CartTimerView overrides.
     */
    override fun createPresenter() = CartTimerViewPresenter(this)

    /**
     * Reduces the window visibility to a boolean: only View.VISIBLE counts as visible.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        presenter.onVisibilityChanged(visibility == View.VISIBLE)
    }

    /**
     * The store lookup runs before super.onAttachedToWindow, so timerStore is already set when the
     * superclass attach logic runs.
     */
    override fun onAttachedToWindow() {
        findAndStoreTimerStore(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Disposables are cleared before the superclass detach runs.
        presenter.clearDisposables()
        super.onDetachedFromWindow()
    }

    // Looks for a timer store among the nearest three ancestors.
    private fun findAndStoreTimerStore(view: View) {
        var parent: ViewParent? = view.parent
        // Checks parent, grandparent and great-grandparent, and stops at the first store. A null
        // parent stays null, so the remaining steps find nothing.
        for (i in 1..3) {
            if (parent is CountDownTimerStore) {
                timerStore = parent
                break
            }
            parent = parent?.parent
        }
    }

    /**
     * The timer text shows only when it is non-empty. With a color, the alpha is reset to 1 and
     * the parsed color becomes the background. A null color leaves alpha and background untouched.
     */
    override fun setTimerText(timerText: String, color: String?) {
        WidgetUtil.setTextWithVisibility(binding.timer, timerText, timerText.isNotEmpty())
        if (color != null) {
            binding.timer.alpha = 1f
            binding.timer.setBackgroundColor(WidgetUtil.parseColor(color))
        }
    }

    override fun hideTicker() {
        binding.timer.visibility = View.GONE
    }

    /**
     * Nothing in this class sets the button enabled again, so it stays disabled for later binds of
     * this view.
     */
    override fun disableBottomButton() {
        binding.bottomButton.isEnabled = false
    }

    /**
     * The list is handed to WidgetUtil, which builds the spannable status text.
     */
    override fun showStatusText(statusText: List<Any>) {
        WidgetUtil.setSpannableText(
            binding.saleStateText,
            statusText
        )
    }

    /**
     * Hides the status text.
     */
    override fun hideStatusText() {
        binding.saleStateText.visibility = View.GONE
    }

    companion object {
        /**
         * Builds a fresh view and binds it with the AB flag true and no handlers, so no click
         * listeners are set. When UIAccelerateTool's flag is off, the presenter gets a null
         * resource wrapper. Measuring with UNSPECIFIED specs yields the height the bound content
         * needs, including any fixed height taken from priority.
         */
        fun measureHeight(context: Context, entity: CartInterstitialProductEntity, position: Int): Int {
            return CartFbtLayout(context).bind(entity, position, true).apply {
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }.measuredHeight
        }
    }

    private fun Lazy<CartInterstitialProductUIController?>?.invokeWithController(
        function: ((CartInterstitialProductUIController) -> Unit)?
    ) {
        // Does nothing when the function is null, the Lazy is null or its value is null. Reading
        // value here is what initializes the Lazy on the first click.
        if (function != null) this?.value?.let { function(it) }
    }
}
