/*
 * Shows a bottom sheet listing the cart's intended-to-buy items, where each item can be deleted or
 * added to the cart, and tells the cart to refresh if anything was deleted. The Builder collects
 * the data, proxy, refresh callback and config, then build creates the dialog and calls bind once.
 * bind chooses a vertical or horizontal adapter and decoration from the item view type, fills the
 * header and empty message, and registers the dismiss handler. Item clicks come back from the
 * adapter into this dialog. Deletes go through the proxy on a coroutine scope that is cancelled on
 * dismiss or detach, and each confirmed removal sets a flag that the dismiss handler reads to
 * decide whether to call the refresh callback.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartBottomSheetIntendedToBuyBinding
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.BottomSheetIntendedToBuyItemsEntityState
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.IntendedToBuyItemsEntityState
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartIntendedToBuyProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter.CartIntendedToBuyHorizontalViewBottomSheetAdapter
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter.CartIntendedToBuyItemsAdapter
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter.CartIntendedToBuyVerticalViewAdapter
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.decoration.CartIntendedToBuyVerticalDecoration
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CartIntendedToBuyBottomSheet(
    context: Context,
    themeId: Int,
) : BaseBottomSheetDialog(context, themeId) {
    /**
     * Inflated and set as the content view during construction, so every view reference below is
     * valid before bind runs.
     */
    private val binding: CartBottomSheetIntendedToBuyBinding =
        CartBottomSheetIntendedToBuyBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
        }
    /**
     * Runs on the main thread so results can touch views directly. Once cancelled on dismiss or
     * detach it starts no new coroutines, so delete clicks after that do nothing and an in-flight
     * delete result is dropped.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Stays null until bind. If it is still null, deletes end in the failure toast and add-to-cart
     * clicks do nothing.
     */
    private var proxy: CartIntendedToBuyProxy? = null

    private var itemsAdapter: CartIntendedToBuyItemsAdapter? = null

    private var refreshCallback: (() -> Unit)? = null

    /**
     * Built lazily by the first showSnackBar call and reused by later calls, so only one overlay
     * is ever added to the decor view.
     */
    private var overlayLayout: ViewGroup? = null
    /**
     * Set by onItemDeleted after the adapter reports a removal, and read on dismiss to decide
     * whether the cart must be refreshed.
     */
    private var isItemsChanged: Boolean = false

    private var rdsConfig: CartRdsConfig? = null

    /**
     * Forwards the removal to whichever adapter bind created. It does nothing if no adapter
     * exists.
     */
    fun removeItem(intendedToBuyItem: IntendedToBuyItemVO) {
        itemsAdapter?.onItemRemoved(intendedToBuyItem)
        isItemsChanged = false
    }

    fun bind(
        data: CartBottomSheetDataVO?,
        proxy: CartIntendedToBuyProxy?,
        refreshCallback: (() -> Unit)?,
        rdsConfig: CartRdsConfig?,
    ) {
        // With null data nothing is stored or bound, so the sheet shows only its inflated layout
        // and has no dismiss handler.
        if (data == null) return
        this.proxy = proxy
        this.refreshCallback = refreshCallback
        this.rdsConfig = rdsConfig

        val totalItems =
            convertToIntendedToBuyItems(data.cartItemList)
                ?: emptyList()
        val state =
            BottomSheetIntendedToBuyItemsEntityState(
                intendedToBuyItems = totalItems,
                totalCount = data.totalCount,
                formattedTotalCount = data.totalCountFormat,
                formattedTotalItemCount = data.singleTotalCountFormat,
            )

        // The list is set up before the header because the height limit in setItemList waits for
        // the header to be laid out.
        setItemList(data, state)
        setHeader(data, state.formattedTotalCount)
        TextViewUtil.bindTextView(binding.emptyMessageText, data.emptyMessage)
        // Either null or empty shows the empty message instead of the list. Otherwise the list
        // keeps its default visibility.
        if (data.cartItemList.isNullOrEmpty()) {
            binding.cartListView.setGone()
            binding.emptyMessageText.setVisible()
        } else {
            binding.emptyMessageText.setGone()
        }
        // The listener captures this data and callback, so the close log and refresh use the
        // values from this bind.
        setOnDismissListener {
            onDismiss(data, refreshCallback, it)
        }
        ComponentLogFacade.sendExposureLogs(data.logging.addCartIdFromSharedPref())
    }

    fun showSnackBar(
        message: String,
        actionText: String?,
        action: (() -> Unit),
    ) {
        // The snackbar is shown only when the dialog has a window and its bottom sheet frame can
        // be found. Otherwise the call returns silently.
        val rootView = window?.decorView as? ViewGroup ?: return
        val designBottomSheetFrame =
            rootView.findViewById<ViewGroup>(R.id.design_bottom_sheet) ?: return
        if (overlayLayout == null) {
            val wrapper =
                ContextThemeWrapper(
                    context,
                    com.telvilia.mobile.commonui.R.style.Theme_AppCompat,
                )
            val layout = CoordinatorLayout(wrapper)
            // A freshly created view has no layout params, so this assigns match-parent params and
            // the overlay covers the whole decor view.
            layout.layoutParams = layout.layoutParams
                ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            overlayLayout = layout
            rootView.addView(layout)
        }

        overlayLayout?.let {
            // The overlay is the snackbar's parent and the sheet frame is its anchor, so the bar
            // appears above the sheet and not behind it.
            val snackBar = SnackBar.make(it, designBottomSheetFrame, -1)
            if (actionText != null) {
                // The action runs first and the snackbar is then dismissed by hand. Without an
                // action text, no action button is added.
                snackBar.setAction(actionText) {
                    action.invoke()
                    snackBar.dismiss()
                }
            }
            snackBar.setAnchorView(designBottomSheetFrame).setMessage(message).show()
        }
    }

    /**
     * Cancels the scope here too, so coroutines stop even if the window goes away without the
     * dismiss listener firing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    /**
     * A null text leaves the count label showing whatever it had before.
     */
    private fun bindRdsText(rdsTextVo: RdsTextViewVO?) {
        if (rdsTextVo != null) {
            TextViewUtil.bindTextView(binding.totalCountText, rdsTextVo)
        }
    }

    private fun setItemList(
        data: CartBottomSheetDataVO,
        state: IntendedToBuyItemsEntityState,
    ) {
        itemsAdapter = createAdapterByViewType(data.itemViewType)
        updateItemDecoration(data.itemViewType)

        binding.cartListView.adapter = itemsAdapter as? RecyclerView.Adapter<*>
        // Item animations are turned off, so removals redraw at once.
        binding.cartListView.itemAnimator = null

        // The safe call skips the submit when the view type matched no adapter, which leaves the
        // list empty.
        itemsAdapter?.submit(state)

        binding.headerContentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on its first call, so the height limit is computed once, after the
                    // header has a measured height.
                    binding.headerContentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    context.getScreenLongSide().takeIf { it > 0 }?.let { screenHeight ->
                        val handleBarHeight =
                            context.getDimensionPixelSizeSafely(
                                R.dimen.bottom_sheet_dialog_bar_size,
                            )
                        // The list's maximum height is whatever the screen leaves after the status
                        // bar, the top margin, the header and the handle bar. For example, with a
                        // 2400px screen, an 80px status bar, 88dp equal to 264px at density 3, a
                        // 150px header and a 60px bar, the limit is 2400 - 80 - 264 - 150 - 60 =
                        // 1846px.
                        val maxCartListViewHeight =
                            screenHeight - context.getStatusBarHeight() -
                                dpToPixels(BOTTOM_SHEET_TOP_MARGIN, context) -
                                binding.headerContentLayout.height - handleBarHeight
                        binding.cartListView.setMaxHeight(maxCartListViewHeight)
                    }
                }
            },
        )
    }

    private fun updateItemDecoration(itemViewType: String) {
        // Removes the decorations from the last index down, so each remaining index stays valid
        // while the list shrinks. Repeated binds therefore never stack decorations.
        for (i in binding.cartListView.itemDecorationCount - 1 downTo 0) {
            binding.cartListView.removeItemDecorationAt(i)
        }

        val isHorizontal = (itemViewType == "CART_INTENDED_TO_BUY_HORIZONTAL_WIDGET")
        // Divider padding is 20dp for horizontal, 24dp for vertical and 0 for any other type.
        val padding =
            when (itemViewType) {
                "CART_INTENDED_TO_BUY_HORIZONTAL_WIDGET" -> context.dpToPxRounded(20)
                "CART_INTENDED_TO_BUY_VERTICAL_WIDGET" -> context.dpToPxRounded(24)
                else -> 0
            }

        // The decoration is added only when create returns one.
        CartIntendedToBuyVerticalDecoration
            .create(
                context = context,
                isHorizontal = isHorizontal,
                dividerVerticalPadding = padding,
            )?.let { binding.cartListView.addItemDecoration(it) }
    }

    /**
     * Both adapters get the same three callbacks and the current config. Any other view type gives
     * null, so no adapter is attached.
     */
    private fun createAdapterByViewType(itemViewType: String): CartIntendedToBuyItemsAdapter? =
        when (itemViewType) {
            "CART_INTENDED_TO_BUY_VERTICAL_WIDGET" ->
                CartIntendedToBuyVerticalViewAdapter(
                    onItemDeleteClicked = ::onDeleteButtonClicked,
                    onItemAddToCartClicked = ::onAddToCartButtonClicked,
                    onItemDeleted = ::onItemDeleted,
                ).also { it.setRdsConfig(rdsConfig) }
            "CART_INTENDED_TO_BUY_HORIZONTAL_WIDGET" ->
                CartIntendedToBuyHorizontalViewBottomSheetAdapter(
                    onItemDeleteClicked = ::onDeleteButtonClicked,
                    onItemAddToCartClicked = ::onAddToCartButtonClicked,
                    onItemDeleted = ::onItemDeleted,
                ).also { it.setRdsConfig(rdsConfig) }
            else -> null
        }

    private fun onDismiss(
        data: CartBottomSheetDataVO,
        refreshCallback: (() -> Unit)?,
        dialogInterface: DialogInterface,
    ) {
        // Stops any pending delete, so its result can no longer touch the adapter or show a toast
        // after the sheet closes.
        scope.cancel()

        (dialogInterface as? RDSBottomSheetDialog)?.let { bottomSheetDialog ->
            if (bottomSheetDialog.getBottomSheetState() == BottomSheetBehavior.STATE_COLLAPSED) {
                ComponentLogFacade.sendClickLogs(data.closeLogging.addCartIdFromSharedPref())
            }

            if (isItemsChanged) {
                refreshCallback?.invoke()
            }
        }
    }

    private fun onDeleteButtonClicked(intendedToBuyItem: IntendedToBuyItemVO) {
        // Items with no delete request ignore the click entirely.
        val deleteRequest = intendedToBuyItem.deleteRequest ?: return
        scope.launch {
            ComponentLogFacade.sendClickLogs(intendedToBuyItem.deleteButtonLogging)
            val result =
                withContext(Dispatchers.IO) {
                    // The network delete runs on the IO dispatcher, and the main-thread code
                    // resumes with its result. A null proxy gives a null result, which is handled
                    // as a failure.
                    proxy?.deleteIntendedItem(request = deleteRequest)
                }

            // Only a successful result removes the row. Any failure or null result leaves the list
            // unchanged and shows a short toast.
            if (result?.isSuccess == true) {
                itemsAdapter?.onItemRemoved(intendedToBuyItem)
            } else {
                Toast
                    .makeText(context, context.getString(R.string.request_fail), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun onAddToCartButtonClicked(intendedToBuyItem: IntendedToBuyItemVO) {
        proxy?.addToCart(
            intendedToBuyItemVO = intendedToBuyItem,
            addToCartClickArea = IntendedToBuyAddToCartClickArea.BOTTOM_SHEET,
        )
    }

    /**
     * Called by the adapter after a row is removed, with the new count text and the number of
     * items left.
     */
    private fun onItemDeleted(
        rdsText: RdsTextViewVO?,
        itemSize: Int,
    ) {
        bindRdsText(rdsText)
        // At zero or fewer items, the list is hidden and the empty message is shown, the same as
        // an empty bind.
        if (itemSize <= 0) {
            binding.cartListView.setGone()
            binding.emptyMessageText.setVisible()
        }
        isItemsChanged = true
    }

    private fun setHeader(
        data: CartBottomSheetDataVO,
        headerText: RdsTextViewVO?,
    ) {
        binding.titleText.text = data.header
        bindRdsText(headerText)
    }

    class Builder(
        private val context: Context,
        bottomSheetStyle: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED,
    ) : BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {
        private var data: CartBottomSheetDataVO? = null

        private var refreshCallback: (() -> Unit)? = null
        private var proxy: CartIntendedToBuyProxy? = null
        private var rdsConfig: CartRdsConfig? = null

        /**
         * apply copies the base builder's settings onto the dialog before bind. Data and callbacks
         * are read only here, so every setter must be called before build.
         */
        override fun build(): CartIntendedToBuyBottomSheet {
            val dialog = CartIntendedToBuyBottomSheet(context, R.style.ProductBottomSheetDialog)
            apply(dialog)
            // Taps outside the sheet do not dismiss it, so it closes only through its own
            // controls.
            dialog.setCanceledOnTouchOutside(false)
            dialog.bind(
                data = data,
                proxy = proxy,
                refreshCallback = refreshCallback,
                rdsConfig = rdsConfig,
            )
            return dialog
        }

        fun setRefreshCallback(refreshCart: () -> Unit): Builder {
            this.refreshCallback = refreshCart
            return this
        }

        fun setBottomSheetData(data: CartBottomSheetDataVO): Builder {
            this.data = data
            return this
        }

        fun setProxy(proxy: CartIntendedToBuyProxy?): Builder {
            this.proxy = proxy
            return this
        }

        fun setRdsConfig(rdsConfig: CartRdsConfig): Builder {
            this.rdsConfig = rdsConfig
            return this
        }

        fun setDefaultLayout(): Builder {
            setShowCloseIcon(false)
            setShowDivider(false)
            setShowBar(true)

            // The sheet height is the screen long side plus the status bar minus the top margin.
            // For example, 2400 + 80 - 264 = 2216px. If the screen size is not positive, the
            // height falls back to 717dp.
            context.getScreenLongSide().takeIf { it > 0 }?.let { screenHeight ->
                setHeight(screenHeight + context.getStatusBarHeight() -
                    dpToPixels(BOTTOM_SHEET_TOP_MARGIN, context))
            } ?: run { setHeight(dpToPixels(717, context)) }
            return this
        }
    }

    companion object {
        /**
         * The top margin in dp, used both for the sheet height and for the list's maximum height.
         */
        const val BOTTOM_SHEET_TOP_MARGIN = 88
    }
}
