/*
 * Provides a configurable auto-login snackbar body made of a start icon, a message and an optional
 * action text on a rounded background. Each setter returns the layout itself, so callers can chain
 * calls such as setStartIcon(...).setMessage(...).setActionText(...). An A/B check decides whether
 * the action text can appear at all, and animated icons are started once set. The Material content
 * animation hooks are left empty.
 */
package com.telvilia.mobile.commonui.login

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.AutoEasyLoginSnackBarLayoutBinding
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.material.snackbar.ContentViewCallback

class AutoEasyLoginSnackBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    private val binding = AutoEasyLoginSnackBarLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        TextViewUtil.disableFontPadding(binding.messageText)
        TextViewUtil.disableFontPadding(binding.actionText)
        setBackgroundResource(R.drawable.common_bg_rect_bluegray900_round_corner_60dp)
    }

    fun setActionText(text: CharSequence?, listener: View.OnClickListener?): AutoEasyLoginSnackBarLayout {
        // In group "B" the action is hidden and no listener is attached, whatever text is passed.
        // Otherwise, a null or empty text hides the action even though the listener is still set.
        if (CommonABTestMap.getSnackBarActionGroup(false) == "B") {
            binding.actionText.setGone()
        } else {
            binding.actionText.text = text
            ClickHookDispatcher.setOnClickListener(binding.actionText, listener)
            binding.actionText.isVisible = !text.isNullOrEmpty()
        }
        return this
    }

    /**
     * Passing 0 hides the icon. A null tint clears any tint that was set before.
     */
    fun setStartIcon(
        @DrawableRes iconRes: Int,
        tint: ColorStateList? = null
    ): AutoEasyLoginSnackBarLayout {
        binding.startIcon.setImageResource(iconRes)
        binding.startIcon.imageTintList = tint
        // The animation is started before visibility is updated. Because the start is posted, it
        // actually runs later from the view's message queue.
        binding.startIcon.startIfAnimatable()
        binding.startIcon.isVisible = (iconRes != 0)
        return this
    }

    fun setMessage(
        text: CharSequence,
        prefix: CharSequence = "",
        suffix: CharSequence = ""
    ): AutoEasyLoginSnackBarLayout {
        // The prefix and suffix default to empty, so a plain call passes only the message text.
        binding.messageText.setEllipsizedText(prefix, text, suffix)
        return this
    }

    /**
     * The returned value is null when the drawable is not Animatable, and callers ignore it.
     */
    private fun ImageView.startIfAnimatable(): Boolean? = drawable.let { dr ->
        (dr as? Animatable)?.let { ani -> post(ani::start) }
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
