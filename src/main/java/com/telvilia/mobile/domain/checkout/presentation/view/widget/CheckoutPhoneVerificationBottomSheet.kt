/*
 * Shows a full-height, keyboard-aware bottom sheet in which the user types a phone number, asks
 * for an SMS code and submits that code during checkout. The fragment builds its layout from a
 * CheckoutBuyInfoBottomSheetVO stored in its arguments. The owner can call updateLayout again with
 * a new model to refresh the inputs, alerts and buttons. Button taps call no service themselves.
 * Instead they post a CheckoutUpdateParamVO of type sendSms or authSms to a CheckoutBizEvent
 * channel on the LiveDataBus, keyed by the host activity. The owner registers dismiss and failure
 * callbacks, and on newer platforms window-inset callbacks move the content along with the soft
 * keyboard.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutDialogPhoneVerificationBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutBuyInfoBottomSheetVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.callback.RootViewDeferringInsetsCallback
import com.telvilia.mobile.domain.checkout.presentation.view.callback.TranslateDeferringInsetsAnimationCallback
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardObserverLifecycleObserver
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.SoftKeyboard
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

/**
 * Create instances through newInstance so the model and logs live in the arguments bundle. The
 * binding exists only from onCreateView onward, so updateLayout checks it before touching any
 * view.
 */
@AndroidEntryPoint
class CheckoutPhoneVerificationBottomSheet : Hilt_CheckoutPhoneVerificationBottomSheet() {

    /**
     * Assigned in onCreateView. Until then updateLayout returns at once, so calling it too early
     * has no effect.
     */
    private lateinit var binding: CheckoutDialogPhoneVerificationBinding

    /**
     * Written by the soft-keyboard observer registered in onViewCreated. hideKeyboard does nothing
     * while this is false.
     */
    private var keyboardVisible = false

    private var dismissCallback: (() -> Unit)? = null
    /**
     * Invoked only when updateLayout receives a null model, just before the sheet dismisses
     * itself.
     */
    private var failureCallback: (() -> Unit)? = null

    /**
     * Rebinds every section from the model. Each optional section is shown when its part of the
     * model is present and hidden when it is null. The verification button is the exception: when
     * that part is absent, the button keeps its previous text and state. A null model counts as a
     * failure, so the failure callback runs and the sheet closes. The method ends by posting focus
     * to the code input if it is enabled, and to the number input otherwise.
     */
    fun updateLayout(checkoutBuyInfoBottomSheetVO: CheckoutBuyInfoBottomSheetVO?) {
        if (!::binding.isInitialized) return

        if (checkoutBuyInfoBottomSheetVO == null) {
            failureCallback?.invoke()
            // The AllowingStateLoss variant lets the sheet close even when this runs after the
            // host has saved its instance state.
            dismissAllowingStateLoss()
            return
        }

        // Header Section
        ClickHookDispatcher.setOnClickListener(binding.frameLayout) { dismissAllowingStateLoss() }
        binding.title.text = toSpannableString(checkoutBuyInfoBottomSheetVO.title)
        binding.subtitle.text = toSpannableString(checkoutBuyInfoBottomSheetVO.subTitle)
        // Tapping either the outer frame or the close button dismisses the sheet.
        ClickHookDispatcher.setOnClickListener(binding.closeButton) { dismissAllowingStateLoss() }

        // Phone Number Input Section
        val numberInput = checkoutBuyInfoBottomSheetVO.phoneInputTextField
        if (numberInput != null) {
            // A missing enabled flag is treated as disabled.
            val enabled = numberInput.enabled ?: false

            // The label is set as plain text, because toString drops the spannable styling.
            binding.phoneVerificationNumberInputLabel.text = toSpannableString(numberInput.hintLabelText).toString()
            binding.phoneVerificationNumberInput.isEnabled = enabled
            binding.phoneVerificationNumberInput.typeface = Typeface.DEFAULT
            // With the default typeface and no transformation method, the number shows as typed
            // instead of masked.
            binding.phoneVerificationNumberInput.transformationMethod = null
            binding.phoneVerificationNumberInput.hint = toSpannableString(numberInput.placeholder)
            binding.phoneVerificationNumberInput.setText(toSpannableString(numberInput.value))
            // The cursor is placed after the prefilled value so that new typing appends to it.
            moveCursorToEnd(binding.phoneVerificationNumberInput)

            // While the field is focused, the first colour is highlightColor, falling back to
            // selectedColor. When it is unfocused, highlightColor still wins over the fixed
            // neutral colour, so a server highlight stays visible in both states. The second
            // colour depends only on whether the field is enabled.
            binding.phoneVerificationNumberInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setInputBackground(binding.phoneVerificationNumberInputBackground, (numberInput.highlightColor ?: numberInput.selectedColor), if (enabled) "#FFFFFF" else "#F9FAFB")
                    setLabelColor(binding.phoneVerificationNumberInputLabel, (numberInput.highlightColor ?: numberInput.selectedColor))
                } else {
                    setInputBackground(binding.phoneVerificationNumberInputBackground, numberInput.highlightColor ?: "#C4CDD5", if (enabled) "#FFFFFF" else "#F9FAFB")
                    setLabelColor(binding.phoneVerificationNumberInputLabel, numberInput.highlightColor ?: "#768695")
                }
            }

            // determine focus
            if (binding.phoneVerificationNumberInput.isFocused) {
                // The initial state uses the same first colour as the listener but leaves the
                // second at setInputBackground's default. The listener only fires on later focus
                // changes, so this sets the starting look.
                setInputBackground(binding.phoneVerificationNumberInputBackground, (numberInput.highlightColor ?: numberInput.selectedColor))
                setLabelColor(binding.phoneVerificationNumberInputLabel, (numberInput.highlightColor ?: numberInput.selectedColor))
            } else {
                setInputBackground(binding.phoneVerificationNumberInputBackground, numberInput.highlightColor ?: "#C4CDD5")
                setLabelColor(binding.phoneVerificationNumberInputLabel, numberInput.highlightColor ?: "#768695")
            }

            // determine if button is enabled
            val regex = numberInput.regex
            if (regex != null) {
                // Kotlin's matches requires the whole text to match. For example, with the regex
                // \d{3}, "123" enables the button and "1234" does not. Without a regex the button
                // keeps its current state until the first edit.
                binding.phoneVerificationNumberSendSmsButton.isEnabled = binding.phoneVerificationNumberInput.text?.matches(Regex(regex)) ?: false
            }
            binding.phoneVerificationNumberInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val regex = numberInput.regex
                    // After each edit the button is enabled only on a full match. A missing regex
                    // disables it outright, unlike the initial check above, which left it
                    // untouched.
                    if (regex == null) {
                        binding.phoneVerificationNumberSendSmsButton.isEnabled = false
                        return
                    }

                    binding.phoneVerificationNumberSendSmsButton.isEnabled = editable?.matches(Regex(regex)) ?: false
                }
            })
        }

        // Phone Number Validation Section
        val numberValidation = checkoutBuyInfoBottomSheetVO.phoneValidation
        if (numberValidation != null) {
            // A null validation hides both the icon and the message, which clears any alert shown
            // by an earlier update.
            CheckoutUIUtils.setImage(binding.phoneVerificationNumberInputAlertIcon, numberValidation.icon)
            binding.phoneVerificationNumberInputAlertMessage.text = toSpannableString(numberValidation.message)
            binding.phoneVerificationNumberInputAlertIcon.setVisible()
            binding.phoneVerificationNumberInputAlertMessage.setVisible()
        } else {
            binding.phoneVerificationNumberInputAlertIcon.setGone()
            binding.phoneVerificationNumberInputAlertMessage.setGone()
        }

        // Phone Number Send Button Section
        val sendSmsBtn = checkoutBuyInfoBottomSheetVO.sendSmsBtn
        if (sendSmsBtn != null) {
            applyButtonStyle(binding.phoneVerificationNumberSendSmsButton, sendSmsBtn.rdsComponent)
            binding.phoneVerificationNumberSendSmsButton.setText(toSpannableString(sendSmsBtn.title).toString())

            // Sends the text currently in the input, not the model's value, as phoneNumber. The
            // channel is looked up on every tap, keyed by the hosting activity's hash code.
            ClickHookDispatcher.setOnClickListener(binding.phoneVerificationNumberSendSmsButton) {
                val phoneNumber = binding.phoneVerificationNumberInput.text.toString()

                val param = HashMap<String, Any?>()
                param["phoneNumber"] = phoneNumber

                val checkoutUpdateParamVO = CheckoutUpdateParamVO()
                checkoutUpdateParamVO.type = "sendSms"
                checkoutUpdateParamVO.data = param

                val model = (LiveDataBus.getInstance()
                    .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent)
                    .setCheckoutLandingUpdateData()
                model.postValue(checkoutUpdateParamVO)
            }
            binding.phoneVerificationNumberSendSmsButton.setVisible()
        } else {
            binding.phoneVerificationNumberSendSmsButton.setGone()
        }

        // Phone Number Verification Button Section
        val verificationBtn = checkoutBuyInfoBottomSheetVO.verificationBtn
        if (verificationBtn != null) {
            binding.codeButton.setText(toSpannableString(verificationBtn.title))
            // A verificationBtn.isEnabled set here is later overridden when codeInput exists,
            // because setText on the code field runs its watcher.
            binding.codeButton.isEnabled = verificationBtn.isEnabled
            binding.codeButton.isClickable = true
            ClickHookDispatcher.setOnClickListener(binding.codeButton) {
                // isClickable is reset to true on every updateLayout and cleared on tap. Repeated
                // taps therefore send authSms once until the next update re-arms the button.
                binding.codeButton.isClickable = false

                val phoneNumber = binding.phoneVerificationNumberInput.text.toString()
                // Both the phone number and the code are read from the inputs at the moment of the
                // tap.
                val authNumber = binding.phoneVerificationCodeInput.text.toString()

                val param = HashMap<String, Any?>()
                param["phoneNumber"] = phoneNumber
                param["authNumber"] = authNumber

                val checkoutUpdateParamVO = CheckoutUpdateParamVO()
                checkoutUpdateParamVO.type = "authSms"
                checkoutUpdateParamVO.data = param

                val model = (LiveDataBus.getInstance()
                    .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent)
                    .setCheckoutLandingUpdateData()
                model.postValue(checkoutUpdateParamVO)
            }
        }

        // Verification Code Input Section
        val codeInput = checkoutBuyInfoBottomSheetVO.codeInputTextField
        if (codeInput != null) {
            // As with the number field, a missing enabled flag means disabled.
            val enabled = codeInput.enabled ?: false

            binding.phoneVerificationCodeInputLabel.text = toSpannableString(codeInput.hintLabelText).toString()
            binding.phoneVerificationCodeInput.isEnabled = enabled
            binding.phoneVerificationCodeInput.typeface = Typeface.DEFAULT
            binding.phoneVerificationCodeInput.transformationMethod = null
            binding.phoneVerificationCodeInput.hint = toSpannableString(codeInput.placeholder)
            // The watcher is attached before setText so that the prefilled value already drives
            // the clear icon and the button state.
            binding.phoneVerificationCodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val length = editable?.length ?: 0
                    binding.phoneVerificationCodeClear.setVisibleOrGone(length > 0)
                    // The verify button is enabled only for 6 to 10 characters. For example, a
                    // 5-character code disables it, 6 enables it and 11 disables it again.
                    binding.codeButton.isEnabled = length in 6..10
                }
            })
            binding.phoneVerificationCodeInput.setText(toSpannableString(codeInput.value))
            moveCursorToEnd(binding.phoneVerificationCodeInput)

            // Same colour rules as the number field's focus listener.
            binding.phoneVerificationCodeInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setInputBackground(binding.phoneVerificationCodeInputBackground, (codeInput.highlightColor ?: codeInput.selectedColor), if (enabled) "#FFFFFF" else "#F9FAFB")
                    setLabelColor(binding.phoneVerificationCodeInputLabel, (codeInput.highlightColor ?: codeInput.selectedColor))
                } else {
                    setInputBackground(binding.phoneVerificationCodeInputBackground, codeInput.highlightColor ?: "#C4CDD5", if (enabled) "#FFFFFF" else "#F9FAFB")
                    setLabelColor(binding.phoneVerificationCodeInputLabel, codeInput.highlightColor ?: "#768695")
                }
            }

            // determine if input is enabled
            if (enabled) {
                // determine focus
                if (binding.phoneVerificationCodeInput.isFocused) {
                    // An enabled field starts with a fixed white second colour and its first
                    // colour chosen by focus.
                    setInputBackground(binding.phoneVerificationCodeInputBackground, (codeInput.highlightColor ?: codeInput.selectedColor), "#FFFFFF")
                    setLabelColor(binding.phoneVerificationCodeInputLabel, (codeInput.highlightColor ?: codeInput.selectedColor))
                } else {
                    setInputBackground(binding.phoneVerificationCodeInputBackground, codeInput.highlightColor ?: "#C4CDD5", "#FFFFFF")
                    // When the enabled field is unfocused, the label uses the neutral colour even
                    // if highlightColor is set, unlike the number field.
                    setLabelColor(binding.phoneVerificationCodeInputLabel, "#768695")
                }
            } else {
                // A disabled code field gets fixed muted colours and ignores the model's colours
                // entirely.
                setInputBackground(binding.phoneVerificationCodeInputBackground, "#DFE3E8", "#F9FAFB")
                setLabelColor(binding.phoneVerificationCodeInputLabel, "#AAB5C0")
            }

            // These four views show and hide together, including the spacer below the field.
            binding.phoneVerificationCodeInputBackground.setVisible()
            binding.phoneVerificationCodeInputLabel.setVisible()
            binding.phoneVerificationCodeInput.setVisible()
            binding.phoneVerificationCodeInputBottomSpace.setVisible()
        } else {
            binding.phoneVerificationCodeInputBackground.setGone()
            binding.phoneVerificationCodeInputLabel.setGone()
            binding.phoneVerificationCodeInput.setGone()
            binding.phoneVerificationCodeInputBottomSpace.setGone()
        }
        // Evaluated in both branches, because no watcher is attached when codeInput is null.
        binding.phoneVerificationCodeClear.setVisibleOrGone(binding.phoneVerificationCodeInput.length() > 0)
        ClickHookDispatcher.setOnClickListener(binding.phoneVerificationCodeClear) {
            // Clearing the text runs the watcher, which hides this icon and disables the verify
            // button.
            binding.phoneVerificationCodeInput.setText("")
        }

        // Verification Code Validation Section
        val codeValidation = checkoutBuyInfoBottomSheetVO.codeValidation
        if (codeValidation != null) {
            CheckoutUIUtils.setImage(binding.phoneVerificationCodeInputAlertIcon, codeValidation.icon)
            binding.phoneVerificationCodeInputAlertMessage.text = toSpannableString(codeValidation.message)
            binding.phoneVerificationCodeInputAlertIcon.setVisible()
            binding.phoneVerificationCodeInputAlertMessage.setVisible()
        } else {
            binding.phoneVerificationCodeInputAlertIcon.setGone()
            binding.phoneVerificationCodeInputAlertMessage.setGone()
        }

        // The code field takes focus once a model enables it. Until then focus goes to the number
        // field.
        if (binding.phoneVerificationCodeInput.isEnabled) {
            postFocusDelayed(binding.phoneVerificationCodeInput)
        } else {
            postFocusDelayed(binding.phoneVerificationNumberInput)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called here, before onCreateDialog builds the dialog from the
        // keyboard-aware theme.
        setStyle(STYLE_NORMAL, com.telvilia.mobile.domain.checkout.R.style.KeyboardBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // These adjustments run when the dialog is shown, after its content view is installed.
        dialog.setOnShowListener {
            (dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.apply {
                // The material container is made transparent so the inflated layout's own
                // background shows through.
                setBackgroundColor(ResourcesCompat.getColor(resources, com.telvilia.mobile.domain.checkout.R.color.rds_transparent, null))
                (layoutParams as ViewGroup.LayoutParams).apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                // Reassigning the same params object makes the view apply the changed MATCH_PARENT
                // height.
                layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // The sheet opens fully expanded and skips the collapsed state, so a downward drag
                // goes straight to hidden.
                behavior.skipCollapsed = true
            }

            // Inset animation callbacks are attached only on API 30 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.findViewById<View?>(R.id.container)?.setupInsetsCallbacks()
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = CheckoutDialogPhoneVerificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden first, while the inputs still have a window token. The owner's
        // callback runs last, after the fragment's own dismissal.
        hideKeyboard()
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An absent model skips the initial layout instead of dismissing, unlike
        // updateLayout(null). Each stored EventModel is logged again whenever the view is created.
        arguments?.run {
            val checkoutBuyInfoBottomSheetVO = (getSerializable(KEY_BUY_INFO) as? CheckoutBuyInfoBottomSheetVO)
            if (checkoutBuyInfoBottomSheetVO != null) {
                updateLayout(checkoutBuyInfoBottomSheetVO)
            }

            (getSerializable(KEY_LOGGINGS) as? List<EventModel>)?.forEach { FluentLogger.createEventBuilder().withEvent(it).log() }
        }
        // The observer is tied to this fragment's lifecycle and only records keyboard visibility
        // for hideKeyboard.
        lifecycle.addObserver(SoftKeyboardObserverLifecycleObserver(this.activity) { visible -> keyboardVisible = visible })
    }

    fun setDismissCallback(action: () -> Unit) {
        this.dismissCallback = action
    }

    fun setFailureCallback(action: () -> Unit) {
        this.failureCallback = action
    }

    /**
     * Posting defers the focus request to a later turn of the main message queue. Even with the
     * default zero delay, it runs after the current updateLayout pass has finished.
     */
    private fun postFocusDelayed(view: View, delay: Long = 0) {
        view.postDelayed({ requestFocusAndShowKeyboard(view) }, delay)
    }

    private fun View.setupInsetsCallbacks() {
        // This callback goes on the dialog container and is registered both as an inset animation
        // callback and as the applied-insets listener. A second callback on the content container
        // receives only animation events for the same pair of inset types.
        val insetsAnimationCallback = RootViewDeferringInsetsCallback(
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime()
        )
        ViewCompat.setWindowInsetsAnimationCallback(this, insetsAnimationCallback)
        ViewCompat.setOnApplyWindowInsetsListener(this, insetsAnimationCallback)

        val translateDeferringInsetsAnimationCallback = TranslateDeferringInsetsAnimationCallback(
            binding.phoneVerificationContainer,
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime(),
            1
        )

        ViewCompat.setWindowInsetsAnimationCallback(binding.phoneVerificationContainer, translateDeferringInsetsAnimationCallback)
    }

    /**
     * All model text is built with the root view's context, so this may only be called once the
     * binding is set.
     */
    private fun toSpannableString(textList: List<TextVO>?): SpannableString = CheckoutUIUtils.getSpannableString(binding.root.context, textList)

    /**
     * A null colour falls back to the same default used when parsing fails.
     */
    private fun setLabelColor(label: TextView, color: String?) = label.setTextColor((color ?: "#000000").parseColorOrDefault("#000000"))

    /**
     * A new two-layer drawable is built on every call, with a fixed 2f passed alongside the two
     * colours.
     */
    private fun setInputBackground(layout: View, surfaceColor: String?, strokeColor: String? = "#ffffffff") {
        val background = CheckoutUIUtils.createTwoLayerDrawable(
            surfaceColor,
            strokeColor,
            2f
        )
        layout.background = background
    }

    private fun applyButtonStyle(button: ContainerButton, component: ComponentVO?) {
        // Only BLUEGRAY outline or fill components change the style. Any other type or colour, or
        // a null component, leaves the button's current style untouched.
        component ?: return

        when (component.type) {
            "OUTLINE" -> {
                when (component.color) {
                    "BLUEGRAY" -> button.setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM)
                }
            }

            "FILL" -> {
                when (component.color) {
                    "BLUEGRAY" -> button.setStyle(ContainerButton.Style.FILL_BLUE_MEDIUM)
                }
            }
        }
    }

    private fun moveCursorToEnd(text: EditText) {
        // Setting the selection at the text length puts a collapsed cursor after the last
        // character. On empty text that position is 0.
        text.setSelection(text.length())
    }

    private fun hideKeyboard() {
        // The input manager is asked to hide the keyboard for both inputs' window tokens, because
        // either field may hold focus.
        if (!keyboardVisible) return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            binding.phoneVerificationCodeInput.windowToken,
            0
        )
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            binding.phoneVerificationNumberInput.windowToken,
            0
        )
    }

    companion object {
        const val KEY_BUY_INFO = "key_buy_info"
        const val KEY_LOGGINGS = "key_loggings"

        @JvmStatic
        fun newInstance(checkoutBuyInfoBottomSheetVO: CheckoutBuyInfoBottomSheetVO?, loggings: List<EventModel>?) = CheckoutPhoneVerificationBottomSheet().apply {
            val bundle = bundleOf(
                KEY_BUY_INFO to checkoutBuyInfoBottomSheetVO,
                KEY_LOGGINGS to loggings
            )
            this.arguments = bundle
        }

        private fun requestFocusAndShowKeyboard(view: View) {
            // Focus is requested before the keyboard is shown so that the input method attaches to
            // this view.
            view.requestFocus()
            SoftKeyboard.showKeyboard(view.context, view)
        }
    }
}
