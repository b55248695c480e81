/*
 * Binds one cart interstitial product card. It is a custom ConstraintLayout that inflates its own
 * view binding and, in bindItem, turns a CartInterstitialProductEntity into a
 * CartInterstitialDisplayItem and writes it onto the title, image, price, rating, coupon, stock,
 * brand and button sections. bindItem first picks between an accelerated prefetch path and the
 * full path, then picks one of three button modes: quick view, the QATC inline picker, or bottom
 * buttons alone. Taps reach a lazily resolved CartInterstitialProductUIController, and the view
 * only resolves it when a tap happens. Timer and sale-status text come back from
 * CartTimerViewPresenter through the CartTimerView overrides. A CountDownTimerStore is looked up
 * among the ancestors on attach.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.nova.bindSduiPrice
import com.telvilia.mobile.commonui.rds.BadgeUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.fitImageToParentWidth
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayout
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.QuickViewButtonClickArea
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartResourceWrapperProxy
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.UIAccelerateTool
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.bindQuantityPicker
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.isDisplayable
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.toProductUnitSdui
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy.CartTimerView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy.CartTimerViewPresenter
import com.telvilia.mobile.domain.cart.databinding.CartReminderHorizontalItemV2Binding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.util.CountDownTimerStore
import com.telvilia.mobile.domain.cart.util.CountDownTimerStoreOwner
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.QuantityPickerUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Card view that acts both as the MVP view for the timer presenter and as a
 * CountDownTimerStoreOwner. The same class also serves measureHeight, which creates throwaway
 * instances only to measure them.
 */
class CartCommonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,

    ) :
    MvpConstraintLayout<CartTimerView, CartTimerViewPresenter>(context, attrs, defStyle),
    CartTimerView,
    CountDownTimerStoreOwner {

    /**
     * Inflated with attachToParent set to true, so every child view already hangs under this
     * layout once construction ends.
     */
    private val binding = CartReminderHorizontalItemV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The root of the binding. bindItem resizes it from localEntity.priority and sets the
     * whole-card click listener on it.
     */
    private val rootLayout: ConstraintLayout = binding.root

    /**
     * Stays null until the first QATC bind inflates the view stub. Later binds reuse the same
     * instance.
     */
    private var qatcPicker: QATCQuantityPicker? = null

    /**
     * Assigned in onAttachedToWindow only when an ancestor within three levels implements
     * CountDownTimerStore. getCountDownTimerStore exposes it.
     */
    private var countDownTimerStore: CountDownTimerStore? = null

    companion object {
        /**
         * Builds a fresh, detached card and binds it with prefetched set to true, so it gets no
         * card click listener and does not load the thumbnail in the non-accelerated path. The
         * uiController is null, so any taps do nothing. It then measures with UNSPECIFIED in both
         * directions, which returns the content's natural height with no width limit.
         */
        fun measureHeight(context: Context, item: CartInterstitialProductEntity, position: Int): Int {
            return CartCommonLayout(context).bindItem(item, position, true).apply {
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }.measuredHeight
        }
    }

    /**
     * Does something only when item is a CartInterstitialProductEntity. Null or any other entity
     * leaves the view untouched. prefetched marks a pre-bind pass: it skips the card click
     * listener, and in the non-accelerated path it also skips image loading. Returns this so that
     * measureHeight can chain measure onto it.
     */
    fun bindItem(
        item: CommonListEntity?,
        position: Int,
        prefetched: Boolean,
        uiController: Lazy<CartInterstitialProductUIController?>? = null,
        mvpProxyWrapperResource: Lazy<CartResourceWrapperProxy?>? = null
    ): View {
        if (item is CartInterstitialProductEntity) {
            val displayItem = CartInterstitialDisplayItem.obtain(item)

            // When localEntity.priority is non-null it is used directly as the root's layout
            // height. The params are reassigned only when the height differs, because assigning
            // layoutParams asks for a new layout pass.
            displayItem.localEntity.priority?.let { height ->
                if (rootLayout.layoutParams.height != height) {
                    rootLayout.layoutParams = rootLayout.layoutParams.apply {
                        this.height = height
                    }
                }
            }

            // The accelerated path applies only to prefetched binds while the UIAccelerateTool A/B
            // test is on. A normal bind always takes the full path.
            val isAccelerateViewEnabled = prefetched && UIAccelerateTool.isAbTestEnabled()

            CartUtil.setTextAttributes(binding.title, displayItem.name)
            CartUtil.setTextAttributes(binding.wishTag, displayItem.recoReasonTag)
            val image = displayItem.image

            // In the accelerated path, images go through UIAccelerateTool and presenter.updateItem
            // is never called. In the other path the presenter is always updated, but images load
            // only on non-prefetched binds. For example, prefetched with the test off updates the
            // presenter and leaves both images unbound.
            if (isAccelerateViewEnabled) {
                UIAccelerateTool.applyImageVO(binding.thumbnail, image)
                UIAccelerateTool.applyImageVO(binding.couponAutoAppliedIcon, displayItem.couponAutoAppliedIcon)
            } else {
                presenter.updateItem(item, mvpProxyWrapperResource?.value?.resourceWrapper)

                if (!prefetched) {
                    // The thumbnail listener is wrapped by LatencyManager using the image URL and
                    // the target view.
                    CartUtil.bindImageWithTintListener(
                        binding.thumbnail,
                        image,
                        LatencyManager.create()
                            .wrapListenerWithoutPage<Drawable?>(image?.url, binding.thumbnail),
                    )
                    CartUtil.bindImage(binding.couponAutoAppliedIcon, displayItem.couponAutoAppliedIcon)
                }
            }

            CartUtil.setTextAttributes(binding.couponAutoAppliedText, displayItem.couponAutoAppliedText)

            // This becomes true only when the SDUI price test is on and bindSduiPrice left
            // sduiPriceInfo visible. In that case the local pricing-unit flexbox is hidden.
            var isSduiAppliedPrice = false
            if (CartABTestMap.isSduiPriceEnabled()) {
                bindSduiPrice(binding.sduiPriceInfo, ActivityUtil.findActivity(context), item.sduiPrice)
                isSduiAppliedPrice = binding.sduiPriceInfo.isVisible
            }

            val pricingUnitFlexBox = displayItem.pricingUnitFlexbox
            // A pricing unit counts as present when the SDUI price showed or when the local
            // flexbox has at least one child. When one is present, bindItemImages hides the
            // delivery badge and the discount rate.
            val hasPricingUnit = isSduiAppliedPrice || hasChildren(pricingUnitFlexBox)
            bindPricingFlexBox(isSduiAppliedPrice, pricingUnitFlexBox)
            bindItemImages(displayItem, hasPricingUnit, isAccelerateViewEnabled)

            setStarRating(displayItem)
            bindCouponIcon(displayItem, item.parent)
            setStockRemainingBadge(displayItem)

            // There are three button modes. Quick view shows the add-cart icon, the circular
            // button and the bottom buttons. QATC shows only the inline picker. Otherwise only the
            // bottom buttons are shown.
            if (displayItem.isQvFlag) {
                binding.addCartViewWithCnt.setVisible(displayItem.isShowAddCartIcon)
                binding.addCartViewWithCnt.setQuantityLabel(displayItem.localEntity.count)
                CartUtil.bindClick(
                    binding.addCartViewWithCnt,
                ) { uiController?.value.addToCartClick(item, position, it) }

                // The circular quick-view button is bound except when the bind is prefetched and
                // the accelerate test is on. The rule is written so that only that one combination
                // skips it.
                if (!prefetched || UIAccelerateTool.isAbTestEnabled().not()) {
                    bindCircularButtons(displayItem, uiController, item, prefetched, position)
                }
                displayItem.bindBottomButtons(item, uiController, position)
            } else {
                binding.buttonCircularFoldable.setGone()
                // QATC mode hides the bottom button row and the add-cart icon, so the inflated
                // inline picker is the only cart control left.
                if (displayItem.isQatcFlag) {
                    binding.bottomButtonLayout.setGone()
                    binding.addCartViewWithCnt.setGone()
                    bindQatcPicker(displayItem, item, uiController, position)
                } else {
                    displayItem.bindBottomButtons(item, uiController, position)
                }
            }
            setCouponMetaphor(displayItem)

            displayItem.bindBrandAuthenticity(item)

            // Only non-prefetched binds attach the card tap. This leaves measuring instances
            // without listeners.
            if (!prefetched) {
                ClickHookDispatcher.setOnClickListener(rootLayout) { view ->
                    uiController?.value.onItemClick(displayItem, item, position, view)
                }
            }

        }
        // Returns this for every input, including items that were not bound.
        return this
    }

    /**
     * The factory the MVP base class uses for the presenter. It passes this card as the
     * CartTimerView that receives its callbacks.
     */
    override fun createPresenter() = CartTimerViewPresenter(this)

    /**
     * 아이템 상품의 가격 정보, 배송 이미지, 할인율 바인딩을 담당
     */
    private fun bindItemImages(item: CartInterstitialDisplayItem, isPriceVisible: Boolean, isAccelerateViewEnabled: Boolean) {
        // All four price texts get the same isPriceVisible flag, which is true whenever a pricing
        // unit is present.
        CartUtil.setTextAttributesWithAlpha(
            binding.discount,
            item.originalPriceText,
            isPriceVisible,
            false,
        )
        CartUtil.setTextAttributesWithAlpha(
            binding.discountRate,
            item.discountDetail,
            isPriceVisible,
            false,
        )
        CartUtil.setTextAttributesWithAlpha(
            binding.finalPrice,
            item.finalPriceText,
            isPriceVisible,
            false,
        )
        CartUtil.setTextAttributesWithAlpha(binding.unitPrice, item.unitPriceExpression, isPriceVisible, false)

        // The delivery badge appears only when there is no pricing unit. Its image source follows
        // the thumbnail path: UIAccelerateTool when accelerated, otherwise CartUtil. Under the
        // common badge-fit test, the image is first fitted to the width of itemLayout.
        if (isPriceVisible) {
            binding.deliveryImg.setGone()
        } else {
            if (isAccelerateViewEnabled) {
                UIAccelerateTool.applyImageVO(binding.deliveryImg, item.badgeImage)
            } else {
                if (CommonABTestMap.isBadgeImageFitEnabled()) {
                    CartUtil.bindImage(
                        binding.deliveryImg,
                        fitImageToParentWidth(
                            item.badgeImage,
                            binding.itemLayout,
                        ),
                    )
                } else {
                    CartUtil.bindImage(
                        binding.deliveryImg,
                        item.badgeImage,
                    )
                }
            }
        }

        // Called last so the rate text follows the same pricing-unit flag as the price texts
        // above.
        item.bindRate(isPriceVisible)
    }

    /**
     * 가격단위 flexBox 바인딩을 담당
     */
    private fun bindPricingFlexBox(isSduiAppliedPrice: Boolean, pricingUnitFlexBox: FlexBoxVO?) {
        // The SDUI price takes priority over the local flexbox. The flexbox is shown only when it
        // has at least one child, so a null box, null children or an empty list all hide it.
        if (isSduiAppliedPrice) {
            binding.serverDrivenPricingUnit.setGone()
        } else if (hasChildren(pricingUnitFlexBox)) {
            binding.serverDrivenPricingUnit.apply {
                setVisible()
                // Sizes come from the declared layout params, not from measurement. Null params
                // give 0, and MATCH_PARENT or WRAP_CONTENT pass through as their negative
                // constants.
                val measuredWidth = layoutParams?.width ?: 0
                val measuredHeight = layoutParams?.height ?: 0
                applyDataModel(
                    dataModel = pricingUnitFlexBox,
                    parentWidth = measuredWidth,
                    parentHeight = measuredHeight,
                    isSpannableTextEnabled = true,
                )
            }
        } else {
            binding.serverDrivenPricingUnit.setGone()
        }
    }

    /**
     * The quick-view button is shown only when quickView.button exists and the entity is an
     * EntityState. A missing button hides it. When the entity is not an EntityState, the button's
     * visibility is not changed here.
     */
    private fun bindCircularButtons(item: CartInterstitialDisplayItem, uiController: Lazy<CartInterstitialProductUIController?>?, viewModel: CommonListEntity, prefetched: Boolean, position: Int) {
        item.quickView?.button?.let { button ->
            if (viewModel is EntityState) {
                // A tap opens quick view for this entity and position through the lazily resolved
                // controller.
                binding.buttonCircularFoldable.bindButton(button, viewModel, prefetched) { view ->
                    uiController?.value?.eventOpenQuickView(viewModel, position)
                }
                binding.buttonCircularFoldable.setVisible()
            }
        } ?: binding.buttonCircularFoldable.setGone()
    }

    private fun bindQatcPicker(
        item: CartInterstitialDisplayItem,
        viewModel: CommonListEntity,
        uiController: Lazy<CartInterstitialProductUIController?>?,
        position: Int
    ) {
        // A ViewStub has a parent only until it is inflated, because inflate replaces it in the
        // hierarchy. So only the first QATC bind inflates, and later binds reuse qatcPicker. If
        // the cast fails, qatcPicker stays null and nothing is bound.
        if (binding.viewStubQatcButton.parent != null) {
            qatcPicker = binding.viewStubQatcButton.inflate() as? QATCQuantityPicker
        }
        // localEntity.duration serves as the current quantity here, as it does in
        // bindBottomQuantityPicker, and is narrowed to Int for the picker value.
        qatcPicker?.bindQuantityPicker(
            item.localEntity.duration.toInt(),
            item.bottomQuantityPicker?.quantityPicker,
            object : QATCQuantityPicker.QATCQuantityPickerListener {
                override fun onCircularButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                    // These casts hold because bindQatcPicker is only reached from the product
                    // branch of bindItem.
                    uiController?.value?.eventAddToCart(viewModel as CartInterstitialProductEntity, position)
                }

                override fun onValueChange(qatcQuantityPicker: QATCQuantityPicker, value: Int) {
                }

                override fun onPickerPlusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                    uiController?.value?.eventIncreaseProductQuantity(viewModel as CartInterstitialProductEntity, position)
                }

                override fun onPickerMinusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                    uiController?.value?.eventDecreaseProductQuantity(viewModel as CartInterstitialProductEntity, position)
                }
            },
        )
    }

    /**
     * Whole-card tap. When quickView.clickArea is WIDGET_ITEM it opens quick view. Any other
     * value, including a null quickView, calls eventGotoSdp. A null controller makes the tap do
     * nothing.
     */
    private fun CartInterstitialProductUIController?.onItemClick(
        item: CartInterstitialDisplayItem,
        viewModel: CommonListEntity,
        position: Int,
        view: View,
    ) {
        if (item.quickView?.clickArea == QuickViewButtonClickArea.WIDGET_ITEM) {
            this?.eventOpenQuickView(viewModel, position)
        } else {
            this?.eventGotoSdp(viewModel as CartInterstitialProductEntity, position)
        }
    }

    private fun CartInterstitialProductUIController?.addToCartClick(
        viewModel: CommonListEntity,
        position: Int,
        it: Any
    ) {
        // Tap on the add-cart icon in quick-view mode. It always calls eventAddToCart, whatever
        // count the icon shows.
        this?.eventAddToCart(viewModel as CartInterstitialProductEntity, position)
    }

    /**
     * 전달받은 flexBoxVO에 자식 뷰가 존재하는지 flag를 반환하는 함수
     */
    private fun hasChildren(flexBoxVO: FlexBoxVO?): Boolean = flexBoxVO?.children?.isEmpty()?.not() ?: false

    /**
     * The coupon metaphor is shown only when pricingDiscountBadgeInfo is non-null. Otherwise it is
     * set to gone, which clears anything left from an earlier bind.
     */
    private fun setCouponMetaphor(item: CartInterstitialDisplayItem) {
        val pricingDiscountBadgeInfo = item.pricingDiscountBadgeInfo
        if(pricingDiscountBadgeInfo != null){
            binding.couponMetaphor.applyDataModel(pricingDiscountBadgeInfo)
            binding.couponMetaphor.setVisible()
        } else {
            binding.couponMetaphor.setGone()
        }
    }

    private fun setStarRating(item: CartInterstitialDisplayItem) {
        // The scalable small style is set only when font scaling is enabled. Nothing here resets
        // the style when it is not.
        if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
            binding.starRating.setStyle(StarRating.Style.STAR_RATING_SMALL_SCALABLE_FONT)
        }

        val ratingAverage = item.ratingAverage
        val ratingCountText = item.ratingCountText
        // The rating is hidden when the average is null or exactly 0.0, or when the count text is
        // null, empty or exactly "(0)". For example, 4.5 with "(0)" stays hidden, while 4.5 with
        // "(12)" shows both values.
        if (ratingAverage == null || "(0)" == ratingCountText || ratingAverage == 0.0 || ratingCountText.isNullOrEmpty()) {
            binding.starRating.setVisible(false)
        } else {
            binding.starRating.setVisible(true)
            binding.starRating.setRating(ratingAverage)
            binding.starRating.setEndText(ratingCountText)
        }
    }

    private fun setStockRemainingBadge(item: CartInterstitialDisplayItem) {
        val stockRemainingBadge: BadgeVO? = item.stockRemainingBadge
        // bindTextBadge runs even for a null badge. After it, a badge with no text is
        // force-hidden, and a badge with text but no leftIcon gets the filled clock icon as its
        // start icon.
        BadgeUtil.bindTextBadge(binding.stockRemainingTextBadge, stockRemainingBadge)
        if (stockRemainingBadge != null) {
            if (stockRemainingBadge.text == null) {
                binding.stockRemainingTextBadge.setVisible(false)
            } else {
                if (stockRemainingBadge.leftIcon == null) {
                    binding.stockRemainingTextBadge.setStartIcon(ContextCompat.getDrawable(context, R.drawable.rds_ic_clock_filled))
                }
            }
        }
    }

    /**
     * Bottom controls when the server sends a quantity picker model. Zero quantity shows a single
     * button, and any other quantity shows the picker. Every tap goes through the lazy controller
     * with the entity cast to a product.
     */
    private fun CartInterstitialDisplayItem.bindBottomQuantityPicker(onItemViewModel: CommonListEntity, uiController: Lazy<CartInterstitialProductUIController?>?, position: Int) {
        if (localEntity.duration == 0L) { // 수량이 0이면 장바구니담기 버튼
            // The button label comes from the attributed title of addCartButton when present,
            // otherwise from the default buy string.
            val addCartButtonVO = addCartButton
            if (addCartButtonVO != null) {
                binding.bottomButton.let { button ->
                    button.text = SpannedUtil.buildSpannableList(button.context, addCartButtonVO.attributedTitle)
                }
            } else {
                binding.bottomButton.let { button ->
                    button.text = button.context.getString(R.string.cart_reminder_buy_button)
                }
            }
            binding.bottomButton.setStyle(ContainerButton.Style.OUTLINE_BLUE_MEDIUM)
            // At zero quantity this button calls eventIncreaseProductQuantity rather than
            // eventAddToCart.
            CartUtil.bindClick(binding.bottomButton) { uiController?.value?.eventIncreaseProductQuantity(onItemViewModel as CartInterstitialProductEntity, position) }
            binding.bottomQuantityPicker.setGone()
            binding.bottomButton.setVisible()
        } else {
            with(binding.bottomQuantityPicker) {
                QuantityPickerUtil.bindQuantityPicker(
                    this,
                    bottomQuantityPicker?.quantityPicker,
                )
                // At exactly 1 the picker shows a trash start icon, so the minus step reads as
                // removal. Any other quantity passes null for the icon.
                value = localEntity.duration.toInt()
                updateIcons(
                    startIcon = if (localEntity.duration == 1L) context.getDrawable(R.drawable.rds_ic_trash_outline) else null,
                )
            }
            // The plus and minus buttons are looked up inside the picker. If the lookup returns
            // null, that side gets no listener.
            QuantityPickerUtil.getPlusButton(binding.bottomQuantityPicker)?.let { view ->
                CartUtil.bindClick(view) {
                    uiController?.value?.eventIncreaseProductQuantity(
                        onItemViewModel as CartInterstitialProductEntity,
                        position,
                    )
                }
            }
            QuantityPickerUtil.getMinusButton(binding.bottomQuantityPicker)?.let { view ->
                CartUtil.bindClick(view) {
                    uiController?.value?.eventDecreaseProductQuantity(
                        onItemViewModel as CartInterstitialProductEntity,
                        position,
                    )
                }
            }
            // Only one of the button and the picker is visible at a time, in both branches.
            binding.bottomButton.setGone()
            binding.bottomQuantityPicker.setVisible()
        }
    }

    /**
     * 쿠폰 적용 여부에 따른 쿠폰 태그 텍스트 및 아이콘 바인딩
     */
    private fun bindCouponIcon(item: CartInterstitialDisplayItem, parent: CartInterstitialGroupEntity?) {
        // Three values are chosen together in one branch so that text, icon and fill always match.
        val couponTagText: List<*>
        val startIcon: Drawable?
        @ColorInt val startTint: Int
        // The checked style needs two things. The item must be displayable or come from selected
        // items, and the parent's couponTip must convert to a local entity with isChecked true. A
        // null parent or tip falls to the plain coupon style.
        if ((item.isDisplayable() || item.isFromSelectedItems) && parent?.couponTip?.toLocalEntity()?.isChecked == true) {
            couponTagText = item.couponFinishedTagText
            startIcon = context.getDrawable(R.drawable.rds_ic_check_outline_12)
            startTint = Color.TRANSPARENT
        } else {
            couponTagText = item.couponTagText
            startIcon = context.getDrawable(R.drawable.rds_ic_coupon_color)
            // Resources.getColor with a single argument resolves the color without a theme.
            startTint = context.resources.getColor(R.color.rds_bluegray_100)
        }

        binding.couponTag.setStartIcon(startIcon)
        binding.couponTag.setSolidColor(ColorStateList.valueOf(startTint))
        CartUtil.setTextAttributes(
            binding.couponTag,
            couponTagText,
        )
    }

    private fun bindReminderButton(item: CartInterstitialDisplayItem, viewModel: CommonListEntity, uiController: Lazy<CartInterstitialProductUIController?>?, position: Int) {
        // Three reminder states. Items from the selected list get a tint button with a check icon
        // and no click action, so a tap does nothing. Otherwise localEntity.isVisible chooses
        // between add to cart (no icon) and remove from cart (trash icon).
        val (buttonVO, clickAction, style, here, startIcon) = if (item.isFromSelectedItems) {
            BottomButtonBindData(
                item.selectedButton,
                null,
                ContainerButton.Style.TINT_BLUE_GRAY_MEDIUM,
                context.getString(R.string.cart_reminder_selected_button),
                context.getDrawable(R.drawable.rds_ic_check_outline_12),
            )
        } else {
            if (item.localEntity.isVisible) {
                BottomButtonBindData(
                    item.addCartButton,
                    { controller -> addToCart(controller, viewModel, position) },
                    ContainerButton.Style.OUTLINE_BLUE_MEDIUM,
                    context.getString(R.string.cart_reminder_buy_button),
                    null,
                )
            } else {
                BottomButtonBindData(
                    item.removeCartButton,
                    { controller -> removeFromCart(controller, viewModel, position) },
                    ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM,
                    context.getString(R.string.cart_reminder_remove_button),
                    context.getDrawable(R.drawable.rds_ic_trash_outline),
                )
            }
        }

        binding.bottomButton.setStyle(style)
        binding.bottomButton.setStartIcon(startIcon)
        // The button's attributed title takes priority. The string in here is used only when the
        // VO or its title is null.
        buttonVO?.attributedTitle?.let { title ->
            binding.bottomButton.text = SpannedUtil.buildSpannableList(context, title)
        } ?: binding.bottomButton.setText(here)
        // The controller is resolved only when the tap happens, inside invokeAction.
        CartUtil.bindClick(binding.bottomButton) { invokeAction(uiController, clickAction, it) }
    }

    private fun addToCart(controller: CartInterstitialProductUIController?, viewModel: CommonListEntity, position: Int) {
        // The as? cast passes null to eventAddToCart when the entity is not a product.
        controller?.eventAddToCart(viewModel as? CartInterstitialProductEntity, position)
    }

    private fun removeFromCart(controller: CartInterstitialProductUIController?, viewModel: CommonListEntity, position: Int) {
        controller?.eventRemoveFromCart(viewModel as CartInterstitialProductEntity, position)
    }

    private fun invokeAction(
        uiController: Lazy<CartInterstitialProductUIController?>?,
        clickAction: ((CartInterstitialProductUIController?) -> Unit)?,
        it: Any,
    ) {
        // Reading uiController.value forces the Lazy on the first tap. When either the Lazy or the
        // action is null, the tap does nothing.
        if (uiController != null && clickAction != null) {
            clickAction(uiController.value)
        }
    }

    private fun CartInterstitialDisplayItem.bindRate(isPricingVisible: Boolean) {
        // The rate shows only when discountRate is non-empty and no pricing unit is present.
        // Otherwise it is set to gone.
        if (!TextUtils.isEmpty(discountRate) && isPricingVisible.not()) {
            binding.rate.text = discountRate
            binding.rate.setVisible()
        } else {
            binding.rate.setGone()
        }
    }

    private fun CartInterstitialDisplayItem.bindBrandAuthenticity(viewModel: CommonListEntity?) {
        // The SDUI brand flexbox from the entity comes first, then the display item's own flexbox,
        // and when neither exists the view is set to gone. The SDUI branch does not set visibility
        // here.
        val sduiBrandInfoFlexBox = viewModel?.toProductUnitSdui()?.brandInfoFlexBox
        val itemBrandInfoFlexBox = brandInfoFlexBox
        if (sduiBrandInfoFlexBox != null) {
            binding.brandAuthenticity.bindFlexLayout(
                sduiBrandInfoFlexBox,
                DependenciesProviderImpl.createCommonProvider(context),
            )
        } else if (itemBrandInfoFlexBox != null) {
            binding.brandAuthenticity.applyDataModel(itemBrandInfoFlexBox)
            binding.brandAuthenticity.setVisible()
        } else {
            binding.brandAuthenticity.setGone()
        }
    }

    private fun CartInterstitialDisplayItem.bindBottomButtons(viewModel: CommonListEntity, uiController: Lazy<CartInterstitialProductUIController?>?, position: Int) {
        // When isHideBottomButton is set, the whole row is hidden and nothing below it is bound.
        if (isHideBottomButton) {
            binding.bottomButtonLayout.setGone()
            return
        }
        binding.bottomButtonLayout.setVisible()
        binding.bottomButton.setFontScale(true)

        // A quantity picker model from the server selects the quantity controls. Without one, the
        // reminder add, remove or selected button is used.
        if (bottomQuantityPicker?.quantityPicker != null) {
            bindBottomQuantityPicker(viewModel, uiController, position)
        } else { // 장바구니 리마인더 담기 버튼
            bindReminderButton(this, viewModel, uiController, position)
        }
    }

    /**
     * Null until an attach finds a CountDownTimerStore ancestor.
     */
    override fun getCountDownTimerStore(): CountDownTimerStore? {
        return countDownTimerStore
    }

    /**
     * Called back by CartTimerViewPresenter. Nothing in this class enables the button again.
     */
    override fun disableBottomButton() {
        binding.bottomButton.isEnabled = false
    }

    override fun hideStatusText() {
        binding.saleStateText.isVisible = false
    }

    override fun hideTicker() {
        binding.timer.isVisible = false
    }

    /**
     * The timer is shown only for non-empty text. A non-null bgColor also forces full opacity and
     * sets the parsed color as the background.
     */
    override fun setTimerText(timerText: String, bgColor: String?) {
        WidgetUtil.setTextWithVisibility(binding.timer, timerText, timerText.isNotEmpty())
        if (bgColor != null) {
            binding.timer.alpha = 1f
            binding.timer.setBackgroundColor(WidgetUtil.parseColor(bgColor))
        }
    }

    /**
     * The sale-status text is rebuilt from the presenter's attributed segments.
     */
    override fun showStatusText(statusText: List<TextAttributeVO>) {
        WidgetUtil.setSpannableText(binding.saleStateText, statusText)
    }

    /**
     * Walks up at most three ancestors. parentStack is decremented before each test (2, 1, 0), so
     * the parent, grandparent and great-grandparent are checked, and the walk stops at the first
     * CountDownTimerStore. This runs before super.onAttachedToWindow.
     */
    override fun onAttachedToWindow() {
        var parent = parent
        var parentStack = 3
        while (parent != null && --parentStack >= 0) {
            if (parent is CountDownTimerStore) {
                countDownTimerStore = parent
                break
            }
            parent = parent.parent
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Clears the presenter's disposables before the base detach, so timer work does not keep
        // going for a card that is off screen.
        presenter.clearDisposables()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE counts as visible. INVISIBLE and GONE both report false to the presenter.
        presenter.onVisibilityChanged(visibility == View.VISIBLE)
    }
}

/**
 * A tuple destructured in bindReminderButton. here is the fallback label used when buttonVO has no
 * attributed title, and a null clickAction makes the tap do nothing.
 */
private data class BottomButtonBindData(
    val buttonVO: LinkUrlVO?,
    val clickAction: ((CartInterstitialProductUIController?) -> Unit)?,
    val style: ContainerButton.Style,
    val here: String,
    val startIcon: Drawable?,
)
