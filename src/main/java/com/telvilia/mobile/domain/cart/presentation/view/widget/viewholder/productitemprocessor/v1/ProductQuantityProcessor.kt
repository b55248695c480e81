/*
 * Binds the quantity controls of one cart product row and sends quantity changes to the
 * CartActionListener. onPrepare resets which views are visible, then builds a dropdown of up to
 * ten entries. A tap on the quantity text, or the dropdown's tenth entry, opens a typed-input
 * mode, and the editor action or the confirm button submits it. Depending on two CartFeatureFlag
 * checks, the row also shows either the RDS quantity picker, whose plus and minus buttons report
 * changes, or the older counter container. Every handler shares the binding's views and the bound
 * item, and an accepted change writes the new count into item.quantity before the listener is
 * told.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.graphics.Typeface
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.design.button.DropdownButtonAdapter
import com.telvilia.mobile.domain.cart.R as CartR
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartQuantityChangeButtonClick
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartDropdownButton
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.QuantityChangeInfo
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.QuantityPickerUtil
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * The binding comes from productVHData.payload, cast to CartProductItemBinding; item, repository,
 * listener and theme are all read from productVHData on each prepare.
 */
class ProductQuantityProcessor(cartProductVHData: CartProductVHData) :
    ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * bindQuantityState may return early for an empty or unavailable item, but the theme is still
     * applied afterwards because the two calls run one after the other here.
     */
    override fun onPrepare() {
        bindQuantityState(
            binding = productVHData.payload as CartProductItemBinding,
            item = productVHData.cartItem,
            repository = productVHData.repository,
            listener = productVHData.actionListener
        )
        applyRluxTheme(productVHData.payload as CartProductItemBinding)
    }

    /**
     * RLUX 테마 적용.
     */
    private fun applyRluxTheme(binding: CartProductItemBinding) {
        val theme = productVHData.theme
        // The dropdown receives the theme on every bind, so it can reset itself; the text and
        // input views are restyled only for RLUX and otherwise keep their layout styling.
        binding.cartItemQuantityDropdown.applyTheme(theme)
        if (theme == Theme.RLUX) {
            with(binding.cartItemQuantityText) {
                setBackgroundResource(CartR.drawable.rlux_cart_rectangle_btn_selector)
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(context, CartR.color.rds_bluegray_1000))
            }
            with(binding.cartItemQuantityInput) {
                setBackgroundResource(CartR.drawable.rlux_cart_rectangle_btn_selector)
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(context, CartR.color.rds_bluegray_1000))
                // The textCursorDrawable setter exists only from API 29 (Q), so older devices keep
                // the default cursor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    textCursorDrawable = AppCompatResources.getDrawable(context, CartR.drawable.rlux_ic_cart_cursor)
                }
            }
        }
    }

    private fun bindQuantityState(
        binding: CartProductItemBinding,
        item: CartProductItem,
        repository: ICartListAdapterRepository,
        listener: CartActionListener?
    ) {
        val quantity = item.quantity
        val possibleInventory = item.possibleInventory
        val unit = item.inventoryUnit

        // Visibility is reset before the early return below, so a row with quantity 12 and no
        // inventory still shows its quantity text while the dropdown and picker are hidden.
        setupQuantityVisibility(binding, unit, quantity)

        // Everything after this point assumes quantity >= 1, which keeps the dropdown index
        // (quantity - 1) from going negative.
        if (quantity <= 0 || possibleInventory <= 0) {
            binding.cartItemQuantityDropdown.visibility = GONE
            binding.cartItemQuantityPicker.visibility = View.GONE
            return
        }

        setupQuantityDropdownButton(binding, item, possibleInventory, unit, quantity, listener, repository)

        bindQuantityTextClick(binding, unit)
        bindEditorAction(binding, item, unit, quantity, listener, repository)
        bindConfirmClick(binding, item, unit, quantity, listener, repository)
        // The dropdown and typed input are bound in both branches; the flag only decides whether
        // the picker or the counter container is shown. Adult bundle items, adult display items
        // and disabled items hide the chosen control.
        if (CartFeatureFlag.isQuantityPickerRdsEnabled()) {
            setupQuantityPicker(binding, item, possibleInventory, unit, quantity, listener, repository)
            if (CartFeatureFlag.isQuantityPickerRdsVariantB()) {
                bindPickerTextClick(binding, item, listener, repository)
            }
            binding.cartItemCounterContainer.setGone()
            binding.cartItemQuantityPicker.visibility = if (item.isHasAdultBundleItem || item.isAdultDisplayType || !item.isEnabled) View.GONE else View.VISIBLE
        } else {
            binding.cartItemQuantityPicker.setGone()
            binding.cartItemCounterContainer.visibility = if (item.isHasAdultBundleItem || item.isAdultDisplayType || !item.isEnabled) View.GONE else View.VISIBLE
        }
    }

    private fun setupQuantityDropdownButton(
        binding: CartProductItemBinding,
        item: CartProductItem,
        possibleInventory: Int,
        unit: String?,
        quantity: Int,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ) {
        // The list holds at most ten entries: 1 to 9 with the unit, then a tenth entry. With
        // possibleInventory 5 and unit "ea" it is 1ea..5ea; with 10 it ends in "10ea"; with 25 it
        // ends in "10+ea" and the loop stops.
        val quantityList: MutableList<String> = ArrayList()
        // A null unit becomes an empty suffix, so the labels are plain numbers.
        val safeUnit = unit ?: ""

        for (position in 1..possibleInventory) {
            if (position <= 9) {
                quantityList.add(position.toString() + safeUnit)
            } else {
                quantityList.add(
                    position.toString() +
                        (if (possibleInventory > 10) "+" else "") +
                        safeUnit
                )
                break
            }
        }

        val dropdownButtonAdapter = DropdownButtonAdapter(binding.cartItemQuantityDropdown.context, quantityList)
        dropdownButtonAdapter.theme = productVHData.theme
        binding.cartItemQuantityDropdown.adapter = dropdownButtonAdapter

        // Quantities of ten or more select the tenth entry: quantity 12 gives index min(11, 9) =
        // 9.
        binding.cartItemQuantityDropdown.setSelectedIndex((quantity - 1).coerceAtMost(9))
        binding.cartItemQuantityDropdown.setOnItemSelectedListener(object : CartDropdownButton.OnItemSelectedListener<Any> {
            // quantity here is the value captured at bind time, not the value currently selected.
            override fun onItemSelected(view: CartDropdownButton, position: Int, row: Long, selectedItem: Any) {
                // The tenth entry does not set a quantity. It swaps the dropdown for the text
                // input, seeded with the bound quantity and with the cursor at its end. The
                // keyboard is shown 300 ms later, after focus is requested.
                if (position + 1 == 10) {
                    binding.cartItemQuantityDropdown.visibility = GONE
                    binding.cartItemQuantityInput.visibility = VISIBLE
                    binding.cartItemQuantityInput.setText(quantity.toString())
                    binding.cartItemQuantityInput.setSelection(quantity.toString().length)
                    binding.cartItemQuantityInput.requestFocus()
                    binding.cartItemQuantityInput.postDelayed(
                        { SoftKeyboardManager.showSoftInput(view.context, binding.cartItemQuantityInput) },
                        300
                    )
                    getConfirmButton(binding).visibility = VISIBLE
                } else {
                    // Entry positions are zero-based, so position 2 means quantity 3.
                    notifyQuantityChangeIfNeeded(item, position + 1, quantity, listener, repository)
                }
                // The listener gets the chosen entry's label, such as "10+ea", whether or not a
                // quantity change was sent.
                listener?.onClickQuantityChangePicker(item.vendorItemId, quantityList[position])
            }

            override fun onNothingSelected(view: CartDropdownButton) {
                // ignore
            }
        })
    }

    private fun bindQuantityTextClick(binding: CartProductItemBinding, unit: String?) {
        // Switches from the read-only quantity text to the editable input, prefilled with the
        // displayed text minus the unit, then shows the confirm button for the current theme.
        ClickHookDispatcher.setOnClickListener(binding.cartItemQuantityText, View.OnClickListener { view ->
            binding.cartItemQuantityText.visibility = GONE
            val text = getTextWithoutInventoryUnit(binding, unit)
            binding.cartItemQuantityInput.setText(text)
            // A null text leaves the cursor where setText placed it.
            text?.let { binding.cartItemQuantityInput.setSelection(it.length) }
            binding.cartItemQuantityInput.visibility = VISIBLE
            binding.cartItemQuantityInput.requestFocus()
            binding.cartItemQuantityInput.postDelayed(
                { SoftKeyboardManager.showSoftInput(view.context, binding.cartItemQuantityInput) },
                300
            )
            getConfirmButton(binding).visibility = VISIBLE
        })
    }

    private fun bindEditorAction(
        binding: CartProductItemBinding,
        item: CartProductItem,
        unit: String?,
        quantity: Int,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ) {
        // The Done action and any Enter key event submit the input. The lambda returns true for
        // every action, so the input consumes them all.
        binding.cartItemQuantityInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                return@OnEditorActionListener submitQuantityInput(
                    binding, item, unit, quantity, listener, repository
                )
            }
            true
        })
    }

    private fun bindConfirmClick(
        binding: CartProductItemBinding,
        item: CartProductItem,
        unit: String?,
        quantity: Int,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ) {
        // The confirm button and the keyboard action share submitQuantityInput, so both take the
        // same path.
        ClickHookDispatcher.setOnClickListener(getConfirmButton(binding), View.OnClickListener {
            submitQuantityInput(
                binding, item, unit, quantity, listener, repository
            )
        })
    }

    private fun submitQuantityInput(
        binding: CartProductItemBinding,
        item: CartProductItem,
        unit: String?,
        quantity: Int,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ): Boolean {
        // Text that cannot be parsed falls back to the bound quantity, and anything at or below
        // zero becomes 1. For example, "abc" with bound quantity 4 gives 4, and "0" gives 1. The
        // result is not compared with possibleInventory here.
        var changedQuantity = NumberUtil.parseIntOrDefault(binding.cartItemQuantityInput.text.toString(), quantity)
        if (changedQuantity <= 0) {
            changedQuantity = 1
        }
        // The keyboard is hidden before the change is sent. The display is then updated, and the
        // click event is logged last.
        hideSoftKeyboard(binding.cartItemQuantityInput)
        notifyQuantityChangeIfNeeded(item, changedQuantity, quantity, listener, repository)
        applyQuantityDisplay(binding, changedQuantity, unit)
        // The click event re-reads the raw input text, not changedQuantity, because the input
        // keeps its text after being hidden.
        notifyQuantityButtonClick(binding, item.vendorItemId, quantity, item.possibleInventory.toLong(), listener)
        return true
    }

    private fun notifyQuantityChangeIfNeeded(
        item: CartProductItem,
        changedQuantity: Int,
        quantity: Int,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ) {
        // Nothing happens when the value is unchanged or no listener is attached, so in those
        // cases item.quantity also stays as it was.
        if (changedQuantity != quantity && listener != null) {
            // The timestamp is reset to 0, and item.quantity is updated in place before the
            // listener call, so later reads of the bound item see the new count.
            productVHData.setTimestamp(0)
            item.quantity = changedQuantity
            notifyUpdateQuantity(item, changedQuantity, repository, listener)
        }
    }

    /**
     * Leaves input mode. Counts 1 to 9 go back to the dropdown at index count - 1; 10 or more show
     * the quantity text, so 15 with unit "ea" reads "15ea". Callers must pass a value of at least
     * 1.
     */
    private fun applyQuantityDisplay(binding: CartProductItemBinding, changedQuantity: Int, unit: String?) {
        binding.cartItemQuantityInput.visibility = GONE
        getConfirmButton(binding).visibility = GONE
        if (changedQuantity < 10) {
            binding.cartItemQuantityDropdown.setSelectedIndex(changedQuantity - 1)
            binding.cartItemQuantityDropdown.visibility = VISIBLE
            binding.cartItemQuantityText.visibility = GONE
        } else {
            setQuantityText(binding, changedQuantity.toString(), unit)
            binding.cartItemQuantityText.visibility = VISIBLE
        }
    }

    private fun notifyQuantityButtonClick(
        binding: CartProductItemBinding,
        vendorItemId: Long,
        quantity: Int,
        possibleInventory: Long,
        listener: CartActionListener?
    ) {
        if (listener == null) return
        // Trace of the reported value: "7" reports 7, "0" reports 0, "00" parses to 0 with length
        // 2 and reports -1, and unparseable text reports the bound quantity.
        val nowQuantity = binding.cartItemQuantityInput.text.toString()
        val quantityValue = NumberUtil.parseIntOrDefault(nowQuantity, quantity)
        listener.onClickQuantityChangeButton(
            vendorItemId,
            if (quantityValue == 0 && nowQuantity.length > 1) -1 else quantityValue,
            possibleInventory
        )
    }

    /**
     * RLUX rows use a separate confirm view, so every show or hide of the confirm button goes
     * through this method to reach the one that is laid out.
     */
    private fun getConfirmButton(binding: CartProductItemBinding): View {
        return if (productVHData.theme == Theme.RLUX) binding.rluxCartItemQuantityConfirm else binding.cartItemQuantityConfirm
    }

    private fun setupQuantityPicker(
        binding: CartProductItemBinding,
        item: CartProductItem,
        possibleInventory: Int,
        unit: String?,
        quantity: Int,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ) {
        // At large font scales the picker gets a 110 dp minimum width and wraps its content
        // instead of keeping its layout width.
        if (FontScaleInfoProvider.isLargeFontScale(binding.cartItemQuantityPicker.context)) {
            binding.cartItemQuantityPicker.setMinWidth(110.dpToPixels(binding.cartItemQuantityPicker.context))
            val quantityPicker: View = binding.cartItemQuantityPicker
            quantityPicker.layoutParams?.let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                quantityPicker.layoutParams = it
            }
        }
        // A warning left over from an earlier bind is hidden before the buttons are wired.
        binding.cartItemQuantityWarningLayout.visibility = GONE
        val cartQuantityChangePickerAbSample = binding.cartItemQuantityPicker.context.getColorSafely(R.color.rds_bluegray_800)

        QuantityPickerUtil.applyPickerBackground(binding.cartItemQuantityPicker, cartQuantityChangePickerAbSample)
        val itemPlus = QuantityPickerUtil.getPlusButton(binding.cartItemQuantityPicker)
        val itemMinus = QuantityPickerUtil.getMinusButton(binding.cartItemQuantityPicker)

        // Plus and minus only report the new count through the listener, each bound with a 1000 ms
        // argument to bindClickWithDelay. QuantityChangeInfo carries the new count, the picker's
        // current value and the event name.
        itemPlus?.let {
            CartUtil.bindClickWithDelay(it, {
                binding.cartItemQuantityWarningLayout.visibility = GONE
                val quantityChange = binding.cartItemQuantityPicker.value + 1
                // Going past possibleInventory shows the warning and calls
                // onInterceptIncreaseQuantity instead of onUpdateQuantity. With possibleInventory
                // 5 and picker value 5, the count 6 is blocked.
                if (quantityChange > possibleInventory) {
                    val message = binding.cartItemQuantityWarningLayout.context.getString(CartR.string.cart_max_quantity_new, possibleInventory)
                    showMaxQuantityWarning(binding, message)
                    listener?.onInterceptIncreaseQuantity(
                        message,
                        item,
                        QuantityChangeInfo(
                            quantityChange,
                            binding.cartItemQuantityPicker.value,
                            CartQuantityChangeButtonClick.EventName.QUANTITY_CHANGE_PLUS
                        )
                    )
                    return@bindClickWithDelay
                }
                if (listener != null) {
                    listener.onUpdateQuantity(
                        item,
                        QuantityChangeInfo(
                            quantityChange,
                            binding.cartItemQuantityPicker.value,
                            CartQuantityChangeButtonClick.EventName.QUANTITY_CHANGE_PLUS
                        ),
                        repository.isSelectedCartItemId(item.cartItemId),
                        null
                    )
                }
            }, 1000L)
        }

        itemMinus?.let {
            CartUtil.bindClickWithDelay(it, {
                binding.cartItemQuantityWarningLayout.visibility = GONE
                // There is no lower bound check here, so picker value 1 reports 0 to the listener.
                val quantityChange = binding.cartItemQuantityPicker.value - 1
                if (listener != null) {
                    listener.onUpdateQuantity(
                        item,
                        QuantityChangeInfo(
                            quantityChange,
                            binding.cartItemQuantityPicker.value,
                            CartQuantityChangeButtonClick.EventName.QUANTITY_CHANGE_MINUS
                        ),
                        repository.isSelectedCartItemId(item.cartItemId),
                        null
                    )
                }
            }, 1000L)
        }

        // The picker starts at the bound quantity, and each displayed value is converted to an Int
        // and suffixed with the unit.
        binding.cartItemQuantityPicker.setValue(quantity)
        binding.cartItemQuantityPicker.setDisplayValueConverter { value ->
            formatQuantityDisplay(unit, value.toInt())
        }
    }

    /**
     * Format quantity value to display with unit
     * @param unit Unit suffix (nullable)
     * @param value Quantity value
     * @return Formatted quantity string
     */
    private fun formatQuantityDisplay(unit: String?, value: Int): String {
        // For example, value 3 with unit "ea" gives "3ea", and with a null unit gives "3".
        return value.toString() + (unit ?: "")
    }

    /**
     * B안 전용: 중앙 수량 텍스트 클릭 시 경고를 숨기고 onClickQuantity 로 현재 수량을 전달한다.
     */
    private fun bindPickerTextClick(
        binding: CartProductItemBinding,
        item: CartProductItem,
        listener: CartActionListener?,
        repository: ICartListAdapterRepository
    ) {
        val quantityText = QuantityPickerUtil.getQuantityText(binding.cartItemQuantityPicker)
        // The click is bound only when the picker exposes its text view and a listener exists. The
        // picker value is read at click time, not at bind time.
        quantityText?.let {
            listener?.let { l ->
                CartUtil.bindClick(quantityText) {
                    binding.cartItemQuantityWarningLayout.visibility = GONE
                    l.onClickQuantity(
                        item,
                        repository.isSelectedCartItemId(item.cartItemId),
                        binding.cartItemQuantityPicker.value
                    )
                }
            }
        }
    }

    private fun setupQuantityVisibility(binding: CartProductItemBinding, unit: String?, quantity: Int) {
        // This uses the same cut-off as the dropdown: 1 to 9 show the dropdown and 10 or more show
        // the text. Input and confirm are always hidden, so each bind starts out of input mode.
        if (quantity <= 9) {
            binding.cartItemQuantityDropdown.visibility = VISIBLE
            binding.cartItemQuantityText.visibility = GONE
        } else {
            setQuantityText(binding, quantity.toString(), unit)
            binding.cartItemQuantityText.visibility = VISIBLE
            binding.cartItemQuantityDropdown.visibility = GONE
        }
        binding.cartItemQuantityInput.visibility = GONE
        getConfirmButton(binding).visibility = GONE
    }

    private fun getTextWithoutInventoryUnit(binding: CartProductItemBinding, unit: String?): CharSequence? {
        // The unit is stripped only when the text starts with it, and replace then removes every
        // occurrence of the unit. Otherwise the displayed text is returned unchanged.
        if (unit != null && unit.isNotEmpty()) {
            binding.cartItemQuantityText.text?.let {
                val text = it.toString()
                if (text.startsWith(unit)) {
                    return text.replace(unit, "")
                }
            }
        }
        return binding.cartItemQuantityText.text
    }

    private fun setQuantityText(
        binding: CartProductItemBinding,
        quantity: String?,
        unit: String?
    ) {
        // A null or empty unit shows the number alone; otherwise the unit follows the number, as
        // in "12ea".
        if (unit == null || unit.isEmpty()) {
            binding.cartItemQuantityText.text = quantity
        } else {
            binding.cartItemQuantityText.text = quantity + unit
        }
    }

    private fun hideSoftKeyboard(input: View) {
        // Focus is cleared before the keyboard is hidden, so the input stops holding focus once
        // submitted.
        input.clearFocus()
        SoftKeyboardUtil.hideKeyboard(input)
    }

    private fun showMaxQuantityWarning(binding: CartProductItemBinding, message: String) {
        // The text is set before the layout is shown, so the layout never appears with an old
        // message.
        binding.cartItemQuantityWarningText.text = message
        binding.cartItemQuantityWarningLayout.visibility = VISIBLE
    }

    /**
     * Unlike the picker buttons, this sends -1 as the second QuantityChangeInfo value and no event
     * name. It does nothing without a listener.
     */
    fun notifyUpdateQuantity(
        item: CartProductItem,
        quantity: Int,
        model: ICartListAdapterRepository,
        listener: CartActionListener?
    ) {
        if (listener == null) return
        listener.onUpdateQuantity(
            item,
            QuantityChangeInfo(quantity, -1, null),
            model.isSelectedCartItemId(item.cartItemId),
            null
        )
    }
}
