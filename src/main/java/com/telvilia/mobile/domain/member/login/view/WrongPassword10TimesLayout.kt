package com.telvilia.mobile.domain.member.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.domain.member.databinding.LayoutWrongPwDialogBinding

class WrongPassword10TimesLayout @JvmOverloads constructor(context : Context,
                                                           attrs : AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the bound views become children of this FrameLayout.
     */
    private val binding : LayoutWrongPwDialogBinding = LayoutWrongPwDialogBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each setter writes to the view first; the getter returns the last assigned value, not the
     * view's current text.
     */
    var title : String? = null
    set (value) {
        binding.dialogTitle.text = value
        field = value
    }

    var dialogMessage : String? = null
    set (value) {
        binding.dialogMessage.text = value
        field = value
    }

    var closeButtonClickListener: OnClickListener? = null
    set (value) {
        binding.dialogCloseButton.setOnClickListener(value)
        field = value
    }

    init {
        // Full width and content height by default.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
