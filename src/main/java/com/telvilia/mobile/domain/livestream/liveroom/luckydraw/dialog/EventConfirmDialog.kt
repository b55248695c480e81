/*
 * A confirmation dialog for an event gift: it explains that the gift can be received later and
 * states when receiving ends, with key phrases in bold colour, and it offers a back button and a
 * confirm button. The companion show stores the receive end time in the fragment arguments, and
 * onViewCreated reads it back to format the date. onStart then sizes the window to 95% of the
 * screen width. Only confirm runs the action given to setCallback; both buttons dismiss, and back
 * presses and outside taps are ignored.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogEventConfrimBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.fragmentRootView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class EventConfirmDialog :
    Hilt_EventConfirmDialog() {
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogEventConfrimBinding.bind(
            fragment.fragmentRootView()
        )
    }
    /**
     * Formats a timestamp as month and day in the Korean locale. The same end time is formatted
     * twice below, so the date inside the sentence matches the highlighted piece exactly.
     */
    private val dateFormat = SimpleDateFormat("MM월 dd일", Locale.KOREA)
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.run {
            decorateDialog()
        }
        return inflater.inflate(R.layout.dialog_event_confrim, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Sizing happens in onStart because the dialog window exists by then. For example, a
        // display 1080 px wide gives (1080 * 0.95).toInt() = 1026 px of width, and the height
        // wraps the content.
        dialog?.let { dialog ->
            val display = DisplayMetrics().apply {
                // If there is no activity, the metrics keep their default of zero and the computed
                // width becomes 0.
                activity?.windowManager?.defaultDisplay?.getMetrics(this)
            }

            val deviceWidth = display.widthPixels
            dialog.window?.setLayout(
                (deviceWidth * 0.95).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the "my live" string bold and dark where it appears in the description; if the
        // string is absent, the description is shown unstyled.
        binding.privacyContent.setHighlightedText(
            getLocalizedString(R.string.gift_receive_later_desc),
            getLocalizedString(R.string.home_my_live),
            "#454f5b"
        )
        binding.goBackButton.applyRippleForeground()
        binding.sureButton.applyRippleForeground()
        ClickHookDispatcher.setOnClickListener(binding.goBackButton) {
            dismiss()
        }
        // Only this button runs the callback, and it does so before dismissing; the back button
        // just closes.
        ClickHookDispatcher.setOnClickListener(binding.sureButton) {
            callback?.invoke()
            dismiss()
        }
        // Puts the formatted end date into the localized cancel message and then highlights that
        // same date in red. If the arguments are missing, the time falls back to 0L.
        binding.cancelDesc.setHighlightedText(
            getLocalizedString(R.string.gift_cancel_desc).format(
                dateFormat.format(arguments?.getLong(RECEIVE_END_TIME) ?: 0L)
            ),
            dateFormat.format(arguments?.getLong(RECEIVE_END_TIME) ?: 0L),
            "#e12705"
        )
    }

    private fun Dialog.decorateDialog() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK // back키 막기
        }
    }

    /**
     * Splits fullText on highlight and rebuilds it as the first piece, then the styled highlight,
     * then the second piece. Example: "a X b" with "X" splits into ["a ", " b"]; after "X" is
     * appended the builder is 3 long, so both spans cover 2 to 3. When highlight does not occur,
     * there are fewer than two pieces and the plain text is set.
     */
    private fun TextView.setHighlightedText(fullText: String, highlight: String, color: String) {
        val texts = fullText.split(highlight)
        if (texts.size >= 2) {
            text = SpannableStringBuilder(texts[0]).apply {
                append(highlight)
                // The spans are set right after the highlight is appended, so length -
                // highlight.length marks where it starts. INCLUSIVE_EXCLUSIVE keeps the later
                // append of texts[1] outside the span.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    length - highlight.length,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(WidgetUtil.parseColor(color)), length - highlight.length, length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(texts[1])
            }
        } else {
            text = fullText
        }
    }

    fun setCallback(action: () -> Unit) {
        callback = action
    }

    companion object {
        fun show(
            supportFragmentManager: FragmentManager?,
            receiveEndTime: Long,
        ): EventConfirmDialog {
            val dialog = EventConfirmDialog()
            val bundle = Bundle()
            // The end time travels in the arguments Bundle, so it is kept when the fragment is
            // recreated.
            bundle.putLong(EventConfirmDialog.RECEIVE_END_TIME, receiveEndTime)
            dialog.arguments = bundle
            // With a null manager the dialog is returned without being shown.
            supportFragmentManager?.run {
                dialog.showNow(supportFragmentManager, "")
            }
            return dialog
        }

        const val RECEIVE_END_TIME = "RECEIVE_END_TIME"
    }
}
