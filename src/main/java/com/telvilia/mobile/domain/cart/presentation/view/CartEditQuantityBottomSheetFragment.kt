/*
 * Shows a bottom sheet where the user types a new quantity for a cart item and confirms it. Each
 * text change goes to the view model for validation, and the state it returns sets the helper or
 * error text and enables or disables the confirm button. Confirming with the footer button or the
 * keyboard's done or enter key parses the text and asks the view model to change the quantity.
 * When the view model emits a change event, the listener gets the quantity and the sheet closes.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartBottomsheetEditQuantityBinding
import com.telvilia.mobile.domain.cart.di.factory.CartEditQuantityBottomSheetViewModelFactory
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartEditQuantityBottomSheetViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.CartEditQuantityBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ChangeQuantityViewState
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CartEditQuantityBottomSheetFragment constructor(
    private val eventListener: EditQuantityEventListener? = null,
        private val logger: CartLoggingInteractor? = null,
        private val cartItem: CartProductItem? = null,
) : Hilt_CartEditQuantityBottomSheetFragment() {

    private var _binding: CartBottomsheetEditQuantityBinding? = null
    /**
     * Valid only between onCreateView, which sets _binding, and the end of the view's life;
     * reading it earlier throws.
     */
    private val binding: CartBottomsheetEditQuantityBinding
        get() = _binding!!
    /**
     * Created lazily on first access with the factory below, so the factory runs on the first
     * viewModel use in onViewCreated or in a listener.
     */
    private val viewModel: CartEditQuantityBottomSheetViewModel by viewModels { createViewModelFactory() }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return CartEditQuantityBottomSheetViewModelFactory()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the sheet itself: close icon, no bar or divider, and a footer positive button
        // that acts as the confirm action.
        return BaseBottomSheetDialog.Builder(requireContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setStyleRes(R.style.EditQuantityBottomSheetTheme)
            .setShowBar(false)
            .setShowCloseIcon(true)
            .setShowDivider(false)
            .setTitle2(getString(R.string.cart_edit_quantity_bottom_sheet_title))
            .setPositiveText(getString(R.string.cart_edit_quantity_bottom_sheet_confirm))
            .setPositiveClickListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
                override fun onClick(v: View, dialog: BaseBottomSheetDialog) {
                    // Empty, non-numeric or out-of-Int-range text gives null from toIntOrNull, so
                    // the click returns without calling the view model; "3" becomes 3.
                    val input = binding.inputQuantity.text?.toIntOrNull() ?: return
                    viewModel.changeQuantity(input)
                }
            })
            .setDismissCallback {
                // Hides the soft keyboard attached to the quantity field whenever the sheet is
                // dismissed.
                SoftKeyboardUtil.hideKeyboard(binding.inputQuantity)
            }
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CartBottomsheetEditQuantityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Focuses the field on every resume, not only on the first show.
        requestEditFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the view model is given its item and started, so states it
        // posts during setup reach the handlers.
        observeViewModel()
        initView()
        // The item and logger, both possibly null, are handed over before
        // viewModel.onViewCreated() runs.
        viewModel.setProductItem(cartItem)
        viewModel.setLoggingInteractor(logger)
        viewModel.onViewCreated()
    }

    private fun initView() {
        with(binding) {
            inputQuantity.setTextWatcher(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on every keystroke; the answer comes back
                    // through quantityStateLiveData.
                    viewModel.validateQuantityInput(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })
            // Accepts the IME done action or a hardware enter key-down; other actions return false
            // so default handling continues.
            inputQuantity.editText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Text that does not parse is ignored, but the event is still consumed.
                    inputQuantity.text?.toIntOrNull()?.let { viewModel.changeQuantity(it) }
                    true
                } else {
                    false
                }
            }
        }

        val dialog = dialog as? BaseBottomSheetDialog
        // The confirm button starts disabled until validation reports a valid quantity; the safe
        // cast skips this if the dialog is another type.
        dialog?.positiveButton?.isEnabled = false
    }

    private fun observeViewModel() {
        with(viewModel) {
            quantityStateLiveData.observe(viewLifecycleOwner) {
                // Each state carries the maximum quantity: valid enables the button, empty or zero
                // and over-maximum disable it, and only over-maximum shows it as an error.
                when(it) {
                    is CartEditQuantityBottomSheetViewState.ValidQuantity -> showHelperAndEnable(it.maxQuantity)
                    is CartEditQuantityBottomSheetViewState.EmptyOrZeroQuantity -> showHelperAndDisable(it.maxQuantity)
                    is CartEditQuantityBottomSheetViewState.MoreThanMaximumQuantity -> showErrorAndDisable(it.maxQuantity)
                }
            }

            changeQuantityLiveData.observe(viewLifecycleOwner, EventObserver<ChangeQuantityViewState>{
                // The listener may be null, in which case the sheet still dismisses.
                eventListener?.onChangeQuantity(it.quantity)
                dismiss()
            })
        }
    }

    private fun showHelperAndEnable(maxLimit: Int) {
        showHelperText(getString(R.string.cart_max_quantity_new, maxLimit))
        (dialog as BaseBottomSheetDialog).positiveButton?.isEnabled = true
    }

    private fun showHelperAndDisable(maxLimit: Int) {
        showHelperText(getString(R.string.cart_max_quantity_new, maxLimit))
        (dialog as BaseBottomSheetDialog).positiveButton?.isEnabled = false
    }

    private fun showErrorAndDisable(maxLimit: Int) {
        // Uses the same max-quantity text as the helper states; only the styling and the button
        // state differ.
        val message = getString(R.string.cart_max_quantity_new, maxLimit)
        showError(message)
        (dialog as BaseBottomSheetDialog).positiveButton?.isEnabled = false
        // Logs the exact message that was shown to the user.
        viewModel.logQuantityChangePopupError(message)
    }

    /**
     * helper title 영역에 표시 됨
     */
    private fun showHelperText(message: String) {
        // Clears any earlier error so that only the helper line is visible.
        binding.inputQuantity.setError(false)
        binding.inputQuantity.setErrorText(null)
        binding.inputQuantity.setHelperDrawable(getDrawableSafely(context, R.drawable.rds_ic_info_fill))
        binding.inputQuantity.setHelperText(message)
    }

    /**
     * error 영역에 표시 됨
     */
    private fun showError(message: String) {
        binding.inputQuantity.setError(true)
        binding.inputQuantity.setErrorText(message)
        // Removes the helper text so that only the error line is visible.
        binding.inputQuantity.setHelperText(null)
    }

    private fun requestEditFocus() {
        binding.inputQuantity.editText.requestFocus()
    }

    /**
     * A fun interface, so callers can pass a lambda that receives the confirmed quantity.
     */
    fun interface EditQuantityEventListener {
        fun onChangeQuantity(quantity: Int)
    }

    companion object {
        const val TAG_FRAGMENT = "cart edit quantity bottomsheet fragment"
        /**
         * Unlike the constructor's nullable defaults, this requires a listener, logger and item.
         */
        fun newInstance(
                listener: EditQuantityEventListener,
                logger: CartLoggingInteractor,
                cartItem: CartProductItem
        ): CartEditQuantityBottomSheetFragment {
            return CartEditQuantityBottomSheetFragment(listener, logger, cartItem)
        }
    }
}
