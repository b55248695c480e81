package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindAction
import com.telvilia.mobile.rds.parts.ContainerButton

internal class ContainerButtonComponentDelegate(
        stub: ContainerButtonComponentView
) : ComponentDelegate<ContainerButtonState>(stub) {

    /**
     * Only Click is declared, and setupAction and teardownAction ignore any other type.
     */
    override fun getActionTypes(): Set<ActionType> {
        return setOf(ViewAction.Click)
    }

    override fun onInflate(
            view: View?,
            diff: Diff<ContainerButtonState>
    ): View {
        // A ContainerButton handed back for reuse is kept as is. A new one starts with
        // FILL_BLUE_MEDIUM only as an initial style, and the state's styling is applied in
        // onRender.
        return view as? ContainerButton ?: ContainerButton.create(
                stub.context,
                ContainerButton.Style.FILL_BLUE_MEDIUM
        )
    }

    override fun onRender(
            view: View,
            diff: Diff<ContainerButtonState>
    ) {
        // A view of another type, or a diff without a new state, returns before the view is
        // touched.
        val button = view as? ContainerButton ?: return

        val state = diff.readNewValue { it } ?: return

        // Each property is written only when its value changed, so a render with no changes makes
        // no setter calls here.
        if (diff.hasChanged { it.text }) {
            button.text = state.text
        }
        if (diff.hasChanged { it.isEnabled }) {
            button.isEnabled = state.isEnabled
        }
        if (diff.hasChanged { it.isSelected }) {
            button.isSelected = state.isSelected
        }
        // These two receive the diff themselves instead of being gated here.
        applyStateAndIcons(button, diff, state)
        applyStyles(button, diff)
    }

    override fun setupAction(
            view: View?,
            actionType: ActionType
    ) {
        if (actionType == ViewAction.Click) {
            bindAction(this, view, actionType)
        }
    }

    override fun teardownAction(
            view: View?,
            actionType: ActionType
    ) {
        if (actionType == ViewAction.Click) {
            unbindAction(this, view, actionType)
        }
    }
}
