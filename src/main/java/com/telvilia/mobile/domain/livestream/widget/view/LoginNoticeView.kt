/*
 * Shows a login notice made of a message and a button, both filled from a NoticeEntity through
 * setData. During init the layout is inflated into this vertical, centered view through a binding
 * delegate. The button then gets a ripple foreground and a click hook. A click asks
 * CrossIntentUtils to perform the Login cross action from this view's context.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.databinding.ViewLoginNoticeBinding
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.Dp

internal class LoginNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val bindingProperty: ViewBindingProperty<ViewGroup, ViewLoginNoticeBinding> =
        LazyViewBindingProperty { viewGroup: ViewGroup ->
            val binding = ViewLoginNoticeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
            // Hands the inflated binding to the owner when it accepts one
            val owner: ViewGroup = this
            val callback = owner as? (ViewLoginNoticeBinding) -> Unit
            callback?.invoke(binding)
            binding
        }
    private val binding: ViewLoginNoticeBinding by bindingProperty

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Keeps the notice from collapsing when both texts are absent, since LinearLayout measures
        // at least its suggested minimum height.
        minimumHeight = Dp.toPx(context, 250)

        binding.buttonView.applyRippleForeground()
        ClickHookDispatcher.setOnClickListener(binding.buttonView) { view ->
            launchLogin(context, view)
        }
    }

    private fun launchLogin(context: Context, view: View) {
        CrossIntentUtils.performCrossActionWithCallback(
            context = context,
            action = CrossAction.Login
        )
    }

    /**
     * A null entity passes null for both texts, so each view gets the same treatment as a missing
     * message or a missing button label.
     */
    fun setData(entity: NoticeEntity?) {
        binding.textView.setTextOrHide(entity?.message)
        binding.buttonView.setTextOrHide(entity?.button)
    }
}
