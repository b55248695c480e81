/*
 * Shows a bottom-sheet report form: showReport stores the callback, loads reason pairs into the
 * adapter, fills hour/minute/second fields from an elapsed-seconds value and shows the sheet.
 * Tapping a reason hides the list and shows the edit group labelled with that pair's second value.
 * Each edit to the reason text refreshes the counter and enables confirm only when a reason is
 * chosen and the text is not blank. Confirm turns the three fields back into seconds, passes
 * reason, seconds and trimmed text to the callback, then dismisses, which drops the callback.
 */
package com.telvilia.mobile.domain.livestream.liveroom.more

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.RoomReportBottomDialogBinding
import com.telvilia.mobile.domain.livestream.util.findContentView
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.rds.parts.util.SoftKeyboard
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

/**
 * RoomReportDialog 컴포넌트의 바인딩 및 이벤트 로직을 담당하는 클래스
 */
class RoomReportDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BottomSheetEdit), RecyclerAdapter.OnItemClickListener {

    /**
     * Lazy so the binding is only created once init has called setContentView; reading it earlier
     * would find no content view.
     */
    private val bindingLazy: Lazy<RoomReportBottomDialogBinding> = lazy { inflateBinding() }
    private val binding: RoomReportBottomDialogBinding get() = bindingLazy.value

    private val reasonAdapter = ReportChoiceAdapter()
    /**
     * Set by showReport and cleared by dismiss, so a dismissed sheet never reports.
     */
    private var submitCallback: ((reason: String, time: Long, content: String) -> Unit)? = null

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) { updateSubmitState() }
    }

    private val focusListener = View.OnFocusChangeListener { v, hasFocus ->
        onFieldFocusChanged(v, hasFocus)
    }

    init {
        setSkipCollapsed(true)
        setShowBarIcon(false)
        setFullScreen(false)
        setShowDivider(false)
        setShowTitle(true)
        setTitle(R.string.report)
        setContentView(R.layout.room_report_bottom_dialog)
        // Must run after setContentView, because passing binding here forces the lazy bind.
        bindListeners(binding)
    }

    private fun bindListeners(binding: RoomReportBottomDialogBinding) {
        reasonAdapter.setOnItemClickListener(this)
        reasonAdapter.attachToRecyclerView(binding.rvReasonList)

        binding.etReason.setTextWatcher(textWatcher)
        binding.etReason.setFocusChangeListener(focusListener)

        binding.etHour.onFocusChangeListener = focusListener
        binding.etMinute.onFocusChangeListener = focusListener
        binding.etSecond.onFocusChangeListener = focusListener

        ClickHookDispatcher.setOnClickListener(binding.btnCancel) { dismiss() }
        ClickHookDispatcher.setOnClickListener(binding.btnConfirm) { submit() }
        // Tapping the blank time area hides the keyboard and clears focus from whatever view holds
        // it.
        ClickHookDispatcher.setOnClickListener(binding.vBlankTime) { toggleKeyboard(null, false) }
        // A null time leaves the time fields as they are; only the reason state goes back to the
        // list.
        ClickHookDispatcher.setOnClickListener(binding.tbSelectedReset) { resetForm(null, true) }

        // The 100-character cap matches the "/100" counter shown by updateSubmitState.
        binding.etReason.findViewById<EditText>(R.id.edit_text)?.applyMaxLength(100)
    }

    private fun inflateBinding(): RoomReportBottomDialogBinding {
        return RoomReportBottomDialogBinding.bind(customContentView ?: findContentView())
    }

    private fun updateSubmitState() {
        val content = binding.etReason.text
        val reason = reasonAdapter.getSelectedValue()
        // Whitespace-only text such as "  " counts as empty, so confirm stays disabled.
        val isValid = reason.isNotEmpty() && content?.trim()?.isNotEmpty() == true

        // The counter uses the untrimmed length, so spaces count toward 100.
        binding.tvCounter.text = "${content?.length ?: 0}/100"
        binding.btnConfirm.isEnabled = isValid
    }

    private fun setTimeFields(time: Long) {
        // Example: 3725 gives hour 1, minute 2, second 5, shown as "01", "02", "05"; a zero part
        // shows as empty text.
        val hour = time / 3600
        val minute = (time % 3600) / 60
        val second = (time % 3600) % 60

        binding.etHour.setText(formatTwoDigits(hour.toInt()))
        binding.etMinute.setText(formatTwoDigits(minute.toInt()))
        binding.etSecond.setText(formatTwoDigits(second.toInt()))
    }

    private fun onFieldFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus && view is EditText) {
            //Text format: ex. '1' to '01' and '60+' to '59'
            val text = view.text?.toString().orEmpty()
            // "7" becomes "07"; "0" is left alone.
            if (text.length == 1 && text != "0") {
                view.setText("0$text")
            }
            // Only minute and second are capped: "75" in the minute field becomes "59", while the
            // hour field keeps any value.
            if (view != binding.etHour && text.length > 1) {
                text.toIntOrNull()?.let {
                    if (it >= 60) view.setText("59")
                }
            }
        }

        //Keyboard for input time
        if (hasFocus && binding.rvReasonList.visibility == View.GONE) {
            // The keyboard opens for the focused view only while the edit group is showing and no
            // reason text has been typed yet.
            if (binding.etReason.text.isNullOrEmpty()) {
                toggleKeyboard(view, true)
            }
        }
    }

    private fun submit() {
        val hour = binding.etHour.text?.toString().parseIntOrZero()
        val minute = binding.etMinute.text?.toString().parseIntOrZero()
        val second = binding.etSecond.text?.toString().parseIntOrZero()

        val reason = reasonAdapter.getSelectedValue()
        val content = binding.etReason.text?.trim()?.toString().orEmpty()

        // Example: "01", "02", "05" gives 3600 + 120 + 5 = 3725 seconds; empty fields count as 0.
        val time = (hour * 3600 + minute * 60 + second).toLong()
        // Called before dismiss, because dismiss sets the callback to null.
        submitCallback?.invoke(reason, time, content)
        dismiss()
    }

    private fun resetForm(time: Long?, closeImeLayout: Boolean) {
        time?.let { setTimeFields(it) }
        // True hides the keyboard and clears focus; false only clears focus and leaves the
        // keyboard as it is.
        if (closeImeLayout) {
            toggleKeyboard(null, false)
        } else {
            window?.decorView?.findFocus()?.clearFocus()
        }

        binding.etReason.setText("")
        binding.tvCounter.text = "0/100"
        binding.btnConfirm.isEnabled = false

        // Clears the chosen position before the list is shown again.
        reasonAdapter.itemPosition = -1
        if (reasonAdapter.itemCount > 0) {
            binding.rvReasonList.scrollToPosition(0)
        }

        binding.rvReasonList.setVisible()
        binding.gpReasonEdit.setGone()
    }

    private fun formatTwoDigits(value: Int): String = when {
        // Zero becomes empty text, and parseIntOrZero reads empty text back as 0.
        value <= 0 -> ""
        value < 10 -> "0$value"
        else -> value.toString()
    }

    // Drops one leading zero before parsing, e.g. "05" -> 5
    private fun String?.parseIntOrZero(): Int = when {
        isNullOrEmpty() -> 0
        // "05" parses as 5; "0" leaves "", which gives 0.
        first() == '0' -> substring(1).toIntOrNull() ?: 0
        else -> toIntOrNull() ?: 0
    }

    private fun toggleKeyboard(targetView: View?, show: Boolean) {
        // With no target, the focused view is used; if nothing has focus, nothing happens.
        val view = targetView ?: window?.decorView?.findFocus() ?: return
        if (show) {
            SoftKeyboard.showKeyboard(context, view)
        } else {
            SoftKeyboard.hideKeyboard(context, view.windowToken)
            view.clearFocus()
        }
    }

    private fun EditText.applyMaxLength(max: Int) {
        val filter = InputFilter.LengthFilter(max)
        // The length filter is added to any existing filters rather than replacing them.
        filters = if (filters.isNullOrEmpty()) arrayOf(filter) else filters + filter
    }

    override fun dismiss() {
        // Cleared first so that nothing can report after the sheet closes; the keyboard is hidden
        // for whichever view has focus.
        submitCallback = null
        window?.decorView?.findFocus()?.let { view ->
            SoftKeyboard.hideKeyboard(view.context, view.windowToken)
        }
        super.dismiss()
    }

    fun showReport(
        reasonList: List<Pair<String, String>>?,
        elapsedTime: Long,
        callback: (String, Long, String) -> Unit
    ) {
        submitCallback = callback
        // A null or empty list keeps whatever data the adapter already holds.
        if (!reasonList.isNullOrEmpty()) {
            // A MutableList is passed on as it is; any other list is copied into a mutable list.
            val data = if (reasonList is MutableList) reasonList else reasonList.toMutableList()
            reasonAdapter.setData(data)
        }
        // False keeps the keyboard state and only clears focus before showing.
        resetForm(elapsedTime, false)
        TouchHookDispatcher.showDialog(this)
    }

    override fun onItemClick(adapter: RecyclerAdapter?, view: View, position: Int) {
        reasonAdapter.itemPosition = position
        reasonAdapter.getSelectedItem()?.let {
            // The pair's second value becomes the label for the chosen reason.
            binding.rbSelectedReason.setText(it.second)
        }
        binding.rvReasonList.setGone()
        binding.gpReasonEdit.setVisible()
        binding.etReason.requestEditFocus(true)
    }
}
