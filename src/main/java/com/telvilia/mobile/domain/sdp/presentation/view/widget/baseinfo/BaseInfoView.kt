/*
 * Renders the base-info block of a product detail list item from a BaseInfoEntity: item image and
 * name, price rows, delivery info, stock and restock button, benefits, cashback, trade-in text and
 * a message-box tooltip. setData first hides a fixed set of child views through resetViews, then
 * calls one private bind step per section of the entity, so a view left hidden by the reset stays
 * hidden unless a later step shows it. The scoped module store must be supplied through
 * bindScopedModuleStore before the server-driven price widget is bound, and the implicit log data
 * captured in setData is read later by the final-discount click handler.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.baseinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBaseInfoBinding
import com.telvilia.mobile.domain.sdp.dto.BaseInfoEntity
import com.telvilia.mobile.domain.sdp.dto.BaseInfoItemDTO
import com.telvilia.mobile.domain.sdp.dto.ItemBasicInfo
import com.telvilia.mobile.domain.sdp.dto.ItemDeliveryInfo
import com.telvilia.mobile.domain.sdp.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.StockInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.resolveServiceExtensionProvider
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.discountitem.DiscountItemView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit.WowDiscountDialog
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.openplatform.adapter.buildRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * List view holder for the "PRODUCT_DETAIL_BASE_INFO" type; it is also a vertical LinearLayout
 * whose children come from the generated binding, and it accepts a scoped module store from its
 * host.
 */
@CommonViewTypeInList(
    type = "PRODUCT_DETAIL_BASE_INFO",
)
class BaseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<BaseInfoEntity>,
    ProductDetailScopedModuleStoreBinder {
    /**
     * Inflated into this view as parent, so the layout's children are laid out by this
     * LinearLayout's vertical orientation.
     */
    private val binding = ProductDetailViewBaseInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until bindScopedModuleStore runs; bindSduiPrice resolves the service extension
     * provider from it through a nullable-receiver extension.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * Set in setData before any bind step and read lazily when the final-discount icon is tapped,
     * so a click always uses the value from the most recent setData.
     */
    private var implicitLogData: ImplicitLogData? = null

    /**
     * 16dp on both sides and 8dp on top, with no bottom padding; the bottom edge is left to
     * bottomDivider.
     */
    init {
        val paddingInside = dpToPixels(16, context)
        setPadding(paddingInside, dpToPixels(8, context), paddingInside, 0)
        orientation = VERTICAL
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * Binds the server-driven price widget; the activity is looked up from the context because
     * this view only holds a Context.
     */
    private fun bindSduiPrice(sduiPrice: UWidgetVO) {
        binding.sduiPrice.bindWidget(
            activity = ActivityUtil.findActivity(context),
            uWidget = sduiPrice,
            serviceExtensionProvider = scopedModuleStore.resolveServiceExtensionProvider(),
        )
    }

    /**
     * A null delivery DTO hides the whole delivery layout; otherwise each server-driven badge is
     * preferred over its image fallback, and the dividers and eligibility row are worked out from
     * what ended up visible.
     */
    private fun bindDeliveryInfo(dto: ItemDeliveryInfo?) {
        if (dto != null) {
            SdpTextUtil.setPlainText(binding.shippingFee, dto.shippingFee)
            SdpTextUtil.setPlainText(binding.deliveryDateDescription, dto.deliveryDateDescriptions)

            // resetViews set this badge to GONE, so the visibility check below is true only if
            // bindWidget made it visible for this DTO.
            binding.sduiDeliveryBadge.bindWidget(ActivityUtil.findActivity(context), dto.sduiDeliveryBadge)

            // The server-driven badge wins: when it shows, the image badge is hidden; otherwise
            // the image badge is loaded instead.
            if (binding.sduiDeliveryBadge.visibility == View.VISIBLE) {
                binding.deliveryBadge.setVisibility(View.GONE)
            } else {
                ProductDetailUtil.loadImage(binding.deliveryBadge, dto.deliveryBadge, null)
            }

            binding.sduiFinalDeliveryInfoBadge.bindWidget(ActivityUtil.findActivity(context), dto.sduiFinalDeliveryBadge)
            if (binding.sduiFinalDeliveryInfoBadge.visibility == View.VISIBLE) {
                binding.finalDeliveryInfoBadge.setVisibility(View.GONE)
            } else {
                ProductDetailUtil.loadImage(binding.finalDeliveryInfoBadge, dto.finalDeliveryBadge, null)
            }

            // The divider tracks the final delivery badge, shown when either the server-driven or
            // the image form is visible; e.g. sdui GONE and image VISIBLE gives a visible divider.
            // The flag check that follows can still hide it.
            if (binding.sduiFinalDeliveryInfoBadge.visibility != View.VISIBLE && binding.finalDeliveryInfoBadge.visibility != View.VISIBLE) {
                binding.finalDeliveryInfoDivider.setVisibility(View.GONE)
            } else {
                binding.finalDeliveryInfoDivider.setVisibility(View.VISIBLE)
            }

            // Runs after the visibility rule above so the server flag overrides it; a null flag
            // counts as false.
            if (dto.hideFinalDeliveryInfoDivider == true) {
                binding.finalDeliveryInfoDivider.setVisibility(View.GONE)
            }

            // Only this case touches deliveryInfoDivider: both the shipping fee and the delivery
            // date text must be non-empty according to VOUtil.isTextEmpty.
            if (!VOUtil.isTextEmpty(dto.shippingFee) && !VOUtil.isTextEmpty(dto.deliveryDateDescriptions)) {
                binding.deliveryInfoDivider.setVisibility(View.VISIBLE)
            }

            // The layout collapses only when the shipping fee and date descriptions are both null
            // or empty and there is no final delivery badge; the other badges play no part in this
            // decision.
            if (dto.shippingFee.isNullOrEmpty() && dto.deliveryDateDescriptions.isNullOrEmpty() && dto.finalDeliveryBadge == null) {
                binding.deliveryInfoLayout.setVisibility(View.GONE)
            } else {
                binding.deliveryInfoLayout.setVisibility(View.VISIBLE)
            }

            // This tag is bound before the promotion tags, so bindPromotionTags can hide it again
            // when promotion tags exist.
            TagUtil.bindTagVO(tagView = binding.shippingTag, vo = dto.shippingFeeTag, uiComponentId = "shippingFeeTag")

            // The block passed to FeatureControl.createFeature binds the promotion tags; whether
            // it runs is decided by FeatureControl.
            FeatureControl.createFeature("ECFS-21604") {
                bindPromotionTags(this, dto)
            }

            // Cleared first because the icons and text are added programmatically; without this
            // each rebind of a reused view would append another set.
            binding.eligibilityDeliveryLayout.removeAllViews()
            val eligibleImages: List<ProductDetailImage?>? = dto.eligibilityTagIcons
            val eligibilityDescriptions: List<TextAttributeVO>? = dto.eligibilityDescriptions
            // Both lists are needed: if either is null the row is hidden, even when the other has
            // entries.
            if (eligibleImages == null || eligibilityDescriptions == null) {
                binding.eligibilityDeliveryLayout.setGone()
            } else {
                val iconMargin = Dp.toPixels(4, context)
                // Null entries are skipped, but the index still counts them, so margin placement
                // follows list positions and not the number of icons added.
                eligibleImages.forEachIndexed { index: Int, image: ProductDetailImage? ->
                    if (image != null) {
                        val imageView = ImageView(context)
                        val layoutParams = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        )
                        // A 4dp start margin separates icons; with three non-null icons the
                        // margins are 0, 4dp and 4dp.
                        if (index > 0) {
                            layoutParams.marginStart = iconMargin
                        }
                        imageView.layoutParams = layoutParams
                        ProductDetailUtil.loadImage(imageView, image, null)
                        binding.eligibilityDeliveryLayout.addView(imageView)
                    }
                }

                // All description attributes go into one TextView placed after the icons, always
                // with the 4dp start margin, even when no icon was added.
                val textView = TextView(context)
                val layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = iconMargin
                textView.layoutParams = layoutParams
                SdpTextUtil.setPlainText(textView, eligibilityDescriptions)
                binding.eligibilityDeliveryLayout.addView(textView)
                binding.eligibilityDeliveryLayout.setVisible()
            }
        } else {
            binding.deliveryInfoLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Runs the price sub-binds in a fixed order; each handles its own nulls, so only a non-null
     * PriceInfo is passed in.
     */
    private fun bindPriceInfo(dto: PriceInfo) {
        bindDiscountRateAndOriginalPrice(dto)
        bindSalePrice(dto)
        bindFinalPrice(dto)
        bindDiscountFlexBox(dto)
        bindAppliedDiscounts(dto)
        bindDiscountNudge(dto)
    }

    /**
     * With stock info, the restock button reflects restockAlert.active: true gives the active
     * label in an enabled, not completed state; false or null gives the inactive label in a
     * disabled, completed state.
     */
    private fun bindStockInfo(dto: StockInfo?) {
        if (dto != null) {
            SdpTextUtil.setPlainText(binding.stockStatus, dto.stockStatus)
            val restockAlert = dto.restockAlert
            if (restockAlert != null) {
                binding.restockAlertButton.setFontScale(FontScaleInfoProvider.getFontScale(context))
                val active = restockAlert.active
                if (active != null) {
                    binding.restockAlertButton.setText(if (active) restockAlert.activeLabel else restockAlert.inactiveLabel)
                    binding.restockAlertButton.setCompleted(!active)
                    binding.restockAlertButton.isEnabled = active
                } else {
                    binding.restockAlertButton.setText(restockAlert.inactiveLabel)
                    binding.restockAlertButton.setCompleted(true)
                    binding.restockAlertButton.isEnabled = false
                }
                binding.restockAlertButton.setVisibility(View.VISIBLE)
                // The listener captures this binding's restockAlert, so a tap routes the action
                // bound most recently and then logs an implicit click tagged "RESTOCK".
                ClickHookDispatcher.setOnClickListener(binding.restockAlertButton) {
                    EventRouter.routeAction(context, restockAlert.action)
                    ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "RESTOCK")
                }
                // An exposure log is sent on each bind that has a restock alert, not only the
                // first one.
                ComponentLogFacade.sendExposureLogs(restockAlert.action?.logging)
            } else {
                binding.restockAlertButton.setVisibility(View.GONE)
                binding.restockAlertButton.setCompleted(true)
                binding.restockAlertButton.isEnabled = false
            }
        } else {
            binding.stockStatus.setVisibility(View.GONE)
            binding.restockAlertButton.setVisibility(View.GONE)
        }
    }

    /**
     * Rebuilds one DiscountItemView per applied discount; an empty list still shows the layout,
     * with no children.
     */
    private fun bindAppliedDiscounts(dto: PriceInfo) {
        val appliedDiscounts = dto.appliedDiscounts
        if (appliedDiscounts != null) {
            binding.appliedDiscountsLayout.removeAllViews()
            appliedDiscounts.forEach { discount ->
                val discountItem = DiscountItemView(context)
                discountItem.setData(discount)
                binding.appliedDiscountsLayout.addView(discountItem)
            }
            binding.appliedDiscountsLayout.setVisibility(View.VISIBLE)
        } else {
            binding.appliedDiscountsLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Null or empty benefit strings are skipped, yet the layout is shown whenever the list itself
     * is non-null, even if every entry was skipped.
     */
    private fun bindBenefits(dto: BaseInfoItemDTO) {
        val benefits = dto.benefits
        if (benefits != null) {
            binding.benefitsLayout.removeAllViews()
            benefits.forEach { benefit ->
                if (benefit != null && benefit.isNotEmpty()) {
                    val textView = TextView(context)
                    textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    SdpTextUtil.setPlainText(textView, benefit)
                    binding.benefitsLayout.addView(textView)
                }
            }
            binding.benefitsLayout.setVisibility(View.VISIBLE)
        } else {
            binding.benefitsLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Visibility depends only on whether cashbackDiscount is present; its contents are handed to
     * cashbackDiscountView.
     */
    private fun bindCashbackDiscount(dto: BaseInfoItemDTO) {
        val cashbackDiscount = dto.cashbackDiscount
        if (cashbackDiscount != null) {
            binding.cashbackDiscountView.setCashbackDiscount(cashbackDiscount)
            binding.cashbackDiscountView.setVisibility(View.VISIBLE)
        } else {
            binding.cashbackDiscountView.setVisibility(View.GONE)
        }
    }

    /**
     * The shared row shows when either the rate or the original price is non-empty; e.g. a rate
     * alone keeps the row visible.
     */
    private fun bindDiscountRateAndOriginalPrice(dto: PriceInfo) {
        SdpTextUtil.setPlainText(binding.discountRate, dto.discountRate)
        SdpTextUtil.setPlainText(binding.originalPrice, dto.originalPrice)

        binding.discountRateLayout.setVisibility(if (dto.discountRate.isNullOrEmpty() && dto.originalPrice.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * The flex container is driven by the nested data model; a missing discountFlexBoxInfo and a
     * missing discountFlexBoxData both hide it.
     */
    private fun bindDiscountFlexBox(dto: PriceInfo) {
        val flexBoxData = dto.discountFlexBoxInfo?.discountFlexBoxData
        if (flexBoxData != null) {
            binding.discountFlexLayoutContainer.setVisible()
            binding.discountFlexLayoutContainer.applyDataModel(
                dataModel = flexBoxData,
                dataModelMarker = "discountFlexBoxData"
            )
        } else {
            binding.discountFlexLayoutContainer.setGone()
        }
    }

    /**
     * The badge gets padding only when it also gets a styled background (6dp horizontally, 3dp
     * vertically); without a style the padding is reset to 0, so a reused view does not keep
     * padding from an earlier styled binding.
     */
    private fun bindDiscountNudge(dto: PriceInfo) {
        val discountNudge = dto.discountNudge
        if (discountNudge != null) {
            binding.discountBadgeLayout.setVisibility(View.VISIBLE)
            ProductDetailUtil.loadImage(binding.discountBadgeTagIcon, discountNudge.discountImage, null)
            SdpTextUtil.setPlainText(binding.discountBadgeTagText, discountNudge.discountText)
            SdpTextUtil.setPlainText(binding.discountInfoDescription, discountNudge.discountInfoDescription)
            val style = discountNudge.style
            if (style != null) {
                WidgetUtil.setBackground(binding.discountBadgeTag, WidgetUtil.createBackgroundDrawable(style, context))
                val px6 = dpToPixels(6, context)
                val px3 = dpToPixels(3, context)
                binding.discountBadgeTag.setPadding(px6, px3, px6, px3)
            } else {
                binding.discountBadgeTag.setPadding(0, 0, 0, 0)
            }
        } else {
            binding.discountBadgeLayout.setVisibility(View.GONE)
        }
    }

    /**
     * The server-driven badge here is fed from PriceInfo.sduiDeliveryBadge and, as in the delivery
     * section, hides the image fallback when it becomes visible.
     */
    private fun bindFinalPrice(dto: PriceInfo) {
        SdpTextUtil.setPlainText(binding.finalPrice, dto.finalPrice)
        SdpTextUtil.setPlainText(binding.finalPriceTitle, dto.finalPriceTitle)
        SdpTextUtil.setPlainText(binding.finalUnitPrice, dto.finalUnitPrice)
        SdpTextUtil.setPlainText(binding.finalPriceDescription, dto.finalPriceDescription)
        binding.sduiFinalDeliveryBadge.bindWidget(ActivityUtil.findActivity(context), dto.sduiDeliveryBadge)
        if (binding.sduiFinalDeliveryBadge.visibility == View.VISIBLE) {
            binding.finalDeliveryBadge.setVisibility(View.GONE)
        } else {
            ProductDetailUtil.loadImage(binding.finalDeliveryBadge, dto.finalDeliveryBadge, null)
        }

        ProductDetailUtil.loadImage(binding.finalDiscountIcon, dto.finalDiscountIcon?.image, null)

        // A click handler is installed only when the final discount icon carries bottom-sheet
        // data.
        dto.finalDiscountIcon?.wowDiscountBottomSheet?.let { data ->
            ClickHookDispatcher.setOnClickListener(binding.finalDiscountIcon) {
                ComponentLogFacade.sendClickLogs(dto.finalDiscountIcon.logging)
                // Implicit log data is attached at tap time from the field, so it reflects the
                // entity most recently passed to setData.
                data.setImplicitLog(implicitLogData)
                TouchHookDispatcher.showDialog(
                    WowDiscountDialog.Builder(context)
                        .withWowDiscount(data)
                        .build()
                )
                ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "finalDiscountIcon")
            }
        }
    }

    private fun bindAuthImage(image: ProductDetailImage) {
        ProductDetailUtil.loadImage(binding.image, image, null)
    }

    /**
     * Binds the header item image with top-center cropping, then the name, unavailable message and
     * header badges.
     */
    private fun bindItemBasicInfo(dto: ItemBasicInfo) {
        ProductDetailUtil.bindImageButtonSimple(
            binding.itemImage,
            url = dto.itemImage,
            topCenterCrop = true,
            uiComponentId = "IMAGE",
        )
        SdpTextUtil.setPlainText(binding.itemName, dto.itemName)
        SdpTextUtil.setPlainText(binding.unavailableMessage, dto.unavailableMessage)
        ProductDetailUtil.loadImage(binding.topBadge, dto.topBadge, null)
        ProductDetailUtil.loadImage(binding.titleDeliveryBadge, dto.deliveryBadge, null)
    }

    /**
     * The sale row is hidden only when the price, title and unit price are all null or empty.
     */
    private fun bindSalePrice(dto: PriceInfo) {
        SdpTextUtil.setPlainText(binding.salePrice, dto.salePrice)
        SdpTextUtil.setPlainText(binding.salePriceTitle, dto.salePriceTitle)
        SdpTextUtil.setPlainText(binding.saleUnitPrice, dto.saleUnitPrice)

        binding.salePriceLayout.setVisibility(if (dto.salePrice.isNullOrEmpty() && dto.salePriceTitle.isNullOrEmpty() && dto.saleUnitPrice.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * The tooltip arrow is aligned to finalDeliveryInfoBadge, which is why setData calls this
     * after bindDeliveryInfo has settled that badge's visibility.
     */
    private fun bindMessageBox(dto: MessageBoxVO?) {
        if (dto == null) {
            binding.messageBoxTooltip.setVisibility(View.GONE)
        } else {
            binding.messageBoxTooltip.setVisibility(View.VISIBLE)
            binding.messageBoxTooltip.setText(dto.textExpression.buildRichText(context))
            binding.messageBoxTooltip.alignArrowXWithAnchor(binding.finalDeliveryInfoBadge)
        }
    }

    override fun adjustStyle(entity: BaseInfoEntity) {
        // Nothing to do
    }

    /**
     * The reset runs before the null check, so a null entity or one with a null inner entity
     * leaves the whole view hidden and its children reset.
     */
    override fun setData(entity: BaseInfoEntity?) {
        resetViews()
        if (entity == null || entity.entity == null) {
            setVisibility(View.GONE)
            return
        }
        // Stored before the bind steps because the final-discount click handler installed during
        // bindPriceInfo reads it.
        implicitLogData = entity.provideImplicitLog()
        entity.entity?.let { dto ->
            dto.itemBasicInfo?.let { itemBasicInfo ->
                bindItemBasicInfo(itemBasicInfo)
            }

            dto.priceInfo?.let { priceInfo ->
                bindPriceInfo(priceInfo)
            }

            // The server-driven price is bound only when the A/B flag is on, in addition to the
            // legacy price fields bound just above.
            if (CommonABTest.isSduiPriceEnabled()) {
                dto.sduiPrice?.let { sduiPrice ->
                    bindSduiPrice(sduiPrice)
                }
            }

            bindDeliveryInfo(dto.deliveryInfo)
            bindStockInfo(dto.stockInfo)

            bindBenefits(dto)

            bindTradeInEligibility(dto)

            dto.authImage?.let { image ->
                bindAuthImage(image)
            }

            bindCashbackDiscount(dto)

            // The divider shows only when showDivider is true; null hides it.
            binding.bottomDivider.setVisibility(if (dto.showDivider == true) View.VISIBLE else View.GONE)

            setVisibility(View.VISIBLE)

            // Runs after the delivery bind and after this view is made visible, since the tooltip
            // anchors its arrow to a delivery badge.
            bindMessageBox(dto.messageBoxInfo)

            ComponentLogFacade.sendExposureLogs(dto.logging)
        }
    }

    private fun bindTradeInEligibility(dto: BaseInfoItemDTO) {
        SdpTextUtil.setPlainText(binding.tradeInEligibility, dto.tradeInEligibility)
    }

    /**
     * Hides the children whose visibility the bind steps may change, so values from a previous
     * entity do not remain on screen.
     */
    private fun resetViews() {
        binding.originalPrice.setVisibility(View.GONE)
        binding.discountRate.setVisibility(View.GONE)
        binding.salePrice.setVisibility(View.GONE)
        binding.saleUnitPrice.setVisibility(View.GONE)
        binding.salePriceTitle.setVisibility(View.GONE)
        binding.finalPrice.setVisibility(View.GONE)
        binding.finalUnitPrice.setVisibility(View.GONE)
        binding.finalPriceTitle.setVisibility(View.GONE)
        binding.priceExtraInfo.setVisibility(View.GONE)
        binding.priceExtraLabel.setVisibility(View.GONE)
        binding.discountBadgeLayout.setVisibility(View.GONE)
        binding.stockStatus.setVisibility(View.GONE)
        binding.tradeInEligibility.setVisibility(View.GONE)
        binding.finalPriceDescription.setVisibility(View.GONE)
        binding.unavailableMessage.setVisibility(View.GONE)
        // INVISIBLE rather than GONE, so the shipping fee keeps its space in the layout while
        // hidden.
        binding.shippingFee.setVisibility(View.INVISIBLE)
        binding.appliedDiscountsLayout.setVisibility(View.GONE)
        binding.titleDeliveryBadge.setVisibility(View.GONE)
        binding.finalDeliveryBadge.setVisibility(View.GONE)
        binding.sduiDeliveryBadge.setVisibility(View.GONE)
        binding.sduiFinalDeliveryBadge.setVisibility(View.GONE)
        binding.itemImage.setVisibility(View.GONE)
        binding.bottomDivider.setVisibility(View.GONE)
        binding.deliveryBadge.setVisibility(View.GONE)
        binding.finalDeliveryInfoBadge.setVisibility(View.GONE)
        binding.eligibilityDeliveryLayout.setVisibility(View.GONE)
        binding.sduiFinalDeliveryInfoBadge.setVisibility(View.GONE)
    }

    companion object {
        /**
         * Kept in the companion and given the view explicitly; as a member of the same class it
         * can still reach the private binding.
         */
        private fun bindPromotionTags(view: BaseInfoView, dto: ItemDeliveryInfo) {
            // Tags are set even when the list is null or empty, before the visibility branch.
            view.binding.promotionTagGroup.setTags(dto.promotionTagList)
            // When promotion tags exist, the shipping tag bound earlier is hidden and the final
            // delivery badge is also loaded into the image next to the tag group.
            if (!dto.promotionTagList.isNullOrEmpty()) {
                view.binding.promotionListLayout.setVisible()
                view.binding.shippingTag.setGone()

                ProductDetailUtil.loadImage(view.binding.finalDeliveryInfoBadgeWithTagGroup, dto.finalDeliveryBadge, null)
            } else {
                view.binding.promotionListLayout.setGone()
            }
        }
    }
}
