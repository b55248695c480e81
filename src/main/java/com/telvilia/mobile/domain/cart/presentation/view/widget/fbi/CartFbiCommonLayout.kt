/*
 * Renders one cart product card from a ProductVitaminEntity: bindItem wraps the entity in a
 * CartFbiDisplayItem and fills the title, thumbnail, price texts, pricing-unit flex box, delivery
 * badge, coupon badge, brand block and add-to-cart button from it. Whether the pricing-unit flex
 * box has children decides whether that box is shown, how the price texts are bound, and whether
 * the delivery image and discount rate appear. Thumbnail, title and bottom-button clicks are
 * forwarded to a lazily resolved CartFbiWidgetUIController. The view also hosts an MVP timer
 * presenter, which is told about window visibility and has its disposables cleared on detach;
 * measureHeight binds a throwaway instance only to read its height.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.fbi

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.toProductUnitSdui
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy.CartTimerView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy.CartTimerViewPresenter
import com.telvilia.mobile.domain.cart.databinding.CartFbiHorizontalItemBinding
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFbiWidgetUIController
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.util.CountDownTimerStore
import com.telvilia.mobile.domain.cart.util.CountDownTimerStoreOwner
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartFbiCommonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpConstraintLayout<CartTimerView, CartTimerViewPresenter>(context, attrs, defStyleAttr), CountDownTimerStoreOwner, CartTimerView {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout as soon as the instance exists.
     */
    private val binding: CartFbiHorizontalItemBinding =
        CartFbiHorizontalItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives the server-given card height in bindItem through its layout params.
     */
    private val root: ConstraintLayout
    /**
     * Filled in onAttachedToWindow by the ancestor search; it stays null when no store is found.
     */
    private var timerStore: CountDownTimerStore? = null

    init {
        root = binding.root
    }

    /**
     * The presenter gets this view as its CartTimerView target, which is how disableBottomButton
     * can be reached.
     */
    override fun createPresenter(): CartTimerViewPresenter {
        return CartTimerViewPresenter(this)
    }

    override fun getCountDownTimerStore(): CountDownTimerStore? {
        return null
    }

    /**
     * The timer callbacks from the presenter are accepted but leave this card unchanged.
     */
    override fun hideTicker() {}

    override fun showStatusText(statusText: List<TextAttributeVO>) {}

    override fun hideStatusText() {}

    override fun setTimerText(timerText: String, delivery: String?) {}

    /**
     * Checks at most MAX_COUNT (3) ancestors for a CountDownTimerStore. For example, if the parent
     * is a RecyclerView whose own parent is the store, the second step matches. If none of the
     * three levels matches, timerStore keeps its earlier value.
     */
    override fun onAttachedToWindow() {
        var parent: ViewParent? = getParent()
        for (i in 0 until MAX_COUNT) {
            if (parent is CountDownTimerStore) {
                timerStore = parent
                break
            }
            // The safe call lets the walk reach the top of the hierarchy without failing; later
            // steps then just test null.
            parent = parent?.getParent()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        getPresenter().clearDisposables()
        super.onDetachedFromWindow()
    }

    /**
     * VISIBLE maps to true; INVISIBLE and GONE both map to false.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        getPresenter().onVisibilityChanged(visibility == VISIBLE)
    }

    /**
     * Binds only a ProductVitaminEntity; for any other type or null it returns this unchanged, so
     * a rebound view keeps its earlier content. Returning this lets measureHeight chain measure
     * directly onto the result.
     */
    fun bindItem(
        item: CommonListEntity?,
        scopeOwner: Lazy<CartFbiWidgetUIController?>?,
        presenterRef: Lazy<CartFbiWidgetUIController?>?,
        position: Int
    ): View {
        if (item is ProductVitaminEntity) {
            val vitaminEntity = item
            val displayItem: CartFbiDisplayItem = CartFbiDisplayItem.getInstance(vitaminEntity)
            // When the local entity gives a height, it is applied with toInt straight to the
            // root's layout params, with no dp conversion. When it is null, the inflated height
            // stays.
            displayItem.getLocalEntity().getHeight()
                ?.let {
                    val params = root.getLayoutParams()
                    params.height = it.toInt()
                    root.setLayoutParams(params)
                }

            setPurchaseHistory(displayItem)
            setProductTitle(displayItem)
            CartUtil.bindImage(binding.imageThumbnail, displayItem.getImage())

            // The flex box is read once and used both for the pricing-unit binding and for the
            // hasChildren flag, so the two always agree.
            val pricingUnitFlexbox = displayItem.getPricingUnitFlexbox()
            bindPricingUnit(pricingUnitFlexbox)
            bindDeliveryInfo(displayItem, hasChildren(pricingUnitFlexbox))
            bindAddToCartButton(displayItem, item, scopeOwner, position)

            // The ViewEvent is built at click time with this layout, the entity and the bound
            // position; nothing happens if scopeOwner or its resolved controller is null.
            val eventGoToSdp: (View) -> Unit = { view ->
                val defaultEvent =
                    ViewEvent(EVENT_GO_TO_SDP, this@CartFbiCommonLayout, item, position)
                scopeOwner?.let { scopeOwner ->
                    val presenter = scopeOwner.value
                    presenter?.eventGoToSdp(vitaminEntity, defaultEvent)
                }
            }
            ClickHookDispatcher.setOnClickListener(binding.imageThumbnail) { v -> eventGoToSdp(v) }
            ClickHookDispatcher.setOnClickListener(binding.title) { v -> eventGoToSdp(v) }
            setCouponMetaphor(displayItem)
            bindBrandAuthenticity(displayItem, item)
        }
        return this
    }

    /**
     * A null value hides the line; any non-null value is shown and rendered as rich text.
     */
    private fun setPurchaseHistory(item: CartFbiDisplayItem) {
        if (item.getSubItems() != null) {
            binding.purchaseHistory.setVisible()
            renderRichTextWithFlag(binding.purchaseHistory, item.getSubItems())
        } else {
            binding.purchaseHistory.setGone()
        }
    }

    /**
     * The cast requires the title to sit inside a LinearLayout in the inflated layout. Each side
     * of the margin is converted from dp. When no margin is given, the existing margins are left
     * unchanged.
     */
    private fun setProductTitle(item: CartFbiDisplayItem) {
        CartUtil.setTextAttributes(binding.title, item.getName())
        val params =
            binding.title.getLayoutParams() as LinearLayout.LayoutParams
        val margin = item.getMargin()
        if (margin != null) {
            params.setMargins(
                dpToPixels(margin.getLeft(), getContext()),
                dpToPixels(margin.getTop(), getContext()),
                dpToPixels(margin.getRight(), getContext()),
                dpToPixels(margin.getBottom(), getContext())
            )

        }
        binding.title.setLayoutParams(params)
    }

    /**
     * True only for a non-null box with a non-null, non-empty children list.
     */
    private fun hasChildren(pricingUnitFlexBox: FlexBoxVO?): Boolean {
        return (pricingUnitFlexBox != null && pricingUnitFlexBox.getChildren() != null && !pricingUnitFlexBox.getChildren()
            .isEmpty())
    }

    /**
     * The button always gets OUTLINE_BLUE_MEDIUM and font scaling. Its text is the attributed
     * title when both the button model and its title exist; otherwise it is the
     * cart_reminder_buy_button string.
     */
    private fun bindAddToCartButton(
        item: CartFbiDisplayItem, productEntity: CommonListEntity,
        presenterRef: Lazy<CartFbiWidgetUIController?>?,
        position: Int
    ) {
        val addCartButton = item.getAddCartButton()
        val buttonStyle = ContainerButton.Style.OUTLINE_BLUE_MEDIUM
        val title = getContext().getString(R.string.cart_reminder_buy_button)

        binding.bottomButton.setFontScale(true)

        binding.bottomButton.setStyle(buttonStyle)
        if (addCartButton != null) {
            val titleVts = addCartButton.getAttributedTitle()
            if (titleVts != null) {
                binding.bottomButton.setText(SpannedUtil.buildSpannableList(getContext(), titleVts))
            } else {
                binding.bottomButton.setText(title)
            }
        } else {
            binding.bottomButton.setText(title)
        }

        // The click goes through addToCart with the controller reference this method received.
        CartUtil.bindClick(binding.bottomButton) { v ->
            addToCart(EVENT_ADD_TO_CART, presenterRef, productEntity, position, v)
        }
    }

    private fun addToCart(
        eventId: String,
        presenterRef: Lazy<CartFbiWidgetUIController?>?,
        productEntity: CommonListEntity,
        position: Int,
        view: Any
    ) {
        // Stops when there is no controller reference or the entity is not a ProductVitaminEntity;
        // a null resolved controller also leads to no call.
        if (presenterRef == null || productEntity !is ProductVitaminEntity) {
            return
        }
        presenterRef.let { presenterRef ->
            presenterRef.value?.addToCart(productEntity, position)
        }
    }

    override fun disableBottomButton() {
        binding.bottomButton.setEnabled(false)
    }

    /**
     * Prefers the brand flex box from the entity's SDUI product unit, bound through
     * bindFlexLayoutSized. It falls back to the display item's brand box through applyDataModel
     * and hides the view only when both are missing.
     */
    private fun bindBrandAuthenticity(
        item: CartFbiDisplayItem,
        productEntity: CommonListEntity?
    ) {
        if (productEntity != null) {
            val productUnitSdui = productEntity.toProductUnitSdui()
            if (productUnitSdui != null) {
                val brandInfoFlexBox = productUnitSdui.getBrandInfoFlexBox()
                if (brandInfoFlexBox != null) {
                    binding.brandAuthenticity.bindFlexLayoutSized(
                        brandInfoFlexBox,
                        DependenciesProviderImpl.createCommonProvider(context),
                        -1,
                        isSized = true
                    );
                    binding.brandAuthenticity.setVisible()
                    return
                }
            }
        }
        val brandFlexBox: FlexBoxVO? = item.getBrandInfoFlexBox()
        if (brandFlexBox != null) {
            binding.brandAuthenticity.applyDataModel(
                brandFlexBox
            );
            binding.brandAuthenticity.setVisible()
        } else {
            binding.brandAuthenticity.setGone()
        }
    }

    /**
     * Shows the pricing discount badge as a flex layout when present and hides it otherwise.
     */
    private fun setCouponMetaphor(item: CartFbiDisplayItem) {
        val couponMetaphor: FlexBoxVO? = item.getPricingDiscountBadgeInfo()
        if (couponMetaphor != null) {
            binding.couponMetaphor.applyDataModel(couponMetaphor);
            binding.couponMetaphor.setVisible()
        } else {
            binding.couponMetaphor.setGone()
        }
    }

    /**
     * All three price texts get the same hasPricingUnit and false flags, so they change together
     * when a pricing unit appears.
     */
    private fun bindDeliveryInfo(item: CartFbiDisplayItem, hasPricingUnit: Boolean) {
        CartUtil.setTextAttributesWithAlpha(
            binding.discount,
            item.getOriginalPriceText(),
            hasPricingUnit,
            false
        )
        CartUtil.setTextAttributesWithAlpha(
            binding.finalPrice,
            item.getFinalPriceText(),
            hasPricingUnit,
            false
        )
        CartUtil.setTextAttributesWithAlpha(
            binding.discountRate,
            item.getDiscountDetail(),
            hasPricingUnit,
            false
        )
        //가격 단위가 있으면 배송 이미지를 표시하지 않는다.
        if (hasPricingUnit) {
            binding.deliveryImg.setGone()
        } else {
            CartUtil.bindImage(binding.deliveryImg, item.getBadgeImage())
        }

        bindSubtitle(item, hasPricingUnit)
    }

    private fun bindSubtitle(item: CartFbiDisplayItem, hasPricingUnit: Boolean) {
        // The rate shows only when it is non-empty and there is no pricing unit. For example, a
        // "10%" rate is shown for an item without a pricing unit and hidden for one with it.
        if (!TextUtils.isEmpty(item.getDiscountRate()) && !hasPricingUnit) {
            binding.rate.text = item.getDiscountRate()
            binding.rate.visibility = View.VISIBLE
        } else {
            binding.rate.visibility = View.GONE
        }
        // The 4dp bottom margin is set only while the rate is visible. The cast again assumes a
        // LinearLayout parent.
        if (binding.rate.visibility == View.VISIBLE) {
            val params =
                binding.rate.getLayoutParams() as LinearLayout.LayoutParams
            params.bottomMargin = dpToPixels(4, getContext())
            binding.rate.setLayoutParams(params)
        }
    }

    private fun bindPricingUnit(pricingUnitFlexBoxEntity: FlexBoxVO?) {
        if (pricingUnitFlexBoxEntity == null || !hasChildren(pricingUnitFlexBoxEntity)) {
            binding.serverDrivenPricingUnit.setGone()
        } else {
            binding.serverDrivenPricingUnit.setVisible()

            // Passes the view's current layout width and height, which may be MATCH_PARENT or
            // WRAP_CONTENT constants, and 0 when there are no layout params.
            with(binding.serverDrivenPricingUnit) {
                applyDataModel(
                    pricingUnitFlexBoxEntity,
                    width = layoutParams?.width ?: 0,
                    height = layoutParams?.height ?: 0
                )
            }
        }
    }

    companion object {
        private const val MAX_COUNT = 3
        private const val EVENT_GO_TO_SDP = "event_go_to_sdp"
        private const val EVENT_ADD_TO_CART = "event_add_to_cart"

        /**
         * Builds and binds a fresh card, then measures it with both specs 0, which is UNSPECIFIED
         * with size 0. The result is the content's natural height, or the server height when
         * bindItem applied one. The click listeners set on this temporary view are never reached.
         */
        fun measureHeight(
            context: Context,
            item: CommonListEntity,
            scopeOwner: Lazy<CartFbiWidgetUIController?>?,
            presenterRef: Lazy<CartFbiWidgetUIController?>?,
            position: Int
        ): Int {
            val view = CartFbiCommonLayout(context)
                .bindItem(item, scopeOwner, presenterRef, position)
            view.measure(0, 0)
            return view.measuredHeight
        }
    }
}
