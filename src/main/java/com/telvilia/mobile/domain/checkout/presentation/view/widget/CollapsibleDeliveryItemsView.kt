/*
 * Renders a collapsible view of a delivery's items, with an optional message box. Collapsed, it
 * shows a flexbox row of thumbnails; expanded, it shows a list of detailed item rows, and a toggle
 * button switches between the two. setData is the entry point: it hides the whole view when there
 * are no thumbnails. Otherwise it rebuilds both lists, binds the message box, wires the button and
 * applies the collapsed-style padding last. The expanded state lives in the passed header object,
 * whose button value is replaced by a copy on each toggle, so that object carries the state across
 * clicks and later rebinds.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.bindMessageBoxWithDefaults
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewCollapsibleDeliveryItemsBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutHeaderWithIcon
import com.telvilia.mobile.domain.checkout.dto.DeliveryItemDetailListButtonVO
import com.telvilia.mobile.domain.checkout.dto.DeliveryVendorItemListStyleVO
import com.telvilia.mobile.domain.checkout.dto.DeliveryVendorItemThumbnailsVO
import com.telvilia.mobile.domain.checkout.dto.VenderItem
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.setStyles
import com.telvilia.mobile.rds.extension.dynamiclayout.DividerDrawable
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class CollapsibleDeliveryItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CheckoutViewCollapsibleDeliveryItemsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.WHITE)
    }

    private fun bindMessageBox(vo: MessageBoxVO?) {
        binding.checkoutMessageBox.bindMessageBoxWithDefaults(vo)
    }

    private fun bindItemDetailList(list: List<VenderItem>?, vo: DeliveryVendorItemListStyleVO?) {
        // Old rows are removed first so that rebinding does not duplicate items. Each row receives
        // its index and the list's last index; for example, three items give indexes 0 to 2 with
        // lastIndex 2.
        binding.itemDetailList.removeAllViews()
        list?.forEachIndexed { index, item ->
            val packageItemView = CheckoutPackageItemView(context).apply {
                // A missing thumbnail image width is passed as 0.
                bindItem(
                    item = item,
                    index = index,
                    lastIndex = list.lastIndex,
                    deliveryVendorItemListStyle = vo,
                    thumbnailImageWidth = item.thumbnailImage?.width ?: 0F
                )
            }
            binding.itemDetailList.addView(packageItemView)
        }
    }

    private fun bindDetailButton(icon: CheckoutHeaderWithIcon) {
        // Unless both the collapse and the expand button definitions exist, the button is hidden
        // and the rest of this method is skipped.
        if (icon.itemDetailListButton?.collapse == null || icon.itemDetailListButton?.expand == null) {
            binding.itemDetailListButton.setGone()
            return
        }
        // A requested initial state is copied into the button value once and then cleared. Later
        // rebinds of the same object therefore keep the state set by clicks instead of resetting
        // it.
        icon.isExpandVendorItemList?.let {
            icon.itemDetailListButton = icon.itemDetailListButton?.copy(isExpanded = it)
            icon.isExpandVendorItemList = null
        }
        updateDetailButton(icon.itemDetailListButton)
        applyMessageBoxMargins(icon.deliveryVendorItemListStyle, icon.itemDetailListButton?.isExpanded ?: false, icon.deliveryItemMsgBox != null)
        // Each click flips the stored state and redraws the button and both lists. It then
        // re-applies the message box visibility and margins, and logs the button that was pressed.
        ClickHookDispatcher.setOnClickListener(binding.itemDetailListButton) {
            icon.itemDetailListButton = icon.itemDetailListButton?.copy(isExpanded = !(icon.itemDetailListButton?.isExpanded ?: false))
            updateDetailButton(icon.itemDetailListButton)
            applyMessageBoxMargins(icon.deliveryVendorItemListStyle, icon.itemDetailListButton?.isExpanded ?: false, icon.deliveryItemMsgBox != null)
            ComponentLogFacade.sendClickLogsForObject(icon.itemDetailListButton?.getButtonLogging())
        }
    }

    /**
     * VendorItemList(상세보기 접고펼치기) 리스트에 padding 적용
     */
    private fun applyThumbnailListPadding(vo: DeliveryVendorItemListStyleVO?) {
        // Without a collapsed style, the thumbnail list keeps its current padding and divider.
        // Padding and divider width are given in dp and converted to pixels, and the divider is
        // drawn only between thumbnails, not at the ends.
        vo?.collapsed?.let { collapsed ->
            // item간 padding
            val spacing = Dp.viewToPixels(this, collapsed.itemDividerWidth)

            binding.thumbnailList.setPadding(
                Dp.viewToPixels(this, collapsed.padding?.left ?: 0),
                Dp.viewToPixels(this, collapsed.padding?.top ?: 0),
                Dp.viewToPixels(this, collapsed.padding?.right ?: 0),
                Dp.viewToPixels(this, collapsed.padding?.bottom ?: 0)
            )

            binding.thumbnailList.setDividerDrawable(DividerDrawable(spacing, spacing))
            binding.thumbnailList.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        }
    }

    private fun bindThumbnails(list: List<DeliveryVendorItemThumbnailsVO>?, vo: DeliveryVendorItemListStyleVO?) {
        // Every thumbnail gets the same size, computed from the current screen width and whether
        // the collapsed style has a corner radius.
        binding.thumbnailList.removeAllViews()
        // 썸네일
        list?.forEach { item ->
            val thumbnailView = CollapsibleDeliveryItemThumbnailView(context)
            thumbnailView.setThumbnailSize(calculateThumbnailSize(DeviceInfoUtil.getScreenWidth(context), hasRadius(vo)))
            thumbnailView.bind(item)
            binding.thumbnailList.addView(thumbnailView)
        }
    }

    /**
     * Shows the button for the opposite action: collapse while expanded, expand while collapsed.
     */
    private fun getCurrentButton(vo: DeliveryItemDetailListButtonVO): ButtonVO? =
        if (vo.isExpanded) vo.collapse else vo.expand

    // Logging of the button that was just clicked, as the expanded state is already toggled
    private fun DeliveryItemDetailListButtonVO.getButtonLogging(): Any? =
        if (isExpanded) expand?.logging else collapse?.logging

    /**
     * A null style, a null radius and a radius of zero or below all count as no radius.
     */
    private fun hasRadius(vo: DeliveryVendorItemListStyleVO?) = (vo?.collapsed?.radius ?: 0) > 0

    private fun calculateThumbnailSize(width: Int, hasRadius: Boolean): Int {
        // Screens 576dp or wider use a fixed 56dp thumbnail, and all comparisons are done in
        // pixels.
        if (width >= Dp.toPixels(576, context)) {
            return Dp.toPixels(56, context)
        }
        // Narrower screens fit 4 to 7 thumbnails per row, stepping up every 64dp of width.
        val baseSize = when {
            width < Dp.toPixels(384, context) -> 4
            width < Dp.toPixels(448, context) -> 5
            width < Dp.toPixels(512, context) -> 6
            else -> 7
        }

        // A base margin plus 8 for each thumbnail after the first is subtracted, with a base 20
        // larger when there is a radius. For example, a 360dp screen without radius gives 4 per
        // row and a margin of 54 + 3 * 8 = 78. That leaves 282dp, or about 70dp per thumbnail.
        val availableWidth = if (hasRadius) {
            val margin = 74 + (baseSize - 1) * 8
            Px.toDp(width, context) - margin
        } else {
            val margin = 54 + (baseSize - 1) * 8
            Px.toDp(width, context) - margin
        }
        // The per-thumbnail dp width is converted back to pixels for setThumbnailSize.
        return Dp.toPixels(availableWidth / baseSize, context)
    }

    private fun updateDetailButton(vo: DeliveryItemDetailListButtonVO?) {
        val currentButton = vo?.let { getCurrentButton(it) }
        // A null value, or a missing definition for the button to show, hides the button and
        // leaves both lists as they are.
        if (currentButton == null) {
            binding.itemDetailListButton.setGone()
            return
        }

        binding.itemDetailListButton.setVisible()
        binding.itemDetailListButton.applyButtonConfigDefaults(currentButton)
        binding.itemDetailListButton.component.setStyles { applyButtonStyles(this) }
        // Only one list is visible at a time: the detail rows when expanded, the thumbnails
        // otherwise.
        if (vo?.isExpanded == true) {
            binding.thumbnailList.setGone()
            binding.itemDetailList.setVisible()
        } else {
            binding.itemDetailList.setGone()
            binding.thumbnailList.setVisible()
        }
    }

    private fun applyButtonStyles(builder: ButtonStyleBuilder) = with(builder) {
        // RDS Button Custom Style
        paddingHorizontal(12)
        fontSize(12)
    }

    private fun applyMessageBoxMargins(vo: DeliveryVendorItemListStyleVO?, isExpanded: Boolean, hasMessageBoxData: Boolean) {
        // 접혀진 상태로 버튼누르면 메세지박스 gone
        if (isExpanded) {
            // When expanded, both the message box and its bottom spacer are hidden, whatever the
            // message data.
            binding.checkoutMessageBox.setGone()
            binding.msgBoxBottomMargin.setGone()
        } else {
            // 열려진 상태로 버튼누르면 메세지박스 visible
            vo?.collapsed?.let { collapsed ->
                if (hasMessageBoxData) {
                    // thumbnailList의 bottom padding 제거
                    binding.thumbnailList.setPadding(
                        binding.thumbnailList.paddingLeft,
                        binding.thumbnailList.paddingTop,
                        binding.thumbnailList.paddingRight,
                        0
                    )
                    // With message data, the thumbnail list loses its bottom padding, and the box
                    // takes the style's left and right padding as margins. The spacer below the
                    // box takes the bottom padding as its top margin, so the bottom spacing moves
                    // below the box.
                    binding.checkoutMessageBox.setVisible()
                    (binding.checkoutMessageBox.layoutParams as? MarginLayoutParams)?.apply {
                        leftMargin = Dp.viewToPixels(this@CollapsibleDeliveryItemsView, collapsed.padding?.left ?: 0)
                        rightMargin = Dp.viewToPixels(this@CollapsibleDeliveryItemsView, collapsed.padding?.right ?: 0)
                    }?.let { binding.checkoutMessageBox.layoutParams = it }

                    // MessageBox 가 있을 때만 bottomPadding 적용
                    binding.msgBoxBottomMargin.setVisible()
                    (binding.msgBoxBottomMargin.layoutParams as? MarginLayoutParams)?.apply {
                        topMargin = Dp.viewToPixels(this@CollapsibleDeliveryItemsView, collapsed.padding?.bottom ?: 0)
                    }?.let { binding.msgBoxBottomMargin.layoutParams = it }
                } else {
                    // Without message data, both are hidden. With no collapsed style at all,
                    // neither visibility is changed here.
                    binding.checkoutMessageBox.setGone()
                    binding.msgBoxBottomMargin.setGone()
                }
            }
        }
    }

    fun setData(data: CheckoutHeaderWithIcon) {
        // A null or empty thumbnail list hides the whole view and skips all binding, so views
        // bound earlier keep their contents.
        if (data.deliveryVendorItemThumbnails.isNullOrEmpty()) {
            this.setGone()
        } else {
            this.setVisible()
            bindThumbnails(data.deliveryVendorItemThumbnails, data.deliveryVendorItemListStyle)
            bindItemDetailList(data.deliveryVendorItemBox, data.deliveryVendorItemListStyle)
            bindMessageBox(data.deliveryItemMsgBox)
            // Runs after bindMessageBox, so the message box visibility chosen by the button state
            // is the one that stays.
            bindDetailButton(data)
            applyThumbnailListPadding(data.deliveryVendorItemListStyle)
        }
    }
}
