/*
 * Binds a checkout list row where the buyer enters a phone number, requests an SMS, types the
 * received code and submits it. At bind time the BuyInfo2 data decides what is shown: validation
 * messages, buttons and the code field are filled when present and hidden when null. The view
 * holder wires text watchers, editor actions and clicks once, when it is created. Its watchers
 * enable the send and verify buttons by input length, and its clicks post sendSms or authSms
 * update requests, carrying the typed values, onto the activity-scoped LiveDataBus. Focus
 * listeners are reattached on every bind, so they recolor borders and hide the keyboard using the
 * latest field data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPhoneVerificationBinding
import com.telvilia.mobile.domain.checkout.dto.BuyInfo2
import com.telvilia.mobile.domain.checkout.dto.CheckoutInputTextFieldVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.SoftKeyboard
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import java.util.HashMap

/**
 * The annotation ties this delegate to BuyInfo2 items of type CHECKOUT_BUYER_INFO_V2;
 * isForPosition below still checks the item class itself.
 */
@CheckoutDelegate(dataClass = BuyInfo2::class, type = "CHECKOUT_BUYER_INFO_V2")
class CheckoutBuyerInfoV2Delegate(context: Context) : BaseCheckoutDelegate(context) {

    companion object {
        // 포커스 해제 시 키보드 숨김 및 배경색 변경
        private fun onPhoneFocusChanged(delegate: CheckoutBuyerInfoV2Delegate, viewHolder: BuyInfoTemplateViewHolder2, vo: CheckoutInputTextFieldVO, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // A non-null highlightColor gives the same border whether or not the field has
                // focus; only when it is null does focus switch between selectedColor and the
                // fixed fallback color.
                delegate.applyBorderBackground(viewHolder.phoneEditText, vo.highlightColor ?: vo.selectedColor)
                // The clear icon appears on focus only if there is already text; an empty field
                // that gains focus shows no icon until the watcher sees a first character.
                viewHolder.clearPhoneView.setVisible(viewHolder.phoneEditText.length() > 0)
            } else {
                // Losing focus, for example after IME_ACTION_DONE clears it, hides the keyboard
                // tied to this field's window token.
                delegate.hideKeyboard(viewHolder.phoneEditText)
                delegate.applyBorderBackground(viewHolder.phoneEditText, vo.highlightColor ?: "#C4CDD5")
                viewHolder.clearPhoneView.setGone()
            }
        }

        // 코드 입력창 포커스 변화 처리
        private fun onCodeFocusChanged(delegate: CheckoutBuyerInfoV2Delegate, viewHolder: BuyInfoTemplateViewHolder2, vo: CheckoutInputTextFieldVO, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Same highlightColor precedence as the phone handler, applied to the code field
                // and its clear icon.
                delegate.applyBorderBackground(viewHolder.codeEditText, vo.highlightColor ?: vo.selectedColor)
                viewHolder.clearCodeView.setVisible(viewHolder.codeEditText.length() > 0)
            } else {
                delegate.hideKeyboard(viewHolder.codeEditText)
                delegate.applyBorderBackground(viewHolder.codeEditText, vo.highlightColor ?: "#C4CDD5")
                viewHolder.clearCodeView.setGone()
            }
        }

        /**
         * Focus is requested before SoftKeyboard is asked to show, so the keyboard opens for the
         * view that now holds focus.
         */
        private fun focusAndShowKeyboard(view: View) {
            view.requestFocus()
            SoftKeyboard.showKeyboard(view.context, view)
        }
    }

    private fun applyBorderBackground(view: View, color: String?) {
        // Replaces the whole background with a two-layer drawable built from the given color, a
        // fixed second color and a width of 2.0; a null color is passed through unchanged.
        view.background = CheckoutUIUtils.createTwoLayerDrawable(color, "#ffffffff", 2.0f)
    }

    private fun applyButtonStyle(button: ContainerButton, componentVO: ComponentVO?) {
        // A null component leaves the button untouched.
        componentVO ?: return
        // For either type, only the BLUEGRAY color maps to a style; other types or colors keep the
        // button's current style, which on a recycled holder may come from an earlier bind.
        when (componentVO.type) {
            "OUTLINE" -> {
                if (componentVO.color == "BLUEGRAY") {
                    button.setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE)
                }
            }
            "FILL" -> {
                if (componentVO.color == "BLUEGRAY") {
                    button.setStyle(ContainerButton.Style.FILL_BLUE_XLARGE)
                }
            }
        }
    }

    private fun hideKeyboard(view: View) {
        SoftKeyboard.hideKeyboard(view.context, view.windowToken)
    }

    private fun moveCursorToEnd(text: EditText) {
        // Places the cursor after the last character, e.g. at index 11 for an 11-character number.
        text.setSelection(text.length())
    }

    private fun focusViewDelayed(view: View, delayMillis: Long) {
        // The focus request runs 300 ms later on the view's message queue instead of during
        // binding.
        view.postDelayed({ focusAndShowKeyboard(view) }, delayMillis)
    }

    private fun toSpannableText(data: MutableList<TextComponentVO>?): SpannableString {
        return CheckoutUIUtils.getSpannableString(context, data)
    }

    override fun isForPosition(items: MutableList<Data?>, position: Int): Boolean {
        return items.size >= position && items[position] is BuyInfo2
    }

    override fun bindViewHolder(items: MutableList<Data?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        // Returns early for negative positions and positions past the list size; the next two
        // lines do the same for an item or holder of the wrong type.
        if (position < 0 || items.size < position) return
        val buyInfo = items[position] as? BuyInfo2 ?: return
        val viewHolder = holder as? BuyInfoTemplateViewHolder2 ?: return

        // Logs the item on every bind, including rebinds of the same position.
        CheckoutLogInteractor.sendDataLog(buyInfo)

        // The container border color comes from buyerInfoContainer.borderColor and is null when
        // that object is missing.
        applyBorderBackground(viewHolder.container, buyInfo.buyerInfoContainer?.borderColor)
        viewHolder.titleView.text = toSpannableText(buyInfo.title)
        viewHolder.subTitleView.text = toSpannableText(buyInfo.subTitle)

        buyInfo.phoneInputTextField?.run {
            viewHolder.phoneEditText.hint = toSpannableText(placeholder)
            // setText fires the holder's phone watcher, so the send button's enabled state is
            // recomputed from the bound value's length; e.g. an 11-character value enables it.
            viewHolder.phoneEditText.setText(toSpannableText(value))
            // The listener is replaced on every bind so that it uses this bind's field data rather
            // than the data of an item the holder showed before.
            viewHolder.phoneEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(this@CheckoutBuyerInfoV2Delegate, viewHolder, this, v, hasFocus) }
            // Matches the border to the current focus state without waiting for a focus change,
            // since a recycled holder may already be focused.
            if (viewHolder.phoneEditText.isFocused) {
                applyBorderBackground(viewHolder.phoneEditText, highlightColor ?: selectedColor)
            } else {
                applyBorderBackground(viewHolder.phoneEditText, highlightColor ?: "#C4CDD5")
            }
        }

        buyInfo.phoneValidation?.run {
            CheckoutUIUtils.setImage(viewHolder.phoneValidationIcon, icon)
            viewHolder.phoneValidationMessage.text = toSpannableText(message)
            viewHolder.phoneValidationIcon.setVisible()
            viewHolder.phoneValidationMessage.setVisible()
        } ?: run {
            // With no validation data, the icon and message are hidden so a recycled holder does
            // not keep showing an earlier message.
            viewHolder.phoneValidationIcon.setGone()
            viewHolder.phoneValidationMessage.setGone()
        }

        buyInfo.sendSmsBtn?.run {
            applyButtonStyle(viewHolder.sendSmsButton, rdsComponent)
            // toString drops the spans, so this button shows plain title text, unlike the
            // verification button below, which gets the spannable.
            viewHolder.sendSmsButton.text = toSpannableText(title).toString()
            viewHolder.sendSmsButton.setVisible()
            viewHolder.phoneEditText.isEnabled = true
        } ?: run {
            viewHolder.sendSmsButton.setGone()
            viewHolder.clearPhoneView.setGone()
            viewHolder.phoneEditText.isEnabled = false
            // This block runs after the phone input block, so this fixed disabled background
            // overrides the border set there.
            viewHolder.phoneEditText.background = CheckoutUIUtils.createTwoLayerDrawable("#DFE3E8", "#F9FAFB", 2.0f)
        }

        buyInfo.verificationBtn?.run {
            applyButtonStyle(viewHolder.verificationButton, rdsComponent)
            viewHolder.verificationButton.text = toSpannableText(title)
            // The code field's text is set after this line, and its watcher then recomputes
            // isEnabled from the code length. So this value stands only when codeInputTextField is
            // absent.
            viewHolder.verificationButton.isEnabled = isEnabled
            viewHolder.verificationButton.setVisible()
        } ?: viewHolder.verificationButton.setGone()

        buyInfo.codeInputTextField?.run {
            viewHolder.codeEditText.hint = toSpannableText(placeholder)
            // setText runs the code watcher: a 6-character value enables the verify button and
            // shows the clear icon, while an empty value disables the button and hides the icon.
            viewHolder.codeEditText.setText(toSpannableText(value))
            viewHolder.codeEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onCodeFocusChanged(this@CheckoutBuyerInfoV2Delegate, viewHolder, this, v, hasFocus) }
            if (viewHolder.codeEditText.isFocused) {
                applyBorderBackground(viewHolder.codeEditText, highlightColor ?: selectedColor)
            } else {
                applyBorderBackground(viewHolder.codeEditText, highlightColor ?: "#C4CDD5")
            }
            // Shown again explicitly, because an earlier bind of this holder may have hidden it.
            viewHolder.codeEditText.setVisible()
        } ?: run {
            viewHolder.clearCodeView.setGone()
            viewHolder.codeEditText.setGone()
        }

        buyInfo.codeValidation?.run {
            CheckoutUIUtils.setImage(viewHolder.codeValidationIcon, icon)
            viewHolder.codeValidationMessage.text = toSpannableText(message)
            viewHolder.codeValidationIcon.setVisible()
            viewHolder.codeValidationMessage.setVisible()
        } ?: run {
            viewHolder.codeValidationIcon.setGone()
            viewHolder.codeValidationMessage.setGone()
        }

        // Focus goes to the code field when it is shown, otherwise to the phone field; e.g. while
        // codeInputTextField is null the code field is gone, so the phone field gets focus and the
        // keyboard.
        if (viewHolder.codeEditText.visibility == View.VISIBLE) {
            moveCursorToEnd(viewHolder.codeEditText)
            focusViewDelayed(viewHolder.codeEditText, 300L)
        } else if (viewHolder.phoneEditText.visibility == View.VISIBLE) {
            moveCursorToEnd(viewHolder.phoneEditText)
            focusViewDelayed(viewHolder.phoneEditText, 300L)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        val binding = CheckoutViewItemPhoneVerificationBinding.inflate(layoutInflater, parent, false)
        return BuyInfoTemplateViewHolder2(binding)
    }

    /**
     * Caches the row's views and installs every input listener once in init, so binding only sets
     * data, visibility and focus listeners.
     */
    class BuyInfoTemplateViewHolder2(binding: CheckoutViewItemPhoneVerificationBinding) : RecyclerView.ViewHolder(binding.root) {
        val container: View = binding.container
        val titleView: TextView = binding.textCheckoutBuyerTitle
        val subTitleView: TextView = binding.textCheckoutBuyerSubTitle
        val clearPhoneView: View = binding.clearCheckoutPhoneModify
        val phoneEditText: EditText = binding.editCheckoutPhoneModify
        val phoneValidationIcon: ImageView = binding.phoneValidationIcon
        val phoneValidationMessage: TextView = binding.phoneValidationMessage
        val sendSmsButton: ContainerButton = binding.textCheckoutPhoneSendsms
        val clearCodeView: View = binding.clearCheckoutCodeValue
        val codeEditText: EditText = binding.editCheckoutCodeValue
        val codeValidationIcon: ImageView = binding.codeValidationIcon
        val codeValidationMessage: TextView = binding.codeValidationMessage
        val verificationButton: ContainerButton = binding.btnCheckoutVerification

        init {
            // The default typeface and a null transformation method show the typed characters as
            // plain, unmasked text.
            phoneEditText.typeface = android.graphics.Typeface.DEFAULT
            phoneEditText.transformationMethod = null
            // Clearing the text through this icon re-runs the watcher below, which then disables
            // the send button.
            ClickHookDispatcher.setOnClickListener(clearPhoneView) { v -> clearPhoneInput(this, v) }
            phoneEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as length 0.
                    val length = s?.length ?: 0
                    if (length > 0) {
                        // The clear icon appears only while the field is focused; an unfocused
                        // field with text keeps the state the focus listener set.
                        if (phoneEditText.hasFocus()) clearPhoneView.setVisible()
                    } else {
                        sendSmsButton.isEnabled = false
                        clearPhoneView.setGone()
                    }
                    // The final enabled state is length 8 to 20 inclusive: 7 characters disables,
                    // 11 enables, and length 0 also ends disabled.
                    sendSmsButton.isEnabled = length in 8..20
                }
            })
            // The editor action handlers are companion functions that take the holder explicitly.
            phoneEditText.setOnEditorActionListener { view, actionId, event -> onPhoneEditorAction(this, view, actionId, event) }
            ClickHookDispatcher.setOnClickListener(sendSmsButton) { v -> requestSendSms(this, v) }
            ClickHookDispatcher.setOnClickListener(clearCodeView) { v -> clearCodeInput(this, v) }
            codeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    // The verify button is enabled for 6 to 10 characters inclusive (5 disables, 6
                    // enables, 11 disables); unlike the phone field, the clear icon here ignores
                    // focus.
                    verificationButton.isEnabled = length in 6..10
                    if (length > 0) clearCodeView.setVisible() else clearCodeView.setGone()
                }
            })
            codeEditText.typeface = android.graphics.Typeface.DEFAULT
            codeEditText.transformationMethod = null
            codeEditText.setOnEditorActionListener { view, actionId, event -> onCodeEditorAction(this, view, actionId, event) }
            ClickHookDispatcher.setOnClickListener(verificationButton) { v -> requestPhoneAuthSms(this, v) }
        }

        companion object {
            /**
             * Empty text triggers the phone watcher, which disables the send button and hides this
             * icon.
             */
            private fun clearPhoneInput(viewHolder: BuyInfoTemplateViewHolder2, view: View) {
                viewHolder.phoneEditText.setText("")
            }

            /**
             * Sends the current phone text and the typed code together: a click posts type authSms
             * with data keys phoneNumber and authNumber, read from the fields at click time.
             */
            private fun requestPhoneAuthSms(viewHolder: BuyInfoTemplateViewHolder2, view: View) {
                val phoneNumber = viewHolder.phoneEditText.text.toString()
                val code = viewHolder.codeEditText.text.toString()
                val parameters = HashMap<String, Any>().apply { put("phoneNumber", phoneNumber); put("authNumber", code) }
                val dataVO = CheckoutUpdateParamVO().apply { type = "authSms"; this.data = parameters }
                // The bus event is looked up by the activity hash code of this row's context, so
                // only that activity's CheckoutBizEvent channel receives the request.
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context)).setCheckoutLandingUpdateData().postValue(dataVO)
            }

            private fun onPhoneEditorAction(viewHolder: BuyInfoTemplateViewHolder2, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Clearing focus fires the focus listener, which hides the keyboard and restores
                // the resting border; returning false leaves the action unconsumed, so the
                // framework's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) viewHolder.phoneEditText.clearFocus()
                return false
            }

            private fun requestSendSms(viewHolder: BuyInfoTemplateViewHolder2, view: View) {
                val phoneNumber = viewHolder.phoneEditText.text.toString()
                val parameters = HashMap<String, Any>().apply { put("phoneNumber", phoneNumber) }
                // Carries only phoneNumber, read from the field at the moment of the click.
                val dataVO = CheckoutUpdateParamVO().apply { type = "sendSms"; this.data = parameters }
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context)).setCheckoutLandingUpdateData().postValue(dataVO)
            }

            private fun clearCodeInput(viewHolder: BuyInfoTemplateViewHolder2, view: View) {
                // Empty text re-runs the code watcher, which disables the verify button and hides
                // the clear icon.
                viewHolder.codeEditText.setText("")
            }

            private fun onCodeEditorAction(viewHolder: BuyInfoTemplateViewHolder2, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // As in the phone handler, DONE clears focus and the action is not consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) viewHolder.codeEditText.clearFocus()
                return false
            }
        }
    }
}
