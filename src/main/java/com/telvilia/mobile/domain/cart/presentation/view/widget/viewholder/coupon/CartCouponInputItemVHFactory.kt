/*
 * Builds and binds the row where a user types a coupon redeem code and registers it. The holder
 * keeps the repository passed to onAttachRepository. On each bind it shows or clears the redeem
 * error message that this repository holds. The register button hides the keyboard and passes the
 * typed text to the action listener. A text watcher enables that button only for codes longer than
 * two characters and clears the error display once the field is emptied.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartViewCouponInputBinding
import com.telvilia.mobile.domain.cart.dto.CartCouponInputItem
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartCouponInputItemVHFactory : CommonViewHolderFactory<CouponSectionV2> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.cart_view_coupon_input, parent, false)
        return VH(item)
    }

    class VH(itemView: View) : BaseCouponSectionViewHolder<CouponSectionV2>(itemView) {

        private val bindingLazy: Lazy<CartViewCouponInputBinding> = lazy { bindView(itemView) }
        val binding: CartViewCouponInputBinding by bindingLazy

        /**
         * This stays null until onAttachRepository runs. While it is null, bindSection treats the
         * error message as empty and clears the input state.
         */
        private var cartRepository: ICartListAdapterRepository? = null

        companion object {
            private fun bindView(view: View) = CartViewCouponInputBinding.bind(view)
        }

        /**
         * Resets the error display: it empties the message, hides its container and removes the
         * activated state that the error path puts on the input.
         */
        private fun clearInput() {
            binding.validationMessage.text = null
            binding.validationMessageContainer.visibility = View.GONE
            binding.couponInput.isActivated = false
        }

        /**
         * Only length is checked, and null counts as 0. So null, "" and "AB" are invalid, while
         * "ABC" is valid.
         */
        private fun isValidCode(redeemCode: String?): Boolean {
            if ((redeemCode?.length ?: 0) > 2) {
                return true
            }

            return false
        }

        override fun bindSection(section: CouponSectionV2, sectionIndex: Int, itemIndex: Int) {
            // The cast only checks that this position holds a CartCouponInputItem; the item itself
            // is not read afterwards.
            val item = section.getItem(itemIndex) as? CartCouponInputItem ?: return
            if (cartRepository?.redeemCouponErrorMessage.isNullOrEmpty()) {
                clearInput()
            } else {
                // Error path: shows the message, marks the input as activated and disables the
                // register button until the next edit re-evaluates it.
                binding.validationMessageContainer.visibility = View.VISIBLE
                binding.couponInput.isActivated = true
                binding.validationMessage.text = cartRepository?.redeemCouponErrorMessage
                binding.registerCoupon.isEnabled = false
            }

            // On tap the soft keyboard is hidden first. Then the current text, which may be null,
            // is handed to onAddCouponRedeemCode. The length check is not repeated here; only the
            // button's enabled state gates the tap.
            WidgetUtil.setThrottledClickListener(binding.registerCoupon) { _ ->
                val imm =
                    binding.registerCoupon.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(
                    binding.registerCoupon.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                actionListener?.onAddCouponRedeemCode(binding.couponInput.editableText?.toString())
            }

            binding.couponInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charCode: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs after every edit and recomputes the register button from isValidCode, so
                // typing after an error can enable the button again. An empty field also clears
                // any error display.
                override fun afterTextChanged(editable: Editable?) {
                    binding.registerCoupon.isEnabled = isValidCode(editable?.toString())
                    if (editable?.toString()
                            .isNullOrEmpty()
                    ) {
                        clearInput()
                    }
                }
            })
        }

        /**
         * Base handling runs first. The repository is then kept so that later binds can read
         * redeemCouponErrorMessage.
         */
        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            listener: CartActionListener?,
            isAttached: Boolean
        ) {
            super.onAttachRepository(cartPageModel, listener, isAttached)
            this.cartRepository = cartPageModel
        }
    }
}
