/*
 * Renders one text input box of a checkout sub-template in a RecyclerView and reports what the
 * user types to the screen through a CheckoutExtBizEvent fetched from LiveDataBus, keyed by the
 * hash code of the activity that owns the view. bind stores the item, configures the views through
 * bindInputBox, attaches the focus and text callbacks, sets textType, posts the starting value and
 * then sets the error or normal look. The callbacks post the current text, re-run the regex check
 * that drives border, label colour and error area, and on focus loss post receipt or citizen-info
 * events chosen by field type. textVO, inputBoxVO, textType, regex and initialValue are written
 * during bind and read by every later callback, so textType has to be assigned before
 * saveInputValue and the error branch that read it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateInputTextBinding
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
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.getColorSafely
import java.util.regex.Pattern

class SubTemplateInputBoxViewHolder(
    private val binding: SubTemplateInputTextBinding,
) : RecyclerView.ViewHolder(binding.root),
    StyleViewHolder {
    private val errorDescView = binding.errorDesc
    private val errorImageView = binding.errorImage
    private val errorInfoArea = binding.errorInfoArea
    private val etArea = binding.etArea
    private val clearEditText = binding.clearEditText
    private val labelView = binding.tvLabel
    private val backgroundOutLineView = binding.backgroundOutLineView

    private var textVO: InputTextVO? = null
    /**
     * Kept so validateRegex can write showErrorTip back onto the item; because textVO is the same
     * textView object, the next bind reads that flag and restores the error look.
     */
    private var inputBoxVO: SubTemplateCheckoutInputBoxVO? = null
    /**
     * Built with toString on a nullable value, so a missing type becomes the string "null", which
     * matches no branch of mapFieldToType, isCitizenField or handleLostFocus.
     */
    private var textType = ""
    /**
     * Empty means no validation: validateRegex then passes every input.
     */
    private var regex = ""
    /**
     * Display text of the value the item was bound with; hasTextChanged compares the live text
     * against it.
     */
    private var initialValue = ""


    override fun getViewHolderRootView(): View = binding.root

    /**
     * Only the type argument is used by both callbacks; the context and vo arguments are ignored.
     */
    private val inputTextBoxActionImpl =
        object :
            CheckoutInputTextFieldAdapterDelegate.InputTextBoxAction {
            override fun actionOnTextChanged(
                context: Context?,
                type: String?,
                vo: InputTextVO?,
            ) {
                val type = type ?: return
                // Only the three citizen keys get past this check, and mapFieldToType sends each
                // of them to "TW_CITIZENS", so that is the only value posted here.
                if (!isCitizenField(type)) return
                (
                    LiveDataBus
                        .getInstance()
                        .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(etArea.context)) as CheckoutExtBizEvent
                ).updateEZWayConfirmButtonStatus().postValue(mapFieldToType(type))
            }

            override fun actionOnLostFocus(
                context: Context?,
                type: String?,
                vo: InputTextVO?,
                isChanged: Boolean,
            ) {
                val type = type ?: return
                handleLostFocus(type, isChanged)
            }
        }

    /**
     * Posts the field key and value as UserInputUpdateInfo.InputText; with LiveData's postValue,
     * several posts made before the main thread runs can be merged into the last one.
     */
    private fun saveInputText(
        type: String,
        value: String,
    ) {
        val event =
            LiveDataBus
                .getInstance()
                .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(etArea.context)) as CheckoutExtBizEvent
        val update = UserInputUpdateInfo.InputText(type, value)
        event.saveOrUpdateInfo().postValue(update)
    }

    private fun saveCitizenInfoValid(
        type: String,
        valid: Boolean,
    ) {
        val event =
            LiveDataBus
                .getInstance()
                .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(etArea.context)) as CheckoutExtBizEvent
        event.saveOrUpdateInfo().postValue(UserInputUpdateInfo.CitizenInfoValid(type, valid))
    }

    /**
     * "taxId" posts "BUSINESS" on every focus loss, even with unchanged text; "companyName" posts
     * it only when changed. Other keys post their group only when changed and mapped, for example
     * a changed "foreignerPassport" posts "FOREIGNERS", while an unmapped key posts nothing.
     */
    private fun handleLostFocus(
        type: String,
        isChanged: Boolean,
    ) {
        when (type) {
            "taxId" -> {
                (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(etArea.context)) as CheckoutExtBizEvent)
                    .saveReceiptInfo()
                    .postValue("BUSINESS")
            }
            "companyName" -> {
                if (isChanged) {
                    (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(etArea.context)) as CheckoutExtBizEvent)
                        .saveReceiptInfo()
                        .postValue("BUSINESS")
                }
            }
            else -> {
                val orderRequestInfoUtil = mapFieldToType(type)
                if (orderRequestInfoUtil != null && isChanged) {
                    (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(etArea.context)) as CheckoutExtBizEvent)
                        .updateCitizenInfo()
                        .postValue(orderRequestInfoUtil)
                }
            }
        }
    }

    /**
     * Padding values are cut to Int before being applied as dp, so 12.7 becomes 12. A border
     * replaces the etArea background with a drawable built from the whole style; bind calls this
     * last, so it stays until updateViewState next calls setBackgroundResource.
     */
    private fun applyStyle(style: StyleVO?) {
        style?.apply {
            padding?.let {
                binding.root.setPaddingDp(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
            }
            if (border != null) {
                WidgetUtil.applyBackground(binding.etArea, WidgetUtil.createStyledDrawable(style, itemContext, true))
            }
        }
    }

    /**
     * Pattern.matches needs the whole input to match: with regex "\\d{4}", "1234" passes and
     * "12345" fails. The result is also written to showErrorTip. A regex that does not compile
     * makes Pattern throw PatternSyntaxException.
     */
    private fun validateRegex(input: String): Boolean {
        val regexCheck = regex.isNotEmpty() && Pattern.matches(regex, input) || regex.isEmpty()
        inputBoxVO?.textView?.showErrorTip = !regexCheck
        return regexCheck
    }

    /**
     * Groups field keys by the info block they belong to; null or any other key gives null.
     */
    private fun mapFieldToType(field: String?): String? {
        return when (field) {
            "pickupName", "pickupPhoneNumber" -> "CVS_PICK_UP_INFO"
            "citizenName", "citizenPhoneNumber", "citizenARCID" -> "TW_CITIZENS"
            "foreignerName", "foreignerPhoneNumber", "foreignerPassport" -> "FOREIGNERS"
            else -> null
        }
    }

    /**
     * Text equal to the placeholder's display text counts as empty, as does an empty string.
     */
    private fun isEmptyInput(): Boolean {
        val placeholder = CheckoutUtils.extractDisplayText(textVO?.placeHolder, false)
        val currentText = clearEditText.getEditTextString()
        return placeholder == currentText || currentText.isEmpty()
    }

    private fun isCitizenField(type: String): Boolean =
        type == "citizenName" || type == "citizenPhoneNumber" || type == "citizenARCID"

    /**
     * Compares raw field text with the extracted display text stored at bind time.
     */
    private fun hasTextChanged(): Boolean = clearEditText.getEditTextString() != initialValue

    /**
     * Installs a new listener on each bind, so the callbacks always use the fields of the item
     * bound most recently.
     */
    fun bindClearListener() {
        clearEditText.setClearEditTextListener(
            object : ClearableEditText.ClearEditTextListener {
                override fun hasFocus() {
                    // Clears text that only repeats the placeholder, so the user starts from a
                    // blank field.
                    if (isEmptyInput()) {
                        clearEditText.setText("")
                    }
                    updateViewState()
                    updateInputTypeForFocus(true, textVO?.keyboardType)
                }

                override fun loseFocus() {
                    // Posts the value, refreshes the look, reports focus loss with whether the
                    // text differs from the bound value, then masks a password field again.
                    saveInputValue()
                    updateViewState()
                    inputTextBoxActionImpl.actionOnLostFocus(clearEditText.context, textType, textVO, hasTextChanged())
                    updateInputTypeForFocus(false, textVO?.keyboardType)
                
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Non-empty text is saved and, when changed, reported to the citizen handler.
                    // Empty text restores the hint but saves nothing here, so an emptied field
                    // posts "" only when it loses focus.
                    editable?.takeIf { it.isNotEmpty() }?.let {
                        saveInputValue()
                        if (hasTextChanged()) {
                            inputTextBoxActionImpl.actionOnTextChanged(clearEditText.context, textType, textVO)
                        }
                        updateViewState()
                    } ?: run {
                        updateViewState()
                         textVO?.let { clearEditText.setHint(CheckoutUtils.extractDisplayText(it.placeHolder, false)) }
                    }
                }

                // The clear icon only restores the hint; the empty text is handled by
                // afterTextChanged.
                override fun clickClearIcon() {  textVO?.let { clearEditText.setHint(CheckoutUtils.extractDisplayText(it.placeHolder, false)) }}
            },
        )
    }

    /**
     * Placeholder-equal or empty text is posted as "", everything else as typed.
     */
    private fun saveInputValue() {
        if (isEmptyInput()) {
            saveInputText(textType, "")
        } else {
            saveInputText(textType, clearEditText.getEditTextString())
        }
    }

    /**
     * Four looks: valid and unfocused gives the plain border, bluegray_800 label and hidden
     * outline; valid and focused gives the active border, blue_600 label and visible outline.
     * Invalid always shows the error border and error area and hides the outline, with the label
     * colour still set by focus.
     */
    private fun updateViewState() {
        if (validateRegex(clearEditText.getEditTextString())) {
            if (!clearEditText.hasFocus()) {
                backgroundOutLineView.visibility = View.GONE
                etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border)
                labelView.applyTextColor(
                    ColorStateList.valueOf(
                        getColorSafely(getApplicationContext(), com.telvilia.mobile.rds.elements.R.color.rds_bluegray_800),
                    ),
                )
            } else {
                backgroundOutLineView.visibility = View.VISIBLE
                etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_active)
                labelView.applyTextColor(ColorStateList.valueOf(getColorSafely(getApplicationContext(), com.telvilia.mobile.rds.elements.R.color.rds_blue_600)))
            }
            errorInfoArea.visibility = View.GONE
        } else {
            etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_error)
            errorInfoArea.visibility = View.VISIBLE
            backgroundOutLineView.visibility = View.GONE
            if (!clearEditText.hasFocus()) {
                labelView.applyTextColor(
                    ColorStateList.valueOf(
                        getColorSafely(getApplicationContext(), com.telvilia.mobile.rds.elements.R.color.rds_bluegray_800),
                    ),
                )
            } else {
                labelView.applyTextColor(ColorStateList.valueOf(getColorSafely(getApplicationContext(), com.telvilia.mobile.rds.elements.R.color.rds_blue_600)))
            }
        }
        // Runs on every refresh, so citizen fields post their validity after each text or focus
        // change.
        notifyCitizenValidity()
    }

    /**
     * Runs validateRegex again, which also rewrites showErrorTip, and posts the result only for
     * the three citizen keys.
     */
    private fun notifyCitizenValidity() {
        if (validateRegex(clearEditText.getEditTextString())) {
            if (isCitizenField(textType)) {
                saveCitizenInfoValid(textType, true)
            }
        } else {
            if (isCitizenField(textType)) {
                saveCitizenInfoValid(textType, false)
            }
        }
    }

    private fun onEditorAction(
        v: TextView, // NOSONAR
        actionId: Int,
        event: KeyEvent?, // NOSONAR
    ): Boolean {
        // Done drops focus from the field; returning false does not consume the action, so the
        // default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearEditText.clearFocus()
        }
        return false
    }

    /**
     * With no textView on the item nothing is configured here, and textVO becomes null.
     */
    fun bindInputBox(data: SubTemplateCheckoutInputBoxVO) {
        textVO = data.textView
        data.textView?.let {
            // Large font scales keep the field to one line and end it with an ellipsis instead of
            // wrapping.
            if (FontScaleInfoProvider.isLargeFontScale(itemContext)) {
                clearEditText.apply {
                    setSingleLine(true)
                    ellipsize = TextUtils.TruncateAt.END
                    setHorizontallyScrolling(true)
                }
            }
            regex = it.regex ?: ""
            it.maxCount?.let { maxCount ->
                val count = maxCount.toInt()
                // Zero or negative counts set no limit and leave the field's current limit in
                // place.
                if (count > 0) {
                    clearEditText.setMaxLength(count)
                }
            }

            clearEditText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
            val value = it.value
            // Text is set from the raw value while initialValue stores its extracted display text;
            // with no value the field is emptied and shows the placeholder as hint.
            if (value != null) {
                clearEditText.setText(value)
                initialValue = CheckoutUtils.extractDisplayText(value, false)
            } else {
                initialValue = ""
                clearEditText.setText("")
                clearEditText.setHint(CheckoutUtils.extractDisplayText(it.placeHolder, false))
            }
            // Horizontal padding is 14dp in both cases; with a label the text sits at the bottom
            // with 9dp top and bottom padding, without one it is centred with no vertical padding.
            val padding = 14.dpToPixels(itemContext)
            val label = it.label
            if (label != null) {
                labelView.visibility = View.VISIBLE
                labelView.text = CheckoutUtils.extractDisplayText(label, false)
                clearEditText.gravity = Gravity.BOTTOM
                val bottomPadding = 9.dpToPixels(itemContext)
                binding.etArea.setPadding(padding, bottomPadding, padding, bottomPadding)
            } else {
                labelView.visibility = View.GONE
                clearEditText.gravity = Gravity.CENTER_VERTICAL
                val bottomPadding = 0.dpToPixels(itemContext)
                binding.etArea.setPadding(padding, bottomPadding, padding, bottomPadding)
            }
            applyKeyboardType(it.keyboardType, clearEditText)
            it.errorMessage?.let { errorMsg ->
                CheckoutUIUtils.setTextStripBang(errorDescView, errorMsg.text)
                errorMsg.startIcon?.let { image ->
                    val width = if (image.width > 0) image.width else 13
                    val height = if (image.height > 0) image.height else 15
                    ImageLoader.requesterFromContext(itemView.context)
                        .load(image.url)
                        .size(
                            Dp.toPixels(width, itemView.context),
                            Dp.toPixels(height, itemView.context),
                        ).asBitmap()
                        .into(
                            CheckoutInputTextFieldAdapterDelegate.ImageDownLoadAndApplyTint(
                                errorImageView,
                                image.tintColor,
                            ),
                        )
                }
            }
            clearEditText.visibility = View.VISIBLE
        }
        
    }

    /**
     * null selects plain text, "NUMBER" digits and "PASSWORD" masked text; any other string leaves
     * the current input type, because let then returns Unit and the elvis branch is skipped.
     */
    fun applyKeyboardType(
        type: String?,
        field: ClearableEditText,
    ) {
        type?.let {
            when (type) {
                "NUMBER" -> {
                    field.setInputType(InputType.TYPE_CLASS_NUMBER)
                }
                "PASSWORD" -> field.setInputType(
                    InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD,
                )
            }
        } ?: field.setInputType(InputType.TYPE_CLASS_TEXT)
    }

    fun bind(inputBoxVO: SubTemplateCheckoutInputBoxVO) {
        this.inputBoxVO = inputBoxVO
        bindInputBox(inputBoxVO)
        bindClearListener()
        // Assigned after the listener is attached; saveInputValue and the validity posts below
        // read it.
        this.textType = inputBoxVO.textView?.type.toString()
        saveInputValue()
        // A stored error flag forces the error border and error area without running the regex,
        // and citizen fields post invalid; the label colour and outline are not updated in this
        // branch.
        if (textVO?.showErrorTip == true) {
            etArea.setBackgroundResource(R.drawable.bg_addtional_info_input_text_border_error)
            errorInfoArea.visibility = View.VISIBLE
            if (isCitizenField(textType)) {
                saveCitizenInfoValid(textType, false)
            }

        } else {
            updateViewState()
        }
        applyStyle(inputBoxVO.templateStyle)
    }

    /**
     * Only "PASSWORD" fields change: the text is shown while focused and masked again once focus
     * leaves.
     */
    fun updateInputTypeForFocus(
        isFocused: Boolean,
        keyboardType: String?,
    ) {
        keyboardType ?: return
        if (keyboardType == "PASSWORD") {
            clearEditText.setInputType(
                if (isFocused) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                },
            )
        }
    }
}
