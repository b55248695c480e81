/*
 * Renders one option row of a product option table: a thumbnail, a title, promotion, discount,
 * delivery and content flexbox sections, and a restock button. The constructor inflates the
 * binding into this view, and init maps binding children onto the BaseTableOptionItem view
 * properties. Properties this layout has no view for stay null. bindExtraData shows or hides each
 * section depending on whether its OptionItemInfo field is present, and it writes the selection
 * state into the title entries. A click on the restock button routes the alert's action through
 * EventRouter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.RestockInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview.BaseTableOptionItem
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class TableOptionItemThumbnailFlexboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseTableOptionItem {

    // 使用 view binding
    val binding: ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding =
        ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    // 实现接口中需要的视图引用（保持原名与可空性以兼容接口）
    override val itemNameView: TextView? = null
    override val itemSubNameView: TextView? = null
    override val topBadgeGroup: FlexboxLayout? = null
    override val bottomBadgeGroup: FlexboxLayout? = null
    override val benefitInfoFlexbox: FlexboxLayout? = null
    override val priceWidgetLayout: FlexboxLayout? = null
    override val legacyPriceLayout: FlexboxLayout? = null
    override val topBadgeGroupInfoAboveItemName: FlexboxLayout? = null
    override val priceUnitViewInPriceArea: TextView? = null
    override val priceUnitViewUnderFinalPrice: TextView? = null
    /**
     * Non-null properties without initialisers; each must be assigned exactly once in init, or the
     * class will not compile.
     */
    override val finalUnitPriceView: TextView
    override val finalPriceView: TextView
    override val finalPriceTitleView: TextView
    override val radioButton: RadioButton
    override val deliveryBadgeImageView: ImageView
    override val sduiDeliveryBadgeView: LegoContainerView
    override val clickArea: View
    override val divider: View
    override val bottomGuideline: Guideline

    init {
        val horizontalPadding = dpToPixels(16, context)

        // Fills the parent's width and wraps its content height. The 16dp horizontal padding is
        // converted to pixels for the current screen density.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        finalUnitPriceView = binding.unitPrice
        finalPriceView = binding.finalPrice
        finalPriceTitleView = binding.finalPriceLabel
        radioButton = binding.radioButton
        deliveryBadgeImageView = binding.deliveryBadge
        sduiDeliveryBadgeView = binding.sduiBadge
        // The whole inflated root serves as the click target for the row.
        clickArea = binding.root
        divider = binding.divider
        bottomGuideline = binding.layoutBottom
    }

    /**
     * 绑定额外数据并执行相应的 UI 处理
     */
    override fun bindExtraData(itemDTO: OptionItemInfo, position: Int) {
        // 加载缩略图
        SdpImageUtil.bindImage(binding.thumbnailImage, itemDTO.thumbnailImage, false)

        // 背景色（解析失败时回退为 0xFFFFFF）
        itemDTO.backgroundColor?.let {
            val color = WidgetUtil.parseColorOrDefault(it, 0xFFFFFF)
            setBackgroundColor(color)
        } ?: setBackgroundColor(Color.WHITE)

        // 属性名称 / 标题
        itemDTO.itemBasicInfo?.itemName?.let { titles ->
            if (itemDTO.selected == true) {
                // The title entries are modified in place. The else branch clears fontWeight, so a
                // DTO that was bound once while selected does not stay bold when it is bound again
                // unselected.
                titles.forEach { it?.fontWeight = "BOLD" }
                binding.title.text = SdpTextUtil.buildSpannableWithListener(context, titles, null, "#346AFF")
            } else {
                titles.forEach { it?.fontWeight = null }
                binding.title.text = SdpTextUtil.buildSpannableWithListener(context, titles, null, "#212B36")
            }
            binding.title.setVisible()
        } ?: binding.title.setGone()

    // 活动提示
    itemDTO.benefitsInfo?.promotionInfo?.let { promotion ->
        binding.promotionInfo.renderRichTextWithFlag(promotion)
        binding.promotionInfo.setVisible()
    } ?: binding.promotionInfo.setGone()

    // WOT Info
    itemDTO.priceInfo?.discountFlexBoxInfo?.discountFlexBoxData?.let { flex ->
        binding.wotInfo.applyDataModel(flex)
        binding.wotInfo.setVisible()
    } ?: binding.wotInfo.setGone()

        // 折扣
        SdpTextUtil.setPlainText(binding.discountRate, itemDTO.priceInfo?.discountRate)

        // 配送费/配达信息
        if (itemDTO.deliveryInfo?.shippingFee == null && itemDTO.deliveryInfo?.deliveryDateDescriptions == null) {
            binding.deliveryContainer.setGone()
        } else {
            SdpTextUtil.setPlainText(binding.deliveryFeeInfo, itemDTO.deliveryInfo?.shippingFee)
            SdpTextUtil.setPlainText(binding.deliveryInfo, itemDTO.deliveryInfo?.deliveryDateDescriptions)
            binding.deliveryContainer.setVisible()
        }

        // Flexbox - 内容 flexbox
        itemDTO.contentFlexbox?.let {
            binding.flexBoxLayout.setVisible()
            // The contentFlexbox model is applied with parentWidth set to 0.
            binding.flexBoxLayout.applyDataModel(it, parentWidth = 0)
        } ?: binding.flexBoxLayout.setGone()

        // 补货信息 / 按钮
        val restockAlert = itemDTO.stockInfo?.restockAlert
        if (restockAlert != null) {
            // active decides the label and the button state. When true, the button shows
            // activeLabel, is not completed and is enabled. When false, it shows inactiveLabel, is
            // completed and is disabled. When null, it takes the same state as false.
            val active = restockAlert.active
            if (active != null) {
                // active 有明确状态 -> UI 按 active 决定 label & 点击可用性
                binding.optionItemRestockInfo.text = if (active) restockAlert.activeLabel else restockAlert.inactiveLabel
                binding.optionItemRestockInfo.setCompleted(!active)
                binding.optionItemRestockInfo.isEnabled = active
            } else {
                // active 为 null -> 显示 inactiveLabel 并禁用按钮
                val service = restockAlert
                service.let {
                    binding.optionItemRestockInfo.text = it.inactiveLabel
                    binding.optionItemRestockInfo.setCompleted(true)
                    binding.optionItemRestockInfo.isEnabled = false
                }
            }

            binding.optionItemRestockInfo.setVisible()
            // 设置补货按钮的点击监听
            ClickHookDispatcher.setOnClickListener(binding.optionItemRestockInfo) {
                restockAlert.let { ra ->
                    handleRestockClick(this, ra, it)
                }
            }
            // 只有在 restockAlert 存在时才记录日志
            ComponentLogFacade.sendExposureLogs(restockAlert.action?.logging)
            // Returning early skips the hide-and-disable steps below, which apply only when
            // restockAlert is null.
            return
        }

        // restockAlert 缺失时隐藏并禁用补货按钮
        binding.optionItemRestockInfo.setGone()
        // Even while gone, the button is left completed and disabled, so its state matches the
        // inactive case.
        binding.optionItemRestockInfo.setCompleted(true)
        binding.optionItemRestockInfo.isEnabled = false
    }

    companion object {
        private fun handleRestockClick(
            view: TableOptionItemThumbnailFlexboxView,
            restockAlertData: RestockInfo,
            clickedView: View
        ) {
            // Routes the alert's action with the row's context. The clicked view is not used.
            EventRouter.routeAction(view.context, restockAlertData.action)
        }
    }
}
