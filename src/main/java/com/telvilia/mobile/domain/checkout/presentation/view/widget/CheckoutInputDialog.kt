/*
 * Shows a dialog where the user types an email or phone value, checks it with an optional
 * caller-supplied validator, and sends it to RequestCheckoutTokenUseCase to get a token. On
 * success it passes the token and masked text to the result listener, then closes. create() stores
 * the text and mode settings in the fragment arguments, and setupViews reads them back once the
 * view exists. The listener, validator and error messages live only in fields on this instance, so
 * they must be set before the dialog is shown. While a request runs, showLoading blocks confirm,
 * close and cancel, and onDestroyView disposes the request.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutDialogInputBinding
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestCheckoutTokenUseCase
import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenRequest
import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenType
import com.telvilia.mobile.rds.parts.InputField
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutInputDialog : Hilt_CheckoutInputDialog() {

    /**
     * Injected through the Hilt-generated base class, so it can be used only once the fragment is
     * attached.
     */
    @Inject
    internal lateinit var requestCheckoutTokenUseCase: RequestCheckoutTokenUseCase

    private lateinit var binding: CheckoutDialogInputBinding
    /**
     * Holds the token request in flight, so a later confirm or onDestroyView can dispose it.
     */
    private var requestDisposable: Disposable? = null

    /**
     * Called only on a Success result, just before the keyboard is hidden and the dialog
     * dismissed.
     */
    private var resultListener: ((token: String, maskedValue: String) -> Unit)? = null
    private var inputValidator: ((value: String) -> Boolean)? = null
    /**
     * When the validator rejects a value, these messages are turned into the field's error text;
     * the list may be null.
     */
    private var errorMessages: List<String?>? = null

    /**
     * Each mode carries the EditText inputType; EMAIL combines the text class with the
     * email-address variation flag.
     */
    enum class InputMode(val inputType: Int) {
        EMAIL(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        PHONE(InputType.TYPE_CLASS_PHONE)
    }

    companion object {
        /**
         * Enums are stored by name so setupViews can rebuild them with valueOf; null strings are
         * stored as they are.
         */
        @JvmStatic
        fun create(
            title: String?,
            hint: String?,
            defaultValue: String?,
            buttonText: String?,
            inputMode: InputMode,
            type: CheckoutTokenType?
        ): CheckoutInputDialog {
            return CheckoutInputDialog().apply {
                arguments = bundleOf(
                    "arg_title" to title,
                    "arg_hint" to hint,
                    "arg_default_value" to defaultValue,
                    "arg_button_text" to buttonText,
                    "arg_input_mode" to inputMode.name,
                    "arg_token_type" to type?.name
                )
            }
        }
    }

    internal fun setResultListener(listener: (token: String, maskedValue: String) -> Unit) {
        this.resultListener = listener
    }

    internal fun setErrorMessages(errors: List<String?>?) {
        this.errorMessages = errors
    }

    internal fun setInputValidator(validator: (value: String) -> Boolean) {
        this.inputValidator = validator
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The no-title feature must be requested before content is set on the window, which is
            // why it is done here.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for setupViews, showLoading and hideKeyboard, which all assume the
        // view has been created.
        return CheckoutDialogInputBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Disposing before super stops late subscribe callbacks from touching the binding after
        // the view is gone.
        requestDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so sizing is done here; the width is 85% of the screen,
        // e.g. 1080 px gives 918 px.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            attributes = attributes.apply {
                horizontalMargin = 0f
                width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun showInManager(fragmentManager: FragmentManager) {
        show(fragmentManager, "CheckoutInputDialog")
    }

    private fun setupViews() {
        binding.apply {
            val args = arguments
            val title = args?.getString("arg_title")
            val hint = args?.getString("arg_hint")
            val defaultValue = args?.getString("arg_default_value")
            val buttonText = args?.getString("arg_button_text")
            // A missing mode falls back to EMAIL, but an unknown name makes valueOf throw
            // IllegalArgumentException, and the same holds for the token type.
            val inputMode =
                InputMode.valueOf(args?.getString("arg_input_mode") ?: InputMode.EMAIL.name)
            val tokenType = args?.getString("arg_token_type")?.let {
                CheckoutTokenType.valueOf(it)
            }

            dialogInputField.apply {
                isReadOnly = false
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                dialogTitle.text = title.orEmpty()
                editText.hint = hint.orEmpty()
                // The field is prefilled and the cursor is put at the end, e.g. "abc" puts the
                // selection at 3.
                if (!defaultValue.isNullOrEmpty()) {
                    text = defaultValue
                    editText.setSelection(defaultValue.length)
                }
                editText.inputType = inputMode.inputType
                clearButtonEnabled = true
                clearButtonShowTime = InputField.ClearButtonShowTime.SHOW_WITH_CONTENT
                textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Any edit clears an error shown by the validator or by a failed request.
                        isError = false
                        errorText = null
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Confirm stays enabled only while the field has text.
                        dialogConfirmButton.isEnabled = !s.isNullOrEmpty()
                    }
                }
            }

            dialogConfirmButton.apply {
                text = buttonText.orEmpty()
                // The watcher is attached after the prefill, so it never saw that text; the
                // initial state therefore mirrors the default value here.
                isEnabled = !defaultValue.isNullOrEmpty()
            }

            ClickHookDispatcher.setOnClickListener(dialogClose) {
                hideKeyboard()
                dismissAllowingStateLoss()
            }

            ClickHookDispatcher.setOnClickListener(dialogConfirmButton) {
                val value = dialogInputField.text.orEmpty()

                // With no validator set, any non-empty value goes straight to the request.
                inputValidator?.let { validator ->
                    if (validator.invoke(value).not()) {
                        dialogInputField.apply {
                            isError = true
                            errorText = SpannedUtil.buildSpannableList(
                                this@CheckoutInputDialog.context ?: return@setOnClickListener,
                                errorMessages
                            )
                            return@setOnClickListener
                        }
                    }
                }

                val request = CheckoutTokenRequest(
                    value = value,
                    type = tokenType ?: CheckoutTokenType.EMAIL
                )
                showLoading(true)
                // Any earlier request is disposed first, so only the newest result reaches the UI.
                requestDisposable?.dispose()
                requestDisposable = requestCheckoutTokenUseCase.invoke(request)
                    .S(Schedulers.d())
                    .G(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        showLoading(false)
                        // Success notifies the listener and closes; Error keeps the dialog open
                        // with a message, so the user can retry.
                        when (result) {
                            is RequestCheckoutTokenUseCase.Result.Success -> {
                                resultListener?.invoke(result.token, result.maskedText)
                                hideKeyboard()
                                dismissAllowingStateLoss()
                            }

                            is RequestCheckoutTokenUseCase.Result.Error -> {
                                dialogInputField.apply {
                                    isError = true
                                    errorText = getString(R.string.checkout_token_service_failed_msg)
                                }
                            }
                        }
                    }, { throwable ->
                        showLoading(false)
                        dialogInputField.apply {
                            isError = true
                            errorText = getString(R.string.checkout_token_service_failed_msg)
                        }
                    })
            }
        }
    }

    /**
     * Loading also blocks back and outside-touch cancel; when loading ends, confirm is re-enabled
     * whatever the field holds.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.dialogLoading.isVisible = isLoading
        binding.dialogConfirmButton.isEnabled = isLoading.not()
        binding.dialogClose.isClickable = isLoading.not()
        isCancelable = isLoading.not()
    }

    private fun hideKeyboard() {
        // Returns silently when the fragment is detached.
        @Suppress("NAME_SHADOWING")
        val context = context ?: return

        val editText = binding.dialogInputField.editText
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        // Focus is cleared so the field does not hold on to input focus after the keyboard is
        // hidden.
        editText.clearFocus()
    }
}
