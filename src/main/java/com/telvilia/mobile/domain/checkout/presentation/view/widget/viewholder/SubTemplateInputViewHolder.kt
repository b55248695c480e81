/*
 * A RecyclerView view holder that draws one checkout text input with an optional label,
 * placeholder hint, length limit, keyboard type and error message, and checks the text against an
 * optional regex. bindWithErrorState is the entry point: it copies settings from the VO, attaches
 * the edit-text listener, records the field key and posts the starting value. After that, text and
 * focus changes save the value, restyle the border and label, and post validity for citizen
 * fields. Every post goes to the CheckoutExtBizEvent found on LiveDataBus under the hash of the
 * activity that holds the view. The fields type, regex, textVO and originalValue are set at bind
 * time and read later by the listeners.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemInputTextBinding
import com.telvilia.mobile.domain.checkout.dto.InputTextVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutInputBoxVO
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutInputTextFieldAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.ClearableEditText
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.getApplicationContext
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R as RdsR
import com.telvilia.mobile.rds.parts.util.SoftKeyboard
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setTextColor as applyTextColor
import java.util.regex.Pattern

/**
 * The holder is reused for different rows, so every state field below is overwritten on each bind
 * rather than set once.
 */
class SubTemplateInputViewHolder(private val binding: CheckoutViewItemInputTextBinding) : RecyclerView.ViewHolder(binding.rootLayout),
    StyleViewHolder {
    /**
     * Set from textVO.type with toString, so a null type becomes the string "null". It is the key
     * for posted input and decides which citizen or receipt events fire.
     */
    private var type: String= ""
    /**
     * An empty regex means matchesRegex accepts any text.
     */
    private var regex: String = ""
    private var textVO: InputTextVO? = null
    /**
     * The text bound from the VO. The current text is compared against it to decide whether an
     * edit counts as an update.
     */
    private var originalValue: String = ""
    private val errorInfoArea :LinearLayout = binding.errorInfoArea
    private val errorImageView: ImageView = binding.errorImage
    private val errorDescView: TextView = binding.errorDesc
    private val etArea :FrameLayout = binding.etArea
    private val clearEditText:ClearableEditText = binding.clearEditText
    private val labelView: TextView = binding.tvLabel

    /**
     * Routes focus loss to onFieldLostFocus. On text change it sends the mapped info group of
     * citizen fields to updateEZWayConfirmButtonStatus, so "citizenName" posts "TW_CITIZENS".
     */
    private val inputTextBoxAction =
        object : CheckoutInputTextFieldAdapterDelegate.InputTextBoxAction {
            override fun actionOnLostFocus(
                context: Context,
                fieldFocus: String,
                inputTextVO: InputTextVO?,
                isUpdate: Boolean
            ) {
                onFieldLostFocus(fieldFocus, isUpdate)
            }

            override fun actionOnTextChanged(
                context: Context,
                fieldFocus: String?,
                inputTextVO: InputTextVO?
            ) {
                // A null key or a non-citizen key posts nothing here.
                fieldFocus?.let {
                    if (isCitizenField(it)) {
                        (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java,
                                ActivityUtil.getActivityHashCode(etArea.context)] as CheckoutExtBizEvent)
                            .updateEZWayConfirmButtonStatus().postValue(mapInfoType(it))
                    }
                }
            }
        }

    /**
     * Posts CitizenInfoValid through saveOrUpdateInfo, on the same activity-scoped bus instance
     * that postInputText uses.
     */
    private fun postCitizenInfoValid(s: String?,
                                     valid: Boolean) {
        (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(
            etArea.context
        )] as CheckoutExtBizEvent)
            .saveOrUpdateInfo()
            .postValue(UserInputUpdateInfo.CitizenInfoValid(s, valid))
    }

    /**
     * "taxId" posts "BUSINESS" to saveReceiptInfo even when unchanged, while "companyName" posts
     * only when changed. Other keys post their mapped group to updateCitizenInfo only when changed
     * and mapped, so a changed "emailAddress" posts "EMAIL_ADDRESS".
     */
    private fun onFieldLostFocus(fieldFocus: String, isUpdate: Boolean) {
        when (fieldFocus) {
            "taxId" -> {
                (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java,
                        ActivityUtil.getActivityHashCode(etArea.context)] as CheckoutExtBizEvent)
                    .saveReceiptInfo()
                    .postValue("BUSINESS")
            }
            "companyName" -> {
                if (isUpdate) {
                    (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java,
                            ActivityUtil.getActivityHashCode(etArea.context)] as CheckoutExtBizEvent)
                        .saveReceiptInfo()
                        .postValue("BUSINESS")
                }
            }
            else -> {
                mapInfoType(fieldFocus)?.takeIf { isUpdate }?.let {
                    (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java,
                            ActivityUtil.getActivityHashCode(etArea.context)] as CheckoutExtBizEvent)
                        .updateCitizenInfo()
                        .postValue(it)
                }
            }
        }
    }

    /**
     * The border depends on both validity and focus, while the label colour depends only on focus:
     * blue when focused, blue-gray otherwise. Valid text hides the error row.
     */
    private fun updateBackgroundState() {
        if (matchesRegex(clearEditText.getEditTextString())) {
            if (!clearEditText.hasFocus()) {
                etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border)
                labelView.applyTextColor(
                    ColorStateList.valueOf(getColorSafely(getApplicationContext(), RdsR.color.rds_bluegray_800))
                )
            } else {
                etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_active)
                labelView.applyTextColor(
                    ColorStateList.valueOf(getColorSafely(getApplicationContext(), RdsR.color.rds_blue_600))
                )
            }
            errorInfoArea.visibility = View.GONE
        } else {
            // Invalid text gets the error border and shows the error row, focused or not.
            etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_error)
            errorInfoArea.visibility = View.VISIBLE
            if (!clearEditText.hasFocus()) {
                labelView.applyTextColor(
                    ColorStateList.valueOf(getColorSafely(getApplicationContext(), RdsR.color.rds_bluegray_800))
                )
            } else {
                labelView.applyTextColor(
                    ColorStateList.valueOf(getColorSafely(getApplicationContext(), RdsR.color.rds_blue_600))
                )
            }
        }
        // Validity is posted on every restyle, so listeners on the bus follow each edit and focus
        // change.
        validateAndNotify()
    }

    // Maps an input field type to the info group it is saved under.
    private fun mapInfoType(fieldFocus: String ?): String? {
        // Several keys share a group, for example both pickup keys give "CVS_PICK_UP_INFO". Null
        // and unknown keys give null, which onFieldLostFocus takes as nothing to post.
        return when (fieldFocus) {
            "citizenARCID" -> "TW_CITIZENS"
            "foreignerPassport" -> "FOREIGNERS"
            "emailAddress" -> "EMAIL_ADDRESS"
            "pickupName", "pickupPhoneNumber" -> "CVS_PICK_UP_INFO"
            "foreignerName" -> "FOREIGNERS"
            "foreignerPhoneNumber" -> "FOREIGNERS"
            "citizenPhoneNumber" -> "TW_CITIZENS"
            "citizenName" -> "TW_CITIZENS"
            else -> null
        }
    }

    /**
     * Text equal to the joined placeholder counts as empty, so the placeholder is never saved as a
     * value.
     */
    private fun isEmptyOrPlaceholder(): Boolean {
        return CheckoutUtils.joinTexts(textVO?.getPlaceHolder(), false) == clearEditText.getEditTextString() ||
                clearEditText.getEditTextString().isEmpty()
    }

    private fun isCitizenField(fieldFocus: String): Boolean {
        return fieldFocus == "citizenName" ||
                fieldFocus == "citizenPhoneNumber" ||
                fieldFocus == "citizenARCID"
    }

    /**
     * Compares the current raw text with originalValue, which holds the joined form of the bound
     * value.
     */
    private fun isValueChanged(): Boolean {
        return clearEditText.getEditTextString() != originalValue
    }

    /**
     * Posts under the key in type, so type must be assigned before the first call.
     */
    private fun saveCurrentValue() {
        if (isEmptyOrPlaceholder()) {
            postInputText(type, "")
        } else {
            val currentValue = clearEditText.getEditTextString()
            postInputText(type, currentValue)
        }
    }

    /**
     * Only the three citizen keys post. The flag is the matchesRegex result for the current text.
     */
    private fun validateAndNotify() {
        if (matchesRegex(clearEditText.getEditTextString())) {
            if (isCitizenField(type)) {
                postCitizenInfoValid(type, true)
            }
        } else {
            if (isCitizenField(type)) {
                postCitizenInfoValid(type, false)
            }
        }
    }

    private fun postInputText(textKey: String, textValue: String) {
        (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(
            etArea.context
        )] as CheckoutExtBizEvent)
            .saveOrUpdateInfo()
            .postValue(UserInputUpdateInfo.InputText(textKey, textValue))
    }

    /**
     * Replaces the edit text's listener. It reads the holder fields at call time, so it reflects
     * whichever row was bound last.
     */
    fun bindListeners() {
        clearEditText.setClearEditTextListener(object : ClearableEditText.ClearEditTextListener {
            override fun afterTextChanged(editable: Editable?) {
                // Emptied text restores the hint and restyles but posts no value. The emptied
                // value reaches the bus later through saveCurrentValue on focus loss.
                if (editable == null || editable.isEmpty()) {
                    updateBackgroundState()
                    textVO?.let {
                        clearEditText.let { editText ->
                            editText.setHint(CheckoutUtils.joinTexts(it.getPlaceHolder(), false))
                        }
                    }
                    return
                }
                saveCurrentValue()
                // Citizen fields notify only when the text differs from the bound value.
                if (isValueChanged()) {
                    inputTextBoxAction.actionOnTextChanged(
                        clearEditText.context, type, textVO
                    )
                }
                updateBackgroundState()
            }

            override fun clickClearIcon() {
                textVO?.let {
                    clearEditText.let { editText ->
                        editText.setHint(CheckoutUtils.joinTexts(it.getPlaceHolder(), false))
                    }
                }
            }

            // Placeholder text is cleared on focus so typing starts in an empty field. A password
            // is shown unmasked while focused.
            override fun hasFocus() {
                if (isEmptyOrPlaceholder()) {
                    clearEditText.setText("")
                }
                updateBackgroundState()
                applyPasswordVisibility(true, textVO?.keyboardType)
                SoftKeyboard.showKeyboard(itemContext, clearEditText)
            }

            // Saves and restyles before reporting, so the focus-loss events fire after the value
            // update has been posted. The password is then masked again and the keyboard hidden.
            override fun loseFocus() {
                saveCurrentValue()
                updateBackgroundState()

                inputTextBoxAction.actionOnLostFocus(
                    clearEditText.context, type, textVO, isValueChanged()
                )

                applyPasswordVisibility(false, textVO?.keyboardType)
                SoftKeyboard.hideKeyboard(itemContext, clearEditText.windowToken)
            }
        })
    }

    override val viewHolderRootView: View
        get() = binding.rootLayout

    /**
     * If textView is null, only textVO is cleared and the views keep their previous settings.
     */
    fun bindData(subData: SubTemplateCheckoutInputBoxVO) {
        textVO = subData.textView
        subData.textView?.let { vo ->
            regex = vo.regex ?: ""
            // A maxCount of zero or less leaves the existing maxLength in place.
            vo.maxCount?.toInt()?.takeIf { it > 0 }?.let { clearEditText.maxLength = it }
            // Done clears focus, which runs the listener's loseFocus path. Returning false lets
            // the default editor action still run.
            clearEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearEditText.clearFocus()
                }
                false
            }
            // The raw value is displayed, while originalValue keeps its joined form. A missing
            // value clears the text and shows the placeholder as a hint.
            vo.value?.let { value ->
                clearEditText.setText(value)
                originalValue = CheckoutUtils.joinTexts(value, false)
            } ?: run {
                originalValue = ""
                clearEditText.setText("")
                clearEditText.let { editText ->
                    editText.setHint(CheckoutUtils.joinTexts(vo.getPlaceHolder(), false))
                }
            }

            // With a label the text sits at the bottom with 9dp vertical padding. Without one it
            // is centred with no vertical padding. Both cases use 14dp on the sides.
            vo.label?.let { label ->
                labelView.visibility = View.VISIBLE
                labelView.text = CheckoutUtils.joinTexts(label, false)
                clearEditText.gravity = Gravity.BOTTOM
                val sideMargin = 14.dpToPixels(itemContext)
                val topBottomMargin = 9.dpToPixels(itemContext)
                binding.etArea.setPadding(sideMargin, topBottomMargin, sideMargin, topBottomMargin)
            } ?: run {
                clearEditText.gravity = Gravity.CENTER_VERTICAL
                val sideMargin = 14.dpToPixels(itemContext)
                val topBottomMargin = 0.dpToPixels(itemContext)
                binding.etArea.setPadding(sideMargin, topBottomMargin, sideMargin, topBottomMargin)
                labelView.visibility = View.GONE
            }

            applyInputType(vo.keyboardType, clearEditText)

            // The error icon defaults to 13 by 15 dp when the VO's width or height is not
            // positive, and it is tinted with the icon's tintColor.
            vo.errorMessage?.let { errorMessage ->
                CheckoutUIUtils.setTextStripBang(errorDescView, errorMessage.text)
                errorMessage.startIcon?.let { icon ->
                    val iconWidth =
                        if (icon.width > 0) icon.width else 13
                    val iconHeight =
                        if (icon.height > 0) icon.height else 15
                    ImageLoader.requesterFromContext(itemView.context)
                        .load(icon.url)
                        .size(Dp.toPixels(iconWidth, itemView.context), Dp.toPixels(iconHeight, itemView.context))
                        .asBitmap()
                        .into(CheckoutInputTextFieldAdapterDelegate.ImageDownLoadAndApplyTint(errorImageView, icon.tintColor))
                }
            }
            clearEditText.visibility = View.VISIBLE
        }
    }

    /**
     * A null keyboardType gives plain text. Values other than "NUMBER" and "PASSWORD" leave the
     * current input type unchanged.
     */
    fun applyInputType(keyboardType: String?, clearEditText: ClearableEditText) {
        keyboardType?.let {
            when (it) {
                "NUMBER" -> clearEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
                "PASSWORD" -> clearEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        } ?: run {
            clearEditText.setInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    /**
     * The order matters: type is assigned after the data and listeners are bound, but before
     * saveCurrentValue, so the starting value is posted under this row's key.
     */
    fun bindWithErrorState(subData: SubTemplateCheckoutInputBoxVO) {
        bindData(subData)
        bindListeners()
        subData.textView.let {
            type = it?.type.toString()
        }
        saveCurrentValue()
         // showErrorTip forces the error look and an invalid citizen post without checking the
         // regex. Otherwise the normal regex-based styling runs.
         if (textVO?.showErrorTip == true){
            etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_error)
            errorInfoArea.visibility = View.VISIBLE
            if (isCitizenField(type)) {
                postCitizenInfoValid(type, false)
            }
        }else{
            updateBackgroundState()
        }
    }


    /**
     * Only acts for "PASSWORD": the visible-password variation while focused, and the masked
     * variation otherwise.
     */
    fun applyPasswordVisibility(hasFocus: Boolean, keyboardType: String?) {
        keyboardType?.let {
            if (it == "PASSWORD") {
                clearEditText.setInputType(if (hasFocus) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }
    }

    /**
     * Pattern.matches needs the whole input to match, so a regex like \d{4} accepts "1234" but
     * rejects "12345".
     */
    private fun matchesRegex(input: String?): Boolean {
        return if (regex.isNotEmpty()) {
            Pattern.matches(regex, input)
        } else {
            true
        }
    }
}
