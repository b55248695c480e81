/*
 * Wraps one text button in a vertical LinearLayout for the footer of an option table. The caller
 * passes the button's data and a no-argument callback, and the shared text-button binding helper
 * runs that callback on click.
 */
package com.telvilia.mobile.commonui.widget.parts.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.commonui.databinding.CommonBottomsheetOptionTableFooterTextButtonBinding
import com.telvilia.mobile.rds.extension.bindTextButtonWithClick

class OptionTableFooterTextButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    val binding = CommonBottomsheetOptionTableFooterTextButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Runs the caller's callback, then returns true to the click listener of the binding helper.
     */
    private fun onButtonClick(function: () -> Unit, view: View, vo: ActionVO?): Boolean {
        function()
        return true
    }

    fun bindTextButton(textButtonVO: TextButtonVO, onTextButtonClicked: () -> Unit) {
        binding.textButton.bindTextButtonWithClick(
            textButtonVO,
            onClickListener = { view, vo -> onButtonClick(onTextButtonClicked, view, vo) }
        )
    }
}
