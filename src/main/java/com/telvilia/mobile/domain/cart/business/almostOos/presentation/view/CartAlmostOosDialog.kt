/*
 * Shows a bottom-sheet dialog listing cart items that are almost out of stock, lets the user tick
 * or untick them, and submits the ticked ones through a callback. The Builder must be used: it
 * applies styling, then `initCountdown` seeds the selection from the incoming data and starts
 * per-item countdowns, then `bindView` wires the footer button, subtitle and list adapter. The
 * adapter reports each tick change back through `onSelected`, which updates the shared
 * `selectedItems`, `deselectedItems` and `selectedCartItemIds` lists and refreshes the button. On
 * the positive click those lists become the request parameters and the logging fields, and
 * dismissing the dialog stops the countdown.
 */
package com.telvilia.mobile.domain.cart.business.almostOos.presentation.view

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.dto.CartSystemAlert
import com.telvilia.mobile.domain.cart.business.limit.dto.CartSystemAlertButton
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.SystemAlertButtonProcessor
import com.telvilia.mobile.domain.cart.databinding.CartBottomSheetContainerBinding
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.domain.cart.dto.vo.SelectInfoForATC
import com.telvilia.mobile.domain.cart.dto.vo.SelectedItemInfo
import com.telvilia.mobile.domain.cart.dto.vo.SelectedItemWithIndex
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import com.telvilia.mobile.rds.units.showSnackBar
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView
import dagger.hilt.android.EntryPointAccessors

/**
 * Dialog that owns the selection state for the almost-sold-out sheet and also acts as the
 * adapter's `CartAlmostOosListener`.
 */
class CartAlmostOosDialog(
    context: Context,
    themeResId: Int,
    val cartBottomSheetData: CartBottomSheetDataVO?
): BaseBottomSheetDialog(context, themeResId), CartAlmostOosListener {

    /**
     * Footer button looked up in `bindView`; while it is null, `updateButtonState` changes
     * nothing.
     */
    private var positiveButton2: ContainerButton? = null
    /**
     * Inflated at construction so that `init` can set it as the content view before any binding
     * happens.
     */
    private val binding: CartBottomSheetContainerBinding = CartBottomSheetContainerBinding.inflate(LayoutInflater.from(context))
    private val lifeCycleChronometer = LifeCycleChronometer(owner = this)
    private val adapter: CartAlmostOosListAdapter = CartAlmostOosListAdapter(lifeCycleChronometer)
    private var countdownHelper: CartCountdownHelper? = null
    /**
     * Ticked items together with their list position; `buildAddToCartParams` reorders this list in
     * place.
     */
    private val selectedItems = ArrayList<SelectedItemWithIndex>()
    /**
     * Unticked items; `onSelected` keeps each cartItemId in at most one of this list and
     * `selectedItems`.
     */
    private val deselectedItems = ArrayList<SelectedItemWithIndex>()
    private val deviceUserLazy = ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)
    /**
     * Cart item ids sent as `selectedCartItemIds`; the check in `onSelected` keeps each id here
     * only once.
     */
    private val selectedCartItemIds = ArrayList<Long>()

    init {
        setContentView(binding.root)
    }

    companion object {
        private fun onPositiveClick(
            callback: CartAlmostOosCallback?,
            dialog: CartAlmostOosDialog,
            vo: CartBottomSheetDataVO,
            z: Boolean,
            view: View
        ) {
            // Without a callback nothing is submitted or logged, but the dialog is still
            // dismissed.
            callback?.let {
                val requestUrl = vo.bottomButton?.requestUrl
                HashMap<String, Any?>().put("selectedCartItemIds", dialog.selectedCartItemIds)
                // With no request URL the submit step is skipped, while logging still runs.
                if (requestUrl != null) {
                    callback.submitAlmostOosData(
                        requestUrl,
                        dialog.buildSelectedIdsParams(),
                        dialog.buildAddToCartParams(),
                        dialog.collectNudgeTypes(),
                    )
                }
                // Within this click handler `z` is false, because the listener is only set when a
                // bottom button exists, so the selected-items branch of `addLoggingMandatory`
                // fills the id lists.
                dialog.addLoggingMandatory(z, vo.bottomButton?.logging)
                ComponentLogFacade.sendClickLogs(vo.bottomButton?.logging)
            }
            dialog.dismiss()
        }

        private fun onDismissLog(
            dialog: CartAlmostOosDialog,
            z: Boolean,
            vo: CartBottomSheetDataVO,
            di: DialogInterface
        ) {
            val rDSBottomSheetDialog = di as? RDSBottomSheetDialog
            // Close logging is sent only when the dialog is an `RDSBottomSheetDialog` whose
            // `closeType` equals 2; any other way of dismissing sends nothing here.
            if (rDSBottomSheetDialog != null && 2 == rDSBottomSheetDialog.closeType) {
                dialog.addLoggingMandatory(z, vo.closeLogging)
                ComponentLogFacade.sendClickLogs(vo.closeLogging)
            }
        }

        private fun showSnackBarContent(snackbar: SnackbarVO, contentView: SnackBarContentView) {
            SnackBarUtil.bindSnackBarContentView(contentView, snackbar)
        }

        private fun bindSystemAlert(
            alert: CartSystemAlert,
            dialog: CartAlmostOosDialog,
            systemAlertButtonProcessor: SystemAlertButtonProcessor?,
            contentView: SnackBarContentView
        ) {
            contentView.setText(CartUtil.buildSpannableText(contentView.context, alert.title))
            contentView.setStartIcon(dialog.context.getDrawableSafely(com.telvilia.mobile.rds.units.R.drawable.rds_ic_attention_filled))
            contentView.setStartIconTintColor(dialog.context.getColorStateListSafely(com.telvilia.mobile.rds.units.R.color.rds_red_500))
            // Only the first button becomes the snackbar action, and only when that entry is
            // non-null; its click is handed to the processor with the dialog's context.
            alert.buttons?.let { it ->
                it[0]?.let { button ->
                    contentView.setAction(CartUtil.buildSpannableText(contentView.context, button.title))
                    contentView.setActionListener { view -> onSystemAlertButtonClick(systemAlertButtonProcessor, dialog, button, view) }
                }
            }
            contentView.applyContent()
        }

        private fun onSystemAlertButtonClick(
            systemAlertButtonProcessor: SystemAlertButtonProcessor?,
            dialog: CartAlmostOosDialog,
            button: CartSystemAlertButton,
            view: View
        ) {
            systemAlertButtonProcessor?.handleButtonClick(dialog.context, button)
        }
    }

    /**
     * Must run before `bindView`, because the button label and enabled state read the
     * `selectedItems` seeded here; it returns early and seeds nothing when there is no data.
     */
    private fun initCountdown() {
        val data = cartBottomSheetData ?: return
        // Ids are reset before copying, so the data's list becomes the starting set of selected
        // ids.
        selectedCartItemIds.clear()
        data.selectedCartItemIds?.let { ids ->
            selectedCartItemIds.addAll(ids)
        }
        // Items already checked in the data start out selected, each with quantity 1 and its
        // position in `cartItemList`.
        data.cartItemList?.forEachIndexed { index, item ->
            if (item.cartItemInfoVO?.checked == true) {
                selectedItems.add(
                    SelectedItemWithIndex(SelectedItemInfo(
                        item.cartItemInfoVO?.vendorItemId,
                        1,
                        item.cartItemInfoVO?.productId,
                        item.cartItemInfoVO?.cartItemId,
                        item.cartItemInfoVO?.itemId
                    ), index)
                )
            }
        }
        // The adapter listens to countdown events, so it can react to the timers registered below.
        countdownHelper = CartCountdownHelper(
            resourceHelper = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).resourceWrapper
        ).apply { this.eventListener = adapter }
        data.plannedDeliveryDateMap?.forEach { (key, value) ->
            if (value != null) {
                // The map key supplies the vendor item id: the key "123" gives 123, and a key that
                // is not a number gives 0.
                value.vendorItemId = key.toLongOrNull() ?: 0L
                // Only entries with time left (greater than 0) are registered for a countdown.
                if (value.countdownTime > 0) {
                    countdownHelper?.registerItem(value)
                }
            }
        }
    }

    /**
     * Builds the add-to-cart body from the current selection; the sort and reverse change
     * `selectedItems` itself, and later readers see that order.
     */
    private fun buildAddToCartParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        if (selectedItems.size > 1) {
            selectedItems.sortBy { item ->
                item.index
            }
        }
        // After sorting by index, reversing leaves items in descending list position: indices 0,
        // 2, 5 are sent as 5, 2, 0.
        selectedItems.reverse()
        params["cartSource"] = "ALMOST_SOLD_OUT_BOTTOM_SHEET"
        params["ignoreAddingIfExist"] = true
        params["referDevice"] = "ANDROID"
        // The member serial is added only while the A/B check reports that it has not been
        // removed.
        if (!CommonABTest.isCartMemberSrlRemoved()) {
            params["memberSrl"] = deviceUserLazy.getModule().getMemberSrl()
        }
        // Each selected item is sent with a fixed quantity of 1.
        params["cartItems"] = selectedItems.map {
            SelectInfoForATC(it.content.vendorItemId, 1, it.content.productId, it.content.itemId)
        }
        return params
    }

    /**
     * Writes comma-joined id lists into every click schema's mandatory fields before the log is
     * sent. When `isPositiveBtn` is true the lists cover every item in the sheet's data; otherwise
     * they cover only `selectedItems`. Null ids are dropped, so ids 10, null, 12 give "10,12".
     */
    private fun addLoggingMandatory(isPositiveBtn: Boolean, logging: LoggingVO?) {
        logging?.addCartIdFromSharedPref()
        logging?.loggingBypass?.clickSchemas?.forEach {
            if (isPositiveBtn) {
                it.mandatory["productIdList"] = cartBottomSheetData?.cartItemList
                    ?.mapNotNull { it.cartItemInfoVO?.productId }
                    ?.joinToString(",")
                it.mandatory["itemIdList"] = cartBottomSheetData?.cartItemList
                    ?.mapNotNull { it.cartItemInfoVO?.itemId }
                    ?.joinToString(",")
                it.mandatory["vendorItemIdList"] = cartBottomSheetData?.cartItemList
                    ?.mapNotNull { it.cartItemInfoVO?.vendorItemId }
                    ?.joinToString(",")
            } else {
                it.mandatory["productIdList"] = selectedItems.mapNotNull {
                    it.content.productId
                }.joinToString(",")
                it.mandatory["itemIdList"] = selectedItems.mapNotNull {
                    it.content.itemId
                }.joinToString(",")
                it.mandatory["vendorItemIdList"] = selectedItems.mapNotNull {
                    it.content.vendorItemId
                }.joinToString(",")
            }
        }
    }

    /**
     * For each selected item, takes the first cart entry with the same vendor item id and merges
     * its nudge types. The set removes duplicates: types {A,B} and {B,C} give [A,B,C]. Selected
     * items with no matching entry add nothing.
     */
    private fun collectNudgeTypes(): List<Any> {
        val nudges = mutableSetOf<Any>()
        selectedItems.forEach {
            cartBottomSheetData?.cartItemList?.firstOrNull {
                    item ->  item.cartItemInfoVO?.vendorItemId == it.content.vendorItemId
            }?.let {
                nudges.addAll(it.cartItemInfoVO?.mergedNudgeTypes ?: setOf())
            }
        }

        return nudges.toList()
    }

    private fun buildSelectedIdsParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params["selectedCartItemIds"] = selectedCartItemIds
        return params
    }

    /**
     * Removes from `list` every entry whose cartItemId equals the current one, so re-adding an
     * item never duplicates it. Two null ids count as equal, so a null id removes all entries with
     * null ids.
     */
    private fun removeSameCartItem(current: SelectedItemWithIndex, list: MutableList<SelectedItemWithIndex>) {
        val cartItem = mutableListOf<SelectedItemWithIndex>()
        if (list.isEmpty()) return
        list.forEach { item ->
            if (current.content.cartItemId != item.content.cartItemId) {
                cartItem.add(item)
            }
        }
        list.clear()
        list.addAll(cartItem)
    }

    /**
     * Marks each click schema as "check" or "uncheck" from `z` before sending; without logging
     * data nothing is sent.
     */
    private fun logSelection(z: Boolean, logging: LoggingVO?) {
        if (logging == null) {
            return
        }
        logging.clickSchemas?.forEach {
            it.mandatory["clickType"] = if (z) "check" else "uncheck"
        }
        ComponentLogFacade.sendClickLogs(logging)
    }

    /**
     * With no selection the button is disabled and grey, using the disable title when one exists.
     * Otherwise it is enabled and white and shows the count, for example "Buy (3)" for three
     * items. When a title is missing, the text and colour are left as they were.
     */
    private fun updateButtonState() {
        if (selectedItems.size == 0) {
            positiveButton2?.isEnabled = false
            cartBottomSheetData?.bottomButton?.disableTitle?.let {
                positiveButton2?.text = it
                positiveButton2?.setTextColor(ColorStateList.valueOf(context.getColor(R.color.rds_bluegray_400)))
            }
        } else {
            positiveButton2?.isEnabled = true
            cartBottomSheetData?.bottomButton?.enableTitle?.let {
                positiveButton2?.text = "$it (${selectedItems.size})"
                positiveButton2?.setTextColor(ColorStateList.valueOf(context.getColor(R.color.rds_white)))
            }
        }
    }

    /**
     * Stops the countdown timers before the dialog goes away, so they do not keep running after
     * dismissal.
     */
    override fun dismiss() {
        countdownHelper?.stop()
        super.dismiss()
    }

    fun showSnackBar(snackBar: SnackbarVO) {
        showSnackBar(
            isBelowActions = true
        ) { it ->
            showSnackBarContent(snackBar, it)
        }
    }

    /**
     * Shows the alert as a snackbar placed below the action buttons, with an attention icon in red
     * and an optional action button.
     */
    fun showSystemAlert(systemAlert: CartSystemAlert, systemAlertButtonProcessor: SystemAlertButtonProcessor?) {
        showSnackBar(
            isBelowActions = true
        ) { it ->
            bindSystemAlert(systemAlert, this, systemAlertButtonProcessor, it)
        }
    }

    /** CartAlmostOosListener override **/

    override fun onSelected(item: SelectedItemWithIndex, z: Boolean, serverLogging: LoggingVO?) {
        // Ticking moves the item into `selectedItems` (replacing any older entry with the same
        // cartItemId) and out of `deselectedItems`. Unticking does the reverse and drops its id
        // from `selectedCartItemIds`.
        if (z) {
            removeSameCartItem(item, selectedItems)
            selectedItems.add(item)
            removeSameCartItem(item, deselectedItems)
            if (!selectedCartItemIds.any { it == item.content.cartItemId }) {
                item.content.cartItemId?.let { selectedCartItemIds.add(it) }
            }
        } else {
            removeSameCartItem(item, deselectedItems)
            deselectedItems.add(item)
            removeSameCartItem(item, selectedItems)
            item.content.cartItemId?.let { selectedCartItemIds.remove(it) }
        }
        // The button is refreshed before logging, so its count always matches the list just
        // changed.
        updateButtonState()
        logSelection(z, serverLogging)
    }

    override fun showLoading(isShow: Boolean) {
        binding.cartLoadingModal.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * With null data nothing is bound, and neither the button listener nor the dismiss listener is
     * set.
     */
    fun bindView(vo: CartBottomSheetDataVO?, callback: CartAlmostOosCallback?, cartActionListener: CartActionListener) {
        vo?.let {
            val getFooterContainer: View? = getFooterContainer()
            positiveButton2 = getFooterContainer?.findViewById<ContainerButton>(R.id.container_button_positive)
            // `z` is true when there is no bottom button; in that case the button is hidden and
            // has no click listener.
            var z = vo.bottomButton == null
            if (z) {
                positiveButton2?.let {
                    it.setGone()
                }
            } else {
                positiveButton2?.let { it.setVisible() }
                positiveButton2?.let {
                    ClickHookDispatcher.setOnClickListener(it) { view ->
                        onPositiveClick(callback, this, vo, z, view)
                    }
                }
                updateButtonState()
            }
            // A null or empty subtitle hides both the subtitle and its divider.
            val subtitle = vo.subtitle.takeIf { it?.isNotEmpty() == true }
            if (subtitle != null) {
                binding.cartBottomSheetSubtitle.let { it.setVisible() }
                binding.cartBottomSheetSubtitle.renderRichTextWithFlag(subtitle)
                binding.cartBottomSheetDivider.let { it.setVisible() }
            } else {
                binding.cartBottomSheetSubtitle.let { it.setGone() }
                binding.cartBottomSheetDivider.let { it.setGone() }
            }
            adapter.setBottomSheetData(vo)
            adapter.setAlmostOosListener(this)
            adapter.setCartActionListener(cartActionListener)
            binding.cartListView.adapter = adapter
            // `z` is passed to the close log, so it picks the all-items id lists when the sheet
            // has no bottom button.
            setOnDismissListener { di -> onDismissLog(this, z, vo, di) }
        }
    }

    class Builder(
        context: Context,
        bottomSheetStyle: BaseBottomSheetDialog.BottomSheetStyle,
        private val data: CartBottomSheetDataVO?,
        private val callback: CartAlmostOosCallback?,
        private val actionListener: CartActionListener
    ) : BaseBottomSheetDialog.Builder(
        context, bottomSheetStyle
    ) {
        /**
         * Sets the sheet's look and height before `build`.
         */
        fun applyStyle(): Builder {
            showCloseIcon = true
            showDivider = false
            showBar = false
            val screenLongSide = builderContext.getScreenLongSide()
            // The height is the screen's long side plus the status bar, minus 88dp. For example,
            // 2400px plus 80px minus 264px (88dp at density 3) gives 2216px. When the long side is
            // not positive, a fixed 717dp is used.
            if (screenLongSide > 0) {
                height = (screenLongSide + builderContext.getStatusBarHeight()) - 88.dpToPixels(builderContext)
            } else {
                height = 717.dpToPixels(builderContext)
            }
            title2 = data?.header
            positiveText = builderContext.getString(R.string.coupang_detail_buy)
            customFooterView = R.layout.cart_bottom_sheet_footer
            return this
        }

        /**
         * Setup order matters: styling is applied first, then the selection is seeded by
         * `initCountdown`, then `bindView` reads that selection for the button state.
         */
        override fun build(): CartAlmostOosDialog {
            val dialog = CartAlmostOosDialog(builderContext, R.style.ProductBottomSheetDialog, data)
            applyToDialog(dialog)

            // Touching outside does not close the sheet, so it closes only through the sheet's own
            // controls or the positive button.
            dialog.setCanceledOnTouchOutside(false)
            dialog.initCountdown()
            dialog.bindView(dialog.cartBottomSheetData, callback, actionListener)

            // The exposure log is sent once per build, after the cart id has been added to it.
            ComponentLogFacade.sendExposureLogs(dialog.cartBottomSheetData?.logging?.addCartIdFromSharedPref())
            return dialog
        }

        private val builderContext: Context = context
    }
}
