/*
 * Binds one product to a grid cell that shows its image, title, prices, purchase count, coupon
 * badge, sold-out text and add-to-cart controls. The entry point is bindData, which reads the
 * entity's DisplayItemVO and runs a fixed chain of setters. Several setters change the same views,
 * so the later steps decide what stays visible. Click handlers use four lazy handlers that are
 * null until bindScopedModuleStore supplies them from the scoped store. Until then, clicks do
 * nothing.
 */
package com.telvilia.mobile.domain.fbi.view

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.extension.infoBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.originalPriceFirst
import com.telvilia.mobile.commonui.rds.productunit.extension.originalPriceSecond
import com.telvilia.mobile.commonui.rds.productunit.extension.salesPriceFirst
import com.telvilia.mobile.commonui.rds.productunit.extension.salesPriceSecond
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.fbi.databinding.RdsItemFbiGridBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import kotlin.jvm.JvmOverloads

class RdsFbiItemGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ScopedModuleStoreBinder<ProductScopedModuleStore> {

    /**
     * Inflating with attachToParent = true adds the layout's views as children of this
     * ConstraintLayout, so the binding's views live inside this cell.
     */
    private val binding: RdsItemFbiGridBinding = RdsItemFbiGridBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The four Lazy handlers stay null until bindScopedModuleStore runs, and each one is resolved
     * only when a click reads .value. The ?. chains make a click before binding a no-op.
     */
    private var listItemNavigator: Lazy<ListItemEntityNavigator>? = null
    private var vitaminNavigator: Lazy<ProductVitaminNavigator>? = null
    private var trackingLogger: Lazy<TrackingLogger>? = null
    private var vitaminProxy: Lazy<ProductVitaminProxy>? = null

    init {
        WidgetUtil.setBackgroundResource(
            context,
            this,
            R.drawable.ripple_product_list_item_bg
        )
    }

    /**
     * Runs last in bindData, so each rebind replaces the listeners from the previous item. The
     * lambdas capture this item's vo and entity.
     */
    private fun bindClickListeners(vo: DisplayItemVO, entity: CommonListEntity) {
        ClickHookDispatcher.setOnClickListener(this) { view ->
            if (entity is ProductBaseEntity) {
                // A whole-cell click opens the item's landing only for ProductBaseEntity, and only
                // once a navigator has been bound.
                listItemNavigator?.value?.landing(entity as ListItemEntity, view)
            }
        }

        // Both add-to-cart layouts share one handler, so the simple and quantity buttons behave
        // the same. Only ProductVitaminEntity items add to cart and log the click.
        val onAddToCartClick: (View) -> Unit = { view ->
            if (entity is ProductVitaminEntity) {
                vitaminProxy?.value?.addToCart(entity)
                ViewEventLogHelper.logClickAction(
                    trackingLogger?.value,
                    view,
                    vo.addToCartInfo?.logging,
                    entity
                )
            }
        }

        ClickHookDispatcher.setOnClickListener(binding.addToCartLayout) { onAddToCartClick(it) }
        ClickHookDispatcher.setOnClickListener(binding.addToCartWithQuantityLayout) { onAddToCartClick(it) }
    }

    // The pricing unit sits closer to the top when there is no title.
    private fun setGridTopMargin(titleEmpty: Boolean) {
        // Example: a missing title gives a 4dp top margin, and a present title gives 10dp.
        val topMarginDp = if (titleEmpty) 4 else 10
        val topMarginPx = Dp.viewToPixels(this, topMarginDp)

        // The safe cast means that if pricingUnit's params are not LinearLayout params, the margin
        // stays unchanged. setMargins edits the existing params object in place.
        val lp = binding.pricingUnit.layoutParams as? LinearLayout.LayoutParams
        lp?.setMargins(0, topMarginPx, 0, 0)
    }

    /**
     * Decides which add-to-cart layout to show. A null, empty or SIMPLE_BUTTON type gives the
     * simple layout. A QUANTITY_DISPLAY_BUTTON type gives the quantity layout only if the entity
     * implements EntityState. Any other case hides both. Example: QUANTITY_DISPLAY_BUTTON on an
     * entity without EntityState hides both layouts.
     */
    private fun setAddToCartLayout(vo: DisplayItemVO, entity: ProductBaseEntity) {
        val buttonType = vo.addToCartInfo?.buttonType

        if (buttonType.isNullOrEmpty() || vo.addToCartInfo?.buttonType == "SIMPLE_BUTTON") {
            setAddToCartSimpleLayout(vo)
        } else if (vo.addToCartInfo?.buttonType == "QUANTITY_DISPLAY_BUTTON" && entity is EntityState) {
            setAddToCartQuantityLayout(entity)
        } else {
            binding.addToCartLayout.setVisible(false)
            binding.addToCartWithQuantityLayout.setVisible(false)
        }
    }

    /**
     * Returns without touching text or listener when there is no button VO. Visibility is handled
     * by setSoldOutState, the only caller.
     */
    private fun setAlsoViewedButton(vo: DisplayItemVO, entity: CommonListEntity) {
        val alsoViewedButtonVO = vo.alsoViewedButton ?: return

        binding.alsoViewedButton.text = SpannedUtil.buildSpannableList(
            context,
            alsoViewedButtonVO.attributedTitle
        )

        // The click is logged before navigating to the substitute action, and only for
        // ProductVitaminEntity items.
        ClickHookDispatcher.setOnClickListener(binding.alsoViewedButton) { view ->
            if (entity is ProductVitaminEntity) {
                ViewEventLogHelper.logClickAction(
                    trackingLogger?.value,
                    view,
                    alsoViewedButtonVO.loggingVO
                )
                vitaminNavigator?.value?.actionOosSubstituteClick(entity)
            }
        }
    }

    /**
     * The text is updated only when it is non-empty. The setVisible calls here are then overridden
     * by setSoldOutState, so oosText visibility ends up following vo.soldOut alone.
     */
    private fun setSoldOutInfo(vo: DisplayItemVO, entity: CommonListEntity) {
        if (!vo.soldOutText.isNullOrEmpty()) {
            binding.oosText.setVisible(true)
            binding.oosText.text = vo.soldOutText
        } else {
            binding.oosText.setVisible(false)
        }

        setSoldOutState(vo, entity, vo.soldOut)
    }

    /**
     * Runs after setAddToCartLayout in bindData, so its !soldout visibility for both add-to-cart
     * layouts is what remains. setCouponInfo runs afterwards and decides couponInfo again.
     */
    private fun setSoldOutState(vo: DisplayItemVO, entity: CommonListEntity, soldout: Boolean) {
        binding.pricingUnit.isEnabled = !soldout
        binding.oosText.setVisible(soldout)

        binding.addToCartLayout.setVisible(!soldout)
        binding.addToCartWithQuantityLayout.setVisible(!soldout)

        binding.couponInfo.setVisible(!soldout)

        // The also-viewed button appears only when the item is sold out and the VO provides the
        // button.
        if (soldout && vo.alsoViewedButton != null) {
            binding.alsoViewedButton.setVisible(true)
            setAlsoViewedButton(vo, entity)
        } else {
            binding.alsoViewedButton.setVisible(false)
        }
    }

    private fun setAddToCartQuantityLayout(state: EntityState) {
        binding.addToCartLayout.setVisible(false)
        binding.addToCartWithQuantityLayout.setVisible(true)

        // The nullable cast yields null when no state is stored. A stored value of another type
        // would throw ClassCastException.
        val addToCart = state.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?

        if (addToCart != null) {
            binding.addToCartWithQuantityLayout.isEnabled = addToCart.enabled
            binding.addToCartWithQuantityLabel.text = addToCart.currentQuantity.toString()
            // INVISIBLE rather than GONE keeps the label's space. Example: currentQuantity 0 hides
            // the count without moving the button, and 3 shows "3".
            binding.addToCartWithQuantityLabel.visibility =
                if (addToCart.currentQuantity > 0) View.VISIBLE else View.INVISIBLE
            binding.addToCartWithQuantityButton.isEnabled = addToCart.enabled
        } else {
            // With no stored cart state, the layout and button default to enabled and the quantity
            // label stays hidden.
            binding.addToCartWithQuantityLayout.isEnabled = true
            binding.addToCartWithQuantityLabel.visibility = View.INVISIBLE
            binding.addToCartWithQuantityButton.isEnabled = true
        }
    }

    private fun setAddToCartSimpleLayout(vo: DisplayItemVO) {
        binding.addToCartWithQuantityLayout.setVisible(false)

        if (vo.addToCartInfo != null) {
            binding.addToCartLayout.setVisible(true)
            // The icon view is shown only when iconUrl is non-empty, but the load request is still
            // made with whatever URL is present.
            binding.addToCartImage.setVisible(!vo.addToCartInfo?.iconUrl.isNullOrEmpty())
            binding.addToCartButton.setVisible(false)

            ImageLoader.requesterFromContext(binding.addToCartImage.context)
                .load(vo.addToCartInfo?.iconUrl)
                .into(binding.addToCartImage)
        } else {
            binding.addToCartLayout.setVisible(false)
        }
    }

    private fun setCouponInfo(vo: DisplayItemVO) {
        // Sold-out items never show the coupon badge, even if one exists.
        if (vo.soldOut) {
            binding.couponInfo.setVisible(false)
            return
        }

        // Only the first infoBadge whose type is COUPON is used. Any other coupon badges are
        // ignored.
        val image = vo.infoBadges
            .firstOrNull { it.type == "COUPON" }

        if (image != null) {
            binding.couponInfo.setVisible(true)
            TagUtil.bindImage(binding.couponInfo, image)
        } else {
            binding.couponInfo.setVisible(false)
        }
    }

    private fun setGridContentMargin(vo: DisplayItemVO) {
        // Example: fullThumbnailTarget = true gives 12dp left and right margins, and false gives
        // 0. The top margin is always 12dp.
        val marginPx = Dp.viewToPixels(this, if (vo.fullThumbnailTarget) 12 else 0)

        val paddingPx = Dp.viewToPixels(this, 12)
        // This hard cast assumes gridContent sits directly in a ConstraintLayout. Other params
        // types would throw.
        val layoutParams = binding.gridContent.layoutParams as ConstraintLayout.LayoutParams

        layoutParams.setMargins(
            marginPx,
            paddingPx,
            marginPx,
            0
        )

        // Assigning the params back through setLayoutParams requests a new layout pass so the
        // margins take effect.
        binding.gridContent.layoutParams = layoutParams
    }

    /**
     * The placeholder drawable shows while thumbnailSquare loads.
     */
    private fun setItemImage(vo: DisplayItemVO) {
        ImageLoader.requesterFromContext(context)
            .load(vo.thumbnailSquare)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.productImg)
    }

    private fun setPriceInfo(vo: DisplayItemVO) {
        binding.pricingUnit.discountRate = vo.discountRate
        binding.pricingUnit.instantDiscount = vo.salesPricePrefix

        // The two original-price parts are joined, and the strikethrough spans the whole result.
        // Example: parts "12,900" and "won" give a span over indices 0 to 9.
        binding.pricingUnit.originalPrice = SpannableString(
            "${vo.originalPriceFirst}${vo.originalPriceSecond}"
        ).apply {
            setSpan(StrikethroughSpan(), 0, length, 0)
        }

        // A non-empty salePriceExpression is rendered as styled spans. Otherwise the plain sale
        // price parts are joined.
        binding.pricingUnit.salePrice = if (!vo.salePriceExpression.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(context, vo.salePriceExpression)
        } else {
            vo.salesPriceFirst + vo.salesPriceSecond
        }

        // Same choice for unit price: a styled expression when present, else the plain unitPrice.
        binding.pricingUnit.unitPrice = if (!vo.unitPriceExpression.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(context, vo.unitPriceExpression)
        } else {
            vo.unitPrice
        }

        binding.pricingUnit.instantDiscount = vo.salesPricePrefix
        binding.pricingUnit.isEnabled = !vo.soldOut

        ImageLoader.requesterFromContext(context)
            .load(vo.deliveryBadgeIconUrl)
            .into(binding.pricingUnit.deliveryBadge)

        // The delivery badge view is made visible whatever deliveryBadgeIconUrl holds.
        binding.pricingUnit.deliveryBadge.setVisible(true)
    }

    private fun setPurchaseCount(vo: DisplayItemVO) {
        if (!vo.purchaseCountText.isNullOrEmpty()) {
            binding.purchaseCount.setVisible(true)
            binding.purchaseCount.text = vo.purchaseCountText
        } else {
            binding.purchaseCount.setVisible(false)
        }
    }

    private fun setTitle(vo: DisplayItemVO) {
        if (!vo.title.isNullOrEmpty()) {
            binding.title.setVisible(true)
            binding.title.text = vo.title
        } else {
            binding.title.setVisible(false)
        }

        // Runs after the title is set so the pricing unit's top margin matches whether a title
        // exists.
        setGridTopMargin(vo.title.isNullOrEmpty())
    }

    /**
     * Returns early without changing any view if the entity is not a ProductVitaminEntity or has
     * no displayItemVO, so the previous item's content stays. The setter order matters:
     * setSoldOutInfo overrides the add-to-cart and sold-out-text visibility set earlier, and
     * setCouponInfo then decides the coupon badge last.
     */
    fun bindData(entity: ProductBaseEntity) {
        val vitaminEntity = entity as? ProductVitaminEntity ?: return
        val vo = vitaminEntity.displayItemVO ?: return

        setItemImage(vo)
        setGridContentMargin(vo)
        setPurchaseCount(vo)
        setPriceInfo(vo)
        setTitle(vo)
        setAddToCartLayout(vo, entity)
        setSoldOutInfo(vo, entity)
        setCouponInfo(vo)
        bindClickListeners(vo, entity)
    }

    /**
     * Only stores the Lazy references and resolves none of them, so this can be called before or
     * after bindData. Clicks work only after it has run.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        listItemNavigator = scopedModuleStore.listItemEntityNavigator
        vitaminNavigator = scopedModuleStore.productActionHandler
        trackingLogger = scopedModuleStore.wishListHandler
        vitaminProxy = scopedModuleStore.badgeController
    }
}
