/*
 * Shows a frame holding an inflated layout with a title, a message and a close button, sized to
 * full width and content height. Title, message and close listener are write-through properties:
 * each setter pushes the value into its bound view and also keeps it for the getter.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.member.databinding.LayoutWrongPwDialogV4Binding

class WrongPassword10TimesLayoutV4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutWrongPwDialogV4Binding = LayoutWrongPwDialogV4Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The initial nulls go straight to the backing fields without running these setters, so the
     * views keep the layout's own text and no listener until a value is assigned.
     */
    var closeButtonClickListener: View.OnClickListener? = null
        set(listener) {
            ClickHookDispatcher.setOnClickListener(binding.dialogCloseBt, listener)
            field = listener
        }

    var title: String? = null
        set(title) {
            binding.dialogTitle.text = title
            field = title
        }

    var dialogMessage: String? = null
        set(dialogMessage) {
            binding.dialogMessage.text = dialogMessage
            field = dialogMessage
        }
}
