/*
 * Places a snooze row, a checkbox with a label, above whatever a dialog's bottom sheet already
 * shows. wrapInBottomSheet takes the sheet's current children out and builds a vertical container.
 * The container holds the row from createContainerView, then a frame with those children, and goes
 * back into the sheet. The sheetWrapped flag limits this to one successful wrap per helper.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.extension.applyLabels
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2

internal class BottomSheetSnoozeHelper(
    private val dialog: Dialog,
    private val snoozeText: String? = null,
    private val labels: List<Label>? = null,
    private val initialChecked: Boolean = false,
    private val onCheckedChange: ((isChecked: Boolean) -> Unit)? = null
) {
    private var checkBox: RdsCheckBoxV2? = null
    /**
     * Set only after a successful wrap; the early returns leave it false, so a later call can
     * retry once the sheet exists and has children.
     */
    private var sheetWrapped = false

    private fun createContainerView(parent: LinearLayout): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mlp_bottomsheet_snooze_container, parent, false)

        this.checkBox = view.findViewById<RdsCheckBoxV2>(R.id.snooze_checkbox)?.apply {
            isChecked = initialChecked
            ClickHookDispatcher.setOnClickListener(this) {
                // Reports isChecked as read when the click fires; with no onCheckedChange, nothing
                // is reported.
                onCheckedChange?.invoke(isChecked)
            }
        }

        view.findViewById<LabelComponentView>(R.id.snooze_text)?.also {
            // A non-null labels list wins; snoozeText is used only when labels is null.
            labels?.let { labels -> it.applyLabels(labels) } ?: it.updateLabel(snoozeText)
        }

        // A tap anywhere on the row becomes a click on the checkbox; if the layout had no
        // snooze_checkbox, row taps do nothing.
        ClickHookDispatcher.setOnClickListener(view) {
            checkBox?.performClick()
        }

        return view
    }

    /**
     * Moves the bottom sheet's current content below a snooze row, inside a vertical container.
     */
    fun wrapInBottomSheet() {
        if (sheetWrapped) return

        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
        // Children are collected before removal so they can be reparented below.
        val existingChildren = mutableListOf<View>()
        for (i in 0 until bottomSheet.childCount) {
            existingChildren.add(bottomSheet.getChildAt(i))
        }
        if (existingChildren.isEmpty()) return

        // Detaching is required, because addView throws if a child still has a parent.
        bottomSheet.removeAllViews()

        val outerContainer = LinearLayout(bottomSheet.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

        outerContainer.addView(createContainerView(outerContainer))

        val originalContent = FrameLayout(outerContainer.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        existingChildren.forEach { child ->
            originalContent.addView(child)
        }

        outerContainer.addView(originalContent)
        bottomSheet.addView(outerContainer)

        sheetWrapped = true
    }
}
