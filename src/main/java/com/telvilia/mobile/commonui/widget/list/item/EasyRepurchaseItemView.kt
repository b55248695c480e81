/*
 * Renders one product row for repurchasing. bindData wraps the entity in a DisplayItemData and
 * pushes each of its fields into the inflated binding. A non-empty sold-out text switches the row
 * into a muted state: gray prices, dimmed delivery badges and a hidden cart button. The bottom
 * discount badge is bound separately through bindBottomBadge, which forwards to an
 * AddDiscountBottomBadgeDelegateImpl. Clicks on the row and on the cart button go through
 * ClickHookDispatcher into companion functions that read the three lazy collaborators at click
 * time, so those vars may be set before or after bindData but must be set before a click can act.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.commonui.databinding.ItemEasyRepurchaseProductBinding
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithDefaults

class EasyRepurchaseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddDiscountBottomBadgeDelegate {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout during construction.
     */
    private val binding: ItemEasyRepurchaseProductBinding =
        ItemEasyRepurchaseProductBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the bottom-badge binding logic; this class implements the delegate interface only by
     * forwarding to this instance.
     */
    private val badgeDelegate = AddDiscountBottomBadgeDelegateImpl()

    val bottomView: View
        get() = binding.bottomView

    init {
        // Puts a ripple drawable in the root's foreground so touch feedback draws over the row's
        // content.
        binding.root.foreground = ContextCompat.getDrawable(
            context,
            com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg
        )
    }

    /**
     * A null entity is still wrapped in DisplayItemData and captured by the click handlers;
     * bindClickListeners runs last so both listeners capture this bind's entity and link.
     */
    fun bindData(entity: ProductBaseEntity?) {
        val displayItemData = DisplayItemData(entity)

        setItemImage(displayItemData.thumbnailSquare)
        setTitle(displayItemData.title)
        // soldOutText is the switch for the muted state in the price, postfix, delivery-badge and
        // cart-button binders.
        bindSalesPrice(displayItemData.soldOutText, displayItemData.salesPrice)
        setCouponBadge(displayItemData.flexBoxTertiary)
        bindPricePostfix(displayItemData.soldOutText, displayItemData.salesPrice)
        bindDeliveryBadge(
            displayItemData.soldOutText,
            displayItemData.deliveryBadgeIconUrl,
            (entity as? ProductVitaminEntity)?.sduiDeliveryBadge
        )
        setCartButton(displayItemData.soldOutText)
        setDiscountBadgeNudge(displayItemData.saleBadge)
        setDiscountRate(displayItemData.discountRate)
        setSalesPricePrefix(displayItemData.salesPricePrefix)
        bindOriginalPrices(
            displayItemData.relatedText,
            displayItemData.originalPriceUnit
        )

        bindClickListeners(entity, displayItemData.secondaryLink)
    }

    /**
     * useDefaultLayout is omitted, so the call uses the default declared on
     * AddDiscountBottomBadgeDelegate; the untyped Lazy is passed through and is separate from the
     * lazyListItemEntityNavigator property.
     */
    fun bindBottomBadge(displayItemData: DisplayItemData, lazy: Lazy<*>?) {
        bindDiscountBottomBadge(
            binding.bottomBadgeContainerStub,
            displayItemData,
            lazyListItemEntityNavigator = lazy
        )
    }

    override fun bindDiscountBottomBadge(
        viewStub: ViewStub,
        displayItemData: DisplayItemData,
        useDefaultLayout: Boolean,
        lazyListItemEntityNavigator: Lazy<*>?
    ) {
        badgeDelegate.bindDiscountBottomBadge(
            viewStub,
            displayItemData,
            useDefaultLayout,
            lazyListItemEntityNavigator
        )
    }

    private fun setItemImage(productImageUrl: String) {
        ImageLoader.newRequester()
            .load(productImageUrl)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(binding.productImg)
    }

    private fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Sold-out rows only recolor the price gray and keep whatever text appearance was set before;
     * otherwise the sale price style is applied. The text is the first list element, or null,
     * which shows empty text, when the list is empty.
     */
    private fun bindSalesPrice(badgeText: String, priceTextList: List<String>) {
        if (badgeText.isNotEmpty()) {
            binding.price.setTextColor(context.resources.getColor(R.color.rds_gray_400))
        } else {
            WidgetUtil.setTextAppearanceSafe(
                binding.price,
                com.telvilia.mobile.design.R.style.Text_Sale_Price_Big
            )
        }
        binding.price.text = priceTextList.getOrNull(0)
    }

    private fun bindPricePostfix(badgeText: String, priceTextList: List<String>) {
        if (badgeText.isNotEmpty()) {
            binding.pricePostfix.setTextColor(context.resources.getColor(R.color.rds_gray_400))
        } else {
            WidgetUtil.setTextAppearanceSafe(
                binding.pricePostfix,
                com.telvilia.mobile.design.R.style.Text_Sale_Price_Postfix_Small
            )
        }

        // The postfix shows only when both entries exist: a two-entry list such as a price and a
        // unit shows both, while a one-entry list hides the postfix and sets its text to null.
        binding.pricePostfix.setVisible(
            priceTextList.getOrNull(0) != null &&
                priceTextList.getOrNull(1) != null
        )
        binding.pricePostfix.text = priceTextList.getOrNull(1)
    }

    /**
     * Sold-out rows hide the cart button entirely; available rows make it visible again and
     * reapply its text style and background.
     */
    private fun setCartButton(badgeText: String) {
        if (badgeText.isNotEmpty()) {
            binding.cartButton.visibility = View.GONE
        } else {
            binding.cartButton.visibility = View.VISIBLE
            WidgetUtil.setTextAppearanceSafe(
                binding.cartButton,
                com.telvilia.mobile.design.R.style.Text_Body2_Bold
            )
            binding.cartButton.setBackgroundResource(
                com.telvilia.mobile.design.R.drawable.dc_btn_rectangle_secondary_selector
            )
        }
    }

    private fun setCouponBadge(flexBoxVO: FlexBoxVO?) {
        binding.couponBadge.bindDataModelWithDefaults(flexBoxVO)
    }

    private fun bindDeliveryBadge(
        couponBadgeText: String,
        deliveryBadgeIconUrl: String,
        sduiDeliveryBadge: UWidgetVO?
    ) {
        // Sold-out rows draw both badge views at 40 percent opacity.
        val alpha = if (couponBadgeText.isNotEmpty()) 0.4f else 1f
        binding.deliveryBadge.alpha = alpha
        binding.sduiBadge.alpha = alpha
        binding.sduiBadge.bindWidget(ActivityUtil.findActivity(context), sduiDeliveryBadge)

        // bindWidget runs first so the visibility it leaves decides precedence: a visible
        // server-driven badge hides the icon badge and skips the image load.
        if (binding.sduiBadge.visibility == View.VISIBLE) {
            binding.deliveryBadge.visibility = View.GONE
            return
        }

        if (deliveryBadgeIconUrl.isNotEmpty()) {
            binding.deliveryBadge.visibility = View.VISIBLE
            ImageLoader.newRequester()
                .load(deliveryBadgeIconUrl)
                .into(binding.deliveryBadge)
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no
            // icon.
            binding.deliveryBadge.visibility = View.INVISIBLE
        }
    }

    private fun setDiscountBadgeNudge(discountBadgeVo: BadgeVO?) {
        // A null badge skips binding and leaves the nudge view as it was.
        discountBadgeVo?.let {
            TagUtil.bindBadge(binding.discountRateNudge, it)
        }
    }

    private fun setDiscountRate(discountRate: String) {
        WidgetUtil.setTextOrHide(binding.discountRate, discountRate)
    }

    private fun setSalesPricePrefix(salesPricePrefix: String) {
        WidgetUtil.setTextOrHide(binding.salesPricePrefix, salesPricePrefix)
    }

    private fun bindOriginalPrices(relatedText: String?, secondaryLabel: String) {
        WidgetUtil.setTextOrHide(binding.originalPrice, relatedText)
        WidgetUtil.setTextOrHide(binding.originalPriceUnit, secondaryLabel)

        // The strike-through flag is OR-ed into the existing flags, so other paint flags stay and
        // repeated binds keep it set; it is applied even when the text is hidden.
        binding.originalPrice.setPaintFlags(
            binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        )
        binding.originalPriceUnit.setPaintFlags(
            binding.originalPriceUnit.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        )
    }

    private fun bindClickListeners(entity: ProductBaseEntity?, addToCart: LinkUrlVO?) {
        // The row and the cart button each get their own handler; binding again replaces both
        // listeners with ones for the new entity.
        ClickHookDispatcher.setOnClickListener(this) { navigateToLanding(this, entity, it) }
        ClickHookDispatcher.setOnClickListener(binding.cartButton) { addToCartClick(entity, this, addToCart, it) }
    }

    companion object {
        private fun navigateToLanding(
            view: EasyRepurchaseItemView,
            entity: ProductBaseEntity?,
            viewClicked: View
        ) {
            // Navigation happens only when a navigator Lazy has been assigned; otherwise the row
            // click does nothing.
            view.lazyListItemEntityNavigator?.value?.landing(entity, viewClicked)
        }

        private fun addToCartClick(
            entity: ProductBaseEntity?,
            view: EasyRepurchaseItemView,
            linkUrlVO: LinkUrlVO?,
            viewClicked: View
        ) {
            // Only a ProductVitaminEntity is added to the cart; other entity types still reach the
            // logging calls below.
            if (entity is ProductVitaminEntity) {
                view.lazyProductVitaminProxy?.value?.addToCart(entity)
            }

            // Each cart tap logs two click events: one tagged ADD_TO_CART with the entity, then
            // one with the secondary link's logging data, which may be null.
            ViewEventLogHelper.logClickAction(
                view.lazyTrackingLogger?.value,
                viewClicked,
                null,
                entity,
                TrackingActionHolder.InnerViewType.ADD_TO_CART
            )
            ViewEventLogHelper.logClickAction(
                view.lazyTrackingLogger?.value,
                viewClicked,
                linkUrlVO?.loggingVO
            )
        }
    }

    /**
     * Assigned by the owner after construction; while null, row clicks skip navigation.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    /**
     * While null, cart taps skip the add-to-cart call.
     */
    var lazyProductVitaminProxy: Lazy<ProductVitaminProxy>? = null
    /**
     * Passed as a possibly null value to both cart-tap log calls.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
}
