/*
 * A ConstraintLayout that inflates its button template into itself when constructed. It sets
 * full-width, wrap-content layout params and exposes the binding so callers can reach the inflated
 * children.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.commonui.databinding.TemplateButtonViewBinding

class ButtonTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleRes) {

    /**
     * The binding is built during property initialization, which runs before init, so the inflated
     * children are attached to this view once it is constructed.
     */
    val binding: TemplateButtonViewBinding = TemplateButtonViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
