/*
 * Shows a bottom sheet with a headline, a detail line, fixed title and introduction texts and a
 * confirm button, and reports the user's choice through two callbacks. Builder creates the dialog
 * and copies the headline and detail into its fields. Only then does it call bindContent, which
 * reads those fields, so the fields must be set before bindContent runs or the layout's default
 * texts stay. Confirming runs only the confirm callback, and any other dismissal runs only the
 * dismiss callback.
 */
package com.telvilia.mobile.platform.member.authbridge.view

import android.content.Context
import android.view.LayoutInflater
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.member.authbridge.R
import com.telvilia.mobile.platform.member.authbridge.databinding.BottomSheetDialogSaveAccountBinding
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

// Bottom sheet that asks the user whether to save the account.
class SaveAccountDialog(
    context: Context
) : BaseBottomSheetDialog(context) {

    private val binding = BottomSheetDialogSaveAccountBinding.inflate(LayoutInflater.from(context))
    private var detail: String? = null
    private var headline: String? = null

    init {
        setContentView(binding.root)
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowBarIcon(false)
        setShowTitle(true)
        setShowDivider(false)
    }

    fun bindContent(
        onConfirm: Runnable?,
        onDismiss: Runnable?
    ) {
        // Null values leave the layout's own text in place.
        headline?.let { binding.name.text = it }
        detail?.let { binding.email.text = it }
        ClickHookDispatcher.setOnClickListener(binding.confirmButton) {
            // Confirming must not also trigger the dismiss callback.
            setOnDismissListener(null)
            dismiss()
            // The confirm callback runs after the sheet is dismissed.
            onConfirm?.run()
        }
        // Covers every other way the sheet closes, because only the confirm path removes this
        // listener.
        setOnDismissListener {
            onDismiss?.run()
        }
        binding.title.text = context.getString(R.string.save_account_title_c)
        binding.introduction.text = context.getString(R.string.save_account_introduction_c)
    }

    class Builder(
        context: Context,
        private val headline: String?,
        private val detail: String?,
        private val confirmListener: Runnable?,
        private val dismissListener: Runnable?
    ) : BaseBottomSheetDialog.Builder(context) {

        private val dialogContext = context

        public override fun build(): SaveAccountDialog {
            return SaveAccountDialog(dialogContext).apply {
                // Builder values are copied only when non-null, so a null headline or detail
                // leaves the dialog field null.
                this@Builder.detail?.let { this.detail = it }
                this@Builder.headline?.let { this.headline = it }
                bindContent(
                    onConfirm = confirmListener,
                    onDismiss = dismissListener
                )
            }
        }
    }
}
