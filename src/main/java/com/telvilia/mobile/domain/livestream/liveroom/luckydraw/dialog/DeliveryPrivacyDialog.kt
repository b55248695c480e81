/*
 * Shows a dialog explaining how personal or delivery information is handled, with key phrases
 * emphasised. The companion show stores a delivery flag, a vendor name and an operator code in the
 * fragment arguments. onViewCreated reads them back, chooses the title from the operator code and
 * builds the body from the vendor name and the delivery flag. buildPrivacyText formats the
 * localized text and passes it to applyHighlights, which applies bold, larger, coloured spans to
 * the vendor name and three fixed localized phrases through applyHighlightSpan. Back presses and
 * outside touches do not close it; only the close button does.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogDeliveryPrivacyBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryPrivacyDialog : Hilt_DeliveryPrivacyDialog() {
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogDeliveryPrivacyBinding.bind(fragment.findRootView())
    }
    /**
     * The cancel flags stop outside touches from closing the dialog, so it ends only through
     * dismiss.
     */
    private fun decorateDialog(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consume the back key so the dialog can only be closed explicitly
        dialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun applyHighlights(spanString: SpannableString, vendorName: String) {
        val hasVendorName = vendorName.isNotBlank()
        // The colour depends on whether a vendor name is present and is used for every highlight,
        // including the three fixed phrases.
        val color = if (hasVendorName) "#212b36" else "#454f5b"
        // A blank name such as a single space is skipped; otherwise the first matching space in
        // the text would be highlighted.
        if (hasVendorName) {
            applyHighlightSpan(spanString, vendorName, color)
        }
        applyHighlightSpan(spanString, getLocalizedString(R.string.deliver_privacy_hightlight1), color)
        applyHighlightSpan(spanString, getLocalizedString(R.string.deliver_privacy_hightlight2), color)
        applyHighlightSpan(spanString, getLocalizedString(R.string.deliver_privacy_hightlight3), color)
    }

    /**
     * Chooses one of four templates: with a vendor name, vendor_privacy or
     * vendor_privacy_not_address with the name filled in, and without one, delivery_privacy_desc
     * or dont_need_delivery_privacy_desc; an empty name counts as no vendor.
     */
    private fun buildPrivacyText(vendorName: String?, needDelivery: Boolean): SpannableString {
        val text = if (!vendorName.isNullOrEmpty()) {
            getLocalizedString(if (needDelivery) R.string.vendor_privacy else R.string.vendor_privacy_not_address, vendorName)
        } else {
            getLocalizedString(if (needDelivery) R.string.delivery_privacy_desc else R.string.dont_need_delivery_privacy_desc)
        }

        val spanString = SpannableString(text)
        // A null name becomes empty, which makes applyHighlights skip the vendor span and use the
        // lighter colour.
        applyHighlights(spanString, vendorName ?: "")
        return spanString
    }

    private fun applyHighlightSpan(spanString: SpannableString, key: String, colorStr: String) {
        // Only the first occurrence of the key is styled; later repeats stay plain.
        val start = spanString.indexOf(key)
        val end = start + key.length
        // Rejects a missing key, where indexOf gives -1, and an empty key, where start equals end.
        // For example, a 3-character key found at index 5 gives spans over 5 until 8.
        if (start in 0 until end) {
            // With inclusive-exclusive spans, text inserted at the start extends the styling but
            // text added at the end does not.
            spanString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanString.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanString.setSpan(ForegroundColorSpan(WidgetUtil.parseColor(colorStr)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            decorateDialog(this)
        }

        return inflater.inflate(R.layout.dialog_delivery_privacy, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // For example, a display 720 px wide gives a dialog int(720 * 0.95) = 684 px wide,
            // with its height wrapping the content.
            window?.setLayout((dm.widthPixels * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickHookDispatcher.setOnClickListener(binding.ivDialogClose) { v -> dismissOnClick(v) }
        // A missing bundle or key falls back to an empty name and to needing delivery, which
        // selects the generic delivery text.
        val vendorName = arguments?.getString(KEY_VENDOR_NAME, "") ?: ""
        val needDelivery = arguments?.getBoolean(KEY_NEED_DELIVERY, true) ?: true
        // A missing key gives 0 and a missing bundle gives null, so both reach the else branch
        // below.
        val mainOperator = arguments?.getInt(KEY_MAIN_OPERATOR)

        // Codes 2 and 3 select the third_parties title, and any other value, including null,
        // selects personal_info_collection_privacy.
        val title = when (mainOperator) {
            2, 3 -> R.string.third_parties
            else -> R.string.personal_info_collection_privacy
        }
        binding.privacyContent.text = buildPrivacyText(vendorName, needDelivery)
        binding.tvDialogTitle.setText(title)
    }

    companion object {
        const val KEY_NEED_DELIVERY = "KEY_NEED_DELIVERY"
        const val KEY_VENDOR_NAME = "KEY_VENDOR_NAME"
        const val KEY_MAIN_OPERATOR = "KEY_MAIN_OPERATOR"

        /**
         * Values go into the arguments, which the fragment framework keeps when the fragment is
         * recreated. A null manager shows nothing, and nothing is returned to the caller.
         */
        fun show(fragmentManager: FragmentManager?, needDelivery: Boolean, vendorName: String, mainOperator: Int) {
            fragmentManager?.let {
                DeliveryPrivacyDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean(KEY_NEED_DELIVERY, needDelivery)
                        putString(KEY_VENDOR_NAME, vendorName)
                        putInt(KEY_MAIN_OPERATOR, mainOperator)
                    }
                }.also { it.showNow(fragmentManager, "") }
            }
        }
    }
}
