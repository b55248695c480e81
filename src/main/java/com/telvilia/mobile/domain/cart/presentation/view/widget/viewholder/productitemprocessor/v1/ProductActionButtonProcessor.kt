/*
 * Binds the action area of a cart product row: delete controls, the adult re-auth label, restock
 * buttons, the quantity counter, layout margins, exposure logging and click handlers. onPrepare
 * passes the view-holder data into bindActionState. That method sets visibility and enabled state
 * and sends exposure logs on every call. It hands click wiring to onBindViewActions only when the
 * row's cartItemId differs from the one stored in productVHData.timestamp. Theme styling runs
 * last, and every handler calls a nullable CartActionListener, so a null listener makes all clicks
 * do nothing.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.selectPddLayout
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import io.reactivex.rxjava3.functions.Consumer

class ProductActionButtonProcessor(
    cartProductVHData: CartProductVHData,
    itemView: View,
) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    private val rootView = itemView
    private val adultLabelView = cartProductVHData.payload.cartItemReAuth19Btn
    /**
     * The feature flag is read once, when the processor is created. With unified button styles on,
     * the V2 restock button is used; otherwise V3 is used. The chosen view gets its visibility,
     * enabled state and click handler below.
     */
    private val restockView = if(CartFeatureFlag.isUnifyCartButtonStylesEnabled()) {
        cartProductVHData.payload.cartItemRestockBtnV2
    } else {
        cartProductVHData.payload.cartItemRestockBtnV3
    }

    /**
     * Opens the detail page for title, brand and image clicks. The clickType string tells the
     * listener which element was tapped.
     */
    private class OnClickProductListener(
        private val item: CartProductItem,
        private val listener: CartActionListener?,
        private val binding: CartProductItemBinding,
        private val clickType: String?
    ): Consumer<Any> {
        override fun accept(t: Any) {
            // Items with blockOpenSdp swallow the click, so no detail page opens even if the view
            // is still clickable.
            if (item.blockOpenSdp) {
                return
            }

            // The image size is the measured size from the last layout pass, sent as strings. It
            // is "0" if the image has not been measured yet.
            listener?.onOpenDetailPage(item, binding.cartItemImage.measuredWidth.toString(), binding.cartItemImage.measuredHeight.toString(), clickType)
        }
    }

    private fun bindActionState(
        binding: CartProductItemBinding,
        item: CartProductItem,
        position: Int,
        quantity: Int,
        groupId: String,
        repository: ICartListAdapterRepository,
        listener: CartActionListener?
    ) {
        binding.cartItemDeleteImg.visibility = (if (item.showDeleteImg) View.VISIBLE else View.GONE)
        // if it is FullBundle or BundleItem, find BundleItem that has same bundleId in BundleItemOnPartialList
        val logItem = repository.getCartBundleItemOnPartialList(item.bundleId) ?: repository.getCartItemOnPartialList(item.vendorItemId)
        // The item is found in the partial list by bundleId first, then by vendorItemId. If that
        // entry has logging and the item's own logging was already sent, the item's logging is
        // resent. Otherwise the entry's logging is sent and the item's is flagged as sent, so
        // later binds take the first branch.
        logItem?.soldOutLogging?.let { soldOutLogging ->
            if (item.soldOutLogging?.isLogSent == true) {
                productVHData.loggerHelper.addCartId(item.soldOutLogging)
                ComponentLogFacade.sendExposureLogs(item.soldOutLogging)
            } else {
                productVHData.loggerHelper.addCartId(soldOutLogging)
                ComponentLogFacade.sendExposureLogs(soldOutLogging)
                item.soldOutLogging?.isLogSent = true
            }
        } ?: run {
            // Used when no partial-list entry exists or it has no sold-out logging. The item's own
            // logging is sent, and it may be null.
            productVHData.loggerHelper.addCartId(item.soldOutLogging)
            ComponentLogFacade.sendExposureLogs(item.soldOutLogging)
        }

        // The text delete button is the inverse of the delete icon, so exactly one of them shows
        // unless parity mode overrides it below.
        binding.cartItemDeleteBtnV2.visibility = if (item.showDeleteImg) View.GONE else View.VISIBLE
        // Parity mode always shows the icon and hides the text button, whatever showDeleteImg
        // says.
        if (repository.isParity()) {
            binding.cartItemDeleteImg.visibility = View.VISIBLE
            binding.cartItemDeleteBtnV2.visibility = View.GONE
        }
        adultLabelView.visibility =
            if (item.isHasAdultBundleItem || item.isAdultDisplayType) View.VISIBLE else View.GONE
        restockView.visibility =
            if (item.isRestock) View.VISIBLE else View.GONE

        // The enabled state comes from the repository for each vendorItemId and is set apart from
        // visibility.
        restockView.isEnabled = repository.getRestockEnableState(item.vendorItemId)

        // The top restock button mirrors the main one only for group B items. For all other items
        // it stays hidden.
        if (item.isOosAlternativeV2GroupB) {
            binding.cartItemRestockBtnAtTop.visibility = if (item.isRestock) View.VISIBLE else View.GONE
            binding.cartItemRestockBtnAtTop.isEnabled = repository.getRestockEnableState(item.vendorItemId)
        } else {
            binding.cartItemRestockBtnAtTop.visibility = View.GONE
        }

        // This callback fires on every bind where the item is restockable and enabled, not just on
        // the first bind.
        if (item.isRestock && repository.getRestockEnableState(item.vendorItemId)) {
            listener?.onDisplayOosRestock(item)
        }

        // Margins are set on every bind to fixed values, each passed through WidgetUtil.pxToDp.
        // The action container gets 16 top, the popular alternative gets 16 gone-top, and the
        // guide line gets 5 bottom.
        val actionContainerLp = binding.cartItemActionContainer
        actionContainerLp.applyLayoutMargin(MARGIN_TOP, 16)

        val cartPppAlternativeLp = binding.cartPopularAlternative
        cartPppAlternativeLp.applyLayoutMargin(GONE_MARGIN_TOP, 16)

        val textLineLp = binding.cartProductGuideLine
        textLineLp.applyLayoutMargin(MARGIN_BOTTOM, 5)

        // Clicks are rebound only when the stored cartItemId differs. Binding the same item again
        // keeps the lambdas from the earlier bind, along with the position and quantity they
        // captured.
        if (productVHData.timestamp != item.cartItemId) {
            productVHData.timestamp = item.cartItemId
            binding.onBindViewActions(item, position, quantity, listener, repository)
        }

        // The quantity counter is hidden for adult items, disabled items and save-for-later items.
        binding.cartItemCounterContainer.visibility = if (item.isHasAdultBundleItem || item.isAdultDisplayType
            || !item.isEnabled || item.isSaveForLaterItem)
            View.GONE else View.VISIBLE

        ComponentLogFacade.sendExposureLogs(item.getLoggingVO())
        // Theme styling runs last and copies the top, right and bottom margins it finds, so it
        // keeps the values set above.
        binding.applyThemeStyle(item)
    }

    /**
     * Changes only the field named by layoutType, and only if the view's params type has that
     * field. An unknown key or any other params type leaves the view unchanged. The params object
     * is edited in place.
     */
    private fun View.applyLayoutMargin(
        layoutType: String,
        dp: Int,
    ) {
        if (MARGIN_TOP == layoutType && layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = WidgetUtil.pxToDp(dp)
        }
        if (GONE_MARGIN_TOP == layoutType && layoutParams is ConstraintLayout.LayoutParams) {
            (layoutParams as ConstraintLayout.LayoutParams).goneTopMargin = WidgetUtil.pxToDp(dp)
        }
        if (MARGIN_BOTTOM == layoutType && layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = WidgetUtil.pxToDp(dp)
        }
    }

    private fun CartProductItemBinding.applyThemeStyle(item: CartProductItem) {
        // Only RLUX changes anything; other themes keep the default look.
        when (productVHData.theme) {
            Theme.RLUX -> {
                cartItemDeleteImg.run {
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rds_bluegray_700))
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        // Height and width are written to the current params, which are then
                        // reassigned so the view takes the 20dp size.
                        layoutParams.height = Dp.viewToPixels(this, 20)
                        layoutParams.width = Dp.viewToPixels(this, 20)
                        layoutParams = it
                    }
                }
                cartItemActionContainer.run container@{
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        // The left margin becomes 8dp. The other three are read back from the same
                        // params, so they keep their current values.
                        it.setMargins(
                            Dp.viewToPixels(this@container, 8),
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                        )
                        layoutParams = it
                    }
                }
                // Under RLUX, blocked items also lose clickability on the three views that would
                // open the detail page.
                if (item.blockOpenSdp) {
                    cartItemImage.isClickable = false
                    cartItemTitle.isClickable = false
                    cartItemBrandInfo.isClickable = false
                }
            }

            else -> {
            }
        }
    }

    /**
     * Registers all of the row's click handlers through CartUtil.bindClick. bindActionState calls
     * it only when the row's cartItemId changes.
     */
    private fun CartProductItemBinding.onBindViewActions(
        item: CartProductItem,
        position: Int,
        quantity: Int,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ) {
        val onClickRefreshListener = Consumer<Any> { _ ->
            listener?.onRefreshPdd(item.vendorItemId, item.cartItemId)
        }

        // The refresh button belongs to whichever PDD layout selectPddLayout picks for this item.
        CartUtil.bindClick(selectPddLayout(this, item).pddRefreshButton, onClickRefreshListener)

        // Both delete controls send the same arguments. Selection is read from the repository at
        // click time, while position and quantity are fixed at bind time.
        CartUtil.bindClick(cartItemDeleteBtnV2) { _ ->
            listener?.onDeleteItem(position, quantity, item.vendorItemId, item.cartItemId, repository.isSelectedCartItemId(item.cartItemId), false, null)
        }
        CartUtil.bindClick(cartItemDeleteImg) { _ ->
            listener?.onDeleteItem(position, quantity, item.vendorItemId, item.cartItemId, repository.isSelectedCartItemId(item.cartItemId), false, null)
        }
        CartUtil.bindClick(adultLabelView) { _ ->
            listener?.onReAuth19()
        }
        CartUtil.bindClick(restockView) { _ ->
            listener?.onOosRestock(item)
        }
        CartUtil.bindClick(cartItemRestockBtnAtTop) { _ ->
            listener?.onOosRestock(item)
        }

        // Title and brand share one listener tagged "text", and the image gets its own listener
        // tagged "image".
        val onClickListener = OnClickProductListener(item, listener, this, TRACKING_TEXT)
        val onClickImageListener = OnClickProductListener(item, listener, this, TRACKING_IMAGE)

        CartUtil.bindClick(cartItemImage, onClickImageListener)
        CartUtil.bindClick(cartItemTitle, onClickListener)
        CartUtil.bindClick(cartItemBrandInfo, onClickListener)
    }

    /**
     * Entry point for the processor; it takes every argument from productVHData.
     */
    override fun onPrepare() {
        bindActionState(
            productVHData.payload,
            productVHData.cartItem,
            productVHData.index,
            productVHData.quantity,
            productVHData.section.groupId,
            productVHData.repository,
            productVHData.actionListener
        )
    }

    /**
     * The margin keys are matched by string equality in applyLayoutMargin. The tracking labels are
     * passed to onOpenDetailPage as clickType.
     */
    companion object {
        private const val MARGIN_TOP = "MARGIN_TOP"
        private const val GONE_MARGIN_TOP = "GONE_MARGIN_TOP"
        private const val MARGIN_BOTTOM = "MARGIN_BOTTOM"
        private const val TRACKING_TEXT = "text"
        private const val TRACKING_IMAGE = "image"
    }
}
