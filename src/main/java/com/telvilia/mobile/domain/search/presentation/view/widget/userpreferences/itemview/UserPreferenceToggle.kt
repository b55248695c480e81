/*
 * A ConstraintLayout row that shows one user preference as a rich-text label beside a toggle.
 * bindData sends exposure logs, renders the label and sets the toggle from the view state's
 * selected flag. It then installs a toggle callback that sends click logs and reports the
 * preference type and new state to the optional listener. The callback captures the state and
 * listener passed at bind time, so each bind replaces the earlier pair.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.search.databinding.ItemUserPreferenceToggleBinding
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.UserPreferenceToggleView
import com.telvilia.mobile.domain.search.presentation.viewstate.UserPreferenceViewState
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class UserPreferenceToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), UserPreferenceToggleView {

    /**
     * Inflated with this view as parent, so the binding's children sit inside this layout from
     * construction on.
     */
    val binding = ItemUserPreferenceToggleBinding.inflate(LayoutInflater.from(context), this)

    override fun getView(): UserPreferenceToggle = this

    /**
     * Exposure logging runs on every call, so binding the same row twice logs twice.
     */
    override fun bindData(
        userPreference: UserPreferenceViewState,
        onChangeListener: OnChangeListener?
    ) {
        binding.run {
            ComponentLogFacade.sendExposureLogs(userPreference.logging)
            preferenceText.renderRichTextWithFlag(userPreference.listTextExpression)

            preferenceToggle.isSelected = userPreference.selected
            // Assigning replaces any callback from an earlier bind rather than adding a second
            // one.
            preferenceToggle.onToggleStatusChanged = {
                notifyChanged(
                    userPreference = userPreference,
                    onChangeListener = onChangeListener,
                    selected = it
                )
            }
        }
    }

    private fun notifyChanged(
        userPreference: UserPreferenceViewState,
        onChangeListener: OnChangeListener?,
        selected: Boolean
    ) {
        ComponentLogFacade.sendClickLogs(userPreference.logging)
        // With a null listener only the click log is sent.
        onChangeListener?.onChanged(type = userPreference.type, selected = selected)
    }
}
