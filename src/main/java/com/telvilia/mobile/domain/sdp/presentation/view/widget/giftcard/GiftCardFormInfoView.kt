/*
 * Renders a gift-card recipient and message form inside a product detail list. The form has two
 * mutually exclusive recipient tabs, kakao and sms: each has a name input, and sms adds a phone
 * input and a contact-picker tip. Text watchers validate each edit, restyle the input borders and
 * keep one shared GiftCardInfo current, which is posted on an instance-scoped LiveDataBus channel
 * after every change. The view listens on the same bus for validation requests, picked contacts
 * and focus-clear requests, and behind an A/B flag reports where the focused input sits relative
 * to the keyboard. setData binds the sections and attaches the watchers, and detaching from the
 * window removes them so the next setData attaches them again.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewGiftCardFormBinding
import com.telvilia.mobile.domain.sdp.dto.FocusedViewAnchoringInfo
import com.telvilia.mobile.domain.sdp.dto.GiftCardMessageInfo
import com.telvilia.mobile.domain.sdp.dto.GiftCardOptionalSection
import com.telvilia.mobile.domain.sdp.dto.GiftCardRecipientContactInfo
import com.telvilia.mobile.domain.sdp.dto.GiftCardRecipientInfo
import com.telvilia.mobile.domain.sdp.dto.LimitInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailGiftCardFormEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardChannelType
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.TextButtonUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_GIFT_CARD_FORM_INFO")
class GiftCardFormInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IViewHolder<ProductDetailGiftCardFormEntity>, ContextEventHelper {

    companion object {
        /**
         * Matched against exposure schema ids in findWebLogEventModel. The three keys below are
         * written into the matching schema's mandatory map by putWebLogParams.
         */
        const val WEBLOG_ID_19512 = "19512"
        const val WEBLOG_KEY_IS_MESSAGE_CARD_CLICKED = "isMessageCardClicked"
        const val WEBLOG_KEY_IS_RECIPIENT_CLICKED = "isRecipientClicked"
        const val WEBLOG_KEY_RECIPIENT_RESULT = "recipientResult"
        /**
         * Inclusive upper bound checked by both name watchers, so a name of 10 characters passes
         * and one of 11 is rejected.
         */
        const val PERSON_NAME_MAX_LENGTH = 10
        /**
         * In dp. scrollFocusedViewAbove converts it to pixels and sends it as the third field of
         * FocusedViewAnchoringInfo.
         */
        const val MIN_GAP_BETWEEN_BOTTOM_BUTTON_AND_FOCUSED_VIEW = 120 // dp
        const val BG_OFFSET_PADDING = 3

        /**
         * Used with matches(), so every character of the name must fall in one of these classes; a
         * single character outside them fails the whole name. Whitespace is allowed, and
         * whitespace-only names are rejected separately in isValidPersonName.
         */
        private val namePattern = Regex("([a-z]|[A-Z]|[0-9]|[\uAC00-\uD7A3]|[\u3131-\u314e]|[\u314f-\u3163]|[!@#\$%&*()^]|[\\u3130-\\u3163]|[\\u4E00-\\u9FFF]|[\\u3040-\\u30FC]|\\s)+")
        /**
         * Requires "01", then one of 0, 1, 6, 7, 8 or 9, an optional dash, 3 or 4 digits, another
         * optional dash and 4 digits. For example, "010-123-4567" and "01012345678" both match,
         * while "02-123-4567" fails on its second character.
         */
        private val phonePattern = Regex("^(01[016789])-?[0-9]{3,4}-?[0-9]{4}\$")
        /**
         * Removes every character except '-', '^' and digits, so spaces or brackets are stripped
         * before phonePattern is applied.
         */
        private val nonPhoneCharPattern = Regex("[^-^0-9]")
        /**
         * Strips everything but digits; formatPhoneNumber inserts its own dashes afterwards.
         */
        private val nonDigitPattern = Regex("[^0-9]")
    }

    /**
     * One mutable instance for the life of the view. Every updateGiftCardInfo post sends this same
     * object, so receivers see later mutations through it.
     */
    private var giftCardInfo: GiftCardInfo = GiftCardInfo()
    /**
     * Last text seen by the name and phone watchers. setData writes these back into the inputs
     * with setText, so typed values survive a rebind of the view.
     */
    private var kakaoName: String = ""
    private var smsName: String = ""
    private var telephoneText: String = ""
    /**
     * Validation outcome per field, written by the watchers and the set*Verified methods and read
     * by showAllValidationErrors when a validation request arrives.
     */
    private var kakaoPersonVerified = false
    private var smsPersonVerified = false
    private var telephoneVerified = false
    /**
     * Stops setupValidationHandlers from attaching watchers on every setData.
     * removeValidationWatchers resets it on detach.
     */
    private var validationHandlersAttached = false
    private var webLogging: LoggingVO? = null
    /**
     * Turned true by the first focus on a recipient input or the message input, and reported as
     * "Y" or "N" in the web log.
     */
    private var recipientClicked = false
    private var messageCardClicked = false
    /**
     * "success", "empty" or "fail" after a validation request, and null otherwise. It is sent as
     * an empty string when null.
     */
    private var recipientResult: String? = null
    /**
     * Local copies of the recipient data. Tab clicks replace them with copy(selected = ...), and
     * setData only fills them while they are null, so the chosen tab survives later rebinds.
     */
    private var kakaoRecipient: GiftCardRecipientInfo? = null
    private var smsRecipient: GiftCardRecipientInfo? = null
    /**
     * Message text kept across rebinds. It is null until the default message is first applied.
     */
    private var messageCache: String? = null
    /**
     * Held so the exact watcher instances can be removed on detach or before they are replaced.
     */
    private var kakaoNameWatcher: TextWatcher? = null
    private var smsNameWatcher: TextWatcher? = null
    private var telephoneWatcher: TextWatcher? = null
    private var sharedViewModel: ProductDetailSharedViewModel? = null
    /**
     * Set when an input gains focus or is clicked, and cleared after one anchoring report. The
     * insets listener ignores insets while it is false.
     */
    private var focusPending = false

    /**
     * Inflating with this view as parent attaches the layout as its child.
     */
    val binding: ProductDetailViewGiftCardFormBinding =
        ProductDetailViewGiftCardFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Registered on the hosting activity's lifecycle while the view is attached to the window.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // A result recorded before the activity resumed is not reported again in the
            // destroy-time log, which then sends an empty recipientResult.
            Lifecycle.Event.ON_RESUME -> recipientResult = null
            Lifecycle.Event.ON_DESTROY -> sendRecipientWebLog()
            else -> {}
        }
    }

    /**
     * Subscriptions are made at construction, before any setData, so validation and contact-fill
     * requests are handled once the view exists. The shared view model is looked up first because
     * the international phone check depends on it.
     */
    init {
        initSharedViewModel()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // A null payload counts as false, which takes the error-showing branch.
        observeEvent(BodyEvent::class.java, BodyEvent::validateGiftCardForm) { value ->
            showAllValidationErrors((value as Boolean?) ?: false)
        }
        // The pair's first item is the name and its second is the phone number, as from the
        // contact picker.
        observeEvent(BodyEvent::class.java, BodyEvent::fillGiftCardRecipient) { value ->
            val pair = value as Pair<*, *>?
            if (pair != null) {
                fillRecipientFields(pair.first as String, pair.second as String)
            }
        }
        // The payload is ignored; any post clears focus and hides the keyboard.
        observeEvent(BodyEvent::class.java, BodyEvent::clearGiftCardInputFocus) {
            clearInputFocus()
        }
        // Only acted on while the A/B flag is on.
        observeEvent(ActivityEvent::class.java, ActivityEvent::onActionInfo) {
            if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
                clearInputFocus()
            }
        }
        // Tells listeners on the bus that this product detail has a gift-card form.
        postEvent(BodyEvent::class.java, BodyEvent::hasGiftCardForm, true)
    }

    /**
     * Binds the whole form from the entity, or hides the view when the entity or its inner form is
     * null. In both cases the current giftCardInfo is posted at the end.
     */
    @SuppressLint("SetTextI18n")
    override fun setData(entity: ProductDetailGiftCardFormEntity?) {
        val form = entity?.entity
        if (form != null) {
            visibility = View.VISIBLE
            webLogging = form.webLogging
            // Keeps the existing recipients if present, so a tab switched by the user is not reset
            // by a rebind with fresh data.
            kakaoRecipient = kakaoRecipient ?: form.kakao
            smsRecipient = smsRecipient ?: form.sms
            if (form.optionalTitle != null) {
                SdpTextUtil.setTextAttributes(binding.optionalTitle, form.optionalTitle)
            }
            // Restores the unfocused, error-free styles before binding. The watchers may then
            // restyle the inputs when setText re-triggers them.
            resetInputStyles()
            // bindRecipientSections runs before bindOptionalSections, so getRecipientName inside
            // it reads the kakao tab view's selected state as it was before this bind updates that
            // view.
            bindRecipientSections(kakaoRecipient, smsRecipient)
            bindOptionalSections(kakaoRecipient, smsRecipient)
            registerSectionImpression(binding.optionalSectionLayout.root, form.logging)
            setupOptionalSectionClickListeners()
            // On the first bind this runs after the inputs were filled, so that initial setText is
            // not validated. On later binds the watchers are already attached and revalidate the
            // restored text.
            setupValidationHandlers()
            initMessageInfo(form.messageInfo)
            if (form.senderInfo != null) {
                SdpTextUtil.setTextAttributes(binding.senderInfo, form.senderInfo)
            }
        } else {
            visibility = View.GONE
        }
        // Posted even when the view is hidden, so listeners still receive the current
        // giftCardInfo.
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    override fun adjustStyle(entity: ProductDetailGiftCardFormEntity?) {}

    /**
     * The anchoring handler is attached only while the A/B flag is on. The lifecycle observer is
     * added when the context resolves to an activity that is a LifecycleOwner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
            attachAnchoringHandlerIfNeeded()
        }
        (ActivityUtil.findActivity(context) as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The watchers are removed here, which also resets validationHandlersAttached so the next
        // setData attaches fresh ones.
        removeValidationWatchers()
        if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
            detachAnchoringHandler()
        }
        (ActivityUtil.findActivity(context) as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
    }

    // Resolves the bus channel of an event member, scoped to this product detail instance.
    private fun findEventLiveData(eventClass: Class<*>, callable: KCallable<*>, action: String): LiveDataBus.BusMutableLiveData<Any?>? {
        // A zero hash means no usable context, so the caller gets null and the post or observe is
        // silently skipped.
        if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
        // The key is the event class name, the member name and the instance id. For example, with
        // instance id 3 the key becomes "<BodyEvent canonical name>/validateGiftCardForm/3", so
        // two product detail screens never share a channel.
        var key = eventClass.canonicalName + "/" + callable.name + "/" + instanceId
        val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
        // Events whose class is annotated with fragment scope also get the context info appended,
        // which narrows the channel further.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + getContextInfo()
        }
        L.info(
            "EventHelper",
            javaClass.simpleName + " " + action + " " + eventClass.simpleName + "::" + callable.name + " [" + key + "]"
        )
        // A failed cast yields null, which callers treat the same as a missing channel.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any?>
    }

    private fun postEvent(eventClass: Class<*>, callable: KCallable<*>, value: Any?) {
        // On the main thread setValue delivers at once to active observers. From any other thread
        // postValue defers delivery to the main thread, and the call is also reported to the error
        // collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(eventClass, callable, "post")?.setValue(value)
        } else {
            findEventLiveData(eventClass, callable, "post")?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun observeEvent(eventClass: Class<*>, callable: KCallable<*>, onChanged: (Any?) -> Unit) {
        // Without a lifecycle owner nothing is observed, and the observer is removed automatically
        // when that owner is destroyed.
        val lifecycleOwner = getLifecycleOwner() ?: return
        findEventLiveData(eventClass, callable, "observe")?.observe(lifecycleOwner, Observer<Any?> { onChanged(it) })
    }

    private fun initSharedViewModel() {
        val activity = ActivityUtil.findActivity(context)
        // The shared view model is only created for a live activity that owns a ViewModelStore.
        // Otherwise it stays null and the international phone check returns false.
        if (activity != null && ActivityUtil.isAlive(activity) && activity is ViewModelStoreOwner) {
            sharedViewModel = ViewModelProvider(activity)[ProductDetailSharedViewModel::class.java]
        }
    }

    private fun attachAnchoringHandlerIfNeeded() {
        // The listener returns the insets unchanged in every branch, so it only watches them and
        // does not consume them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            if (!focusPending) return@setOnApplyWindowInsetsListener insets

            // Reports only when the keyboard is showing and the focused view is one of the form's
            // own inputs. Other inset changes pass through untouched.
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val focusedView = findFocus() ?: return@setOnApplyWindowInsetsListener insets

            if (!focusedView.isFormInputView()) return@setOnApplyWindowInsetsListener insets
            if (isKeyboardVisible && focusedView.hasFocus()) {
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                // Posting defers the measurement to a later turn of the main looper, after the
                // current insets dispatch has been handled.
                v.post {
                    scrollFocusedViewAbove(focusedView = focusedView, rootView = v, imeInsets = imeInsets)
                }
            }
            insets
        }
    }

    private fun detachAnchoringHandler() {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }

    /**
     * Identity checks against the four text inputs. Other focusable children of the form are not
     * treated as form inputs.
     */
    private fun View.isFormInputView(): Boolean {
        return this === binding.kakaoPersonInputLayout.infoInput ||
            this === binding.smsPersonInputLayout.infoInput ||
            this === binding.telephoneInputLayout.infoInput ||
            this === binding.messageInput
    }

    private fun scrollFocusedViewAbove(
        focusedView: View,
        rootView: View,
        imeInsets: Insets
    ) {
        // Computes the window y of the focused view's bottom edge: its top location plus its
        // height.
        val viewBottomInWindow = IntArray(2).let { loc ->
            focusedView.getLocationInWindow(loc)
            loc[1]
        } + focusedView.height

        // Takes the keyboard top as the full root view height minus the IME bottom inset. For
        // example, a root of 2400 px with a 900 px IME inset gives a keyboard top of 1500. A view
        // at y 1300 with height 150 then ends at 1450, and the listener can compare that with 1500
        // minus the button gap.
        val keyboardTop = rootView.rootView.height - imeInsets.bottom

        val fixedButtonHeightPx = Dp.viewToPixels(this, MIN_GAP_BETWEEN_BOTTOM_BUTTON_AND_FOCUSED_VIEW)
        val focusedViewAnchoringInfo = FocusedViewAnchoringInfo(viewBottomInWindow, keyboardTop, fixedButtonHeightPx)

        // This view does not scroll itself; the host that receives anchorFocusedView decides how
        // far to move.
        postEvent(BodyEvent::class.java, BodyEvent::anchorFocusedView, focusedViewAnchoringInfo)

        // Only one report is sent per focus or click until focusPending is set again.
        focusPending = false
    }

    /**
     * Focus held by views outside the form is left alone.
     */
    private fun clearInputFocus() {
        val focusedView = findFocus() ?: return
        if (focusedView.isFormInputView()) {
            SoftKeyboardUtil.hideKeyboard(focusedView)
            focusedView.clearFocus()
        }
    }

    /**
     * A contact picked while the kakao tab is selected is ignored.
     */
    private fun fillRecipientFields(name: String, phone: String) {
        if (!binding.optionalSectionLayout.smsOption.isSelected) {
            return
        }
        // Spaces are removed before setText. The phone watcher then reformats the number, so "010
        // 1234 5678" becomes "01012345678" and then "010-1234-5678".
        val telephone = phone.replace(" ", "")
        binding.smsPersonInputLayout.infoInput.setText(name)
        binding.telephoneInputLayout.infoInput.setText(telephone)
    }

    /**
     * Clicks go through ClickHookDispatcher rather than a plain click listener. setData calls this
     * on every bind and sets the same two handlers again.
     */
    private fun setupOptionalSectionClickListeners() {
        ClickHookDispatcher.setOnClickListener(binding.optionalSectionLayout.kakaoOption) { onKakaoTabClick() }
        ClickHookDispatcher.setOnClickListener(binding.optionalSectionLayout.smsOption) { onSmsTabClick() }
    }

    /**
     * Does nothing when the kakao tab is already selected, so repeated taps neither rebind nor
     * send another click log.
     */
    private fun onKakaoTabClick() {
        if (!binding.optionalSectionLayout.kakaoOption.isSelected) {
            if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
                clearInputFocus()
            }

            // Both copies are updated together so that exactly one recipient is marked selected.
            kakaoRecipient = kakaoRecipient?.copy(selected = true)
            smsRecipient = smsRecipient?.copy(selected = false)

            binding.optionalSectionLayout.kakaoOption.isSelected = true
            binding.optionalSectionLayout.smsOption.isSelected = false

            // Rebinding shows the kakao input and hides the sms inputs, and also restyles both tab
            // buttons.
            bindRecipientSections(kakaoRecipient, smsRecipient)
            bindOptionalSections(kakaoRecipient, smsRecipient)
            ComponentLogFacade.sendClickLogs(kakaoRecipient?.logging)
        }
    }

    /**
     * Mirror of onKakaoTabClick with the roles of the two tabs swapped.
     */
    private fun onSmsTabClick() {
        if (!binding.optionalSectionLayout.smsOption.isSelected) {
            if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
                clearInputFocus()
            }

            kakaoRecipient = kakaoRecipient?.copy(selected = false)
            smsRecipient = smsRecipient?.copy(selected = true)

            binding.optionalSectionLayout.kakaoOption.isSelected = false
            binding.optionalSectionLayout.smsOption.isSelected = true

            bindRecipientSections(kakaoRecipient, smsRecipient)
            bindOptionalSections(kakaoRecipient, smsRecipient)
            ComponentLogFacade.sendClickLogs(smsRecipient?.logging)
        }
    }

    /**
     * On focus, the border gets the focus style, in its error variant when the error text is
     * already showing, and an insets pass is requested. On blur, the plain or error border
     * returns.
     */
    private fun onKakaoNameFocusChanged(hasFocus: Boolean) {
        val kakaoPersonErrorVisible = binding.kakaoPersonInputLayout.inputErrorLayout.visibility == View.VISIBLE
        if (hasFocus) {
            // Arms the insets listener so the next keyboard insets produce an anchoring report.
            focusPending = true
            recipientClicked = true
            applyInputFocusStyle(binding.kakaoPersonInputLayout.infoInputContainer, binding.kakaoPersonInputLayout.infoInput, kakaoPersonErrorVisible)

            // Requesting insets makes the listener run even when the keyboard is already open and
            // no inset change would otherwise arrive.
            if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
                ViewCompat.requestApplyInsets(this)
            }
            return
        }

        applyInputErrorStyle(binding.kakaoPersonInputLayout.infoInputContainer, binding.kakaoPersonInputLayout.infoInput, kakaoPersonErrorVisible)
    }

    /**
     * Same flow as onKakaoNameFocusChanged, for the sms name input.
     */
    private fun onSmsNameFocusChanged(hasFocus: Boolean) {
        val smsPersonErrorVisible = binding.smsPersonInputLayout.inputErrorLayout.visibility == View.VISIBLE
        if (hasFocus) {
            focusPending = true
            recipientClicked = true
            applyInputFocusStyle(binding.smsPersonInputLayout.infoInputContainer, binding.smsPersonInputLayout.infoInput, smsPersonErrorVisible)

            if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
                ViewCompat.requestApplyInsets(this)
            }
            return
        }

        applyInputErrorStyle(binding.smsPersonInputLayout.infoInputContainer, binding.smsPersonInputLayout.infoInput, smsPersonErrorVisible)
    }

    /**
     * Same flow as onKakaoNameFocusChanged, for the phone input.
     */
    private fun onTelephoneFocusChanged(hasFocus: Boolean) {
        val telephoneErrorVisible = binding.telephoneInputLayout.inputErrorLayout.visibility == View.VISIBLE
        if (hasFocus) {
            focusPending = true
            recipientClicked = true
            applyInputFocusStyle(binding.telephoneInputLayout.infoInputContainer, binding.telephoneInputLayout.infoInput, telephoneErrorVisible)

            if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
                ViewCompat.requestApplyInsets(this)
            }
            return
        }

        applyInputErrorStyle(binding.telephoneInputLayout.infoInputContainer, binding.telephoneInputLayout.infoInput, telephoneErrorVisible)
    }

    /**
     * Despite its name, this is the unfocused style: the error border only when showMessage is
     * true, and otherwise the normal border.
     */
    private fun applyInputErrorStyle(view: View, editText: EditText, showMessage: Boolean = false) {
        if (showMessage) {
            editText.setBackgroundResource(R.drawable.background_sdp_border_gift_card_form_info_error)
        } else {
            editText.setBackgroundResource(R.drawable.background_sdp_border_gift_card_form_info)
        }
        // Unfocused padding is 16 dp horizontally and 4 dp vertically, while the focus style uses
        // 13 dp and 1 dp. Switching between them shifts the container's inner spacing by 3 dp on
        // every side.
        view.setPadding(Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 4), Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 4))
    }

    /**
     * Focused counterpart of applyInputErrorStyle, using the focus or error-focus border.
     */
    private fun applyInputFocusStyle(view: View, editText: EditText, showMessage: Boolean = false) {
        if (showMessage) {
            editText.setBackgroundResource(R.drawable.background_sdp_border_gift_card_form_info_error_focus)
        } else {
            editText.setBackgroundResource(R.drawable.background_sdp_border_gift_card_form_info_focus)
        }
        view.setPadding(Dp.viewToPixels(this, 12 + 1), Dp.viewToPixels(this, 0 + 1), Dp.viewToPixels(this, 12 + 1), Dp.viewToPixels(this, 0 + 1))
    }

    /**
     * Unlike the name inputs, the message input has no error state, and its border is restyled on
     * both focus and blur.
     */
    private fun onMessageFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            focusPending = true
            messageCardClicked = true
            if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
                ViewCompat.requestApplyInsets(this)
            }
        }
        setInputMessageInfoStyle(hasFocus)
    }

    /**
     * Sets all three recipient inputs to the plain unfocused border and the message box to its
     * unfocused style.
     */
    private fun resetInputStyles() {
        applyInputErrorStyle(binding.kakaoPersonInputLayout.infoInputContainer, binding.kakaoPersonInputLayout.infoInput)
        applyInputErrorStyle(binding.smsPersonInputLayout.infoInputContainer, binding.smsPersonInputLayout.infoInput)
        applyInputErrorStyle(binding.telephoneInputLayout.infoInputContainer, binding.telephoneInputLayout.infoInput)
        setInputMessageInfoStyle(false)
    }

    /**
     * Shows the recipient area for whichever recipient is selected and hides the other channel's
     * inputs. When neither is selected, the whole area is hidden and giftCardInfo is left
     * untouched.
     */
    private fun bindRecipientSections(kakao: GiftCardRecipientInfo?, sms: GiftCardRecipientInfo?) {
        val kakaoSelected = kakao != null && kakao.selected
        val smsSelected = sms != null && sms.selected
        if (!kakaoSelected && !smsSelected) {
            binding.recipientLayout.setGone()
            return
        }
        binding.recipientLayout.setVisible()
        // If both were selected, the sms pass runs second, so its title and the SMS channel type
        // would be the ones left in place.
        if (kakaoSelected) {
            updateGiftCardKakaoSelected(kakao)
        } else {
            binding.kakaoPersonInputLayout.root.setGone()
        }
        if (smsSelected) {
            updateGiftCardSmsSection(sms)
        } else {
            binding.smsPersonInputLayout.root.setGone()
            binding.telephoneInputLayout.root.setGone()
            binding.contactTipLayout.root.setGone()
        }
    }

    /**
     * The tab strip is hidden only when neither recipient has an optional section.
     */
    private fun bindOptionalSections(kakao: GiftCardRecipientInfo?, sms: GiftCardRecipientInfo?) {
        if (kakao?.optionalSection == null && sms?.optionalSection == null) {
            binding.optionalSectionLayout.root.setGone()
            return
        }
        binding.optionalSectionLayout.root.setVisible()
        // The selected flag passed here also sets each tab view's isSelected, which
        // getRecipientName and the click handlers read later.
        updateKakaoOptionalSection(kakao?.optionalSection, kakao != null && kakao.selected)
        updateSmsOptionalSection(sms?.optionalSection, sms != null && sms.selected)
    }

    private fun updateKakaoOptionalSection(section: GiftCardOptionalSection?, selected: Boolean) {
        if (section != null) {
            // Only the kakao section loads an icon, into the single shared optionalIcon view.
            loadOptionalIcon(section.icon)
            val text = if (selected) section.selectedText else section.unSelectedText
            SdpTextUtil.setTextAttributes(binding.optionalSectionLayout.kakaoOptionText, text)
            val backgroundColor = if (selected) section.selectedBackgroundColor else section.unSelectedBackgroundColor
            val border = if (selected) section.selectedBorder else section.unSelectedBorder
            // Falls back to a white background when the section has no color for the current
            // state.
            binding.optionalSectionLayout.kakaoOption.background = createBackground(backgroundColor ?: "#FFFFFF", border)
            binding.optionalSectionLayout.kakaoOption.isSelected = selected
            // Tips follow the selected tab only, so an unselected section never replaces them.
            if (selected) {
                updateOptionalTips(section.tips)
            }
        }
    }

    private fun updateSmsOptionalSection(section: GiftCardOptionalSection?, selected: Boolean) {
        if (section != null) {
            val text = if (selected) section.selectedText else section.unSelectedText
            SdpTextUtil.setTextAttributes(binding.optionalSectionLayout.smsOptionText, text)
            val backgroundColor = if (selected) section.selectedBackgroundColor else section.unSelectedBackgroundColor
            val border = if (selected) section.selectedBorder else section.unSelectedBorder
            binding.optionalSectionLayout.smsOption.background = createBackground(backgroundColor ?: "#FFFFFF", border)
            binding.optionalSectionLayout.smsOption.isSelected = selected
            if (selected) {
                updateOptionalTips(section.tips)
            }
        }
    }

    /**
     * Null tips hide the tips view; an empty list still shows it and renders nothing.
     */
    private fun updateOptionalTips(tips: List<TextAttributeVO>?) {
        if (tips != null) {
            binding.optionalSectionLayout.optionalTips.setVisible()
            binding.optionalSectionLayout.optionalTips.renderRichTextWithFlag(tips)
        } else {
            binding.optionalSectionLayout.optionalTips.setGone()
        }
    }

    private fun loadOptionalIcon(icon: ImageVO?) {
        if (icon == null) {
            return
        }
        val option = ImageLoader.with(context).load(icon.url)
        // An explicit size is requested only when both dimensions are positive; otherwise the
        // loader's default sizing is used.
        if (icon.width > 0 && icon.height > 0) {
            option.size(Dp.toPixels(icon.width, context), Dp.toPixels(icon.height, context))
        }
        option.into(binding.optionalSectionLayout.optionalIcon)
    }

    /**
     * Builds a rounded, stroked background. A color that cannot be parsed falls back to 0, and a
     * null border gives a stroke width and corner radius of 0.
     */
    private fun createBackground(color: String?, border: BorderVO?): GradientDrawable {
        val backgroundColor = WidgetUtil.parseColorOrDefault(color, 0)
        val borderColor = WidgetUtil.parseColorOrDefault(border?.color, 0)
        var borderWidth = 0
        if (border != null) {
            borderWidth = Dp.toPixels(border.width, rootView?.context)
        }
        val cornerRadius = if (border != null) {
            Dp.toPixels(border.radius, rootView?.context).toFloat()
        } else {
            0f
        }
        return GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(backgroundColor)
            setStroke(borderWidth, borderColor)
        }
    }

    /**
     * Configures the kakao name input and then switches giftCardInfo to the kakao channel, which
     * clears the phone number.
     */
    private fun updateGiftCardKakaoSelected(info: GiftCardRecipientInfo?) {
        if (info != null) {
            SdpTextUtil.setTextAttributes(binding.recipientTitle, info.title)
            binding.kakaoPersonInputLayout.root.setVisible()
            val person = info.person
            if (person != null) {
                val input = binding.kakaoPersonInputLayout.infoInput
                // Falls back to 16 when the data has no font size.
                input.textSize = person.fontSize?.toFloat() ?: 16f
                input.hint = person.hintContent
                input.setHintTextColor(WidgetUtil.parseColor(person.hintColor))
                // Restoring kakaoName fires the name watcher when it is attached, which
                // revalidates and restyles the input.
                input.setText(kakaoName)
                // Called after setText so the clear icon matches the restored text.
                setupClearButtonTouchListener(input)
                input.setOnFocusChangeListener { _, hasFocus -> onKakaoNameFocusChanged(hasFocus) }
                // A click while the input is already focused causes no focus change, so the click
                // handler re-arms anchoring on its own.
                ClickHookDispatcher.setOnClickListener(input) { focusPending = true }
            }
        }
        giftCardInfo.channelType = GiftCardChannelType.KAKAO
        giftCardInfo.receiverName = getRecipientName()
        giftCardInfo.phoneNumber = ""
        giftCardInfo.kakaoPersonOptional = info?.person?.isOptional ?: false
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Configures the sms name input, the optional contact tip and the phone input, then switches
     * giftCardInfo to the SMS channel with the current phone text.
     */
    private fun updateGiftCardSmsSection(info: GiftCardRecipientInfo?) {
        if (info != null) {
            SdpTextUtil.setTextAttributes(binding.recipientTitle, info.title)
            binding.smsPersonInputLayout.root.setVisible()

            val contact = info.contact
            if (contact != null) {
                binding.contactTipLayout.root.setVisible()
                SdpTextUtil.setTextAttributes(binding.contactTipLayout.contactTipTitle, contact.tipTitle)
                TextButtonUtil.setButtonText(binding.contactTipLayout.contactActionButton, contact.actionTitle)
                ClickHookDispatcher.setOnClickListener(binding.contactTipLayout.contactActionButton) { onContactActionClick(contact) }
                // Unlike the tab backgrounds, the tip gets no white fallback color, so a missing
                // color is passed straight to createBackground.
                binding.contactTipLayout.root.background = createBackground(contact.backgroundColor, contact.border)
            } else {
                binding.contactTipLayout.root.setGone()
            }

            val person = info.person
            if (person != null) {
                val input = binding.smsPersonInputLayout.infoInput
                input.textSize = person.fontSize?.toFloat() ?: 16f
                input.hint = person.hintContent
                input.setHintTextColor(WidgetUtil.parseColor(person.hintColor))
                input.setText(smsName)
                setupClearButtonTouchListener(input)
                input.setOnFocusChangeListener { _, hasFocus -> onSmsNameFocusChanged(hasFocus) }
                ClickHookDispatcher.setOnClickListener(input) { focusPending = true }
            }

            val telephone = info.telephone
            if (telephone != null) {
                binding.telephoneInputLayout.root.setVisible()
                val input = binding.telephoneInputLayout.infoInput
                input.textSize = telephone.fontSize?.toFloat() ?: 16f
                input.hint = telephone.hintContent
                input.setHintTextColor(WidgetUtil.parseColor(telephone.hintColor))
                // Phone input type brings up a phone keypad, and the watcher still strips and
                // reformats whatever is typed.
                input.inputType = InputType.TYPE_CLASS_PHONE
                input.setText(telephoneText)
                setupClearButtonTouchListener(input)
                input.setOnFocusChangeListener { _, hasFocus -> onTelephoneFocusChanged(hasFocus) }
                ClickHookDispatcher.setOnClickListener(input) { focusPending = true }
            } else {
                binding.telephoneInputLayout.root.setGone()
            }
        }
        // The phone number is the raw input text at this point, whether or not it has been
        // validated yet.
        giftCardInfo.channelType = GiftCardChannelType.SMS
        giftCardInfo.receiverName = getRecipientName()
        giftCardInfo.phoneNumber = getTelephone()
        giftCardInfo.smsPersonOptional = info?.person?.isOptional ?: false
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Only asks the host to open the picker. The chosen contact comes back through
     * fillGiftCardRecipient and fillRecipientFields.
     */
    private fun onContactActionClick(contact: GiftCardRecipientContactInfo) {
        if (SdpABTest.isTcFixDoubleJumpCheckoutIssue()) {
            clearInputFocus()
        }
        postEvent(BodyEvent::class.java, BodyEvent::openGiftCardContactPicker, true)
        ComponentLogFacade.sendClickLogs(contact.logging)
    }

    /**
     * Shows the message box, restores cached text or applies the default message, sets up the
     * length counter and posts the current message. A null info hides the whole message section.
     */
    private fun initMessageInfo(info: GiftCardMessageInfo?) {
        if (info != null) {
            // A cached message takes priority over the default, so text the user edited survives a
            // rebind.
            val cached = messageCache
            if (cached != null) {
                binding.messageInput.setText(cached)
            } else {
                SdpTextUtil.setTextAttributes(binding.messageInput, info.defaultMessage)
                messageCache = getMessage()
            }
            binding.messageLayout.setVisible()
            binding.messageInput.setVisible()
            binding.messageInput.textSize = info.contentFontSize?.toFloat() ?: 16f
            SdpTextUtil.setTextAttributes(binding.messageTitle, info.title)
            binding.messageInput.hint = info.hintContent
            binding.messageInput.setHintTextColor(WidgetUtil.parseColor(info.hintColor))
            val limitInfo = info.limitInfo
            if (limitInfo != null) {
                // Counter text is the current length, the limit and the suffix. For example, 12
                // characters with limit 100 and an empty suffix show "12/100".
                val length = maxOf(0, binding.messageInput.text?.length ?: 0)
                binding.messageLimitText.text = "$length/${limitInfo.limit}${limitInfo.suffix}"
                binding.messageLimitText.textSize = limitInfo.limitTextSize.toFloat()
                binding.messageLimitText.setTextColor(WidgetUtil.parseColor(limitInfo.limitColor))
                // Adds a new watcher on every call; earlier ones are not removed here.
                observeMessageEdit(limitInfo)
            }
            // Posted before the focus listener is set, so giftCardInfo carries the initial or
            // restored message right away.
            giftCardInfo.message = binding.messageInput.text.toString()
            postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
            binding.messageInput.setOnFocusChangeListener { _, hasFocus -> onMessageFocusChanged(hasFocus) }
            ClickHookDispatcher.setOnClickListener(binding.messageInput) { focusPending = true }
            registerSectionImpression(binding.messageLayout, info.logging)
        } else {
            binding.messageLayout.setGone()
        }
    }

    /**
     * Keeps the counter, messageCache and giftCardInfo.message in step with each edit, and posts
     * after each change. The text is not trimmed to the limit here.
     */
    private fun observeMessageEdit(limitInfo: LimitInfo?) {
        if (limitInfo == null) {
            return
        }
        // A negative limit from the data is shown as 0.
        val limit = limitInfo.limit.coerceAtLeast(0)
        val suffix = limitInfo.suffix ?: ""
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val message = getMessage()
                messageCache = message
                binding.messageLimitText.text = "${message.length}/$limit$suffix"
                giftCardInfo.message = message
                postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    /**
     * Focused and unfocused paddings differ by 3 dp on every side, as with the name inputs.
     */
    private fun setInputMessageInfoStyle(hasFocus: Boolean) {
        if (hasFocus) {
            binding.messageBorderLayout.setBackgroundResource(R.drawable.background_sdp_border_gift_card_form_info_focus)
            binding.messageInputContainer.setPadding(Dp.viewToPixels(this, 13), Dp.viewToPixels(this, 9), Dp.viewToPixels(this, 13), Dp.viewToPixels(this, 9))
        } else {
            binding.messageBorderLayout.setBackgroundResource(R.drawable.background_sdp_border_gift_card_form_info)
            binding.messageInputContainer.setPadding(Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 12), Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 12))
        }
    }

    /**
     * Sends the section's exposure log once, on the first frame in which the view is exposed.
     * Nothing is registered without logging data.
     */
    private fun registerSectionImpression(view: View?, logging: LoggingVO?) {
        if (view == null) {
            return
        }
        if (logging != null) {
            val exposeThreshold = 0f
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // With a threshold of 0, any visible height counts. The listener removes
                    // itself before logging so the log fires once, and returning true never
                    // cancels the draw.
                    if (isExposed(view, exposeThreshold)) {
                        view.viewTreeObserver?.removeOnPreDrawListener(this)
                        ComponentLogFacade.sendLogs(logging, true)
                    }
                    return true
                }
            }
            view.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
            // Detaching removes a listener that has not fired yet, so it does not stay registered
            // for the next window.
            view.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() = Unit

                override fun onWindowDetached() {
                    view.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                }
            })
        }
    }

    // A view counts as exposed when more than the given share of its height is on screen.
    private fun isExposed(view: View, threshold: Float): Boolean {
        // Hidden views and views that have not been laid out yet never count as exposed.
        if (!view.isShown || view.height <= 0) {
            return false
        }
        val visibleRect = Rect()
        if (!view.getLocalVisibleRect(visibleRect)) {
            return false
        }
        // The visible share is the local visible height divided by the full height. For example,
        // 60 px visible of a 200 px view gives 0.3.
        return visibleRect.height() > 0 && visibleRect.height().toFloat() / view.height >= threshold
    }

    /**
     * Lets a tap on the end-side clear icon erase the input, while other touches pass on to the
     * EditText.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClearButtonTouchListener(editText: EditText) {
        updateClearButton(editText)
        TouchHookDispatcher.setViewOnTouchListener(editText) { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right drawable, which updateClearButton sets
                // only while the input has text.
                val drawable = editText.compoundDrawables[2]
                if (drawable != null) {
                    val width = drawable.intrinsicWidth
                    // The hit area runs from the icon's left edge to the view's right edge. For
                    // example, width 1000, end padding 40 and icon width 48 give taps at x ≥ 912.
                    if (width > 0 && event.x >= editText.width - editText.paddingEnd - width) {
                        editText.text?.clear()
                        // performClick keeps accessibility click handling intact, and returning
                        // true consumes the touch so the cursor does not move.
                        view.performClick()
                        return@setViewOnTouchListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Shows the delete icon only when the text is non-empty. The watchers call this after every
     * edit.
     */
    private fun updateClearButton(editText: EditText) {
        val text: CharSequence? = editText.text
        editText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (!text.isNullOrEmpty()) ContextCompat.getDrawable(context, R.drawable.ic_sdp_gift_card_input_del) else null,
            null
        )
        // Converts 14 dp to pixels for the gap between the text and the icon.
        editText.compoundDrawablePadding = Dp.toPixels(14, context)
    }

    /**
     * Attaches the three validation watchers once per attachment cycle.
     */
    private fun setupValidationHandlers() {
        if (validationHandlersAttached) {
            return
        }
        validationHandlersAttached = true
        handleKakaoPersonValidation()
        handleSmsPersonValidation()
        handleTelephoneValidation()
    }

    /**
     * Removes each stored watcher and clears its reference so nothing fires while the view is
     * detached.
     */
    private fun removeValidationWatchers() {
        kakaoNameWatcher?.let {
            binding.kakaoPersonInputLayout.infoInput.removeTextChangedListener(it)
            kakaoNameWatcher = null
        }
        smsNameWatcher?.let {
            binding.smsPersonInputLayout.infoInput.removeTextChangedListener(it)
            smsNameWatcher = null
        }
        telephoneWatcher?.let {
            binding.telephoneInputLayout.infoInput.removeTextChangedListener(it)
            telephoneWatcher = null
        }
        validationHandlersAttached = false
    }

    /**
     * Validates the kakao name on every edit and records it in kakaoName. An empty required name
     * is marked unverified with its error cleared, so that error only appears through
     * showAllValidationErrors.
     */
    private fun handleKakaoPersonValidation() {
        // Removing the previous watcher first means the input never carries two validation
        // watchers at once.
        kakaoNameWatcher?.let { binding.kakaoPersonInputLayout.infoInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val name = editable?.toString() ?: ""
                kakaoName = name
                val layout = binding.kakaoPersonInputLayout
                updateClearButton(layout.infoInput)
                if (name.isNotEmpty()) {
                    // Both the character check and the 1..10 length check must pass. For example,
                    // a valid name of 11 characters still goes to setKakaoPersonNotVerified.
                    if (isValidPersonName(name) && name.length in 1..PERSON_NAME_MAX_LENGTH) {
                        setKakaoPersonVerified()
                        return
                    }
                    setKakaoPersonNotVerified()
                } else if (kakaoRecipient?.person?.isOptional == true) {
                    kakaoPersonVerified = true
                    clearInputError(layout.infoInputContainer, layout.infoInput, layout.inputErrorLayout) {
                        giftCardInfo.receiverName = ""
                        giftCardInfo.receiverNameValid = true
                    }
                } else {
                    // The verified flag is set inside onClear so it is updated before
                    // clearInputError posts giftCardInfo.
                    clearInputError(layout.infoInputContainer, layout.infoInput, layout.inputErrorLayout) {
                        kakaoPersonVerified = false
                        giftCardInfo.receiverName = ""
                    }
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        kakaoNameWatcher = watcher
        binding.kakaoPersonInputLayout.infoInput.addTextChangedListener(watcher)
    }

    /**
     * Mirror of handleKakaoPersonValidation for the sms name input, using smsName,
     * smsPersonVerified and the sms recipient's optional flag.
     */
    private fun handleSmsPersonValidation() {
        smsNameWatcher?.let { binding.smsPersonInputLayout.infoInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val name = editable?.toString() ?: ""
                smsName = name
                val layout = binding.smsPersonInputLayout
                updateClearButton(layout.infoInput)
                if (name.isNotEmpty()) {
                    if (isValidPersonName(name) && name.length in 1..PERSON_NAME_MAX_LENGTH) {
                        setSmsPersonVerified()
                        return
                    }
                    setSmsPersonNotVerified()
                } else if (smsRecipient?.person?.isOptional == true) {
                    smsPersonVerified = true
                    clearInputError(layout.infoInputContainer, layout.infoInput, layout.inputErrorLayout) {
                        giftCardInfo.receiverName = ""
                        giftCardInfo.receiverNameValid = true
                    }
                } else {
                    clearInputError(layout.infoInputContainer, layout.infoInput, layout.inputErrorLayout) {
                        smsPersonVerified = false
                        giftCardInfo.receiverName = ""
                    }
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        smsNameWatcher = watcher
        binding.smsPersonInputLayout.infoInput.addTextChangedListener(watcher)
    }

    /**
     * Validates and normalises the phone number on every edit. An empty field is marked unverified
     * with its error cleared, which leaves showAllValidationErrors to show the error.
     */
    private fun handleTelephoneValidation() {
        telephoneWatcher?.let { binding.telephoneInputLayout.infoInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val layout = binding.telephoneInputLayout
                // Reads the input's current text and stores it in telephoneText before any
                // reformatting.
                val telephone = layout.infoInput.text.toString()
                telephoneText = telephone
                updateClearButton(layout.infoInput)
                if (telephone.isNotEmpty()) {
                    // Valid input is rewritten with dashes. Replacing the editable runs this
                    // watcher again, and on that second pass the text already equals formatted, so
                    // the replacement does not repeat. Invalid input is left as typed.
                    val formatted = formatPhoneNumber(telephone)
                    if (isValidTelephone(formatted)) {
                        if (telephone != formatted) {
                            editable?.replace(0, editable.length, formatted)
                            // Puts the cursor at the end after the rewrite, which would otherwise
                            // move it.
                            layout.infoInput.setSelection(formatted.length)
                        }
                        setTelephoneVerified()
                    } else {
                        setTelephoneNotVerified()
                    }
                } else {
                    clearInputError(layout.infoInputContainer, layout.infoInput, layout.inputErrorLayout) {
                        telephoneVerified = false
                        giftCardInfo.phoneNumber = ""
                    }
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        telephoneWatcher = watcher
        binding.telephoneInputLayout.infoInput.addTextChangedListener(watcher)
    }

    /**
     * Runs onClear first so giftCardInfo is updated before it is posted, then restores the border
     * for the current focus state and hides the error text.
     */
    private fun clearInputError(container: View, editText: EditText, errorLayout: View, onClear: () -> Unit) {
        onClear()
        if (editText.hasFocus()) {
            applyInputFocusStyle(container, editText)
        } else {
            applyInputErrorStyle(container, editText)
        }
        errorLayout.setGone()
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Marks the kakao name valid, restores the border without the error variant, and publishes the
     * current name as valid.
     */
    private fun setKakaoPersonVerified() {
        kakaoPersonVerified = true
        val layout = binding.kakaoPersonInputLayout
        if (layout.infoInput.hasFocus()) {
            applyInputFocusStyle(layout.infoInputContainer, layout.infoInput)
        } else {
            applyInputErrorStyle(layout.infoInputContainer, layout.infoInput)
        }
        layout.inputErrorLayout.setGone()
        giftCardInfo.receiverName = getRecipientName()
        giftCardInfo.receiverNameValid = true
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Marks the kakao name invalid and shows the error border and text. A required name is blanked
     * in giftCardInfo, while an optional one keeps the typed name but is flagged invalid.
     */
    private fun setKakaoPersonNotVerified() {
        kakaoPersonVerified = false
        val layout = binding.kakaoPersonInputLayout
        if (layout.infoInput.hasFocus()) {
            applyInputFocusStyle(layout.infoInputContainer, layout.infoInput, true)
        } else {
            applyInputErrorStyle(layout.infoInputContainer, layout.infoInput, true)
        }
        layout.inputErrorLayout.setVisible()
        // The error text is set only when the data provides one; otherwise the error layout keeps
        // its previous text.
        kakaoRecipient?.person?.errorMessage?.let {
            SdpTextUtil.setTextAttributes(layout.inputErrorText, it)
        }
        if (kakaoRecipient?.person?.isOptional == true) {
            giftCardInfo.receiverName = getRecipientName()
            giftCardInfo.receiverNameValid = false
        } else {
            giftCardInfo.receiverName = ""
        }
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Mirror of setKakaoPersonVerified for the sms name.
     */
    private fun setSmsPersonVerified() {
        smsPersonVerified = true
        val layout = binding.smsPersonInputLayout
        if (layout.infoInput.hasFocus()) {
            applyInputFocusStyle(layout.infoInputContainer, layout.infoInput)
        } else {
            applyInputErrorStyle(layout.infoInputContainer, layout.infoInput)
        }
        layout.inputErrorLayout.setGone()
        giftCardInfo.receiverName = getRecipientName()
        giftCardInfo.receiverNameValid = true
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Mirror of setKakaoPersonNotVerified for the sms name and sms recipient data.
     */
    private fun setSmsPersonNotVerified() {
        smsPersonVerified = false
        val layout = binding.smsPersonInputLayout
        if (layout.infoInput.hasFocus()) {
            applyInputFocusStyle(layout.infoInputContainer, layout.infoInput, true)
        } else {
            applyInputErrorStyle(layout.infoInputContainer, layout.infoInput, true)
        }
        layout.inputErrorLayout.setVisible()
        smsRecipient?.person?.errorMessage?.let {
            SdpTextUtil.setTextAttributes(layout.inputErrorText, it)
        }
        if (smsRecipient?.person?.isOptional == true) {
            giftCardInfo.receiverName = getRecipientName()
            giftCardInfo.receiverNameValid = false
        } else {
            giftCardInfo.receiverName = ""
        }
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Publishes the input's text, which the watcher has already reformatted when needed.
     */
    private fun setTelephoneVerified() {
        telephoneVerified = true
        val layout = binding.telephoneInputLayout
        if (layout.infoInput.hasFocus()) {
            applyInputFocusStyle(layout.infoInputContainer, layout.infoInput)
        } else {
            applyInputErrorStyle(layout.infoInputContainer, layout.infoInput)
        }
        layout.inputErrorLayout.setGone()
        giftCardInfo.phoneNumber = getTelephone()
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Shows the phone error and clears giftCardInfo.phoneNumber so an invalid number is never
     * published.
     */
    private fun setTelephoneNotVerified() {
        telephoneVerified = false
        val layout = binding.telephoneInputLayout
        if (layout.infoInput.hasFocus()) {
            applyInputFocusStyle(layout.infoInputContainer, layout.infoInput, true)
        } else {
            applyInputErrorStyle(layout.infoInputContainer, layout.infoInput, true)
        }
        layout.inputErrorLayout.setVisible()
        // A number the shared checker recognises as international gets its own message when the
        // data has one, and the generic phone error otherwise.
        val errorMessage = if (isInternationalPhoneNumber(layout.infoInput.text.toString())) {
            smsRecipient?.telephone?.internationalPhoneNumberErrorMessage
                ?: smsRecipient?.telephone?.errorMessage
        } else {
            smsRecipient?.telephone?.errorMessage
        }
        if (errorMessage != null) {
            SdpTextUtil.setTextAttributes(layout.inputErrorText, errorMessage)
        }
        giftCardInfo.phoneNumber = ""
        postEvent(BodyEvent::class.java, BodyEvent::updateGiftCardInfo, giftCardInfo)
    }

    /**
     * Handles a validation request from the bus. A true payload only records the result, while
     * false shows the errors for the selected tab and asks the host to scroll to the form when
     * something is wrong. The web log is sent in both cases.
     */
    private fun showAllValidationErrors(isValid: Boolean) {
        if (isValid) {
            // When a recipient name is optional, the result is "empty" or "success" depending on
            // whether the selected tab's name is blank.
            recipientResult = getOptionalRecipientResult() ?: "success"
        } else {
            // "fail" is recorded whenever the payload is false, even if the checks below find no
            // field in error.
            recipientResult = "fail"
            var hasError = true
            if (binding.optionalSectionLayout.kakaoOption.isSelected) {
                val optional = kakaoRecipient?.person?.isOptional == true
                // An optional name is only an error when something was typed and it failed
                // validation. For example, an optional empty name passes, and an optional name
                // that is too long fails.
                val filledButInvalid = optional && kakaoName.isNotEmpty() && !kakaoPersonVerified
                if ((!optional && !kakaoPersonVerified) || filledButInvalid) {
                    setKakaoPersonNotVerified()
                } else {
                    hasError = false
                }
            } else {
                // The sms tab checks both the name and the phone. For example, a verified name
                // with an unverified phone keeps hasError true, and a verified phone with a bad
                // name sets it from personError.
                var personError = false
                val optional = smsRecipient?.person?.isOptional == true
                val filledButInvalid = optional && smsName.isNotEmpty() && !smsPersonVerified
                if ((!optional && !smsPersonVerified) || filledButInvalid) {
                    setSmsPersonNotVerified()
                    personError = true
                }
                // An unverified phone always shows its error, because no phone number is optional.
                if (!telephoneVerified) {
                    setTelephoneNotVerified()
                } else {
                    hasError = personError
                }
            }
            // Passes this view as the payload so the host knows which form to scroll to.
            if (hasError) {
                postEvent(BodyEvent::class.java, BodyEvent::scrollToGiftCardForm, this)
            }
        }
        // Sent after every validation request, as well as on activity destroy.
        sendRecipientWebLog()
    }

    // "empty" when an optional recipient name is left blank, null when no recipient name is optional.
    private fun getOptionalRecipientResult(): String? {
        // The selected tab is read from the kakao tab view. For example, on the kakao tab with an
        // optional name left blank, the result is "empty".
        val kakaoOptional = kakaoRecipient?.person?.isOptional == true
        val smsOptional = smsRecipient?.person?.isOptional == true
        if (!kakaoOptional && !smsOptional) {
            return null
        }
        val isEmpty = if (binding.optionalSectionLayout.kakaoOption.isSelected) {
            kakaoOptional && kakaoName.isEmpty()
        } else {
            smsOptional && smsName.isEmpty()
        }
        return if (isEmpty) "empty" else "success"
    }

    /**
     * Without web logging data nothing is sent. When the matching schema has a mandatory map, the
     * click flags and result are written into it first.
     */
    private fun sendRecipientWebLog() {
        val logging = webLogging ?: return
        val mandatory = findWebLogEventModel(logging)?.mandatory
        if (mandatory != null) {
            putWebLogParams(mandatory)
        }
        ComponentLogFacade.sendLogs(logging, true)
    }

    /**
     * Mutates the schema's own map in place, so the values remain in it for later sends.
     */
    private fun putWebLogParams(mandatory: MutableMap<String, Any>?) {
        mandatory?.put(WEBLOG_KEY_IS_RECIPIENT_CLICKED, if (recipientClicked) "Y" else "N")
        mandatory?.put(WEBLOG_KEY_IS_MESSAGE_CARD_CLICKED, if (messageCardClicked) "Y" else "N")
        mandatory?.put(WEBLOG_KEY_RECIPIENT_RESULT, recipientResult ?: "")
    }

    /**
     * The bypass exposure schemas are searched first, and the single exposureSchema is used only
     * when none there has the id.
     */
    private fun findWebLogEventModel(logging: LoggingVO?): EventModel? {
        logging?.loggingBypass?.exposureSchemas?.firstOrNull { it.id == WEBLOG_ID_19512 }?.let {
            return it
        }
        val exposureSchema = logging?.exposureSchema
        return if (exposureSchema != null && exposureSchema.id == WEBLOG_ID_19512) exposureSchema else null
    }

    private fun getMessage(): String = binding.messageInput.text.toString()

    /**
     * Goes by the kakao tab view's selected state rather than the recipient data, and falls back
     * to the sms input whenever that tab is not selected.
     */
    private fun getRecipientName(): String {
        return if (binding.optionalSectionLayout.kakaoOption.isSelected) {
            binding.kakaoPersonInputLayout.infoInput.text.toString()
        } else {
            binding.smsPersonInputLayout.infoInput.text.toString()
        }
    }

    private fun getTelephone(): String = binding.telephoneInputLayout.infoInput.text.toString()

    /**
     * Blank or null values are never international, and a missing view model or checker also gives
     * false.
     */
    private fun isInternationalPhoneNumber(value: String?): Boolean {
        var result = false
        if (value != null && !value.isBlank()) {
            result = sharedViewModel?.internationalPhoneNumberChecker?.invoke(value) ?: false
        }
        return result
    }

    /**
     * A name made only of spaces fails before the pattern is tried.
     */
    private fun isValidPersonName(name: String): Boolean {
        if (name.isEmpty() || name.replace(" ", "").isEmpty()) {
            return false
        }
        return namePattern.matches(name)
    }

    private fun isValidTelephone(value: String): Boolean {
        // This exact formatted string is rejected even though it matches phonePattern. Other
        // spellings of the same digits are not caught by this check.
        if (value == "010-0000-0000") {
            return false
        }
        // Dashes survive the stripping, so "010-1234-5678" is matched as typed, while "010 1234
        // 5678" becomes "01012345678" first.
        return phonePattern.matches(nonPhoneCharPattern.replace(value, ""))
    }

    /**
     * Reduces the input to digits and inserts dashes only for 10- or 11-digit numbers; any other
     * length comes back as bare digits. For example, "01012345678" gives "010-1234-5678" and
     * "0111234567" gives "011-123-4567".
     */
    fun formatPhoneNumber(value: String): String {
        var digits = nonDigitPattern.replace(value, "")
        if (digits.isEmpty()) {
            return ""
        }
        // The 10-digit layout uses 3-3-4 groups and the 11-digit layout uses 3-4-4.
        when (digits.length) {
            10 -> digits = digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6)
            11 -> digits = digits.substring(0, 3) + "-" + digits.substring(3, 7) + "-" + digits.substring(7)
        }
        return digits
    }
}
