/*
 * Binds the selection checkbox of a cart product row. The RLUX theme uses the themed
 * cartItemSelectRds control and hides cartItemSelect; every other theme does the reverse. Both
 * branches apply the same rules. Adult-bundle, adult-display, out-of-stock or disabled items get a
 * disabled, unchecked box. Other items take their checked state from the repository's selection by
 * cartItemId. Save-for-later items get no box, and clicks are forwarded to the listener.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.view.View
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemUnselectClick
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * 장바구니 선택 체크 박스 바인더
 * */
internal class ProductCheckBoxProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(data = cartProductVHData) {
    private fun bindCheckBox(binding: CartProductItemBinding, item: CartProductItem, index: Int, quantity: Int, repository: ICartListAdapterRepository, listener: CartActionListener?) {
        val theme = productVHData.theme
        if (theme == Theme.RLUX) {
            binding.cartItemSelectRds.visibility = View.VISIBLE
            binding.cartItemSelect.visibility = View.GONE
            binding.cartItemSelectRds.applyTheme(theme)
            // Ineligible items are forced unchecked whatever the repository holds, so a stored
            // selection for them never shows as checked.
            if (item.isHasAdultBundleItem || item.isAdultDisplayType || item.isOos || !item.isEnabled) {
                binding.cartItemSelectRds.isEnabled = false
                binding.cartItemSelectRds.isChecked = false
            } else {
                binding.cartItemSelectRds.isEnabled = true
                // The state comes from the repository on each bind rather than from the control's
                // previous state, so a rebound row shows the current selection.
                binding.cartItemSelectRds.isChecked = repository.isSelectedCartItemId(cartItemId = item.cartItemId)
            }

            // This runs after the branch set the control to VISIBLE, so save-for-later items still
            // end with no checkbox.
            if (item.isSaveForLaterItem) {
                binding.cartItemSelectRds.visibility = View.GONE
            } else {
                binding.cartItemSelectRds.visibility = View.VISIBLE
            }

            CartUtil.setThrottledClickListener(binding.cartItemSelectRds) {
                // isChecked is read when the click handler runs, not captured at bind time. index
                // and quantity are the values captured at this bind.
                listener?.onCheckItem(index = index, quantity = quantity, isSelected = binding.cartItemSelectRds.isChecked, item = item, section = CartItemUnselectClick.Section.CART_PAGE)
            }
        } else {
            binding.cartItemSelectRds.visibility = View.GONE
            binding.cartItemSelect.visibility = View.VISIBLE
            if (item.isHasAdultBundleItem || item.isAdultDisplayType || item.isOos || !item.isEnabled) {
                binding.cartItemSelect.isEnabled = false
                binding.cartItemSelect.isChecked = false
            } else {
                binding.cartItemSelect.isEnabled = true
                binding.cartItemSelect.isChecked = repository.isSelectedCartItemId(cartItemId = item.cartItemId)
            }

            if (item.isSaveForLaterItem) {
                binding.cartItemSelect.visibility = View.GONE
            } else {
                binding.cartItemSelect.visibility = View.VISIBLE
            }

            CartUtil.setThrottledClickListener(binding.cartItemSelect) {
                listener?.onCheckItem(index = index, quantity = quantity, isSelected = binding.cartItemSelect.isChecked, item = item, section = CartItemUnselectClick.Section.CART_PAGE)
            }
        }
    }

    override fun onPrepare() {
        // The cast throws if the payload is not a CartProductItemBinding. Index, quantity and
        // repository all come from the same CartProductVHData.
        bindCheckBox(binding = productVHData.payload as CartProductItemBinding, item = productVHData.cartItem, index = productVHData.index, quantity = productVHData.quantity, repository = productVHData.repository, listener = productVHData.actionListener)
    }
}
