/*
 * Renders a product's base information block (image, name, prices, applied discounts, benefits,
 * delivery, stock and a restock alert button) as a list view holder for a BaseInfoEntity. On each
 * bind it first hides a fixed set of child views, then hands each non-null part of the entity's
 * DTO to a helper that fills one section through SdpTextUtil and ProductDetailUtil. The helpers
 * touch separate views, so their order matters only against the initial reset. When the entity is
 * missing, the whole view is set to GONE instead.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.baseinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBaseInfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseInfoItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ItemBasicInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ItemDeliveryInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.StockInfo
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.discountitem.DiscountItemView
import com.telvilia.mobile.foundation.util.view.dpToPx

class BaseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<BaseInfoEntity> {

    /**
     * The two-argument inflate attaches the layout's children straight to this LinearLayout, so
     * they are laid out by the orientation and padding set in init.
     */
    private val binding: ProductDetailViewBaseInfoBinding = ProductDetailViewBaseInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets 16dp on the left and right, 8dp on top and none at the bottom, and stacks the sections
     * vertically.
     */
    init {
        val horizontal = dpToPx(16, context)
        val vertical = dpToPx(8, context)
        setPadding(horizontal, vertical, horizontal, 0)
        orientation = VERTICAL
    }

    /**
     * The reset must run before any helper, because views reused from an earlier item would
     * otherwise keep that item's visibility. The entity's logging is sent on every bind that has
     * an entity, including repeated binds of the same item.
     */
    override fun bind(item: BaseInfoEntity?, viewEventSender: ViewEventSender?) {
        hideAllViews()
        
        item?.entity?.let { baseInfo ->
            baseInfo.itemBasicInfo?.let { bindBasicInfo(it) }
            baseInfo.priceInfo?.let { bindPriceInfo(it) }
            updateDeliveryInfo(baseInfo.deliveryInfo)
            bindStockInfo(baseInfo.stockInfo)
            bindBenefits(baseInfo)
            bindTradeInEligibility(baseInfo)
            binding.divider.setVisibility(if (baseInfo.showDivider == true) VISIBLE else GONE)
            visibility = VISIBLE
            ComponentLogFacade.sendLog(baseInfo.logging)
        }
        
        // A null item and an item with a null entity are both treated as empty, and the block
        // takes no space.
        if (item?.entity == null) {
            visibility = GONE
        }
    }

    /**
     * Nothing is released here. Children added to appliedDiscountsLayout and benefitsLayout are
     * removed only when the next bind brings a non-null list for them.
     */
    override fun recycle(item: BaseInfoEntity?) { }

    /**
     * Resets only the views listed here. restockAlertButton, benefitsLayout and deliveryInfoLayout
     * are not in this list, so their helpers set their visibility on every bind.
     */
    private fun hideAllViews() {
        binding.apply {
            originalPrice.setVisibility(GONE)
            discountRate.setVisibility(GONE)
            salePrice.setVisibility(GONE)
            saleUnitPrice.setVisibility(GONE)
            salePriceTitle.setVisibility(GONE)
            finalPrice.setVisibility(GONE)
            finalUnitPrice.setVisibility(GONE)
            finalPriceTitle.setVisibility(GONE)
            extraInfo.setVisibility(GONE)
            extraInfoDescription.setVisibility(GONE)
            stockStatus.setVisibility(GONE)
            tradeInEligibility.setVisibility(GONE)
            finalPriceDescription.setVisibility(GONE)
            unavailableMessage.setVisibility(GONE)
            // Keeps its space in the layout while empty
            shippingFee.setVisibility(INVISIBLE)
            appliedDiscountsLayout.setVisibility(GONE)
            titleDeliveryBadge.setVisibility(GONE)
            finalDeliveryBadge.setVisibility(GONE)
            itemImage.setVisibility(GONE)
            divider.setVisibility(GONE)
            titleDeliveryBadge.setVisibility(GONE)
            finalDeliveryBadge.setVisibility(GONE)
            deliveryBadge.setVisibility(GONE)
        }
    }

    /**
     * Runs only when itemBasicInfo is non-null. Otherwise itemName and topBadge, which the reset
     * does not touch, keep what the previous bind gave them.
     */
    private fun bindBasicInfo(itemBasicInfo: ItemBasicInfo) {
        ProductDetailUtil.bindImageButton(binding.itemImage, itemBasicInfo.itemImage)
        SdpTextUtil.setTextAttributes(binding.itemName, itemBasicInfo.itemName)
        SdpTextUtil.setTextAttributes(binding.unavailableMessage, itemBasicInfo.unavailableMessage)
        ProductDetailUtil.loadImage(binding.topBadge, itemBasicInfo.topBadge, null)
        ProductDetailUtil.loadImage(binding.titleDeliveryBadge, itemBasicInfo.deliveryBadge, null)
    }

    /**
     * Each step fills its own views, and none reads a result from another.
     */
    private fun bindPriceInfo(priceInfo: PriceInfo) {
        bindDiscountRate(priceInfo)
        bindSalePrice(priceInfo)
        bindFinalPrice(priceInfo)
        bindAppliedDiscounts(priceInfo)
    }

    private fun bindDiscountRate(priceInfo: PriceInfo) {
        binding.apply {
            SdpTextUtil.setTextAttributes(discountRate, priceInfo.discountRate)
            SdpTextUtil.setTextAttributes(originalPrice, priceInfo.originalPrice)
            // The row shows if either field has content. For example, a null discountRate with a
            // non-empty originalPrice still gives VISIBLE.
            originalPriceLayout.setVisibility(if (!priceInfo.discountRate.isNullOrEmpty() || !priceInfo.originalPrice.isNullOrEmpty()) {
                VISIBLE
            } else {
                GONE
            })
        }
    }

    private fun bindSalePrice(priceInfo: PriceInfo) {
        binding.apply {
            SdpTextUtil.setTextAttributes(salePrice, priceInfo.salePrice)
            SdpTextUtil.setTextAttributes(salePriceTitle, priceInfo.salePriceTitle)
            SdpTextUtil.setTextAttributes(saleUnitPrice, priceInfo.saleUnitPrice)
            // The sale row shows when any one of its three fields is non-empty.
            salePriceLayout.setVisibility(if (!priceInfo.salePrice.isNullOrEmpty() || !priceInfo.salePriceTitle.isNullOrEmpty() || !priceInfo.saleUnitPrice.isNullOrEmpty()) {
                VISIBLE
            } else {
                GONE
            })
        }
    }

    /**
     * Unlike the rows above, this step sets no container visibility and leaves that to each child
     * view.
     */
    private fun bindFinalPrice(priceInfo: PriceInfo) {
        binding.apply {
            SdpTextUtil.setTextAttributes(finalPrice, priceInfo.finalPrice)
            SdpTextUtil.setTextAttributes(finalPriceTitle, priceInfo.finalPriceTitle)
            SdpTextUtil.setTextAttributes(finalUnitPrice, priceInfo.finalUnitPrice)
            SdpTextUtil.setTextAttributes(finalPriceDescription, priceInfo.finalPriceDescription)
            ProductDetailUtil.loadImage(finalDeliveryBadge, priceInfo.finalDeliveryBadge, null)
        }
    }

    /**
     * A non-null but empty list still makes the layout VISIBLE, with no children.
     */
    private fun bindAppliedDiscounts(priceInfo: PriceInfo) {
        priceInfo.appliedDiscounts?.let { discounts ->
            binding.apply {
                // Clearing first keeps rebinds of a reused view from piling duplicate
                // DiscountItemViews on top of the old ones.
                appliedDiscountsLayout.removeAllViews()
                discounts.forEach { discount ->
                    val discountView = DiscountItemView(context)
                    discountView.setData(discount)
                    appliedDiscountsLayout.addView(discountView)
                }
                appliedDiscountsLayout.setVisibility(VISIBLE)
            }
        } ?: run {
            binding.appliedDiscountsLayout.setVisibility(GONE)
        }
    }

    private fun bindStockInfo(stockInfo: StockInfo?) {
        stockInfo?.let { stock ->
            SdpTextUtil.setTextAttributes(binding.stockStatus, stock.stockStatus)
            
            // active=true gives activeLabel and an enabled button that is not completed.
            // active=false gives inactiveLabel, completed and disabled.
            stock.restockAlert?.let { restock ->
                restock.active?.let { active ->
                    binding.restockAlertButton.setText(if (active) restock.activeLabel else restock.inactiveLabel)
                    binding.restockAlertButton.setCompleted(!active)
                    binding.restockAlertButton.isEnabled = active
                }
                
                // A missing active flag is shown the same way as active=false.
                if (restock.active == null) {
                    binding.restockAlertButton.setText(restock.inactiveLabel)
                    binding.restockAlertButton.setCompleted(true)
                    binding.restockAlertButton.isEnabled = false
                }
                
                binding.restockAlertButton.setVisibility(VISIBLE)
                // The listener is replaced on each bind, so a click routes the action of the item
                // bound most recently.
                binding.restockAlertButton.setOnClickListener { view -> 
                    handleRestockClick(restock, view)
                }
                
                // This is sent each time a restock alert is bound, whatever its active state.
                ComponentLogFacade.sendLog(restock.action?.logging)
            } ?: run {
                binding.restockAlertButton.setVisibility(GONE)
                binding.restockAlertButton.setCompleted(true)
                binding.restockAlertButton.isEnabled = false
            }
        } ?: run {
            binding.stockStatus.setVisibility(GONE)
            binding.restockAlertButton.setVisibility(GONE)
        }
    }

    private fun bindTradeInEligibility(baseInfo: BaseInfoItemDTO) {
        SdpTextUtil.setTextAttributes(binding.tradeInEligibility, baseInfo.tradeInEligibility)
    }

    /**
     * Null entries and empty entries are dropped. For example, [a, null, empty] yields one
     * TextView. The layout stays VISIBLE even if every entry is dropped.
     */
    private fun bindBenefits(baseInfo: BaseInfoItemDTO) {
        baseInfo.benefits?.let { benefits ->
            binding.apply {
                benefitsLayout.removeAllViews()
                benefits.filterNotNull()
                    .filter { it.isNotEmpty() }
                    .forEach { textAttributes ->
                        val textView = TextView(context).apply {
                            // Wrap-content params size each benefit line to its own text inside
                            // benefitsLayout.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            SdpTextUtil.setTextAttributes(this, textAttributes)
                        }
                        benefitsLayout.addView(textView)
                    }
                benefitsLayout.setVisibility(VISIBLE)
            }
        } ?: run {
            binding.benefitsLayout.setVisibility(GONE)
        }
    }

    private fun updateDeliveryInfo(deliveryInfo: ItemDeliveryInfo?) {
        deliveryInfo?.let {
            SdpTextUtil.setTextAttributes(binding.shippingFee, it.shippingFee)
            SdpTextUtil.setTextAttributes(binding.deliveryDateDescriptions, it.deliveryDateDescriptions)
            ProductDetailUtil.loadImage(binding.deliveryBadge, it.deliveryBadge, null)
            
            // Separator only when both shipping fee and delivery dates are shown
            if (!VOUtil.isEmpty(it.shippingFee) && !VOUtil.isEmpty(it.deliveryDateDescriptions)) {
                binding.deliveryInfoSeparator.setVisibility(VISIBLE)
            }
            
            // The layout check uses isNullOrEmpty, while the separator above uses VOUtil.isEmpty.
            // If only shippingFee is non-empty, the layout shows but the separator is not turned
            // on here.
            binding.deliveryInfoLayout.setVisibility(
                if (!it.shippingFee.isNullOrEmpty() || !it.deliveryDateDescriptions.isNullOrEmpty()) {
                    VISIBLE
                } else {
                    GONE
                }
            )
        }
        
        // Without delivery info the whole delivery row is hidden. shippingFee keeps the INVISIBLE
        // state from the reset.
        if (deliveryInfo == null) {
            binding.deliveryInfoLayout.setVisibility(GONE)
        }
    }

    /**
     * Routes the restock action using this view's context. The clicked view is passed in but not
     * read.
     */
    private fun handleRestockClick(restock: RestockInfo, view: View) {
        EventRouter.route(context, restock.action)
    }
}
