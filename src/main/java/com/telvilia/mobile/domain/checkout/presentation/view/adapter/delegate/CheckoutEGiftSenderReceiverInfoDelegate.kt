/*
 * Renders and validates the e-gift sender and receiver form on the checkout screen, where the
 * receiver is reached by Kakao or by SMS with a phone number. The delegate builds the view holder,
 * and the holder's bind either sets up watchers and listeners the first time or replays the
 * validation flags already stored in the shared EgiftModel. Edits update that model, and losing
 * focus or switching mode posts the whole model on the activity-scoped LiveDataBus under
 * updateEgiftSenderReceive. Picking a contact goes round trip: the description's OPEN_CONTACT
 * action posts selectContact, and a later updateContact value comes back through the delegate's
 * observer into the bound holder's ContactChangeListener.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemEgiftSenderReceiveInfoBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutEgiftSenderReceiveInfo
import com.telvilia.mobile.domain.checkout.dto.EgiftSelectType
import com.telvilia.mobile.domain.checkout.mornitoring.schema.CheckoutGiftReceiverInformationResult
import com.telvilia.mobile.domain.checkout.mornitoring.schema.CheckoutOpenNativeContactListResult
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.PhoneValidationViewModel
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.openplatform.adapter.bindMessageBox
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.InputField
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.util.regex.Pattern
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil as CommonActivityUtil

/**
 * List delegate for CheckoutEgiftSenderReceiveInfo rows; it creates one
 * EgiftSenderReceiveInfoViewHolder per row and routes contact results from the activity's event
 * bus to whichever holder was bound last.
 */
@CheckoutDelegate(dataClass = CheckoutEgiftSenderReceiveInfo::class, type = "CHECKOUT_GIFT_SENDER_RECEIVER_INFO")
class CheckoutEGiftSenderReceiverInfoDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * Taken from the most recently bound holder in bindViewHolder, so contact results reach only
     * that holder; it stays null until a holder has run initializeView.
     */
    private var contactChangeListener: ContactChangeListener? = null

    /**
     * Subscribes once, at construction, to the contact-update channel of the bus scoped by the
     * activity hash code; nothing is observed when the context's activity is not a LifecycleOwner.
     */
    init {
        val activity = ActivityUtil.findActivity(context)
        if (activity is LifecycleOwner) {
            val liveData = LiveDataBus.getInstance()
                .of(CheckoutBizEvent::class.java, CommonActivityUtil.getActivityHashCode(context))
                .updateContact()

            // The observer is tied to the activity's lifecycle and reads contactChangeListener on
            // each event, so a holder bound later still receives the result.
            liveData.observe(activity, Observer {
                contactChangeListener?.onChange(it)
            })
        }
    }

    override fun isForPosition(
        items: MutableList<Any?>,
        position: Int
    ): Boolean {
        // Claims the position only when the item there is a CheckoutEgiftSenderReceiveInfo;
        // otherwise another delegate handles it.
        return if (items.size >= position) {
            items[position] is CheckoutEgiftSenderReceiveInfo
        } else {
            false
        }
    }

    override fun bindViewHolder(
        items: MutableList<Any?>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Ignores positions past the size check and holders of another type, then skips items of
        // the wrong data class before binding.
        if (items.size < position || viewHolder !is EgiftSenderReceiveInfoViewHolder) {
            return
        }
        val item = items[position] as? CheckoutEgiftSenderReceiveInfo ?: return
        viewHolder.bind(item)
        // Refreshed after every bind so that the delegate's bus observer forwards contacts to this
        // holder's current listener.
        contactChangeListener = viewHolder.getContactListener()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CheckoutViewItemEgiftSenderReceiveInfoBinding.inflate(layoutInflater, parent, false)
        return EgiftSenderReceiveInfoViewHolder(binding.root, binding)
    }

    /**
     * 체크아웃 e-gift 송수신인 정보 delegateAdapter binder
     */
    class EgiftSenderReceiveInfoViewHolder(
        itemView: View,
        private val binding: CheckoutViewItemEgiftSenderReceiveInfoBinding
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Shared by every holder of this type.
         */
        companion object {
            // 이름 형식 regex
            private val REGEX_NAME = Regex("([a-z]|[A-Z]|[0-9]|[가-힣]|[ㄱ-ㅎ]|[ㅏ-ㅣ]|[!@#\$%&amp;*()^]|[\\u3130-\\u3163]|[\\u4E00-\\u9FFF]|[\\u3040-\\u30FC]|\\s)+")
            /**
             * Matches every non-digit character, so replacing with "" leaves only digits, for
             * example "010 1234-5678" becomes "01012345678".
             */
            private val REGEX_NUMBER: Regex = Regex("[^0-9]")
        }

        /**
         * Set only inside initializeView; a holder first bound with a model whose isInit is
         * already true keeps returning null from getContactListener.
         */
        private var changeListener: ContactChangeListener? = null

        /**
         * Keeps the view and the EgiftModel held by the item in step; the model carries the mode,
         * the entered values and one verified flag per field across rebinds.
         */
        fun bind(data: CheckoutEgiftSenderReceiveInfo) {
            val context = binding.root.context
            val activity = ActivityUtil.findActivity(context)
            // A fresh EgiftModel has isInit false, so an item without a model always goes through
            // initializeView.
            val model: EgiftModel = data.getEgiftModel() ?: EgiftModel()

            // RLUX THEME 적용 radio btn, divider(line)
            if (data.theme == "RLUX") {
                binding.smsRadio.setBackgroundResource(R.drawable.rlux_checkout_radio_btn)
                binding.kakaoRadio.setBackgroundResource(R.drawable.rlux_checkout_radio_btn)
                binding.divider.setVisible()
            }

            // isInit becomes true once any field loses focus or a contact is picked, after which
            // rebinding only re-applies the stored flags and does not register watchers and click
            // listeners again.
            if (!model.isInit) {
                initializeView(model, data, activity)
            } else {
                // Local state
                applyReceiverValidation(
                    if (model.noticeType == "KAKAO") model.isKakaoNameVerified else model.isSmsNameVerified,
                    binding, data, model
                )
                // Each apply call writes its flag back into the model and sets or clears the error
                // on its field.
                applyPhoneValidation(model.isPhoneVerified, binding, data, model)
                applySenderValidation(model.isSenderVerified, binding, data, model)

                // 전화번호 또는 SMS 수신자 이름 검증 실패 사유 로깅
                if (!model.isPhoneVerified || !model.isSmsNameVerified) {
                    // The phone message is followed by a comma and the name message is not; with
                    // both failing the text reads "phoneError,nameError", and with only the phone
                    // failing it reads "phoneError,".
                    val logText = StringBuilder().apply {
                        if (!model.isPhoneVerified) {
                            append(
                                CheckoutUIUtils.buildStyledText(binding.root.context, data.sms?.telephone?.errorMessage, null, true)
                            ).append(",")
                        }
                        if (!model.isSmsNameVerified) {
                            append(
                                CheckoutUIUtils.buildStyledText(binding.root.context, data.sms?.person?.errorMessage, null, true)
                            )
                        }
                    }

                    // Sent on each bind that takes this branch while either flag is false, so
                    // repeated rebinds log the same failure again.
                    logGiftReceiverInfoFail(data.checkoutId, logText.toString())
                }
            }

            // Runs on every bind, fresh or not, to restore the mode, the field texts, the hints
            // and the radio state from the model.
            applyEgiftSelection(model.noticeType == "KAKAO", binding, data, model)
            bindSenderFields(binding, data, model)
        }
        /**
         * Stores the result under whichever mode noticeType names, so Kakao and SMS keep separate
         * name flags; the error text comes from the SMS person entry in both modes.
         */
        private fun applyReceiverValidation(isNameValid: Boolean, binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {
            if (model.noticeType == "KAKAO") {
                model.isKakaoNameVerified = isNameValid
            } else {
                model.isSmsNameVerified = isNameValid
            }

            if (isNameValid) {
                binding.receiverEdit.setError(false)
                binding.receiverEdit.setErrorText(null)
                return
            }

            binding.receiverEdit.setError(true)
            binding.receiverEdit.setErrorText(SpannedUtil.buildSpannableList(getItemContext(),data.sms?.person?.errorMessage))
        }
        /**
         * Only the failure path needs the view model, which decides whether the typed number is
         * international so that its dedicated message can be shown.
         */
        private fun applyPhoneValidation(isPhoneValid: Boolean,binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {
                model.isPhoneVerified = isPhoneValid

            if (isPhoneValid) {
                binding.phoneEdit.setError(false)
                binding.phoneEdit.setErrorText(null)
                return
            }

            binding.phoneEdit.setError(true)
            // The view model comes from the activity's ViewModelStore, so all holders share one
            // instance; with no ViewModelStoreOwner the number is treated as not international.
            val viewModel = ActivityUtil.findActivity(getItemContext()).let {
                if (it is ViewModelStoreOwner) {
                    ViewModelProvider(it).get(PhoneValidationViewModel::class.java)
                } else {
                    null
                }
            }
            val phoneNumber = binding.phoneEdit.text
            val isPhoneNumberError = viewModel?.isInternationalPhoneNumber(phoneNumber) ?: false
            val errorText = if (isPhoneNumberError) {
                // Falls back to the general telephone message when no international message is
                // configured.
                data.sms?.telephone?.internationalPhoneNumberErrorMessage ?: data.sms?.telephone?.errorMessage
            } else {
                data.sms?.telephone?.errorMessage
            }
            binding.phoneEdit.setErrorText(SpannedUtil.buildSpannableList(getItemContext(),errorText))
        }
        /**
         * Checks the phone field on every edit, rewrites a valid number into hyphenated form, and
         * on blur saves the value into the model and publishes it.
         */
        private fun observePhoneInput(binding: CheckoutViewItemEgiftSenderReceiveInfoBinding,  data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {

            // The leading group must be 01 followed by one of 0, 1, 6, 7, 8 or 9, then 3 or 4
            // digits and 4 digits; matchesPhone strips hyphens first, so they are never present
            // when this runs.
            val phoneRegex =  Pattern.compile("^(01[016789]{1})-?[0-9]{3,4}-?[0-9]{4}$")

            binding.phoneEdit.setTextWatcher(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(text: Editable?) {
                    // Reads the field rather than the callback's Editable; an empty field is
                    // invalid without formatting.
                    val currentValue = binding.phoneEdit.text
                    val isValid = if (currentValue.isNullOrEmpty()) {
                        false
                    } else {
                        // Example: typing "01012345678" gives "010-1234-5678", which matches and
                        // differs, so the field is rewritten; an input such as "0212345678" fails
                        // the match and is left as typed.
                        val formatted = formatPhoneNumber(currentValue)
                        val valid = matchesPhone(phoneRegex, formatted)
                        if (valid && currentValue != formatted) {
                            // Replacing the text fires afterTextChanged again, but the second pass
                            // finds the text already formatted and makes no further change, so the
                            // loop ends there.
                            text?.replace(0, text.length, formatted)
                            // Puts the cursor after the last character of the rewritten text.
                            binding.phoneEdit.editText.setSelection(formatted.length)
                        }
                        valid
                    }
                    applyPhoneValidation(isValid,binding,data,model)
                }

            })



            // Committing on blur rather than on each key limits bus posts to one per finished
            // edit; isInit true makes later binds keep the stored state.
            binding.phoneEdit.setFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    model.phone = binding.phoneEdit.text.toString()
                    model.isInit = true
                    LiveDataBus.getInstance()
                        .of(CheckoutBizEvent::class.java, CommonActivityUtil.getActivityHashCode(ActivityUtil.findActivity(view.context)))
                        .updateEgiftSenderReceive().postValue(model)
                    val clearButton: ImageButton = binding.phoneEdit.findViewById(R.id.clear_button)
                    // Posting defers hiding the clear button until the current focus-change
                    // dispatch has finished.
                    view.post {
                        clearButton.setGone()
                    }
                }
            }
        }
        /**
         * Validates the receiver name on each edit against the limit of the current mode and, on
         * blur, stores it under that mode's name field before publishing.
         */
        private fun observeReceiverInput(binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {
            binding.receiverEdit.setTextWatcher(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    // The length limit comes from the Kakao or SMS person entry and defaults to 10
                    // when absent.
                    val limit = if (model.noticeType == "KAKAO") {
                        data.kakao?.person?.limit ?: 10
                    } else {
                        data.sms?.person?.limit ?: 10
                    }

                    // Valid means the whitelist regex matches and the length, spaces included, is
                    // from 1 to the limit; with limit 10, a name of 9 characters passes and one of
                    // 11 fails.
                    val isNameValid = s?.toString().matchesName(REGEX_NAME) && (s?.length ?: 0) in 1..limit
                    applyReceiverValidation(isNameValid, binding,data, model)
                }
            })

            binding.receiverEdit.setFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    val value = binding.receiverEdit.text.toString()
                    // Kakao and SMS names are kept apart so that switching modes restores what was
                    // typed for each.
                    if (model.noticeType == "KAKAO") {
                        model.kakaoName = value
                    } else {
                        model.smsName = value
                    }
                    model.isInit = true
                    LiveDataBus.getInstance()
                        .of(CheckoutBizEvent::class.java, CommonActivityUtil.getActivityHashCode(ActivityUtil.findActivity(view.context)))
                        .updateEgiftSenderReceive().postValue(model)
                    val clearButton: ImageButton = binding.receiverEdit.findViewById(R.id.clear_button)
                    view.post {
                        clearButton.setGone()
                    }
                }
            }
        }
        private fun applySenderValidation(isNameValid: Boolean, binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {
            model.isSenderVerified = isNameValid

            if (isNameValid) {
                binding.senderEdit.setError(false)
                binding.senderEdit.setErrorText(null)
                return
            }

            binding.senderEdit.setErrorText(SpannedUtil.buildSpannableList(getItemContext(),data.sender?.errorMessage))
            binding.senderEdit.setError(true)
        }
        /**
         * Handles the sender name like the receiver, with the limit taken from the sender entry
         * and the value stored as giftGiverName.
         */
        private fun observeSenderInput(binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {

            binding.senderEdit.setTextWatcher(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {

                    // Defaults to 10 characters when the sender entry or its limit is missing.
                    val senderLimit : Int = data.sender?.limit ?: 10
                    val isNameValid = s?.toString().matchesName(REGEX_NAME) && (s?.length ?: 0) in 1..senderLimit

                    applySenderValidation(isNameValid,binding,data,model)
                }

            },)

            binding.senderEdit.setFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    model.giftGiverName = binding.senderEdit.text.toString()
                    model.isInit = true
                    LiveDataBus.getInstance()
                        .of(CheckoutBizEvent::class.java, CommonActivityUtil.getActivityHashCode(ActivityUtil.findActivity(view.context)))
                        .updateEgiftSenderReceive().postValue(model)
                    val clearButton: ImageButton = binding.senderEdit.findViewById(R.id.clear_button)
                    view.post {
                        clearButton.setGone()
                    }
                }
            }
        }
        /**
         * Called only from initializeView, so titles, the Kakao icon and the field themes are
         * applied on the first bind of a model.
         */
        private fun bindTitles(binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo) {
            CheckoutUIUtils.setTextAttributes(binding.receiverTitle, data.title)
            CheckoutUIUtils.setTextAttributes(binding.senderTitle, data.sender?.title)

            CheckoutUIUtils.setTextAttributes(binding.kakaoTitle, data.kakao?.title)
            CheckoutUIUtils.loadImage(binding.kakaoIcon, data.kakao?.icon, 0, 0, null)
            CheckoutUIUtils.setTextAttributes(binding.smsTitle, data.sms?.title)

            applyInputTheme(binding.receiverEdit, data.theme)
            applyInputTheme(binding.phoneEdit, data.theme)
            applyInputTheme(binding.senderEdit, data.theme)
        }
        /**
         * The clear button shows only while the field has content; the theme is applied only when
         * the theme string parses.
         */
        private fun applyInputTheme(field: InputField, theme: String?) {
            field.setClearButtonEnabled(true)
            field.clearButtonShowTime = InputField.ClearButtonShowTime.SHOW_WITH_CONTENT
            field.isEnabled = true
            theme.parseThemeSafely()?.let { field.applyTheme(it) }
        }
        /**
         * Switches the form between Kakao and SMS: records the mode in the model, restores that
         * mode's receiver name, and shows the phone field with its stored value only for SMS.
         */
        private fun applyEgiftSelection(isKakaoSelected: Boolean, binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {
            val selectedItem = if (isKakaoSelected) {
                model.noticeType = "KAKAO"
                binding.receiverEdit.setInputText(model.kakaoName)
                // In Kakao mode the phone field is hidden with its text left unchanged, so
                // switching back shows the stored number again.
                binding.phoneEdit.setGone()
                data.kakao
            } else {
                model.noticeType = "SMS"
                binding.receiverEdit.setInputText(model.smsName)
                binding.phoneEdit.setInputText(model.phone)
                binding.phoneEdit.setHintText(SpannedUtil.buildSpannableList(getItemContext(),data.sms?.telephone?.placeholder))
                binding.phoneEdit.setVisible()
                data.sms

            }

            // The receiver hint and the description box come from whichever of kakao or sms was
            // chosen, either of which may be null.
            binding.receiverEdit.setHintText(SpannedUtil.buildSpannableList(getItemContext(),selectedItem?.person?.placeholder))
            applyRecipientDescription(selectedItem)

            binding.kakaoRadio.isSelected = isKakaoSelected
            binding.smsRadio.isSelected = !isKakaoSelected

            val isDataValid = if (isKakaoSelected) model.isKakaoNameVerified else model.isSmsNameVerified
            // An empty receiver field is left without an error after a switch, so a mode not yet
            // filled in does not show an error straight away.
            if (binding.receiverEdit.text.isNullOrEmpty()) {
                return
            }
            // Re-applies the stored flag of the chosen mode so the error shown matches that mode's
            // name.
            applyReceiverValidation(isDataValid, binding, data, model)
        }

        /**
         * Shows the selected mode's description box, or hides it with a GONE visibility style when
         * there is none, and wires its actions to the contact picker request.
         */
        private fun applyRecipientDescription(selectedItem: EgiftSelectType?) {
            val messageBoxState = selectedItem?.description?.toMessageBoxState(getItemContext())
                ?: MessageBoxState(styles = listOf(ComponentStyle.Visibility(visibility = VisibilityOption.GONE)))

            binding.receiverDescription.getComponent().setState(messageBoxState)
            // Only the OPEN_CONTACT action type is handled; any other action passed to this
            // handler does nothing.
            val eGiftDescActionHandler = object : ActionHandleService {
                override fun handleAction(context: Context?, actionVO: ActionVO) {
                    if ("OPEN_CONTACT" == actionVO.getType()) {
                        selectedItem?.description?.endButtonLogging?.let {
                            CheckoutUtils.logEventFromMap(it)
                        }
                        // Posts an empty string as a bare signal on the selectContact channel; the
                        // chosen contact comes back later on updateContact through the delegate's
                        // observer.
                        LiveDataBus.getInstance()
                            .of(CheckoutBizEvent::class.java, CommonActivityUtil.getActivityHashCode(ActivityUtil.findActivity(context)))
                            .selectContact().postValue("")
                    }
                }
            }
            val actionHandleServiceProvider = RdsCustomExtensionServiceProvider().apply {
                putService(RDS_SERVICE_ACTION_HANDLE, eGiftDescActionHandler)
            }
            // The action handler is bound only when a description exists, since the hidden default
            // state has no actions.
            selectedItem?.description?.let { messageBox ->
                binding.receiverDescription.bindMessageBox(messageBox, actionHandleServiceProvider)
            }
        }
        /**
         * Uses plain setText, so the stored sender name replaces whatever the field holds on every
         * bind.
         */
        private fun bindSenderFields(binding: CheckoutViewItemEgiftSenderReceiveInfoBinding, data: CheckoutEgiftSenderReceiveInfo, model: EgiftModel) {
            binding.senderEdit.setText(model.giftGiverName)
            binding.senderEdit.setHintText(SpannedUtil.buildSpannableList(getItemContext(),data.sender?.placeholder))

            // An empty sender field is left without an error, matching the receiver behaviour.
            if (binding.senderEdit.text.isNullOrEmpty()) {
                return
            }
            applySenderValidation(model.isSenderVerified,binding,data,model)
        }
        /**
         * One-time setup for a model: picks the initial mode from the Kakao entry's isSelected
         * flag, seeds the sender name from the server value, and attaches the text watchers, the
         * radio and title clicks, and the contact listener.
         */
        private fun initializeView(model: EgiftModel, data: CheckoutEgiftSenderReceiveInfo, activity: Activity) {
            // SMS is the default whenever kakao is null or not marked as selected.
            model.noticeType = if (data.kakao?.isSelected == true) {
                "KAKAO"
            } else {
                "SMS"
            }
            model.giftGiverName = data.sender?.value

            observeReceiverInput(binding, data, model)
            observePhoneInput(binding,data, model)
            observeSenderInput(binding, data, model)


            // The radio button and its title share one listener, so tapping either selects the
            // mode, logs it and publishes the model.
            val onClickKakao = View.OnClickListener {
                applyEgiftSelection(true, binding, data, model)
                CheckoutUtils.logEventModel(data.kakao?.logging)
                LiveDataBus.getInstance()
                    .of(CheckoutBizEvent::class.java, CommonActivityUtil.getActivityHashCode(activity))
                    .updateEgiftSenderReceive().postValue(model)
            }
            val onClickSms = View.OnClickListener {
                applyEgiftSelection(false, binding, data, model)
                CheckoutUtils.logEventModel(data.sms?.logging)
                LiveDataBus.getInstance()
                    .of(CheckoutBizEvent::class.java, CommonActivityUtil.getActivityHashCode(activity))
                    .updateEgiftSenderReceive().postValue(model)
            }

            ClickHookDispatcher.setOnClickListener(binding.kakaoRadio, onClickKakao)
            ClickHookDispatcher.setOnClickListener(binding.kakaoTitle, onClickKakao)

            ClickHookDispatcher.setOnClickListener(binding.smsRadio, onClickSms)
            ClickHookDispatcher.setOnClickListener(binding.smsTitle, onClickSms)

            // Fills the SMS name and phone from the picked contact with spaces stripped from the
            // number, then redraws the current mode; in Kakao mode the SMS values are stored but
            // the Kakao name stays on screen.
            changeListener = ContactChangeListener {
                model.isInit = true
                model.smsName = it.name
                model.phone = it.phone.replace(" ","")
                applyEgiftSelection(model.noticeType == "KAKAO", binding, data, model)
                logOpenContactResult(data.checkoutId)
            }

            bindTitles(binding, data)
        }

        /**
         * Read by the delegate right after bind so its bus observer can forward contacts to this
         * holder.
         */
        fun getContactListener(): ContactChangeListener? = changeListener

        /**
         * 체크아웃 연락처 진입 선택 시
         */
        private fun logOpenContactResult(checkoutId: Long?) {
            // No event is sent when the checkout id is null.
            checkoutId?.let {
                val checkoutOpenNativeContactListResult = CheckoutOpenNativeContactListResult.Builder()
                    .setEventName("checkout_open_native_contact_list_result_success")
                    .setCheckoutId(it)
                    .build()
                FluentLogger.createEventBuilder().withSchema(checkoutOpenNativeContactListResult).send()
            }
        }

        /**
         * 체크아웃 풀 e-gift 받는 사람 정보 입력 결과 FAIL 로깅
         * @param checkoutId 체크아웃 id
         * @param logText egift 부적합한 사유
         */
        private fun logGiftReceiverInfoFail(checkoutId: Long?, logText : String) {
            // No event is sent when the checkout id is null; logText carries the combined error
            // messages built in bind.
            checkoutId?.let {
                val checkoutProductTapApplyButton = CheckoutGiftReceiverInformationResult.Builder()
                    .setEventName("checkout_gift_receiver_information_result_fail")
                    .setCheckoutId(it)
                    .setErrorMessage(logText)
                    .build()
                FluentLogger.createEventBuilder().withSchema(checkoutProductTapApplyButton).send()
            }
        }


        /**
         * 입력된 String이 이름 형식인지 확인
         */
        private fun String?.matchesName(regex: Regex): Boolean {
            // Null, empty and spaces-only strings are rejected before the regex runs; otherwise
            // the whole string must match, not just a part.
            return if (this != null && this.replace(" ", "").isNotEmpty()) {
                regex.matches(this)
            } else {
                false
            }
        }

        /**
         * 입력된 String 에서 숫자만 남기고, 10자리 또는 11자리면 하이픈 형식으로 변환함
         */
        private fun formatPhoneNumber(input: String): String {
            // Digits are extracted first so that any separators the user typed do not affect the
            // length check.
            val numbersOnly = input.replace(REGEX_NUMBER, "")
            return if (numbersOnly.isNotEmpty()) {
                when (numbersOnly.length) {
                    // Example: "0311234567" becomes "031-123-4567"; "01012345678" takes the
                    // 11-digit branch and becomes "010-1234-5678".
                    10 -> {
                        "${numbersOnly.substring(0, 3)}-${numbersOnly.substring(3, 6)}-${numbersOnly.substring(6)}"
                    }
                    11 -> {
                        "${numbersOnly.substring(0, 3)}-${numbersOnly.substring(3, 7)}-${numbersOnly.substring(7)}"
                    }
                    else -> {
                        // Other lengths come back as bare digits, for example "0101234" stays
                        // "0101234".
                        numbersOnly
                    }
                }
            } else {
                ""
            }
        }

        /**
         * 입력된 String 이 휴대폰 번호 형식인지 확인함 (010-0000-0000 은 제외)
         */
        private fun matchesPhone(phoneRegex: Pattern, input: String): Boolean {
            // Compared before the digits are extracted, so only the hyphenated form is rejected
            // here; that is the form formatPhoneNumber produces from "01000000000".
            if ("010-0000-0000" == input) {
                return false
            }
            val numbersOnly = input.replace(REGEX_NUMBER, "") // 공백 및 특수기호 제거
            val matcher = phoneRegex.matcher(numbersOnly)
            return matcher.matches()
        }

        /**
         * RDS InputField 의 text 를 변경하는 함수
         * 기존 text와 설정될 text가 같은 경우 text를 변경하지 않는다.
         */
        private fun InputField.setInputText(text: String?) {
            // A null value is written as an empty string, and the write is skipped when the field
            // already holds the same text.
            val realText = text ?: ""
            if (getText() != realText) {
                setText(realText)
            }
        }
    }
}
