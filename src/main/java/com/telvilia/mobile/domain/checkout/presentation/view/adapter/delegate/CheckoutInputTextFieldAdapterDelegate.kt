/*
 * Renders one checkout text-input row in a RecyclerView list of Data items and reports what the
 * user types back to checkout logic through a LiveDataBus event object. The adapter picks rows
 * whose item is a CheckoutInputTextVO, inflates the row binding and calls VH.bindData. bindData
 * fills the field from the item's InputTextVO, installs focus and text listeners and posts the
 * initial value. From then on the ClearableEditText listener drives the row: typing and losing
 * focus save the text and re-check it against the item's regex, which switches the border, the
 * label colour and the error area. For certain type strings they also post citizen validity, a
 * citizen group or a receipt update. Each post looks up the CheckoutExtBizEvent bound to the
 * hosting activity's hash code, so rows in one activity share it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemInputTextBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutInputTextVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.InputTextVO
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.ClearableEditText
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.getApplicationContext
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.tint
import java.util.regex.Pattern

@Deprecated(message = "will remove this after feature parity ab 30501 closed")
class CheckoutInputTextFieldAdapterDelegate : StyleAdapterDelegate<List<Data>>() {

    /**
     * Per-row state (inputTextVO, regex, bound value, type) is overwritten on each bindData, so a
     * recycled holder keeps earlier values only where a bind step skips them.
     */
    inner class VH(private val binding: CheckoutViewItemInputTextBinding) :
        RecyclerView.ViewHolder(binding.rootLayout), StyleViewHolder {

        /**
         * Set from the item on every bind and read by the listeners for the placeholder, keyboard
         * type and error tip; it is null when the item has no textView.
         */
        private var inputTextVO: InputTextVO? = null

        private var regex: String = "" // 主要是用户输入的text是不是合乎格式
        /**
         * Text captured at bind time that isValueChanged compares against. Nothing shown updates
         * it after bindInputText, so "changed" means different from the bound value, not from the
         * last keystroke.
         */
        private var value: String = ""
        private val errorDescView: TextView = binding.errorDesc
        private val errorImageView: ImageView = binding.errorImage
        private val errorInfoArea: LinearLayout = binding.errorInfoArea
        private val editArea: FrameLayout = binding.etArea
        private val clearEditText: ClearableEditText = binding.clearEditText
        private val labelView: TextView = binding.tvLabel
        /**
         * Set in bindData from textView.type. A null type becomes the string "null" through
         * toString(), which matches none of the type checks below.
         */
        private var type: String = ""

        /**
         * Reacts to field events by type; both methods ignore their context and data arguments.
         */
        private val inputTextBoxAction: InputTextBoxAction = object : InputTextBoxAction {

            override fun actionOnTextChanged(
                context: Context?,
                type: String?,
                data: InputTextVO?
            ) {
                type ?: return
                // Only the three citizen types post here, and for them resolveCitizenType always
                // yields "TW_CITIZENS", so that is the only value sent to
                // updateEZWayConfirmButtonStatus.
                if (isCitizenField(type)) {
                    val extBizEvent = LiveDataBus.getInstance()
                        .getEvent(
                            CheckoutExtBizEvent::class.java,
                            ActivityUtil.getActivityHashCode(editArea.context)
                        ) as CheckoutExtBizEvent
                    extBizEvent.updateEZWayConfirmButtonStatus().postValue(resolveCitizenType(type))
                }
            }

            override fun actionOnLostFocus(
                context: Context?,
                type: String?,
                data: InputTextVO?,
                isInputTextChange: Boolean
            ) {
                onLostFocusInput(type, isInputTextChange)
            }
        }

        /**
         * The row's look depends on regex validity and focus. Valid and unfocused gives the plain
         * border and a bluegray_800 label; valid and focused gives the active border and a
         * blue_600 label; invalid gives the error border and shows the error area, while the label
         * colour still follows focus.
         */
        private fun updateErrorState() {
            val inputText = clearEditText.getEditTextString().toString()
            if (matchesRegex(inputText)) {
                if (!clearEditText.hasFocus()) {
                    editArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border)
                    labelView.applyTextColor(ColorStateList.valueOf(getApplicationContext().getColorSafely(com.telvilia.mobile.rds.elements.R.color.rds_bluegray_800)))
                } else {
                    editArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_active)
                    labelView.applyTextColor(ColorStateList.valueOf(getApplicationContext().getColorSafely(com.telvilia.mobile.rds.elements.R.color.rds_blue_600)))
                }
                errorInfoArea.visibility = View.GONE
            } else {
                editArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_error)
                errorInfoArea.visibility = View.VISIBLE
                if (!clearEditText.hasFocus()) {
                    labelView.applyTextColor(ColorStateList.valueOf(getApplicationContext().getColorSafely(com.telvilia.mobile.rds.elements.R.color.rds_bluegray_800)))
                } else {
                    labelView.applyTextColor(ColorStateList.valueOf(getApplicationContext().getColorSafely(com.telvilia.mobile.rds.elements.R.color.rds_blue_600)))
                }
            }
            // Runs on every refresh, so citizen fields re-post their validity each time the look
            // is recomputed.
            validateCitizenInfo()
        }

        /**
         * Returning false leaves the action unconsumed, so the TextView's default handling still
         * runs. Clearing focus fires loseFocus, which saves the text.
         */
        private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearEditText.clearFocus()
            }
            return false
        }

        /**
         * Pattern.matches needs the whole text to match: with regex \d{4}, "1234" passes and
         * "12345" fails. An empty regex accepts everything, and a malformed one makes
         * Pattern.matches throw PatternSyntaxException.
         */
        private fun matchesRegex(inputText: String): Boolean {
            return if (regex.isNotEmpty()) {
                Pattern.matches(regex, inputText)
            } else {
                true
            }
        }

        /**
         * Maps a field type to its group string. Types outside the eight listed return null, and
         * onLostFocusInput then sends no group update.
         */
        private fun resolveCitizenType(type: String?): String? {
            return when (type) {
                "citizenName", "citizenPhoneNumber", "citizenARCID" -> "TW_CITIZENS"
                "foreignerName", "foreignerPhoneNumber", "foreignerPassport" -> "FOREIGNERS"
                "pickupName", "pickupPhoneNumber" -> "CVS_PICK_UP_INFO"
                else -> null
            }
        }

        /**
         * Text equal to the placeholder string counts as empty, so a placeholder left in the field
         * is not saved as a real value.
         */
        private fun isEmptyOrPlaceholder(): Boolean {
            val placeholder: String = CheckoutUtils.getStringFromVO(inputTextVO?.placeHolder, false)
            val inputText = clearEditText.getEditTextString()
            return placeholder == inputText || inputText.isEmpty()
        }

        private fun isCitizenField(type: String): Boolean {
            return type == "citizenName" || type == "citizenPhoneNumber" || type == "citizenARCID"
        }

        private fun isValueChanged(): Boolean {
            return clearEditText.getEditTextString() != value
        }

        /**
         * Posts on every call, even when the text has not changed; empty or placeholder text is
         * sent as "".
         */
        private fun saveInputValue() {
            if (isEmptyOrPlaceholder()) {
                postInputUpdate(type, "")
            } else {
                postInputUpdate(type, clearEditText.getEditTextString().toString())
            }
        }

        /**
         * Posts a CitizenInfoValid pair for the given type; callers pass only citizen types.
         */
        private fun saveCitizenInfo(type: String, isValid: Boolean) {
            val extBizEvent = LiveDataBus.getInstance().getEvent(
                CheckoutExtBizEvent::class.java,
                ActivityUtil.getActivityHashCode(editArea.context)
            ) as CheckoutExtBizEvent
            extBizEvent.saveOrUpdateInfo().postValue(
                UserInputUpdateInfo.CitizenInfoValid(type, isValid)
            )
        }

        /**
         * Repeats the regex check on its own rather than reusing updateErrorState's result, so a
         * showErrorTip row whose text passes the regex is posted as valid at the next refresh.
         */
        private fun validateCitizenInfo() {
            val inputText = clearEditText.getEditTextString().toString()
            if (matchesRegex(inputText)) {
                if (isCitizenField(type)) {
                    saveCitizenInfo(type, true)
                }
            } else {
                if (isCitizenField(type)) {
                    saveCitizenInfo(type, false)
                }
            }
        }

        /**
         * Sends an InputText update tagged with the field type; the activity-scoped event object
         * is fetched again on every call.
         */
        private fun postInputUpdate(type: String?, value: String?) {
            val extBizEvent = LiveDataBus.getInstance().getEvent(
                CheckoutExtBizEvent::class.java,
                ActivityUtil.getActivityHashCode(editArea.context)
            ) as CheckoutExtBizEvent
            extBizEvent.saveOrUpdateInfo().postValue(
                UserInputUpdateInfo.InputText(type, value)
            )
        }

        /**
         * Chooses the post by type. taxId posts "BUSINESS" on every focus loss, and companyName
         * only when the text differs from the bound value. A type with a group posts that group to
         * updateCitizenInfo only when changed, and any other type posts nothing.
         */
        private fun onLostFocusInput(type: String?, isInputTextChange: Boolean) {
            if (type == "taxId") {
                val extBizEvent = LiveDataBus.getInstance().getEvent(
                    CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(editArea.context)
                ) as CheckoutExtBizEvent
                extBizEvent.saveReceiptInfo().postValue("BUSINESS")
            } else if (type == "companyName") {
                if (isInputTextChange) {
                    val extBizEvent = LiveDataBus.getInstance().getEvent(
                        CheckoutExtBizEvent::class.java,
                        ActivityUtil.getActivityHashCode(editArea.context)
                    ) as CheckoutExtBizEvent
                    extBizEvent.saveReceiptInfo().postValue("BUSINESS")
                }
            } else {
                val citizenType = resolveCitizenType(type)
                if (citizenType != null) {
                    if (isInputTextChange) {
                        val extBizEvent = LiveDataBus.getInstance().getEvent(
                            CheckoutExtBizEvent::class.java,
                            ActivityUtil.getActivityHashCode(editArea.context)
                        ) as CheckoutExtBizEvent
                        extBizEvent.updateCitizenInfo().postValue(citizenType)
                    }
                }
            }
        }

        /**
         * Installs the focus and text callbacks. bindData calls this after bindInputText, so
         * inputTextVO is already current when the callbacks read it.
         */
        fun bindClearListener() {
            clearEditText.setClearEditTextListener(object : ClearableEditText.ClearEditTextListener {

                override fun clickClearIcon() {
                    if (inputTextVO != null) {
                        clearEditText.hint = CheckoutUtils.getStringFromVO(inputTextVO!!.placeHolder, false)
                    }
                }

                // On focus gain, placeholder or empty text is wiped so typing starts clean, and a
                // password field switches to visible text.
                override fun hasFocus() {
                    if (isEmptyOrPlaceholder()) {
                        clearEditText.setText("")
                    }
                    updateErrorState()
                    updatePasswordVisibility(true, inputTextVO?.keyboardType)
                }

                // The value is posted before the look is refreshed and before the lost-focus
                // action runs; the password is masked again last.
                override fun loseFocus() {
                    saveInputValue()
                    updateErrorState()
                    inputTextBoxAction.actionOnLostFocus(clearEditText.context, type, inputTextVO, isValueChanged())
                    updatePasswordVisibility(false, inputTextVO?.keyboardType)
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Empty text only refreshes the look and restores the hint and posts nothing,
                    // so a cleared value reaches checkout at the next focus loss through
                    // saveInputValue.
                    if (editable.isNullOrEmpty()) {
                        updateErrorState()
                        if (inputTextVO != null) {
                            clearEditText.hint = CheckoutUtils.getStringFromVO(inputTextVO!!.placeHolder, false)
                        }
                        return
                    }
                    saveInputValue()
                    // Because value is the bound text, this stays true on every keystroke once the
                    // text differs from it. For example, with "A" bound, typing "AB" and then
                    // "ABC" fires the action twice.
                    if (isValueChanged()) {
                        inputTextBoxAction.actionOnTextChanged(clearEditText.context, type, inputTextVO)
                    }
                    updateErrorState()
                    return
                }
            })
        }

        override fun getViewHolderRootView(): View {
            return binding.rootLayout
        }

        /**
         * Fills the field from data.textView. If that is null, inputTextVO becomes null and the
         * method returns, leaving regex, value, text and layout from any earlier bind in place.
         */
        fun bindInputText(data: CheckoutInputTextVO) {
            inputTextVO = data.textView
            val textView = data.textView ?: return
            regex = textView.regex ?: ""
            // Only a positive count sets maxLength; null or 0 leaves the current limit as it is.
            textView.maxCount?.let {
                val maxCount = it.toInt()
                if (maxCount > 0) {
                    clearEditText.maxLength = maxCount
                }
            }

            clearEditText.setOnEditorActionListener { v, actionId, event
                ->
                onEditorAction(v, actionId, event)
            }

            // A present value is shown as the text and kept as the baseline; otherwise the field
            // is emptied and the placeholder becomes the hint.
            textView.value?.let {
                clearEditText.setText(it)
                value = CheckoutUtils.getStringFromVO(it, false)
            } ?: run {
                value = ""
                clearEditText.setText("")
                clearEditText.hint = CheckoutUtils.getStringFromVO(textView.placeHolder, false)
            }

            val sidePadding = dpToPixels(14, getItemContext())

            // With a label, the text sits at the bottom with 9 dp top and bottom padding, below
            // the label. Without one, the text is centred with no vertical padding. The sides
            // always get 14 dp.
            textView.label?.let { labelEntity ->
                labelView.visibility = View.VISIBLE
                labelView.text = CheckoutUtils.getStringFromVO(labelEntity, false)
                clearEditText.gravity = Gravity.BOTTOM
                val bottomPadding = dpToPixels(9, getItemContext())
                binding.etArea.setPadding(
                    sidePadding,
                    bottomPadding,
                    sidePadding,
                    bottomPadding
                )
            } ?: run {
                labelView.visibility = View.GONE
                clearEditText.gravity = Gravity.CENTER_VERTICAL
                val verticalPadding = dpToPixels(0, getItemContext())
                binding.etArea.setPadding(
                    sidePadding,
                    verticalPadding,
                    sidePadding,
                    verticalPadding
                )
            }

            val keyboardType = textView.keyboardType
            applyKeyboardType(keyboardType, clearEditText)

            // The error text is set here but stays hidden until updateErrorState or showErrorTip
            // makes errorInfoArea visible.
            textView.errorMessage?.let { errorMessage ->
                CheckoutUIUtils.setTextStripBang(errorDescView, errorMessage.text)
                errorMessage.startIcon?.let { errorIcon ->
                    val width = errorIcon.width.takeIf { it > 0 } ?: 13
                    val height = errorIcon.height.takeIf { it > 0 } ?: 15
                    ImageLoader.requesterFromContext(itemView.context)
                        .load(errorIcon.url)
                        .size(
                            Dp.toPixels(width, itemView.context),
                            Dp.toPixels(height, itemView.context))
                        .asBitmap()
                        .into(ImageDownLoadAndApplyTint(errorImageView, errorIcon.tintColor))
                }
            }

            clearEditText.visibility = View.VISIBLE
        }

        /**
         * PASSWORD masks the input, NUMBER opens a numeric keyboard and null means plain text. Any
         * other string leaves the input type from an earlier bind unchanged.
         */
        fun applyKeyboardType(
            keyboardType: String?,
            clearEditText: ClearableEditText
        ) {
            if (keyboardType != null) {
                when (keyboardType) {
                    KEYBOARD_TYPE_PASSWORD -> {
                        clearEditText.setInputType(
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        )
                    }
                    KEYBOARD_TYPE_NUMBER -> {
                        clearEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
                    }
                }
            } else {
                clearEditText.setInputType(InputType.TYPE_CLASS_TEXT)
            }
        }

        /**
         * bindInputText sets inputTextVO and regex, the listener is installed and type is
         * assigned; only then does saveInputValue post the bound value under that type.
         */
        fun bindData(data: CheckoutInputTextVO) {
            bindInputText(data)
            bindClearListener()
            type = data.textView?.type.toString()
            saveInputValue()
            // showErrorTip forces the error look without checking the regex and marks a citizen
            // field invalid; otherwise updateErrorState sets the look.
            if (inputTextVO?.showErrorTip == true) {
                editArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_error)
                errorInfoArea.visibility = View.VISIBLE
                if (isCitizenField(type)) {
                    saveCitizenInfo(type, false)
                }
            } else {
                updateErrorState()
            }

            // Sent on every bind, so each bound row of this delegate produces one report.
            AmpReporter.reportError(
                "InputTextAdapterDelegate in using error",
                Throwable("CheckoutInputTextFieldAdapterDelegate in using warning")
            )
        }

        /**
         * Called from hasFocus with true and from loseFocus with false. Only PASSWORD fields
         * change; other keyboard types keep their input type.
         */
        fun updatePasswordVisibility(isContainFocus: Boolean, keyboardType: String?) {
            if (keyboardType != null) {
                when (keyboardType) {
                    KEYBOARD_TYPE_PASSWORD -> {
                        // Show the password as plain text while the field has focus
                        clearEditText.inputType =
                            if (isContainFocus) {
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            } else {
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            }
                    }
                }
            }
        }
    }

    /**
     * Image loader callback that puts the downloaded error icon into imageView, tinted when
     * tintColor is given. defaultColor is passed to WidgetUtil.parseColorOrDefault as its
     * fallback.
     */
    class ImageDownLoadAndApplyTint(
        private val imageView: ImageView,
        private val tintColor: String?,
        @ColorInt
        private val defaultColor: Int = Color.TRANSPARENT
    ) : ImageDownLoadBitmapListener {
        override fun onDownloadCompleted(bitmap: Bitmap?) {
            // A null bitmap leaves the image view untouched.
            bitmap ?: return
            if (tintColor != null) {
                val bitmapDrawable = BitmapDrawable(imageView.resources, bitmap)
                val parsedColor = WidgetUtil.parseColorOrDefault(tintColor, defaultColor)
                val tintedDrawable = bitmapDrawable.tint(parsedColor)
                imageView.setImageDrawable(tintedDrawable)
            } else {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Callbacks the VH uses for type-specific follow-up on text change and on focus loss;
     * isInputTextChange receives isValueChanged().
     */
    interface InputTextBoxAction {
        fun actionOnTextChanged(context: Context?, type: String?, data: InputTextVO?)
        fun actionOnLostFocus(context: Context?, type: String?, data: InputTextVO?, isInputTextChange: Boolean)
    }

    companion object {
        /**
         * Compared exactly against InputTextVO.keyboardType in applyKeyboardType and
         * updatePasswordVisibility.
         */
        const val KEYBOARD_TYPE_PASSWORD = "PASSWORD"
        const val KEYBOARD_TYPE_NUMBER = "NUMBER"
    }

    /**
     * getOrNull makes a position outside the list return false instead of throwing.
     */
    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return items.getOrNull(position) is CheckoutInputTextVO
    }

    override fun bindViewHolder(
        items: List<Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // A holder or item of the wrong type is skipped silently and nothing is bound.
        if (holder !is VH) {
            return
        }
        val data = items.getOrNull(position)
        if (data !is CheckoutInputTextVO) {
            return
        }
        holder.bindData(data)
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        // Inflated with attachToParent false because RecyclerView adds the view itself.
        val binding = CheckoutViewItemInputTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }
}
