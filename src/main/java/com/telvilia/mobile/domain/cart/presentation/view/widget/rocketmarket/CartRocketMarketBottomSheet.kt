/*
 * Shows a bottom sheet that lists cart items with check boxes, tracks which ones are selected, and
 * sends that selection to a callback. Builder.build creates the dialog and applies the base
 * options. It then seeds the selection from the data's checked items in bindBottomSheetData, and
 * wires the header, footer button, adapter and logging in setupSheet. Each check or uncheck
 * arrives through onSelected, which updates three shared collections (selectedItems,
 * unselectedItems and selectedCartItemIds) and requests a sheet update carrying the current id
 * list. refreshData rebuilds those collections from new data, and dismiss stops the countdowns
 * registered at bind time.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosListAdapter
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosListener
import com.telvilia.mobile.domain.cart.databinding.CartBottomSheetRocketMarketBinding
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.domain.cart.dto.vo.SelectedItemInfo
import com.telvilia.mobile.domain.cart.dto.vo.SelectedItemWithIndex
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors

/**
 * CartRocketMarketBottomSheet
 *
 * 로켓마켓 장바구니 바텀시트.
 */
class CartRocketMarketBottomSheet(context: Context, theme: Int) :
    BaseBottomSheetDialog(context, theme),
    CartAlmostOosListener {

    /**
     * Inflated and set as content at construction, so every view lookup below can use it right
     * away.
     */
    private val binding = CartBottomSheetRocketMarketBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
    }
    /**
     * The chronometer is tied to this dialog and shared with the adapter.
     */
    private val chronometer = LifeCycleChronometer(this)
    private val adapter = CartAlmostOosListAdapter(chronometer)
    /**
     * Kept so onSelected can reach updateBottomSheet; it stays null if the builder had no data.
     */
    private var bottomSheetData: CartBottomSheetDataVO? = null
    private var countdownHelper: CartCountdownHelper? = null
    /**
     * The two item lists are kept disjoint by cartItemId: onSelected removes an entry from one
     * list before adding it to the other.
     */
    private val selectedItems = mutableListOf<SelectedItemWithIndex>()
    private val unselectedItems = mutableListOf<SelectedItemWithIndex>()
    /**
     * These ids are what buildPostData sends; refreshData replaces them wholesale with the ids
     * from new data.
     */
    private val selectedCartItemIds = mutableListOf<Long>()
    private var callback: CartRocketMarketCallback? = null
    private var positiveButton: ContainerButton? = null
    /**
     * Resolved lazily through the Hilt entry point, on first use when the countdown helper is
     * created.
     */
    private val resourceWrapper: ResourceWrapper by lazy {
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).resourceWrapper
    }

    /**
     * Called once by Builder.build before setupSheet, so updateButtonState in setupSheet already
     * sees the seeded selection.
     */
    private fun bindBottomSheetData(data: CartBottomSheetDataVO?) {
        data ?: return
        bottomSheetData = data

        // 체크된 아이템 기반으로 선택 목록 구성
        selectedCartItemIds.clear()
        // The id list comes straight from the data, not from the checked flags, so the two sources
        // can differ until refreshData syncs them.
        data.selectedCartItemIds?.let { selectedCartItemIds.addAll(it) }
        // Each checked item gets an entry that keeps its list position. For example, checked items
        // at positions 0 and 3 produce originalIndex values 0 and 3.
        data.cartItemList?.forEachIndexed { index, item ->
            if (item.cartItemInfoVO?.checked == true) {
                selectedItems.add(
                    SelectedItemWithIndex(
                        content = SelectedItemInfo(
                            vendorItemId = item.cartItemInfoVO?.vendorItemId,
                            isSelected = 1,
                            productId = item.cartItemInfoVO?.productId,
                            cartItemId = item.cartItemInfoVO?.cartItemId,
                            itemId = item.cartItemInfoVO?.itemId,
                        ),
                        originalIndex = index,
                    ),
                )
            }
        }

        // 카운트다운 타이머 관리자 생성
        countdownHelper = CartCountdownHelper(resourceWrapper)
        // The adapter receives the helper's countdown events.
        countdownHelper?.setEventListener(adapter)

        // countdownTime이 있는 항목을 카운트다운 관리자에 등록
        data.plannedDeliveryDateMap?.forEach { (vendorItemIdKey, pddItem) ->
            pddItem?.let { item ->
                item.vendorItemId = vendorItemIdKey.toLongOrNull() ?: 0L
                // Only items with a positive countdown are registered; a map key that is not a
                // number is stored as vendorItemId 0.
                if (item.countdownTime > 0L) {
                    countdownHelper?.registerItem(item)
                }
            }
        }
    }

    /**
     * Adapter callback for a check box change. For example, checking item id 7 moves its entry to
     * the end of selectedItems, drops it from unselectedItems and adds 7 to the ids once.
     * Unchecking reverses this.
     */
    override fun onSelected(selectedItem: SelectedItemWithIndex, isSelected: Boolean, logging: LoggingVO?) {
        if (isSelected) {
            removeItemFromList(selectedItem, selectedItems)
            selectedItems.add(selectedItem)
            removeItemFromList(selectedItem, unselectedItems)
            // Guards against adding a duplicate id when the same item is checked twice.
            if (selectedCartItemIds.none { it == selectedItem.content.cartItemId }) {
                selectedItem.content.cartItemId?.let { selectedCartItemIds.add(it) }
            }
        } else {
            removeItemFromList(selectedItem, unselectedItems)
            unselectedItems.add(selectedItem)
            removeItemFromList(selectedItem, selectedItems)
            selectedItem.content.cartItemId?.let { selectedCartItemIds.remove(it) }
        }

        // No update request is sent when the data has no updateBottomSheet; the local lists still
        // change.
        bottomSheetData?.updateBottomSheet?.let { updateBottomSheet ->
            val updatedPostData = buildPostData(updateBottomSheet.postData)
            callback?.updateBottomSheet(updateBottomSheet.copy(postData = updatedPostData))
        }

        logClickEvents(isSelected, logging)
    }

    /**
     * Replaces the list's contents with every entry whose cartItemId differs, so all matches are
     * removed. Two entries with null ids count as equal.
     */
    private fun removeItemFromList(selectedItem: SelectedItemWithIndex, list: MutableList<SelectedItemWithIndex>) {
        val newList = arrayListOf<SelectedItemWithIndex>()
        if (list.isEmpty()) return
        for (item in list) {
            if (selectedItem.content.cartItemId != item.content.cartItemId) {
                newList.add(item)
            }
        }
        list.clear()
        list.addAll(newList)
    }

    /**
     * Returns early on null data, leaving the callback unset and the button and header
     * unconfigured.
     */
    fun setupSheet(sheet: CartBottomSheetDataVO?, callback: CartRocketMarketCallback?, listener: CartActionListener?) {
        sheet ?: return

        this.callback = callback

        // The positive button is found inside the footer layout, so it stays null if there is no
        // footer.
        val footerView = getFooterContainer()
        positiveButton = footerView?.findViewById(R.id.container_button_positive)

        // With no bottomButton the button is hidden, and updateButtonState is not called.
        sheet.bottomButton?.let { bottomButton ->
            positiveButton?.setVisible()
            positiveButton?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    // Submits only when both a callback and a submit action exist, but always
                    // dismisses the sheet.
                    val submit = bottomButton.submit
                    if (callback != null && submit != null) {
                        val updatedPostData = buildPostData(submit.postData)
                        callback.submitRocketMarketItemChange(submit.copy(postData = updatedPostData))
                        ComponentLogFacade.sendClickLogs(bottomButton.logging.addCartIdFromSharedPref())
                    }
                    dismiss()
                }
            }
            updateButtonState(sheet)
        } ?: run {
            positiveButton?.setGone()
        }

        updateHeader(sheet)
        // The listener is set before the adapter is attached, so the first bound rows can already
        // report selections.
        adapter.setBottomSheetData(sheet)
        adapter.setAlmostOosListener(this)
        listener?.let { adapter.setCartActionListener(it) }
        binding.cartListView.adapter = adapter

        // The close log is sent only when the dialog reports dismiss type 2.
        setOnDismissListener { dialog ->
            (dialog as? RDSBottomSheetDialog)?.let { bottomSheetDialog ->
                if (2 == bottomSheetDialog.getDismissType()) {
                    ComponentLogFacade.sendClickLogs(sheet.closeLogging.addCartIdFromSharedPref())
                }
            }
        }
        // An exposure log is sent each time the sheet is set up.
        ComponentLogFacade.sendExposureLogs(sheet.logging.addCartIdFromSharedPref())
    }

    /**
     * Clears the countdowns before the dialog goes away; the submit click also passes through
     * here.
     */
    override fun dismiss() {
        countdownHelper?.clearAll()
        super.dismiss()
    }

    /**
     * Syncs the selection with new data. The rows themselves come from the adapter's current data,
     * not from data.cartItemList.
     */
    fun refreshData(data: CartBottomSheetDataVO) {
        updateHeader(data)

        selectedCartItemIds.clear()
        data.selectedCartItemIds?.let { ids ->
            if (ids.isNotEmpty()) selectedCartItemIds.addAll(ids)
        }

        val newSelected = mutableListOf<SelectedItemWithIndex>()
        val newUnselected = mutableListOf<SelectedItemWithIndex>()

        // Each item's checked flag is rewritten to match whether its id is in the new id list. For
        // example, ids [5] check item 5 and uncheck all others.
        adapter.getBottomSheetData()?.cartItemList?.forEachIndexed { index, item ->
            val isSelected = item.cartItemInfoVO?.let {
                selectedCartItemIds.contains(it.cartItemId)
            } == true
            item.cartItemInfoVO?.let { vo ->
                if (vo.checked != isSelected) {
                    vo.checked = isSelected
                }
            }
            item.cartItemInfoVO?.let { vo ->
                val selectedItem = SelectedItemWithIndex(
                    content = SelectedItemInfo(
                        vendorItemId = vo.vendorItemId,
                        isSelected = 1,
                        productId = vo.productId,
                        cartItemId = vo.cartItemId,
                        itemId = vo.itemId,
                    ),
                    originalIndex = index,
                )
                // Rows without cartItemInfoVO go into neither list.
                if (isSelected) newSelected.add(selectedItem) else newUnselected.add(selectedItem)
            }
        }

        // Replaces both lists in one step, dropping the order that onSelected built up.
        selectedItems.clear()
        selectedItems.addAll(newSelected)
        unselectedItems.clear()
        unselectedItems.addAll(newUnselected)

        updateButtonState(data)
        // Redraws every row so the rewritten checked flags show.
        adapter.notifyDataSetChanged()
    }

    // 선택된 장바구니 아이템 ID를 요청 데이터에 추가
    private fun buildPostData(postData: Map<String, Any>?): Map<String, Any> {
        // A null payload yields an empty map, so no ids are sent in that case.
        if (postData == null) return emptyMap()
        return postData.toMutableMap().apply {
            put("selectedCartItemIds", selectedCartItemIds)
        }
    }

    /**
     * Sets clickType on every click schema to "check" or "uncheck" before sending; the schemas are
     * changed in place.
     */
    private fun logClickEvents(isSelected: Boolean, logging: LoggingVO?) {
        logging ?: return
        logging.clickSchemas?.forEach { clickSchema ->
            if (isSelected) {
                clickSchema.mandatory["clickType"] = "check"
            } else {
                clickSchema.mandatory["clickType"] = "uncheck"
            }
        }
        ComponentLogFacade.sendClickLogs(logging.addCartIdFromSharedPref())
    }

    /**
     * Inflates the header container into headerContentLayout and binds it through the section
     * header view holder.
     */
    private fun inflateHeader(headerContents: List<HeaderContent>) {
        val headerView = layoutInflater.inflate(R.layout.cart_header_container, binding.headerContentLayout, true)
        CartSectionHeaderVHFactory.VH(headerView, binding.headerContentLayout)
            .bind(headerContents, true, "", true, null, null)
    }

    /**
     * Enables the button only when at least one item is selected. Its title and color change only
     * when the matching title is present.
     */
    private fun updateButtonState(sheet: CartBottomSheetDataVO) {
        val context = context
        if (selectedItems.isEmpty()) {
            positiveButton?.isEnabled = false
            sheet.bottomButton?.disableTitle?.let { title ->
                positiveButton?.setText(title)
                positiveButton?.setTextColor(
                    ColorStateList.valueOf(context.getColor(R.color.rds_bluegray_400)),
                )
            }
        } else {
            positiveButton?.isEnabled = true
            sheet.bottomButton?.enableTitle?.let { title ->
                positiveButton?.setText(title)
                positiveButton?.setTextColor(
                    ColorStateList.valueOf(context.getColor(R.color.rds_white)),
                )
            }
        }
    }

    private fun updateHeader(sheet: CartBottomSheetDataVO) {
        binding.headerContentLayout.removeAllViews()
        // Any non-null contents list, even an empty one, shows the header and the divider; old
        // header views were removed first.
        sheet.headerSection?.contents.let { headerContents ->
            if (headerContents != null) {
                binding.headerContentLayout.setVisible()
                inflateHeader(headerContents)
                binding.cartBottomSheetDivider.setVisible()
            } else {
                binding.headerContentLayout.setGone()
                binding.cartBottomSheetDivider.setGone()
            }
        }
    }

    /**
     * Toggles the loading overlay inside the sheet.
     */
    override fun showLoading(isShow: Boolean) {
        binding.cartLoadingModal.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Collects the data, callback and listener; build passes them to a new sheet.
     */
    class Builder(
        private val context: Context,
        bottomSheetStyle: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED,
    ) : BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {

        private var data: CartBottomSheetDataVO? = null
        private var callback: CartRocketMarketCallback? = null
        private var cartActionListener: CartActionListener? = null

        override fun build(): CartRocketMarketBottomSheet {
            val sheet = CartRocketMarketBottomSheet(context, R.style.ProductBottomSheetDialog)
            applyOptions(sheet)
            // Taps outside the sheet do not close it.
            sheet.setCanceledOnTouchOutside(false)
            // Binding runs before setup so the button state reflects the initially checked items.
            sheet.bindBottomSheetData(data)
            sheet.setupSheet(data, callback, cartActionListener)
            return sheet
        }

        /**
         * Fixed, non-draggable sheet with a close button and the cart footer layout.
         */
        fun setDefaultOptions(): Builder {
            setCloseButtonVisible(true)
            setDraggable(false)
            setHideable(false)
            // Height is the long screen side plus the status bar minus 88dp. For example, 2000px +
            // 60px - 264px (88dp at density 3) = 1796px.
            val screenLongSide = context.getScreenLongSide()
            if (screenLongSide > 0) {
                // 화면 높이에서 상단 여백을 제외한 높이로 설정
                setHeight(screenLongSide + context.getStatusBarHeight() - dpToPixels(88, context))
            } else {
                // Used when the screen size is not known.
                setHeight(dpToPixels(717, context))
            }
            setPositiveButtonText(context.getString(R.string.coupang_detail_buy))
            setFooterLayout(R.layout.cart_bottom_sheet_footer)
            return this
        }

        fun setCartActionListener(cartActionListener: CartActionListener): Builder {
            this.cartActionListener = cartActionListener
            return this
        }

        fun setData(data: CartBottomSheetDataVO): Builder {
            this.data = data
            return this
        }

        fun setSheetTitle(title: String?): Builder {
            setTitle(title)
            return this
        }

        fun setCallback(callback: CartRocketMarketCallback): Builder {
            this.callback = callback
            return this
        }
    }
}
