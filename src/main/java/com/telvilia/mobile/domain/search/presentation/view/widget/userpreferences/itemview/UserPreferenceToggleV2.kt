/*
 * A preference row like the first toggle row, but its label can sit on either side of the toggle,
 * chosen by the view state's textPosition. bindData logs exposure, shows the label on one side and
 * sets the toggle's selected state. It then wires the toggle callback to click logging and the
 * optional listener. It also registers a click on the whole row through ClickHookDispatcher, which
 * calls the toggle's offsetPercentage. Both handlers capture the view state and listener of the
 * latest bind, and each new bind replaces them.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.userpreference.TextPosition
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.search.databinding.UserPreferenceToggleBinding
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.UserPreferenceToggleView
import com.telvilia.mobile.domain.search.presentation.viewstate.UserPreferenceViewState
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class UserPreferenceToggleV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UserPreferenceToggleView {

    val binding = UserPreferenceToggleBinding.inflate(LayoutInflater.from(context), this)

    override fun getView(): UserPreferenceToggleV2 = this

    override fun bindData(
        userPreference: UserPreferenceViewState,
        onChangeListener: OnChangeListener?
    ) {
        binding.run {
            // Sent on every bind, before any label or toggle state is applied.
            ComponentLogFacade.sendExposureLogs(userPreference.logging)

            bindPreferenceText(userPreference.listTextExpression, userPreference.textPosition)
            // The selected state is set before the new callback is assigned.
            preferenceToggle.isSelected = userPreference.selected
            preferenceToggle.onToggleStatusChanged = {
                notifyToggleChanged(
                    selected = it,
                    userPreference = userPreference,
                    onChangeListener = onChangeListener
                )
            }

            // The listener is set on the row itself, not the toggle, so a tap anywhere on the row
            // reaches it. A later bind replaces it.
            ClickHookDispatcher.setOnClickListener(this@UserPreferenceToggleV2) {
                toggleOnClick(binding, it)
            }
        }
    }

    /**
     * Mirrors the first row's flow: click log first, then the listener call with the preference
     * type and the value from the toggle callback.
     */
    private fun notifyToggleChanged(
        selected: Boolean,
        userPreference: UserPreferenceViewState,
        onChangeListener: OnChangeListener?
    ) {
        ComponentLogFacade.sendClickLogs(userPreference.logging)
        onChangeListener?.onChanged(type = userPreference.type, selected = selected)
    }

    /**
     * A row tap reaches the toggle only through offsetPercentage; the tapped view passed in is not
     * read.
     */
    private fun toggleOnClick(binding: UserPreferenceToggleBinding, view: View) {
        binding.preferenceToggle.offsetPercentage()
    }

    private fun bindPreferenceText(
        text: List<@kotlinx.parcelize.RawValue Any>,
        textPosition: TextPosition
    ) {
        // Only one label stays visible and gets the text; the other is set gone, so a reused row
        // drops the label from an earlier bind. For example, RIGHT shows rightPreferenceText and
        // hides leftPreferenceText.
        when (textPosition) {
            TextPosition.RIGHT -> {
                binding.rightPreferenceText.setVisible()
                binding.rightPreferenceText.renderRichTextWithFlag(text)
                binding.leftPreferenceText.setGone()
            }
            TextPosition.LEFT -> {
                binding.leftPreferenceText.setVisible()
                binding.leftPreferenceText.renderRichTextWithFlag(text)
                binding.rightPreferenceText.setGone()
            }
        }
    }
}
