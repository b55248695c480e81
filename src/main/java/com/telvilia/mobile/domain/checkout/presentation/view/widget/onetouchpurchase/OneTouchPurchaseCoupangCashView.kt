/*
 * Renders the one-touch-purchase cash row in one of three modes picked by the item's usage type:
 * an on/off toggle, an editable amount field with a use-all button, or a single end button. User
 * actions disable the controls and post refresh or close events onto a LiveDataBus channel keyed
 * by the hosting activity's hash code. The activity reference is only set in bind, so bind must
 * run before any posting can happen. A large font scale, read once at construction, swaps in a
 * flex-box layout and alternate title and use-all views.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.action.CheckoutSchemeActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseCoupangCashViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.CoupangCashRefreshVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.CoupangCashType
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCoupangCashItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.show
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.internal.toLongOrDefault

@AndroidEntryPoint
class OneTouchPurchaseCoupangCashView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : Hilt_OneTouchPurchaseCoupangCashView(context, attrs, defStyleAttr) {
    /**
     * Inflated straight into this view, so the layout's root children become children of this
     * ConstraintLayout.
     */
    private val binding = CheckoutOneTouchPurchaseCoupangCashViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Fixed for the life of the view, so the title and useAllButton getters always return the same
     * pair of views.
     */
    private val largeFont = FontScaleInfoProvider.isLargeFontScale(context)
    /**
     * Amount read from the field when input mode was bound; a DONE press or keyboard hide only
     * posts a refresh when the current digits differ from it.
     */
    private var lastCashValue: Long = 0
    /**
     * Its hashCode selects the LiveDataBus channel; while it is null every post in this class is
     * skipped.
     */
    private var activity: FragmentActivity? = null

    /**
     * A null argument leaves every flag untouched. It toggles the same four flags that
     * disableInput clears.
     */
    private fun updateEnabledState(isEnabled: Boolean?) {
        isEnabled?.also {
            binding.useAllToggle.isClickable = isEnabled
            useAllButton.isClickable = isEnabled
            binding.input.isFocusable = isEnabled
            binding.input.isFocusableInTouchMode = isEnabled
        }
    }

    /**
     * Posts to the refresh channel of the bound activity only, so views bound to other activities
     * never see the event.
     */
    private fun postRefresh(coupangCashRefreshVO: CoupangCashRefreshVO) {
        activity?.also {
            LiveDataBus.getInstance()
                    .getMutableLiveDataForObject(OneTouchPurchaseEvent::class.java, it.hashCode())
                    .refreshByCoupangCashOperation()
                    .postValue(coupangCashRefreshVO)
        }
    }

    /**
     * Locks both the field and the use-all controls so no second edit can start while a refresh
     * posted from here is pending.
     */
    private fun disableInput() {
        binding.input.isFocusable = false
        binding.input.isFocusableInTouchMode = false
        binding.useAllToggle.isClickable = false
        useAllButton.isClickable = false
    }

    /**
     * SHOW_IMPLICIT asks the input method to show itself without forcing it, so the keyboard may
     * stay hidden if the system declines.
     */
    private fun focusInputAndShowKeyboard() {
        binding.input.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Controls are locked before posting. The refresh is only posted when the button's action is a
     * CheckoutSchemeActionVO, but the click log is sent in every case.
     */
    private fun handleUseAllAction(button: ButtonVO?, isOn: Boolean) {
        disableInput()

        (button?.action as? CheckoutSchemeActionVO)?.also { action ->
            postRefresh(CoupangCashRefreshVO((action.data as? CoupangSchemeVO)?.scheme, isOn))
        }

        ComponentLogFacade.sendClickLogsForObject(button?.logging)
    }

    /**
     * Keeps only digit characters, so the formatted "1,234" reads back as "1234", and a field with
     * no digits gives an empty string.
     */
    private fun readInputCashNumber(): String = binding.input.text.filter { it.isDigit() }.toString()

    init {
        // RecyclerView params let the row span the list's full width while its height wraps the
        // content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Large-font mode moves the icon, input box and description so they hang off the flex box
        // in place of the hidden title and button.
        if (largeFont) {
            binding.flexBoxLayout.show()
            binding.title.gone()
            binding.useAllButton.gone()
            val iconParams = binding.icon.layoutParams as? ConstraintLayout.LayoutParams
            iconParams?.apply {
                topToTop = binding.flexBoxLayout.id
                endToStart = binding.flexBoxLayout.id
                bottomToBottom = binding.flexBoxLayout.id
                // A zero bias pins the icon to the top of the flex box instead of centring it.
                verticalBias = 0f
            }?.also {
                binding.icon.layoutParams = it
            }
            (binding.inputContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                startToEnd = binding.useAllButtonNew.id
                topToTop = binding.flexBoxLayout.id
            }?.also {
                binding.inputContainer.layoutParams = it
            }
            (binding.description.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                startToStart = binding.flexBoxLayout.id
                topToBottom = binding.flexBoxLayout.id
            }?.also {
                binding.description.layoutParams = it
            }
            // The flex box's line sizes are only known after layout, so the icon height is set in
            // a pre-draw pass.
            binding.flexBoxLayout.viewTreeObserver.apply {
                addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The first flex line's cross size is the height of its first row, so the
                        // icon ends up as tall as that row.
                        binding.flexBoxLayout.flexLines.getOrNull(0)?.crossSize?.also { crossSize ->
                            (binding.icon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                height = crossSize
                            }?.also {
                                binding.icon.layoutParams = it
                            }
                        }
                        // A dead ViewTreeObserver cannot be used for removal, so the listener is
                        // then removed through the view's current observer. Either way it runs
                        // only once.
                        if (isAlive) {
                            removeOnPreDrawListener(this)
                        } else {
                            binding.flexBoxLayout.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        // Returning true lets the current frame draw instead of cancelling it.
                        return true
                    }
                })
            }
        }
        (activity as? LifecycleOwner)?.also { owner ->
            LiveDataBus.getInstance().getMutableLiveDataForObject(OneTouchPurchaseEvent::class.java, owner.hashCode())
                    .quantityRefreshComplete().observe(owner) {
                        updateEnabledState(it)
                    }
        }
    }

    private val title: TextView get() = if (largeFont) binding.titleNew else binding.title
    private val useAllButton: TextView get() = if (largeFont) binding.useAllButtonNew else binding.useAllButton

    /**
     * The activity is stored first because the mode-specific binders below post through it.
     */
    fun bind(itemInfoVO: OneTouchPurchaseCoupangCashItemVO, activity: FragmentActivity?) {
        this.activity = activity
        title.renderRichTextWithFlag(itemInfoVO.title)
        TextViewUtil.disableFontPadding(title)
        binding.description.renderRichTextWithFlag(itemInfoVO.description)
        TextViewUtil.disableFontPadding(binding.description)
        itemInfoVO.icon?.also {
            // The icon's width and height are given in dp and converted to pixels before the image
            // request.
            ImageLoader.requesterFromContext(context)
                    .load(it.url)
                    .size(Dp.toPixels(it.width, context), Dp.toPixels(it.height, context))
                    .into(binding.icon)
        }

        when (itemInfoVO.usageType) {
            CoupangCashType.TOGGLE -> bindToggleType(itemInfoVO)
            CoupangCashType.INPUT -> bindInputType(itemInfoVO)
            CoupangCashType.CHECKOUT -> bindCheckoutType(itemInfoVO)
        }
    }

    /**
     * Toggle mode hides the amount field and buttons. The toggle is selected only when
     * toggleSelected is exactly true, so null counts as off.
     */
    private fun bindToggleType(itemVO: OneTouchPurchaseCoupangCashItemVO) {
        binding.cashRemainInfo.gone()
        useAllButton.gone()
        binding.endButton.gone()
        binding.inputContainer.gone()
        binding.useAllToggle.show()
        binding.useAllToggle.isSelected = itemVO.toggleSelected == true

        // Each change forwards the new on/off state as the refresh's toggle value.
        binding.useAllToggle.onToggleStatusChanged = { value ->
            handleUseAllAction(itemVO.useAllButton, value)
        }
    }

    /**
     * Checkout mode shows only the end button. If that button or its action is null, a tap does
     * nothing.
     */
    private fun bindCheckoutType(itemVO: OneTouchPurchaseCoupangCashItemVO) {
        binding.cashRemainInfo.gone()
        useAllButton.gone()
        binding.useAllToggle.gone()
        binding.inputContainer.gone()
        binding.endButton.show()
        binding.endButton.text = itemVO.endButton?.text
        ClickHookDispatcher.setOnClickListener(binding.endButton) {
            itemVO.endButton?.let {
                it.action?.let { action ->
                    CommonActionHandler.dispatchAction(context, action)
                    ComponentLogFacade.sendClickLogsForObject(it.logging)
                    // After the action is dispatched, a null value on the close channel tells the
                    // bound activity's listeners to close.
                    activity?.also {
                        LiveDataBus.getInstance()
                                .getMutableLiveDataForObject(OneTouchPurchaseEvent::class.java, it.hashCode())
                                .close()
                                .postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Input mode shows the amount field between prefix and suffix, with the remaining-cash text
     * and the use-all button.
     */
    private fun bindInputType(itemVO: OneTouchPurchaseCoupangCashItemVO) {
        binding.useAllToggle.gone()
        binding.endButton.gone()
        binding.cashRemainInfo.show()
        useAllButton.show()
        useAllButton.renderRichTextWithFlag(itemVO.useAllButton?.textExpression)
        // Use-all here always posts the on state, unlike toggle mode, which passes the current
        // switch value.
        ClickHookDispatcher.setOnClickListener(useAllButton) {
            handleUseAllAction(itemVO.useAllButton, true)
        }
        binding.inputContainer.show()
        // The whole box is the tap target, so tapping the prefix or suffix also focuses the field.
        ClickHookDispatcher.setOnClickListener(binding.inputContainer) {
            focusInputAndShowKeyboard()
        }

        binding.prefix.renderRichTextWithFlag(itemVO.prefix)
        TextViewUtil.disableFontPadding(binding.prefix)
        binding.suffix.renderRichTextWithFlag(itemVO.suffix)
        TextViewUtil.disableFontPadding(binding.suffix)
        binding.input.renderRichTextWithFlag(itemVO.inputCash)
        TextViewUtil.disableFontPadding(binding.input)
        binding.input.setupCommaFormatting()
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Moves the cursor after the last digit so new typing is appended past any
                // formatting commas.
                binding.input.setSelection(binding.input.text.length)
            }
        }
        binding.input.setOnEditorActionListener { textView, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {

                // Example: lastCashValue 5000 and text "5,000" read 5000, so the event returns
                // false and nothing is posted.
                if (lastCashValue ==
                        readInputCashNumber().toLongOrNull()) {
                    return@setOnEditorActionListener false
                }
                postCashRefresh(itemVO.useAllButton, (itemVO.inputCash?.firstOrNull()?.data as? TextVO)?.logging)
                textView.clearFocus()
                // The raw input type is set back to numeric after each committed edit.
                binding.input.rawInputType = InputType.TYPE_CLASS_NUMBER
                // Returning true consumes the DONE action.
                true
            } else {
                false
            }
        }
        binding.cashRemainInfo.renderRichTextWithFlag(itemVO.remainCash)

        // An empty or non-numeric field starts the comparison from 0.
        lastCashValue = readInputCashNumber().toLongOrDefault(0)
        // Hiding the keyboard commits the entered amount through the same guarded path as DONE.
        activity?.also {
            LiveDataBus.getInstance()
                    .getMutableLiveDataForObject(OneTouchPurchaseEvent::class.java, it.hashCode())
                    .setOnKeyBoardHideListener()
                    .postValue(object : OnKeyboardHideListener {
                        override fun onKeyboardHide() {
                            postCashRefresh(itemVO.useAllButton, (itemVO.inputCash?.firstOrNull()?.data as? TextVO)?.logging)
                        }
                    })
        }
    }

    /**
     * The refresh carries a null toggle state and the typed amount, with no digits sent as 0.
     * Example: lastCashValue 3000 and text "2,500" post 2500.
     */
    private fun postCashRefresh(useAllButton: ButtonVO?, logging: Any?) {
        if (lastCashValue != readInputCashNumber().toLongOrNull()) {
            disableInput()
            (useAllButton?.action as? CheckoutSchemeActionVO)?.also { action ->
                postRefresh(CoupangCashRefreshVO((action.data as? CoupangSchemeVO)?.scheme, null, readInputCashNumber().toLongOrDefault(0)))
            }
            ComponentLogFacade.sendClickLogsForObject(logging)
        }
    }

    /**
     * Reformats the field with thousands separators on every change. Example: typing "12345"
     * becomes "12,345" with the cursor at the end.
     */
    private fun EditText.setupCommaFormatting() {
        addTextChangedListener(object : TextWatcher {
            // The last text this watcher wrote, so its own setText output is not reformatted a
            // second time.
            private var lastText = ""

            override fun afterTextChanged(s: Editable?) {
                try {
                    if (s.toString() != lastText) {
                        // The watcher detaches before setText and reattaches afterwards, otherwise
                        // setText would call it again recursively.
                        removeTextChangedListener(this)
                        val cleanString = readInputCashNumber()
                        // When no digits remain, the text is left as typed and not reformatted.
                        if (cleanString.isNotEmpty()) {
                            // Digits that do not fit in a Long fall back to Long.MAX_VALUE, so an
                            // overlong entry shows as that maximum.
                            val parsed = cleanString.toLongOrDefault(Long.MAX_VALUE)
                            val formatted = formatCash(parsed)
                            lastText = formatted
                            setText(formatted)
                            setSelection(formatted.length)
                        }
                        addTextChangedListener(this)
                    }
                } catch (nfe: NumberFormatException) {
                    L.d("NumberFormatException: ${nfe.message}")
                } catch (e: Exception) {
                    L.d("Exception: ${e.message}")
                }
                // The width is recomputed after every change, even when the text was not
                // reformatted, so the box grows and shrinks with the amount.
                binding.input.layoutParams.width = calculateInputWidth()
                requestLayout()
            }

            private fun formatCash(value: Long): String {
                // DecimalFormat takes its grouping separator from the default locale's symbols.
                val formatter = java.text.DecimalFormat("#,###")
                return formatter.format(value)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Returns the text's drawn width plus the field's horizontal padding, capped at the
     * container's inner width minus the prefix and suffix widths. Example: 120 px of text plus 16
     * px of padding gives 136, and with only 100 px free the result is 100.
     */
    private fun calculateInputWidth(): Int {

        val contentWidth = binding.input.paint.measureText(binding.input.text.toString())


        val padding = binding.input.paddingLeft + binding.input.paddingRight

        val maxAvailableWidth = binding.inputContainer.width -
                binding.inputContainer.paddingLeft -
                binding.inputContainer.paddingRight -
                binding.prefix.width -
                binding.suffix.width


        val desiredWidth = (contentWidth + padding).toInt()

        return if (maxAvailableWidth >= desiredWidth) {
            desiredWidth
        } else {
            (maxAvailableWidth).toInt()
        }
    }

    /**
     * Single-method interface, so the keyboard-hide hook can also be given as a lambda.
     */
    fun interface OnKeyboardHideListener {
        fun onKeyboardHide()
    }
}
