/*
 * Builds a vehicle lookup form with a vehicle-number field, an owner field, a find button and a
 * find-by-model button, and hands user input to lambdas the caller assigns. Styled XML attributes
 * are read once in init through the property setters, which push each value into the bound child
 * views, so assigning a property in code later takes effect the same way. Each text change in
 * either field goes to its change lambda, while the find button or the IME search action on the
 * owner field sends both current texts to findAction. Error state is driven from outside through
 * the background, message-text and visibility methods.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewFindingVehicleViewBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Sp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

class FindingVehicleInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as parent, so its child views are added into this
     * ConstraintLayout itself.
     */
    private val binding = CommonViewFindingVehicleViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Receives the vehicle-number text first and the owner text second, read at the moment of the
     * find click or IME search.
     */
    var findAction: ((String, String) -> Unit)? = null
    var findByModelAction: (() -> Unit)? = null
    var numberChangedAction: ((CharSequence) -> Unit)? = null
    var ownerChangedAction: ((CharSequence) -> Unit)? = null

    /**
     * The setter also reapplies the current tint. In init the icon is assigned while the tint is
     * still 0, and the tint setter that runs next applies the real color.
     */
    var headerStartIcon: Drawable? = null
        set(value) {
            field = value
            binding.headerView.setTitleStartIcon(value)
            binding.headerView.setTitleStartIconTintColor(headerStartIconTint)
        }

    /**
     * 0 is also the fallback when the XML attribute is absent.
     */
    var headerStartIconTint: Int = 0
        set(value) {
            field = value
            binding.headerView.setTitleStartIconTintColor(value)
        }

    var actionIcon: Drawable? = null
        set(value) {
            field = value
            binding.headerView.setActionIcon(value)
        }

    /**
     * Because of the equality check, assigning the current value leaves the owner input untouched,
     * including the 8dp default when the attribute is absent.
     */
    var inputSpace: Int = Dp.toPixels(8, context)
        set(value) {
            if (field != value) {
                field = value
                // If the owner input has no layout params yet, new ones with width 0 and height -2
                // (WRAP_CONTENT) are created before the start and end margins are set.
                binding.ownerInput.layoutParams = (binding.ownerInput.layoutParams ?: MarginLayoutParams(0, -2)).also {
                    it.setStartEndMargins(value)
                }
            }
        }

    var visibleHeaderDivider: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                binding.divider.setVisible(value)
            }
        }

    /**
     * Held in pixels and applied with COMPLEX_UNIT_PX so the stored pixel value is not scaled a
     * second time; both inputs always share this size.
     */
    var inputTextSize: Int = Sp.toSpPixels(16, context)
        set(value) {
            if (field != value) {
                field = value
                binding.vehicleNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
                binding.ownerInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
        }

    /**
     * The margin is only applied when the find button's params are MarginLayoutParams; otherwise
     * just the field changes.
     */
    var confirmButtonTopMargin: Int = Dp.toPixels(12, context)
        set(value) {
            if (field != value) {
                field = value
                (binding.findButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.setMargins(it.leftMargin, value, it.rightMargin, it.bottomMargin)
                    // Reassigning the same params object is what makes the view pick up the
                    // changed margin.
                    binding.findButton.layoutParams = it
                }
            }
        }

    init {
        // Every attribute is read before recycle(). headerStartIcon must come before
        // headerStartIconTint so the icon gets the tint from the XML.
        context.obtainStyledAttributes(attrs, R.styleable.FindingVehicleInputView).also { typedArray ->
            headerStartIcon = typedArray.getDrawable(R.styleable.FindingVehicleInputView_finding_vehicle_header_left_icon)
            headerStartIconTint = typedArray.getColor(R.styleable.FindingVehicleInputView_finding_vehicle_header_left_icon_tint, 0)
            actionIcon = typedArray.getDrawable(R.styleable.FindingVehicleInputView_finding_vehicle_header_action_icon)
            inputSpace = typedArray.getDimensionPixelOffset(R.styleable.FindingVehicleInputView_finding_vehicle_input_space, inputSpace)
            visibleHeaderDivider = typedArray.getBoolean(R.styleable.FindingVehicleInputView_finding_vehicle_header_divider_visible, visibleHeaderDivider)
            inputTextSize = typedArray.getDimensionPixelSize(R.styleable.FindingVehicleInputView_finding_vehicle_input_text_size, inputTextSize)
            confirmButtonTopMargin = typedArray.getDimensionPixelOffset(R.styleable.FindingVehicleInputView_finding_vehicle_confirm_button_top_margin, confirmButtonTopMargin)
        }.recycle()

        // Only the owner field handles the keyboard action, so the search key on the number field
        // does not trigger findAction here.
        binding.ownerInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        binding.vehicleNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the whole current text on every edit, not only the changed range.
                s?.let { numberChangedAction?.invoke(it) }
            }
        })

        binding.ownerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { ownerChangedAction?.invoke(it) }
            }
        })

        ClickHookDispatcher.setOnClickListener(binding.findButton) { onFindClick(it) }

        ClickHookDispatcher.setOnClickListener(binding.findFromVehicleModelButton) { onFindByModelClick(it) }
    }

    /**
     * Child input focus is cleared first so the focused EditText drops focus even if this layout
     * itself does not hold it.
     */
    override fun clearFocus() {
        clearInputFocus()
        super.clearFocus()
    }

    // Returns true if one of the inputs had focus and it was cleared.
    private fun clearInputFocus(): Boolean {
        // The number field is checked first. Only one field can hold focus, so at most one branch
        // clears anything.
        return if (binding.vehicleNumberInput.isFocused) {
            binding.vehicleNumberInput.clearFocus()
            true
        } else if (binding.ownerInput.isFocused) {
            binding.ownerInput.clearFocus()
            true
        } else {
            false
        }
    }

    /**
     * Error shows a red-border drawable, otherwise a selector drawable. A fresh drawable is
     * fetched on every call.
     */
    fun updateNumberInputBackground(isError: Boolean) {
        val resId = if(isError) {
            R.drawable.common_bg_white_round_border_red
        } else {
            R.drawable.common_selector_white_round_border_blue
        }

        binding.vehicleNumberInput.background = ContextCompat.getDrawable(context, resId)
    }

    fun updateOwnerInputBackground(isError: Boolean) {
        val resId = if(isError) {
            R.drawable.common_bg_white_round_border_red
        } else {
            R.drawable.common_selector_white_round_border_blue
        }

        binding.ownerInput.background = ContextCompat.getDrawable(context, resId)
    }

    fun hideSoftKeyboard() {
        // When neither input had focus, nothing happens, so a keyboard opened for some other view
        // stays visible.
        if(clearInputFocus()) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(binding.ownerInput.windowToken, 0)
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(binding.vehicleNumberInput.windowToken, 0)
        }
    }

    /**
     * If findByNumber is null, the title, hints and texts are all set to null. The per-field error
     * messages are hidden, but the common error message keeps its state.
     */
    fun setData(vo: FindingVehicleViewDataVO) {
        val findByNumber = vo.findByNumber
        binding.headerView.setTitle(findByNumber?.title)
        binding.vehicleNumberInput.hint = findByNumber?.numberPlaceholder
        binding.ownerInput.hint = findByNumber?.ownerPlaceholder
        binding.vehicleNumberInputErrorMessage.setVisible(false)
        binding.ownerInputErrorMessage.setVisible(false)
        binding.disclaimerView.text = SpannedUtil.buildSpannableList(context, findByNumber?.description)
        binding.findButton.text = findByNumber?.confirmButton?.text
        binding.findFromVehicleModelTitle.text = SpannedUtil.buildSpannableList(context, findByNumber?.subtitle?.description)
        binding.findFromVehicleModelButton.text = findByNumber?.subtitle?.button?.text
    }

    fun setOnActionIconClickListener(listener: OnClickListener) {
        binding.headerView.setOnActionClickListener(listener)
    }

    /**
     * Setting a message does not show it, so callers also need the matching visible... method.
     */
    fun updateCommonErrorMessage(message: String) {
        binding.commonErrorMessage.text = message
    }

    fun updateNumberErrorMessage(message: String) {
        binding.vehicleNumberInputErrorMessage.text= message
    }

    fun updateOwnerErrorMessage(message: String) {
        binding.ownerInputErrorMessage.text = message
    }

    fun visibleCommonErrorMessage(visible: Boolean) {
        binding.commonErrorMessage.setVisible(visible)
    }

    fun visibleNumberErrorMessage(visible: Boolean) {
        binding.vehicleNumberInputErrorMessage.setVisible(visible)
    }

    fun visibleOwnerErrorMessage(visible: Boolean) {
        binding.ownerInputErrorMessage.setVisible(visible)
    }

    /**
     * Only IME_ACTION_SEARCH is handled. It returns true when findAction is set, because invoke
     * then yields Unit, which is non-null. If findAction is null, it returns false and the default
     * editor handling runs.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var ret = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ret = findAction?.invoke(
               binding.vehicleNumberInput.text.toString(),
               binding.ownerInput.text.toString()
            ) != null
        }
        return ret
    }

    private fun onFindClick(v: View?) {
        findAction?.invoke(
            binding.vehicleNumberInput.text.toString(),
            binding.ownerInput.text.toString()
        )
    }

    /**
     * Reads findByModelAction at click time, so assigning it after init still works.
     */
    private fun onFindByModelClick(v: View?) {
        findByModelAction?.invoke()
    }

    companion object
}
